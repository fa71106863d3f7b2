/*
 * Sets up the plugin: it writes the default config, publishes itself through getInstance, binds
 * the five commands to their executors and starts a boss bar that is refreshed from the config.
 * The bar command reads and saves the shared config through getInstance, and the repeating task
 * reads the same keys, so the config is how that command reaches the boss bar.
 */
package cz.caltavik.cookieutils;

import cz.caltavik.cookieutils.Commands.AdminChat;
import cz.caltavik.cookieutils.Commands.Bar;
import cz.caltavik.cookieutils.Commands.Broadcast;
import cz.caltavik.cookieutils.Commands.ChatCleaner;
import cz.caltavik.cookieutils.Commands.Direct;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;



    public void onEnable() {
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        // This is set before the executors are bound, so any command that calls getInstance finds
        // it.
        instance = this;
        loadCommands();
        loadListeners();


        // The title and colour given here last only until the task first runs.
        final BossBar bar = Bukkit.createBossBar(ChatColor.DARK_RED + "Loading...", BarColor.RED, BarStyle.SEGMENTED_20);
        bar.setProgress(1.0);

        // Refresh the boss bar from the config every tick
        Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

            @Override
            public void run() {
                // bartext and barcolor are read fresh each tick; barcolor must hold a BarColor
                // constant name, which is the form the bar command stores.
                bar.setTitle(getConfig().getString("bartext"));

                bar.setColor(BarColor.valueOf(getConfig().getString("barcolor")));


                // Every online player is added or removed on each tick, so a player who joins
                // later gets the bar within a tick, and turning barstatus off hides it from all
                // players.
                for(Player player : Bukkit.getOnlinePlayers()) {
                    if (getConfig().getBoolean("barstatus")) {
                        bar.addPlayer(player);
                    } else {
                        bar.removePlayer(player);
                    }
                }
            }

        }, 1, 1);

    }

    private void loadCommands() {
        getCommand("bar").setExecutor(new Bar());
        getCommand("adminchat").setExecutor(new AdminChat());
        getCommand("minecast").setExecutor(new Broadcast());
        getCommand("cleanchat").setExecutor(new ChatCleaner());
        getCommand("direct").setExecutor(new Direct());
    }

    private void loadListeners() {
        PluginManager pm = this.getServer().getPluginManager();
    }

    public static Plugin getPlugin() {
        // Looks the plugin up by the name CookieManager in the plugin manager rather than
        // returning instance.
        return Bukkit.getPluginManager().getPlugin("CookieManager");
    }

    public static Main getInstance() {
        return instance;
    }

}
