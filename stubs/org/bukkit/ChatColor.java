// Stand-in for the Bukkit API (org.bukkit.ChatColor): the colours the plug-in uses, each printed as '§' and its code.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), DARK_GREEN('2'), YELLOW('e'), DARK_PURPLE('5'), LIGHT_PURPLE('d'), RED('c'), WHITE('f'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
