// Stand-in.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    ARMOR, ARMOR_TOUGHNESS, KNOCKBACK_RESISTANCE, SWEEPING_DAMAGE_RATIO
}
