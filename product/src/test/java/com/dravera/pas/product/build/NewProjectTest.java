/*
 * Drives the assembled program end to end from JUnit by starting it twice in child JVMs and
 * judging only the lines those JVMs print and the files they leave. The test method starts Xvfb
 * when no display is set, calls start in "new" mode and then in "reopen" mode against the same
 * work folder, and checks the collected lines and the project on disk. In each child, Probe boots
 * the OSGi framework on the main thread while a daemon thread waits for the GUI bundle and calls
 * InProgram.run reflectively through a loader parented by that bundle. InProgram posts every UI
 * action to the display thread and polls with waitFor; each report line carries PREFIX so the
 * parent can pick it out of the child's log.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.actions.NewProjectAction;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.AboutDialog;
import com.dravera.pas.platform.gui.internal.dialogs.opensourcelic.OpenSourceLicenseDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.BundleWiring;

/**
 * Starts the assembled program (target/product) as StartTest does, then does what a user does in
 * the main window: reads the pages of Window > Preferences, runs Project > New Project, fills the
 * wizard's name, directory and FS_User password, presses Next and Finish, finds the new project
 * in the Project view, in the project manager and on disk, adds a POU with the project's New POU
 * and closes the workbench; then starts the program again, activates the project from the Project
 * view, logs in and finds it active and intact.
 */
public class NewProjectTest {

	/**
	 * Marks the child's report lines; start keeps only lines with this start and strips it, so
	 * "[new project] exit: 0" is collected as "exit: 0".
	 */
	private static final String PREFIX = "[new project] ";

	/**
	 * Used by both runs and by the disk checks; the reopen run finds the project again under this
	 * same name.
	 */
	private static final String NAME = "Demo1";

