// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent PLAYER_ATTACK_SWEEP = new SoundEvent();
    public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = new SoundEvent();
    public static final SoundEvent PLAYER_ATTACK_CRIT = new SoundEvent();
    public static final SoundEvent GENERIC_DEATH = new SoundEvent();
}
