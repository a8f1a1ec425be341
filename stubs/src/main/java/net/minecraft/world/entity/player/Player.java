// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int score;
    public boolean creative;

    public Player(Level level) { super(level); }
    /**
     * A new view on each call; Minecraft returns the player's one inventory.
     */
    public Inventory getInventory() { return new Inventory(); }
    public boolean isCreative() { return creative; }
    public String getSoundSource() { return "players"; }
    public void awardKillScore(Entity killed, int score, DamageSource source) { this.score += score; }

    public class Inventory {
        public ItemStack getArmor(int slot) { return getArmorSlots().get(slot); }
    }
}
