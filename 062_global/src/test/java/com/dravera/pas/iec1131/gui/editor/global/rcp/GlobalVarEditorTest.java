/*
 * Starts GlobalVarEditorProbe through DisplayProbe and checks the lines it prints. The first three
 * are checked by position and the annotation count as the last line. The error marker may be
 * anywhere in between, since the probe prints one line per marker.
 */
package com.dravera.pas.iec1131.gui.editor.global.rcp;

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
 * Opening the global variables: the project's global variables opened with the input
 * the project view's open gives, through the GlobalVarEditor's document and logic path; a
 * declaration added, saved as the editor's doSave does and read back; a declaration without its
 * colon is marked on the section file (the Problems view) and in the editor's annotation model.
 * The editor needs a display, so the probe runs in a JVM of its own on DISPLAY, else on an Xvfb
 * the test starts.
 */
public class GlobalVarEditorTest {

	/**
	 * Must equal the prefix the probe's print puts on every line.
	 */
	private static final String PREFIX = "[gv] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void globalVariablesAreOpenedDeclaredSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		// At least five lines are needed: opened, errors, stored, one marker and annotations. The
		// whole list becomes the failure message, and severity 2 is IMarker.SEVERITY_ERROR.
		assertTrue(String.valueOf(out), out.size() >= 5);
		assertEquals("opened: true true true", out.get(0));
		assertEquals("errors after the declaration: 0", out.get(1));
		assertEquals("stored: VAR_GLOBAL|\tstopButton : BOOL;|END_VAR|", out.get(2));
		// the declaration without its colon on the third line: an error marker of the line
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("marker: line 3 severity 2 ")));
		// The annotation line comes last because the probe prints it after all marker lines.
		assertEquals("annotations in the editor: true 1", out.get(out.size() - 1));
	}

	private List<String> runProbe() throws Exception {
		String projects = folder.newFolder("projects").getPath();
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		// The temporary projects folder becomes the probe's args[0], and ALLUSERSPROFILE names a
		// fresh temporary folder for the probe's environment.
		return DisplayProbe.run(GlobalVarEditorProbe.class, PREFIX, 180_000, env, projects);
	}
}
