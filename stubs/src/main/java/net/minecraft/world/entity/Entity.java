// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int invulnerableTime, tickCount;
    public boolean hurtMarked, invisible;
    public RemovalReason removalReason;
    private final Level level;
    private double x, y, z;
    private float yRot;
    private boolean invulnerable;
    private int remainingFireTicks;

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Height is fixed at 1.8 here; Minecraft scales the fraction by the entity's own bounding-box
     * height.
     */
    public double getY(double fraction) { return y + fraction * 1.8; }
    /**
     * Fixed for every entity and pose, while Minecraft's eye height depends on both.
     */
    public float getEyeHeight() { return 1.62F; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void gameEvent(GameEvent event) { }
    public boolean isAlive() { return removalReason == null; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void onAddedToWorld() { }
    public void onRemovedFromWorld() { }
    public void onClientRemoval() { }
    public String getSoundSource() { return "neutral"; }
    public float getSoundVolume() { return 1.0F; }
    public void awardKillScore(Entity killed, int score, DamageSource source) { }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
        level.entities.remove(this);
    }

    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch); }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
