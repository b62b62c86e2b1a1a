/*
 * Drives the Gamemode plug-in end to end through the stub Server, which loads it from plugin.yml
 * into a temporary plugins folder and prints everything a player is sent or shown. start() builds
 * a server over that folder, type() feeds it action lines and returns the printed text, and
 * plain() strips colour codes from that text. Each test must call start() before typing. Calling
 * start() again after editing a file under plugins/Gamemode enables the plug-in anew, which
 * re-reads the file, but players and their operator flags are lost.
 */
package me.melbeRo.Gamemode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as a player types and clicks. */
class GamemodeTest {

    /**
     * JUnit gives each test a fresh, empty folder, so every test's first start() finds no config
     * and writes the default one.
     */
    @TempDir
    File plugins;

    /**
     * Kept across restarts, so a second start() prints into the same buffer; autoflush on the
     * PrintStream makes output visible at once.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    private void start() throws Exception {
        server = new Server(plugins, new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    /** Types the lines; gives back what the server printed for them. */
    private String type(String... lines) throws Exception {
        // Drops earlier output, including the enable line, so only this call's lines are returned.
        printed.reset();
        for (String line : lines) {
            server.run(line);
        }
        // Decoded as UTF-8 to match the PrintStream, since texts such as "●" and "ä" are not
        // ASCII.
        return printed.toString(StandardCharsets.UTF_8);
    }

    private String plain(String... lines) throws Exception {
        // Removes § colour codes; the colour tests call type() instead to see them.
        return ChatColor.stripColor(type(lines));
    }

    private Path file(String name) {
        return new File(plugins, "Gamemode/" + name).toPath();
    }

    @Test
    void firstStartWritesTheDefaultConfigAndPrintsNoError() throws Exception {
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // Catches anything printed to the error stream while the plug-in enables; the finally
        // restores it even if start() throws.
        System.setErr(new PrintStream(errors));
        try {
            start();
        } finally {
            System.setErr(systemErr);
        }
        assertEquals("", errors.toString());
        assertEquals("language: en\nenableGUI: true\n", Files.readString(file("config.yml")));
    }

    @Test
    void gmAloneOpensTheGameModeMenuUnlessTheGuiIsOff() throws Exception {
        start();
        String menu = plain("steve /gm");
        assertTrue(menu.contains("[steve] menu \"Choose a gamemode\""));
        assertTrue(menu.contains("10: 1 ENCHANTED_BOOK:0 \"Survival\""));
        assertTrue(menu.contains("12: 1 BOOK:0 \"Creative\""));

        Files.writeString(file("config.yml"), "language: en\nenableGUI: false\n");
        start();
        assertEquals("[steve] ● GM » Usage: /gm <0,1,2,3> [Player]\n", plain("steve /gm"));
    }

    @Test
    void gmModeSetsTheOwnModeOnlyWithThePermission() throws Exception {
        start();
        assertEquals("[alex] ● GM » You don't have enough Permssions for that!\n", plain("alex /gm 1"));
        // The stub's hasPermission answers with the op flag, so "op steve" is what lets the word
        // "creative" act like mode 1.
        assertEquals("steve is an operator now\n[steve] game mode: CREATIVE\n[steve] ● GM » Your gamemode was set to Creative.\n",
                plain("op steve", "steve /gm creative"));
    }

    @Test
    void gmModePlayerSetsAnotherOnlinePlayersMode() throws Exception {
        start();
        // Typing any line is what puts alex online; his own /gm 0 is refused as he is no operator,
        // and its output is discarded.
        type("op steve", "alex /gm 0");
        assertEquals("[alex] game mode: ADVENTURE\n[alex] ● GM » Your gamemode was set to Adventure.\n", plain("steve /gm 2 alex"));
        // bob has typed nothing, so getPlayer finds no such player.
        assertEquals("[steve] ● GM » Error: Player not found!\n", plain("steve /gm 2 bob"));
        assertEquals("[steve] ● GM » Usage: /gm <0,1,2,3> [Player]\n", plain("steve /gm fly alex"));
    }

    @Test
    void shortCommandsSetTheOwnOrAnotherPlayersMode() throws Exception {
        start();
        type("op steve", "alex /gm 0");
        assertTrue(plain("steve /gmsp").contains("[steve] game mode: SPECTATOR"));
        assertTrue(plain("steve /gma alex").contains("[alex] game mode: ADVENTURE"));
        assertTrue(plain("steve /gms alex").contains("[alex] game mode: SURVIVAL"));
        // Two names after the command are turned away with this usage text.
        assertEquals("[steve] ● GM » Usage: /gmc [Player]\n", plain("steve /gms alex bob"));
    }

