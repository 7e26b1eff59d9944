/*
 * Runs the diagnostic editor's logic end to end against a real project in a started Equinox
 * workspace. One project is created and made active once for the class, and both tests add
 * diagnostics to it; counts are taken relative to the number present at the start, so they do not
 * depend on which test runs first. Diagnostics are made through the create controller, toggled
 * with InstanceEnabledUtil and pasted with PasteDiagnosticOperation, and scopes are renamed with
 * PSRNameChanger in silent mode so no dialog blocks the run.
 */
package com.dravera.pas.diag.ui.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.handlers.PasteDiagnosticOperation;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRNameChanger;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The diagnostics of a project as the diagnostic editor and the create wizard work on them: the
 * project gets its diagnostic aspect with the priority, scope and responsibility slots; a
 * diagnostic made as the wizard's finish makes it is disabled and enabled again as the editor's
 * toggle does, copied and pasted as the editor's copy and paste do (the paste gets a free name and
 * diagnostic ID), and all of it is in the aspect's file when it is read anew; a scope renamed in
 * the scope table reaches the diagnostics using it, a name another scope has is refused.
 */
public class DiagnosticAspectJobTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static IPasProject project;

	@BeforeClass
	public static void startWithAProject() throws Exception {
		// The install area gets the controller device description and is named in
		// osgi.install.area before the workspace starts; the source path is relative to the
		// module's working directory.
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
	}

	/**
	 * Builds an unattached diagnostic ID from its kind, class and number parts.
	 */
	private static DiagnosticID did(char kind, String classPart, String numberPart) {
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart(kind);
		did.setClassPart(classPart);
		did.setNumberPart(numberPart);
		return did;
	}

	private static DiagnosticItem createDoorDiagnostic(Project model, String name) {
		// Priority 3 and scope 1 are looked up in the project's lists and passed as copies, so the
		// diagnostic does not take the list entries themselves.
		PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, 3, model);
		PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 1, model);
		DiagnosticItem item = new CreateDiagnosticController(model).createDiagnostic(CreateDiagnosticParameter.create()
				.setDiagnosticName(name).setDid(did('C', "1", "1")).setComment("guard door")
				.setMessageText("Door open").setPriority(EcoreUtil.copy(priority)).setScope(EcoreUtil.copy(scope))
				.setLogicalAddressLink(new Link("1131:-/Door_FB:FunctionBlock")).setSuppressionTime(0.5)
				.setAuthor("tester"));
		// The controller is told after creation that diagnostics changed, as the wizard's finish
		// does.
		CreateDiagnosticController.notifyDiagnosticModified();
		return item;
	}

	@Test
	public void aDiagnosticIsCreatedToggledCopiedAndPastedAndKeptInTheAspectFile() throws Exception {
		Project model = project.getModel();
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(model);
		// The fresh aspect has 15 priorities and 14 system scopes, and its first user scope is
		// number 16.
		assertEquals(15, PSRModelObjectRetriever.getInstance().getPSRList(PSRType.PRIORITY, model).length);
		assertEquals(14, PSRModelObjectRetriever.getInstance().getPSRList(PSRType.SCOPE_SYSTEM, model).length);
		assertEquals(16, PSRModelObjectRetriever.getInstance().getPSRList(PSRType.SCOPE_USER, model)[0].getNumber());

		// Counting from here keeps the assertions valid whichever test ran first.
		int before = aspect.getDiagnosticItems().size();
		DiagnosticItem door = createDoorDiagnostic(model, "Door_Open");
		assertEquals(before + 1, aspect.getDiagnosticItems().size());
		assertTrue(door.isEnabled());
		assertEquals("Door open", door.getDiagnosticInformationForType().getShortText());
		assertEquals(3, door.getDiagnosticInformationForType().getPriority().getNumber());
		assertEquals(new Link("1131:-/Door_FB:FunctionBlock"), door.getPouLogicalAddress());

		InstanceEnabledUtil toggle = new InstanceEnabledUtil();
		// Two toggles must bring the diagnostic back to enabled.
		toggle.toggleDiagnosticEnabledState(door);
		assertFalse(door.isEnabled());
		toggle.toggleDiagnosticEnabledState(door);
		assertTrue(door.isEnabled());

		// the editor's copy puts a copy on the clipboard; its paste adds it to the project
		DiagnosticItem copy = EcoreUtil.copy(door);
		// RecordedMessages collects any message the paste raises, without repeating one per key.
		PasteDiagnosticOperation paste = new PasteDiagnosticOperation(RecordedMessages.create(),
				project.getTransactionalEditingDomain(), model, "Paste Diagnostic", copy);
		paste.execute(null, null);
		DiagnosticItem pasted = paste.getNewlyPastedDiagnostic();
		// The paste takes a free name by adding _1 and raises the ID's number part from 1 to 2,
		// while the original keeps its own ID.
		assertEquals("Door_Open_1", pasted.getName());
		assertNotEquals(door.getId(), pasted.getId());
		assertEquals("2", pasted.getDiagnosticID().getNumberPart());
		assertEquals("1", door.getDiagnosticID().getNumberPart());
		assertEquals(before + 2, aspect.getDiagnosticItems().size());
		// The aspect is saved explicitly, because the assertions below read the file and not the
		// model in memory.
		DiagPersistenceUtils.saveDiagnosticsAspect(aspect);

		// read anew from the aspect's file
		assertEquals(project.getSrcURI(aspect.getId() + ".diag"), aspect.eResource().getURI());
		assertTrue(WorkspaceSynchronizer.getFile(aspect.eResource()).exists());
		// A new resource set loads the file from disk, apart from the editing domain's in-memory
		// resource.
		ResourceSet resources = new ResourceSetImpl();
		Resource loaded = resources.getResource(aspect.eResource().getURI(), true);
		DiagnosticAspect read = (DiagnosticAspect) loaded.getContents().get(0);
		assertEquals(before + 2, read.getDiagnosticItems().size());
		// Items are appended, so the new diagnostic sits at index before and its paste at before +
		// 1.
		assertEquals("Door_Open", read.getDiagnosticItems().get(before).getName());
		assertTrue(read.getDiagnosticItems().get(before).isEnabled());
		assertEquals("Door_Open_1", read.getDiagnosticItems().get(before + 1).getName());
		assertEquals("Door open", read.getDiagnosticItems().get(before + 1).getDiagnosticInformationForType().getShortText());
		// The saved aspect holds 30 scope entries.
		assertEquals(30, read.getScopes().size());
	}

	@Test
	public void aRenamedScopeReachesItsDiagnosticsAndANameInUseIsRefused() throws Exception {
		Project model = project.getModel();
		// This test creates its own diagnostic using scope 1, so the rename has something to
		// reach.
		DiagnosticItem valve = createDoorDiagnostic(model, "Valve_Stuck");
		PSRListItem first = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 1, model);
		PSRListItem second = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 2, model);

		// Silent mode keeps the refused renames below from opening a dialog.
		assertTrue(PSRNameChanger.getInstance().modifyName("Machine", first, true, PSRType.SCOPE));
		assertEquals("Machine", first.getName());
		// The diagnostic's copy of the scope carries the new name after the rename.
		assertEquals("Machine", valve.getDiagnosticInformationForType().getScope().getName());

		assertFalse(PSRNameChanger.getInstance().modifyName("Machine", second, true, PSRType.SCOPE));
		// A blank name is refused too, and the refused attempts leave the second scope's empty
		// name unchanged.
		assertFalse(PSRNameChanger.getInstance().modifyName("  ", second, true, PSRType.SCOPE));
		assertEquals("", second.getName());
	}
}
