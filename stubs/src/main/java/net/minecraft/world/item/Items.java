// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    /**
     * Both this and NETHERITE_BLOCK lack the block item Minecraft gives them.
     */
    public static final Item WITHER_SKELETON_SKULL = new Item(new Item.Properties());
    public static final Item NETHERITE_BLOCK = new Item(new Item.Properties());
    public static final Item IRON_BLOCK = new BlockItem(Blocks.IRON_BLOCK, new Item.Properties());
    public static final Item BONE_BLOCK = new BlockItem(Blocks.BONE_BLOCK, new Item.Properties());
    public static final Item DIAMOND_BLOCK = new BlockItem(Blocks.DIAMOND_BLOCK, new Item.Properties());
    public static final Item WITHER_ROSE = new BlockItem(Blocks.WITHER_ROSE, new Item.Properties());
}
