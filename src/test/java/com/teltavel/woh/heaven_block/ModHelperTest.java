/*
 * JUnit tests for ModHelper. They run after a one-time boot of the mod class, so the registries,
 * ModHelper's item sets and the item properties exist. Each test gets its own level and player,
 * and the assertions read the sounds, particles, entities and stats those objects record. The
 * registries and the property map are static and shared by all tests. Helpers build and equip
 * stacks, make a victim wearing a hebium chestplate with set armor and absorption, and make
 * player-attack damage sources.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.init.ModItems.*;
import static com.teltavel.woh.heaven_block.util.ModHelper.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.entity.LivingEntity.EquipmentSlot.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.*;

class ModHelperTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty level
     * and a fresh player with no stats, criteria or score.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void boot() throws ReflectiveOperationException {
        // Runs once before any test; what it registers stays in the static registries and property
        // map for the whole class.
        StandInLoader.load(HeavenBlock.class);
    }

    /**
     * Looks up a property registered for the stack's item under the minecraft namespace and calls
     * it with no level and seed 0; call clamps the result to 0..1. An unregistered name gives
     * null, so the call then throws a NullPointerException.
     */
    private static float property(ItemStack stack, String name, LivingEntity living) {
        return ItemProperties.getProperty(stack, ResourceLocation.withDefaultNamespace(name)).call(stack, null, living, 0);
    }

    /**
     * Returns the exact stack it equipped, so tests can later check that stack's wear.
     */
    private static ItemStack equip(LivingEntity entity, LivingEntity.EquipmentSlot slot, Item item) {
        ItemStack stack = new ItemStack(item);
        entity.setItemSlot(slot, stack);
        return stack;
    }

    /**
     * The victim's health checks below start from 20, the value an undamaged victim reports.
     */
    private LivingEntity victim(float armor, float absorption) {
        LivingEntity victim = new LivingEntity(level);
        equip(victim, CHEST, HEBIUM_CHESTPLATE.get());
        victim.getAttribute(Attributes.ARMOR).setBaseValue(armor);
        victim.setAbsorptionAmount(absorption);
        return victim;
    }

    private DamageSource attack(Entity attacker) {
        return makeDamageSource(attacker, PLAYER_ATTACK);
    }

    /**
     * Armor slots run feet, legs, chest, head, so index 2 is the chestplate.
     */
    private ItemStack chestplate(LivingEntity victim) {
        return victim.getArmorSlots().get(2);
    }

    @Test
    void startRegistersTheModAndFillsItsSets() {
        // 55 is the 44 items of ModItems plus one block item for each of the 11 blocks.
        assertEquals(55, RegistryAccess.INSTANCE.registryOrThrow(Registries.ITEM).holders.size());
        assertInstanceOf(BlockItem.class, uncommonSetTwo[3]);
        assertSame(Items.IRON_BLOCK, commonSet[1]);
        // PROPERTIES is insertion ordered, so this also fixes the order: the metalized bow, then
        // the witherized bow, then the ring.
        assertEquals(List.of(METALIZED_SKELETAL_BOW.get(), WITHERIZED_DIAMOND_BOW.get(), OBA_HEBIUM_RING.get()), List.copyOf(ItemProperties.PROPERTIES.keySet()));
    }

    @Test
    void addDropSpawnsAnItemAtTheEntity() {
        player.setPos(1, 2, 3);
        addDrop(player, ItemStack.EMPTY);
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals(0, dropped.pickupDelay);
        assertEquals(3, dropped.getZ());
    }

    @Test
    void itemPropertiesFollowUseAndFlags() {
        ItemStack bow = player.useItem = new ItemStack(METALIZED_SKELETAL_BOW.get());
        // A bow's use duration is 72000 ticks, so 72000 - 5 remaining ticks means 5 ticks drawn,
        // which this property reports as a pull of 0.5.
        player.useItemRemainingTicks = 72000 - 5;
        assertEquals(0.5F, property(bow, "pull", player));
        assertEquals(1F, property(bow, "pulling", player));
        // Without an entity, pulling reads 0.
        assertEquals(0F, property(bow, "pulling", null));
        ItemStack witherized = new ItemStack(WITHERIZED_DIAMOND_BOW.get());
        // The maximumOutput flag makes the witherized bow report full pull even when no one is
        // using it.
        putBooleanComponent(witherized, "maximumOutput", true);
        assertEquals(1F, property(witherized, "pull", null));
        ItemStack ring = new ItemStack(OBA_HEBIUM_RING.get());
        // The ring reads 0 until its ring_activated flag is set, then 1.
        assertEquals(0F, property(ring, "ring_on", null));
        putBooleanComponent(ring, "ring_activated", true);
        assertEquals(1F, property(ring, "ring_on", null));
    }

    @Test
    void booleanComponentsStayOnTheirStack() {
        ItemStack stack = new ItemStack(COMBAT_CANE.get());
        assertFalse(getBooleanComponent(stack, "flag"));
        putBooleanComponent(stack, "flag", true);
        assertTrue(getBooleanComponent(stack, "flag"));
        // A fresh stack of the same item reads false, so a flag lives on its own stack, and an
        // absent flag reads false.
        assertFalse(getBooleanComponent(new ItemStack(COMBAT_CANE.get()), "flag"));
    }

    @Test
    void enchantAndRemoveEnchant() {
        ItemStack sword = new ItemStack(HEBIUM_SWORD.get());
        // Both enchant and getEnchantmentHolder accept either a level or an entity to reach the
        // enchantment registry.
        enchant(sword, SHARPNESS, 3, level);
        enchant(sword, SWEEPING_EDGE, 2, player);
        removeEnchant(sword, SHARPNESS);
        // Removing sharpness drops its level to 0 while sweeping edge stays at 2.
        assertEquals(0, sword.getEnchantments().getLevel(getEnchantmentHolder(level, SHARPNESS)));
        assertEquals(2, sword.getEnchantments().getLevel(getEnchantmentHolder(player, SWEEPING_EDGE)));
    }

    @Test
    void armorStackSlotsRunFromBootsToHelmet() {
        // Index 0 is the boots slot and 3 the helmet slot, and the equipped stack itself comes
        // back, not a copy.
        assertSame(equip(player, FEET, HEBIUM_BOOTS.get()), getArmorStack(player, 0));
        assertSame(equip(player, HEAD, HEBIUM_HELMET.get()), getArmorStack(player, 3));
    }

    @Test
    void sweepingDamageRatioIsCappedAtOne() {
        enchant(equip(player, MAINHAND, HEBIUM_SWORD.get()), SWEEPING_EDGE, 3, level);
        // Sweeping Edge III alone gives 0.75.
        assertEquals(0.75F, getSweepingDamageRatio(player));
        player.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO).setBaseValue(0.5);
        // With the attribute base raised to 0.5 the ratio stops at 1.
        assertEquals(1F, getSweepingDamageRatio(player));
    }

    @Test
    void invulnerabilityTickHelpers() {
        setRemainInvulTick(player, 7);
        assertEquals(7, getRemainInvulTick(player));
        setTickInInvul(player, 4);
        assertEquals(4, getTickInInvul(player));
        player.invulnerableTime = 15;
        // Both helpers read the one invulnerableTime field, counted from opposite ends: at 15, 5
        // ticks remain and 5 have passed.
        assertEquals(5, getRemainInvulTick(player));
        assertEquals(5, getTickInInvul(player));
    }

    @Test
    void hurtLivingEntityByAPlayer() {
        LivingEntity victim = victim(5, 0);
        hurtLivingEntity(victim, attack(player), 10F);
        // 10 damage against 5 armor leaves 12 of 20 health.
        assertEquals(12F, victim.getHealth(), 1e-4F);
        // The same hit wears the chestplate by 2, pushes the victim 0.4 along z, records 100 ticks
        // of player-hurt time and fires the player-hurt-entity criterion.
        assertEquals(2, chestplate(victim).getDamageValue());
        assertEquals(0.4, victim.knockback.z, 1e-6);
        assertEquals(100, victim.lastHurtByPlayerTime);
        assertTrue(player.criteria.contains(CriteriaTriggers.PLAYER_HURT_ENTITY));
    }

    @Test
    void hurtLivingEntityDamageRules() {
        LivingEntity magic = victim(5, 0), killed = victim(5, 4), enchanted = victim(0, 0), absorbing = victim(0, 4);
        // Magic skips armor, so the full 10 comes off health, yet the chestplate still takes 2
        // wear.
        hurtLivingEntity(magic, makeDamageSource(player, MAGIC), 10F);
        assertEquals(10F, magic.getHealth());
        assertEquals(2, chestplate(magic).getDamageValue());
        // Generic kill bypasses everything: 10 comes off health and the 4 absorption is left
        // untouched.
        hurtLivingEntity(killed, makeDamageSource(player, GENERIC_KILL), 10F);
        assertEquals(10F, killed.getHealth());
        assertEquals(4F, killed.getAbsorptionAmount());
        // With no armor, Protection V alone reduces the 10 damage to a health of 12.
        enchant(chestplate(enchanted), PROTECTION, 5, level);
        hurtLivingEntity(enchanted, attack(player), 10F);
        assertEquals(12F, enchanted.getHealth(), 1e-4F);
        // 3 damage against 4 absorption uses 3 of it and leaves health at 20.
        hurtLivingEntity(absorbing, attack(player), 3F);
        assertEquals(1F, absorbing.getAbsorptionAmount());
        assertEquals(20F, absorbing.getHealth());
        // The next 3 uses the last point of absorption and the other 2 reach health: 20 - 2 = 18.
        hurtLivingEntity(absorbing, attack(player), 3F);
        assertEquals(0F, absorbing.getAbsorptionAmount());
        assertEquals(18F, absorbing.getHealth());
    }

    @Test
    void resistanceLowersDamageAndAwardsStats() {
        ServerPlayer victim = new ServerPlayer(level);
        // A plain entity also takes the resisted hit without failing, though it has no stats to
        // check.
        for (LivingEntity resisting : List.of(victim, new LivingEntity(level))) {
            resisting.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 0));
            hurtLivingEntity(resisting, attack(player), 10F);
        }
        assertEquals(12F, victim.getHealth(), 1e-4F);
        assertEquals(20, victim.stats.get(Stats.DAMAGE_RESISTED));
        assertEquals(20, player.stats.get(Stats.DAMAGE_DEALT_RESISTED));
    }

    @Test
    void hurtLivingEntityTargets() {
        LivingEntity untouched = victim(0, 0);
        // A source with no attacking entity deals no damage, so health stays 20.
        hurtLivingEntity(untouched, new DamageSource(PLAYER_ATTACK.getOrThrow(level), null), 10F);
        assertEquals(20F, untouched.getHealth());
        EnderDragon dragon = new EnderDragon(level);
        // Damage to a dragon part lands on its parent dragon, whose health then reads 10.
        hurtLivingEntity(new EnderDragonPart(dragon), attack(player), 10F);
        assertEquals(10F, dragon.getHealth());
    }

    @Test
    void witherKillPlacesOrDropsARose() {
        WitherBoss wither = new WitherBoss(level);
        // Only the victim at z 0 stands over this block.
        level.setBlock(new BlockPos(0, 63, 0), Blocks.IRON_BLOCK.defaultBlockState(), 3);
        for (int z : new int[] {0, 5}) {
            LivingEntity victim = new LivingEntity(level);
            victim.setPos(0.5, 64, z);
            victim.setLastHurtByMob(wither);
            // 25 damage kills a 20-health victim while a wither is the last mob to hurt it.
            hurtLivingEntity(victim, attack(wither), 25F);
        }
        // The first victim had the iron block below it, so a wither rose is placed where it stood.
        // The one at z 5 had nothing below, so its rose drops as the only item entity.
        assertSame(Blocks.WITHER_ROSE, level.getBlockState(new BlockPos(0, 64, 0)).block());
        assertEquals(List.of(Items.WITHER_ROSE), level.entities.stream().map(rose -> ((ItemEntity) rose).getItem().getItem()).toList());
    }

    @Test
    void tryKillByAPlayer() {
        LivingEntity victim = new LivingEntity(level);
        ItemStack loot = equip(victim, MAINHAND, Items.NETHERITE_BLOCK);
        victim.deathScore = 5;
        victim.setRemainingFireTicks(40);
        // The victim dies with 0 health, its 40 fire ticks cleared and its pose set to dying. The
        // netherite block it held drops as that same stack, and the player gains the victim's
        // death score of 5.
        tryKill(victim, attack(player));
        assertTrue(victim.dead);
        assertEquals(0F, victim.getHealth());
        assertEquals(0, victim.getRemainingFireTicks());
        assertEquals(Pose.DYING, victim.pose);
        assertSame(loot, ((ItemEntity) level.entities.get(0)).getItem());
        assertEquals(5, player.score);
    }

    @Test
    void tryKillBranches() {
        LivingEntity spared = new LivingEntity(level);
        // An attack from a wither kills nothing here: health stays 20.
        tryKill(spared, attack(new WitherBoss(level)));
        assertEquals(20F, spared.getHealth());
        EnderDragon dragon = new EnderDragon(level);
        // Killing a dragon part acts on its dragon, whose dragonDeathTime then reads 199.
        tryKill(new EnderDragonPart(dragon), attack(player));
        assertEquals(199, dragon.dragonDeathTime);
        ItemEntity item = new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY);
        level.addFreshEntity(item);
        // A non-living entity is removed from the level with the KILLED reason.
        tryKill(item, attack(player));
        assertEquals(Entity.RemovalReason.KILLED, item.removalReason);
        assertFalse(level.entities.contains(item));
    }

    @Test
    void sweepAndSoundPlaysAndSweepsAhead() {
        player.setYRot(90);
        // The new player sits at the origin, so at yaw 90 the sweep particle lands one block
        // ahead: x = -sin 90° = -1 and z = cos 90° = 0. Three sounds are played.
        sweepAndSound(level, player);
        assertEquals(3, level.sounds.size());
        assertEquals(-1, level.particles.get(0).x(), 1e-6);
        assertEquals(0, level.particles.get(0).z(), 1e-6);
    }

    @Test
    void hurtArmorWearsEachDamageablePiece() {
        LivingEntity mob = victim(5, 0);
        ItemStack ring = equip(mob, HEAD, OBA_HEBIUM_RING.get());
        // Hits of 10 and then 2 wear the chestplate by 3 in total.
        hurtArmor(mob, attack(player), 10F);
        hurtArmor(mob, attack(player), 2F);
        assertEquals(3, chestplate(mob).getDamageValue());
        // The ring was registered without durability, so it takes no wear.
        assertEquals(0, ring.getDamageValue());
        player.creative = true;
        ItemStack worn = equip(player, LEGS, HEBIUM_LEGGINGS.get());
        // A creative player's armor is left unworn.
        hurtArmor(player, attack(mob), 10F);
        assertEquals(0, worn.getDamageValue());
    }

    @Test
    void makeSoundPlaysAtTheEntity() {
        player.setPos(1, 2, 3);
        makeSound(SoundEvents.GENERIC_DEATH, player, 1.5F);
        // A null sound plays nothing, so only the first call is recorded, at the entity's position
        // with 1.5 as the last value.
        makeSound(null, player, 1F);
        assertEquals(List.of(new Level.Sound(SoundEvents.GENERIC_DEATH, 1, 2, 3, 1F, 1.5F)), level.sounds);
    }

    @Test
    void damageSourcesAndUnknownKeys() {
        DamageSource source = makeDamageSource(player, MAGIC);
        assertSame(player, source.getEntity());
        assertTrue(source.is(MAGIC));
        ResourceLocation unknown = ResourceLocation.withDefaultNamespace("unknown");
        // Keys missing from the registry throw IllegalStateException from the lookup, for damage
        // types and enchantments alike.
        assertThrows(IllegalStateException.class, () -> makeDamageSource(player, ResourceKey.create(Registries.DAMAGE_TYPE, unknown)));
        assertThrows(IllegalStateException.class, () -> getEnchantmentHolder(level, ResourceKey.create(Registries.ENCHANTMENT, unknown)));
    }
}
