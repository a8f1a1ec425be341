// Stand-in.
package net.minecraft.world.effect;

public enum MobEffects {
    DAMAGE_RESISTANCE
}
