package steph;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest {

    Server server;
    Game game;

    @BeforeEach
    void load() throws Exception {
        // Each new Server sets Bukkit.server to itself, so this one replaces the previous test's
        // server.
        server = new Server();
        game = (Game) server.load(getClass().getClassLoader());
        run("join Alice", "join Bob", "op Alice");
    }

    void run(String... lines) throws Exception {
        for (String line : lines) {
            // Splits on single spaces, so "Alice /dstime 10" gives the words Alice, /dstime and
            // 10.
            server.console(line.split(" "));
        }
    }

    Player p(String name) {
        return server.getPlayer(name);
    }

    boolean sent(String name, String message) {
        return p(name).messages.contains(message);
    }

    @Test
    void enableAndDisable() throws Exception {
        List<String> logged = new ArrayList<>();
        // The filter returns the result of add, which is true, so records are still published
        // while their messages are collected.
        Logger.getLogger("Minecraft").setFilter(record -> logged.add(record.getMessage()));
        new Server().load(getClass().getClassLoader()).onDisable();
        assertEquals(List.of("[Game] has been enabled!", "[Game] has been disabled!"), logged);
    }

    @Test
    void joinLeaveList() throws Exception {
        // Alice's second join is refused and so is Bob's leave before he has joined. Bob's list
        // shows a header and then the names in join order, and after Alice leaves only Bob
        // remains.
        run("Alice /dsjoin", "Alice /dsjoin", "Bob /dsleave", "Bob /dsjoin", "Bob /dslist", "Alice /dsleave");
        assertTrue(sent("Alice", "You've already joined the lobby!"));
        assertTrue(sent("Bob", "You're not in a lobby!"));
        assertTrue(p("Bob").messages.containsAll(List.of("The current players joined:", "Alice", "Bob")));
        assertEquals("[Bob]", game.lobby.keySet().toString());
    }

    @Test
    void startNeedsPermissionSendsAwayThenSwapsOnTheTimer() throws Exception {
        p("Bob").inventory.items.add("sword");
        p("Bob").gameMode = GameMode.SPECTATOR;
        run("Alice /dsjoin", "Bob /dsjoin", "Bob /dsstart");
        assertTrue(sent("Bob", "\u00a74You do not have permission for this!"));
        assertFalse(game.gameOn);
        run("Alice /dsstart", "tick 101");
        Location a = p("Alice").location, b = p("Bob").location;
        assertEquals(100.0, b.y);
        assertTrue(p("Bob").inventory.items.isEmpty());
        assertEquals(PotionEffectType.DAMAGE_RESISTANCE, p("Bob").effects.get(0).type);
        assertEquals(GameMode.SURVIVAL, p("Bob").gameMode);
        run("tick 1");
        // assertSame holds because the stub's teleport keeps the very Location it is given, so the
        // two players trade objects.
        assertSame(b, p("Alice").location);
        assertSame(a, p("Bob").location);
        // Two "Swapping!" messages in all means exactly one more swap falls within these 6020
        // ticks.
        run("tick 6020");
        assertEquals(2, Collections.frequency(p("Bob").messages, "Swapping!"));
    }

    @Test
    void timeIsSetByAnOpOnly() throws Exception {
        run("Alice /dstime 10");
        assertEquals(10, game.swap.definedTime);
        run("Bob /dstime 10");
        assertEquals(300, game.swap.definedTime);
    }

    @Test
    void stopEndsTheGame() throws Exception {
        // Bob is not op, so his stop is refused and the game stays on.
        run("Alice /dsjoin", "Bob /dsjoin", "Alice /dsstart", "tick 102", "Bob /dsstop");
        assertTrue(game.gameOn);
        Location a = p("Alice").location;
        run("Alice /dsstop", "tick 7000");
        assertFalse(game.gameOn);
        assertTrue(game.lobby.isEmpty());
        // The same Location object after 7000 ticks shows that no swap teleported Alice once the
        // game had stopped.
        assertSame(a, p("Alice").location);
        assertTrue(sent("Bob", "\u00a7cThe game has stopped!"));
    }

    @Test
    void spectate() throws Exception {
        run("Alice /dsjoin", "Alice /dsspec Bob", "Bob /dsspec Carol");
        assertEquals(GameMode.SURVIVAL, p("Bob").gameMode);
        run("Bob /dsspec Alice");
        assertTrue(sent("Alice", "Please see the usages of this command!"));
        assertSame(p("Alice").location, p("Bob").location);
        assertEquals(GameMode.SPECTATOR, p("Bob").gameMode);
        // Bob shares Alice's Location object, so moving it moves Bob too; /dsspec with no target
        // must give him a location of his own.
        p("Alice").location.x = 5;
        run("Bob /dsspec");
        assertEquals("(0.0, 64.0, 0.0)", p("Bob").location.toString());
        assertEquals(GameMode.SURVIVAL, p("Bob").gameMode);
    }

    @Test
    void lastOneStandingWins() throws Exception {
        // Bob dies before the game starts, so all three stay in the lobby.
        run("join Carol", "Alice /dsjoin", "Bob /dsjoin", "Carol /dsjoin", "kill Bob");
        assertEquals(3, game.lobby.size());
        run("Alice /dsstart", "tick 102", "kill Bob");
        assertTrue(sent("Carol", "Bob has died!"));
        assertEquals("[Alice, Carol]", game.lobby.keySet().toString());
        // With Carol dead only Alice is left, so she wins, the game ends, the lobby empties and
        // Bob is back at (0, 64, 0).
        run("kill Carol");
        assertTrue(sent("Bob", "\u00a79Alice\u00a7f has won!"));
        assertFalse(game.gameOn);
        assertTrue(game.lobby.isEmpty());
        assertEquals("(0.0, 64.0, 0.0)", p("Bob").location.toString());
        // A game with a single player ends when that player dies.
        run("Alice /dsjoin", "Alice /dsstart", "tick 102", "kill Alice");
        assertFalse(game.gameOn);
    }
}
