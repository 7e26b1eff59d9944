package com.dravera.pas.iec1131.gui.editor.il.rcp;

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
 * Opening an IL program: the code section of an IL program opened through the IL editor's document
 * and logic path, lines added, saved and read back; an undeclared variable in the text is marked
 * on the section file (the Problems view) and in the editor's annotation model. The editor needs
 * a display, so the probe runs in a JVM of its own on DISPLAY, else on an Xvfb the test starts.
 */
public class IlTextEditorTest {

	private static final String PREFIX = "[il] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ilCodeIsOpenedEditedSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		// Five lines at least: opened, errors, stored, one marker and annotations. Severity 2 in
		// the marker check is IMarker.SEVERITY_ERROR.
		assertTrue(String.valueOf(out), out.size() >= 5);
		assertEquals("opened: true true", out.get(0));
		assertEquals("errors after the added line: 0", out.get(1));
		assertEquals("stored: LD 2|ST speed|LD speed|ADD 1|ST speed|END_PROGRAM", out.get(2));
		// the undeclared variable on the first line: an error marker of the line
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("marker: line 1 severity 2 ")));
		// The annotation line is printed after every marker line, so it must be last.
		assertEquals("annotations in the editor: true 1", out.get(out.size() - 1));
	}

	private List<String> runProbe() throws Exception {
		String projects = folder.newFolder("projects").getPath();
		// The projects folder reaches the probe as args[0], and ALLUSERSPROFILE points at a fresh
		// temporary folder in its environment.
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		return DisplayProbe.run(IlEditorProbe.class, PREFIX, 180_000, env, projects);
	}
}
