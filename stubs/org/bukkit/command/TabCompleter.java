// Stand-in for a Minecraft server's Bukkit API (no registry serves it): only what the plug-in calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] arguments);
}
