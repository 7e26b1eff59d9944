package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheet;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the assembled program as StartTest does, makes a project with the New Project wizard, a
 * controller in it (what the Create Device wizard's Finish does) and a POU with the New POU command
 * of the Project view's context menu and its dialog; expands the project in the Project view and
 * finds the controller under "Devices" and the POU under "POUs" among the view's tree items, each
 * labelled by its item provider, and the other nodes of the components' shortcut bar lists with their children, but none
 * with the framework's generic label (also after the build); shows the Properties view beside the POU's editor and the global
 * variables' editor, closes the POU's editor, runs Build Project, finds no "Widget is disposed" in the
 * log and the build's time in the Properties view that shows the project; types a new name into the
 * POU's Name cell of the Properties view and applies it with Return: the POU's node and its file take
 * it, with no write transaction missing; opens the context menus of the Application Parameters, PASconnect Interface,
 * Deployment and I/O Mapping nodes, with nothing logged, and their editors by a double click; opens the first project's
 * Diagnostics editor (Tools > Diagnostics); makes a second project and closes it with Close Project, which leaves the first
 * project's PASconnect Interface and Diagnostics editors open; then closes the workbench.
 */
public class ProjectViewTest {

	private static final String PREFIX = "[project view] ";

	private static final String NAME = "Cell3";

	@Test
	public void theControllerAndThePouOfANewProjectAreNodesOfTheProjectView() throws Exception {
		File product = new File("target/product").getAbsoluteFile();
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		File work = Files.createTempDirectory("pas-projectview").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", fw[0] + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				Probe.class.getName(), product.getPath(), work.getPath(), projects.getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
			Process p = pb.start();
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					p.destroyForcibly();
				}
			}, 600_000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
		} finally {
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		// the project's top nodes: the device container and the POU container by their labels
		assertTrue(String.valueOf(out), out.contains("node: " + NAME + "/Devices"));
		assertTrue(String.valueOf(out), out.contains("node: " + NAME + "/POUs"));
		// the controller under the devices, the POU (a function block, the dialog's default) under the POUs
		assertTrue(String.valueOf(out), out.contains("node: " + NAME + "/Devices/PLC_1"));
		assertTrue(String.valueOf(out), out.contains("node: " + NAME + "/POUs/Valve [FB]"));
		// the nodes of the components' shortcut bar lists, with their children; not the framework's generic ones, also after the build
		for (String prefix : List.of("node: " + NAME, "node: built " + NAME)) {
			for (String node : List.of("/Devices/PLC_1/ST_Resource", "/Devices/PLC_1/Hardware Device PLC_1/Module Container", "/Devices/PLC_1/Modbus",
				"/Devices/PLC_1/PROFINET", "/Data Types", "/Global Variables", "/PASmulti/Programs", "/Tracing rules", "/Application Parameters",
				"/PASconnect Interface", "/Deployment", "/I/O Mapping")) {
				assertTrue(node + " in " + out, out.contains(prefix + node));
			}
			assertFalse(String.valueOf(out), out.stream().anyMatch(line -> line.matches(prefix + "/(Version Object|Object|Aspect|Base Object).*")));
		}
		// Build Project after the POU's editor, shown in the Properties view, was closed: no label change reached its page
		assertTrue(String.valueOf(out), out.contains("built: true"));
		assertTrue(String.valueOf(out), out.stream().anyMatch(line -> line.startsWith("build time shown: 2")));
		File log = new File(work, "workspace/.metadata/.log");
		assertFalse("Widget is disposed", log.isFile() && Files.readString(log.toPath()).contains("Widget is disposed"));
		// the Name cell of the Properties view renamed the POU by a command of the project's editing domain, which saved it
		assertTrue(String.valueOf(out), out.contains("renamed: Gate [FB]"));
		assertFalse("no write transaction", log.isFile() && Files.readString(log.toPath()).contains("without a write transaction"));
		boolean saved = false;
		for (File folder : new File(projects, NAME + "/src/-IEC61131P").listFiles(File::isDirectory)) {
			saved |= Files.readString(new File(folder, ".pouxmi").toPath()).contains(" name=\"Gate\"");
		}
		assertTrue("the POU's file names it Gate", saved);
		// the nodes' context menus build their popup actions, which register the double click's openers, as action delegates
		assertFalse("no action delegate", log.isFile() && Files.readString(log.toPath()).contains("IActionDelegate"));
		assertTrue(String.valueOf(out), out.stream().anyMatch(line -> line.startsWith("menu: Deployment: ")
			&& line.indexOf("Open Deployment Editor") == line.lastIndexOf("Open Deployment Editor") && line.contains("Open Deployment Editor")));
		assertTrue(String.valueOf(out), out.contains("opened: Application Parameters: com.dravera.pas.iec1131.aparameters.editor"));
		assertTrue(String.valueOf(out), out.contains("opened: PASconnect Interface: com.dravera.pas.network.pasconnectinterface.editor"));
		assertTrue(String.valueOf(out), out.contains("opened: Deployment: com.dravera.pas.platform.deployment2.ui.editors.deploymentEditor"));
		assertTrue(String.valueOf(out), out.contains("opened: I/O Mapping: com.dravera.pas.platform.interaspect.mapping.gui"));
		assertTrue(String.valueOf(out), out.contains("PASconnect editor kept: true"));
		assertTrue(String.valueOf(out), out.contains("diagnostics opened: com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor"));
		assertTrue(String.valueOf(out), out.contains("Diagnostics editor kept: true"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that works the window. */
	public static final class Probe {

		public static void main(String[] args) throws Exception {
			File product = new File(args[0]);
			File config = new File(args[1], "configuration");
			config.mkdirs();
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath());
			// as the launcher sets it: the program reads its files (PASConfig/) from the install area
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n"); // the launcher's command line, as it sets it
			Thread user = new Thread(() -> work(args[2]), "project-view-probe");
			user.setDaemon(true);
			user.start();
			Object exit = EclipseStarter.run(new String[] { "-install", product.getPath(), "-configuration", config.getPath(),
				"-data", new File(args[1], "workspace").getPath(), "-clean", "-consoleLog" }, null);
			System.out.println(PREFIX + "exit: " + exit);
			System.exit(0);
		}

		/** Runs {@link InProgram} below the bundles whose classes it names: the main window's, the IEC editors' and the services'. */
		private static void work(String projects) {
			try {
				BundleContext ctx = null;
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				List<String> names = List.of("com.dravera.pas.iec1131.gui", "com.dravera.pas.platform.gui", "com.dravera.pas.services.core.logic");
				List<Bundle> bundles = new ArrayList<>();
				while (bundles.isEmpty() || bundles.get(1).getState() != Bundle.ACTIVE) {
					Thread.sleep(200);
					bundles.clear();
					for (String name : names) {
						for (Bundle b : ctx.getBundles()) {
							if (name.equals(b.getSymbolicName())) {
								bundles.add(b);
							}
						}
					}
				}
				ClassLoader below = new ClassLoader(null) {
					@Override
					protected Class<?> findClass(String name) throws ClassNotFoundException {
						for (Bundle b : bundles) {
							try {
								return b.loadClass(name);
							} catch (ClassNotFoundException e) {
								// the next bundle
							}
						}
						throw new ClassNotFoundException(name);
					}
				};
				URL testClasses = Probe.class.getProtectionDomain().getCodeSource().getLocation();
				@SuppressWarnings("resource")
				ClassLoader loader = new URLClassLoader(new URL[] { testClasses }, below);
				loader.loadClass(ProjectViewTest.class.getName() + "$InProgram").getMethod("run", String.class).invoke(null, projects);
			} catch (Throwable e) {
				e.printStackTrace();
				System.exit(1);
			}
		}
	}

	/** What the user does in the window; loaded below the program's bundles (see Probe). */
	public static final class InProgram {

		public static void run(String projects) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, NAME, projects);
			TreeItem projectItem = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i;
					}
				}
				return null;
			});
			// the New Project action's progress dialog closed
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible()) {
						return null;
					}
				}
				return window;
			});
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			// Finish of the Create Device wizard: the controller of the product's description
			display.syncExec(() -> PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0,
				"192.168.0.10", "", "0.0.0.0", "255.255.255.0"));
			// New POU in the context menu of the selected project: its dialog, the name, OK
			display.syncExec(() -> {
				CommonViewer viewer = ProjectViewManager.getCommonViewer();
				viewer.getTree().setSelection(projectItem);
				viewer.getTree().setFocus();
			});
			display.asyncExec(() -> {
				try {
					window.getService(IHandlerService.class).executeCommand("com.dravera.pas.iec1131.gui.newPOU", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			Shell dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof TitleAreaDialog && shell.isVisible()) {
						return shell;
					}
				}
				return null;
			});
			display.syncExec(() -> {
				NewProjectTest.InProgram.textAfter(dialog, ResourceMessages.NEWPOUDialog_NAME_LABEL).setText("Valve");
				NewProjectTest.InProgram.press(dialog, IDialogConstants.OK_ID);
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> dialog.isDisposed() ? dialog : null);
			// the project expanded in the Project view: its nodes and theirs
			display.syncExec(() -> {
				CommonViewer viewer = ProjectViewManager.getCommonViewer();
				viewer.refresh();
				viewer.expandToLevel(projectItem.getData(), 4);
				print(NAME, projectItem.getItems());
			});
			// the Properties view shows the POU's editor, then the global variables' editor; the POU's editor is closed,
			// the project selected in the Project view, then Project > Build Project
			display.syncExec(() -> {
				try {
					IWorkbenchPage page = window.getActivePage();
					page.showView("com.dravera.pas.PropertySheet");
					IEditorPart pouEditor = page.getActiveEditor();
					page.activate(pouEditor);
					for (TreeItem item : projectItem.getItems()) {
						if (item.getText().equals("Global Variables")) {
							OpenEditorManager.openSelection(new StructuredSelection(item.getData()));
						}
					}
					page.closeEditor(pouEditor, false);
					page.activate(page.findView(ProjectViewManager.ID));
					ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(projectItem.getData()));
				} catch (PartInitException e) {
					throw new IllegalStateException(e);
				}
			});
			display.asyncExec(() -> {
				try {
					window.getService(IHandlerService.class).executeCommand("com.dravera.pas.platform.gui.buildProject", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			File built = new File(projects, NAME + "/bin/DocumentConverterMap.PLC_1.xml");
			NewProjectTest.InProgram.waitFor(display, 300, () -> built.isFile() ? built : null);
			NewProjectTest.InProgram.waitFor(display, 300, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible()) {
						return null;
					}
				}
				return window;
			});
			display.syncExec(() -> {
				System.out.println(PREFIX + "built: " + built.isFile());
				ProjectViewManager.getCommonViewer().refresh();
				ProjectViewManager.getCommonViewer().expandToLevel(projectItem.getData(), 4);
				print("built " + NAME, projectItem.getItems());
			});
			// the Properties view, still showing the project, shows the time that the build stored
			TreeItem buildTime = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				PropertySheet sheet = (PropertySheet) window.getActivePage().findView("com.dravera.pas.PropertySheet");
				for (TreeItem row : ((Tree) sheet.getCurrentPage().getControl()).getItems()) {
					if (row.getText(0).equals("Build time") && !row.getText(1).trim().equals("-")
						&& row.getText(1).trim().equals(project.getBuildTime().trim())) {
						return row;
					}
				}
				return null;
			});
			display.syncExec(() -> System.out.println(PREFIX + "build time shown: " + buildTime.getText(1).trim()));
			// the POU selected in the Project view; its Name cell in the Properties view, a new name typed and Return
			TreeItem pou = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				ProjectViewManager.getCommonViewer().expandToLevel(project, 2);
				for (TreeItem top : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					for (TreeItem node : top.getItems()) {
						for (TreeItem child : node.getItems()) {
							if (child.getText().equals("Valve [FB]")) {
								return child;
							}
						}
					}
				}
				return null;
			});
			display.syncExec(() -> {
				try {
					window.getActivePage().showView("com.dravera.pas.PropertySheet");
				} catch (PartInitException e) {
					throw new IllegalStateException(e);
				}
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pou.getData()));
			});
			TreeItem nameRow = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				PropertySheet sheet = (PropertySheet) window.getActivePage().findView("com.dravera.pas.PropertySheet");
				for (TreeItem row : ((Tree) sheet.getCurrentPage().getControl()).getItems()) {
					if (row.getText(0).equals("Name") && row.getText(1).equals("Valve")) {
						return row;
					}
				}
				return null;
			});
			display.syncExec(() -> {
				Text cell = (Text) ((IPropertySheetEntry) nameRow.getData()).getEditor(nameRow.getParent()).getControl();
				cell.setText("Gate");
				cell.notifyListeners(SWT.DefaultSelection, new Event());
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> pou.getText().startsWith("Gate") ? pou : null);
			display.syncExec(() -> System.out.println(PREFIX + "renamed: " + pou.getText()));
			// the context menu of the Application Parameters, PASconnect Interface, Deployment and I/O Mapping nodes, as it
			// opens on the selected node, then a double click on each node
			display.syncExec(() -> {
				for (TreeItem item : projectItem.getItems()) {
					if (List.of("Application Parameters", "PASconnect Interface", "Deployment", "I/O Mapping").contains(item.getText())) {
						window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
						ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(item.getData()));
						Menu menu = ProjectViewManager.getCommonViewer().getTree().getMenu();
						menu.notifyListeners(SWT.Show, new Event());
						List<String> labels = new ArrayList<>();
						for (MenuItem menuItem : menu.getItems()) {
							labels.add(menuItem.getText());
						}
						menu.notifyListeners(SWT.Hide, new Event());
						System.out.println(PREFIX + "menu: " + item.getText() + ": " + labels);
						OpenEditorManager.openSelection(new StructuredSelection(item.getData()));
						System.out.println(PREFIX + "opened: " + item.getText() + ": " + window.getActivePage().getActiveEditor().getSite().getId());
					}
				}
			});
			// Tools > Diagnostics on the first project's node
			display.syncExec(() -> {
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(projectItem.getData()));
				try {
					window.getService(IHandlerService.class).executeCommand("com.dravera.pas.diag.ui.aspect.launchDiagnosticEditor", null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				System.out.println(PREFIX + "diagnostics opened: " + window.getActivePage().getActiveEditor().getSite().getId());
			});
			// a second project, closed with Close Project on its selected node: the first project's PASconnect Interface and
			// Diagnostics editors stay
			NewProjectTest.InProgram.newProject(window, NAME + "_B", projects);
			TreeItem second = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME + "_B")) {
						return i;
					}
				}
				return null;
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible()) {
						return null;
					}
				}
				return window;
			});
			display.syncExec(() -> {
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(second.getData()));
				try {
					window.getService(IHandlerService.class).executeCommand("com.dravera.pas.platform.gui.closeProject", null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> PlatformUIPlugin.getProjectManager().getProjectByName(NAME + "_B").isEclipseProjectOpen() ? null : second);
			display.syncExec(() -> {
				boolean kept = false;
				boolean diagnostics = false;
				for (IEditorReference editor : window.getActivePage().getEditorReferences()) {
					kept |= editor.getId().equals("com.dravera.pas.network.pasconnectinterface.editor");
					diagnostics |= editor.getId().equals("com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor");
				}
				System.out.println(PREFIX + "PASconnect editor kept: " + kept);
				System.out.println(PREFIX + "Diagnostics editor kept: " + diagnostics);
			});
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** Prints the path of every shown node below the given items. */
		private static void print(String path, TreeItem[] items) {
			for (TreeItem item : items) {
				if (item.getData() != null) {
					System.out.println(PREFIX + "node: " + path + "/" + item.getText());
					print(path + "/" + item.getText(), item.getItems());
				}
			}
		}
	}
}
