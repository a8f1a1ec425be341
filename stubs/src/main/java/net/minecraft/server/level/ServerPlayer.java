// Stand-in: records its stats and the criteria triggered on it.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();
    public final List<CriteriaTriggers.Trigger> criteria = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }
    public void awardStat(ResourceLocation stat, int amount) { stats.merge(stat, amount, Integer::sum); }
}
