package app.tallara.expandedstorage.block

import app.tallara.expandedstorage.block.misc.ChestType
import dev.compasses.expandedstorage.block.ClassicChestBlock
import dev.compasses.expandedstorage.registration.ModBlocks
import net.minecraft.core.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DoubleInventoryBlockTest {
	@Test
	fun neighbourPosIsTheOtherHalf() = assertEquals(listOf(null, BlockPos(1, 0, 0), BlockPos(-1, 0, 0)),
		ChestType.entries.map { DoubleInventoryBlock.neighbourPos(ModBlocks.WOOD_CHEST.defaultBlockState().setValue(ClassicChestBlock.CHEST_TYPE, it), BlockPos(0, 0, 0)) })
}
