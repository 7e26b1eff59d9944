/*
 * Drives the running program through a project rename and checks that the renamed project survives
 * a restart and a relink into a new workspace. The first test launches the program three times
 * over one work folder through ProgramProbe.run and asserts on the prefixed lines each launch
 * prints. InProgram.run picks its steps only from what earlier launches left on disk: the first
 * launch creates, renames and abandons the project, the second reopens and builds it, and the
 * third links it after the test has moved the workspace aside and emptied bin. The second test
 * only reads the Rename dialog's field for a long name and cancels.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.MigrationHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program: a project with an ST program and a controller is renamed with the
 * Project view's Rename (F2), then a new project is the active one at exit; after a restart the
 * renamed project activates, opens intact and builds, and so it does after Link to Project in a new
 * workspace (once its folder is chosen: the directory chooser is native).
 */
public class RenameProjectTest {

	/**
	 * Every line the program prints for the test starts with this prefix; the assertions compare
	 * the text after it whole, so the strings printed in InProgram and those asserted here must
	 * stay identical.
	 */
	private static final String PREFIX = "[rename] ";

	@Test
	public void aRenamedProjectActivatesAndBuildsAfterARestartAndAfterLinkToProject() throws Exception {
		// One temporary folder serves all three launches: its projects folder holds the project,
		// and the program's workspace is expected in it as well, as the rename before the third
		// launch shows.
		File work = java.nio.file.Files.createTempDirectory("pas-rename").toFile();
		new File(work, "projects").mkdirs();
		// those DeviceBuildTest's steps, whose Create Device these steps run, are loaded below
		String[] bundles = { "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui", "com.dravera.pas.device.model",
			"com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
			"com.dravera.pas.platform.passerver", "com.dravera.pas.diag.ui.aspect", "com.dravera.pas.diagnostic.model.impl",
			"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic", "com.dravera.pas.iec1131.debug.model",
			"com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model", "com.dravera.pas.network.online.taskinfo" };
		// First launch: neither projects/Line2 nor workspace-1 exists yet, so InProgram creates,
		// renames and then leaves the project.
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		assertTrue(String.valueOf(out), out.contains("renamed: Line2"));
		assertTrue(String.valueOf(out), out.contains("active at exit: Other"));
		// Project > Exit, start again, activate the renamed project and build it
		List<String> again = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		// The second launch finds the Line2 folder and reopens it; corrupt: false means
		// isProjectCorruptOnDisk found the renamed project intact.
		assertTrue(String.valueOf(again), again.contains("active project: Line2, corrupt: false"));
		assertTrue(String.valueOf(again), again.contains("built: Line2"));
		// The last line must be the exit line, so a launch that ended early or with an error fails
		// here even when the earlier lines matched.
		assertEquals("exit: 0", again.get(again.size() - 1));
		// a new workspace that links the project's folder
		assertTrue(new File(work, "workspace").renameTo(new File(work, "workspace-1")));
		// The old workspace has just become workspace-1, which gives the third launch an empty
		// workspace and is the marker InProgram checks first; bin is emptied so the map file that
		// build() waits for can only come from this launch's own build.
		for (File built : new File(work, "projects/Line2/bin").listFiles()) {
			built.delete();
		}
		List<String> linked = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		assertTrue(String.valueOf(linked), linked.contains("linked: Line2, corrupt: false"));
		assertTrue(String.valueOf(linked), linked.contains("built: Line2"));
		assertEquals("exit: 0", linked.get(linked.size() - 1));
	}

