// Stand-in.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final Custom CUSTOM = new Custom();
    public static final ResourceLocation DAMAGE_RESISTED = ResourceLocation.withDefaultNamespace("damage_resisted");
    public static final ResourceLocation DAMAGE_DEALT_RESISTED = ResourceLocation.withDefaultNamespace("damage_dealt_resisted");

    public static class Custom {
        /**
         * Returns the id, where Minecraft returns a Stat.
         */
        public ResourceLocation get(ResourceLocation id) { return id; }
    }
}
