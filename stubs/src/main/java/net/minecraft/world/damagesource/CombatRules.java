// Stand-in: each point of armour or protection, up to 20, takes off 4%.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) { return getDamageAfterMagicAbsorb(damage, armor); }
    public static float getDamageAfterMagicAbsorb(float damage, float protection) { return damage * (1.0F - Math.min(20.0F, protection) / 25.0F); }
}