	@Test
	public void aProjectMadeWithTheNewProjectWizardShowsInTheProjectViewAndOnDisk() throws Exception {
		// Relative to the working directory, so the test must run from the folder holding the
		// built product.
		File product = new File("target/product").getAbsoluteFile();
		// Only the framework jar goes on the child's class path; fw[0] needs at least one match,
		// otherwise the index below throws (or listFiles gives null if the plugins folder is
		// absent).
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		// A fresh temporary folder per test run holds configuration, workspace, projects and data,
		// so the two child runs share state with each other but not with earlier test runs.
		File work = Files.createTempDirectory("pas-new-project").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// With -displayfd 1 Xvfb picks a free display number itself and writes it to its
			// standard output, which the next line reads; a line "99" yields ":99".
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		// The first run's lines and the restart's lines are kept apart so each group of assertions
		// looks only at its own run.
		List<String> out = new ArrayList<>();
		List<String> again = new ArrayList<>();
		try {
			// Sequential: start returns only after the child has exited, so the reopen run sees
			// what the new run left in the workspace and on disk.
			start(product, fw[0], work, projects, display, "new", out);
			// Project > Exit, start again with the same workspace, open and activate the project
			start(product, fw[0], work, projects, display, "reopen", again);
		} finally {
			// Xvfb is stopped even when a run throws; the assertions come only after this block.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		// the pages that 129_gui, 117_backup and 154_customize declare
		for (String page : new String[] { "com.dravera.pas.preferences.toolsuite", "com.dravera.pas.platform.gui.preferences.projectDirectory",
			"com.dravera.pas.platform.gui.preferences.fsPassword", "com.dravera.pas.platform.gui.internal.view.problems.problemsexportlocation",
			"com.dravera.pas.platform.backup.BackupPreferences", "com.dravera.pas.preferences.projectreport",
			"com.dravera.pas.preferences.projectreport.location" }) {
			// Each message carries the whole report list, so a failure shows what the child did
			// print.
			assertTrue(String.valueOf(out), out.contains("preference page: " + page));
		}
		assertTrue(String.valueOf(out), out.contains("general page valid: true"));
		assertTrue(String.valueOf(out), out.contains("project view: Project " + NAME));
		assertTrue(String.valueOf(out), out.contains("project manager: " + NAME));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		// The last collected line must be the one Probe prints after EclipseStarter.run returns; a
		// child that died in work prints no such line.
		assertEquals("exit: 0", out.get(out.size() - 1));
		File dir = new File(projects, NAME);
		assertTrue(new File(dir, "src/-USERMANAGEMENT/usermanagement.platformxmi").isFile());
		// the project model with its id, which the metadata of the project's folders names
		String model = Files.readString(new File(dir, "src/pasproject.config").toPath());
		assertTrue(model, model.contains("name=\"" + NAME + "\""));
		// The leading space keeps prefixed attributes such as xmi:id from matching; find takes the
		// first plain id in the model.
		Matcher id = Pattern.compile(" id=\"([^\"]+)\"").matcher(model);
		assertTrue(model, id.find());
		// The folder metadata must carry the model's id, tying the user management folder to this
		// project.
		assertTrue(Files.readAllLines(new File(dir, "src/-USERMANAGEMENT/.metadata").toPath()).contains("PID=" + id.group(1)));
		// the POU lies in a file of its own, which its container names
		assertTrue(Files.readString(new File(dir, "src/-IEC61131P/.poucontainerxmi").toPath()).contains("href=\"P$POU_1/.pouxmi#"));
		// after the restart the project opens and is active, and its files are intact
		assertTrue(String.valueOf(again), again.contains("active project: " + NAME + ", corrupt: false"));
		assertTrue(String.valueOf(again), again.contains("licence: Eclipse Public License - v 1.0"));
		// the project model names its application parameters once, also after the restart
		model = Files.readString(new File(dir, "src/pasproject.config").toPath());
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// occurrence even at the end of the text: "aXbX" split on X gives three pieces, two
		// occurrences.
		assertEquals(model, 1, model.split("app_parameters.config#", -1).length - 1);
		assertTrue(String.valueOf(again), again.contains("closed: true"));
		assertEquals("exit: 0", again.get(again.size() - 1));
	}

	/** Starts the program in a JVM of its own, which does what the mode says, and keeps its report lines. */
	private static void start(File product, File framework, File work, File projects, String display, String mode, List<String> out)
		throws Exception {
		// Same Java runtime as the test; the class path holds only the framework jar and the test
		// classes, so the program's bundles load through the framework.
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
			framework + File.pathSeparator + new File("target/test-classes").getAbsolutePath(), Probe.class.getName(), product.getPath(),
			work.getPath(), projects.getPath(), mode).redirectErrorStream(true);
		pb.environment().put("DISPLAY", display);
		// Points ALLUSERSPROFILE into the work folder, so anything the program keeps under that
		// variable stays in the temporary folder and carries over to the restart.
		pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
		Process p = pb.start();
		// A daemon timer never keeps the test JVM alive; after ten minutes it kills the child,
		// which closes its output and ends the read loop below.
		Timer stop = new Timer(true);
		stop.schedule(new TimerTask() {
			@Override
			public void run() {
				p.destroyForcibly();
			}
		}, 600_000);
		// With redirectErrorStream the child's errors arrive here too; every line is echoed to the
		// build log, only prefixed ones are kept.
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			for (String line; (line = r.readLine()) != null;) {
				System.out.println(line);
				if (line.startsWith(PREFIX)) {
					out.add(line.substring(PREFIX.length()));
				}
			}
		}
		// The output has already closed, so this waits only for the final exit; a child still
		// alive after 30 seconds fails the test.
		assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that works the window. */
	public static final class Probe {

		public static void main(String[] args) throws Exception {
			File product = new File(args[0]);
			// A configuration folder of its own with a copy of config.ini, so the framework writes
			// its cache into the work folder rather than into the product.
			File config = new File(args[1], "configuration");
			config.mkdirs();
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
			// as the launcher sets it: the program reads its files (PASConfig/) from the install area
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n"); // the launcher's command line, as it sets it
			// Started before the framework because EclipseStarter.run blocks until the application
			// ends; as a daemon it cannot keep the JVM alive by itself.
			Thread user = new Thread(() -> work(args[2], args[3]), "new-project-probe");
			user.setDaemon(true);
			user.start();
			// -clean drops cached bundle state on each start, while the workspace folder is the
			// same in both runs, which is what lets the restart find the project.
			Object exit = EclipseStarter.run(new String[] { "-install", product.getPath(), "-configuration", config.getPath(),
				"-data", new File(args[1], "workspace").getPath(), "-clean", "-consoleLog" }, null);
			System.out.println(PREFIX + "exit: " + exit);
			// Exits explicitly so that non-daemon threads left by the program cannot hold the JVM
			// past the report.
			System.exit(0);
		}

