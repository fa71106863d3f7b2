// Stand-in for the Bukkit API (org.bukkit.entity.Player): a player who joined the stand-in server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, boolean op) {
        super(name, op);
    }

    public String getDisplayName() {
        return getName();
    }
}
