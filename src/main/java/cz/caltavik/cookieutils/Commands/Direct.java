/*
 * Sends a private message from the sender to one online player: the target sees it tagged with the
 * sender's display name, and the sender gets a copy tagged with the target's display name.
 */
package cz.caltavik.cookieutils.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Direct implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String msg = "";
        String echo = "";
        String target = null;


        // The console is no Player: its name stands in.
        Player player = sender instanceof Player ? (Player) sender : null;
        String dName = player != null ? player.getDisplayName() : sender.getName();



        int i = 1;

        // Each refusal replies and returns false, which makes Bukkit also show the command's usage
        // text.
        if (args.length < 1) {
            sender.sendMessage("§cPlease select Target");
            return false;
        } else if (args[0].equals("help")) {
            sender.sendMessage("§b/direct <user> <message>");
            return false;
        } else if (Bukkit.getPlayer(args[0]) == null) {
                   sender.sendMessage("§cThis user is not on this server");
                   return false;
        } else {
            target = args[0];
            // Reached with only the target name and no words; args.length is at least one here.
            if (args.length > 0 && args.length < 2 ) {
                   sender.sendMessage("§cPlease writte message");
                   return false;
            } else {

                // Both lines gather the same words after the target, and the first word adds the
                // tags, e.g. "direct X hi there" gives the target "[sender -> me] hi there" and
                // the sender "[me -> target] hi there", colour codes aside.
                for (i = 1; i < args.length; i++) {
                    if (msg.equalsIgnoreCase("")) {
                        msg = "§c[§b" + dName + " §e-> §bme§c]§r " + msg + args[i];
                        echo = "§c[§bme §e-> §b" + Bukkit.getPlayer(target).getDisplayName() + "§c]§r " + echo + args[i];
                    } else {
                        msg = msg + " " + args[i];
                        echo = echo + " " + args[i];
                    }
                }

                // The target is looked up by name again at each use, not kept from the check
                // above.
                Bukkit.getPlayer(target).sendMessage(msg);
                sender.sendMessage(echo);
            }
        }
        return true;
    }
}
