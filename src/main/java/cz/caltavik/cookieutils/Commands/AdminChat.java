/*
 * Relays a staff chat line: a sender with the cookiemanager.admin permission joins the arguments
 * into one message tagged with their name, and it goes to every online player who holds that
 * permission.
 */
package cz.caltavik.cookieutils.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminChat implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String msg = "";


        // The console or a command block is no Player: its name stands in.
        Player player = sender instanceof Player ? (Player) sender : null;
        String dName = player != null ? player.getDisplayName() : sender.getName();



        if (sender.hasPermission("cookiemanager.admin")) {
            // With no words, only a prompt comes back and nothing is relayed; the lone word help
            // prints usage instead of being sent.
            if(args.length < 1) {
               sender.sendMessage("§cPlease writte message");
            } else if (args[0].equals("help")) {
                sender.sendMessage("§b/adminchat <message>");
            } else {
                int i = 0;

                // The first word carries the tag and the display name, and later words join with
                // one space, e.g. args {hi, all} give the tag, then the name, then "hi all".
                for (i = 0; i < args.length; i++) {
                    if (msg.equalsIgnoreCase("")) {
                        msg = "§4§l[§c§lAdminChat§4§l]§c "+ dName + " §4§l>§c " + msg + args[i];
                    } else {
                        msg = msg + " " + args[i];
                    }
                }



                // The console is not among the online players, so a message it sends reaches only
                // permitted players and is not echoed back to it.
                for(Player all : Bukkit.getOnlinePlayers()) {
                    if(all.hasPermission("cookiemanager.admin")) {
                        all.sendMessage(msg);
                    }
                }

            }
        } else {
            sender.sendMessage("§cYou dont have permissions to excute this command");
        }
        return true;
    }
}
