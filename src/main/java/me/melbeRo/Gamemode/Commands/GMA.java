/*
 * Handles the adventure game-mode command: non-player senders get a red error, and players are
 * passed with their arguments to Utils.setGMOneCommand along with the adventure permission, mode
 * and a display name picked by the configured language.
 */
package me.melbeRo.Gamemode.Commands;

import me.melbeRo.Gamemode.Main;
import me.melbeRo.Gamemode.Utils;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMA implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "● GM » You have to be a player to use this command!");
            return true;
        }

        Player player = (Player) sender;

        // Any other label this executor receives does nothing.
        if(label.equalsIgnoreCase("gma")) {
            // Only "en" and "de" are handled, and any other language value changes nothing.
            if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                Utils.getInstance().setGMOneCommand(player, args,"gm.adventure", GameMode.ADVENTURE, "Adventure");
            } else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                Utils.getInstance().setGMOneCommand(player, args,"gm.adventure", GameMode.ADVENTURE, "Abenteuer");
            }
        }

        // Returning true stops Bukkit from printing the command's usage text.
        return true;
    }
}
