/*
 * Runs the plugin through the Server stub's console loop: each test scripts standard input,
 * captures standard output as UTF-8 and compares the chat lines, with & standing for the section
 * sign. The tests share the config file on disk and the plugin's static toggle, so each test
 * resets them.
 */
package lt.BRALENO.KillerMessage;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest
{
	private static final Path CONFIG = Paths.get("plugins/KillerMessage/config.yml");

	private static String run(String lines) throws Exception
	{
		// The toggle is static, so players disabled in an earlier run would otherwise carry over
		// into this one.
		Main.toggle.clear();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		// Returns once the scripted input runs out.
		Server.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception
	{
		Files.deleteIfExists(CONFIG);
		run("");
		assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(CONFIG));
	}

	@Test
	public void killMessagesFollowTheToggle() throws Exception
	{
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, "MessageToKiller: '&7Got &c%victim%'".getBytes());
		// While Ann is disabled she gets neither the killer nor the victim line, but Bob still
		// gets his; "Bob dies" has no killer and prints nothing.
		assertEquals(("[Ann] &7Kill messages: &cDisabled.\n[Bob] &7Got &cAnn\n[Bob] &7You have been killed by &cAnn\n"
				+ "[Ann] &7Kill messages: &aEnabled.\n[Bob] &7You have been killed by &cAnn\n[Ann] &7Got &cBob\n").replace('&', '\u00a7'),
				run("Bob dies\nop Ann\nAnn /km toggle\nBob kills Ann\nAnn kills Bob\nAnn /km toggle\nAnn kills Bob\n"));
		Files.delete(CONFIG);
	}

	@Test
	public void kmRefusesWithTheUsageLine() throws Exception
	{
		final String usage = "[Ann] Usage: /km toggle\n[Ann] /km toggle\n";
		assertEquals((usage + usage + "[console] &4You have to be ingame to use this command!\n[console] /km toggle\n"
				+ "[Bob] &4You don't have permission to use this command!\n[Bob] /km toggle\n").replace('&', '\u00a7'),
				run("op Ann\nAnn /km\nAnn /km off\nconsole /km toggle\nBob /km toggle\n"));
	}
}
