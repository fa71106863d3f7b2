/*
 * Pushes older chat up for everyone by broadcasting empty lines, as many as the single digit
 * given.
 */
package cz.caltavik.cookieutils.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatCleaner implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        int i = 0;
        int u = 0;

        // Only one digit from 1 to 9 passes, so 0, 10 or a word does nothing and gets no reply;
        // the permission is checked only after that.
        if (args.length > 0 && args[0].matches("[123456789]")) {
            if (sender.hasPermission("cookiemanager.admin")) {

                    i = Integer.parseInt(args[0]);

                    for(u = 0; u < i; u++) {
                        Bukkit.broadcastMessage("");
                    }

            } else {
                sender.sendMessage("§cYou dont have permissions to excute this command");
            }
        }

        return true;
    }
}
