/*
 * Drives the product's window from a thread other than the UI thread: it creates a project with
 * controllers PLC_A and PLC_B, deletes PLC_A and builds, then runs the same program a second time
 * on the same work directory and builds again. The JUnit method starts the program through
 * ProgramProbe with InProgram as the user's steps. It asserts on the lines InProgram prints after
 * PREFIX and on the files left on disk. InProgram waits for the workbench window and picks the
 * first-run or restart path by whether the project directory exists. All widget work goes through
 * the Display's syncExec or asyncExec, and every wait polls with NewProjectTest's waitFor.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.junit.Test;

/**
 * Delete of a controller made with Create Device from its node's context menu, confirmed with OK:
 * the controller with its bus configurations is gone from the Project view and the disk at once,
 * and Build Project succeeds after it and after a restart. Before, the Properties view names the
 * object type of the device container, the controller, the POUs node, the PASmulti program and its
 * Programs node as their item providers name them.
 */
public class DeviceDeleteTest {

	/**
	 * Put before every line InProgram prints; the assertions match those lines without it.
	 */
	private static final String PREFIX = "[delete] ";

	/**
	 * The project's name, which is also its directory under projects/ and the key for
	 * getProjectByName, so both runs find the same project.
	 */
	private static final String NAME = "Removal";

	/**
	 * Passed unchanged to both ProgramProbe runs, so the restart loads the same program as the
	 * first run.
	 */
	private static final String[] BUNDLES = { "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui", "com.dravera.pas.device.model",
		"com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic", "com.dravera.pas.platform.passerver",
		"com.dravera.pas.diag.ui.aspect", "com.dravera.pas.diagnostic.model.impl", "com.dravera.pas.iec1131.debug.gui",
		"com.dravera.pas.iec1131.debug.logic", "com.dravera.pas.iec1131.debug.model", "com.dravera.pas.iec1131.logic",
		"com.dravera.pas.platform.model", "com.dravera.pas.iec1131.model", "com.dravera.pas.pmulti.pmultiModel" };

