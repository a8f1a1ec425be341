// Stand-in.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final String RULE_MOBGRIEFING = "mobGriefing";
    public final Map<String, Boolean> rules = new HashMap<>();

    /**
     * Rules never set read true here, while real rules have their own defaults.
     */
    public boolean getBoolean(String rule) { return rules.getOrDefault(rule, true); }
}
