// Stand-in: a block survives where the block below is not air.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean canSurvive(Level level, BlockPos pos) { return !level.getBlockState(pos.below()).isAir(); }
}
