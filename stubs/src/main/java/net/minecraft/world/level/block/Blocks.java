// Stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(Block.Properties.of());
    public static final Block IRON_BLOCK = new Block(Block.Properties.of());
    public static final Block BONE_BLOCK = new Block(Block.Properties.of());
    public static final Block DIAMOND_BLOCK = new Block(Block.Properties.of());
    public static final Block WITHER_ROSE = new Block(Block.Properties.of());
}
