// Stand-in.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;

public class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    /**
     * An empty codec that can neither encode nor decode, unlike the real one.
     */
    public static final Codec<CustomData> CODEC = new Codec<>() {};
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) { this.tag = tag; }
    public CompoundTag copyTag() { return tag.copy(); }

    public CustomData update(Consumer<CompoundTag> updater) {
        CompoundTag copy = tag.copy();
        updater.accept(copy);
        return new CustomData(copy);
    }
}
