/*
 * Checks the transfer dialog end to end by running TransferDialogProbe in a separate JVM on an X
 * display and reading its output. Only lines with the shared prefix count, and they must arrive in
 * a fixed order.
 */
package com.dravera.pas.motion.safetycard.common.gui.transfer;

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
 * The transfer dialog of the export and import handlers: OK runs the card's transfer; a transfer
 * that is refused (here an import without a file) is told to the user, marked failed, and the
 * dialog stays open. The dialog is a screen: it runs in a JVM of its own on a display (the one of
 * DISPLAY, else an Xvfb that the test starts).
 */
public class TransferDialogTest {

	private static final String PREFIX = "[transfer] ";

	@Test
	public void okRunsTheTransferAndAFailureKeepsTheDialogOpen() throws Exception {
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// With -displayfd 1, Xvfb picks a free display and writes its number to stdout, so the
			// first line prefixed with a colon names that display.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// The child uses the same java binary and class path. Stderr is merged into stdout so
			// one reader sees everything.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), TransferDialogProbe.class.getName())
					.redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			Process probe = pb.start();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				// Every line is echoed to the test log, and only prefixed lines are kept, without
				// the prefix. The loop ends when the probe closes its output.
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			// After its output has ended, the probe gets at most 60 seconds to exit.
			assertTrue("the probe did not end", probe.waitFor(60, TimeUnit.SECONDS));
		} finally {
			if (xvfb != null) {
				// The started Xvfb is stopped even when the probe fails or times out.
				xvfb.destroy();
			}
		}
		// Exactly three probe lines are expected: the error told to the user, the status FAILED,
		// and the dialog still open. The failure message shows the collected list.
		assertEquals(String.valueOf(out), 3, out.size());
		assertTrue(out.get(0), out.get(0).equals("told the user: ERROR No configuration file is given."));
		assertEquals("status: FAILED", out.get(1));
		assertEquals("still open: true", out.get(2));
	}
}
