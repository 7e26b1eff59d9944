/*
 * Runs DiagnosticEditorProbe in a child JVM through DisplayProbe and compares its eight "[dg] "
 * lines in order. The child JVM gets an install area containing the product's controller device
 * description, a data folder and a projects folder.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.testsupport.DisplayProbe;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The diagnostic editor on a project's diagnostic: opened as the project view's double click opens
 * it, it shows the diagnostic in its tree, whose Enabled cell disables and enables it; a rename in
 * the tree's name cell refuses a name IEC 61131-3 does not allow and takes a valid one, which is in
 * the aspect's file after the editor's save. The editor is a screen, so the probe runs in a JVM of
 * its own on a display (the one of DISPLAY, else an Xvfb the test starts).
 */
public class DiagnosticEditorTest {

	private static final String PREFIX = "[dg] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theEditorShowsRenamesAndSavesTheDiagnostic() throws Exception {
		// The install area needs PASConfig/devices/controller.ddf.xml, copied from the product
		// tree by a path relative to the module's working directory.
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		// The arguments are: the current class path, the install area as a JVM option, the probe
		// class, the line prefix, a time limit, ALLUSERSPROFILE pointed to a temporary data
		// folder, and the projects folder, which becomes the probe's args[0].
		List<String> out = DisplayProbe.run(System.getProperty("java.class.path"),
				Arrays.asList("-Dosgi.install.area=" + install.toURI()), DiagnosticEditorProbe.class, PREFIX, 180_000,
				Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath()),
				folder.newFolder("projects").getPath());
		// The message lists every line received. A "failed:" line or a missing step changes the
		// count.
		assertEquals(String.valueOf(out), 8, out.size());
		assertEquals("opener: true", out.get(0));
		assertEquals("editor: Diagnostics - Press_Line", out.get(1));
		// name, diagnostic ID, priority and scope (their slots are unnamed in a new project), text, enabled (an image)
		assertEquals("row: Door_Open | C-1-1 |  |  | Door open |  selected true", out.get(2));
		assertEquals("toggled: false true", out.get(3));
		// The refused character is the space, hence the two spaces after "character".
		assertEquals("refused: The character   is not allowed in a name. -> Door_Open", out.get(4));
		// the modifier saves a rename through the workbench's active part, which no workbench gives here
		assertEquals("after the rename: Workbench has not been created yet.", out.get(5));
		assertEquals("renamed: Door_Closed dirty false", out.get(6));
		assertEquals("saved: [Door_Closed] row Door_Closed", out.get(7));
	}
}
