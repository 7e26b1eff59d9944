package com.dravera.pas.iec1131.logic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An ST program is created in a new project through the logic the new-POU dialog calls, its
 * declaration and body are stored, read back and parsed without errors, and a variable is renamed
 * through the rename refactoring: declaration and every use carry the new name, in the files and
 * in the parsed POU; the POU's CRC changes with the rename, not with a comment or the layout. The
 * rename reads the POU's documents on the UI thread, so the probe runs in a JVM of its own on a
 * display (the one of DISPLAY, else an Xvfb that the test starts).
 */
public class StProgramTest {

	private static final String PREFIX = "[pou] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stProgramIsCreatedStoredParsedAndAVariableRenamed() throws Exception {
		List<String> out = runProbe();
		assertEquals(String.valueOf(out), 9, out.size());
		assertEquals("created: Main PROGRAM ST", out.get(0));
		assertEquals("stored: true true", out.get(1));
		assertEquals("parsed: true errors 0", out.get(2));
		// the declaration and the three uses in the body
		assertEquals("references of speed: 4", out.get(3));
		assertEquals("conditions: true", out.get(4));
		assertEquals("renamed declaration: PROGRAM Main|VAR|\tvelocity : INT;|\tlimit : INT := 100;|END_VAR", out.get(5));
		assertEquals("renamed body: velocity := velocity + 1;|IF velocity > limit THEN|\tvelocity := 0;|END_IF;|END_PROGRAM",
				out.get(6));
		assertEquals("parsed after rename: errors 0, velocity declared true, speed declared false", out.get(7));
		assertEquals("crc: 32 hex digits, changed by the rename true, changed by comment and layout false", out.get(8));
	}

	private List<String> runProbe() throws Exception {
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), StProgramProbe.class.getName(),
					folder.newFolder("projects").getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			// the folder of all users' data, where the program keeps its library, as the launcher sets it
			pb.environment().put("ALLUSERSPROFILE", folder.newFolder("data").getPath());
			Process probe = pb.start();
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					probe.destroyForcibly();
				}
			}, 180_000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			assertTrue("the probe did not end", probe.waitFor(60, TimeUnit.SECONDS));
		} finally {
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		return out;
	}
}
