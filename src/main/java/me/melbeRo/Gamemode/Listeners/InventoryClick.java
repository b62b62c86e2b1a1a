/*
 * Handles clicks inside the plugin's chest menus, telling each menu apart by its title with colour
 * codes stripped and compared ignoring case. Each handler cancels the click so nothing can be
 * moved, ignores empty slots and items without meta, then picks an action from the slot index
 * (books, empty maps) or from the wool data value. Actions go through the Utils singleton or the
 * plugin config. All eight handlers listen to the same event, so every click runs all of them, and
 * since no two titles match each other, at most one handler gets past its title check.
 */
package me.melbeRo.Gamemode.Listeners;

import me.melbeRo.Gamemode.Main;
import me.melbeRo.Gamemode.Utils;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state of its own; everything a click changes lives in the player, the Utils singleton
 * or the plugin config.
 */
public class InventoryClick implements Listener
{
	@EventHandler
	public void onInventoryClickGameModeEN(InventoryClickEvent event)
	{
		// getWhoClicked yields a HumanEntity, which is cast to Player so that permission checks
		// and the Utils calls can take it.
		Player player = (Player) event.getWhoClicked();
		// event.getInventory() is the top inventory of the open view, so the title test applies
		// while this menu is open even when the click lands in the player's own inventory below
		// it.
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Choose a gamemode")) return;
		// Cancelled before any item check, so even clicks on empty slots in this menu cannot take
		// or place items.
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		// Filler or plain items without meta end the handler here, so only the menu's labelled
		// items trigger actions.
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
		Material itemType = itemStack.getType();
		if (itemType == Material.BOOK)
		{
			// The slot index decides the mode, and the item type is only a guard; in a 9-wide
			// chest, slot 12 is row 12/9 = 1 and column 12%9 = 3, so 10, 12, 14 and 16 sit in the
			// second row with a one-slot gap between them.
			switch (event.getSlot())
			{
			case 10:
				// The permission node, the GameMode and the display name are all passed on
				// together, and this handler makes no permission check of its own before the call.
				Utils.getInstance().playerSetGamemode(player, "gm.survival", GameMode.SURVIVAL, "Survival");
				// Reopening the English menu after the change shows it again to the player who
				// clicked.
				Utils.getInstance().openGUIGameModeEN(player);
				break;
			case 12:
				Utils.getInstance().playerSetGamemode(player, "gm.creative", GameMode.CREATIVE, "Creative");
				Utils.getInstance().openGUIGameModeEN(player);
				break;
			case 14:
				Utils.getInstance().playerSetGamemode(player, "gm.adventure", GameMode.ADVENTURE, "Adventure");
				Utils.getInstance().openGUIGameModeEN(player);
				break;
			case 16:
				Utils.getInstance().playerSetGamemode(player, "gm.spectator", GameMode.SPECTATOR, "Spectator");
				Utils.getInstance().openGUIGameModeEN(player);
				break;
			}
		}
	}
	@EventHandler
	public void onInventoryClickGameModeDE(InventoryClickEvent event)
	{
		// Same layout and slots as the English gamemode menu, but each slot checks its permission
		// node here before any change is made, and the German mode name is what goes to
		// playerSetGamemode.
		Player player = (Player) event.getWhoClicked();
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Wähle einen Spielmodus")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
		Material itemType = itemStack.getType();
		if (itemType == Material.BOOK)
		{
			switch (event.getSlot())
			{
			case 10:
				// With the node, the mode is set and the German menu is reopened; without it, the
				// player gets the permission error and the menu is closed.
				if (player.hasPermission("gm.survival"))
				{
					Utils.getInstance().playerSetGamemode(player, "gm.survival", GameMode.SURVIVAL, "Überleben");
					Utils.getInstance().openGUIGameModeDE(player);
				}
				else
				{
					Utils.getInstance().showPermErrorMessage(player);
					// Closing after the error message leaves the player with no menu open, unlike
					// the success branch, which reopens it.
					player.closeInventory();
				}
				break;
			case 12:
				if (player.hasPermission("gm.creative"))
				{
					Utils.getInstance().playerSetGamemode(player, "gm.creative", GameMode.CREATIVE, "Kreativ");
					Utils.getInstance().openGUIGameModeDE(player);
				}
				else
				{
					Utils.getInstance().showPermErrorMessage(player);
					player.closeInventory();
				}
				break;
			case 14:
				if (player.hasPermission("gm.adventure"))
				{
					Utils.getInstance().playerSetGamemode(player, "gm.adventure", GameMode.ADVENTURE, "Abenteuer");
					Utils.getInstance().openGUIGameModeDE(player);
				}
				else
				{
					Utils.getInstance().showPermErrorMessage(player);
					player.closeInventory();
				}
				break;
			case 16:
				if (player.hasPermission("gm.spectator"))
				{
					Utils.getInstance().playerSetGamemode(player, "gm.spectator", GameMode.SPECTATOR, "Zuschauer");
					Utils.getInstance().openGUIGameModeDE(player);
				}
				else
				{
					Utils.getInstance().showPermErrorMessage(player);
					player.closeInventory();
				}
				break;
			}
		}
	}
	@EventHandler
	public void onInventoryClickColourEN(InventoryClickEvent event)
	{
		// Colour clicks are read from the wool data value instead of the slot, so the colour a
		// click picks does not depend on where the item sits in the menu.
		Player player = (Player) event.getWhoClicked();
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Choose a colour")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
		Material itemType = itemStack.getType();
		
		if (itemType == Material.WOOL)
		{
			// the wool's data value tells which colour was picked
			short durability = itemStack.getDurability();
			// Data values map to chat colours case by case, such as 14 to RED and 11 to BLUE; a
			// value with no case, such as 2 or 12, falls through the switch and does nothing.
			switch (durability)
			{
			case 0:
				// Every case checks the same gm.colour node; without it the click is ignored with
				// no message, and in either case the menu stays open because nothing here closes
				// or reopens it.
				if (player.hasPermission("gm.colour"))
				{
					// setColour receives the ChatColor and an English label; the German handler
					// passes the same ChatColor with a German label.
					Utils.getInstance().setColour(player, ChatColor.WHITE, "White");
				}
				break;
			case 15:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.BLACK, "Black");
				}
				break;
			case 7:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_GRAY, "Grey");
				}
				break;
			case 8:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.GRAY, "Light Grey");
				}
				break;
			case 14:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.RED, "Red");
				}
				break;
			case 10:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_PURPLE, "Purple");
				}
				break;
			case 6:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.LIGHT_PURPLE, "Pink");
				}
				break;
			case 11:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.BLUE, "Blue");
				}
				break;
			case 13:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_GREEN, "Green");
				}
				break;
			case 5:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.GREEN, "Lime");
				}
				break;
			case 1:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.GOLD, "Orange");
				}
				break;
			case 4:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.YELLOW, "Yellow");
				}
				break;
			case 9:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_AQUA, "Cyan");
				}
				break;
			case 3:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.AQUA, "Aqua");
				}
				break;
			}
		}
	}
	@EventHandler
	public void onInventoryClickColourDE(InventoryClickEvent event)
	{
		// Mirrors the English colour handler, with the same data value mapping and the gm.colour
		// check; only the title and the labels passed to setColour differ.
		Player player = (Player) event.getWhoClicked();
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Wähle eine Farbe")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
		Material itemType = itemStack.getType();
		
		if (itemType == Material.WOOL)
		{
			// the wool's data value tells which colour was picked
			short durability = itemStack.getDurability();
			// Data value 1 gives GOLD labelled "Orange" in both languages, so that label is the
			// same string in the two handlers.
			switch (durability)
			{
			case 0:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.WHITE, "Weiß");
				}
				break;
			case 15:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.BLACK, "Schwarz");
				}
				break;
			case 7:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_GRAY, "Grau");
				}
				break;
			case 8:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.GRAY, "Hellgrau");
				}
				break;
			case 14:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.RED, "Rot");
				}
				break;
			case 10:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_PURPLE, "Violett");
				}
				break;
			case 6:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.LIGHT_PURPLE, "Magenta");
				}
				break;
			case 11:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.BLUE, "Blau");
				}
				break;
			case 13:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_GREEN, "Grün");
				}
				break;
			case 5:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.GREEN, "Hellgrün");
				}
				break;
			case 1:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.GOLD, "Orange");
				}
				break;
			case 4:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.YELLOW, "Gelb");
				}
				break;
			case 9:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.DARK_AQUA, "Türkis");
				}
				break;
			case 3:
				if (player.hasPermission("gm.colour"))
				{
					Utils.getInstance().setColour(player, ChatColor.AQUA, "Hellblau");
				}
				break;
			}
		}
	}
	@EventHandler
	public void onInventoryClickLanguageEN(InventoryClickEvent event)
	{
		Player player = (Player) event.getWhoClicked();
		// The language menu uses empty maps, and slots 12 and 14 pick English and German, taking
		// row 1 and columns 3 and 5 of the chest.
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Choose a language")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
        Material itemType = itemStack.getType();
        if (itemType == Material.EMPTY_MAP)
        {
            switch (event.getSlot())
            {
            case 12:
                // Both language slots need gm.language; a player without it gets the error message
                // and the menu closes without any change to the config.
                if (player.hasPermission("gm.language"))
                {
                	// The "language" key is set in the shared plugin config, so the choice applies
                	// to the whole plugin and not just this player.
                	Main.plugin.getConfig().set("language", "en");
                    // Saving straight after the set writes the choice to the config file, so it
                    // lasts past a reload or restart.
                    Main.plugin.saveConfig();
                    // The language menu is reopened in the language just chosen, so the player
                    // sees at once that it has switched.
                    Utils.getInstance().openLanguageGUIen(player);
                }
                else
                {
                	Utils.getInstance().showPermErrorMessage(player);
                	player.closeInventory();
                }
                break;
            case 14:
                if (player.hasPermission("gm.language"))
                {
                	Main.plugin.getConfig().set("language", "de");
                    Main.plugin.saveConfig();
                    Utils.getInstance().openLanguageGUIde(player);
                }
                else
                {
                	Utils.getInstance().showPermErrorMessage(player);
                	player.closeInventory();
                }
            	break;
            }
        }
	}
	@EventHandler
	public void onInventoryClickLanguageDE(InventoryClickEvent event)
	{
		Player player = (Player) event.getWhoClicked();
		// Does the same as the English language handler; both menus write the same values, so
		// picking a language from either one gives the same result.
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Wähle eine Sprache")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
        Material itemType = itemStack.getType();
        if (itemType == Material.EMPTY_MAP)
        {
            switch (event.getSlot())
            {
            case 12:
                if (player.hasPermission("gm.language"))
                {
                	// Slot 12 writes "en" here too, so the slot order is the same in both language
                	// menus.
                	Main.plugin.getConfig().set("language", "en");
                    Main.plugin.saveConfig();
                    Utils.getInstance().openLanguageGUIen(player);
                }
                else
                {
                	Utils.getInstance().showPermErrorMessage(player);
                	player.closeInventory();
                }
                break;
            case 14:
                if (player.hasPermission("gm.language"))
                {
                	Main.plugin.getConfig().set("language", "de");
                    Main.plugin.saveConfig();
                    Utils.getInstance().openLanguageGUIde(player);
                }
                else
                {
                	Utils.getInstance().showPermErrorMessage(player);
                	player.closeInventory();
                }
            	break;
            }
        }
	}
	/**
	 * This menu only displays information; the click is cancelled and no slot leads to any action.
	 */
	@EventHandler
	public void onInventoryClickInfoEN(InventoryClickEvent event)
	{
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Plugin Information")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
	}
	/**
	 * Same as the English information menu, matched on its German title; it only stops items from
	 * being taken or moved.
	 */
	@EventHandler
	public void onInventoryClickInfoDE(InventoryClickEvent event)
	{
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Plugin Informationen")) return;
		event.setCancelled(true);
		ItemStack itemStack = event.getCurrentItem();
		if (itemStack == null || itemStack.getType() == Material.AIR || !itemStack.hasItemMeta()) return;
	}
}
