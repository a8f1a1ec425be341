// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public Item item;
    private final BlockState defaultState = new BlockState(this);

    /**
     * Ignores its properties, unlike the real constructor.
     */
    public Block(Properties properties) {
    }

    public BlockState defaultBlockState() { return defaultState; }

    public Item asItem() {
        Item air = Items.AIR;
        return item == null ? air : item;
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }
    }
}
