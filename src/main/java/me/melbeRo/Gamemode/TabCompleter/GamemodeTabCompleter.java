/*
 * Supplies tab completions for the first argument of the gm command, offering each Options
 * constant whose lowercase name starts with what the player has typed.
 */
package me.melbeRo.Gamemode.TabCompleter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class GamemodeTabCompleter implements TabCompleter
{
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] arguments)
    {
        // Returning null for other commands or any other argument count leaves completion to
        // Bukkit's default handling.
        if (!command.getName().equalsIgnoreCase("gm"))
        {
            return null;
        }
        if (arguments.length != 1)
        {
            return null;
        }

        ArrayList<String> commandOptions = new ArrayList<String>();

        // Empty input lists every option; otherwise matching ignores case, so typing "Cr" yields
        // creative.
        if (!arguments[0].equals(""))
        {
            for (Options option : Options.values())
            {
                if (option.name().toLowerCase().startsWith(arguments[0].toLowerCase()))
                {
                    commandOptions.add(option.name());
                }
            }
            return commandOptions;
        }

        for (Options option : Options.values())
        {
            commandOptions.add(option.name());
        }

        return commandOptions;
    }
}
