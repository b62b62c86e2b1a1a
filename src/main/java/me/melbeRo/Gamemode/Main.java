/*
 * Enables the plug-in: keeps itself in a static field, writes the default config, loads a saved
 * colour from the data folder when that file exists, then binds four command executors, a tab
 * completer for gm and an inventory-click listener.
 */
package me.melbeRo.Gamemode;

import java.io.File;

import me.melbeRo.Gamemode.Commands.GM;
import me.melbeRo.Gamemode.Commands.GMA;
import me.melbeRo.Gamemode.Commands.GMS;
import me.melbeRo.Gamemode.Commands.GMSP;
import me.melbeRo.Gamemode.Listeners.InventoryClick;
import me.melbeRo.Gamemode.TabCompleter.GamemodeTabCompleter;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main plugin;

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();

        // Points Utils at the colour file in the data folder before any read from it.
        Utils.getInstance().mColourFile = new File(getDataFolder(), Utils.FILENAME);
        if (Utils.getInstance().mColourFile.exists()) {
            Utils.getInstance().readColour();
        }

        getCommand("gm").setExecutor(new GM());
        getCommand("gma").setExecutor(new GMA());
        getCommand("gms").setExecutor(new GMS());
        getCommand("gmsp").setExecutor(new GMSP());
        getCommand("gm").setTabCompleter(new GamemodeTabCompleter());
        getServer().getPluginManager().registerEvents(new InventoryClick(), this);
    }
}
