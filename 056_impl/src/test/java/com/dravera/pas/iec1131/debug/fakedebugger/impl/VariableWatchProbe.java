/*
 * Runs the whole watch path in one process and reports through standard output. It starts the
 * workspace, a display and the bundles needed, creates a project with the device PLC_1 and the
 * program Main, and deploys Main on a task of PLC_1. It then finds speed in the debug instance
 * tree, adds it to a new watch list and starts watching. After that it samples the watched value
 * until two different values are seen or 30 seconds pass, and prints each step on a "[watch] "
 * line that VariableWatchTest reads.
 */
package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITLazyLoadBaseVisitor;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display (the debug instance tree carries the icons of its
 * devices), started with the FakeDebugger argument: makes a project with the controller PLC_1
 * whose standard task runs the ST program Main, puts Main's variable speed from the debug instance
 * tree in a watch list and watches the list as the watch view's start does; prints what came
 * back, one "[watch] " line each.
 */
public class VariableWatchProbe {

	public static void main(String[] args) throws Exception {
		try {
			// args[0] is the folder for the projects.
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			// The "failed:" line keeps the failure visible to the reading test, which then sees
			// fewer lines than it expects.
			print("failed: " + t);
		} finally {
			// ends also when the probe fails, with threads of the platform still running
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		EquinoxWorkspace.start();
		// Created on this thread, which SWT then treats as the user interface thread for the run.
		Display display = new Display();
		// the preferences of the user interface, which the workbench gives when it runs
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		// the plug-ins of the user interface, the application parameters, the deployment and the
		// IEC logic start with the program (their activators give the icons and the parameters'
		// deployment checks, and make the deployment and the debug instance tree follow the
		// projects)
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.aparameters.model.APModelPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.platform.deployment2.internal.logic.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.logic.Activator.class).start();

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project is created in the given folder and activated before any device or POU is
		// added to it.
		IPasProject project = manager.createProject(projectsFolder, "Filling_Line", true, "", "");
		manager.activateProject(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// Adds the controller PLC_1; the deployment and the search of the instance tree below
		// refer to it by that name.
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		// Main on the standard resource of PLC_1, as the deployment editor does it
		DeploymentController deployment = DeploymentController.getInstance(project);
		// The new default task is renamed before getOrCreateTask, so the task the deployment keeps
		// is called Cyclic; the returned task is the one used from then on.
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		task = deployment.getOrCreateTask(task);
		// findNode locates Main's node by its link, and the single deployment puts Main on that
		// task.
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// speed as the debug instance tree shows it below PLC_1's task
		IPlatformInstanceTreeNode speed = findNode(DebugInstanceTreeProxy.getInstance().getInstanceTree(), "speed");
		// Prints false when speed is missing; speed.getLink() then throws, and main prints the
		// failure instead.
		print("in the debug instance tree: " + (speed != null));

		// put in a new watch list and watched, as the watch view does
		VariableWatchLogicControl logic = VariableWatchLogicControl.getInstance();
		// The project's stored lists are loaded before the new list is added.
		logic.loadStoredLists(project);
		WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName("Watch 1");
		logic.addList(list);
		logic.createVariableInList(speed.getLink(), "Watch 1", project);
		// speed is the only variable in the list, so it comes first.
		WatchedVariable variable = logic.getAllWatchedVariablesIncludingNestedVariablesForList(list).get(0);
		print("watched: " + variable.getVarName() + " " + variable.getType());
		VariableWatchManager watch = WatchListFactory.getInstance().createWatchList(list.getId());
		watch.startWatching();

		// the values the fake debugger sends, until it sent a new one
		List<String> values = new ArrayList<String>();
		// A deadline of 30000 ms; the loop ends sooner once it holds two values.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && values.size() < 2) {
			AFormattableValue value = watch.getWatchedValue(variable);
			// A value is kept only when it differs from the first value kept: the values 17, 17,
			// 42 give [17, 42]. A null, meaning no value yet, is skipped.
			if (value != null && (values.isEmpty() || !values.get(0).equals(value.toString()))) {
				values.add(value.toString());
			}
			// Samples every 50 ms.
			Thread.sleep(50);
		}
		// Printed before stopWatching, so it tells whether watching was still on after the
		// sampling.
		print("watching: " + watch.isWatching());
		watch.stopWatching();
		for (String value : values) {
			print("value: " + value);
		}
		display.dispose();
	}

	/**
	 * Collects every node of that name while the visitor walks the tree from root.
	 */
	private static IPlatformInstanceTreeNode findNode(IPlatformInstanceTreeNode root, final String name) {
		final List<IPlatformInstanceTreeNode> found = new ArrayList<IPlatformInstanceTreeNode>();
		root.apply(new PITLazyLoadBaseVisitor() {
			@Override
			public void inPITreeNode(PlatformInstanceTreeNode node) {
				if (name.equals(node.getName())) {
					found.add(node);
				}
			}
		});
		// Returns the first match in visiting order, or null if the name is nowhere; the match is
		// exact and case-sensitive.
		return found.isEmpty() ? null : found.get(0);
	}

	private static void print(String line) {
		// Every line gets the prefix the test filters on.
		System.out.println("[watch] " + line);
	}
}
