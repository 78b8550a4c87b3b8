package dev.compasses.expandedstorage.client.screen

import kotlin.jvm.JvmField

data class ScreenSize(@JvmField val width: Int, @JvmField val height: Int)
