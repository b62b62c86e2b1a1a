/*
 * Handles the /gm command for players by choosing a branch from the number of arguments. Each
 * branch ends in a call on the Utils singleton, with English or German display names picked from
 * the config's language value. No arguments go to readConfigGM. One argument picks a gamemode, a
 * menu or a reload. Two arguments set the gamemode of a named player. Every path returns true, so
 * Bukkit never prints the plugin.yml usage for this command.
 */
package me.melbeRo.Gamemode.Commands;

import me.melbeRo.Gamemode.Main;
import me.melbeRo.Gamemode.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GM implements CommandExecutor {

    /**
     * Senders that are not players, such as the console, are refused with a red message, because
     * everything after the cast needs a Player. More than two arguments match no branch, so the
     * command silently does nothing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "● GM » You have to be a player to use this command!");
            return true;
        }

        Player player = (Player) sender;

        // The label is the alias actually typed, so if this executor is reached under any other
        // label, none of the branches run.
        if (label.equalsIgnoreCase("gm")) {
            if (args.length == 0) {
                // args is always empty here and is passed on unchanged.
                Utils.getInstance().readConfigGM(player, args);
            } else if(args.length == 1) {
                String subcommand = args[0];
                // Both spellings of colour are accepted, and rl works as well as reload.
                if(subcommand.equalsIgnoreCase("colour") || subcommand.equalsIgnoreCase("color")) {
                    Utils.getInstance().openColourGUIPerms(player);
                } else if (subcommand.equalsIgnoreCase("reload") || subcommand.equalsIgnoreCase("rl")) {
                    Utils.getInstance().reloadPlugin(player);
                } else if (subcommand.equalsIgnoreCase("1") || subcommand.equalsIgnoreCase("creative")) {
                    // Each mode is matched by its number or its name, so '1' and 'CREATIVE' both
                    // reach this branch. The config language then picks the displayed name, and a
                    // language other than en or de does nothing. The permission node handed on is
                    // gm.<mode>.
                    if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.creative", GameMode.CREATIVE, "Creative");
                    } else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.creative", GameMode.CREATIVE, "Kreativ");
                    }
                } else if (subcommand.equalsIgnoreCase("0") || subcommand.equalsIgnoreCase("survival")) {
                    if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.survival", GameMode.SURVIVAL, "Survival");
                    } else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.survival", GameMode.SURVIVAL, "Überleben");
                    }
                } else if (subcommand.equalsIgnoreCase("2") || subcommand.equalsIgnoreCase("adventure")) {
                    if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.adventure", GameMode.ADVENTURE, "Adventure");
                    } else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.adventure", GameMode.ADVENTURE, "Abenteuer");
                    }
                } else if (subcommand.equalsIgnoreCase("3") || subcommand.equalsIgnoreCase("spectator")) {
                    if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.spectator", GameMode.SPECTATOR, "Spectator");
                    } else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().playerSetGamemode(player, "gm.spectator", GameMode.SPECTATOR, "Zuschauer");
                    }
                } else if (subcommand.equalsIgnoreCase("Info")) {
                    if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().openInfoGUIen(player);
                    } else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().openInfoGUIde(player);
                    }
                } else if (subcommand.equalsIgnoreCase("Language")) {
                    // This is the only subcommand whose permission is checked in this class. The
                    // gamemode branches hand their node to playerSetGamemode instead.
                    if(player.hasPermission("gm.language")) {
                        if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                            Utils.getInstance().openLanguageGUIen(player);
                        } else if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                            Utils.getInstance().openLanguageGUIde(player);
                        }
                    } else {
                        Utils.getInstance().showPermErrorMessage(player);
                    }
                } else {
                    // Any other single word, for example '4', gets the usage message.
                    Utils.getInstance().showUsageMessage(player);
                }
            } else if (args.length == 2) {
                // The target is looked up before the mode word is checked, so '/gm 5 Steve' does
                // the lookup and then shows usage. Bukkit.getPlayer gives null when no online
                // player matches, and that value is passed on as is. Unlike the one-argument form,
                // no permission node is passed to targetSetGamemode.
                Player target = Bukkit.getPlayer(args[1]);
                // The number mapping is the same as in the one-argument form: 0 survival, 1
                // creative, 2 adventure, 3 spectator.
                if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
                    if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.SURVIVAL, "Survival");
                    } else if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.SURVIVAL, "Überleben");
                    }
                } else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
                    if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.CREATIVE, "Creative");
                    } else if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.CREATIVE, "Kreativ");
                    }
                } else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
                    if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.ADVENTURE, "Adventure");
                    } else if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.ADVENTURE, "Abenteuer");
                    }
                } else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
                    if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.SPECTATOR, "Spectator");
                    } else if (Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
                        Utils.getInstance().targetSetGamemode(player, target, GameMode.SPECTATOR, "Zuschauer");
                    }
                }else
                    Utils.getInstance().showUsageMessage(player);
            }
        }
        // Returning true keeps Bukkit from printing the command's usage line, even when no branch
        // matched.
        return true;
    }
}
