/*
 * Standalone probe that builds a project outside a running workbench: one LD program Main with a
 * drawn rung, a device and a task, after which it opens a powerflow on Main's instance. Steps run
 * in a fixed order: bundles started, project and device created, declarations written, rung drawn
 * and saved, sources synced, deployment added, and only then is the instance tree searched. The
 * probe prints the instance, its active variables and its displayers. It then starts the powerflow
 * from the view and polls the contact's value figure for up to 30 seconds, keeping each distinct
 * value until two are seen.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementConstants;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.testsupport.DoNothing;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.internal.InternalGEFPlugin;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.WorkbenchPart;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * As PowerflowProbe with the LD program Main (one rung: the contact running, the coil running),
 * drawn by the LD editor's commands and saved as the editor saves: the powerflow on Main's
 * instance opens the LD powerflow view (the ladder in its edit parts), whose displayers sit in the
 * ladder symbols and show the values the fake debugger sends. Prints one "[ld-pf] " line per
 * finding.
 */
public class LdPowerflowProbe {

	/**
	 * Any failure, errors included, is printed as a stack trace and a failed line. System.exit in
	 * finally ends the JVM even while threads of the started bundles are still running.
	 */
	public static void main(String[] args) throws Exception {
		try {
			// The first argument is the folder the project is created in; without an argument the
			// ArrayIndexOutOfBoundsException is reported as a failure.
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
		Display display = new Display();
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.aparameters.model.APModelPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.platform.deployment2.internal.logic.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.logic.Activator.class).start();
		// GEF (its plug-in keeps the palette's preferences), the text and LD editors, the debug user
		// interface
		BundleContext context = FrameworkUtil.getBundle(org.eclipse.core.resources.ResourcesPlugin.class).getBundleContext();
		String gef = InternalGEFPlugin.class.getProtectionDomain().getCodeSource().getLocation().toString();
		context.installBundle(gef, PowerflowProbe.withoutRequirements(gef)).start();
		PowerflowProbe.startEditorPlugins("com.dravera.pas.iec1131.gui.editor.ld");
		FrameworkUtil.getBundle(DebugUIPlugin.class).start();

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The new project is activated, so the project manager's active project is the one the
		// later steps use.
		IPasProject project = manager.createProject(projectsFolder, "Filling_Line", true, "", "");
		manager.activateProject(project);
		// the FS user logged in, as the new project wizard does: the LD editor's commands ask for it
		UserManagementLogicUtils.configureFS_STUsers(project, "Press12345!", false, null, UserManagementConstants.FS_User);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// The device is named PLC_1, which is the name passed to generateNewDefaultTask below, so
		// the two must match.
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		final Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.LD, "PROGRAM", "", "");
		// The declaration is written before drawRung, because its reconciler reads the VAR section
		// from this file.
		SourceFileUtils.writeToFile(main, EditorSections.VAR_SECTION, "PROGRAM Main\r\nVAR\r\n\trunning : BOOL;\r\nEND_VAR\r\n");
		drawRung(main);
		// Runs after drawRung has saved the ladder, so the update works on the drawn rung.
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		DeploymentController deployment = DeploymentController.getInstance(project);
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		// The returned task is the one used from here on, in place of the generated one.
		task = deployment.getOrCreateTask(task);
		// Main's node, found by its link, is deployed on that task as a single deployment.
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// The parent of the running variable's node is the instance the powerflow is added on and
		// the one printed next.
		IPlatformInstanceTreeNode running = PowerflowProbe.findNode(DebugInstanceTreeProxy.getInstance().getInstanceTree(), "running");
		APowerflowVWInstance instance = PowerflowVWController.getInstance().addPowerflow(main, running.getParent());
		print("instance: " + instance.getClass().getSimpleName() + " " + running.getParent().getName());
		// The cast holds only because Main is an LD program; only the active elements are printed,
		// with their node and type.
		for (ASourceElementLD element : ((PowerflowVWInstanceLD) instance).getSourceElements()) {
			if (element instanceof ActiveSourceElementLD) {
				print("variable: " + ((ActiveSourceElementLD) element).getNode().toString().trim() + " " + element.getType());
			}
		}

		// the LD view the dialog shows for the tool handle
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		LadderPowerFlowView view = new LdViewWithoutWorkbench();
		// The view is initialised with a site made by PowerflowProbe.viewSite from the instance's
		// tool handle and this shell, which ties it to that instance without a workbench page.
		view.init(PowerflowProbe.viewSite(instance.getToolHandle(), shell));
		view.createPartControl(shell);
		shell.setSize(900, 400);
		shell.open();
		for (AADisplayer displayer : instance.getDisplayers()) {
			print("displayer: " + displayer.getClass().getSimpleName() + " " + displayer.getWatchedVariable().getVarName()
					+ " in " + ((ADisplayerLD) displayer).getEditPart().getClass().getSimpleName());
		}

