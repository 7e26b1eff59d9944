/*
 * Drives an online change through two processes. The JUnit method prepares a controller directory
 * under target/product/runtime/devices and hands InProgram and a list of bundle names to
 * ProgramProbe. Afterwards it reads the online-change record the run left behind and checks the
 * lines that were printed. InProgram.run executes inside the started program: it creates the
 * project, device and POUs, builds, copies the build output into the controller's documents
 * directory, then triggers Online Change from the context menu and confirms its dialogs. Widget
 * work goes to the display thread through syncExec or asyncExec, while waiting happens on the
 * calling thread through NewProjectTest.InProgram.waitFor.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program with the stand-in controller PLC_A; makes a project, the controller
 * with Create Device, an ST FUNCTION and an ST program that calls it and whose declaration initialises
 * an INT with a plain literal (Limit : INT := 10) on a task of PLC_A, runs Build Project and puts the build's documents into the
 * controller, as a download leaves them; then Online Change of the program's context menu in the
 * Project view, its Start Online Change: the online change succeeds and the controller's ST resource
 * names the program among its active online changes.
 */
public class OnlineChangeTest {

	/**
	 * Marks every line InProgram prints and is handed to ProgramProbe along with it, so both sides
	 * share one tag.
	 */
	private static final String PREFIX = "[onlinechange] ";

