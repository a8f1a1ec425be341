// Stand-in.
package net.minecraft.resources;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) { return new ResourceKey<>(registryKey.location, location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), location); }
    public Holder<T> getOrThrow(Entity entity) { return getOrThrow(entity.level()); }
    public Holder<T> getOrThrow(Level level) { return level.registryAccess().registryOrThrow(ResourceKey.<T>createRegistryKey(registry)).getHolderOrThrow(this); }
}
