// Stand-in: holds entities, blocks and the sounds played; a plain Level is client side.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final GameRules gameRules = new GameRules();
    public long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public boolean isClientSide() { return true; }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    public GameRules getGameRules() { return gameRules; }
    public long getGameTime() { return gameTime; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    /**
     * Empty body; Minecraft's server level sends this to clients.
     */
    public void broadcastDamageEvent(Entity entity, DamageSource source) { }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }

    /**
     * Records the sound, ignoring the player that Minecraft leaves out of those who hear it.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, String source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z, volume, pitch));
    }

    public record Sound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
    }
}