		/**
		 * Waits for the started workbench, then runs {@link InProgram} in a class loader below the
		 * main window's bundle (com.dravera.pas.platform.gui), so that it sees the classes the
		 * window's own code sees.
		 */
		private static void work(String projects, String mode) {
			try {
				BundleContext ctx = null;
				// No bundle context exists until the framework is up, so this polls.
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				Bundle gui = null;
				// Rescans all bundles each round until the GUI bundle is installed and ACTIVE; if
				// several share the name, the last one listed wins.
				while (gui == null || gui.getState() != Bundle.ACTIVE) {
					for (Bundle b : ctx.getBundles()) {
						gui = "com.dravera.pas.platform.gui".equals(b.getSymbolicName()) ? b : gui;
					}
					Thread.sleep(200);
				}
				// The wiring's loader sees what the bundle imports; the URLClassLoader loads the
				// test classes again below it, so InProgram links against the program's own
				// PlatformUI and plugin classes.
				ClassLoader guiLoader = gui.adapt(BundleWiring.class).getClassLoader();
				URL testClasses = Probe.class.getProtectionDomain().getCodeSource().getLocation();
				@SuppressWarnings("resource")
				ClassLoader loader = new URLClassLoader(new URL[] { testClasses }, guiLoader);
				// Reflection is needed because InProgram loaded here is a different class from the
				// one Probe sees; the call blocks this thread until run returns.
				loader.loadClass(NewProjectTest.class.getName() + "$InProgram").getMethod("run", String.class, String.class).invoke(null, projects, mode);
			} catch (Throwable e) {
				// Any failure goes to the merged output and ends the JVM with status 1, so the
				// parent gets no exit line and its assertions fail.
				e.printStackTrace();
				System.exit(1);
			}
		}
	}

	/** What the user does in the window; loaded below the main window's bundle (see Probe). */
	public static final class InProgram {

