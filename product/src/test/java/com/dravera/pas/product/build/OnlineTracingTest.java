/*
 * Checks the online tracing editor against the state of the controller and the state of the
 * project. The test method writes a one-rule TraceConfiguration.json and an empty file named on
 * into PLC_A's ST tracing directory. It then runs InProgram inside the program through
 * ProgramProbe, empties the devices directory, and matches the printed lines. InProgram first
 * makes a rule on a program that no task carries and waits for its problem marker. It then creates
 * the controller, opens the online editor for it, and prints each resource row's fourth column and
 * the ST resource's rule rows. Rule, variable and resource names must match the assertions
 * exactly.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.gui.cnf.DeviceTreeContentProvider;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRRootContainer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program with a stand-in controller PLC_A whose ST resource holds a switched-on
 * tracing rule; makes a project with the New Project wizard, a program deployed nowhere and, with New
 * Tracing Rule of the Project view's Tracing rules node, a rule on the program's variable, which is
 * marked as not deployed; then the controller with Create Device, selects it in the Project view and
 * runs Show Tracing Rules Online (its context menu's command): the online editor lists the ST
 * resource's rule as the controller answers it, switched on, and the FS resource without a
 * configuration.
 */
public class OnlineTracingTest {

	/**
	 * Marks every line InProgram prints and is handed to ProgramProbe along with it.
	 */
	private static final String PREFIX = "[tracing] ";

