/*
 * Walks the path a user takes through the motion GUI without the GUI itself: the name check,
 * project creation, device creation, the project tree, and a close and reopen. All steps share one
 * workspace and the MotionProjectManager singleton, so their order matters. The drive must be on
 * disk before the close, since the reopened project is rebuilt from its .project file after the
 * manager has forgotten it. The author, device name and device type checked at the end come only
 * from what was written before the close.
 */
package com.dravera.pas.motion.common.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.motion.common.gui.projecttree.CommonProjectTreeContentProvider;
import com.dravera.pas.motion.common.gui.projecttree.MotionDeviceProjectTreeContentProvider;
import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.MotionProjectNameValidator;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A motion project is made as the New Project wizard makes it (its page checks the name first), a
 * drive is added as the Create New Device wizard adds it, the project tree shows both, and the
 * project is closed and opened again as the Close Project and Open Project handlers do it.
 */
public class NewMotionProjectTest {

	@BeforeClass
	public static void startRuntime() throws Exception {
		// Started once for the whole class, because ResourcesPlugin.getWorkspace and the project
		// manager both rely on a running workspace and extension registry.
		EquinoxValidation.startWithWorkspaceAndRegistry();
	}

	@Test
	public void createsAProjectWithADriveClosesAndOpensIt() throws Exception {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		// the project page refuses an empty name and takes a proper one
		assertNotNull(MotionProjectNameValidator.validateProjectName("", workspace.getRoot().getLocation()));
		// A non-null result means the name is refused and null means it is accepted, both checked
		// against the workspace root location.
		assertNull(MotionProjectNameValidator.validateProjectName("Line1", workspace.getRoot().getLocation()));

		// Finish: the wizard creates the project with the page's data
		IProject eclipseProject = workspace.getRoot().getProject("Line1");
		// The author, description and version stand for the values the page collects; the author
		// is read back after the reopen to check what was stored.
		MotionProject project = MotionProjectManager.getInstance().createProject(eclipseProject,
				workspace.newProjectDescription("Line1"), "Tester", "the first line", "0.1");
		assertNotNull(project);

		// Create New Device: the wizard's factory adds a drive to the project
		MotionDevice drive = new MotionDeviceFactory().createMotionDevice(project, "Axis1", DeviceType.PMCPROTEGOD, "");
		// The factory both creates the device and adds it to the project's PMC model, which is
		// what this contains check proves.
		assertTrue(project.getModel().getMotionDevices().contains(drive));

		// the project tree: the project under the project manager, the drive under the project
		PMC model = project.getModel();
		// The tree's root input is the manager singleton itself, and the element shown for the
		// project is its PMC model, not the MotionProject wrapper.
		assertTrue(Arrays.asList(new CommonProjectTreeContentProvider().getElements(MotionProjectManager.getInstance()))
				.contains(model));
		assertTrue(Arrays.asList(new MotionDeviceProjectTreeContentProvider().getChildren(model)).contains(drive));

		// close and open again (from its project file): the saved project holds the drive
		IPath projectFile = eclipseProject.getLocation().append(".project");
		eclipseProject.close(null);
		MotionProjectManager.getInstance().deleteProject(project, false, true);
		// Once deleteProject has run, the manager no longer knows the name, so the later
		// loadProject cannot hand back the object held before.
		assertNull(MotionProjectManager.getInstance().getMotionProject("Line1"));
		// Reads name and settings from the saved .project file and creates and opens a workspace
		// project under that name, as the Open Project handler does.
		IProjectDescription description = workspace.loadProjectDescription(projectFile);
		IProject reopenedProject = workspace.getRoot().getProject(description.getName());
		reopenedProject.create(description, null);
		reopenedProject.open(null);
		// Rebuilds the motion wrapper from the opened project; author, device name and device type
		// are compared with what was given at creation.
		MotionProject opened = MotionProjectManager.getInstance().loadProject(reopenedProject);
		assertEquals("Tester", opened.getAuthor());
		// get(0) relies on the drive being the project's only device.
		MotionDevice reopened = opened.getModel().getMotionDevices().get(0);
		assertEquals("Axis1", reopened.getName());
		assertEquals(DeviceType.PMCPROTEGOD, reopened.getDeviceType());
	}
}
