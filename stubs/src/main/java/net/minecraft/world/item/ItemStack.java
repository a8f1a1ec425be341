// Stand-in: a stack of one; at its item's durability it breaks and is empty.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final ItemEnchantments enchantments = new ItemEnchantments();
    private boolean broken;
    private int damage;

    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == Items.AIR || broken; }
    public Item getItem() { return item; }
    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.levels.put(enchantment, level); }
    public ItemEnchantments getEnchantments() { return enchantments; }
    public boolean isDamageableItem() { return item.maxDamage > 0; }
    public int getDamageValue() { return damage; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    /**
     * Breaks once damage would reach durability, with no Unbreaking roll or creative-player skip
     * as in Minecraft.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, LivingEntity.EquipmentSlot slot) {
        if (amount >= item.maxDamage - damage) {
            broken = true;
        } else {
            damage += amount;
        }
    }
}
