/*
 * Launches the packaged program in its own JVM, under a virtual X display when none is set, and
 * reads back what a UI-driving thread inside it prints. Probe starts the OSGi framework and, once
 * the main window's bundle is active, loads InProgram through a class loader whose parent is that
 * bundle's, so the test code sees the program's classes. InProgram checks the report preference
 * page, makes a project with a certified POU and generates a report through the tool bar's wizard.
 * The test then matches the printed lines and inflates the written PDF's streams to look for the
 * expected text-show operators.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.customize.resources.Messages;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.BundleWiring;

/**
 * Starts the assembled program (target/product) as NewProjectTest does, opens Window > Preferences >
 * Project Report and finds the shipped template's thumbnail zoomed out by its script and its cover in the Preview pane, makes a project with the
 * New Project wizard and a POU with its New POU, certifies the POU (Protection > Certify, a company), presses Generate Report on the tool bar, keeps the wizard's standard template
 * and sections, gives it a report folder, goes on to the template page, makes the wizard lower and
 * finds the preview's cover scaled to fit, and presses Finish; then finds the report file that BIRT
 * wrote there, with the sections' content and the project's name, user and POU with its certification lines in it.
 */
public class ReportTest {

	/**
	 * Marks the child's lines meant for the test; the read loop keeps those with this prefix
	 * removed.
	 */
	private static final String PREFIX = "[report] ";

	/**
	 * The project's name, looked for both in the output and on the report's cover.
	 */
	private static final String NAME = "Press4";

