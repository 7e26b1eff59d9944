package com.dravera.pas.iec1131.gui.editor.type.rcp;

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
 * Issue 15 job 1 for the data types: a new STRUCT data type opened with the input the project
 * view's open gives, through the TypeEditor's document and logic path; a member added, saved as
 * the editor's doSave does and read back; the Format command indents it; a member without its
 * colon is marked on the section file (the Problems view) and in the editor's annotation model.
 * The editor needs a display, so the probe runs in a JVM of its own on DISPLAY, else on an Xvfb
 * the test starts.
 */
public class TypeEditorTest {

	private static final String PREFIX = "[type] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void structTypeIsOpenedAMemberAddedSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		assertTrue(String.valueOf(out), out.size() >= 7);
		assertEquals("opened: true true true", out.get(0));
		assertEquals("errors after the member: 0", out.get(1));
		assertEquals("stored: TYPE|\tDDT_1:|\t\tSTRUCT|\t\t\tStructElement:BOOL;|\t\t\tSpeed:INT;|\t\tEND_STRUCT;|END_TYPE", out.get(2));
		// the Format command: four spaces a level (type, struct, members), the lines kept
		assertEquals("formatted: TYPE|    DDT_1:|        STRUCT|            StructElement:BOOL;|            Speed:INT;|        END_STRUCT;|END_TYPE",
				out.get(3));
		// the member without its colon on the sixth line: an error marker of the line
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("marker: line 6 severity 2 ")));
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
					System.getProperty("java.class.path"), TypeEditorProbe.class.getName(),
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
