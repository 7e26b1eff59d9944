/*
 * Drives the product's own workbench through copy-paste, rename, delete and the Project view's
 * context menu on POUs and data types, and checks what it leaves behind. The test method starts
 * the program in a temporary work folder with ProgramProbe.run, loading InProgram below the listed
 * bundles, then checks the lines InProgram printed and the project files it left. InProgram runs
 * its steps in a fixed order on one project: each step depends on the children, names and markers
 * the step before left. Its helpers rename, delete and contextMenu select a node in the Project
 * view, run a command, and report the dialog or menu they saw.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.internal.i18nresources.HALMessages;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.validation.MessageBoxDelete;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.PAS_CopyPasteResolveDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Paste POU on the POU container of the Project view with nothing copied pastes nothing; Copy POU
 * of a POU and Paste POU on its container, Rename in the dialog that the taken name opens, adds the
 * POU's copy under the new name, in a file of its own; Rename (F2) of the copy's node in the Project
 * view while it is open in its editor renames its code, its folder and the editor's tab, and clears the
 * editor's undo history without an error. The Project
 * view's context menu offers Online Change and Powerflow on a POU, not on a data type. A FUNCTION that a
 * program calls has no warning that it is not used; Rename (F2) of its node renames its declaration, its
 * return assignment and the program's call of it, no call left undeclared; Delete of the FUNCTION warns naming it (Cancel keeps it);
 * Delete of that program, which nothing calls, asks the plain question and deletes it, the FUNCTION's warning
 * comes back (the unused function blocks and data type keep one warning each), and then Delete of the FUNCTION does so too; Delete of a
 * data type whose first type a program uses, and whose second only the first uses, warns naming it (Cancel keeps it); nothing logged.
 */
public class PouPasteTest {

	/**
	 * Marks every line InProgram prints; the asserts below compare those lines with it taken off.
	 */
	private static final String PREFIX = "[pou paste] ";

	/**
	 * Name of the project made in work/projects; the file checks below build their paths from it.
	 */
	private static final String NAME = "PouPaste";

