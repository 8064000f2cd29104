/* Stand-in for a Bukkit potion effect. */
package org.bukkit.potion;

public class PotionEffect {

    public PotionEffectType type;
    public int duration, amplifier;

    /**
     * Null type accepted; Bukkit's constructor rejects it.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
