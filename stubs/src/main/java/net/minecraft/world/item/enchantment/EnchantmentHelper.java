// Stand-in: protection is the Protection levels on the armour.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static void updateEnchantments(ItemStack stack, Consumer<ItemEnchantments> updater) { updater.accept(stack.getEnchantments()); }

    /**
     * Counts only Protection on armour; Minecraft also counts other protections matching the
     * source.
     */
    public static float getDamageProtection(ServerLevel level, LivingEntity entity, DamageSource source) {
        Holder<Enchantment> protection = Enchantments.PROTECTION.getOrThrow(level);
        return entity.getArmorSlots().stream().mapToInt(armor -> armor.getEnchantments().getLevel(protection)).sum();
    }
}
