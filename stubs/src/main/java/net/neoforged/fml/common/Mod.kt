// Stand-in for NeoForge's @Mod
package net.neoforged.fml.common

annotation class Mod(val value: String)
