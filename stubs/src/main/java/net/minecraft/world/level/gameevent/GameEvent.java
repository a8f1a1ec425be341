// Stand-in.
package net.minecraft.world.level.gameevent;

public enum GameEvent {
    ENTITY_DIE, ENTITY_DAMAGE
}