	@Test
	public void aProgramThatBuildsGoesThroughOnlineChange() throws Exception {
		// A fresh temporary directory per run; its projects folder is where the New Project wizard
		// is pointed inside the program.
		File work = Files.createTempDirectory("pas-onlinechange").toFile();
		new File(work, "projects").mkdirs();
		// Resolved against the test's working directory. InProgram reaches the same directory
		// through the program's install location plus runtime/devices/PLC_A, so the two paths must
		// name one place.
		File controller = new File("target/product/runtime/devices/PLC_A").getAbsoluteFile();
		controller.mkdirs();
		// Written before the program starts, so device.properties is already present when
		// InProgram creates the device.
		Files.writeString(new File(controller, "device.properties").toPath(), "orderNumber=312000\nreleaseCycleNumber=22\n");
		List<String> out;
		String active;
		// Everything that reads the controller directory sits inside the try, so the finally
		// removes the directory even when the run or the read fails.
		try {
			out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui",
				"com.dravera.pas.device.model", "com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic",
				"com.dravera.pas.platform.logic", "com.dravera.pas.platform.passerver", "com.dravera.pas.iec1131.debug.gui",
				"com.dravera.pas.iec1131.logic", "com.dravera.pas.iec1131.model", "com.dravera.pas.platform.model");
			// Read before the finally deletes the whole controller directory, this file included.
			// A missing file becomes an empty string, so the later assertion reports the failure
			// instead of an exception being thrown.
			File onlineChanges = new File(controller, "onlinechange/ST_Resource");
			active = onlineChanges.isFile() ? Files.readString(onlineChanges.toPath()) : "";
		} finally {
			// In reverse order every path comes before its parent, because a parent is a prefix of
			// its children, so each directory is already empty when File.delete reaches it; the
			// controller directory itself is removed as well.
			try (Stream<Path> files = Files.walk(controller.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// One true for each API call in InProgram.run, in the order FnB, MainST, Task_1, then the
		// assignment of MainST to Task_1.
		assertTrue(String.valueOf(out), out.contains("ST program deployed: true true true true"));
		// Matched by prefix and substring, because the result line joins every label and text
		// field of the result dialog into one line.
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("result: ") && l.contains("The online change was successful.")));
		// The record must name the program followed by '='; the value after it is not checked.
		assertTrue(active, active.contains("MainST="));
		// The last returned line must be the exit line, coming after everything InProgram printed.
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		/**
		 * Runs on a thread of its own inside the program; it sleeps and polls there and touches
		 * widgets only through the display.
		 */
		public static void run(String work) throws Exception {
			// PlatformUI.getWorkbench throws while no workbench is running, so this loop polls
			// until one is.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// Ready means an active window with a page and a visible shell, on a workbench that
			// has finished starting; until then the supplier yields null.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, "Line", new File(work, "projects").getPath());
			// The project appears after the wizard closes, so the test waits until the project
			// manager knows the name before fetching it.
			NewProjectTest.InProgram.waitFor(display, 60, () -> PlatformUIPlugin.getProjectManager().getProjectByName("Line"));
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName("Line");
			// Dialogs left by the wizard must be gone before Create Device opens its own.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC_A");
			PASAPI api = new PASAPI(new PASAPIManager(null));
			// FnB is created before MainST, which calls it. Task_1 must exist before
			// assignResource puts MainST on it. Each value printed is the MethodResult entry of
			// the returned map.
			System.out.println(PREFIX + "ST program deployed: "
				+ api.createPOU("FUNCTION FnB : BOOL\nVAR_INPUT\n  B : INT;\nEND_VAR\nFnB := B < 3;\nEND_FUNCTION\n", "ST").get("MethodResult") + " "
				+ api.createPOU("PROGRAM MainST\nVAR\n  Limit : INT := 10;\n  Count : INT;\n  RC : BOOL;\nEND_VAR\n"
					+ "IF Count < Limit THEN\n  Count := Count + 1;\nEND_IF;\nRC := FnB(B := Count);\nEND_PROGRAM\n", "ST").get("MethodResult") + " "
				+ api.createTask("PLC_A", false, "Task_1", "MEDIUM", 20, false).get("MethodResult") + " "
				+ api.assignResource("MainST", "PLC_A", false, "Task_1").get("MethodResult"));
			// Project > Build Project, then the build's documents into the controller, as a download puts them
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			File bin = new File(work, "projects/Line/bin");
			// The converter map for PLC_A marks the build output as written; the test then also
			// waits for any dialog the build opened to close.
			NewProjectTest.InProgram.waitFor(display, 300, () -> new File(bin, "DocumentConverterMap.PLC_A.xml").isFile() ? bin : null);
			NewProjectTest.InProgram.waitFor(display, 300, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// The same controller directory the test method prepared and deletes afterwards,
			// reached here through the install location.
			File documents = new File(org.eclipse.core.runtime.Platform.getInstallLocation().getURL().getFile(), "runtime/devices/PLC_A/documents");
			documents.mkdirs();
			// Only plain files are copied, so subdirectories of bin are skipped; copies already in
			// place are overwritten.
			for (File document : bin.listFiles(File::isFile)) {
				Files.copy(document.toPath(), new File(documents, document.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// the program selected in the Project view, then Online Change of its context menu
			Program program = null;
			// Picks the Program named MainST from among the POU container's children, which the
			// API call above created.
			for (PBaseObject child : project.getModel().getChild(POUContainer.class).getChildren()) {
				if (child instanceof Program && "MainST".equals(((Program) child).getName())) {
					program = (Program) child;
				}
			}
			StructuredSelection selection = new StructuredSelection(program);
			// syncExec, so the view is open and the node selected before the menu is driven.
			// showView's checked exception is rethrown unchecked, because the Runnable cannot
			// throw it.
			display.syncExec(() -> {
				try {
					window.getActivePage().showView("com.dravera.pas.platform.cnf.view");
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				// the program's node under the project's POUs, opened as the user opens them
				ProjectViewManager.getCommonViewer().expandAll();
				ProjectViewManager.getCommonViewer().setSelection(selection, true);
			});
			// asyncExec rather than syncExec, because the Online Change item opens a dialog that
			// would otherwise hold this thread until the dialog closed.
			display.asyncExec(() -> {
				// the Project view's context menu, as it opens on the selected node, and its Online Change item
				Menu menu = ProjectViewManager.getCommonViewer().getTree().getMenu();
				// The Show event lets the menu's listeners fill in its items, as they would when
				// the menu opens.
				menu.notifyListeners(SWT.Show, new Event());
				for (MenuItem item : menu.getItems()) {
					if ("Online Change".equals(item.getText())) {
						item.notifyListeners(SWT.Selection, new Event());
					}
				}
			});
			// the devices affected: Start Online Change
			Shell start = NewProjectTest.InProgram.waitFor(display, 120, () -> shown(display, window));
			display.syncExec(() -> NewProjectTest.InProgram.press(start, IDialogConstants.OK_ID));
			Shell result = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				Shell shell = shown(display, window);
				// Skips the start dialog if it is still visible, and skips any progress dialog; a
				// JFace window's shell carries the window as its data. What remains is the result
				// dialog.
				return shell != null && shell != start && !(shell.getData() instanceof ProgressMonitorDialog) ? shell : null;
			});
			display.syncExec(() -> {
				List<String> texts = new ArrayList<>();
				texts(result, texts);
				// Line breaks inside label texts are flattened, so the whole result fits on the
				// one printed line the test method searches.
				System.out.println(PREFIX + "result: " + String.join(" ", texts).replace('\n', ' '));
				result.close();
				// Closing the workbench ends the program; the returned flag is printed for the
				// log.
				System.out.println(PREFIX + "closed: " + workbench.close());
			});
		}

		/** The visible shell above the main window, if any. */
		private static Shell shown(Display display, IWorkbenchWindow window) {
			// Returns the first match in getShells order, so when several dialogs are open the
			// choice follows that order.
			for (Shell shell : display.getShells()) {
				if (shell != window.getShell() && shell.isVisible()) {
					return shell;
				}
			}
			return null;
		}

		/** The texts of the labels and text fields of the composite, in their order. */
		private static void texts(Composite composite, List<String> texts) {
			// Depth first: a Label or Text adds its text, any other Composite is searched in turn,
			// and all other controls are skipped.
			for (Control c : composite.getChildren()) {
				if (c instanceof Label) {
					texts.add(((Label) c).getText());
				} else if (c instanceof Text) {
					texts.add(((Text) c).getText());
				} else if (c instanceof Composite) {
					texts((Composite) c, texts);
				}
			}
		}
	}
}
