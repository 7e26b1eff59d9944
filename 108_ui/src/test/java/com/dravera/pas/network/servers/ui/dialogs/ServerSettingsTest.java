/*
 * Checks that the SNTP and OPC dialogs store what the user chooses on the project's devices. It
 * sets up a temporary install area holding the controller description. It then runs
 * ServerSettingsProbe in a separate JVM on the same class path, against either the existing
 * display or one from an Xvfb it starts. It compares the probe's eight prefixed output lines with
 * the expected settings. The GUI runs in its own process, so a crash or System.exit there cannot
 * end the test JVM.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SNTP and OPC server dialogs of a project with two controllers store what the user chose on
 * the devices (see {@link ServerSettingsProbe}, which runs in a JVM of its own on a display: the
 * one of DISPLAY, else an Xvfb that the test starts).
 */
public class ServerSettingsTest {

	private static final String PREFIX = "[servers] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theServerDialogsStoreTheirSettingsOnTheDevices() throws Exception {
		// the program reads the device descriptions from PASConfig/devices of its install area
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());

		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// With -displayfd 1, Xvfb writes its display number to standard output, and the first
			// line read gives that number. Its error output is discarded so that nothing blocks on
			// a full pipe.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// The child uses this JVM's java binary and class path, so it sees the same classes
			// and workspace bundles. Error output is merged into standard output so that stack
			// traces appear in the echoed log.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), ServerSettingsProbe.class.getName(), install.getPath(),
					folder.newFolder("projects").getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			Process probe = pb.start();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				// Every line is echoed for diagnosis, and only lines with the prefix are kept,
				// with the prefix removed.
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			// The output is read to its end before waiting. The 120-second limit therefore covers
			// only the process exiting after it has closed its output.
			assertTrue("the probe did not end", probe.waitFor(120, TimeUnit.SECONDS));
		} finally {
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		// The failure message shows all the collected lines. A "failed:" line or a missing step
		// then explains a wrong count.
		assertEquals(String.valueOf(out), 8, out.size());
		assertEquals("sntp: true false 192.168.0.11", out.get(0));
		assertEquals("PLC_1 sntp server 0 client 1 of 192.168.0.11:123", out.get(1));
		assertEquals("PLC_2 sntp server 1 client 0 of 192.168.0.11:123", out.get(2));
		assertEquals("the dialog accepts the choice", "opc message: ", out.get(3));
		assertEquals("the chosen controller's section is laid out whole", "index based and OK shown: true", out.get(4));
		// The device stores the port for the OPC UA choice, and PLC_2, which was not chosen, keeps
		// no OPC server and port 0.
		assertEquals("PLC_1 opc UA port 4853", out.get(5));
		assertEquals("PLC_2 opc NONE port 0", out.get(6));
		assertEquals("the stored external server is kept", "sntp again: true 192.168.0.99", out.get(7));
	}
}
