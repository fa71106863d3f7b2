/*
 * Handles the bar sub-commands text, color and status, which write bartext, barcolor and barstatus
 * into the plugin config and save it. Main's repeating task reads those keys every tick, so a
 * change shows on the boss bar without a restart. Only senders with cookieutils.admin reach any
 * sub-command. A bare sub-command, or help as its second word, prints that sub-command's usage. No
 * arguments, or help alone, prints the list of sub-commands.
 */
package cz.caltavik.cookieutils.Commands;

import cz.caltavik.cookieutils.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Bar implements CommandExecutor {


    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("cookieutils.admin")) {
            // Branches are tested in order, so "color help" and "text help" are caught before the
            // storing branches would treat help as a colour or as title text.
            if(args.length >= 1 && !args[0].equals("help")) {
                // Sub-command names are case-sensitive; a first word that no branch knows falls
                // through all of them with no reply and no change.
                if(args[0].equals("text") && args.length == 1) {
                    sender.sendMessage(ChatColor.BLUE + "/bar text *TEXT*");
                } else if (args[0].equals("color") && args.length == 1) {
                    sender.sendMessage("/bar color *BARVA* Dostupné Barvy: " + ChatColor.BLUE + "Blue " + ChatColor.DARK_GREEN + "Green " + ChatColor.YELLOW + "Yellow " + ChatColor.DARK_PURPLE + "Purple " + ChatColor.LIGHT_PURPLE + "Pink " + ChatColor.RED + "Red " + ChatColor.WHITE + "White");
                } else if(args.length > 1 && args[1].equals("help") && args[0].equals("color")) {
                    sender.sendMessage("/bar color *BARVA* Dostupné Barvy: " + ChatColor.BLUE + "Blue " + ChatColor.DARK_GREEN + "Green " + ChatColor.YELLOW + "Yellow " + ChatColor.DARK_PURPLE + "Purple " + ChatColor.LIGHT_PURPLE + "Pink " + ChatColor.RED + "Red " + ChatColor.WHITE + "White");
                } else if(args.length > 1 && args[1].equals("help") && args[0].equals("text")) {
                    sender.sendMessage(ChatColor.BLUE + "/bar text *TEXT*");
                } else if (args[0].equals("color") && args.length > 1) {
                    // Upper-cased so Main's BarColor.valueOf can match it, e.g. "red" becomes
                    // "RED"; a name that is no bar colour is refused and not stored.
                    try {
                        Main.getInstance().getConfig().set("barcolor", BarColor.valueOf(args[1].toUpperCase()).name());
                        Main.getInstance().saveConfig();
                    } catch (IllegalArgumentException e) {
                        sender.sendMessage(ChatColor.RED + "Unknown colour: " + args[1]);
                    }
                } else if(args[0].equals("status")) {
                    if (args.length > 1 && args[1].equals("true")) {
                        Main.getInstance().getConfig().set("barstatus", true);
                        Main.getInstance().saveConfig();
                    } else if (args.length > 1 && args[1].equals("false")) {
                        Main.getInstance().getConfig().set("barstatus", false);
                        Main.getInstance().saveConfig();
                    } else {
                        sender.sendMessage(ChatColor.RED + "Možnosti baru: "  + ChatColor.DARK_GREEN + "true " + ChatColor.YELLOW + "/ " + ChatColor.DARK_RED + "false");
                    }
                } else if (args[0].equals("text") && args.length > 1) {
                    // Each word has & turned into the § colour sign, and %users% and %server% are
                    // filled in once, here, so the stored title keeps the online count of the
                    // moment it was set, e.g. "text &aHi %users%" with 3 online stores "§aHi 3".
                    String text = "";
                    int i = 1;

                    for(i=1; i < args.length;i++) {
                        if(text.equalsIgnoreCase("")) {
                            text = text + args[i].replaceAll("&", "§").replace("%users%", String.valueOf(Bukkit.getOnlinePlayers().size())).replace("%server%", Bukkit.getServerName());
                        } else {
                            text = text + " " + args[i].replaceAll("&", "§").replace("%users%", String.valueOf(Bukkit.getOnlinePlayers().size())).replace("%server%", Bukkit.getServerName());
                        }
                    }

                    // Success gives no reply; the new title appears on the bar at the next tick.
                    Main.getInstance().getConfig().set("bartext", text);
                    Main.getInstance().saveConfig();
                }
            } else {
                // Reached with no arguments or with help as the first word.
                sender.sendMessage(ChatColor.BLUE + "/bar text " + ChatColor.RED + "| " + ChatColor.BLUE + "/bar color " + ChatColor.RED + "| " + ChatColor.BLUE + "/bar status");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "You dont have permissions to excute this command");
        }
        return true;
    }
}
