// Stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public final Map<Holder<Enchantment>, Integer> levels = new HashMap<>();

    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
    /**
     * Edits in place, unlike the immutable real class.
     */
    public void removeIf(Predicate<Holder<Enchantment>> test) { levels.keySet().removeIf(test); }
}
