/*
 * Builds the plugin's chest menus for choosing a message colour, a game mode and a language, and
 * for showing plugin information. It also carries out the game-mode changes, config reloads and
 * colour changes a player asks for. Most methods read the config key "language" and pick their
 * text only when it equals "en" or "de", ignoring case; for any other value they skip their
 * language-specific step. The shared mutable mColour prefixes most highlighted text, so a change
 * made by setColour shows in every later menu and message. The colour is kept in mColourFile as a
 * "MessageColour:<char>" line, written by saveColour and loaded by readColour, so that file must
 * be set before either runs.
 */
package me.melbeRo.Gamemode;

import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.BLACK;
import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.DARK_AQUA;
import static org.bukkit.ChatColor.DARK_GRAY;
import static org.bukkit.ChatColor.DARK_GREEN;
import static org.bukkit.ChatColor.DARK_PURPLE;
import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.GRAY;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.LIGHT_PURPLE;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.WHITE;
import static org.bukkit.ChatColor.YELLOW;
import static org.bukkit.Material.ENCHANTED_BOOK;
import static org.bukkit.Material.MAP;
import static org.bukkit.Material.STAINED_GLASS_PANE;
import static org.bukkit.Material.WOOL;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginDescriptionFile;

public class Utils {

	/**
	 * Lazily created shared instance; getInstance is synchronized so two concurrent first calls
	 * cannot create two instances.
	 */
	private static Utils instance;

	public File mGameMode;
	/**
	 * Holds the colour setting that readColour reads and saveColour rewrites; nothing in this
	 * class assigns it, so a caller must set it before those methods run.
	 */
	public File mColourFile;

	public static final String FILENAME = "MessageColour.yml";
	/**
	 * Marks the colour line: saveColour drops the first line starting with it and every line
	 * after, while readColour stops at the first line whose text before the separator equals it.
	 */
	public static final String COLOUR_KEY = "MessageColour";
	public static final String KEY_VALUE_SEP = ":";

    /**
     * Current highlight colour, GRAY until readColour or setColour replaces it; it is read each
     * time a menu is built or a message is formatted, so a menu shows the colour in force when it
     * was opened.
     */
    public ChatColor mColour = GRAY;

    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