	@Test
	public void showTracingRulesOnlineListsTheControllersRules() throws Exception {
		File work = Files.createTempDirectory("pas-tracing").toFile();
		new File(work, "projects").mkdirs();
		// The parent of all device directories; cleanup empties it but keeps the directory itself.
		File devices = new File("target/product/runtime/devices").getAbsoluteFile();
		File resource = new File(devices, "PLC_A/tracing/ST");
		resource.mkdirs();
		// One rule, Speed_Watch, marked as activated; the expected line pairs this name with
		// columns 1 and 2 of its row in the editor.
		Files.write(new File(resource, "TraceConfiguration.json").toPath(),
			"{\"Tracing Rules\":[{\"RuleName\":\"Speed_Watch\",\"Activated\":true}]}".getBytes(StandardCharsets.UTF_8));
		// An empty file; only its presence under the ST tracing directory is set up here.
		Files.write(new File(resource, "on").toPath(), new byte[0]);
		List<String> out;
		try {
			out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui",
				"com.dravera.pas.device.model", "com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
				"com.dravera.pas.platform.passerver", "com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic",
				"com.dravera.pas.iec1131.debug.model", "com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model", "com.dravera.pas.iec1131.model",
				"com.dravera.pas.platform.interaspect", "com.dravera.pas.tracing.model", "com.dravera.pas.tracing.gui");
		} finally {
			// Reverse-sorted paths put children before their parents, so directories are empty
			// when deleted; the filter spares the devices directory itself.
			try (Stream<Path> files = Files.walk(devices.toPath())) {
				files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(devices.toPath())).map(Path::toFile).forEach(File::delete);
			}
		}
		// This line comes from the rule's problem markers in the project, not from the online
		// editor.
		assertTrue(String.valueOf(out), out.contains("Level_Watch: The variable is not deployed."));
		// The fourth column of the FS_Resource row, printed next to ST_Resource's row under the
		// same device.
		assertTrue(String.valueOf(out), out.contains("FS_Resource: The resource has no tracing configuration."));
		// The rule name, then columns 1 and 2 of its row under ST_Resource.
		assertTrue(String.valueOf(out), out.contains("ST_Resource > Speed_Watch: Activated On"));
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		/**
		 * Runs on its own thread inside the program; it waits by sleeping and polling and reaches
		 * widgets only through the display.
		 */
		public static void run(String work) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// Ready means an active window with a page and a visible shell, on a workbench that
			// has finished starting.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, "Line", new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> PlatformUIPlugin.getProjectManager().getProjectByName("Line"));
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName("Line");
			// Wizard dialogs must be closed before the tracing command opens its own dialog.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// Done before Create Device. The Aux program is never assigned to a task, and the
			// expected not-deployed marker relies on that.
			newRuleOnAProgramNotDeployed(window, project);
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC_A");
			// The device node is then taken from DeviceTreeContentProvider's children of this
			// container, the way the Project view lists it, and findFirst().get() throws if there
			// is no Device among them.
			DeviceContainer container = (DeviceContainer) project.getModel().getChild(DeviceContainer.class);
			// the controller's node under Devices, as the Project view's device content gives it
			Object device = Stream.of(new DeviceTreeContentProvider().getChildren(container)).filter(Device.class::isInstance).findFirst().get();
			// the controller selected in the Project view, then Show Tracing Rules Online of its context menu
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device), true));
			// asyncExec keeps this thread free to poll while the editor opens. The same device is
			// both the viewer's selection and the command's selection.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.tracing.gui.openOnline", new StructuredSelection(device)));
			// Waits until an ST_Resource row has children, which means the controller's rules have
			// reached the tree. While the tree is not yet found, the loop runs over an empty array
			// and yields null.
			TreeItem st = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				Tree tree = tree(window.getShell());
				for (TreeItem item : tree == null ? new TreeItem[0] : tree.getItems()) {
					for (TreeItem resource : item.getItems()) {
						if ("ST_Resource".equals(resource.getText()) && resource.getItemCount() > 0) {
							return resource;
						}
					}
				}
				return null;
			});
			display.syncExec(() -> {
				// Prints every resource row under the same device row together with its fourth
				// column; for FS_Resource this is the missing-configuration message.
				for (TreeItem resource : st.getParentItem().getItems()) {
					System.out.println(PREFIX + resource.getText() + ": " + resource.getText(3));
				}
				// the user opens the resource's node
				Event expand = new Event();
				expand.item = st;
				st.getParent().notifyListeners(SWT.Expand, expand);
				st.setExpanded(true);
				// Columns 1 and 2 of each rule row follow the rule name in the printed line.
				for (TreeItem rule : st.getItems()) {
					System.out.println(PREFIX + "ST_Resource > " + rule.getText() + ": " + rule.getText(1) + " " + rule.getText(2));
				}
				System.out.println(PREFIX + "closed: " + workbench.close());
			});
		}

		/**
		 * The program Aux, deployed nowhere; New Tracing Rule of the Tracing rules node (the dialog's name,
		 * OK) and the program's variable added to the rule as the rule editor's Add trace variable does;
		 * prints the rule's problem markers.
		 */
		private static void newRuleOnAProgramNotDeployed(IWorkbenchWindow window, IPasProject project) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
			// A one-element array lets the lambda running on the display thread hand the new
			// program back to this thread.
			Program[] aux = new Program[1];
			display.syncExec(() -> {
				// The POU is created, then saved with its declaration and body, then handed to
				// SyncManager for its project, all on the display thread.
				aux[0] = (Program) POUController.newPOU(pous, "Aux", POULanguage.ST, "PROGRAM", "", "");
				POUController.savePOU(aux[0], "PROGRAM Aux\r\nVAR\r\n\tlevel : INT;\r\nEND_VAR\r\n", "level := level + 1;\r\nEND_PROGRAM");
				SyncManager.getInstance().updateWithAllClosedPOUs(aux[0].getProject(), Collections.<POU> singletonList(aux[0]));
			});
			// The Tracing rules node is the project's TRRootContainer, and it is the selection the
			// New Tracing Rule command receives.
			StructuredSelection rules = new StructuredSelection(project.getModel().getChild(TRRootContainer.class));
			display.syncExec(() -> {
				// Expanding the project one level creates its child nodes, so the container can be
				// selected.
				ProjectViewManager.getCommonViewer().expandToLevel(project, 1);
				ProjectViewManager.getCommonViewer().setSelection(rules, true);
			});
			// asyncExec because the command opens a dialog; the dialog is then found by polling.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.tracing.gui.newTracingRule", rules));
			TitleAreaDialog dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(dialog.getShell(), texts);
				// The first Text in the dialog, in depth-first order, is taken as the rule-name
				// field.
				texts.get(0).setText("Level_Watch");
				NewProjectTest.InProgram.press(dialog.getShell(), IDialogConstants.OK_ID);
			});
			// The variable's link is Aux's link extended by level of type INT; it is added to the
			// rule named Level_Watch.
			display.syncExec(() -> TRModelPlugin.getDefault().getTRController(project)
				.addTraceVariables(Collections.singletonList(new LinkBuilder(aux[0].getLink()).add("level", "INT").toLink()), "Level_Watch"));
			List<String> messages = new ArrayList<>();
			// At most 20 rounds of 500 ms, about 10 seconds, ending early once the message
			// appears. Markers can arrive after the variable is added, so they are read again each
			// round.
			for (int i = 0; i < 20 && !messages.contains("The variable is not deployed."); i++) {
				Thread.sleep(500);
				// Cleared each round, so only the last round's markers are printed.
				messages.clear();
				display.syncExec(() -> TRModelPlugin.getDefault().getTRController(project).getTraceRuleByName("Level_Watch").ifPresent(rule -> {
					for (IMarker marker : TRMarkerUtil.getMarkers(project, rule)) {
						messages.add(marker.getAttribute(IMarker.MESSAGE, ""));
					}
				}));
			}
			// Prints whatever the last round found, even without the expected message, leaving the
			// failure to the test's assertion.
			messages.forEach(m -> System.out.println(PREFIX + "Level_Watch: " + m));
		}

		/** The online editor's tree: the one whose first column is the device. */
		private static Tree tree(Composite composite) {
			for (Control child : composite.getChildren()) {
				// A tree counts only if it has more than three columns and Device as the header of
				// column 0, which keeps other trees in the window from matching; the first such
				// tree found depth first is returned.
				if (child instanceof Tree && ((Tree) child).getColumnCount() > 3 && "Device".equals(((Tree) child).getColumn(0).getText())) {
					return (Tree) child;
				}
				if (child instanceof Composite) {
					Tree tree = tree((Composite) child);
					if (tree != null) {
						return tree;
					}
				}
			}
			return null;
		}
	}
}
