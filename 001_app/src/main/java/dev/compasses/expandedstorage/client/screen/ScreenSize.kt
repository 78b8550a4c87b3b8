/*
 * Holds a width and a height as ints exposed as Java fields.
 */
package dev.compasses.expandedstorage.client.screen

data class ScreenSize(@JvmField val width: Int, @JvmField val height: Int)
