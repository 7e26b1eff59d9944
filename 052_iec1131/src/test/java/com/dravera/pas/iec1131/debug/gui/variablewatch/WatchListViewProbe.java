/*
 * Tests the watch list view in a child JVM and prints prefixed findings for the test to compare.
 * The setup matches the powerflow probe up to deployment. A first Start, with no variables
 * watched, then checks that the Start action becomes enabled again. Next, the list "Watch 1" gets
 * speed and running from the debug instance tree, and the view is created on a bare shell whose
 * site answers only with the shell. A second Start begins the watch, and the probe pumps the event
 * loop while it reads the value column of the speed and running rows, then reads the status log
 * and stops all watches.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StartVariableWatch;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.WatchListsMessageLog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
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
import com.dravera.pas.testsupport.DoNothing;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.WorkbenchPart;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display, started with the FakeDebugger argument: makes a project
 * with the controller PLC_1 whose standard task runs the ST program Main, puts Main's variables
 * speed and running in the watch list "Watch 1", opens the watch list view (on a shell, without
 * workbench), starts the watch with the view's Start action and prints what the view's rows show,
 * one "[vw] " line each.
 */
public class WatchListViewProbe {

	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			// The exit status is always 0 and the JVM ends even if other threads remain, so a
			// failure appears only as a "failed:" line.
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		EquinoxWorkspace.start();
		Display display = new Display();
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.aparameters.model.APModelPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.platform.deployment2.internal.logic.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.logic.Activator.class).start();
		// the debug user interface: its images, colours and preferences
		FrameworkUtil.getBundle(DebugUIPlugin.class).start();

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(projectsFolder, "Filling_Line", true, "", "");
		manager.activateProject(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		DeploymentController deployment = DeploymentController.getInstance(project);
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		task = deployment.getOrCreateTask(task);
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// speed from the debug instance tree in the list "Watch 1", as the add variable dialog does
		IPlatformInstanceTreeNode speed = findNode(DebugInstanceTreeProxy.getInstance().getInstanceTree(), "speed");
		VariableWatchLogicControl logic = VariableWatchLogicControl.getInstance();
		// Loads the lists stored with the project before anything is added, so "Watch 1" joins
		// those lists and does not get overwritten by them later.
		logic.loadStoredLists(project);
		// Start while no list holds a variable: nothing to watch, and Start can be pressed again
		StartVariableWatch startWithoutVariables = new StartVariableWatch();
		startWithoutVariables.run();
		long end = System.currentTimeMillis() + 5000;
		// The loop only polls the enabled flag and does not dispatch SWT events; if the action is
		// still disabled after 5 seconds, the probe moves on and reports false at the end.
		while (System.currentTimeMillis() < end && !startWithoutVariables.isEnabled()) {
			Thread.sleep(20);
		}
		// This action instance is detached here, but its isEnabled is still read for the last
		// line.
		startWithoutVariables.stopListening();
		// The list must be named before addList, because the variables are added to it by that
		// name.
		WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName("Watch 1");
		logic.addList(list);
		// Variables are added by their node's link and the list name: speed first, then running.
		logic.createVariableInList(speed.getLink(), "Watch 1", project);
		IPlatformInstanceTreeNode running = findNode(DebugInstanceTreeProxy.getInstance().getInstanceTree(), "running");
		logic.createVariableInList(running.getLink(), "Watch 1", project);

		// the view, as the workbench opens it
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		WatchListView view = new WatchListView();
		Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
		setSite.setAccessible(true);
		// WatchListView needs only a site with a shell, and it is set through reflection because
		// no workbench calls init.
		setSite.invoke(view, viewSite(shell));
		view.createPartControl(shell);
		shell.setSize(800, 300);
		shell.open();
		TreeViewer viewer = (TreeViewer) view.getViewer();
		// expandAll creates the variable rows as TreeItems, so row can find them among the list
		// row's children.
		viewer.expandAll();
		TreeItem listRow = viewer.getTree().getItem(0);
		print("list: " + listRow.getText(0));
		TreeItem speedRow = row(listRow, "speed");
		// Column 0 holds the name and column 1 the type; column 2, read later, holds the value.
		print("variable: " + speedRow.getText(0) + " " + speedRow.getText(1));
		TreeItem runningRow = row(listRow, "running");

		// Start, as the view's tool bar button does
		new StartVariableWatch().run();

		// what the value column shows, until it showed a second value
		List<String> shown = new ArrayList<String>();
		end = System.currentTimeMillis() + 30000;
		// Same sampling rule as in the powerflow probe: up to 30 seconds, until two different
		// consecutive texts appear in column 2.
		while (System.currentTimeMillis() < end && shown.size() < 2) {
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
			String value = speedRow.getText(2);
			if (!value.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(value))) {
				shown.add(value);
			}
		}
		for (String value : shown) {
			print("value shown: " + value);
		}
		// the BOOL in its BOOL format: an LED in the value column, no text
		end = System.currentTimeMillis() + 10000;
		// Waits up to 10 seconds for an image in the running row's value column and stops as soon
		// as one appears.
		while (System.currentTimeMillis() < end && runningRow.getImage(2) == null) {
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
		}
		// Prints both the image and the text, so the test can check that the BOOL shows an LED and
		// no text.
		print("running shows: " + (runningRow.getImage(2) == null ? "no LED" : "an LED") + ", text '"
				+ runningRow.getText(2) + "'");
		List<DebugStatusInformation> log = WatchListsMessageLog.getInstance().getMessages();
		// Only the first logged message is printed; an empty log prints an empty status.
		print("status: " + (log.isEmpty() ? "" : log.get(0).getMessage()));
		print("start without variables, enabled again: " + startWithoutVariables.isEnabled());
		// Stops every watch before the shell and the display are disposed.
		WatchListFactory.getInstance().stopWatchingAllLists();
		shell.dispose();
		display.dispose();
	}

	/**
	 * Matches column 0 against the name among the list row's direct children; returns null when
	 * none matches.
	 */
	private static TreeItem row(TreeItem listRow, String name) {
		for (TreeItem item : listRow.getItems()) {
			if (item.getText(0).equals(name)) {
				return item;
			}
		}
		return null;
	}

	/** The site of the view: the shell; everything else of the workbench does nothing. */
	private static IViewSite viewSite(final Shell shell) {
		final IViewSite nothing = DoNothing.of(IViewSite.class);
		// Only getShell gets a real answer; getSecondaryId goes to the do-nothing site like
		// everything else, unlike the site of the powerflow view.
		return (IViewSite) Proxy.newProxyInstance(IViewSite.class.getClassLoader(), new Class<?>[] { IViewSite.class },
				(proxy, method, args) -> method.getName().equals("getShell") ? shell : method.invoke(nothing, args));
	}

	/**
	 * Same search as in the powerflow probe: the first node with the name in visiting order, or
	 * null.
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
		return found.isEmpty() ? null : found.get(0);
	}

	private static void print(String line) {
		System.out.println("[vw] " + line);
	}
}
