// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    public boolean dead, sleeping;
    public int deathTime, deathScore, lastHurtByPlayerTime, hurtTime, hurtDuration, noActionTime, useItemRemainingTicks;
    public float lastHurt;
    public long lastDamageStamp;
    public DamageSource lastDamageSource;
    public Pose pose = Pose.STANDING;
    public Vec3 knockback;
    public ItemStack useItem = ItemStack.EMPTY;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private float health = 20.0F;
    private float absorption;
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffects, MobEffectInstance> effects = new HashMap<>();
    private final ItemStack[] equipment = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};

    public LivingEntity(Level level) { super(level); }
    public float getHealth() { return health; }
    /**
     * Clamps only at zero; Minecraft also caps health at the entity's max health.
     */
    public void setHealth(float health) { this.health = Math.max(0.0F, health); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float absorption) { this.absorption = Math.max(0.0F, absorption); }
    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Attributes attribute) { return value -> attributes.baseValues.put(attribute, value); }
    /**
     * Base value only; Minecraft adds the attribute's modifiers.
     */
    public double getAttributeValue(Attributes attribute) { return attributes.getBaseValue(attribute); }
    public int getArmorValue() { return (int) getAttributeValue(Attributes.ARMOR); }
    public void addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
    public boolean hasEffect(MobEffects effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(MobEffects effect) { return effects.get(effect); }
    /**
     * A fresh tracker on every call, with empty methods, where Minecraft keeps one per entity.
     */
    public CombatTracker getCombatTracker() { return new CombatTracker(); }
    public void setNoActionTime(int ticks) { noActionTime = ticks; }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; }
    public void setLastHurtByPlayer(Player player) { lastHurtByPlayer = player; }
    public LivingEntity getKillCredit() { return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob; }
    public void stopSleeping() { sleeping = false; }
    public boolean isSleeping() { return sleeping; }
    public SoundEvent getDeathSound() { return SoundEvents.GENERIC_DEATH; }
    public float getVoicePitch() { return 1.0F; }
    public void setPose(Pose pose) { this.pose = pose; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment[slot.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return equipment[0]; }
    public List<ItemStack> getArmorSlots() { return List.of(equipment).subList(1, 5); }
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { return EquipmentSlot.values()[Math.max(0, getArmorSlots().indexOf(stack) + 1)]; }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemainingTicks; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }

    /**
     * Only records the push, with no upward part; Minecraft changes the motion and scales it by
     * knockback resistance.
     */
    public void knockback(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        knockback = new Vec3(-x / length * strength, 0, -z / length * strength);
    }

    /**
     * Just subtracts the amount; Minecraft also applies armour, effects, absorption, invulnerable
     * ticks and death.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerable() || isDeadOrDying()) {
            return false;
        }
        setHealth(health - amount);
        return true;
    }

    /**
     * Drops every filled slot; Minecraft also rolls the loot table.
     */
    public void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        for (int slot = 0; slot < equipment.length; slot++) {
            if (!equipment[slot].isEmpty()) {
                level.addFreshEntity(new ItemEntity(level, getX(), getY(), getZ(), equipment[slot]));
            }
            equipment[slot] = ItemStack.EMPTY;
        }
    }

    public enum EquipmentSlot {
        MAINHAND, FEET, LEGS, CHEST, HEAD
    }

    public static class AttributeMap {
        final Map<Attributes, Double> baseValues = new EnumMap<>(Attributes.class);

        public double getBaseValue(Attributes attribute) { return baseValues.getOrDefault(attribute, 0.0); }
    }

    public interface AttributeInstance {
        void setBaseValue(double value);
    }

    public static class CombatTracker {
        public void recordDamage(DamageSource source, float amount) { }
        public void recheckStatus() { }
    }

    public static class WalkAnimationState {
        public float speed;

        public void setSpeed(float speed) { this.speed = speed; }
    }
}
