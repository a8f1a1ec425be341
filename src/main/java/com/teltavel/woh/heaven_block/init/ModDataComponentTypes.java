/*
 * Registers one item data component type, item_nbt, which holds CustomData, and attaches its
 * deferred register to the mod bus when the mod constructor calls register.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlock;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModDataComponentTypes {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, HeavenBlock.MOD_ID);

    /**
     * persistent(CustomData.CODEC) makes the component be saved with the item stack. The type
     * object itself is built only when Forge fires the data component registration.
     */
    public static final RegistryObject<DataComponentType<CustomData>> ITEM_NBT = DATA_COMPONENT_TYPES.register("item_nbt",
            () -> DataComponentType.<CustomData>builder().persistent(CustomData.CODEC).build());

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
