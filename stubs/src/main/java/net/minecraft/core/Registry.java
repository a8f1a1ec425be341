// Stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    public final Map<ResourceKey<T>, Holder<T>> holders = new LinkedHashMap<>();

    /**
     * Tags are fixed at registration here, while the real registry binds tags separately.
     */
    @SafeVarargs
    public final void register(ResourceKey<T> key, T value, TagKey<T>... tags) { holders.put(key, new Holder<>(key, value, Set.of(tags))); }

    public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
        Holder<T> holder = holders.get(key);
        if (holder == null) {
            throw new IllegalStateException("Missing key in registry: " + key);
        }
        return holder;
    }
}
