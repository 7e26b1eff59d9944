/*
 * Runs StEditorProbe through DisplayProbe in a child process and checks the lines printed under
 * the "[st] " prefix, in the order the probe prints them.
 */
package com.dravera.pas.iec1131.gui.editor.st.rcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.StEditorProbe;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.testsupport.DisplayProbe;

/**
 * Opening an ST program: the code section of an ST program opened through the ST editor's document
 * and logic path, a line added, saved and read back; an undeclared variable in the text is marked
 * on the section file (the Problems view) and in the editor's annotation model. The editor needs
 * a display, so the probe runs in a JVM of its own on DISPLAY, else on an Xvfb the test starts.
 */
public class StructuredTextEditorTest {

	private static final String PREFIX = "[st] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stCodeIsOpenedEditedSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		// At least six lines are expected: opened, errors, stored, the Enter result, one or more
		// markers, and the annotations line.
		assertTrue(String.valueOf(out), out.size() >= 6);
		assertEquals("opened: true true", out.get(0));
		assertEquals("errors after the added line: 0", out.get(1));
		// The line added at offset 0 comes before the original body, with | standing for each
		// CRLF.
		assertEquals("stored: speed := speed * 2;|speed := speed + 1;|END_PROGRAM", out.get(2));
		// Enter after an IF line whose END_IF exists: its ELSIF is no opening, nothing is added
		assertEquals("enter after IF: IF speed > 1 THEN||ELSIF speed > 2 THEN|\tspeed := 0;|END_IF;", out.get(3));
		// the undeclared variable on the first line: an error marker of the line
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("marker: line 1 severity 2 ")));
		// The number of markers can vary, so the marker is found by search; severity 2 is
		// IMarker.SEVERITY_ERROR. The annotations line is always the probe's last.
		assertEquals("annotations in the editor: true 1", out.get(out.size() - 1));
	}

	private List<String> runProbe() throws Exception {
		String projects = folder.newFolder("projects").getPath();
		// ALLUSERSPROFILE of the child process points at a temporary folder, and the project
		// folder is passed as the probe's only argument.
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		return DisplayProbe.run(StEditorProbe.class, PREFIX, 180_000, env, projects);
	}
}