	/**
	 * Opens a 36-slot, four-row menu whose first and last rows are filled with blank-named panes,
	 * with fourteen wool items in slots 10–16 and 19–25, each named in its own chat colour.
	 */
	public void openColourGUIen(Player p) {
		Inventory inv = Bukkit.createInventory(null, 36, DARK_GRAY + "Choose a colour");

		// Slots 0–8 are the top row; the loop below fills the bottom row, slots 27–35, the same
		// way.
		for(int i = 0; i <= 8; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		addItemStack(inv, 10, WOOL, 14, RED + "Red");
		addItemStack(inv, 11, WOOL, 1, GOLD + "Orange");
		addItemStack(inv, 12, WOOL, 4, YELLOW + "Yellow");
		addItemStack(inv, 13, WOOL, 6, LIGHT_PURPLE + "Pink");
		addItemStack(inv, 14, WOOL, 10, DARK_PURPLE + "Purple");
		addItemStack(inv, 15, WOOL, 5, GREEN + "Lime");
		addItemStack(inv, 16, WOOL, 13, DARK_GREEN + "Green");
		addItemStack(inv, 19, WOOL, 11, BLUE + "Blue");
		addItemStack(inv, 20, WOOL, 9, DARK_AQUA + "Cyan");
		addItemStack(inv, 21, WOOL, 3, AQUA + "Aqua");
		addItemStack(inv, 22, WOOL, 0, WHITE + "White");
		addItemStack(inv, 23, WOOL, 8, GRAY + "Light Grey");
		addItemStack(inv, 24, WOOL, 7, DARK_GRAY + "Grey");
		addItemStack(inv, 25, WOOL, 15, BLACK + "Black");
		for(int i = 27; i <= 35; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(inv);
	}

	/**
	 * Uses the same layout, slots and wool data values as openColourGUIen, with German title and
	 * labels, so a given slot holds the same colour in both languages.
	 */
	public void openColourGUIde(Player p) {
		Inventory inv = Bukkit.createInventory(null, 36, DARK_GRAY + "Wähle eine Farbe");

		for(int i = 0; i <= 8; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		addItemStack(inv, 10, WOOL, 14, RED + "Rot");
		addItemStack(inv, 11, WOOL, 1, GOLD + "Orange");
		addItemStack(inv, 12, WOOL, 4, YELLOW + "Gelb");
		addItemStack(inv, 13, WOOL, 6, LIGHT_PURPLE + "Magenta");
		addItemStack(inv, 14, WOOL, 10, DARK_PURPLE + "Violett");
		addItemStack(inv, 15, WOOL, 5, GREEN + "Hellgrün");
		addItemStack(inv, 16, WOOL, 13, DARK_GREEN + "Grün");
		addItemStack(inv, 19, WOOL, 11, BLUE + "Blau");
		addItemStack(inv, 20, WOOL, 9, DARK_AQUA + "Türkis");
		addItemStack(inv, 21, WOOL, 3, AQUA + "Hellblau");
		addItemStack(inv, 22, WOOL, 0, WHITE + "Weiß");
		addItemStack(inv, 23, WOOL, 8, GRAY + "Hellgrau");
		addItemStack(inv, 24, WOOL, 7, DARK_GRAY + "Grau");
		addItemStack(inv, 25, WOOL, 15, BLACK + "Schwarz");
		for(int i = 27; i <= 35; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(inv);
	}

	/**
	 * Opens a 27-slot menu with bordered top and bottom rows and the four game modes in slots 10,
	 * 12, 14 and 16; addGameModeSelectedItemStack marks the player's current mode, and the "§o" on
	 * the lore name makes it italic.
	 */
	public void openGUIGameModeEN(Player p) {
		Inventory gm = Bukkit.createInventory(null, 27, DARK_GRAY + "Choose a gamemode");

		for(int i = 0; i <= 8; i++) {
			addItemStack(gm, i, STAINED_GLASS_PANE, 7, " ");
		}
		addGameModeSelectedItemStack(p, GameMode.SURVIVAL, gm, 10, "Survival", "§osurvival");
		addGameModeSelectedItemStack(p, GameMode.CREATIVE, gm, 12, "Creative", "§ocreative");
		addGameModeSelectedItemStack(p, GameMode.ADVENTURE, gm, 14, "Adventure", "§oadventure");
		addGameModeSelectedItemStack(p, GameMode.SPECTATOR, gm, 16, "Spectator", "§ospectator");
		for(int i = 18; i <= 26; i++) {
			addItemStack(gm, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(gm);
	}

	/**
	 * German game-mode menu with the same slots and marking as the English one.
	 */
	public void openGUIGameModeDE(Player p) {
		Inventory gm = Bukkit.createInventory(null, 27, DARK_GRAY + "Wähle einen Spielmodus");

		for(int i = 0; i <= 8; i++) {
			addItemStack(gm, i, STAINED_GLASS_PANE, 7, " ");
		}
		addGameModeSelectedItemStack(p, GameMode.SURVIVAL, gm, 10, "Überleben", "§oÜberleben");
		addGameModeSelectedItemStack(p, GameMode.CREATIVE, gm, 12, "Kreativ", "§oKreativ");
		addGameModeSelectedItemStack(p, GameMode.ADVENTURE, gm, 14, "Abenteuer", "§oAbenteuer");
		addGameModeSelectedItemStack(p, GameMode.SPECTATOR, gm, 16, "Zuschauer", "§oZuschauer");
		for(int i = 18; i <= 26; i++) {
			addItemStack(gm, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(gm);
	}

	/**
	 * Opens a 27-slot language menu with English in slot 12 and German in slot 14. The §a and §c
	 * prefixes colour English green and German red here, the reverse of the German menu.
	 */
	public void openLanguageGUIen(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, DARK_GRAY + "Choose a language");

		for(int i = 0; i <= 8; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		addLanguageSelectedItemStack(p, "en", inv, 12, "§aEnglish", "§oEnglisch");
		addLanguageSelectedItemStack(p, "de", inv, 14, "§cDeutsch", "§oDeutsch");
		for(int i = 18; i <= 26; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(inv);
	}

	public void openLanguageGUIde(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, DARK_GRAY + "Wähle eine Sprache");

		for(int i = 0; i <= 8; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		addLanguageSelectedItemStack(p, "en", inv, 12, "§cEnglish", "§oEnglish");
		addLanguageSelectedItemStack(p, "de", inv, 14, "§aDeutsch", "§oDeutsch");
		for(int i = 18; i <= 26; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(inv);
	}

	/**
	 * Opens a 27-slot info menu; the two helpers place their items in fixed slots 12 and 14 rather
	 * than taking positions.
	 */
	public void openInfoGUIen(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, DARK_GRAY + "Plugin Information");

		for(int i = 0; i <= 8; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		addSkullItemStack(inv);
		addVersionItemStack(inv);
		for(int i = 18; i <= 26; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(inv);
	}

	/**
	 * Differs from the English info menu only in its title; the item labels come from helpers that
	 * choose their own language from the config.
	 */
	public void openInfoGUIde(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, DARK_GRAY + "Plugin Informationen");

		for(int i = 0; i <= 8; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		addSkullItemStack(inv);
		addVersionItemStack(inv);
		for(int i = 18; i <= 26; i++) {
			addItemStack(inv, i, STAINED_GLASS_PANE, 7, " ");
		}
		p.openInventory(inv);
	}

	/**
	 * Places one item of the given material in a slot, with id as its data value; the byte cast
	 * keeps only the low 8 bits, which covers the values 0–15 used here.
	 */
	public void addItemStack(Inventory inv, int position, Material material, int id, String displayName) {
		ItemStack is = new ItemStack(material, 1, (byte) id);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(displayName);
		is.setItemMeta(im);
		inv.setItem(position, is);
	}

	/**
	 * Works like addItemStack but adds two lore lines naming the mode the item sets, worded by the
	 * config language; for any other language the lore list stays empty.
	 */
	public void addGameModeItemStack(Inventory inv, int position, Material material, int id, String displayName, String gameMode) {
		ItemStack is = new ItemStack(material, 1, (byte) id);
		ItemMeta itemMeta = is.getItemMeta();
		itemMeta.setDisplayName(displayName);
		ArrayList<String> lore = new ArrayList<String>();

		// gameMode arrives already prefixed with mColour, so the trailing "§7§o" returns to grey
		// italics for the closing full stop.
		if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
			lore.add("§7§oChanges your gamemode");
			lore.add("§7§oto " + gameMode + "§7§o.");
		}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
			lore.add("§7§oÄndert deinen Spielmodus");
			lore.add("§7§ozu " + gameMode + "§7§o.");
		}
		itemMeta.setLore(lore);
		is.setItemMeta(itemMeta);
		inv.setItem(position, is);
	}

	/**
	 * Builds a named item and hides every item flag by passing all ItemFlag values, so no extra
	 * tooltip lines appear.
	 */
	public void addLanguageItemStack(Inventory inv, int position, Material material, int id, String displayName, String language) {
		ItemStack is = new ItemStack(material, 1, (byte) id);
		ItemMeta itemMeta = is.getItemMeta();
		itemMeta.setDisplayName(displayName);
		itemMeta.addItemFlags(ItemFlag.values());
		is.setItemMeta(itemMeta);
		inv.setItem(position, is);
	}

	/**
	 * Shows the version from the plugin's description file in slot 14; if the language is neither
	 * en nor de, the item keeps its default name but still gets the version lore.
	 */
	public void addVersionItemStack(Inventory inv) {
		PluginDescriptionFile pdf = Main.plugin.getDescription();
		@SuppressWarnings("deprecation")
		ItemStack is = new ItemStack(Material.DIODE, 1, (short) 0);
		ItemMeta itemMeta = is.getItemMeta();
		if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
			itemMeta.setDisplayName("§7Current Version");
		}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
			itemMeta.setDisplayName("§7Derzeitige Version");
		}
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§8» " + mColour + pdf.getVersion());
		itemMeta.setLore(lore);
		is.setItemMeta(itemMeta);
		inv.setItem(14, is);
	}
	/**
	 * Puts a skull item in slot 12 whose owner name sets which player's head it shows, with that
	 * name repeated in the lore in the current colour.
	 */
	@SuppressWarnings("deprecation")
	private void addSkullItemStack(Inventory inv) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner("ExampleAuthor");
		skullMeta.setDisplayName("§7Plugin Author");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§8» " + mColour + "ExampleAuthor");
		skullMeta.setLore(lore);
		skull.setItemMeta(skullMeta);
		inv.setItem(12, skull);
	}

	/**
	 * Sends the no-permission notice in the config language; every permission-checked action here
	 * falls back to it.
	 */
	public void showPermErrorMessage(Player p) {
		if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
			p.sendMessage("§7● §cGM §8» §7You don't have enough §cPermssions §7for that!");
		}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
			p.sendMessage("§7● §cGM §8» §7Du hast §ckeine Rechte §7dafür!");
		}
	}

	/**
	 * Uses an enchanted book for the mode the player is in and a plain book for the others, so the
	 * current mode stands out. The second condition is the negation of the first, so exactly one
	 * branch runs.
	 */
	public void addGameModeSelectedItemStack(Player p, GameMode gameMode, Inventory gm, int position, String displayName, String loreDisplayName) {
		if(p.getGameMode().equals(gameMode)) {
			addGameModeItemStack(gm, position, ENCHANTED_BOOK, 0, mColour + displayName, mColour + loreDisplayName);
		}else if(!p.getGameMode().equals(gameMode)) {
			addGameModeItemStack(gm, position, Material.BOOK, 0, mColour + displayName, mColour + loreDisplayName);
		}
	}
	/**
	 * Uses a map for the language the config currently selects and an empty map for the other; the
	 * comparison ignores case, so "EN" in the config still marks English.
	 */
	public void addLanguageSelectedItemStack(Player p, String language, Inventory inv, int position, String displayName, String loreDisplayName) {
		if(Main.plugin.getConfig().getString("language").equalsIgnoreCase(language)) {
			addLanguageItemStack(inv, position, MAP, 0, displayName, mColour + loreDisplayName);
		}
		if(!Main.plugin.getConfig().getString("language").equalsIgnoreCase(language)) {
			addLanguageItemStack(inv, position, Material.EMPTY_MAP, 0, displayName, mColour + loreDisplayName);
		}
	}

	/**
	 * Opens the colour menu, then stores the new colour, writes it to the file and closes the
	 * inventory before confirming. Because mColour is assigned before the message is formatted,
	 * both %s placeholders print in the new colour.
	 */
	public void setColour(Player p, ChatColor colour, String message) {
		if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
			openColourGUIen(p);
		}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
			openColourGUIde(p);
		}
		// Must come before saveColour, which writes whatever mColour holds.
		mColour = colour;
	    saveColour();
	    p.closeInventory();
	    if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
	        p.sendMessage(String.format("§7● %sGM §8» §7Colour changed to %s" + message + "§7.", mColour, mColour));
	    }else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
	        p.sendMessage(String.format("§7● %sGM §8» §7Farbe zu %s" + message + " §7geändert.", mColour, mColour));
		}
	}

