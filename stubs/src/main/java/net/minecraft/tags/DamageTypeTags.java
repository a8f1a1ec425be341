// Stand-in.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> BYPASSES_ARMOR = tag("bypasses_armor");
    public static final TagKey<DamageType> BYPASSES_EFFECTS = tag("bypasses_effects");
    public static final TagKey<DamageType> BYPASSES_RESISTANCE = tag("bypasses_resistance");
    public static final TagKey<DamageType> BYPASSES_ENCHANTMENTS = tag("bypasses_enchantments");

    private static TagKey<DamageType> tag(String name) { return new TagKey<>(ResourceLocation.withDefaultNamespace(name)); }
}
