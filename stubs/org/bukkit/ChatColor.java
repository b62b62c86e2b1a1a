// Stand-in for a Minecraft server's Bukkit API (no registry serves it): only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
    /**
     * Unlike Bukkit, there is no DARK_BLUE ('1'), DARK_RED ('4') or format code, so getByChar
     * gives null for those.
     */
    BLACK('0'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
    BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public char getChar() {
        return code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    public static ChatColor getByChar(char code) {
        for (ChatColor colour : values()) {
            if (colour.code == code) {
                return colour;
            }
        }
        return null;
    }

    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }
}
