// Stand-in.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) {
    public boolean is(ResourceKey<T> otherKey) { return key.equals(otherKey); }
    public boolean is(TagKey<T> tag) { return tags.contains(tag); }
}
