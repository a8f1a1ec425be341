// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class Item {
    final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.durability; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public static class Properties {
        int durability;

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
