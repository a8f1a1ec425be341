// Stand-in.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;

public class CriteriaTriggers {
    public static final Trigger ENTITY_HURT_PLAYER = new Trigger();
    public static final Trigger PLAYER_HURT_ENTITY = new Trigger();

    public static class Trigger {
        /**
         * Only records itself on the player, unlike the real trigger, which checks advancement
         * criteria.
         */
        public void trigger(ServerPlayer player, Object... arguments) { player.criteria.add(this); }
    }
}
