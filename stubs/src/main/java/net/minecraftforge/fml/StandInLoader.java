// Stand-in for Forge's mod loader: constructs a @Mod class and posts the events Forge would.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLoader {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK, Registries.ITEM, Registries.DATA_COMPONENT_TYPE);

    public static void load(Class<?> modClass) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus bus = context.getModEventBus();
        // Only these three registries get a RegisterEvent, in this order; Forge fires it for every
        // registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            bus.post(new RegisterEvent(key, RegistryAccess.INSTANCE.registryOrThrow(key)));
        }
        // Client setup follows at once, with no common setup event before it as Forge sends.
        bus.post(new FMLClientSetupEvent());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        for (String name : args) {
            load(Class.forName(name));
            System.out.println("mod " + Class.forName(name).getAnnotation(Mod.class).value());
        }
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            Map<? extends ResourceKey<?>, ?> holders = RegistryAccess.INSTANCE.registryOrThrow(key).holders;
            System.out.println(key.location() + " " + holders.size() + " " + holders.keySet().stream().map(ResourceKey::location).toList());
        }
        RegistryAccess.INSTANCE.registryOrThrow(Registries.ITEM).holders.forEach((id, holder) -> {
            if (ItemProperties.PROPERTIES.containsKey(holder.value())) {
                System.out.println("item properties " + id.location() + " " + ItemProperties.PROPERTIES.get(holder.value()).keySet());
            }
        });
    }
}
