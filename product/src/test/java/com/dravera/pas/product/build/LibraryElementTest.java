/*
 * Starts the assembled program twice through ProgramProbe over the same work folder, with
 * InProgram driving the window from inside it. The test then checks the lines InProgram printed,
 * the exit line and the files the runs left on disk. InProgram.run chooses its script by whether a
 * Target project folder already exists. The first run exports a block from Source, builds Target,
 * imports the block and saves. The second run reopens Target and goes through read protection,
 * certify, backup and restore. All widget work is posted with syncExec or asyncExec, while the
 * driving thread polls NewProjectTest.InProgram.waitFor until a supplier returns non-null.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.dialogs.SelectFromLibraryDialog;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.dialogs.ImportElementDialog;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.model.ImportLibraryElementsModel;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program: a function block of a first project is exported with Export as
 * Library Element... of its Project view node (the wizard's manufacturer and folder, Finish), a
 * second project, given a controller and built with Build Project, imports the file as Tools > Import
 * Library Elements... does once the user has chosen it (a native dialog) while a program of it is
 * open, logging no exception, and Edit > Add from Library... in the
 * program opens before the import, offering nothing, and right after the import offers the block and puts an instance of it with its call into the
 * program, which is saved; after a restart the program and the block are still there, Add from Library still offers it
 * and Protection > Read Protection of the program opens its wizard; Protection > Certify of a program calling a FUNCTION of
 * the project moves the function into the program's folder, and the POU container names its file there; Backup POU... of the
 * certified program restored into a new project leaves that project's POU container naming the files in the program's folder.
 */
public class LibraryElementTest {

	/**
	 * Tag put on every line InProgram prints; it is passed to ProgramProbe.run, and the assertions
	 * match lines without it.
	 */
	private static final String PREFIX = "[library] ";

