// Stand-in for a Minecraft server's Bukkit API (no registry serves it): only what the plug-in calls.
package org.bukkit;

public enum Material {
    AIR, BOOK, ENCHANTED_BOOK, MAP, EMPTY_MAP, WOOL, STAINED_GLASS_PANE, DIODE, SKULL_ITEM
}
