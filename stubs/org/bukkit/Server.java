/*
 * Stand-in for a Minecraft server (none can be had here): the host part only. It reads plugin.yml,
 * creates and enables the plug-in, hands a player's typed commands to the executors and the tab
 * completer and their clicks to the listeners, and prints what a player is sent or shown.
 * One action a line:  <player> /<command> [words]   <player> click <slot>   <player> tab /<command> [words]
 *                     op <player>                    console /<command> [words]
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PrintStream out;
    private final CommandSender console;
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    /** Loads the plug-in that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
    public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        this.console = message -> out.println("[console] " + message);
        Bukkit.server = this;
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        description.getCommands().forEach((name, properties) -> commands.put(name, new Command(name)));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getName()), description);
        plugin.onEnable();
        out.println(description.getName() + " " + description.getVersion() + " enabled");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Carries out one typed line. */
    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", -1);
        if (words.length < 2) {
            return;
        }
        if (words[0].equals("op")) {
            join(words[1]).setOp(true);
            out.println(words[1] + " is an operator now");
            return;
        }
        CommandSender sender = words[0].equals("console") ? console : join(words[0]);
        if (words[1].equals("click") && sender instanceof Player player) {
            if (player.getOpenInventory() != null) {
                InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                out.println("[" + player.getName() + "] click on slot " + event.getSlot() + (event.isCancelled() ? " cancelled" : ""));
            }
            return;
        }
        int at = words[1].equals("tab") ? 2 : 1;
        Command command = words.length > at && words[at].startsWith("/") ? commands.get(words[at].substring(1).toLowerCase()) : null;
        if (command == null) {
            out.println("Unknown: " + line);
            return;
        }
        String label = words[at].substring(1);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        if (at == 2) {
            sender.sendMessage("tab: " + command.tabComplete(sender, label, args));
        } else {
            command.execute(sender, label, args);
        }
    }

    private Player join(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, out));
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
