/*
 * Starts VariableWatchProbe in a separate JVM through DisplayProbe, with the test's class path,
 * the FakeDebugger argument, an install area holding the controller's device description and a
 * data folder. It then checks the five "[watch] " lines the probe prints: speed found, watched as
 * INT, still watching, and two different values.
 */
package com.dravera.pas.iec1131.debug.fakedebugger.impl;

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
 * A variable of a deployed ST program watched through the debug logic against the fake debugger
 * (the program started with the FakeDebugger argument): taken from the debug instance tree into a
 * watch list, the list watched as the watch view's start does; its value is read, and read again
 * after the fake debugger sent a new one. The debug instance tree carries the devices' icons, so
 * the probe runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that the test
 * starts).
 */
public class VariableWatchTest {

	private static final String PREFIX = "[watch] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aWatchedVariableIsReadChangedAndReadAgain() throws Exception {
		List<String> out = runProbe();
		// Five lines means the probe got two values before its deadline; if not, the whole output
		// is the message.
		assertEquals(String.valueOf(out), 5, out.size());
		assertEquals("in the debug instance tree: true", out.get(0));
		assertEquals("watched: speed INT", out.get(1));
		assertEquals("watching: true", out.get(2));
		// the fake debugger makes up INT values from 0 to 255
		assertTrue(out.get(3), out.get(3).matches("value: \\d{1,3}"));
		assertTrue(out.get(4), out.get(4).matches("value: \\d{1,3}"));
		// read again after the fake debugger sent a new value
		assertNotEquals(out.get(3), out.get(4));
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
		// DisplayProbe gets the prefix to filter on, a limit of 180000 ms, the environment, and
		// the projects folder as the probe's argument.
		return DisplayProbe.run(System.getProperty("java.class.path"), options, VariableWatchProbe.class, PREFIX, 180_000,
				env, projects);
	}

	/**
	 * Makes a fresh install area whose PASConfig/devices holds controller.ddf.xml, copied by a
	 * path relative to the working directory. The working directory therefore needs a product
	 * folder beside it.
	 */
	private File installArea() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		java.nio.file.Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		return install;
	}
}
