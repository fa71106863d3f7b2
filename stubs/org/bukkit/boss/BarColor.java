// Stand-in for the Bukkit API (org.bukkit.boss.BarColor): the colours /bar color offers.
package org.bukkit.boss;

public enum BarColor {
    BLUE, GREEN, YELLOW, PURPLE, PINK, RED, WHITE
}
