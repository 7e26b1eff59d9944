/*
 * Runs the wiring probe in a separate JVM on a display and checks its prefixed output line by
 * line, in the order the probe prints it. The probe gets a fresh install area holding one device
 * description, the launcher's system property, its own data folder, and temporary folders for
 * projects and backups.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.testsupport.DisplayProbe;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wiring test configuration of a controller, as the "Create wiring test configuration" menu
 * makes it for a selected device: the I/O points of the device's hardware configuration become a
 * program page named after the device, stored in a file of its own, with an input variable per
 * input point and an output variable per output point (named after slot and clamp), each mapped to
 * its point; the program is deployed to the device and the device's watch list is made with the page's variables. In the
 * page's diagram an output variable is placed and wired to the input variable: the diagram shows
 * the wire (from the input interface to the output interface, as the editor draws it). The page
 * is backed up, deleted and restored with the block and its wire. The watch list takes the
 * device's image, so the probe runs on a display ({@link WiringConfigurationProbe}).
 */
public class WiringConfigurationTest {

	/**
	 * Must match the prefix the probe prints, or no line would be picked out.
	 */
	private static final String PREFIX = "[wiring] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aWiringConfigurationIsMadeWiredBackedUpAndRestored() throws Exception {
		List<String> out = runProbe();
		String all = String.valueOf(out);
		// At least 13 lines must exist before the lines are read by index. Every assertion passes
		// the whole output as its message, so a failure also shows any "failed:" line the probe
		// printed.
		assertTrue(all, out.size() >= 13);
		assertEquals(all, "watch lists before: 0", out.get(0));
		assertEquals(all, "result: 0 PNOZ_1", out.get(1));
		// The page's file name is not fixed; only its .semantic ending is checked, together with
		// the rule that no part of the line printed as null.
		assertTrue(all, out.get(2).startsWith("page: PNOZ_1 in ") && out.get(2).endsWith(".semantic") && !out.get(2).contains("null"));
		assertEquals(all, "variables: Slot1_I0 Slot2_O0", out.get(3));
		assertEquals(all, "mapped: true true, valid: true true", out.get(4));
		assertEquals(all, "deployments: 1", out.get(5));
		// One link per page variable, input first, each made of the device name and the variable
		// name.
		assertEquals(all, "watch list: PNOZ_1_WiringTest multi:-/PNOZ_1:PNOZ_1/Slot1_I0/Slot1_I0 multi:-/PNOZ_1:PNOZ_1/Slot2_O0/Slot2_O0", out.get(6));
		assertEquals(all, "wired: 0 Output", out.get(7));
		// The edge is printed from the output block to the input variable, the opposite of the
		// direction in which it was wired.
		assertEquals(all, "edge: Output > Slot1_I0", out.get(8));
		assertEquals(all, "backup: PNOZ_1_multi_backup.xml", out.get(9));
		// The restore's return value is expected to print as null.
		assertEquals(all, "restore: null", out.get(10));
		assertEquals(all, "restored: PNOZ_1 Output", out.get(11));
		// The wire survives the backup and restore, from the input variable to the placed block.
		assertEquals(all, "restored wire: Slot1_I0 > Output", out.get(12));
	}

	private List<String> runProbe() throws Exception {
		// the program reads the device descriptions from PASConfig/devices of its install area
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The description file is copied by a path relative to the working directory, so it is
		// found only when the test runs from the module's folder.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		List<String> options = Arrays.asList("-Dosgi.install.area=" + install.toURI(),
				// as the launcher sets it (the variable watch reads it)
				"-Declipse.commands=");
		// the folder of all users' data, where the program keeps its library, as the launcher sets it
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		// The probe runs on the current class path with a limit of 180_000 passed to DisplayProbe;
		// the projects and backup folders become the probe's args[0] and args[1].
		return DisplayProbe.run(System.getProperty("java.class.path"), options, WiringConfigurationProbe.class, PREFIX, 180_000,
				env, folder.newFolder("projects").getPath(), folder.newFolder("backup").getPath());
	}
}
