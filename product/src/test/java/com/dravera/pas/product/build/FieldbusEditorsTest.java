package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project and a controller in it (the Create Device wizard's
 * Finish), which gives the controller its fieldbus configurations, and double clicks each of them
 * (what the Project view's open listener runs), which opens its editor; then closes the workbench.
 */
public class FieldbusEditorsTest {

	private static final String PREFIX = "[fieldbus] ";

	private static final String NAME = "Line3";

	@Test
	public void eachFieldbusOfAControllerOpensItsEditor() throws Exception {
		File work = Files.createTempDirectory("pas-fieldbus").toFile();
		new File(work, "projects").mkdirs();
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.logic",
			"com.dravera.pas.services.core.logic", "com.dravera.pas.device.model", "com.dravera.pas.platform.logic");
		for (String bus : List.of("ProfibusConfigurationImpl: com.dravera.pas.profibus.model.presentation.ProfibusEditorID ProfibusEditor",
			"ProfinetConfigurationImpl: com.dravera.pas.profinet.ui.editor.ProfinetEditorID ProfinetEditor",
			"EthipConfigurationImpl: com.dravera.pas.ethip.gui.editor.EthipEditorID EthipEditor",
			"ModbusConfigurationImpl: com.dravera.pas.modbus.ui.ModbusEditorID ModbusFormEditor")) {
			assertTrue(String.valueOf(out), out.contains(bus));
		}
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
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
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i;
					}
				}
				return null;
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible()) {
						return null;
					}
				}
				return window;
			});
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			display.syncExec(() -> {
				PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "",
					"0.0.0.0", "255.255.255.0");
				ProjectViewManager.getCommonViewer().refresh();
			});
			Device device = DeviceServiceUtils.getDevice(project, "PLC_1");
			for (Object config : device.getDeviceConfigContainer().getChildrenLink()) {
				display.syncExec(() -> {
					window.getActivePage().closeAllEditors(false);
					try {
						OpenEditorManager.openSelection(new StructuredSelection(config));
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				});
				Thread.sleep(2000);
				display.syncExec(() -> {
					IEditorPart editor = window.getActivePage().getActiveEditor();
					System.out.println(PREFIX + config.getClass().getSimpleName() + ": " + (editor == null ? "none" : editor.getSite().getId() + " " + editor.getClass().getSimpleName()));
				});
			}
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}
	}
}
