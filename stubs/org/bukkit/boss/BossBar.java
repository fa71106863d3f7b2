// Stand-in for the Bukkit API (org.bukkit.boss.BossBar): a bar the stand-in server shows on its `bars` line.
package org.bukkit.boss;

import org.bukkit.entity.Player;

import java.util.LinkedHashSet;
import java.util.Set;

public class BossBar {
    private String title;
    private BarColor color;
    private final Set<Player> players = new LinkedHashSet<>();

    public BossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BarColor getColor() {
        return color;
    }

    public void setColor(BarColor color) {
        this.color = color;
    }

    /**
     * Progress is dropped here and never checked, where Bukkit's bar keeps it and throws for
     * values outside 0 to 1.
     */
    public void setProgress(double progress) {
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    public Set<Player> getPlayers() {
        return players;
    }

    @Override
    public String toString() {
        return "\"" + title + "\" " + color + " " + players;
    }
}