		public static void run(String projects, String mode) throws Exception {
			// Runs on the probe thread, not the UI thread; every widget access below goes through
			// syncExec or asyncExec.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// Waits up to five minutes for a shown window with an active page and a finished
			// startup before any command is run.
			IWorkbenchWindow window = waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			if ("reopen".equals(mode)) {
				reopen(window, NAME);
				// Help > About, Licences...: the first library's licence text, read from the install folder
				display.asyncExec(() -> execute(window, "org.eclipse.ui.help.aboutAction"));
				Shell about = waitFor(display, 60, () -> shell(display, AboutDialog.class));
				display.asyncExec(() -> button(about, PASMessages.AboutPASDialog_BUTTON_Licence).notifyListeners(SWT.Selection, new Event()));
				Shell licences = waitFor(display, 60, () -> shell(display, OpenSourceLicenseDialog.class));
				display.syncExec(() -> {
					List<Text> texts = new ArrayList<>();
					texts(licences, texts);
					// Reports the first line of the last text field in the licence dialog.
					System.out.println(PREFIX + "licence: " + texts.get(texts.size() - 1).getText().split("\n")[0]);
					licences.close();
					about.close();
				});
				// true means the workbench agreed to close, after which EclipseStarter.run returns
				// in main and the exit line follows.
				display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
				return;
			}
			// Window > Preferences shows the pages of the workbench's preference manager
			display.syncExec(() -> {
				// PRE_ORDER lists each page before its children, so nested pages are reported too.
				for (Object node : workbench.getPreferenceManager().getElements(PreferenceManager.PRE_ORDER)) {
					System.out.println(PREFIX + "preference page: " + ((IPreferenceNode) node).getId());
				}
				// the General page with its default location: an invalid page blocks Apply and Close
				IPreferenceNode general = workbench.getPreferenceManager().find("com.dravera.pas.motion.common.application.generalSettings");
				general.createPage();
				// The page's control is built on a throwaway child shell of the main window, so
				// its validity is read without opening the Preferences dialog.
				org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell(window.getShell());
				general.getPage().createControl(shell);
				System.out.println(PREFIX + "general page valid: " + general.getPage().isValid());
				shell.dispose();
			});
			newProject(window, NAME, projects);
			// Project view rows show more than the name, so this matches with contains and reports
			// the whole row, which the parent compares exactly.
			String item = waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i.getText();
					}
				}
				return null;
			});
			System.out.println(PREFIX + "project view: " + item);
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			System.out.println(PREFIX + "project manager: " + (project == null ? null : project.getName()));
			// the project's New POU, once it is the active project: the dialog's POU, as offered
			waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && NAME.equals(p.getName()) ? p : null;
			});
			display.asyncExec(() -> execute(window, "com.dravera.pas.iec1131.gui.newPOU"));
			TitleAreaDialog newPOU = waitFor(display, 60, () -> dialog(display));
			// Accepts the dialog's defaults; the parent then expects the first POU's entry in the
			// container file.
			display.syncExec(() -> press(newPOU.getShell(), IDialogConstants.OK_ID));
			// the user exits once the POU is in its container and the project's jobs have ended
			File container = new File(projects, NAME + "/src/-IEC61131P/.poucontainerxmi");
			// Also waits for the job manager to go idle, so background jobs have finished writing
			// before the workbench closes.
			waitFor(display, 60, () -> container.isFile() && Files.readString(container.toPath()).contains("P$POU_1/.pouxmi#")
				&& Job.getJobManager().isIdle() ? container : null);
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/**
		 * The project's Activate Project in the Project view: the user logs in as FS_User; then the
		 * project's state.
		 */
		static void reopen(IWorkbenchWindow window, String name) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			IPasProject project = waitFor(display, 60, () -> PlatformUIPlugin.getProjectManager().getProjectByName(name));
			// Selects the project object in the viewer so the activate command has it as its
			// selection.
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(project)));
			display.asyncExec(() -> execute(window, "com.dravera.pas.platform.gui.activateProject"));
			TitleAreaDialog login = waitFor(display, 60, () -> dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				texts(login.getShell(), texts);
				// The first two text fields, found depth-first in child order, are taken as user
				// and password.
				texts.get(0).setText("FS_User");
				texts.get(1).setText("Safe1234");
				press(login.getShell(), IDialogConstants.OK_ID);
			});
			IPasProject active = waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && name.equals(p.getName()) ? p : null;
			});
			System.out.println(PREFIX + "active project: " + active.getName() + ", corrupt: " + active.isProjectCorruptOnDisk());
		}

		/** Runs the command as its menu item does, in the main window. */
		static void execute(IWorkbenchWindow window, String command) {
			// Brings the main window to the front first so the command runs with it as the active
			// window.
			window.getShell().forceActive();
			try {
				window.getService(IHandlerService.class).executeCommand(command, null);
			} catch (Exception e) {
				// Wraps the checked exceptions of executeCommand; inside asyncExec it surfaces on
				// the UI thread, not in the caller.
				throw new IllegalStateException(e);
			}
		}

		/** The dialog with a title area open above the main window, if any. */
		static TitleAreaDialog dialog(Display display) {
			for (Shell shell : display.getShells()) {
				// JFace windows keep themselves as their shell's data; only visible shells count,
				// so one being closed is skipped.
				if (shell.getData() instanceof TitleAreaDialog && shell.isVisible()) {
					return (TitleAreaDialog) shell.getData();
				}
			}
			return null;
		}

		/** The visible shell of a dialog of the given class, if any. */
		static Shell shell(Display display, Class<?> dialog) {
			for (Shell shell : display.getShells()) {
				if (dialog.isInstance(shell.getData()) && shell.isVisible()) {
					return shell;
				}
			}
			return null;
		}

		/** The button of the composite with the given text. */
		static Button button(Composite composite, String text) {
			for (Control c : composite.getChildren()) {
				// Depth-first in child order: a matching button is taken at once, otherwise the
				// search goes into a nested composite.
				Button found = c instanceof Button && text.equals(((Button) c).getText()) ? (Button) c
					: c instanceof Composite ? button((Composite) c, text) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		/** The first control below the given one that the test accepts. */
		static Control find(Control control, java.util.function.Predicate<Control> test) {
			// The control itself is tested before its children, so a matching composite is
			// returned without searching inside it.
			if (test.test(control)) {
				return control;
			}
			if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					Control found = find(child, test);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/** The text fields of the composite, in their order. */
		static void texts(Composite composite, List<Text> texts) {
			// Depth-first in child order, the order reopen relies on for its login fields.
			for (Control c : composite.getChildren()) {
				if (c instanceof Text) {
					texts.add((Text) c);
				} else if (c instanceof Composite) {
					texts((Composite) c, texts);
				}
			}
		}

		/** Project > New Project: the wizard's name, directory and FS_User password, Next, Finish. */
		static void newProject(IWorkbenchWindow window, String name, String projects) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// Project > New Project
			display.asyncExec(() -> new NewProjectAction(window).run());
			WizardDialog wizard = waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
						return (WizardDialog) shell.getData();
					}
				}
				return null;
			});
			display.syncExec(() -> {
				// The current page is read anew in each block: after Next the wizard shows the
				// password page.
				Composite page = (Composite) wizard.getCurrentPage().getControl();
				textAfter(page, PASMessages.NewDialog_LABEL_Name).setText(name);
				textAfter(page, PASMessages.NewDialog_LABEL_Directory).setText(projects);
				press(wizard.getShell(), IDialogConstants.NEXT_ID);
			});
			display.syncExec(() -> {
				Composite page = (Composite) wizard.getCurrentPage().getControl();
				textAfter(page, PASMessages.UserManagement_Password).setText("Safe1234");
				textAfter(page, PASMessages.UserManagement_ConfirmPassword).setText("Safe1234");
				press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
		}

		/** Polls the condition on the UI thread until it gives a value (at most the given seconds). */
		static <T> T waitFor(Display display, int seconds, Callable<T> condition) throws Exception {
			// seconds is widened to long before the multiplication, so the product cannot overflow
			// int.
			long end = System.currentTimeMillis() + seconds * 1000L;
			AtomicReference<T> seen = new AtomicReference<>();
			// A null result means "not yet", so a condition can never return null as a real value;
			// with 60 seconds and a 500 ms pause about 120 checks run before the timeout.
			while (seen.get() == null) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("waited in vain");
				}
				// Sleeps before the first check, so even a condition already met costs half a
				// second and the UI thread gets time to handle events.
				Thread.sleep(500);
				display.syncExec(() -> {
					try {
						// Runs on the UI thread because conditions read widgets; checked
						// exceptions are wrapped, and SWT rethrows them out of syncExec into the
						// polling thread.
						seen.set(condition.call());
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				});
			}
			return seen.get();
		}

		/** The text field that follows the label of the given text among the page's controls. */
		static Text textAfter(Composite composite, String label) {
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				// Label and field must be siblings with the field directly after the label; the i
				// + 1 check guards the last child.
				if (children[i] instanceof Label && label.equals(((Label) children[i]).getText()) && i + 1 < children.length
					&& children[i + 1] instanceof Text) {
					return (Text) children[i + 1];
				}
				if (children[i] instanceof Composite) {
					Text text = textAfter((Composite) children[i], label);
					if (text != null) {
						return text;
					}
				}
			}
			return null;
		}

		/** Presses the dialog's button of the given id (JFace keeps the id as the button's data). */
		static void press(Composite composite, int id) {
			for (Control c : composite.getChildren()) {
				// JFace keeps the button id as boxed Integer data, so equals compares it by value.
				if (c instanceof Button && Integer.valueOf(id).equals(c.getData())) {
					// A disabled button means the page has not accepted its input; throwing stops
					// the run instead of sending a selection that would be ignored.
					if (!c.isEnabled()) {
						throw new IllegalStateException("button " + id + " is disabled");
					}
					c.notifyListeners(SWT.Selection, new Event());
					return;
				}
				if (c instanceof Composite) {
					// The search goes on after a nested composite, so every button with this id
					// below the composite is pressed.
					press((Composite) c, id);
				}
			}
		}
	}
}
