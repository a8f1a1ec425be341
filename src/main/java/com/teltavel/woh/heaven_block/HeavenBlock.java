/*
 * Mod entry point: Forge constructs it with the loading context, and it attaches the block, item
 * and data component registers to the mod event bus. It then listens for client setup, where
 * ModHelper's item properties are added on the main thread.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModDataComponentTypes;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HeavenBlock.MOD_ID)
public class HeavenBlock {
    public static final String MOD_ID = "heaven_block";

    public HeavenBlock(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // Touching ModBlocks runs its static fields, which also fill ModItems.ITEMS, so every
        // entry is queued before either register is attached.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModDataComponentTypes.register(modEventBus);
        // Client setup fires only on the physical client, so the item properties are never
        // installed on a dedicated server.
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // ModHelper loads here, after registration, since its item sets read the registry objects.
        event.enqueueWork(ModHelper::addCustomItemProperties);
    }
}
