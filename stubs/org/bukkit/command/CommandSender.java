// Stand-in for the Bukkit API (org.bukkit.command.CommandSender): the console or a player of the stand-in
// server. An operator holds every permission node, anyone else none; what it is sent is printed and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    private final String name;
    private final boolean op;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String node) {
        return op;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String toString() {
        return name;
    }
}