	@Test
	public void aDeletedControllerIsGoneAndTheProjectBuilds() throws Exception {
		// A fresh directory for each test run; the second ProgramProbe run reuses it, and that
		// reuse is what makes it a restart.
		File work = Files.createTempDirectory("pas-delete").toFile();
		new File(work, "projects").mkdirs();
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, BUNDLES);
		// Container and controller, in the order objectType was called for them.
		assertTrue(String.valueOf(out), out.contains("object types: Devices, Device"));
		assertTrue(String.valueOf(out), out.contains("object types: POUs, PASmulti Program, Programs"));
		assertTrue(String.valueOf(out), out.contains("devices: PLC_B"));
		// Zero means no file in bin has plc_a in its name, compared without case, after the build.
		assertTrue(String.valueOf(out), out.contains("built: PLC_A outputs 0"));
		// The last line of the program's output, after everything InProgram printed.
		assertEquals("exit: 0", out.get(out.size() - 1));
		File project = new File(work, "projects/" + NAME);
		// The deleted controller's folder must be gone from disk, while PLC_B's folder keeps its
		// .ethip bus configuration.
		assertFalse(new File(project, "src/-HWDEVICES/H$PLC_A").exists());
		assertTrue(new File(project, "src/-HWDEVICES/H$PLC_B/.ethip").isFile());
		// Project > Exit, start again, activate the project and build it again
		new File(project, "bin/DocumentConverterMap.PLC_B.xml").delete();
		List<String> again = ProgramProbe.run(PREFIX, InProgram.class, work, BUNDLES);
		assertTrue(String.valueOf(again), again.contains("devices: PLC_B"));
		assertTrue(String.valueOf(again), again.contains("built: PLC_A outputs 0"));
		assertEquals("exit: 0", again.get(again.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		/**
		 * The lambdas passed to waitFor return null for "not yet" and a non-null value once the
		 * condition holds, and waitFor hands that value back.
		 */
		public static void run(String work) throws Exception {
			// Nothing can be asked of PlatformUI until the workbench runs, so this polls every 200
			// ms first.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				// The window counts as ready only when it has a page, its shell is visible and
				// startup has finished.
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			// The first run finds no project directory and builds everything up; the second run
			// finds the folder the first run left and only reopens it.
			if (new File(work, "projects/" + NAME).isDirectory()) {
				NewProjectTest.InProgram.reopen(window, NAME);
				// the activation's progress dialog closed, as a user waits for it before the build
				NewProjectTest.InProgram.waitFor(display, 120, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			} else {
				NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
				NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
				IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
				DeviceBuildTest.InProgram.createDevice(window, project, "PLC_A");
				DeviceBuildTest.InProgram.createDevice(window, project, "PLC_B");
				DeviceContainer container = (DeviceContainer) project.getModel().getChild(DeviceContainer.class);
				// Index 0 is PLC_A because it was created first; the code relies on the container
				// keeping creation order.
				Device plcA = (Device) container.getChildrenLink().get(0);
				display.syncExec(() -> {
					// Brings the Project view to the front and expands its tree, so objectType can
					// select nodes in it.
					window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
					ProjectViewManager.getCommonViewer().expandAll();
				});
				System.out.println(PREFIX + "object types: " + objectType(window, container, "Device") + ", " + objectType(window, plcA, "PLC_A"));
				// the controller's node selected in the Project view, Delete of its context menu, OK
				display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.delete", new StructuredSelection(plcA)));
				Shell confirm = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, MessageDialog.class));
				display.syncExec(() -> NewProjectTest.InProgram.press(confirm, IDialogConstants.OK_ID));
				// Two controllers minus the deleted one leaves one; the wait ends once the model
				// shows this.
				NewProjectTest.InProgram.waitFor(display, 60, () -> container.getChildrenLink().size() == 1 ? true : null);
				NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
				PasMultiProgram multi = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
				// The POUs node is found by its Name row "-IEC61131P", while the asserted Object
				// Type is "POUs".
				System.out.println(PREFIX + "object types: " + objectType(window, project.getModel().getChild(POUContainer.class), "-IEC61131P") + ", "
					+ objectType(window, multi, "PASmulti") + ", " + objectType(window, multi.getProgramsContainer(), "Programs"));
			}
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			DeviceContainer container = (DeviceContainer) project.getModel().getChild(DeviceContainer.class);
			System.out.println(PREFIX + "devices: "
				+ container.getChildrenLink().stream().map(d -> ((Device) d).getName()).collect(Collectors.joining(", ")));
			// Project > Build Project
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			File bin = new File(work, "projects/" + NAME + "/bin");
			// This file appears when PLC_B's build output is written; the build command was sent
			// with asyncExec, so this polls for it.
			NewProjectTest.InProgram.waitFor(display, 300, () -> new File(bin, "DocumentConverterMap.PLC_B.xml").isFile() ? bin : null);
			NewProjectTest.InProgram.waitFor(display, 300, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			System.out.println(PREFIX + "built: PLC_A outputs "
				+ Arrays.stream(bin.list()).filter(f -> f.toLowerCase().contains("plc_a")).count());
			// close() must run on the UI thread; its result is printed for the output.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The node selected in the Project view: the Object Type row of the Properties view once it shows the node's name. */
		private static String objectType(IWorkbenchWindow window, Object node, String name) throws Exception {
			// Selects the node, then polls the Properties view's tree until its Name row equals
			// name, so a page left over from the previous selection is never read.
			Display display = window.getWorkbench().getDisplay();
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(node), true));
			return NewProjectTest.InProgram.waitFor(display, 60, () -> {
				PropertySheet sheet = (PropertySheet) window.getActivePage().findView("com.dravera.pas.PropertySheet");
				Map<String, String> rows = new HashMap<>();
				for (TreeItem row : ((Tree) sheet.getCurrentPage().getControl()).getItems()) {
					// Column 0 is the property label and column 1 its value; a repeated label
					// keeps the last row's value.
					rows.put(row.getText(0), row.getText(1));
				}
				return name.equals(rows.get("Name")) ? rows.get("Object Type") : null;
			});
		}
	}
}
