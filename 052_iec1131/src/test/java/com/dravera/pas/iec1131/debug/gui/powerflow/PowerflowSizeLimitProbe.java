/*
 * Starts the workspace, a display and the bundles the powerflow needs, then builds a project with
 * the controller PLC_1, the ST program Main and a deployment of Main to a task named Cyclic on
 * PLC_1. A timer on the display repeatedly looks at every visible shell, prints the first message
 * label it contains and closes it, so the launch can run without a user. Once the launch returns
 * or throws, the probe prints the size of the powerflow instance map.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.Collections;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display: makes a project with the controller PLC_1 whose task
 * runs the ST program Main of more lines than a powerflow takes and starts a powerflow on Main as
 * the Powerflow action does. Each dialog shown is closed; prints one "[pf-size] " line for each
 * dialog's message and then the number of powerflows opened.
 */
public class PowerflowSizeLimitProbe {

	/**
	 * The finally block always calls System.exit(0), so the outcome is reported only in the
	 * printed lines; any Throwable, including one from a missing argument, is printed as failed.
	 */
	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		EquinoxWorkspace.start();
		final Display display = new Display();
		// Sets up workbench UI preferences before the UI bundles below are started.
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.aparameters.model.APModelPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.platform.deployment2.internal.logic.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.logic.Activator.class).start();
		// Starts the editor bundles through the helper of the powerflow probe, before the debug UI
		// bundle.
		PowerflowProbe.startEditorPlugins();
		FrameworkUtil.getBundle(DebugUIPlugin.class).start();

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(projectsFolder, "Filling_Line", true, "", "");
		manager.activateProject(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// Adds the controller PLC_1 to the project; the task below is generated for that name.
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		StringBuilder code = new StringBuilder();
		// 1401 body lines, plus four declaration lines and END_PROGRAM, gives a POU of 1406 lines.
		for (int line = 0; line < 1401; line++) {
			code.append("speed := speed + 1;\r\n");
		}
		// Declaration and body are saved separately, both with CRLF line ends.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\nEND_VAR\r\n", code + "END_PROGRAM");
		// Syncs the saved POU as a closed POU before it is deployed.
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		DeploymentController deployment = DeploymentController.getInstance(project);
		// A default task for PLC_1, renamed and then passed to getOrCreateTask, whose result
		// replaces it and is the task used in the deployment.
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		task = deployment.getOrCreateTask(task);
		// Binds the node found from Main's link to the task.
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// every dialog shown is read and closed as the user's OK would close it
		display.timerExec(100, new Runnable() {
			public void run() {
				// Each shell visible at a tick is printed, then closed as the user's OK would
				// close it.
				for (Shell shell : display.getShells()) {
					if (shell.isVisible()) {
						print("shown: " + message(shell));
						shell.close();
					}
				}
				// Re-arms the timer, so shells are checked every 100 ms until the JVM exits.
				display.timerExec(100, this);
			}
		});
		try {
			// Runs on the thread that owns the display; the timer fires only while display events
			// are dispatched, such as inside a dialog opened by the launch.
			new NewPowerflow().launchPowerflow(main);
		} catch (RuntimeException e) {
			print("thrown: " + e);
		}
		print("powerflows: " + PowerflowVWController.getInstance().getPowerflowInstancesMap().size());
	}

	/**
	 * Depth-first search in child order for the first label whose text contains a space, so
	 * single-word labels are skipped; returns null when none is found.
	 */
	private static String message(Control control) {
		if (control instanceof Label && ((Label) control).getText().contains(" ")) {
			return ((Label) control).getText();
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				String text = message(child);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	private static void print(String line) {
		System.out.println("[pf-size] " + line);
	}
}
