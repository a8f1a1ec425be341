/*
 * Declares eleven blocks, each built with default block properties, and queues a block item of the
 * same name for each one in the shared item register. Loading this class runs every registerBlock
 * call, and that also initialises ModItems through ModItems.ITEMS. register then attaches only the
 * block register to the bus; the block items reach the game through ModItems.register.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Entries are only suppliers until Forge fires block registration, so get() on any field
     * before then fails.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, HeavenBlock.MOD_ID);

    public static final RegistryObject<Block> COMPRESSED_IRON = registerBlock("compressed_iron");
    public static final RegistryObject<Block> COMPRESSED_EMERALD = registerBlock("compressed_emerald");
    public static final RegistryObject<Block> COMPRESSED_DIAMOND = registerBlock("compressed_diamond");
    public static final RegistryObject<Block> COMPRESSED_NETHERITE = registerBlock("compressed_netherite");
    public static final RegistryObject<Block> SHRINE_GUARDIAN = registerBlock("shrine_guardian");
    public static final RegistryObject<Block> SHRINE_BOSS = registerBlock("shrine_boss");
    public static final RegistryObject<Block> HARDENED_OBSIDIAN = registerBlock("hardened_obsidian");
    public static final RegistryObject<Block> HEBIUM_BLOCK = registerBlock("hebium_block");
    public static final RegistryObject<Block> RAW_HEBIUM_BLOCK = registerBlock("raw_hebium_block");
    public static final RegistryObject<Block> ARTIFICIAL_BEDROCK = registerBlock("artificial_bedrock");
    public static final RegistryObject<Block> ARTIFICIAL_BEDROCK_HIGH_QUALITY = registerBlock("artificial_bedrock_high_quality");

    /**
     * The item supplier calls block.get(), so it works only because Forge registers blocks before
     * items; both entries use the same name, giving the block item the block's id.
     */
    private static RegistryObject<Block> registerBlock(String name) {
        RegistryObject<Block> block = BLOCKS.register(name, () -> new Block(Block.Properties.of()));
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Must be called once, from the mod constructor, before registration events fire.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
