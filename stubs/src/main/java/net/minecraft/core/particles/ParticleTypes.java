// Stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * A plain string here, unlike the real particle type object.
     */
    public static final String SWEEP_ATTACK = "sweep_attack";
}