    @Test
    void clickOnABookSetsThatModeAndReopensTheMenu() throws Exception {
        start();
        type("op steve", "steve /gm");
        String clicked = plain("steve click 12");
        assertTrue(clicked.contains("[steve] game mode: CREATIVE"));
        // The mode in force shows as an enchanted book: Survival, the default, was at slot 10
        // before; after the click Creative at slot 12 is.
        assertTrue(clicked.contains("12: 1 ENCHANTED_BOOK:0 \"Creative\""));
    }

    @Test
    void colourMenuSetsSavesAndRereadsTheMessageColour() throws Exception {
        start();
        type("op steve");
        String menu = plain("steve /gm colour");
        assertTrue(menu.contains("[steve] menu \"Choose a colour\""));
        // Splitting on " WOOL:" gives one more piece than there are matches, so 15 pieces means 14
        // wool items.
        assertEquals(14, menu.split(" WOOL:").length - 1);
        assertTrue(type("steve click 10").contains("[steve] §7● §cGM §8» §7Colour changed to §cRed§7."));
        assertEquals("MessageColour:c\n", Files.readString(file("MessageColour.yml")));
        // Later messages keep the red code chosen at slot 10.
        assertTrue(type("steve /gm 0").contains("§7● §cGM"));

        Files.writeString(file("MessageColour.yml"), "MessageColour:b\n");
        start();
        // The restarted server has new players, so steve is made operator again before the colour
        // read from the file can show.
        assertTrue(type("op steve", "steve /gm 0").contains("§7● §bGM"));
    }

    @Test
    void languageMenuSwitchesToGermanTextsAndMenus() throws Exception {
        start();
        type("op steve");
        String menu = plain("steve /gm language");
        assertTrue(menu.contains("[steve] menu \"Choose a language\""));
        assertTrue(menu.contains("14: 1 EMPTY_MAP:0 \"Deutsch\""));
        assertTrue(plain("steve click 14").contains("[steve] menu \"Wähle eine Sprache\""));
        assertTrue(Files.readString(file("config.yml")).contains("language: de"));

        assertTrue(plain("steve /gm 1").contains("Dein Spielmodus wurde zu Kreativ geändert."));
        assertTrue(plain("alex /gm").contains("[alex] menu \"Wähle einen Spielmodus\""));
        // A non-operator may open the menu but a click on a mode is refused, closes the menu and
        // is cancelled.
        assertEquals("[alex] ● GM » Du hast keine Rechte dafür!\n[alex] menu closed\n[alex] click on slot 12 cancelled\n",
                plain("alex click 12"));
    }

    @Test
    void infoMenuShowsAuthorAndVersionAndCancelsClicks() throws Exception {
        start();
        String menu = plain("steve /gm info");
        assertTrue(menu.contains("[steve] menu \"Plugin Information\""));
        assertTrue(menu.contains("12: 1 SKULL_ITEM:3 \"Plugin Author\""));
        assertTrue(menu.contains("14: 1 DIODE:0 \"Current Version\" [» 1.0]"));
        assertEquals("[steve] click on slot 12 cancelled\n", plain("steve click 12"));
    }

    @Test
    void reloadReadsTheConfigFromDisk() throws Exception {
        start();
        type("op steve");
        Files.writeString(file("config.yml"), "language: de\nenableGUI: true\n");
        // The German reply proves /gm rl read the edited file rather than the copy held since
        // start.
        assertEquals("[steve] ● GM » Die Config wurde neugeladen.\n", plain("steve /gm rl"));
    }

    @Test
    void tabCompletesTheFirstWordFromTheOptions() throws Exception {
        start();
        assertEquals("[steve] tab: [creative, colour]\n", plain("steve tab /gm c"));
        // The trailing space leaves an empty last word, since split keeps it with limit -1, and
        // the empty prefix matches every option.
        assertEquals("[steve] tab: [creative, survival, adventure, spectator, colour, info, language, reload]\n", plain("steve tab /gm "));
    }

    @Test
    void consoleUnknownWordsGlassAndEmptySlotsAreTurnedAway() throws Exception {
        start();
        assertEquals("[console] ● GM » You have to be a player to use this command!\n", plain("console /gm 1"));
        assertEquals("[steve] ● GM » Usage: /gm <0,1,2,3> [Player]\n", plain("steve /gm fly"));
        type("op steve", "steve /gm");
        // Slots 0 and 13 carry no mode; both clicks are cancelled and set no game mode.
        String clicks = plain("steve click 0", "steve click 13");
        assertEquals("[steve] click on slot 0 cancelled\n[steve] click on slot 13 cancelled\n", clicks);
        assertFalse(clicks.contains("game mode"));
    }
}
