/*
 * Sends a server-wide announcement that starts with a stored prefix, or, given set, replaces that
 * prefix in the config under broadcast-prefix. Both paths need cookiemanager.admin, and & in the
 * words becomes the § colour sign.
 */
package cz.caltavik.cookieutils.Commands;

import cz.caltavik.cookieutils.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Broadcast implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            String msg = "";
            String prefix = "";

            int i = 0;



            if (sender.hasPermission("cookiemanager.admin")) {
                if (args.length > 0 && args[0].equals("set")) {
                    if (args.length > 1) {

                        // The prefix is stored and saved after each word, so the config holds a
                        // growing prefix and ends with all words joined by single spaces, e.g.
                        // "set &c[News] now" stores "§c[News] now".
                        for(i = 1; i < args.length; i++) {
                            if (prefix.equalsIgnoreCase("")) {
                                prefix = prefix + args[i].replaceAll("&","§");
                                Main.getInstance().getConfig().set("broadcast-prefix", prefix);
                                Main.getInstance().saveConfig();
                            } else {
                                prefix = prefix + " " + args[i].replaceAll("&","§");
                                Main.getInstance().getConfig().set("broadcast-prefix", prefix);
                                Main.getInstance().saveConfig();
                            }
                        }

                    } else {
                        // Reached by set alone; the existing prefix stays as it is.
                        sender.sendMessage("§9/minecast set PREFIX");
                    }

                } else {

                    // The stored prefix and one space lead the first word; with no arguments msg
                    // stays empty.
                    for (i = 0; i < args.length; i++) {
                        if (msg.equalsIgnoreCase("")) {
                            msg = Main.getInstance().getConfig().getString("broadcast-prefix") + " " + msg + args[i].replaceAll("&", "§");
                        } else {
                            msg = msg + " " + args[i].replaceAll("&", "§");

                        }
                    }

                }
        } else {
                sender.sendMessage("§cYou dont have permissions to excute this command");
            }

            // An empty msg, from no arguments, from the set path or from a refused sender, sends
            // nothing.
            if (!msg.equalsIgnoreCase("")) {
                Bukkit.broadcastMessage(msg);
            }

        return true;
    }
}
