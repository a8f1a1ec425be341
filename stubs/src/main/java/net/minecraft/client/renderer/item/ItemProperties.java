// Stand-in.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemProperties {
    public static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    public static void register(Item item, ResourceLocation name, PropertyFunction function) { PROPERTIES.computeIfAbsent(item, key -> new LinkedHashMap<>()).put(name, function); }
    /**
     * Reads only per-item properties; the real lookup checks the generic properties first.
     */
    public static PropertyFunction getProperty(ItemStack stack, ResourceLocation name) { return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(name); }

    public interface PropertyFunction {
        float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);

        default float call(ItemStack stack, Level level, LivingEntity entity, int seed) { return Math.max(0.0F, Math.min(1.0F, unclampedCall(stack, level, entity, seed))); }
    }
}
