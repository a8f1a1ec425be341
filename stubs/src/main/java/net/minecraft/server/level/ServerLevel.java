// Stand-in: records the particles sent.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public boolean isClientSide() { return false; }
    /**
     * Records type and position only; count, offsets and speed are ignored.
     */
    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(new Particle(type, x, y, z)); }

    public record Particle(String type, double x, double y, double z) {
    }
}
