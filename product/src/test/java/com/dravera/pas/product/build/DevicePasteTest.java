/*
 * Drives the product's window to create a project with controller PLC_A, copy it and paste it on
 * its own device container. Because the name is taken, the paste opens a dialog, and the test
 * takes its Rename choice. The JUnit method starts the program through ProgramProbe, checks the
 * printed name of the pasted controller, and reads its hardware and PROFIBUS files from disk.
 * InProgram must wait for the workbench window before any step. renameRow searches the dialog's
 * widget tree for the row that is clicked.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.PAS_CopyPasteResolveDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Copy of a controller in the Project view and Paste on the device container, Rename in the dialog
 * that the taken name opens: the pasted controller keeps its hardware configuration, named by the
 * pasted controller, and its PROFIBUS configuration.
 */
public class DevicePasteTest {

	/**
	 * Put before every line InProgram prints; the assertions match those lines without it.
	 */
	private static final String PREFIX = "[paste] ";

	/**
	 * The project's name and its directory under projects/.
	 */
	private static final String NAME = "Paste";

	@Test
	public void aPastedControllerKeepsItsHardwareAndProfibusConfigurations() throws Exception {
		File work = Files.createTempDirectory("pas-paste").toFile();
		new File(work, "projects").mkdirs();
		// the bundles of DeviceBuildTest's steps, whose Create Device this test runs
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui",
			"com.dravera.pas.device.model", "com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
			"com.dravera.pas.platform.passerver", "com.dravera.pas.diag.ui.aspect", "com.dravera.pas.diagnostic.model.impl",
			"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic", "com.dravera.pas.iec1131.debug.model",
			"com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model");
		// The pasted copy of PLC_A gets the suffix _1.
		assertTrue(String.valueOf(out), out.contains("pasted: PLC_A_1"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		File pasted = new File(work, "projects/" + NAME + "/src/-HWDEVICES/H$PLC_A_1");
		// The hardware configuration file must carry the pasted controller's own name, not
		// PLC_A's.
		assertTrue(Files.readString(new File(pasted, ".hwconfig_semantic").toPath()).contains("name=\"PLC_A_1\""));
		assertTrue(new File(pasted, ".profibus").isFile());
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			// A new project every time; unlike the delete test, there is no restart path.
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC_A");
			DeviceContainer container = (DeviceContainer) project.getModel().getChild(DeviceContainer.class);
			// Index 0 is the only controller, PLC_A.
			Device plcA = (Device) container.getChildrenLink().get(0);
			// the controller's node selected in the Project view, Copy; its container's node, Paste
			display.syncExec(() -> {
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().expandAll();
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(plcA), true);
			});
			// The pause keeps the selection apart from the command that acts on it; the same holds
			// before Paste.
			Thread.sleep(1000);
			// Copy opens no dialog, so syncExec can wait for it to finish.
			display.syncExec(() -> DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.copy", new StructuredSelection(plcA)));
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(container), true));
			Thread.sleep(1000);
			// asyncExec, because the taken name opens a modal PAS_CopyPasteResolveDialog; syncExec
			// would block this thread until the dialog closed.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.paste", new StructuredSelection(container)));
			Shell dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, PAS_CopyPasteResolveDialog.class));
			// a click on the row "Rename: copy the item under a new name"
			display.syncExec(() -> ((Composite) renameRow(dialog)).getChildren()[0].notifyListeners(SWT.MouseDown, new Event()));
			// One original plus one pasted controller makes two.
			NewProjectTest.InProgram.waitFor(display, 120, () -> container.getChildrenLink().size() == 2 ? true : null);
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// Index 1 is the pasted controller, which is added after PLC_A.
			System.out.println(PREFIX + "pasted: " + ((Device) container.getChildrenLink().get(1)).getName());
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/**
		 * A depth-first search that returns the first control whose data equals the string "3",
		 * checking a child before its descendants, or null if none matches.
		 */
		static Control renameRow(Composite composite) {
			for (Control child : composite.getChildren()) {
				Control row = "3".equals(child.getData()) ? child : child instanceof Composite ? renameRow((Composite) child) : null;
				if (row != null) {
					return row;
				}
			}
			return null;
		}
	}
}