	@Test
	public void theRenameDialogOffersALongProjectNameWhole() throws Exception {
		// A separate folder keeps this test from seeing the other test's project or workspace.
		File work = java.nio.file.Files.createTempDirectory("pas-rename-long").toFile();
		new File(work, "projects").mkdirs();
		List<String> out = ProgramProbe.run(PREFIX, InProgramLongName.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.platform.logic");
		// The first text field must hold the full name; a shortened display form would not match
		// here.
		assertTrue(String.valueOf(out), out.contains("rename field: ConveyorBeltLineNumberTwo"));
	}

	/** Rename (F2) of a project whose name is longer than the dialog's display form, then Cancel. */
	public static final class InProgramLongName {

		/**
		 * Waits for the workbench, makes a project with the long name, opens Rename on it and
		 * prints the field's initial text before cancelling.
		 */
		public static void run(String work) throws Exception {
			// Polls every 200 ms, because PlatformUI.getWorkbench cannot be used before the
			// workbench is running.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// The lambda returns the window only once it has an active page, its shell is visible
			// and startup has ended; until then it returns null and waitFor keeps trying.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, "ConveyorBeltLineNumberTwo", new File(work, "projects").getPath());
			IPasProject project = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				// Waiting for idle jobs and no open dialog lets the new project's activation
				// finish before Rename is run on it.
				return p != null && Job.getJobManager().isIdle() && NewProjectTest.InProgram.dialog(display) == null ? p : null;
			});
			// Widgets may only be touched on the UI thread, hence syncExec; the selection is what
			// the rename command acts on.
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(project)));
			// asyncExec rather than syncExec: the command opens a modal dialog, and syncExec would
			// not return until that dialog closed.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.rename"));
			TitleAreaDialog rename = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(rename.getShell(), texts);
				System.out.println(PREFIX + "rename field: " + texts.get(0).getText());
				// Cancel leaves the project's name unchanged.
				NewProjectTest.InProgram.press(rename.getShell(), IDialogConstants.CANCEL_ID);
			});
			// Closing the workbench ends the program, and with it this launch.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		/**
		 * Picks its steps from the files earlier launches left: workspace-1 means link, a Line2
		 * folder means reopen, otherwise create. The workspace-1 check must come first, because
		 * Line2 exists in both later launches. The link and reopen branches return after build,
		 * which closes the workbench.
		 */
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
			File projects = new File(work, "projects");
			if (new File(work, "workspace-1").isDirectory()) {
				// Project > Link to Project... once the project's folder is chosen, then the login
				display.asyncExec(() -> {
					// The link runs asynchronously on the UI thread because it opens the login
					// dialog, which login() below then fills in from this thread.
					try {
						MigrationHelper.linkToProject(new File(projects, "Line2"), null);
					} catch (Exception e) {
						// A Runnable cannot throw checked exceptions, so they are wrapped.
						throw new IllegalStateException(e);
					}
				});
				login(display);
				IPasProject linked = NewProjectTest.InProgram.waitFor(display, 120, () -> {
					IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
					// Matching on the name, not just on any active project, waits until the linked
					// project itself has activated.
					return p != null && "Line2".equals(p.getName()) ? p : null;
				});
				System.out.println(PREFIX + "linked: " + linked.getName() + ", corrupt: " + linked.isProjectCorruptOnDisk());
				build(window, projects);
				return;
			}
			if (new File(projects, "Line2").isDirectory()) {
				// The next line reads the active project at once, so it relies on reopen having
				// activated Line2.
				NewProjectTest.InProgram.reopen(window, "Line2");
				IPasProject active = PlatformUIPlugin.getProjectManager().getActivePasProject();
				System.out.println(PREFIX + "active project: " + active.getName() + ", corrupt: " + active.isProjectCorruptOnDisk());
				build(window, projects);
				return;
			}
			NewProjectTest.InProgram.newProject(window, "Belt", projects.getPath());
			IPasProject project = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && "Belt".equals(p.getName()) ? p : null;
			});
			// Waits until no dialog from the project's creation remains before the program and the
			// controller are added.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// Adds an ST program named Conveyor through the API rather than the UI, so the project
			// holds a program as well as a controller when it is renamed.
			new PASAPI(new PASAPIManager(null)).createPOU("PROGRAM Conveyor\nVAR\n  BeltSpeed : INT;\nEND_VAR\nBeltSpeed := BeltSpeed + 1;\nEND_PROGRAM\n", "ST");
			// PLC_A is the controller whose DocumentConverterMap file build() later waits for.
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC_A");
			// the project's node selected in the Project view, Rename (F2): the new name, OK
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(project)));
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.rename"));
			TitleAreaDialog rename = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(rename.getShell(), texts);
				// The first text field takes the new name; any other fields stay as offered.
				texts.get(0).setText("Line2");
				NewProjectTest.InProgram.press(rename.getShell(), IDialogConstants.OK_ID);
			});
			// The same project object is polled, so this waits until the rename has been applied
			// to it, its jobs have run and no dialog is open.
			NewProjectTest.InProgram.waitFor(display, 120, () -> "Line2".equals(project.getName()) && Job.getJobManager().isIdle()
				&& DeviceBuildTest.InProgram.noDialog(display, window) != null ? project : null);
			System.out.println(PREFIX + "renamed: " + project.getName());
			// another project is the active one at Project > Exit, so the renamed one is not saved then
			NewProjectTest.InProgram.newProject(window, "Other", projects.getPath());
			IPasProject other = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && "Other".equals(p.getName()) && Job.getJobManager().isIdle() ? p : null;
			});
			System.out.println(PREFIX + "active at exit: " + other.getName());
			// Closing with Other active ends the first launch.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The login dialog of an activation: FS_User and the password, OK. */
		private static void login(Display display) throws Exception {
			// The text fields are expected in the order user name, then password; the dialog comes
			// from the asynchronously started link, so it is polled for.
			TitleAreaDialog login = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(login.getShell(), texts);
				texts.get(0).setText("FS_User");
				texts.get(1).setText("Safe1234");
				NewProjectTest.InProgram.press(login.getShell(), IDialogConstants.OK_ID);
			});
		}

		/** Project > Build Project: the controller's network documents in bin/, then closes the workbench. */
		private static void build(IWorkbenchWindow window, File projects) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// as a user builds: once the activation's jobs and its status line update have run
			NewProjectTest.InProgram.waitFor(display, 120, () -> Job.getJobManager().isIdle() ? display : null);
			// Runs with an empty selection, and asynchronously, so a dialog the build opens cannot
			// block this thread.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			File map = new File(projects, "Line2/bin/DocumentConverterMap.PLC_A.xml");
			// The build counts as done once the PLC_A map file exists under Line2/bin and no
			// dialog is open.
			NewProjectTest.InProgram.waitFor(display, 300, () -> map.isFile() && DeviceBuildTest.InProgram.noDialog(display, window) != null ? map : null);
			System.out.println(PREFIX + "built: Line2");
			// Closing here ends the launch; both callers return right after build.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + window.getWorkbench().close()));
		}
	}
}
