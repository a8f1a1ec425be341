// Stand-in: one shared set of registries, with the built-in damage types and enchantments.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.enchantment.*;

import static net.minecraft.core.registries.Registries.*;
import static net.minecraft.tags.DamageTypeTags.*;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * Only five registries, three damage types and three enchantments exist here, so other keys
     * throw, whereas a real server holds every built-in entry.
     */
    private RegistryAccess() {
        for (ResourceKey<?> key : List.of(ITEM, BLOCK, DATA_COMPONENT_TYPE, DAMAGE_TYPE, ENCHANTMENT)) {
            registries.put(key, new Registry<>());
        }
        Registry<DamageType> damageTypes = registryOrThrow(DAMAGE_TYPE);
        damageTypes.register(DamageTypes.PLAYER_ATTACK, new DamageType());
        damageTypes.register(DamageTypes.MAGIC, new DamageType(), BYPASSES_ARMOR);
        damageTypes.register(DamageTypes.GENERIC_KILL, new DamageType(), BYPASSES_ARMOR, BYPASSES_EFFECTS, BYPASSES_RESISTANCE, BYPASSES_ENCHANTMENTS);
        Registry<Enchantment> enchantments = registryOrThrow(ENCHANTMENT);
        for (ResourceKey<Enchantment> key : List.of(Enchantments.SWEEPING_EDGE, Enchantments.SHARPNESS, Enchantments.PROTECTION)) {
            enchantments.register(key, new Enchantment());
        }
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return registry;
    }
}