		// started with the view's start button, the values shown in the ladder as they come
		view.getStartButton().run();
		List<String> values = new ArrayList<String>();
		// Deadline of 30000 ms; the loop also ends as soon as two distinct values have been
		// recorded.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && values.size() < 2) {
			// Dispatches pending UI events; when none is pending it sleeps 20 ms so the loop does
			// not spin.
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
			// Reads the first displayer's figure on each pass; the casts assume an LD displayer
			// with a VarValueFigure.
			String text = ((VarValueFigure) ((ADisplayerLD) instance.getDisplayers().get(0)).getFigure()).getVarValue();
			// Only non-empty texts that differ from the last recorded one are kept; for example,
			// texts A, A, B record A and B and end the loop.
			if (text != null && !text.isEmpty() && (values.isEmpty() || !values.get(values.size() - 1).equals(text))) {
				values.add(text);
			}
		}
		// Printed after the loop, whether or not two values arrived.
		print("powerflowing: " + instance.getPowerflowManager().isPowerflowing());
		for (String value : values) {
			print("contact shows: " + value);
		}
		// the values still queued for the display are left to the end of the JVM
		instance.getPowerflowManager().stopPowerflow();
	}

	/**
	 * The rung power rail - contact running - coil running, through the LD editor's commands (its
	 * init without the workbench, as LdEditorProbe of 064_ld opens it), checked and saved as the
	 * editor does.
	 */
	private static void drawRung(final Program main) throws Exception {
		// The editor input is filled as an editor open fills it: the file of Main's code section,
		// LD as its type, and the LD editor class name.
		POUEditorInput input = new POUEditorInput(main);
		IFile file = SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION);
		input.setFile(file);
		input.setType(POULanguage.LD.getLiteral());
		input.setEditorClassName(EditorClassNames.LD_EDITOR);
		final LadderEditor editor = new LadderEditor(input);
		// Reconciling builds sources from the saved VAR section and the editor's current model
		// text, then updates the sync manager with them.
		input.setReconcilingStrategy(new Reconciler(main, null) {
			@Override
			public void reconcile(IRegion partition) {
				Sources sources = new Sources();
				AccessHalUtility.addPOUToSources(main, SourceFileUtils.getEditorSection(main, EditorSections.VAR_SECTION),
						editor.getCurrentModelAsText(), sources);
				SyncManager.getInstance().update(SyncManager.getAstInterface(main.getProject()), sources);
			}
		});
		// setSite and setInput are called through reflection with setAccessible, as they are not
		// public; the site is a DoNothing IEditorSite.
		Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
		setSite.setAccessible(true);
		setSite.invoke(editor, DoNothing.of(IEditorSite.class));
		Method setInput = LadderEditor.class.getDeclaredMethod("setInput", IEditorInput.class);
		setInput.setAccessible(true);
		setInput.invoke(editor, input);
		CommandStack stack = (CommandStack) editor.getAdapter(CommandStack.class);
		// The editor listens to its command stack, so it is notified of each command executed
		// below.
		stack.addCommandStackListener(editor);
		// The first rung must exist; get(0) throws on empty content.
		Rung rung = (Rung) editor.getEditorContents().getRungs().get(0);
		NormalContact contact = LadderCreationFactory.createNormalContact("running");
		// The contact is ANDed after the power rail, then the coil after the contact, giving rail,
		// contact, coil in one row.
		stack.execute(CommandUtil.convertToGEFCommand(
				(ICommand) LadderUtility.getCompoundAndCommand(rung.getPowerRail(), contact, true, AndDirection.AFTER)));
		NormalCoil coil = LadderCreationFactory.createNormalCoil("running");
		stack.execute(CommandUtil.convertToGEFCommand(
				(ICommand) LadderUtility.getCompoundAndCommand(contact, coil, true, AndDirection.AFTER)));
		// Reconciled before saving, so the overridden reconcile above updates the sync manager
		// from the drawn model.
		editor.forceReconcile(input);
		editor.doSave(new NullProgressMonitor());
	}

	/**
	 * The LD powerflow view whose declarations editor is opened without the workbench, as in
	 * PowerflowProbe.
	 */
	static class LdViewWithoutWorkbench extends LadderPowerFlowView {
		/**
		 * Replaces any non-null declarations editor with PowerflowProbe's
		 * DeclarationsWithoutWorkbench on a top editor input for the instance's POU; null is
		 * passed on unchanged.
		 */
		@Override
		protected void setVar(PowerflowVariableTextEditor var) {
			super.setVar(var == null ? null
					: new PowerflowProbe.DeclarationsWithoutWorkbench(newTopEditorInput(getPowerflowInstance().getPou())));
		}
	}

	/**
	 * The prefix lets the probe's findings be picked out of the rest of the console output.
	 */
	private static void print(String line) {
		System.out.println("[ld-pf] " + line);
	}
}
