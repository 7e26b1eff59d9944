/*
 * Drives the interface controller of a new project through an add, a program rename and a delete.
 * After each step it checks the in-memory container, the interface file on disk, and the events
 * the platform receives. One listener records each event as the last part of its type plus its
 * variable count, so the final assertion checks both order and sizes. The platform is started once
 * for the class, and the project lives in a temporary folder.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PASconnect interface of a project as its editor's Add and Delete commands change it
 * (through the project's controller): added variables get ids of their own and are written to
 * the project's pasconnect_interface.xmi, follow a renamed program, and leave the file when they
 * are deleted; each change is announced to the platform.
 */
public class PasconnectInterfaceControllerTest {

	/**
	 * A class rule, so one temporary folder serves the whole class and is deleted after it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startThePlatform() throws Exception {
		// Starts the platform before any project is created.
		EquinoxWorkspace.start();
	}

	@Test
	public void variablesAreAddedRefactoredAndRemoved() throws Exception {
		// The project is created under the temporary folder and then made the active project.
		IPasProject project = PlatformLogicPlugin.getProjectManager().createProject(folder.newFolder("projects").getAbsolutePath(),
				"Line_3", true, "", "");
		PlatformLogicPlugin.getProjectManager().setProjectActive(project);
		List<String> events = new ArrayList<String>();
		IPasEventListener listener = new IPasEventListener() {
			@Override
			public void handleEvent(IPasEvent event) {
				// Keeps the text after the last dot of the event type plus the variable count: a
				// type ending in .added with two variables gives added 2. The cast relies on the
				// listener being registered only for the three interface types below.
				events.add(event.getType().substring(event.getType().lastIndexOf('.') + 1) + " "
						+ ((PasconnectInterfaceEvent) event).getVariables().size());
			}
		};
		// Only these three types reach the listener, so no other event is recorded.
		String[] types = { "com.dravera.pas.network.pasconnectinterface.event.var.added",
				"com.dravera.pas.network.pasconnectinterface.event.var.refactored",
				"com.dravera.pas.network.pasconnectinterface.event.var.removed" };
		PasNotifier.getInstance().addListener(listener, types);

		// The interface file must already exist before any variable is added.
		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(project);
		File file = controller.getPasconnectInterfaceFile().getLocation().toFile();
		assertTrue("a new project gets an empty interface file", file.isFile());

		// OK of the Add dialog
		PasconnectInterfaceVar start = controller.createPasconnectInterfaceVar("IEC1131:Main/Start:BOOL");
		PasconnectInterfaceVar speed = controller.createPasconnectInterfaceVar("IEC1131:Main/Speed:INT");
		// Both variables are added in one call, which the event list later shows as a single added
		// 2.
		controller.addVariables(Arrays.asList(start, speed));
		assertEquals(2, controller.getPasconnectInterfaceContainer().getVariables().size());
		// Once added, the variable has an id.
		assertNotNull(start.getId());
		// The two variables do not share an id.
		assertNotEquals(start.getId(), speed.getId());
		String written = Files.readString(file.toPath());
		// The file on disk holds the first address and the second id, so the add was written out
		// and not only kept in memory.
		assertTrue(written, written.contains("IEC1131:Main/Start:BOOL") && written.contains(speed.getId()));
		// The lookup ignores case: the lowercase address finds the variable stored with capitals.
		assertEquals(start, controller.findPasconnectInterfaceVar("iec1131:main/start:bool"));

		// the program Main renamed to Press
		PasNotifier.getInstance().sendEvent(new ObjectsRefactoredEvent(
				"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", project,
				Link.Domain.IEC1131, Collections.singletonList(new OldNewPair(new Link("IEC1131:Main"), new Link("IEC1131:Press")))));
		// Renaming the program rewrites the prefix of every address under it; both variables
		// change, which the events report as refactored 2.
		assertEquals("IEC1131:Press/Start:BOOL", start.getLogicalAddress());
		assertEquals("IEC1131:Press/Speed:INT", speed.getLogicalAddress());
		// The rename is written to the file too.
		assertTrue(Files.readString(file.toPath()).contains("IEC1131:Press/Speed:INT"));

		// Delete in the editor
		assertTrue(controller.removeVariables(Collections.singletonList(start)).isOK());
		// Nothing is found any more for the deleted address.
		assertNull(controller.findPasconnectInterfaceVar("IEC1131:Press/Start:BOOL"));
		written = Files.readString(file.toPath());
		// No trace of the deleted variable's name is left in the file, while the other variable
		// stays.
		assertFalse(written, written.contains("Start"));
		assertTrue(written.contains("IEC1131:Press/Speed:INT"));

		// Three events in this order: one add of two, one rename covering two, and one delete of
		// one.
		assertEquals(Arrays.asList("added 2", "refactored 2", "removed 1"), events);
		// Removing the listener stops it from recording events sent after this test.
		PasNotifier.getInstance().removeListener(listener, types);
	}
}
