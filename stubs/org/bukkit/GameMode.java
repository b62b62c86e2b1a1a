// Stand-in for a Minecraft server's Bukkit API (no registry serves it): only what the plug-in calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
