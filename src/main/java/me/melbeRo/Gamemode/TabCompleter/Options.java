/*
 * Names the gm tab completer's first-argument choices, suggested exactly as written.
 */
package me.melbeRo.Gamemode.TabCompleter;

public enum Options
{
    creative,
    survival,
    adventure,
    spectator,
    colour,
    info,
    language,
    reload
}
