/*
 * Runs TypeEditorProbe through DisplayProbe in a child process and checks the "[type] " lines it
 * printed, by position for the fixed steps and by search for the marker.
 */
package com.dravera.pas.iec1131.gui.editor.type.rcp;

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
 * Opening a data type: a new STRUCT data type opened with the input the project
 * view's open gives, through the TypeEditor's document and logic path; a member added, saved as
 * the editor's doSave does and read back; the Format command indents it; a member without its
 * colon is marked on the section file (the Problems view) and in the editor's annotation model.
 * The editor needs a display, so the probe runs in a JVM of its own on DISPLAY, else on an Xvfb
 * the test starts.
 */
public class TypeEditorTest {

	private static final String PREFIX = "[type] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void structTypeIsOpenedAMemberAddedSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		// At least seven lines are expected: opened, errors, stored, formatted, one or more
		// markers, the error line and the annotations line.
		assertTrue(String.valueOf(out), out.size() >= 7);
		assertEquals("opened: true true true", out.get(0));
		assertEquals("errors after the member: 0", out.get(1));
		// The new Speed member sits after the StructElement member the new type already had and
		// just before END_STRUCT, each member indented by three tabs.
		assertEquals("stored: TYPE|\tDDT_1:|\t\tSTRUCT|\t\t\tStructElement:BOOL;|\t\t\tSpeed:INT;|\t\tEND_STRUCT;|END_TYPE", out.get(2));
		// the Format command: four spaces a level (type, struct, members), the lines kept
		assertEquals("formatted: TYPE|    DDT_1:|        STRUCT|            StructElement:BOOL;|            Speed:INT;|        END_STRUCT;|END_TYPE",
				out.get(3));
		// the member without its colon on the sixth line: an error marker of the line
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("marker: line 6 severity 2 ")));
		assertEquals("annotations in the editor: true 1", out.get(out.size() - 1));
	}

	private List<String> runProbe() throws Exception {
		String projects = folder.newFolder("projects").getPath();
		// The child process gets ALLUSERSPROFILE pointed at a temporary folder and the project
		// folder as its only argument.
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		return DisplayProbe.run(TypeEditorProbe.class, PREFIX, 180_000, env, projects);
	}
}
