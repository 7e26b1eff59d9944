/*
 * An end-to-end UI test runs the assembled program through ProgramProbe in a fresh temporary
 * workspace and then checks the lines that the nested InProgram printed, along with the files left
 * on disk. InProgram.run drives the workbench from the test's thread and does all widget work
 * inside display.syncExec. It creates a project and a page with helpers of other tests, closes the
 * page's editor while listening to the platform log, then copies, pastes and renames the page
 * through workbench command IDs. The helpers rename, path, node and select read or set the Project
 * view's tree, which they expand first. PmultiPageTest reuses them.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project and a page with New Page and closes the page's
 * editor; in the Project view copies the page (Edit > Copy on its node), pastes it on the PASmulti
 * program's Programs node (Edit > Paste), finds the copy among the Deployment editor's items at once
 * and renames the copy (F2, a name typed into the rename
 * wizard, Finish), whose problem markers name it under the Programs node; then closes the workbench
 * and finds both pages named alike in the view and in the program's file.
 */
public class PmultiPageClipboardTest {

	/**
	 * InProgram starts every line it prints with this prefix, and the assertions below look for
	 * the text after it.
	 */
	private static final String PREFIX = "[pmulti clipboard] ";

	@Test
	public void aPageIsCopiedPastedAndRenamedInTheProjectView() throws Exception {
		// A new directory on each run makes the New Project wizard create "Plant" from scratch,
		// under the "projects" folder made next.
		File work = Files.createTempDirectory("pas-pmulti-clipboard").toFile();
		new File(work, "projects").mkdirs();
		// ProgramProbe starts InProgram below these bundles and returns the printed lines as a
		// list.
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.pmulti",
			"com.dravera.pas.pmulti.pmultiModel", "com.dravera.pas.pmulti.logic", "com.dravera.pas.platform.logic", "com.dravera.pas.platform.deployment2.logic",
			"com.dravera.pas.device.gui", "com.dravera.pas.device.model",
			"com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.passerver",
			"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic", "com.dravera.pas.iec1131.debug.model",
			"com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model");
		// An empty list means the close of the page's editor logged no status at all.
		assertTrue(String.valueOf(out), out.contains("logged on close: []"));
		assertTrue(String.valueOf(out), out.contains("paste enabled: true"));
		// After the paste the Programs node shows the original page and its copy, whose name gets
		// the suffix "_1".
		assertTrue(String.valueOf(out), out.contains("view: PASmulti > Programs > Conveyor Conveyor_1"));
		assertTrue(String.valueOf(out), out.contains("deployable: Conveyor, Conveyor_1"));
		// The copy "Conveyor_1" now carries the name typed into the rename wizard, and the
		// original "Conveyor" is untouched.
		assertTrue(String.valueOf(out), out.contains("renamed: PASmulti > Programs > Conveyor Filler"));
		assertTrue(String.valueOf(out), out.contains("marker path: /Plant/PASmulti/Programs/Filler"));
		// The last line reports how the program ended, and 0 is expected.
		assertEquals("exit: 0", out.get(out.size() - 1));
		File src = new File(work, "projects/Plant/src");
		// Reads the first .pmulti file in the project's src folder; the test fails with an
		// exception when the folder has none.
		String program = Files.readString(src.listFiles((d, n) -> n.endsWith(".pmulti"))[0].toPath());
		assertTrue(program, program.contains("name=\"Programs\""));
		// The rename must reach the page's name, interface name and display name, and leave no
		// trace of the copy's generated name.
		assertTrue(program, program.contains("name=\"Filler\"") && program.contains("interfaceName=\"Filler\"")
			&& program.contains("displayName=\"Filler\"") && !program.contains("Conveyor_1"));
		// There is one .semantic file per page: the original's and the renamed copy's.
		assertEquals(2, src.listFiles((d, n) -> n.endsWith(".semantic")).length);
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			// Polls with no time limit until the platform has started the workbench.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// waitFor repeats the lambda until it returns a non-null value and hands that value
			// back; here the value is a window that has an active page, a visible shell and a
			// finished startup.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, "Plant", new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> PlatformUIPlugin.getProjectManager().getProjectByName("Plant"));
			// Waits until the project's creation has left no dialog open, so that later commands
			// reach the main window.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName("Plant");
			// The PASmulti program is the child of the project's model with this type, and its
			// node in the Project view is the one the helpers search.
			PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
			PmultiDiagramEditor editor = PmultiPageTest.InProgram.newPage(window, program, "Conveyor");
			// the editor's close button: nothing may be logged
			List<String> logged = new ArrayList<>();
			// Collects the message of every status logged while the listener is registered, which
			// covers only the close below.
			ILogListener listener = (status, plugin) -> logged.add(status.getMessage());
			Platform.addLogListener(listener);
			// syncExec returns only after the close has run, so anything it logs reaches the list
			// before the listener is removed; false closes without a save prompt.
			display.syncExec(() -> window.getActivePage().closeEditor(editor, false));
			Platform.removeLogListener(listener);
			System.out.println(PREFIX + "logged on close: " + logged);
			// The Project view must be the active part so that Copy and Paste reach its handlers
			// and not the editor's.
			display.syncExec(() -> window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID)));
			// the page's node selected, Copy; the Programs node selected, Paste
			select(display, node(display, program, "Conveyor"));
			display.syncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.copy"));
			// The Programs container model object is selected directly; its tree item is the
			// PASmulti item's first child.
			select(display, program.getProgramsContainer());
			display.syncExec(() -> {
				// Enablement is read before the paste runs, so the line shows whether the
				// clipboard content is accepted on this node.
				System.out.println(PREFIX + "paste enabled: " + window.getService(ICommandService.class).getCommand("org.eclipse.ui.edit.paste").isEnabled());
				NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.paste");
				// Reading the view and the deployment items in the same runnable as the paste
				// checks them right after it, with no other queued UI work in between.
				System.out.println(PREFIX + "view: " + path(program));
				System.out.println(PREFIX + "deployable: " + PmultiPageTest.InProgram.deployable(DeploymentController.getInstance(project)));
			});
			rename(window, program, "Conveyor_1", "Filler");
			display.syncExec(() -> {
				System.out.println(PREFIX + "renamed: " + path(program));
				// the path the page's problem markers name
				System.out.println(PREFIX + "marker path: " + MultiUtils.getAddress(((TBlockInstance) node(display, program, "Filler")).getPage()));
				System.out.println(PREFIX + "closed: " + workbench.close());
			});
		}

		/** F2 on the page's node in the Project view: the rename wizard, with the new name typed in. */
		static void rename(IWorkbenchWindow window, PasMultiProgram program, String page, String name) throws Exception {
			Display display = window.getShell().getDisplay();
			// The rename command acts on the active part's selection, so the Project view is
			// activated before the node is selected.
			display.syncExec(() -> window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID)));
			select(display, node(display, program, page));
			// asyncExec, because the rename wizard is modal and a syncExec would not return until
			// it closed.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.rename"));
			// The wizard is taken to be any visible shell other than the main window that contains
			// a Text widget.
			Shell wizard = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible() && text(shell) != null) {
						return shell;
					}
				}
				return null;
			});
			display.syncExec(() -> {
				// The first Text found depth-first in the wizard receives the new name.
				text(wizard).setText(name);
				NewProjectTest.InProgram.press(wizard, IDialogConstants.FINISH_ID);
				// When Finish leaves the shell open, OK is pressed on it as well.
				if (!wizard.isDisposed()) {
					NewProjectTest.InProgram.press(wizard, IDialogConstants.OK_ID);
				}
			});
			// Returns only once no dialog is left, so callers can read the renamed node.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
		}

		/** The labels of the PASmulti node, its child and the child's children, as the Project view shows them. */
		static String path(PasMultiProgram program) {
			// expandAll creates the tree items of collapsed nodes, without which testFindItem and
			// the child lists would miss them.
			ProjectViewManager.getCommonViewer().expandAll();
			TreeItem item = (TreeItem) ProjectViewManager.getCommonViewer().testFindItem(program);
			// Takes the Programs node to be the PASmulti item's first child; for example, the
			// result is "PASmulti > Programs > Conveyor Conveyor_1".
			TreeItem programs = item.getItems()[0];
			StringBuilder path = new StringBuilder(item.getText() + " > " + programs.getText() + " >");
			for (TreeItem page : programs.getItems()) {
				path.append(' ').append(page.getText());
			}
			return path.toString();
		}

		/** The page below the PASmulti node's Programs node that the Project view labels with the name. */
		static Object node(Display display, PasMultiProgram program, String name) {
			// A one-element array carries the result out of the lambda, which cannot assign a
			// local variable.
			Object[] found = new Object[1];
			display.syncExec(() -> {
				ProjectViewManager.getCommonViewer().expandAll();
				TreeItem item = (TreeItem) ProjectViewManager.getCommonViewer().testFindItem(program);
				// Every page label is compared, so the last match wins; when no label matches, the
				// result is null.
				for (TreeItem page : item.getItems()[0].getItems()) {
					if (name.equals(page.getText())) {
						found[0] = page.getData();
					}
				}
			});
			return found[0];
		}

		/** Selects the node in the Project view, as a click does, and lets the workbench take the selection. */
		static void select(Display display, Object node) throws InterruptedException {
			// true reveals the node, as a click on a visible item would.
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(node), true));
			// The one-second pause gives the selection time to reach the workbench's selection
			// service and the command handlers before the next command.
			Thread.sleep(1000);
		}

		/**
		 * Searches the control tree depth-first and returns the first Text found, or null when
		 * there is none.
		 */
		private static Text text(Control control) {
			if (control instanceof Text) {
				return (Text) control;
			}
			if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					Text text = text(child);
					if (text != null) {
						return text;
					}
				}
			}
			return null;
		}
	}
}