	@Test
	public void generateReportFromTheToolBarWritesTheProjectReport() throws Exception {
		File product = new File("target/product").getAbsoluteFile();
		// The framework jar is picked by its name from the product's plugins; only the first match
		// is used.
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		File work = Files.createTempDirectory("pas-report").toFile();
		File projects = new File(work, "projects");
		File reports = new File(work, "reports");
		projects.mkdirs();
		reports.mkdirs();
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// With no DISPLAY set, an Xvfb server is started; -displayfd 1 makes it write the
			// display number it chose to standard output, e.g. 99, which becomes :99.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// The child's class path holds only the framework jar and the test classes; the
			// framework loads the program's bundles from the product itself.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", fw[0] + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				Probe.class.getName(), product.getPath(), work.getPath(), projects.getPath(), reports.getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			// Points ALLUSERSPROFILE at a folder inside the temporary one, so anything the program
			// resolves through it lands there.
			pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
			Process p = pb.start();
			// A daemon timer kills the child after 600_000 ms, ten minutes, so a hung window ends
			// the read loop instead of hanging the test.
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					p.destroyForcibly();
				}
			}, 600_000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				// Every line is echoed to the log; prefixed lines go to out without the prefix,
				// and failed browser script lines are kept whole for the check below.
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					} else if (line.startsWith("Failed to execute javascript")) {
						out.add(line);
					}
				}
			}
			// The stream ends when the child ends; the wait of up to 30 s confirms that the
			// process has stopped.
			assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
		} finally {
			// The display server is stopped even when starting or reading the child failed.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		assertTrue(String.valueOf(out), out.contains("thumbnail zoom: 10%"));
		// The preview prints the header's class name, a space, then the content's HTML: here the
		// header is marked selected and the cover holds an empty h1.
		assertTrue(String.valueOf(out), out.contains("preview: selected <h1></h1>"));
		// the thumbnail's script ran; a resize of the wizard's preview before preview.html has loaded only prints
		// its line, and the blocks sent once it has loaded fit it again (the zoom checked below)
		assertFalse(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("Failed to execute javascript method : zoomContent")));
		assertTrue(String.valueOf(out), out.contains("active project: " + NAME));
		assertTrue(String.valueOf(out), out.contains("dialog: " + PASMessages.DefaultDialogHeader_TITLE));
		// The last line must be Probe's exit line, so a run that failed in work() with status 1 or
		// was killed fails here.
		assertEquals("exit: 0", out.get(out.size() - 1));
		// "Project Report_<millis>_<date and time>.pdf" in the folder given in the wizard
		File[] written = reports.listFiles((d, n) -> n.startsWith(Messages.PrintReportWizard_Report_Name + "_") && n.endsWith(".pdf"));
		// Exactly one report must exist, and one message line of the final dialog must equal its
		// absolute path.
		assertEquals(String.valueOf(out), 1, written.length);
		assertTrue(String.valueOf(out), out.contains("message: " + written[0].getAbsolutePath()));
		String text = pdfText(written[0]);
		// pdfText puts the raw file first, so the PDF header is still at the start of its result.
		assertTrue(text, text.startsWith("%PDF-"));
		// the section of the user management (170_report), one of the sections the wizard offers
		assertTrue(text, text.contains("(User Groups)Tj") && text.contains("(Password Policy)Tj"));
		// the project's data: its name on the cover (the standard template), its user and its POU
		assertTrue(text, text.contains("(" + NAME + ")Tj") && text.contains("(FS_User)Tj") && text.contains("(POU_1)Tj"));
		// the user groups' privilege check boxes are images, no "resource ... not reachable" text
		assertFalse(text, text.contains("reachable"));
		// the POU's certification lines under its row, one colon after the label
		assertTrue(text, text.contains("(Company:Acme)Tj"));
	}

	/** The PDF with its deflated streams inflated. */
	private static String pdfText(File pdf) throws Exception {
		// ISO-8859-1 maps each byte to one char and back, so the stream bytes can be cut from the
		// string and recovered exactly for the Inflater.
		String raw = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
		StringBuilder text = new StringBuilder(raw);
		// Finds each stream whose dictionary names FlateDecode; the match ends after the line
		// break that follows the stream keyword, where the compressed data starts.
		Matcher stream = Pattern.compile("/FlateDecode[^>]*>>\\s*stream\r?\n").matcher(raw);
		while (stream.find()) {
			// The data runs to the next endstream; a line break before it is also passed in, which
			// inflate ignores once the deflate stream has finished.
			int end = raw.indexOf("endstream", stream.end());
			Inflater inflater = new Inflater();
			inflater.setInput(raw.substring(stream.end(), end).getBytes(StandardCharsets.ISO_8859_1));
			ByteArrayOutputStream inflated = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			try {
				// Keeps inflating while output comes, or while the stream is unfinished and input
				// is still pending; it stops once the stream is finished or the input is used up.
				for (int n; (n = inflater.inflate(buffer)) > 0 || !inflater.finished() && !inflater.needsInput();) {
					inflated.write(buffer, 0, n);
				}
			} finally {
				// end frees the Inflater's native memory on every path, errors included.
				inflater.end();
			}
			// Inflated text is appended after the raw file, so searches see both the uncompressed
			// parts and the decompressed streams.
			text.append('\n').append(inflated.toString(StandardCharsets.ISO_8859_1));
		}
		return text.toString();
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that works the window. */
	public static final class Probe {

		/**
		 * args are the product folder, the work folder, the projects folder and the reports
		 * folder, in that order.
		 */
		public static void main(String[] args) throws Exception {
			File product = new File(args[0]);
			File config = new File(args[1], "configuration");
			config.mkdirs();
			// A new configuration area gets the product's config.ini; Files.copy would fail if the
			// target existed, which the new temporary folder rules out.
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath());
			// as the launcher sets it: the program reads its files (PASConfig/) from the install area
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n"); // the launcher's command line, as it sets it
			// The UI thread starts before EclipseStarter.run, which does not return until the
			// application ends; as a daemon it cannot keep the JVM alive.
			Thread user = new Thread(() -> work(args[2], args[3]), "report-probe");
			user.setDaemon(true);
			user.start();
			// The workspace lies in the work folder, so each run gets a new one.
			Object exit = EclipseStarter.run(new String[] { "-install", product.getPath(), "-configuration", config.getPath(),
				"-data", new File(args[1], "workspace").getPath(), "-clean", "-consoleLog" }, null);
			// run returns the application's exit object, printed as the final line that the test
			// checks.
			System.out.println(PREFIX + "exit: " + exit);
			// System.exit ends the JVM even when threads of the program are still running.
			System.exit(0);
		}

		/** Runs {@link InProgram} below the main window's bundle, as NewProjectTest's probe does. */
		private static void work(String projects, String reports) {
			try {
				BundleContext ctx = null;
				// Polls until the framework has started.
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				Bundle gui = null;
				// Each pass rescans all bundles for the main window's bundle and waits until it is
				// ACTIVE; while none is found, gui stays null and the loop goes on.
				while (gui == null || gui.getState() != Bundle.ACTIVE) {
					for (Bundle b : ctx.getBundles()) {
						gui = "com.dravera.pas.platform.gui".equals(b.getSymbolicName()) ? b : gui;
					}
					Thread.sleep(200);
				}
				ClassLoader guiLoader = gui.adapt(BundleWiring.class).getClassLoader();
				URL testClasses = Probe.class.getProtectionDomain().getCodeSource().getLocation();
				// The test classes get a loader whose parent is the bundle's loader, so
				// InProgram's references to the program's classes resolve to the framework's own
				// copies, which the child's class path does not hold.
				@SuppressWarnings("resource")
				ClassLoader loader = new URLClassLoader(new URL[] { testClasses }, guiLoader);
				// InProgram is loaded by name through that loader; a direct reference would load
				// it through Probe's loader, where the program's classes are missing.
				loader.loadClass(ReportTest.class.getName() + "$InProgram").getMethod("run", String.class, String.class).invoke(null,
					projects, reports);
			} catch (Throwable e) {
				// Any failure ends the JVM with status 1 before the exit line is printed, so the
				// test's last-line check fails.
				e.printStackTrace();
				System.exit(1);
			}
		}
	}

	/** What the user does in the window; loaded below the main window's bundle (see Probe). */
	public static final class InProgram {

		/**
		 * Widgets are only touched through the display; commands that open modal dialogs are
		 * started with asyncExec, so this thread stays free to find and answer those dialogs.
		 */
		public static void run(String projects, String reports) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			// Window > Preferences, the Project Report page: the shipped template's thumbnail runs its
			// script (zoomContent) once loaded and shows the page zoomed out
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.window.preferences"));
			// The preference dialog is found through the shell whose data is a PreferenceDialog.
			PreferenceDialog preferences = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				Shell shell = NewProjectTest.InProgram.shell(display, PreferenceDialog.class);
				return shell == null ? null : (PreferenceDialog) shell.getData();
			});
			display.syncExec(() -> preferences.getTreeViewer()
				.setSelection(new StructuredSelection(workbench.getPreferenceManager().find("com.dravera.pas.preferences.projectreport"))));
			Object thumbnailZoom = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				Browser thumbnail = (Browser) NewProjectTest.InProgram.find(preferences.getShell(),
					c -> c instanceof Browser && ((Browser) c).getUrl().endsWith("/Pilz.template"));
				// The zoom style is empty until the template's script has run; the empty string is
				// turned into null so waitFor keeps polling.
				Object z = thumbnail == null ? "" : thumbnail.evaluate("return document.body.style.zoom");
				return "".equals(z) ? null : z;
			});
			System.out.println(PREFIX + "thumbnail zoom: " + thumbnailZoom);
			// and the Preview pane beside it (preview.html) shows the template's blocks
			Object previewContent = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				Browser preview = (Browser) NewProjectTest.InProgram.find(preferences.getShell(),
					c -> c instanceof Browser && ((Browser) c).getUrl().endsWith("/preview.html"));
				// Returns the header's class and the content's HTML once the content holds some,
				// otherwise the empty string, which again means keep waiting.
				Object blocks = preview == null ? "" : preview.evaluate("var c = document.getElementById('content');"
					+ " return c && c.innerHTML ? document.getElementById('header').className + ' ' + c.innerHTML : ''");
				return "".equals(blocks) ? null : blocks;
			});
			// the header outlined as the selected block and the cover's heading (no project is active)
			System.out.println(PREFIX + "preview: " + previewContent);
			// Cancel leaves the preferences unchanged before the project is made.
			display.syncExec(() -> NewProjectTest.InProgram.press(preferences.getShell(), IDialogConstants.CANCEL_ID));
			NewProjectTest.InProgram.newProject(window, NAME, projects);
			// the project is active before its activation ends; the user goes on once the progress dialog
			// has closed (a New POU during it blocks on the deployment controller that the activation holds)
			IPasProject active = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && NAME.equals(p.getName()) && NewProjectTest.InProgram.shell(display, ProgressMonitorDialog.class) == null ? p : null;
			});
			System.out.println(PREFIX + "active project: " + active.getName());
			// the project's New POU: the dialog's POU, as offered
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.newPOU"));
			TitleAreaDialog newPOU = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			// OK with the offered values creates the POU that the tree search below looks for as
			// POU_1.
			display.syncExec(() -> NewProjectTest.InProgram.press(newPOU.getShell(), IDialogConstants.OK_ID));
			// Protection > Certify of the POU's Project view node: a company, Finish
			TreeItem pou = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				// Expanding the whole tree on each pass makes the new POU's node exist as an item;
				// the match is on the start of its text.
				ProjectViewManager.getCommonViewer().expandAll();
				return treeItem(ProjectViewManager.getCommonViewer().getTree().getItems(), "POU_1");
			});
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pou.getData()), true));
			// Waits for the certify command to report itself enabled before running it.
			NewProjectTest.InProgram.waitFor(display, 60, () -> window.getService(ICommandService.class)
				.getCommand("com.dravera.pas.iec1131.gui.certifyproperty").isEnabled() ? window : null);
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.certifyproperty"));
			Shell certify = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, WizardDialog.class));
			// The text after the Company label gets the value that later appears as the
			// certification line in the PDF.
			display.syncExec(() -> NewProjectTest.InProgram.textAfter(certify, "Company:").setText("Acme"));
			// Finish runs asynchronously because it may open a modal note.
			display.asyncExec(() -> NewProjectTest.InProgram.press(certify, IDialogConstants.FINISH_ID));
			// OK to a note the certification gives
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				// Any note is printed and answered with its first button; the wait ends once no
				// note is open, the certify wizard is disposed and jobs are idle.
				Shell note = NewProjectTest.InProgram.shell(display, MessageDialog.class);
				if (note != null) {
					System.out.println(PREFIX + "certify note: " + note.getText());
					display.asyncExec(() -> NewProjectTest.InProgram.press(note, 0));
				}
				return note == null && certify.isDisposed() && Job.getJobManager().isIdle() ? window : null;
			});
			// the tool bar's Generate Report button, once the active project enables it
			ToolItem button = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				ToolItem item = toolItem(window.getShell(), PASMessages.Report_TOOLBAR_TOOLTIP);
				if (item != null) {
					// the action asks for the active project when it is asked whether it is enabled, as
					// the Project menu asks when it opens
					((ActionContributionItem) item.getData()).update();
				}
				return item != null && item.isEnabled() ? item : null;
			});
			// The item is selected through its listeners, asynchronously, because it opens the
			// report wizard as a modal dialog.
			display.asyncExec(() -> button.notifyListeners(SWT.Selection, new Event()));
			WizardDialog wizard = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					// The wizard is located as a visible shell whose data is a WizardDialog.
					if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
						return (WizardDialog) shell.getData();
					}
				}
				return null;
			});
			// the layout page: the report folder; the sections and the standard template stay as offered
			display.syncExec(() -> {
				Composite page = (Composite) wizard.getCurrentPage().getControl();
				NewProjectTest.InProgram.textAfter(page, Messages.ReportLayoutPage_Label_ReportLocation).setText(reports);
				// on to the template page, in a wizard too low for the template's cover
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.NEXT_ID);
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.NEXT_ID);
				// The width is kept and the height set to 300 pixels, too low for the cover, so
				// the preview has to scale it.
				wizard.getShell().setSize(wizard.getShell().getSize().x, 300);
			});
			// the preview's script (preview.html) scales the cover down to fit the smaller preview
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				Object zoom = ((Browser) NewProjectTest.InProgram.find(wizard.getShell(), Browser.class::isInstance)).evaluate("return document.body.style.zoom");
				// Done once the zoom style is set and below 1, e.g. 0.6; an unset style is the
				// empty string and keeps the wait going.
				return !"".equals(zoom) && Double.parseDouble(String.valueOf(zoom)) < 1 ? zoom : null;
			});
			display.syncExec(() -> NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID));
			// the report is made under a progress dialog; then a question offers to open it: No
			MessageDialog done = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof MessageDialog && shell.isVisible()) {
						return (MessageDialog) shell.getData();
					}
				}
				return null;
			});
			display.syncExec(() -> {
				System.out.println(PREFIX + "dialog: " + done.getShell().getText());
				for (String line : messageOf(done.getShell())) {
					System.out.println(PREFIX + "message: " + line);
				}
				// A dialog with the default question title gets its second button, the No named
				// above; any other dialog gets its first.
				NewProjectTest.InProgram.press(done.getShell(), done.getShell().getText().equals(PASMessages.DefaultDialogHeader_TITLE) ? 1 : 0);
			});
			// Closing the workbench lets EclipseStarter.run return and Probe print the exit line.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The tool bar item of the window with the given tool tip. */
		private static ToolItem toolItem(Composite composite, String toolTip) {
			// Depth-first over all children; the first item whose tooltip equals the text wins,
			// and null means none is shown yet.
			for (Control c : composite.getChildren()) {
				if (c instanceof ToolBar) {
					for (ToolItem item : ((ToolBar) c).getItems()) {
						if (toolTip.equals(item.getToolTipText())) {
							return item;
						}
					}
				}
				if (c instanceof Composite) {
					ToolItem item = toolItem((Composite) c, toolTip);
					if (item != null) {
						return item;
					}
				}
			}
			return null;
		}

		/** The tree item whose text starts with the given one among the items and their children. */
		private static TreeItem treeItem(TreeItem[] items, String text) {
			for (TreeItem item : items) {
				// Pre-order: an item is tested before its children, and the first prefix match in
				// that order is returned.
				TreeItem found = item.getText().startsWith(text) ? item : treeItem(item.getItems(), text);
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		/** The lines of the dialog's message. */
		private static String[] messageOf(Composite composite) {
			List<String> lines = new ArrayList<>();
			// Collects the text of every Label in child order, split into lines, trimmed, with
			// blank lines dropped.
			collect(composite, lines);
			return lines.toArray(new String[0]);
		}

		private static void collect(Composite composite, List<String> lines) {
			for (Control c : composite.getChildren()) {
				if (c instanceof org.eclipse.swt.widgets.Label) {
					for (String line : ((org.eclipse.swt.widgets.Label) c).getText().split("\n")) {
						if (!line.isBlank()) {
							lines.add(line.trim());
						}
					}
				}
				// Recurses into every composite, so labels nested at any depth are found.
				if (c instanceof Composite) {
					collect((Composite) c, lines);
				}
			}
		}
	}
}
