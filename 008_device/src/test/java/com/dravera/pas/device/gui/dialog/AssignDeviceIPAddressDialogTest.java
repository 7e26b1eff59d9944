/*
 * Starts a separate JVM that runs the probe against a real display, reads back the lines it prints
 * and checks the dialog's reactions in order. When DISPLAY is unset, the test first starts a
 * virtual X server and always stops it at the end.
 */
package com.dravera.pas.device.gui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The Assign IP Address dialog of a controller (the device's context menu in the project view):
 * a malformed new address (an octet of 300) is refused by the dialog's own check, which names the
 * fault and disables OK; a well formed one lets OK be pressed again. The dialog is a screen: it
 * runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that the test starts).
 */
public class AssignDeviceIPAddressDialogTest {

	/**
	 * This must match the prefix the probe prints; only lines carrying it are checked, and all
	 * other lines are just echoed.
	 */
	private static final String PREFIX = "[assign ip] ";

	@Test
	public void aMalformedAddressIsRefused() throws Exception {
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// With -displayfd 1, Xvfb picks a free display number and writes it to its standard
			// output, which is read below as the first line.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// The child uses the same Java and class path as the test; merging its error stream
			// into its output lets one loop drain both, so the child cannot block on a full pipe.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), AssignIPAddressProbe.class.getName()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			Process probe = pb.start();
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
		// The collected lines serve as the failure message, so a count mismatch shows what the
		// probe actually said.
		assertEquals(String.valueOf(out), 5, out.size());
		assertEquals("current address: 192.168.0.10", out.get(0));
		assertEquals("error after 192.168.0.300: invalid address", out.get(1));
		assertEquals("ok enabled after 192.168.0.300: false", out.get(2));
		assertEquals("error after 192.168.0.30: null", out.get(3));
		assertEquals("ok enabled after 192.168.0.30: true", out.get(4));
	}
}