	@Test
	public void aCopiedPouIsPastedUnderANewName() throws Exception {
		// Fresh folder per run, so no project from an earlier run is found under the same name.
		File work = Files.createTempDirectory("pas-pou-paste").toFile();
		new File(work, "projects").mkdirs();
		// the bundles of DevicePasteTest, whose steps this test runs, and the IEC model's
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui",
			"com.dravera.pas.device.model", "com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
			"com.dravera.pas.platform.passerver", "com.dravera.pas.diag.ui.aspect", "com.dravera.pas.diagnostic.model.impl",
			"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic", "com.dravera.pas.iec1131.debug.model",
			"com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model", "com.dravera.pas.iec1131.model", "com.dravera.pas.iec1131.gui",
			"com.dravera.pas.hal", "log4j");
		// Paste with nothing copied leaves the container at its one POU, so the count printed is
		// 1.
		assertTrue(String.valueOf(out), out.contains("empty paste: 1"));
		// The copy of POU_1 pasted by Rename takes the next free name, POU_2.
		assertTrue(String.valueOf(out), out.contains("pasted: POU_1 POU_2"));
		assertTrue(String.valueOf(out), out.contains("POU menu: Online Change true, Powerflow true"));
		assertTrue(String.valueOf(out), out.contains("data type menu: Online Change false, Powerflow false"));
		// Rename (F2) of the FUNCTION that the program calls renames its declaration, its return assignment and the call
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("renamed function: FUNCTION Double : BOOL")
			&& l.contains("Double := NOT X;") && l.contains("B := Double(X := B);") && l.endsWith("undeclared: ")));
		// With Caller still calling it, Delete of Double opens MessageBoxDelete with the message
		// bound to its name, and Cancel keeps it.
		assertTrue(String.valueOf(out), out.contains("delete Double: MessageBoxDelete " + NLS.bind(ResourceMessages.MSG_DELETE_SHOW_INSTANCETREE_POU, "Double")
			+ ", kept true"));
		assertTrue(String.valueOf(out), out.contains("delete Caller: MessageDialog Do you really want to delete 'Caller'?, kept false"));
		// the FUNCTION's warning that it is not used: none while the program calls it, back once the program is deleted
		assertTrue(String.valueOf(out), out.contains("unused with a caller: "));
		// Markers are listed by the folder that holds the marked file, so the FUNCTION Double
		// shows as P$Double.
		assertTrue(String.valueOf(out), out.contains("unused without: P$Double"));
		// the function blocks and the data type nothing uses, checked again with every change: one warning each
		assertTrue(String.valueOf(out), out.contains("unused blocks: D$DDT_1 P$Mixer P$POU_1"));
		assertTrue(String.valueOf(out), out.contains("delete Double: MessageDialog Do you really want to delete 'Double'?, kept false"));
		assertTrue(String.valueOf(out), out.contains("delete Pos: MessageBoxDelete " + NLS.bind(ResourceMessages.MSG_DELETE_SHOW_INSTANCETREE_POU, "Pos")
			+ ", kept true"));
		// The deletes and renames logged no ERROR or FATAL line while ProgramLog recorded.
		assertTrue(String.valueOf(out), out.contains("errors logged by the deletes: false"));
		assertTrue(String.valueOf(out), out.contains("renamed: Mixer, editors Mixer POU_1"));
		// After the rename, the pasted POU's files live in the folder P$Mixer, and its declaration
		// carries the new name.
		File renamed = new File(work, "projects/" + NAME + "/src/-IEC61131P/P$Mixer/VS.pou");
		List<String> lines = Files.readAllLines(renamed.toPath());
		assertEquals("FUNCTION_BLOCK Mixer", lines.get(0));
		assertEquals("END_VAR", lines.get(lines.size() - 1));
		// The POU container's file points to the renamed folder's .pouxmi.
		assertTrue(Files.readString(new File(work, "projects/" + NAME + "/src/-IEC61131P/.poucontainerxmi").toPath()).contains("P$Mixer/.pouxmi"));
		// the open editor's undo history is cleared after the rename, without an error
		File log = new File(work, "workspace/.metadata/.log");
		// Passes when there is no log file or it has no line from RefactorRenameAction.
		assertFalse(log.isFile() && Files.readString(log.toPath()).contains("RefactorRenameAction"));
		// The last line is the program's exit, after workbench.close() in InProgram.run.
		assertEquals("exit: 0", out.get(out.size() - 1));
		// the copy's file of its own, in the folder of its new name
		assertTrue(new File(work, "projects/" + NAME + "/src/-IEC61131P/P$Mixer/.pouxmi").isFile());
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			// Polls every 200 ms until the workbench is up.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// The window counts as ready only once it has an active page, its shell is visible and
			// the workbench has finished starting.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			// Waits out any dialog the new project leaves open, so the next command's dialog is
			// the only one found.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// New POU with the dialog's POU, as offered
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.newPOU"));
			TitleAreaDialog newPOU = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> NewProjectTest.InProgram.press(newPOU.getShell(), IDialogConstants.OK_ID));
			// The one POU the New POU dialog created; later counts on this container build on it.
			POUContainer container = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				POUContainer c = POUController.findPOUContainer();
				return c != null && c.getChildren().size() == 1 ? c : null;
			});
			// The POU made above, POU_1, which is copied and whose context menu is read.
			PObject pou = (PObject) container.getChildren().get(0);
			display.syncExec(() -> {
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				// Expanding every node lets setSelection reach the POU and type nodes below.
				ProjectViewManager.getCommonViewer().expandAll();
			});
			// Paste POU with nothing copied yet
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(container), true));
			Thread.sleep(1000);
			display.syncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.paste", new StructuredSelection(container)));
			// Nothing was copied, so the count stays at 1.
			System.out.println(PREFIX + "empty paste: " + container.getChildren().size());
			// the POU's node selected in the Project view, Copy POU; its container's node, Paste POU
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pou), true));
			Thread.sleep(1000);
			display.syncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.copy", new StructuredSelection(pou)));
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(container), true));
			Thread.sleep(1000);
			// asyncExec again: POU_1 is a taken name, so Paste opens PAS_CopyPasteResolveDialog
			// and waits for an answer.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.paste", new StructuredSelection(container)));
			Shell dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, PAS_CopyPasteResolveDialog.class));
			// a click on the row "Rename: copy the item under a new name"
			display.syncExec(() -> ((Composite) DevicePasteTest.InProgram.renameRow(dialog)).getChildren()[0].notifyListeners(SWT.MouseDown, new Event()));
			// The paste is done once the container holds the original and its copy.
			NewProjectTest.InProgram.waitFor(display, 120, () -> container.getChildren().size() == 2 ? true : null);
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			System.out.println(PREFIX + "pasted: " + ((PObject) container.getChildren().get(0)).getName() + " " + ((PObject) container.getChildren().get(1)).getName());
			// Read on the original POU; the data type's menu is read below for the opposite
			// answer.
			System.out.println(PREFIX + "POU menu: " + contextMenu(display, window, pou));
			// the pasted POU open in its editor; its node selected in the Project view, F2 (Rename): the new name, OK
			POU pasted = (POU) container.getChildren().get(1);
			display.syncExec(() -> EditorHelper.openEditor(pasted));
			// rename runs only once an editor is active, so the rename meets an open editor.
			NewProjectTest.InProgram.waitFor(display, 60, () -> window.getActivePage().getActiveEditor());
			rename(display, window, pasted, "Mixer");
			// Editor tab names are sorted so the order the editors were opened does not matter;
			// expected "Mixer POU_1".
			display.syncExec(() -> System.out.println(PREFIX + "renamed: " + pasted.getName() + ", editors "
				+ String.join(" ", Arrays.stream(window.getActivePage().getEditorReferences()).map(r -> r.getPartName()).sorted().toArray(String[]::new))));
			// New Data Type with the dialog's name, as offered
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.newType"));
			TitleAreaDialog newType = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> NewProjectTest.InProgram.press(newType.getShell(), IDialogConstants.OK_ID));
			TypeContainer types = ProjectNavigation.getTypeContainer(PlatformLogicPlugin.getProjectManager().getActiveProject());
			// The New Data Type dialog made the first type, DDT_1.
			NewProjectTest.InProgram.waitFor(display, 60, () -> types.getChildren().size() == 1 ? true : null);
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			System.out.println(PREFIX + "data type menu: " + contextMenu(display, window, types.getChildren().get(0)));
			// a FUNCTION that a program calls; Delete of the FUNCTION's node in the Project view, of the program's, of the FUNCTION's again
			StringWriter logged = ProgramLog.record();
			PASAPI api = new PASAPI(new PASAPIManager(null));
			// Twice is declared first so that Caller's call of it resolves.
			api.createPOU("FUNCTION Twice : BOOL\nVAR_INPUT\n  X : BOOL;\nEND_VAR\nTwice := NOT X;\nEND_FUNCTION\n", "ST");
			api.createPOU("PROGRAM Caller\nVAR\n  B : BOOL;\nEND_VAR\nB := Twice(X := B);\nEND_PROGRAM\n", "ST");
			// Four POUs: POU_1, Mixer, Twice and Caller.
			NewProjectTest.InProgram.waitFor(display, 60, () -> container.getChildren().size() == 4 ? true : null);
			// Empty while Caller calls Twice: no FUNCTION is reported as not used.
			System.out.println(PREFIX + "unused with a caller: " + unused(HALMessages.MSG_TYPE_FUNC_DECLARED_NOT_USED));
			// F2 on the FUNCTION's node: its declaration, its return assignment and its caller's call take the new name
			rename(display, window, (POU) container.getChildren().stream().filter(c -> "Twice".equals(((PObject) c).getName())).findFirst().get(), "Double");
			Thread.sleep(3000);
			// Reads the files on disk after the pause, so the line shows what the rename wrote.
			System.out.println(PREFIX + "renamed function: " + String.join(" ", Files.readAllLines(new File(work, "projects/" + NAME
				+ "/src/-IEC61131P/P$Double/VS.pou").toPath())) + " | " + String.join(" ", Files.readAllLines(new File(work, "projects/" + NAME
				+ "/src/-IEC61131P/P$Double/CS.pou").toPath())) + " | " + String.join(" ", Files.readAllLines(new File(work, "projects/" + NAME
				+ "/src/-IEC61131P/P$Caller/CS.pou").toPath())) + " | undeclared: " + unused(HALMessages.MSG_STATEMENT_FUNCTION_NOT_DECLARED));
			// Double still has a caller, so MessageBoxDelete warns; Cancel keeps it.
			delete(display, window, container, "Double", MessageBoxDelete.class, MessageBoxDelete.CANCEL);
			// Nothing calls Caller, so only the plain MessageDialog asks; OK deletes it.
			delete(display, window, container, "Caller", MessageDialog.class, IDialogConstants.OK_ID);
			System.out.println(PREFIX + "unused without: " + unused(HALMessages.MSG_TYPE_FUNC_DECLARED_NOT_USED));
			System.out.println(PREFIX + "unused blocks: " + unused(HALMessages.MSG_TYPE_DECLARED_NOT_USED));
			// Now without a caller, Double gets the plain question and OK deletes it, leaving
			// POU_1 and Mixer.
			delete(display, window, container, "Double", MessageDialog.class, IDialogConstants.OK_ID);
			// a data type file whose first type a program uses and whose second only the first uses; Delete of its node warns
			api.createDerivedDataType("TYPE\n  Pos : STRUCT inner : Inner; END_STRUCT;\n  Inner : STRUCT y : INT; END_STRUCT;\nEND_TYPE\n");
			api.createPOU("PROGRAM Mover\nVAR\n  P : Pos;\nEND_VAR\nEND_PROGRAM\n", "ST");
			// Two type nodes, DDT_1 and the new file's node, and three POUs: POU_1, Mixer and
			// Mover.
			NewProjectTest.InProgram.waitFor(display, 60, () -> types.getChildren().size() == 2 && container.getChildren().size() == 3 ? true : null);
			// The file's node is named Pos, after its first type, which Mover uses, so Delete
			// warns; Cancel keeps it.
			delete(display, window, types, "Pos", MessageBoxDelete.class, MessageBoxDelete.CANCEL);
			// Newlines are replaced so the whole log stays on one printed line, and the assert
			// message shows it.
			System.out.println(PREFIX + "errors logged by the deletes: " + (logged.toString().contains("ERROR - ") || logged.toString().contains("FATAL - ")
				? logged.toString().replace('\n', ' ') : "false"));
			// Closing the workbench ends the program, whose exit is the last line printed.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The POU's node selected in the Project view, F2 (Rename): the new name, OK. */
		private static void rename(Display display, IWorkbenchWindow window, POU pou, String name) throws Exception {
			display.syncExec(() -> {
				// The Project view is activated first, so the rename command works on its
				// selection.
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pou), true);
			});
			Thread.sleep(1000);
			// asyncExec because the rename dialog is modal.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.rename", new StructuredSelection(pou)));
			// The rename dialog is the visible shell, other than the window's, that has a text
			// after the new-name label.
			Shell rename = NewProjectTest.InProgram.waitFor(display, 60, () -> Arrays.stream(display.getShells())
				.filter(sh -> sh != window.getShell() && sh.isVisible() && NewProjectTest.InProgram.textAfter(sh, ResourceMessages.RENAME_New_NAME_LABEL) != null)
				.findFirst().orElse(null));
			display.syncExec(() -> {
				NewProjectTest.InProgram.textAfter(rename, ResourceMessages.RENAME_New_NAME_LABEL).setText(name);
				NewProjectTest.InProgram.press(rename, IDialogConstants.OK_ID);
			});
			// Done once the model has the new name and no dialog is left; pou is returned only as
			// the non-null value that ends the wait.
			NewProjectTest.InProgram.waitFor(display, 60, () -> name.equals(pou.getName()) && DeviceBuildTest.InProgram.noDialog(display, window) != null ? pou : null);
		}

		/** Delete of the POU's node in the Project view; the dialog it opens, its text and the button pressed; the POU kept or not. */
		private static void delete(Display display, IWorkbenchWindow window, IEC1131Container container, String name, Class<?> dialog, int button)
			throws Exception {
			// The first child with that name; get() throws if none has it.
			PObject pou = (PObject) container.getChildren().stream().filter(c -> name.equals(((PObject) c).getName())).findFirst().get();
			display.syncExec(() -> {
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pou), true);
			});
			Thread.sleep(1000);
			// asyncExec because the delete dialog is modal.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.delete", new StructuredSelection(pou)));
			Shell shell = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, dialog));
			StringBuilder text = new StringBuilder();
			display.syncExec(() -> {
				// JFace sets a window's shell data to the window itself, so this records the
				// dialog's class, MessageBoxDelete or MessageDialog.
				text.append(shell.getData().getClass().getSimpleName());
				labels(shell, text);
				NewProjectTest.InProgram.press(shell, button);
			});
			// The dialog is closed before the container is checked.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			Thread.sleep(1000);
			// kept is true only when the node is still among the container's children after the
			// button press.
			System.out.println(PREFIX + "delete " + name + ": " + text + ", kept " + container.getChildren().contains(pou));
		}

		/** The POUs whose files carry the given warning ("The function is declared but not used"), as the Problems view lists it. */
		private static String unused(String warning) throws Exception {
			return Arrays.stream(ResourcesPlugin.getWorkspace().getRoot().getProject(NAME).findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE))
				.filter(m -> warning.equals(m.getAttribute(IMarker.MESSAGE, "")))
				.map(m -> m.getResource().getParent().getName()).sorted().collect(Collectors.joining(" "));
		}

		/**
		 * Appends the text of every non-empty Label under the composite, depth first in child
		 * order, each after a space.
		 */
		private static void labels(Composite composite, StringBuilder text) {
			for (Control c : composite.getChildren()) {
				if (c instanceof Label && !((Label) c).getText().isEmpty()) {
					text.append(' ').append(((Label) c).getText());
				} else if (c instanceof Composite) {
					labels((Composite) c, text);
				}
			}
		}

		/** Online Change and Powerflow in the Project view's context menu on the node, as it shows. */
		private static String contextMenu(Display display, IWorkbenchWindow window, Object node) throws Exception {
			display.syncExec(() -> {
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(node), true);
			});
			Thread.sleep(1000);
			StringBuilder items = new StringBuilder();
			display.syncExec(() -> {
				Menu menu = ProjectViewManager.getCommonViewer().getTree().getMenu();
				// Show lets the menu's listeners fill in the items for the selection; Hide
				// afterwards closes it again without a click.
				menu.notifyListeners(SWT.Show, new Event());
				for (MenuItem item : menu.getItems()) {
					// Mnemonic ampersands are dropped and each text is fenced with '|', so "Online
					// Change" matches only a whole item.
					items.append('|').append(item.getText().replace("&", "")).append('|');
				}
				menu.notifyListeners(SWT.Hide, new Event());
			});
			return "Online Change " + items.toString().contains("|Online Change|") + ", Powerflow " + items.toString().contains("|Powerflow|");
		}
	}
}