	@Test
	public void aFunctionBlockExportedFromOneProjectIsAddedFromTheLibraryInAnother() throws Exception {
		// A fresh folder for each test. Both program runs use it, so the second run finds the
		// Target project the first one wrote.
		File work = Files.createTempDirectory("pas-library").toFile();
		new File(work, "projects").mkdirs();
		// The same array serves both runs, so the second start loads the same bundles as the
		// first.
		String[] bundles = { "com.dravera.pas.platform.gui", "com.dravera.pas.librarymanagement.ui", "com.dravera.pas.iec1131.gui", "com.dravera.pas.iec1131.gui.editor", "com.dravera.pas.platform.gui.texteditor",
			"com.dravera.pas.platform.passerver", "com.dravera.pas.iec1131.logic", "com.dravera.pas.librarymanagement", "com.dravera.pas.hal",
			"com.dravera.pas.device.gui", "com.dravera.pas.device.model", "log4j" };
		// First run: there is no Target folder yet, so InProgram takes its export, build and
		// import path.
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		assertTrue(String.valueOf(out), out.contains("exported: Scale-1-0.zip"));
		assertTrue(String.valueOf(out), out.contains("offered: Scale"));
		// The first run opens Add from Library twice, once before the import and once after, so
		// exactly two "offered:" lines are expected.
		assertEquals(String.valueOf(out), 2, out.stream().filter(line -> line.startsWith("offered: ")).count());
		assertTrue(String.valueOf(out), out.contains("import logged: false"));
		// The exit line comes after all of InProgram's output.
		assertEquals("exit: 0", out.get(out.size() - 1));
		// Main's folder in Target, named as the project stores POUs on disk.
		File main = new File(work, "projects/Target/src/-IEC61131P/P$Main");
		// Runs of whitespace are collapsed to one space, so the check does not depend on how the
		// call was indented when it was inserted.
		String body = Files.readString(new File(main, "CS.pou").toPath()).replaceAll("\\s+", " ");
		// The inserted call uses the instance name typed in the dialog and wires Main's input1 and
		// output1 to the block's inValue and outValue.
		assertTrue(body, body.contains("scaler( inValue := input1, outValue => output1 );"));
		assertTrue(Files.readString(new File(main, "VS.pou").toPath()).contains("scaler:Scale;"));
		// The import copied the block into the target's ProjectLibrary folder under a name
		// starting with "scale_".
		assertTrue(Arrays.stream(new File(work, "projects/Target/ProjectLibrary").list()).anyMatch(n -> n.startsWith("scale_")));
		// Project > Exit, start again, activate the second project: the block is still offered
		List<String> again = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		assertTrue(String.valueOf(again), again.contains("offered: Scale"));
		// Only the wizard's current page name is printed, so any page name passes.
		assertTrue(String.valueOf(again), again.stream().anyMatch(line -> line.startsWith("read protection wizard: ")));
		assertTrue(String.valueOf(again), again.contains("certified function in the container: true"));
		assertTrue(String.valueOf(again), again.contains("restored certified program in the container: true"));
		assertEquals("exit: 0", again.get(again.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			// Polled with a plain sleep because there is no Display to wait on until the workbench
			// runs.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// Waits until there is an active window with a page and a visible shell and startup
			// has finished; commands run earlier could find no active page.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			String projects = new File(work, "projects").getPath();
			// A Target folder means the first run has already happened.
			if (new File(projects, "Target").isDirectory()) {
				NewProjectTest.InProgram.reopen(window, "Target");
				openMain(window);
				// Cancel only; the printed "offered:" line shows whether the block is still
				// offered after the restart.
				addFromLibrary(window, null);
				// Protection > Read Protection of the program's node, the program holding an instance of the library's block: its wizard opens
				StructuredSelection main = new StructuredSelection(ProjectNavigation.getPOUByName("Main"));
				display.syncExec(() -> {
					// Editors close without saving. The Project view is activated and expanded two
					// levels so the program's node exists in the tree before it is selected and
					// revealed.
					window.getActivePage().closeAllEditors(false);
					window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
					ProjectViewManager.getCommonViewer().expandToLevel(PlatformUIPlugin.getProjectManager().getActivePasProject(), 2);
					ProjectViewManager.getCommonViewer().setSelection(main, true);
				});
				// enabled once the program's checks know it, as its menu item is
				NewProjectTest.InProgram.waitFor(display, 60, () -> window.getService(ICommandService.class)
					.getCommand("com.dravera.pas.iec1131.gui.editor.protection.read.write").isEnabled() ? main : null);
				// Posted asynchronously because the command opens a modal wizard, which would
				// block a syncExec until the wizard closed.
				display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.editor.protection.read.write", main));
				WizardDialog protection = NewProjectTest.InProgram.waitFor(display, 60, () -> wizard(display));
				display.syncExec(() -> {
					System.out.println(PREFIX + "read protection wizard: " + protection.getCurrentPage().getName());
					// Cancel closes the read protection wizard without protecting the program.
					NewProjectTest.InProgram.press(protection.getShell(), IDialogConstants.CANCEL_ID);
				});
				// Protection > Certify of the program calling the FUNCTION: Finish, OK to the note that certified POUs are hidden
				StructuredSelection doubler = new StructuredSelection(ProjectNavigation.getPOUByName("Doubler"));
				display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(doubler, true));
				NewProjectTest.InProgram.waitFor(display, 60, () -> window.getService(ICommandService.class)
					.getCommand("com.dravera.pas.iec1131.gui.certifyproperty").isEnabled() ? doubler : null);
				display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.certifyproperty", doubler));
				WizardDialog certify = NewProjectTest.InProgram.waitFor(display, 60, () -> wizard(display));
				// Also posted asynchronously: Finish leads to a modal message dialog that would
				// block the call.
				display.asyncExec(() -> NewProjectTest.InProgram.press(certify.getShell(), IDialogConstants.FINISH_ID));
				Shell hidden = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, MessageDialog.class));
				// Presses the button with id 0; JFace message dialogs number their buttons from 0.
				display.syncExec(() -> NewProjectTest.InProgram.press(hidden, 0));
				// The container file is read only after the wizard is gone and no jobs are
				// running.
				NewProjectTest.InProgram.waitFor(display, 60, () -> wizard(display) == null && Job.getJobManager().isIdle() ? doubler : null);
				String pous = Files.readString(new File(projects, "Target/src/-IEC61131P/.poucontainerxmi").toPath());
				// (?s) lets .* cross line breaks. The match requires a reference to Twice's model
				// below a folder named C$Doubler$ plus word characters.
				System.out.println(PREFIX + "certified function in the container: " + pous.matches("(?s).*\"C\\$Doubler\\$\\w+/P\\$Twice/\\.pouxmi#.*"));
				// Backup POU... of the certified program into the work folder, Finish; Restore POU... of that file into a new project's POUs
				display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.backupproperty", doubler));
				WizardDialog backup = NewProjectTest.InProgram.waitFor(display, 60, () -> wizard(display));
				display.syncExec(() -> {
					// The directory field is found by its label; the backup file is written into
					// the work folder.
					NewProjectTest.InProgram.textAfter(backup.getShell(), PASMessages.DirectoryFieldLabel).setText(work);
					NewProjectTest.InProgram.press(backup.getShell(), IDialogConstants.FINISH_ID);
				});
				File saved = NewProjectTest.InProgram.waitFor(display, 60, () -> {
					// Waits for exactly one file with the backup extension and a closed wizard. A
					// second such file would keep this waiting until the bound.
					File[] files = new File(work).listFiles((d, n) -> n.endsWith(FileBackup.FILENAME_EXTENSION));
					return files.length == 1 && wizard(display) == null ? files[0] : null;
				});
				// Restored becomes the active project, so the container below is its own.
				newProject(window, "Restored", projects);
				// as the command does once the user has chosen the file (a native dialog)
				display.syncExec(() -> {
					POUContainer into = ProjectNavigation.getPOUContainer(PlatformUIPlugin.getProjectManager().getActivePasProject().getModel());
					ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(into), true);
					// Calls readFromFile directly, as the command does once the file is chosen,
					// because the file choice is a native dialog. The returned message is printed.
					System.out.println(PREFIX + "restore message: " + new FileBackup().readFromFile(into, saved.getPath()));
				});
				NewProjectTest.InProgram.waitFor(display, 60, () -> Job.getJobManager().isIdle() ? saved : null);
				String restored = Files.readString(new File(projects, "Restored/src/-IEC61131P/.poucontainerxmi").toPath());
				// The restored container must name the certified folder and Twice inside it, and
				// must not name a plain P$Doubler folder.
				System.out.println(PREFIX + "restored certified program in the container: " + (restored.matches("(?s).*\"C\\$Doubler\\$\\w+/\\.pouxmi#.*")
					&& restored.matches("(?s).*\"C\\$Doubler\\$\\w+/P\\$Twice/\\.pouxmi#.*") && !restored.contains("P$Doubler")));
				// close() runs on the UI thread; its result is printed as "closed:".
				display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
				// The second run ends here; the first-run script follows.
				return;
			}
			PASAPI api = new PASAPI(new PASAPIManager(null));
			newProject(window, "Source", projects);
			// createPOU writes into the active project, which is Source at this point.
			api.createPOU("FUNCTION_BLOCK Scale\nVAR_INPUT\n\tinValue : INT;\nEND_VAR\nVAR_OUTPUT\n\toutValue : INT;\nEND_VAR\n"
				+ "outValue := inValue * 2;\nEND_FUNCTION_BLOCK\n", "ST");
			// Export as Library Element... of the block's node: the manufacturer, the folder, Finish
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.librarymanagement.ui.exportLibraryElement",
				new StructuredSelection(ProjectNavigation.getPOUByName("Scale"))));
			WizardDialog wizard = NewProjectTest.InProgram.waitFor(display, 60, () -> wizard(display));
			display.syncExec(() -> {
				// The labelled text fields are looked up within the wizard's current page control.
				Composite page = (Composite) wizard.getCurrentPage().getControl();
				NewProjectTest.InProgram.textAfter(page, Messages.GeneralPage_Manufacturer_Label).setText("Acme");
				NewProjectTest.InProgram.textAfter(page, Messages.GeneralPage_ExportDirectory_Label).setText(work);
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
			// Waits for the file name the test method asserts.
			File element = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				File f = new File(work, "Scale-1-0.zip");
				return f.isFile() ? f : null;
			});
			System.out.println(PREFIX + "exported: " + element.getName());
			// From here on, createPOU writes into Target.
			newProject(window, "Target", projects);
			// the program, with the variables the block's call will name, is written and open before the block is imported
			api.createPOU("PROGRAM Main\nVAR\n\tinput1 : INT;\n\toutput1 : INT;\nEND_VAR\n\nEND_PROGRAM\n", "ST");
			// Twice and Doubler are not used in this run; the second run certifies Doubler.
			api.createPOU("FUNCTION Twice : INT\nVAR_INPUT\n\tvalue : INT;\nEND_VAR\nTwice := value * 2;\nEND_FUNCTION\n", "ST");
			api.createPOU("PROGRAM Doubler\nVAR\n\tres : INT;\nEND_VAR\nres := Twice(value := 3);\nEND_PROGRAM\n", "ST");
			// a controller and Project > Build Project first: the build's shadow project is deleted, nothing of it hears of the import
			DeviceBuildTest.InProgram.createDevice(window, PlatformUIPlugin.getProjectManager().getActivePasProject(), "PLC_1");
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			File built = new File(projects, "Target/bin/DocumentConverterMap.PLC_1.xml");
			// The build counts as done once PLC_1's converter map exists, no jobs are running and
			// DeviceBuildTest's dialog check passes.
			NewProjectTest.InProgram.waitFor(display, 300, () -> built.isFile() && Job.getJobManager().isIdle() ? DeviceBuildTest.InProgram.noDialog(display, window) : null);
			// The returned writer is read after the import for the word "Exception".
			java.io.StringWriter logged = ProgramLog.record();
			// Main is open before the import, as the scenario requires.
			SplitEditorMain editor = openMain(window);
			// Edit > Add from Library... before the import, Cancel
			addFromLibrary(window, null);
			// Tools > Import Library Elements... once the file is chosen: its dialog lists it, OK
			display.asyncExec(() -> {
				// Rebuilds what the import command does after the file is chosen: a model holding
				// the element loaded from the zip, and a dialog with everything selected. Posted
				// asynchronously because open() blocks until OK.
				ImportLibraryElementsModel model = new ImportLibraryElementsModel();
				model.addElementsToImportList(Collections.<LibraryElement> singletonList(ImportElementDialog.loadLibraryElement(new Path(element.getPath()))));
				ImportElementDialog dialog = new ImportElementDialog(window.getShell(), model);
				dialog.create();
				dialog.selectAll();
				if (dialog.open() == IDialogConstants.OK_ID) {
					ImportElementDialog.cleanup();
				}
			});
			Shell imports = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, ImportElementDialog.class));
			// OK is pressed from the driving thread, then the wait continues until the dialog's
			// shell is gone.
			display.syncExec(() -> NewProjectTest.InProgram.press(imports, IDialogConstants.OK_ID));
			NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, ImportElementDialog.class) == null ? imports : null);
			// Prints "false" when the log has no "Exception"; otherwise it prints the whole log on
			// one line so the failing assertion shows it.
			System.out.println(PREFIX + "import logged: " + (logged.toString().contains("Exception") ? logged.toString().replace('\n', ' ') : "false"));
			// Edit > Add from Library... right after the import offers the block
			addFromLibrary(window, "scaler");
			// File > Save once the editor has checked the new declaration, as it does while the user looks at it
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				// Polls Main's locals in the AST controller until the key "SCALER" appears; the
				// keys are upper case, unlike the typed "scaler".
				AstController ast = AstControllerFactory.getInstance().getAstController(editor.getPOU().getProject());
				Map<String, ?> locals = ast.getVariableDeclCollectorProxy().getLocalsFor(ast.getElemById(editor.getPOU().getId()));
				return locals != null && locals.containsKey("SCALER") ? locals : null;
			});
			display.syncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.file.save"));
			// Waits until the editor is clean and jobs are idle, so the files the test reads are
			// on disk before the workbench closes.
			NewProjectTest.InProgram.waitFor(display, 60, () -> !editor.isDirty() && Job.getJobManager().isIdle() ? editor : null);
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The open wizard dialog, if any. */
		private static WizardDialog wizard(Display display) {
			// A JFace window stores itself as its shell's data. Hidden shells are skipped and the
			// first visible wizard wins.
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
					return (WizardDialog) shell.getData();
				}
			}
			return null;
		}

		/** The program opened as its node opens it, the caret at the start of its code. */
		private static SplitEditorMain openMain(IWorkbenchWindow window) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// Opened the way the node opens it; the wait then accepts only a SplitEditorMain as
			// the active editor.
			display.syncExec(() -> EditorHelper.openEditor(ProjectNavigation.getPOUByName("Main")));
			SplitEditorMain editor = NewProjectTest.InProgram.waitFor(display, 60,
				() -> window.getActivePage().getActiveEditor() instanceof SplitEditorMain ? (SplitEditorMain) window.getActivePage().getActiveEditor() : null);
			display.syncExec(() -> {
				// The bottom part is the code editor. The caret goes to offset 0 so Add from
				// Library inserts at the start of the code.
				ASourceEditor code = (ASourceEditor) editor.getBottomEditor();
				code.setFocus();
				code.selectAndReveal(0, 0);
			});
			return editor;
		}

		/** Project > New Project, once no other window is open; the new project is the active one. */
		private static void newProject(IWorkbenchWindow window, String name, String projects) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// After the shared helper returns, waits until the named project is active and no
			// shell other than the window is visible.
			NewProjectTest.InProgram.newProject(window, name, projects);
			NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && name.equals(p.getName()) && Arrays.stream(display.getShells()).noneMatch(s -> s != window.getShell() && s.isVisible())
					? p : null;
			});
		}

		/** Edit > Add from Library...: the blocks it offers; OK with the instance name, or Cancel without one. */
		private static void addFromLibrary(IWorkbenchWindow window, String instance) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// Posted asynchronously because the dialog is modal.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.addFromLibrary"));
			Shell dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, SelectFromLibraryDialog.class));
			display.syncExec(() -> {
				List<org.eclipse.swt.widgets.List> lists = new ArrayList<>();
				lists(dialog, lists);
				// The second List found depth first is taken as the block list; with nothing
				// offered, the line ends after "offered: ".
				System.out.println(PREFIX + "offered: " + String.join(", ", lists.get(1).getItems()));
				if (instance == null) {
					NewProjectTest.InProgram.press(dialog, IDialogConstants.CANCEL_ID);
					return;
				}
				Text name = NewProjectTest.InProgram.textAfter(dialog, ResourceMessages.LIBRARY_DIALOG_INSTANCE_Name_LABEL);
				name.setText(instance);
				// setText fires no key events, so KeyUp is sent for the dialog's listeners to
				// react to the typed name.
				name.notifyListeners(SWT.KeyUp, new Event());
				NewProjectTest.InProgram.press(dialog, IDialogConstants.OK_ID);
			});
		}

		/**
		 * Collects List widgets depth first in child order, which fixes the index used for the
		 * block list.
		 */
		private static void lists(Composite composite, List<org.eclipse.swt.widgets.List> found) {
			for (Control c : composite.getChildren()) {
				if (c instanceof org.eclipse.swt.widgets.List) {
					found.add((org.eclipse.swt.widgets.List) c);
				} else if (c instanceof Composite) {
					lists((Composite) c, found);
				}
			}
		}
	}
}
