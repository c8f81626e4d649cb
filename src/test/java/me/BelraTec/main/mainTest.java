/*
 * Drives the plugin through the stub server's main: each run feeds lines on standard input, where
 * a "name@world" first word makes the line come from a player in that world, and returns what was
 * printed. config reads the config.yml left in the plugin's folder under the per-test temporary
 * directory.
 */
package me.BelraTec.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mainTest
{
	private static final String STARTED = "Plugin erfolgreich gestartet!\n";
	private static final String STOPPED = "Plugin erfolgreich gestoppt!\n";

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private String run(String lines) throws Exception
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(new String[] {server.getRoot().getPath()});
		// Drops the plugin's prefix so the expected strings hold only the message text.
		return printed.toString().replace("[AntiBreakZ]", "");
	}

	private String config() throws Exception
	{
		return new String(Files.readAllBytes(new File(server.getRoot(), "plugins/AntiBreakZ/config.yml").toPath()));
	}

	@Test
	public void startsAndStops() throws Exception
	{
		// Input ends at "stop", so the antibreak line after it never runs and the config stays
		// "{}".
		assertEquals(STARTED + STOPPED, run("stop\nantibreak @e world\n"));
		assertEquals("{}\n", config());
	}

	@Test
	public void playerCommandSetsOwnOrNamedWorld() throws Exception
	{
		assertEquals(STARTED + "Abbauen und plazieren gesperrt in world.\nAbbauen gesperrt in nether.\nUnbekannter Typ!\n" + STOPPED,
			run("Steve@world antibreakz:antibreak @e\nSteve@world antibreak @b nether\nSteve@world antibreak @z\n"));
		// @e stored 1 for the player's own world, @b stored 2 for the named nether, and @z stored
		// nothing.
		assertEquals("{world: 1, nether: 2}\n", config());
	}

	@Test
	public void consoleCommandNeedsWorld() throws Exception
	{
		assertEquals(STARTED + "Platzieren gesperrt in world.\nAbbauen und platzieren erlaubt in world.\nDas Attirbut \"Welt\" fehlt!\n" + STOPPED,
			run("antibreak @p world\nantibreak @x world\nantibreak @e\n"));
		assertEquals("{world: 0}\n", config());
	}

	@Test
	public void blocksAreCancelledWhereLocked() throws Exception
	{
		// The regex removes every line starting with a capital letter, leaving only the stub's
		// event results: a (@e) cancels both, b (@b) cancels only break, and c (@p) cancels only
		// place.
		assertEquals("place cancelled\nbreak cancelled\nplace done\nbreak cancelled\nplace cancelled\nbreak done\n",
			run("antibreak @e a\nantibreak @b b\nantibreak @p c\nSteve@a place\nSteve@a break\nSteve@b place\nSteve@b break\nSteve@c place\nSteve@c break\n").replaceAll("[A-Z].*\n", ""));
	}
}
