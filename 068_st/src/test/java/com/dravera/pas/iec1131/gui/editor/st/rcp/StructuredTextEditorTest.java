package com.dravera.pas.iec1131.gui.editor.st.rcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.StEditorProbe;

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
 * Issue 15 job 1 for ST: the code section of an ST program opened through the ST editor's document
 * and logic path, a line added, saved and read back; an undeclared variable in the text is marked
 * on the section file (the Problems view) and in the editor's annotation model. The editor needs
 * a display, so the probe runs in a JVM of its own on DISPLAY, else on an Xvfb the test starts.
 */
public class StructuredTextEditorTest {

	private static final String PREFIX = "[st] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stCodeIsOpenedEditedSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		assertTrue(String.valueOf(out), out.size() >= 5);
		assertEquals("opened: true true", out.get(0));
		assertEquals("errors after the added line: 0", out.get(1));
		assertEquals("stored: speed := speed * 2;|speed := speed + 1;|END_PROGRAM", out.get(2));
		// the undeclared variable on the first line: an error marker of the line
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("marker: line 1 severity 2 ")));
		assertEquals("annotations in the editor: true 1", out.get(out.size() - 1));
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
					System.getProperty("java.class.path"), StEditorProbe.class.getName(),
					folder.newFolder("projects").getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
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
					System.out.println(line);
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
