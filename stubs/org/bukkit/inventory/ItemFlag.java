// Stand-in for a Minecraft server's Bukkit API (no registry serves it): only what the plug-in calls.
package org.bukkit.inventory;

/** What an item's tooltip hides. */
public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
