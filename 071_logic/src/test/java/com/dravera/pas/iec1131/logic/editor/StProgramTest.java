package com.dravera.pas.iec1131.logic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.testsupport.DisplayProbe;

/**
 * An ST program is created in a new project through the logic the new-POU dialog calls, its
 * declaration and body are stored, read back and parsed without errors, and a variable is renamed
 * through the rename refactoring: declaration and every use carry the new name, in the files and
 * in the parsed POU; the POU's CRC changes with the rename, not with a comment or the layout. A
 * FUNCTION renamed as a paste renames it carries the new name at each use, also twice on one line.
 * The rename reads the POU's documents on the UI thread, so the probe runs in a JVM of its own on
 * a display (the one of DISPLAY, else an Xvfb that the test starts).
 */
public class StProgramTest {

	private static final String PREFIX = "[pou] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stProgramIsCreatedStoredParsedAndAVariableRenamed() throws Exception {
		List<String> out = runProbe();
		assertEquals(String.valueOf(out), 10, out.size());
		assertEquals("created: Main PROGRAM ST", out.get(0));
		assertEquals("stored: true true", out.get(1));
		assertEquals("parsed: true errors 0", out.get(2));
		// the declaration and the three uses in the body
		assertEquals("references of speed: 4", out.get(3));
		assertEquals("conditions: true", out.get(4));
		// the declaration keeps its last line break, as it was stored
		assertEquals("renamed declaration: PROGRAM Main|VAR|\tvelocity : INT;|\tlimit : INT := 100;|END_VAR|", out.get(5));
		assertEquals("renamed body: velocity := velocity + 1;|IF velocity > limit THEN|\tvelocity := 0;|END_IF;|END_PROGRAM",
				out.get(6));
		assertEquals("parsed after rename: errors 0, velocity declared true, speed declared false", out.get(7));
		assertEquals("crc: 32 hex digits, changed by the rename true, changed by comment and layout false", out.get(8));
		assertEquals("renamed function: IF step > 0 THEN|\tInc_Copy := Inc_Copy + Inc_Copy;|END_IF;|END_FUNCTION", out.get(9));
	}

	private List<String> runProbe() throws Exception {
		String projects = folder.newFolder("projects").getPath();
		// the folder of all users' data, where the program keeps its library, as the launcher sets it
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		return DisplayProbe.run(StProgramProbe.class, PREFIX, 180_000, env, projects);
	}
}