	/**
	 * Opens the colour menu only for holders of "gm.colour"; everyone else gets the permission
	 * notice.
	 */
	public void openColourGUIPerms(Player p) {
		if(p.hasPermission("gm.colour")) {
			if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
				openColourGUIen(p);
			}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
				openColourGUIde(p);
			}
		}else {
			showPermErrorMessage(p);
		}
	}

	/**
	 * Handles the bare command: with no arguments it opens the game-mode menu when the config flag
	 * "enableGUI" is true and otherwise prints usage; with arguments it does nothing.
	 */
	public void readConfigGM(Player p, String[] args) {
		if(args.length == 0) {
			Main.plugin.getConfig().getList("enableGUI");
			if(Main.plugin.getConfig().getBoolean("enableGUI")) {
				if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
					openGUIGameModeEN(p);
				}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
					openGUIGameModeDE(p);
				}
			}else {
				showUsageMessage(p);
			}
		}
	}

	/**
	 * Requires "gm.reload"; the config is reloaded before the language is read, so the
	 * confirmation already uses a language just changed in the file.
	 */
	public void reloadPlugin(Player p) {
		if(p.hasPermission("gm.reload")) {
			Main.plugin.reloadConfig();
			if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
				p.sendMessage(String.format("§7● %sGM §8» §7The %sconfig §7was %sreloaded§7.", mColour, mColour, mColour));
			}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
				p.sendMessage(String.format("§7● %sGM §8» §7Die %sConfig §7wurde %sneugeladen§7.", mColour, mColour, mColour));
			}
		}else {
			showPermErrorMessage(p);
		}
	}

	/**
	 * Changes the sender's own mode only when they hold the given permission; gameModeName is
	 * added to the format string and appears in the current colour.
	 */
	public void playerSetGamemode(Player p, String permission, GameMode gameMode, String gameModeName) {
		if(p.hasPermission(permission)) {
			p.setGameMode(gameMode);
			if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
				p.sendMessage(String.format("§7● %sGM §8» §7Your gamemode was set to %s" + gameModeName + "§7.", mColour, mColour));
			}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
				p.sendMessage(String.format("§7● %sGM §8» §7Dein Spielmodus wurde zu %s" + gameModeName + " §7geändert.", mColour, mColour));
			}
		}else {
			showPermErrorMessage(p);
		}
	}

	/**
	 * Checks the sender's permission but changes and notifies only the target, so the sender gets
	 * no confirmation unless they are the target.
	 */
	public void targetSetGamemodePerms(Player p, Player t, String permission, GameMode gameMode, String gameModeName) {
		if(p.hasPermission(permission)) {
			t.setGameMode(gameMode);
			if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
				t.sendMessage(String.format("§7● %sGM §8» §7Your gamemode was set to %s" + gameModeName + "§7.", mColour, mColour));
			}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
				t.sendMessage(String.format("§7● %sGM §8» §7Dein Spielmodus wurde zu %s" + gameModeName + " §7geändert.", mColour, mColour));
			}
		}else {
			showPermErrorMessage(p);
		}
	}

	/**
	 * t is null when Bukkit.getPlayer found no online match for the name; then the not-found error
	 * is sent, otherwise the "gm.setothers" check applies.
	 */
	public void targetSetGamemode(Player p, Player t, GameMode gameMode, String gameModeName) {
		if(t != null) {
			targetSetGamemodePerms(p, t, "gm.setothers", gameMode, gameModeName);
		}else {
			if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
				p.sendMessage("§7● §cGM §8» §7Error§8: §cPlayer not found!");
			}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
				p.sendMessage("§7● §cGM §8» §7Fehler§8: §cSpieler nicht gefunden!");
			}
		}
	}

	public void showUsageMessage(Player p) {
		if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
			p.sendMessage("§7● §cGM §8» §7Usage§8: §c/gm <0,1,2,3> [Player]");
		}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
			p.sendMessage("§7● §cGM §8» §7Benutze§8: §c/gm <0,1,2,3> [Spieler]");
		}
	}

	/**
	 * Dispatches on argument count: none changes the sender, one names a target player, more
	 * prints usage; the three checks exclude each other, so one branch runs per call.
	 */
	public void setGMOneCommand(Player p, String[] args, String permission, GameMode gameMode, String gameModeName) {
		if(args.length == 0) {
			playerSetGamemode(p, permission, gameMode, gameModeName);
		}
		if(args.length == 1) {
			Player t = Bukkit.getPlayer(args[0]);
			targetSetGamemode(p, t, gameMode, gameModeName);
		}
		if(args.length > 1) {
			if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
				p.sendMessage("§7● §cGM §8» §7Usage§8: §c/gmc [Player]");
			}else if(Main.plugin.getConfig().getString("language").equalsIgnoreCase("de")) {
				p.sendMessage("§7● §cGM §8» §7Benutze§8: §c/gmc [Spieler]");
			}
		}
	}

    /**
     * Rewrites the colour file, keeping the lines before the first one that starts with
     * "MessageColour", dropping that line and all after it, then appending the current key line.
     * For example, "# note", "MessageColour:7", "x" with mColour RED becomes "# note",
     * "MessageColour:c". If the file is missing, it is created with only the key line.
     */
    public void saveColour() {
        BufferedReader br = null;
        BufferedWriter bw = null;

        try {
            ArrayList<String> lines = new ArrayList<String>();

            if(mColourFile.exists()) {
                InputStream fis = new FileInputStream(mColourFile);
                InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8"));
                br = new BufferedReader(isr);

                String line;
                while((line = br.readLine()) != null) {
                    if(line.startsWith(COLOUR_KEY)) {
                        break;
                    }
                    lines.add(line);
                }
            }

            // Opening this stream truncates the file, so every line to keep must already be held
            // in lines.
            OutputStream fos = new FileOutputStream(mColourFile);
            OutputStreamWriter osw = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
            bw = new BufferedWriter(osw);

            for(String line : lines) {
                bw.write(line);
                bw.newLine();
            }

            bw.write(COLOUR_KEY);
            bw.write(KEY_VALUE_SEP);
            // getChar gives the colour's one-character code, such as '7' for GRAY, which
            // readColour maps back with ChatColor.getByChar.
            bw.write(mColour.getChar());
            bw.newLine();
        }catch(IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(br != null) {
                    br.close();
                }
                if(bw != null) {
                    bw.close();
                }
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads mColour from the first line, not blank and not starting with "#", whose text before
     * the first ":" is exactly "MessageColour", using the first character of the text after it;
     * "MessageColour:a" gives GREEN. If the file or the key is absent, mColour keeps its current
     * value.
     */
    public void readColour() {
        BufferedReader br = null;

        try {
            if(mColourFile.exists()) {
                InputStream fis = new FileInputStream(mColourFile);
                InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8"));
                br = new BufferedReader(isr);

                String line;
                while((line = br.readLine()) != null) {
                    // Blank and comment lines are skipped before splitting so they are never
                    // compared with the key.
                    if(line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }

                    String[] keyValues = line.split(KEY_VALUE_SEP);
                    if(keyValues[0].equals(COLOUR_KEY)) {
                        mColour = ChatColor.getByChar(keyValues[1].charAt(0));
                        break;
                    }
                }
            }
        }catch(IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(br != null) {
                    br.close();
                }
            }catch(IOException e) {
                e.printStackTrace();
            }
        }

        RandomAccessFile raf = null;

        try {
            raf = new RandomAccessFile(mColourFile, "r");
            String line;
            while((line = raf.readLine()) != null) {
                if(line.isEmpty() || !line.startsWith("#"))
                    continue;
            }
        } catch(IOException e) {
            e.printStackTrace();
        } finally { 
            try {
                if(raf != null) {
                    raf.close();
                }
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }
}
