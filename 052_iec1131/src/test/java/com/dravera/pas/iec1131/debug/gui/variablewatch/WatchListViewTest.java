/*
 * Runs WatchListViewProbe in its own JVM through DisplayProbe and checks the seven lines it
 * prints, in order. runProbe supplies the FakeDebugger command, an install area with the
 * controller's device description, and per-test folders for projects and ALLUSERSPROFILE under the
 * temporary folder. Unlike the powerflow test, it passes the class path on unchanged.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.testsupport.DisplayProbe;

/**
 * The watch list view on variables of a deployed ST program against the fake debugger (the
 * program started with the FakeDebugger argument): the view shows the list and its variable with
 * its type; after the view's Start its value column shows the values the fake debugger sends, a
 * new one when a new one comes (a BOOL as an LED without text), and the status line tells that
 * the list is watched; a Start while no list held a variable can be pressed again. The view is a
 * screen, so the probe runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb
 * that the test starts).
 */
public class WatchListViewTest {

	/**
	 * Must equal the prefix that WatchListViewProbe.print writes.
	 */
	private static final String PREFIX = "[vw] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theWatchListViewShowsTheWatchedValues() throws Exception {
		List<String> out = runProbe();
		// Checking the count first, with the whole output as the message, shows a "failed:" line
		// or a missing finding at once.
		assertEquals(String.valueOf(out), 7, out.size());
		assertEquals("list: Watch 1", out.get(0));
		assertEquals("variable: speed INT", out.get(1));
		// the fake debugger makes up INT values from 0 to 255, shown in decimal
		assertTrue(out.get(2), out.get(2).matches("value shown: \\d{1,3}"));
		assertTrue(out.get(3), out.get(3).matches("value shown: \\d{1,3}"));
		// The probe records only changes, so two unequal lines show that the column updated.
		assertNotEquals(out.get(2), out.get(3));
		// a BOOL shows its value as an LED only
		assertEquals("running shows: an LED, text ''", out.get(4));
		// The exact status text, taken from the first message in the watch lists' message log.
		assertEquals("status: Watching the list Watch 1.", out.get(5));
		// Start pressed earlier, while no list held a variable, can be pressed again
		assertEquals("start without variables, enabled again: true", out.get(6));
	}

	private List<String> runProbe() throws Exception {
		List<String> options = Arrays.asList(
				// the program's arguments, as the launcher passes them
				"-Declipse.commands=-FakeDebugger\n",
				// the program reads the device descriptions from PASConfig/devices of its install area
				"-Dosgi.install.area=" + installArea().toURI());
		String projects = folder.newFolder("projects").getPath();
		// the folder of all users' data, where the program keeps its library, as the launcher sets it
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		// The class path is the test's own, without the unsigned JFace copy that the powerflow
		// test makes.
		return DisplayProbe.run(System.getProperty("java.class.path"), options, WatchListViewProbe.class, PREFIX, 180_000,
				env, projects);
	}

	private File installArea() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// Relative to the working directory; a missing description makes Files.copy throw before
		// the probe runs.
		java.nio.file.Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		return install;
	}
}
