/*
 * Shared static helpers for the mod: item pools grouped by rarity, item drops, client model
 * properties for two bows and a ring, boolean flags kept in a custom data component, enchantment
 * lookups, and a hand-built damage and kill path. Damage runs from hurtLivingEntity into
 * removeHealth, which applies armor and then effect and enchantment reductions before lowering
 * absorption and health, and ends in simulateKillEntity once the victim is dying. tryKill forces
 * the kill instead, zeroing health before the same death step. The only mutable static state is
 * the shared Random and the contents of the arrays.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModDataComponentTypes;
import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public class ModHelper {

    /**
     * A single Random shared by all callers; it is public and not final, so any code may reseed or
     * replace it.
     */
    public static Random randy = new Random(); // Global random

    /**
     * Five entries. For this and every array below, final fixes only the array reference, so a
     * caller can still overwrite elements and change the pool for everyone.
     */
    public static final Item[] commonSet = new Item[] {
            ModItems.COMBAT_CANE.get(),
            Blocks.IRON_BLOCK.asItem(),
            Blocks.BONE_BLOCK.asItem(),
            Blocks.DIAMOND_BLOCK.asItem(),
            ModItems.METALIZED_SKELETAL_INGOT.get()
    };
    /**
     * Eleven entries: four armor pieces, six weapons and tools, and one vanilla skull.
     */
    public static final Item[] uncommonSetOne = new Item[] { // Metalized skeletal gear
            ModItems.METALIZED_SKELETAL_HELMET.get(),
            ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
            ModItems.METALIZED_SKELETAL_LEGGINGS.get(),
            ModItems.METALIZED_SKELETAL_BOOTS.get(),

            ModItems.METALIZED_SKELETAL_SWORD.get(),
            ModItems.METALIZED_SKELETAL_BOW.get(),
            ModItems.METALIZED_SKELETAL_AXE.get(),
            ModItems.METALIZED_SKELETAL_PICKAXE.get(),
            ModItems.METALIZED_SKELETAL_SHOVEL.get(),
            ModItems.METALIZED_SKELETAL_HOE.get(),

            Items.WITHER_SKELETON_SKULL
    };
    /**
     * Eleven entries: the same armor and six tools as uncommonSetOne, with the paxel where that
     * set has the skull.
     */
    public static final Item[] uncommonSetOneAlt = new Item[] { // Alternative to uncommonSetOne
            // Includes the Paxel.
            ModItems.METALIZED_SKELETAL_HELMET.get(),
            ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
            ModItems.METALIZED_SKELETAL_LEGGINGS.get(),
            ModItems.METALIZED_SKELETAL_BOOTS.get(),

            ModItems.METALIZED_SKELETAL_SWORD.get(),
            ModItems.METALIZED_SKELETAL_BOW.get(),
            ModItems.METALIZED_SKELETAL_AXE.get(),
            ModItems.METALIZED_SKELETAL_PICKAXE.get(),
            ModItems.METALIZED_SKELETAL_SHOVEL.get(),
            ModItems.METALIZED_SKELETAL_HOE.get(),
            ModItems.METALIZED_SKELETAL_PAXEL.get()
    };
    /**
     * Seven entries: four armor pieces, sword, bow and paxel.
     */
    public static final Item[] uncommonSetOneAltOfAlt = new Item[] { // Alternative to uncommonSetOne
            // Paxel in place of the separate tools.
            ModItems.METALIZED_SKELETAL_HELMET.get(),
            ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
            ModItems.METALIZED_SKELETAL_LEGGINGS.get(),
            ModItems.METALIZED_SKELETAL_BOOTS.get(),

            ModItems.METALIZED_SKELETAL_SWORD.get(),
            ModItems.METALIZED_SKELETAL_BOW.get(),
            ModItems.METALIZED_SKELETAL_PAXEL.get()
    };
    /**
     * Four entries, each taken from a block through asItem().
     */
    public static final Item[] uncommonSetTwo = new Item[] { // Compressed blocks
            ModBlocks.COMPRESSED_IRON.get().asItem(),
            ModBlocks.COMPRESSED_EMERALD.get().asItem(),
            ModBlocks.COMPRESSED_DIAMOND.get().asItem(),
            ModBlocks.COMPRESSED_NETHERITE.get().asItem()
    };
    /**
     * Seven entries mixing mod items, two mod blocks and one vanilla block.
     */
    public static final Item[] uncommonSetThree = new Item[] {
            ModItems.WITHERIZED_DIAMOND_INGOT.get(),
            ModItems.FULL_NETHERITE_SET.get(),
            ModBlocks.SHRINE_GUARDIAN.get().asItem(),
            ModBlocks.SHRINE_BOSS.get().asItem(),
            ModItems.STONEMASK.get(),
            ModItems.SUPER_AJA.get(),
            Items.NETHERITE_BLOCK
    };
    /**
     * Eleven entries: four armor pieces, six weapons and tools, plus one extra mod item.
     */
    public static final Item[] rareSetOne = new Item[] { // Witherized diamond gear
            ModItems.WITHERIZED_DIAMOND_HELMET.get(),
            ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
            ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
            ModItems.WITHERIZED_DIAMOND_BOOTS.get(),

            ModItems.WITHERIZED_DIAMOND_SWORD.get(),
            ModItems.WITHERIZED_DIAMOND_BOW.get(),
            ModItems.WITHERIZED_DIAMOND_AXE.get(),
            ModItems.WITHERIZED_DIAMOND_PICKAXE.get(),
            ModItems.WITHERIZED_DIAMOND_SHOVEL.get(),
            ModItems.WITHERIZED_DIAMOND_HOE.get(),

            ModItems.STONEMASK_AJA.get()
    };
    /**
     * Ten entries, the same as rareSetOne minus its last item.
     */
    public static final Item[] rareSetOneAlt = new Item[] { // Alternative to rareSetOne
            // Gear only.
            ModItems.WITHERIZED_DIAMOND_HELMET.get(),
            ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
            ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
            ModItems.WITHERIZED_DIAMOND_BOOTS.get(),

            ModItems.WITHERIZED_DIAMOND_SWORD.get(),
            ModItems.WITHERIZED_DIAMOND_BOW.get(),
            ModItems.WITHERIZED_DIAMOND_AXE.get(),
            ModItems.WITHERIZED_DIAMOND_PICKAXE.get(),
            ModItems.WITHERIZED_DIAMOND_SHOVEL.get(),
            ModItems.WITHERIZED_DIAMOND_HOE.get()
    };
    /**
     * Seven entries: four armor pieces, sword, bow and paxel.
     */
    public static final Item[] rareSetOneAltOfAlt = new Item[] { // Alternative to rareSetOne
            // Paxel in place of the separate tools.
            ModItems.WITHERIZED_DIAMOND_HELMET.get(),
            ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
            ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
            ModItems.WITHERIZED_DIAMOND_BOOTS.get(),

            ModItems.WITHERIZED_DIAMOND_SWORD.get(),
            ModItems.WITHERIZED_DIAMOND_BOW.get(),
            ModItems.WITHERIZED_DIAMOND_PAXEL.get()
    };
    /**
     * Unlike the Item arrays, these four entries are ItemStack objects created once when the class
     * loads, so any change a caller makes to one of them is seen by every later reader of the
     * array.
     */
    public static final ItemStack[] rareSetStack = {
            new ItemStack(ModItems.ARMOR_GIFT.get()),
            new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get()),
            new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get()),
            new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL.get())
    };
    /**
     * A single entry, so a random pick from this pool always gives the same item.
     */
    public static final Item[] rareSetTwo = new Item[] {
            ModBlocks.HARDENED_OBSIDIAN.get().asItem()
    };
    /**
     * Eleven entries: one block, four armor pieces, five tools and the paxel.
     */
    public static final Item[] extremeRareSetOne = new Item[] { // Hebium block and gear
            ModBlocks.HEBIUM_BLOCK.get().asItem(),

            ModItems.HEBIUM_HELMET.get(),
            ModItems.HEBIUM_CHESTPLATE.get(),
            ModItems.HEBIUM_LEGGINGS.get(),
            ModItems.HEBIUM_BOOTS.get(),

            ModItems.HEBIUM_SWORD.get(),
            ModItems.HEBIUM_AXE.get(),
            ModItems.HEBIUM_PICKAXE.get(),
            ModItems.HEBIUM_SHOVEL.get(),
            ModItems.HEBIUM_HOE.get(),

            ModItems.HEBIUM_PAXEL.get()
    };
    /**
     * Six entries: two blocks, two ingots, one mod item and one more block.
     */
    public static final Item[] extremeRareSetTwo = new Item[] {
            ModBlocks.ARTIFICIAL_BEDROCK.get().asItem(),
            ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY.get().asItem(),

            ModItems.ARTIFICIAL_BEDROCK_INGOT.get(),
            ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get(),

            ModItems.SUPREME_STICK.get(),

            ModBlocks.RAW_HEBIUM_BLOCK.get().asItem()
    };

    /**
     * Spawns the stack at the entity's exact position, in the entity's own level, rather than
     * scattering it the way vanilla death drops are.
     */
    public static void addDrop(Entity entity, ItemStack drop) {
        ItemEntity dropEnt = new ItemEntity(entity.level(), entity.position().x, entity.position().y, entity.position().z, drop);
        // A delay of zero lets a nearby player pick the item up on the very next tick.
        dropEnt.setPickUpDelay(0);
        entity.level().addFreshEntity(dropEnt);
        dropEnt.onAddedToWorld();
    }

    /**
     * ItemProperties lives in the client renderer package, so this must only run on the client
     * side during setup; each helper below binds model predicates to one item.
     */
    public static void addCustomItemProperties() {
        makeSkeletalBow(ModItems.METALIZED_SKELETAL_BOW.get());
        makeWitherizedBow(ModItems.WITHERIZED_DIAMOND_BOW.get());
        makeHebiumRing(ModItems.OBA_HEBIUM_RING.get());
    }

    /**
     * The model switches to its "ring_on" variant whenever the stack's ring_activated flag is
     * true; a stack with no custom data reads as false and shows the plain model.
     */
    private static void makeHebiumRing(Item item) {
        ItemProperties.register(item, ResourceLocation.withDefaultNamespace("ring_on"), (stack, world, living, seed) -> {
            if (getBooleanComponent(stack, "ring_activated")) {
                return 1;
            } else
                return 0;
        });
    }

    /**
     * Sets up the two predicates a bow model uses to choose its draw frames.
     */
    private static void makeSkeletalBow(Item item) {
        ItemProperties.register(item, ResourceLocation.withDefaultNamespace("pull"), (stack, world, living, seed) -> {
            if (living == null) {
                return 0.0F;
            } else {
                // With use duration D and remaining ticks R, this is (D - R + 5) / 20; at the
                // start of use R equals D, giving 0.25, and after 15 ticks it reaches 1.0, so the
                // drawn frames appear five ticks earlier than a plain (D - R) / 20 would.
                return living.getUseItem() != stack ? 0.0F :
                        ((stack.getUseDuration(living) + 3 - (living.getUseItemRemainingTicks() - 2)) / 20.0F);
            }
        });
        ItemProperties.register(item, ResourceLocation.withDefaultNamespace("pulling"), (stack, world, living, seed) -> {
            // The reference comparison means only the exact stack being used animates, not another
            // copy of the same item.
            return living != null && living.isUsingItem() && living.getUseItem() == stack ? 1.0F : 0.0F;
        });
    }

    private static void makeWitherizedBow(Item item) {
        // Shares the "pull"/"pulling" scheme with the skeletal bow, plus a flag override.
        ItemProperties.register(item, ResourceLocation.withDefaultNamespace("pull"), (stack, world, living, seed) -> {
            // Fully pulled while the flag is set
            if (getBooleanComponent(stack, "maximumOutput")) {
                return 1.0F;
            }

            if (living == null) {
                return 0.0F;
            } else {
                // Simplifies to (D - R + 12) / 20: it starts at 0.6 and reaches 1.0 after 8 ticks
                // of use.
                return living.getUseItem() != stack ? 0.0F :
                        ((stack.getUseDuration(living) + 6 - (living.getUseItemRemainingTicks() - 6)) / 20.0F);
            }
        });
        ItemProperties.register(item, ResourceLocation.withDefaultNamespace("pulling"), (stack, world, living, seed) -> {
            return living != null && living.isUsingItem() && living.getUseItem() == stack ? 1.0F : 0.0F;
        });
    }

    /**
     * This overload and the Level one differ only in what supplies the registry lookup for
     * resolving the key into a holder.
     */
    public static Holder<Enchantment> getEnchantmentHolder(Entity entity, ResourceKey<Enchantment> ench) {
        return ench.getOrThrow(entity);
    }

    public static Holder<Enchantment> getEnchantmentHolder(Level level, ResourceKey<Enchantment> ench) {
        return ench.getOrThrow(level);
    }

    /**
     * Indexes the player's armor list directly; vanilla keeps four armor slots, so values outside
     * 0 to 3 fail.
     */
    public static ItemStack getArmorStack(Player player, int slot) {
        return player.getInventory().getArmor(slot);
    }

    /**
     * CustomData is immutable: update() yields a new value with the one key changed and the other
     * keys kept, so the result must be set back on the stack for the change to stick.
     */
    public static void putBooleanComponent(ItemStack stack, String tagName, boolean bool) {
        CustomData data = stack.getOrDefault(ModDataComponentTypes.ITEM_NBT.get(), CustomData.EMPTY);
        CustomData newData = data.update(tag -> tag.putBoolean(tagName, bool));
        stack.set(ModDataComponentTypes.ITEM_NBT.get(), newData);
    }

    public static boolean getBooleanComponent(ItemStack stack, String tagName) {
        // Reads from a copy of the tag; a missing component or missing key returns false, so an
        // unset flag and a false flag look the same.
        return stack.getOrDefault(
                ModDataComponentTypes.ITEM_NBT.get(), CustomData.EMPTY
        ).copyTag().getBoolean(tagName);
    }

    /**
     * The two overloads differ only in whether a Level or an Entity resolves the enchantment key.
     */
    public static void enchant(ItemStack stack, ResourceKey<Enchantment> ench, int level, Level world) {
        stack.enchant(ench.getOrThrow(world), level);
    }

    public static void enchant(ItemStack stack, ResourceKey<Enchantment> ench, int level, Entity entity) {
        stack.enchant(ench.getOrThrow(entity), level);
    }

    public static void removeEnchant(ItemStack stack, ResourceKey<Enchantment> ench) {
        // Drops every entry whose holder matches the key; if the stack lacks that enchantment
        // nothing changes.
        EnchantmentHelper.updateEnchantments(stack, mutableEnch -> {
            mutableEnch.removeIf(enchHolder -> enchHolder.is(ench));
        });
    }

    public static float getSweepingDamageRatio(LivingEntity entity) {
        // Math.abs turns any negative level into a positive one before it enters the ratio.
        int enchLevel = Math.abs(entity.getMainHandItem().getEnchantments().getLevel(getEnchantmentHolder(entity, Enchantments.SWEEPING_EDGE)));
        // Uses the attribute's base value, so modifiers from gear or effects on that attribute are
        // ignored.
        float baseRatio = (float)Math.abs(entity.getAttributes().getBaseValue(Attributes.SWEEPING_DAMAGE_RATIO));
        // Float division: level 0 adds 0, level 1 adds 0.5, level 3 adds 0.75; with base 0.5 and
        // level 1 the sum is 1.0.
        float ratio = baseRatio + (float)enchLevel / (enchLevel + 1);
        // Caps the ratio so the sweep never deals more than the full attack damage.
        if (ratio > 1.0F) {
            ratio = 1.0F;
        }
        return ratio;
    }

    /**
     * The get/set pair works relative to an offset of 10: an invulnerableTime of 15 reads as 5
     * remaining, and setting 5 stores 15 again.
     */
    public static int getRemainInvulTick(@NotNull Entity entity){
        return entity.invulnerableTime - 10;
    }

    public static void setRemainInvulTick(@NotNull Entity entity, int ticks) {
        entity.invulnerableTime = ticks + 10;
    }

    /**
     * Counts up from the 20-tick window instead: invulnerableTime 20 gives 0 and 15 gives 5;
     * setTickInInvul at the end of the class is its inverse.
     */
    public static int getTickInInvul(@NotNull Entity entity){
        return 20 - entity.invulnerableTime;
    }

    /**
     * Applies damage by setting the victim's fields directly instead of calling hurt(), so the
     * victim's own hurt() checks never run; amount is unboxed when stored, so a null amount fails.
     */
    public static void hurtLivingEntity(Entity entity, DamageSource damageSource, Float amount) {
        Entity target = entity;
        Entity sourceEntity = damageSource.getEntity();
        // A source without an entity makes the whole call a no-op, as knockback and kill credit
        // both need the attacker.
        if (sourceEntity != null) {
            // Hits on a sub-part of a multipart mob are moved to the parent, so health and death
            // state change on the whole mob.
            if (target instanceof EnderDragonPart enderDragonPart) {
                target = enderDragonPart.parentMob;
            } else if (target instanceof PartEntity<?> partEntity) {
                target = partEntity.getParent();
            }
            // These flags are cleared on the target itself and stay cleared afterwards, even for
            // non-living targets that get nothing else.
            target.setInvisible(false);
            target.setInvulnerable(false);
            target.invulnerableTime = 0;
            if (target instanceof LivingEntity victim) {
                if (victim.isSleeping()) {
                    victim.stopSleeping();
                }
                if (victim.isAlive()) {
                    // The push direction comes from the attacker's yaw; for yaw 0 the arguments
                    // are (0, -1).
                    victim.knockback(
                            0.4F,
                            Mth.sin(sourceEntity.getYRot() * Mth.DEG_TO_RAD),
                            -Mth.cos(sourceEntity.getYRot() * Mth.DEG_TO_RAD)
                    );
                }
                victim.setNoActionTime(0);
                victim.walkAnimation.setSpeed(1.5F);
                victim.lastHurt = amount;
                victim.getCombatTracker().recordDamage(damageSource, amount);
                victim.gameEvent(GameEvent.ENTITY_DAMAGE);
                // Setting hurtDuration and hurtTime to 10 starts the hurt animation that hurt()
                // would normally start.
                victim.hurtDuration = 10;
                victim.hurtTime = victim.hurtDuration;
                // Only player attackers set the player-kill fields; the 100-tick window decides
                // whether a later death still counts as a player kill.
                if (sourceEntity instanceof Player player) {
                    victim.setLastHurtByMob(player);
                    victim.lastHurtByPlayerTime = 100;
                    victim.setLastHurtByPlayer(player);
                }
                victim.level().broadcastDamageEvent(victim, damageSource);
                // Marks the victim so its new velocity from the knockback is sent to clients.
                victim.hurtMarked = true;
                victim.lastDamageSource = damageSource;
                victim.lastDamageStamp = victim.level().getGameTime();
                if (victim instanceof ServerPlayer serverPlayer) {
                    // The same amount is passed as both dealt and taken and blocked is false,
                    // because no reduction has been applied yet at this point.
                    CriteriaTriggers.ENTITY_HURT_PLAYER.trigger(serverPlayer, damageSource, amount, amount, false);
                }

                if (sourceEntity instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.PLAYER_HURT_ENTITY.trigger(serverPlayer, victim, damageSource, amount, amount, false);
                }
                removeHealth(victim, damageSource, amount);
                // Checked after removeHealth so that only a blow which actually emptied health
                // runs the death step.
                if (victim.isDeadOrDying()) {
                    simulateKillEntity(victim, damageSource);
                }
            }
        }
    }

    /**
     * Forces a kill, but only when the damage comes from a player; any other source leaves the
     * entity untouched.
     */
    public static void tryKill(Entity entity, DamageSource damageSource) {
        Entity target = entity;
        Entity sourceEntity = damageSource.getEntity();
        if (sourceEntity instanceof Player player) {
            if (target instanceof EnderDragonPart enderDragonPart) {
                target = enderDragonPart.parentMob;
            } else if (target instanceof PartEntity<?> partEntity) {
                target = partEntity.getParent();
            }
            target.setInvisible(false);
            target.setInvulnerable(false);
            target.invulnerableTime = 0;
            // Fire ticks are set to 1 here and cleared at the end of the method, bracketing the
            // kill.
            target.setRemainingFireTicks(1);
            if (target instanceof LivingEntity victim) {
                if (victim.isSleeping()) {
                    victim.stopSleeping();
                }
                if (victim.isAlive() && !(victim instanceof ArmorStand)) {
                    victim.knockback(
                            0.4F,
                            Mth.sin(sourceEntity.getYRot() * Mth.DEG_TO_RAD),
                            -Mth.cos(sourceEntity.getYRot() * Mth.DEG_TO_RAD)
                    );
                }
                if (!victim.dead && victim.isAlive()) {
                    // Gives the normal hurt path a chance first; the lines after it force the same
                    // outcome whether or not hurt() succeeded.
                    victim.hurt(damageSource, Float.POSITIVE_INFINITY);
                }
                // Short.MAX_VALUE as no-action time makes the victim count as idle for a long
                // time.
                victim.setNoActionTime(Short.MAX_VALUE);
                victim.walkAnimation.setSpeed(1.5F);
                victim.lastHurt = Float.POSITIVE_INFINITY;
                victim.getCombatTracker().recordDamage(damageSource, Float.POSITIVE_INFINITY);
                victim.setLastHurtByMob(player);
                victim.lastHurtByPlayerTime = 100;
                victim.setLastHurtByPlayer(player);
                if (victim instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.ENTITY_HURT_PLAYER.trigger(serverPlayer, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
                }

                if (sourceEntity instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.PLAYER_HURT_ENTITY.trigger(serverPlayer, victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
                }
                victim.level().broadcastDamageEvent(victim, damageSource);
                victim.lastDamageSource = damageSource;
                victim.lastDamageStamp = victim.level().getGameTime();
                // These base values are changed on the victim permanently; they are cleared here
                // so hurtArmor below is not softened by the victim's armor.
                victim.getAttribute(Attributes.ARMOR).setBaseValue(0);
                victim.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(0);
                victim.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0);
                victim.setAbsorptionAmount(0);
                victim.setHealth(0);
                // With infinite damage, hurtArmor clamps to Integer.MAX_VALUE before dividing by
                // four, so every damageable armor piece takes enormous wear.
                hurtArmor(victim, damageSource, Float.POSITIVE_INFINITY);
                simulateKillEntity(victim, damageSource);
            } else {
                // Non-living targets have no health, so they are removed right away: a die event,
                // the removal callbacks, then discard.
                target.gameEvent(GameEvent.ENTITY_DIE);
                target.tickCount = 0;
                target.onClientRemoval();
                target.onRemovedFromWorld();
                target.remove(Entity.RemovalReason.KILLED);
                target.setRemoved(Entity.RemovalReason.KILLED);
                target.discard();
            }
            target.setRemainingFireTicks(0);
        }
    }

    // Simulate LivingEntity die()
    private static void simulateKillEntity(LivingEntity victim, DamageSource damageSource) {
        // Set Death time
        victim.deathTime = 19;
        if (victim instanceof EnderDragon dragon) dragon.dragonDeathTime = 199;

        // Read before the death step; it is both who gets the score and the killer that
        // reCreateWitherRose checks.
        LivingEntity killCredit = victim.getKillCredit();

        // This runs outside the dead guard below, so every call awards kill score again, not just
        // the first.
        if (victim.deathScore >= 0 && killCredit != null) {
            killCredit.awardKillScore(victim, victim.deathScore, damageSource);
        }

        if (victim.isSleeping()) {
            victim.stopSleeping();
        }

        Level level = victim.level();

        // Simulate die()
        if (!victim.dead) {
            // Setting dead first means a later call skips this block, so loot is dropped at most
            // once for each victim.
            victim.dead = true;
            victim.getCombatTracker().recheckStatus();

            // Drop the death loot on the server side
            if (level instanceof ServerLevel serverLevel){
                victim.gameEvent(GameEvent.ENTITY_DIE);
                // Loot only drops when the level is a ServerLevel; on a client level the victim is
                // still marked dead, with no drops.
                victim.dropAllDeathLoot(serverLevel, damageSource);
            }
        }

        // The death sound is played on every call, with the victim's own voice pitch.
        makeSound(victim.getDeathSound(), victim, victim.getVoicePitch());

        reCreateWitherRose(victim, killCredit);

        // Set die pose
        victim.setPose(Pose.DYING);

        if (victim.getRemainingFireTicks() > 0){
            victim.setRemainingFireTicks(0);
        }
        // Health and absorption are zeroed last so the victim ends up dying even if an earlier
        // step changed them.
        victim.setAbsorptionAmount(0);
        victim.setHealth(0);
    }

    /**
     * Plays a sweep, a knockback and a crit sound at eye height, each at a slightly different
     * volume, then shows the sweep effect.
     */
    public static void sweepAndSound(Level level, Player player) {
        level.playSound(null, player.getX(), player.getY() + player.getEyeHeight(), player.getZ(), SoundEvents.PLAYER_ATTACK_SWEEP, player.getSoundSource(), player.getSoundVolume() + 0.2F, 1.0F);
        level.playSound(null, player.getX(), player.getY() + player.getEyeHeight(), player.getZ(), SoundEvents.PLAYER_ATTACK_KNOCKBACK, player.getSoundSource(), player.getSoundVolume() + 0.3F, 1.0F);
        level.playSound(null, player.getX(), player.getY() + player.getEyeHeight(), player.getZ(), SoundEvents.PLAYER_ATTACK_CRIT, player.getSoundSource(), player.getSoundVolume() - 0.38F, 1.0F);
        // Unit vector of the player's facing: yaw 0 gives (0, 1) and yaw 90 gives (-1, 0), which
        // puts the particle one block in front of the player.
        double knockX = -Mth.sin(player.getYRot() * Mth.DEG_TO_RAD);
        double knockZ = Mth.cos(player.getYRot() * Mth.DEG_TO_RAD);
        // Particles are sent by the server to clients, so calling this on the client only plays
        // the sounds.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, player.getX() + knockX, player.getY(0.5), player.getZ() + knockZ, 0, knockX, 0.0, knockZ, 0.0);
        }
    }

    private static void removeHealth(LivingEntity victim, DamageSource damageSource, Float amount) {
        float amountIn = amount;
        // GENERIC_KILL skips armor, resistance, enchantment protection and absorption: the full
        // amount comes off health, and then the armor is worn.
        if(damageSource.is(DamageTypes.GENERIC_KILL)){
            victim.setHealth(victim.getHealth() - amountIn);
            hurtArmor(victim, damageSource, amountIn);
            return;
        }

        // Armor reduction, and the armor wear inside it, run only when the victim has some armor
        // or toughness.
        if (victim.getAttributeValue(Attributes.ARMOR) > 0.0 || victim.getAttributeValue(Attributes.ARMOR_TOUGHNESS) > 0.0) {
            amountIn = getDamageAfterArmorAbsorb(victim, damageSource, amountIn);
        }

        amountIn = getDamageAfterMagicAbsorb(victim, damageSource, amountIn);
        // Absorption is taken off the reduced amount and keeps what the damage leaves of it;
        // health is lowered only by the damage larger than the absorption.
        amountIn -= victim.getAbsorptionAmount();
        // Example: damage 6 against absorption 4 leaves 2, so absorption becomes 0 and health
        // drops by 2; damage 3 against 4 gives -1, so absorption becomes 1 and health is
        // untouched.
        victim.setAbsorptionAmount(Math.max(0, -amountIn));
        if (amountIn > 0) {
            victim.setHealth(victim.getHealth() - amountIn);
        }
    }

    private static float getDamageAfterArmorAbsorb(LivingEntity livingEntity, DamageSource damageSource, float amount) {
        // Armor is worn using the amount from before the armor formula, and hurtArmor then applies
        // that formula again to decide the wear.
        hurtArmor(livingEntity, damageSource, amount);
        if(damageSource.is(DamageTypes.GENERIC_KILL)){
            return amount;
        } else {
            // Sources tagged to bypass armor keep the full amount, but the armor was still worn
            // above.
            if (!damageSource.is(DamageTypeTags.BYPASSES_ARMOR)) {
                amount = CombatRules.getDamageAfterAbsorb(livingEntity, amount, damageSource, livingEntity.getArmorValue(), (float) livingEntity.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
            }
            return amount;
        }
    }

    private static float getDamageAfterMagicAbsorb(LivingEntity livingEntity, DamageSource damageSource, float amount) {
        if (damageSource.is(DamageTypes.GENERIC_KILL)) {
            return amount;
        } else {
            if (damageSource.is(DamageTypeTags.BYPASSES_EFFECTS)) {
                return amount;
            } else {
                if (livingEntity.hasEffect(MobEffects.DAMAGE_RESISTANCE) && !damageSource.is(DamageTypeTags.BYPASSES_RESISTANCE)) {
                    // Each Resistance level removes 5 of 25 parts: amplifier 1 keeps 15/25, so 10
                    // damage becomes 6 with 4 resisted; amplifier 4 or more makes keptPercent zero
                    // or negative, and the clamp below turns that into 0.
                    int resistLevel = (livingEntity.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier() + 1) * 5;
                    int keptPercent = 25 - resistLevel;
                    float scaled = amount * keptPercent;
                    float original = amount;
                    amount = Math.max(scaled / 25.0F, 0.0F);
                    float resisted = original - amount;
                    // Stats are stored in tenths, so 4 resisted is recorded as 40; the upper bound
                    // keeps resisted times ten below the float maximum.
                    if (resisted > 0.0F && resisted < 3.4028235E37F) {
                        if (livingEntity instanceof ServerPlayer serverPlayer) {
                            serverPlayer.awardStat(Stats.CUSTOM.get(Stats.DAMAGE_RESISTED), Math.round(resisted * 10.0F));
                        } else if (damageSource.getEntity() instanceof ServerPlayer serverPlayer) {
                            serverPlayer.awardStat(Stats.CUSTOM.get(Stats.DAMAGE_DEALT_RESISTED), Math.round(resisted * 10.0F));
                        }
                    }
                }

                if (amount <= 0.0F) {
                    return 0.0F;
                } else if (damageSource.is(DamageTypeTags.BYPASSES_ENCHANTMENTS)) {
                    return amount;
                } else {
                    // Protection enchantments are only counted on a server level; on a client
                    // level the amount passes through unreduced.
                    if (livingEntity.level() instanceof ServerLevel serverLevel) {
                        float protection = EnchantmentHelper.getDamageProtection(serverLevel, livingEntity, damageSource);
                        if (protection > 0.0F) {
                            amount = CombatRules.getDamageAfterMagicAbsorb(amount, protection);
                        }
                    }
                    return amount;
                }
            }
        }
    }

    /**
     * Wears each damageable armor piece by a quarter of the armor-reduced damage, and always by at
     * least 1.
     */
    public static void hurtArmor(LivingEntity entity, DamageSource damageSource, float damageAmount) {
        damageAmount = CombatRules.getDamageAfterAbsorb(entity, damageAmount, damageSource, entity.getArmorValue(), (float)entity.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        // Infinite or huge damage is clamped so that the int cast below stays in range.
        if (damageAmount > Integer.MAX_VALUE) {
            damageAmount = Integer.MAX_VALUE;
        }

        // Example: 10 damage after armor gives 2 points of wear; 3 gives 0, which is raised to 1.
        int damageToArmor = Math.max(1, (int)(damageAmount / 4.0F));

        for(ItemStack armor : entity.getArmorSlots()) {
            if (!armor.isEmpty() && armor.isDamageableItem()) {
                if (entity instanceof Player player) {
                    // Creative players never lose durability; non-player entities always do.
                    if (!player.isCreative()) {
                        armor.hurtAndBreak(damageToArmor, player, player.getEquipmentSlotForItem(armor));
                    }
                } else {
                    armor.hurtAndBreak(damageToArmor, entity, entity.getEquipmentSlotForItem(armor));
                }
            }
        }
    }

    /**
     * A null sound, as from mobs without a death sound, plays nothing; the volume comes from the
     * entity.
     */
    public static void makeSound(@Nullable SoundEvent sound, LivingEntity entity, Float pitch) {
        if(sound != null) {
            entity.playSound(sound, entity.getSoundVolume(), pitch);
        }
    }

    public static DamageSource makeDamageSource(@NotNull Entity entity, ResourceKey<DamageType> damageType) {
        // The entity is used as both the direct and the causing entity, so getEntity() on the
        // result is never null; an unregistered damage type key fails.
        return new DamageSource(entity.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(damageType), entity);
    }

    // Places or drops a wither rose when a Wither Boss gets the kill
    private static void reCreateWitherRose(LivingEntity victim, @Nullable LivingEntity entitySource){
        // Runs only on the server side and only when there is a killer.
        if(entitySource != null && !entitySource.level().isClientSide()){
            boolean canPlaceRose = false;

            if(entitySource instanceof WitherBoss){
                // The mob griefing rule is read from the killer's level, while the block is placed
                // in the victim's level.
                if(entitySource.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)){
                    // With mob griefing on, place the rose where the victim died
                    BlockPos pos = victim.blockPosition();
                    BlockState roseState = Blocks.WITHER_ROSE.defaultBlockState();
                    // Places the rose only into air where the rose can survive; anything else
                    // falls back to the item drop below.
                    if (victim.level().getBlockState(pos).isAir() && roseState.canSurvive(victim.level(), pos)){
                        // These flags notify neighboring blocks and send the change to clients.
                        victim.level().setBlock(pos, roseState, Block.UPDATE_NEIGHBORS | Block.UPDATE_CLIENTS);
                        canPlaceRose = true;
                    }
                }

                if(!canPlaceRose) {
                    // Otherwise drop it as an item
                    ItemEntity dropped = new ItemEntity(victim.level(), victim.getX(), victim.getY(), victim.getZ(), new ItemStack(Items.WITHER_ROSE));
                    // The dropped rose keeps the default pickup delay, unlike addDrop above.
                    victim.level().addFreshEntity(dropped);
                }
            }
        }
    }

    /**
     * Inverse of getTickInInvul: setting 5 ticks stores 15 and setting 0 stores 20.
     */
    public static void setTickInInvul(@NotNull Entity entity, int ticks) {
        entity.invulnerableTime = 20 - ticks;
    }
}
