/*
 * Checks the hardware configuration editor end to end. The JUnit method starts a separate JVM that
 * runs Probe with the OSGi framework jar and the test classes, under an X display of its own when
 * none is set, echoes its output and keeps the lines that begin with PREFIX for the assertions.
 * Probe.main starts the framework and the application; its work thread waits for the bundles and
 * loads InProgram through a class loader that finds classes in those bundles, so InProgram uses
 * the program's own classes. InProgram.run then works the window step by step and prints each
 * result, and the assertions also read files that exist only after its save, build and print
 * steps. entry and table find a palette entry and a page's table by depth-first search.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory.HwconfigPaletteToolEntry;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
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
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the assembled program as StartTest does, makes a project with the New Project wizard and a
 * controller in it (what the Create Device wizard's Finish does), double clicks the controller in the
 * Project view (what its open listener runs), which opens the hardware configuration editor; drops the output and then the input module
 * of the palette on the module row (the request the palette entry makes for its drop), finds their figures drawn on the Design
 * page and their I/O points on the Inputs and Outputs pages, saves the editor and finds the modules in the hardware configuration
 * file on disk; runs Build Project, which passes the safety loop and writes the module bus's runtime output;
 * drops one more module and closes the editor without saving, and opening it again shows the saved modules;
 * renames the controller with Rename (F2) in the Project view and runs Project > Print Hardware Configuration
 * as XML, whose modules carry the controller's new name as their Device Name; then closes the workbench.
 */
public class HwconfigEditorTest {

	/**
	 * Marks the lines the child JVM prints for this test; the prefix is cut off before a line is
	 * kept.
	 */
	private static final String PREFIX = "[hwconfig] ";

	/**
	 * The project's folder under projects is where the saved hardware configuration and the build
	 * output are searched.
	 */
	private static final String NAME = "Cell2";

	/** The catalogue's output and input module, the output module in the first slot. */
	private static final List<String> MODULES = List.of("PSSu E F 4DO 0.5", "PSSu E F 4DI");

	@Test
	public void aModuleDroppedFromThePaletteOfTheOpenedEditorIsSavedInTheHardwareConfiguration() throws Exception {
		// The plugins folder of the assembled program must hold the framework jar; the first match
		// goes on the child's class path.
		File product = new File("target/product").getAbsoluteFile();
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		File work = Files.createTempDirectory("pas-hwconfig").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		// Without a DISPLAY an Xvfb server is started. With -displayfd 1 it writes its display
		// number on its standard output, so a first line "5" gives DISPLAY ":5".
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// The child runs the test's own java, with only the framework jar and test-classes on
			// its class path; Probe gets the product, work and projects folders as its three
			// arguments.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", fw[0] + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				Probe.class.getName(), product.getPath(), work.getPath(), projects.getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
			Process p = pb.start();
			// A daemon timer kills the child after 600 000 ms, that is ten minutes, which ends its
			// output so the read loop cannot hang past that.
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					p.destroyForcibly();
				}
			}, 600_000);
			// Every line is echoed to the test's output, and only prefixed ones are kept, without
			// the prefix: "[hwconfig] exit: 0" becomes "exit: 0".
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			// Once its output has ended, the child has 30 s to exit.
			assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
		} finally {
			// The Xvfb server started here is stopped however the run ends.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		assertTrue(String.valueOf(out), out.contains("editor: " + HwconfigMultiPageEditor.ID));
		assertTrue(String.valueOf(out), out.containsAll(MODULES.stream().map(m -> "palette: " + m).collect(Collectors.toList())));
		assertTrue(String.valueOf(out), out.contains("dirty after the drop: true"));
		assertTrue(String.valueOf(out), out.contains("edit part of the new module: IOModuleEditPart"));
		assertTrue(String.valueOf(out), out.contains("dirty after save: false"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		// Probe prints the exit line after the application returns, so it must be the last kept
		// line.
		assertEquals("exit: 0", out.get(out.size() - 1));
		// the head module and, after it, the modules of the palette, each drawn
		String modules = out.stream().filter(l -> l.startsWith("modules: ")).findFirst().orElse("");
		// The first product class may be any text without a comma; the two palette modules must
		// follow it in this order.
		assertTrue(modules, modules.matches("modules: [^,]+, 312210, 312200"));
		// One "figure: true" is expected per child of the row: the head module and the two dropped
		// ones.
		assertEquals(String.valueOf(out), 3, out.stream().filter(l -> l.equals("figure: true")).count());
		// the inputs of the input module and the outputs of the output module, below the row of all modules
		assertTrue(String.valueOf(out), out.contains("Inputs: [All modules , PSSu E F 4DI X1, PSSu E F 4DI X2, PSSu E F 4DI X3, PSSu E F 4DI X4]"));
		assertTrue(String.valueOf(out), out.contains("Outputs: [All modules -, PSSu E F 4DO 0.5 X1, PSSu E F 4DO 0.5 X2, PSSu E F 4DO 0.5 X3, PSSu E F 4DO 0.5 X4]"));
		// the saved hardware configuration of the controller holds the module
		File semantic;
		// Files.walk searches at any depth under the project folder; get() throws when no
		// ".hwconfig_semantic" file exists.
		try (Stream<java.nio.file.Path> files = Files.walk(new File(projects, NAME).toPath())) {
			semantic = files.filter(f -> f.getFileName().toString().equals(".hwconfig_semantic")).findFirst().get().toFile();
		}
		String saved = Files.readString(semantic.toPath());
		// X4 is the last clamp listed for each module on the Inputs and Outputs pages.
		assertTrue(saved, saved.contains("312200") && saved.contains("312210") && saved.contains("clamp=\"X4\""));
		// and its diagram beside it a node of the I/O module (visual id 2003)
		String diagram = Files.readString(new File(semantic.getParentFile(), ".hwconfig_notation").toPath());
		assertTrue(diagram, diagram.contains("type=\"2003\""));
		// the build wrote the module bus's runtime output
		assertTrue(String.valueOf(out), out.contains("build: successful"));
		// the module dropped after the save is gone once the editor was closed without saving
		String reopened = out.stream().filter(l -> l.startsWith("modules after closing unsaved: ")).findFirst().orElse("");
		assertTrue(reopened, reopened.matches("modules after closing unsaved: [^,]+, 312210, 312200"));
		// The build output is looked for in the project's bin folder by the end of its file name.
		assertTrue(Arrays.stream(new File(projects, NAME + "/bin").list()).anyMatch(f -> f.endsWith(".plc_1.mymbus.fs.nam")));
		// after the controller's rename both modules are printed with its new name
		assertTrue(String.valueOf(out), out.contains("printed device names of the modules: [PLC_7, PLC_7]"));
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that works the window. */
	public static final class Probe {

		public static void main(String[] args) throws Exception {
			// The arguments come in the order the test passes them: product folder, work folder,
			// projects folder.
			File product = new File(args[0]);
			File config = new File(args[1], "configuration");
			config.mkdirs();
			// The configuration area is a fresh folder in the work folder holding a copy of the
			// product's config.ini, so the run writes its configuration state there; with -clean
			// the framework starts without cached state.
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath());
			// as the launcher sets it: the program reads its files (PASConfig/) from the install area
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n"); // the launcher's command line, as it sets it
			// The work thread starts before EclipseStarter.run, which blocks until the application
			// ends; as a daemon thread it does not keep the JVM alive.
			Thread user = new Thread(() -> work(args[2]), "hwconfig-probe");
			user.setDaemon(true);
			user.start();
			// -data places the workspace in the work folder too.
			Object exit = EclipseStarter.run(new String[] { "-install", product.getPath(), "-configuration", config.getPath(),
				"-data", new File(args[1], "workspace").getPath(), "-clean", "-consoleLog" }, null);
			System.out.println(PREFIX + "exit: " + exit);
			// System.exit ends the JVM even if non-daemon threads of the program are still
			// running.
			System.exit(0);
		}

		/**
		 * Runs {@link InProgram} below the bundles whose classes it names: the editor's
		 * (com.dravera.pas.hwconfig.diagram), the main window's, the device logic's and the services'.
		 */
		private static void work(String projects) {
			try {
				BundleContext ctx = null;
				// Polls until the framework is up and has a system bundle context.
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				List<String> names = List.of("com.dravera.pas.hwconfig.diagram", "com.dravera.pas.platform.gui", "com.dravera.pas.device.logic",
					"com.dravera.pas.services.core.logic", "com.dravera.pas.hwconfig.config", "com.dravera.pas.device.model",
					"com.dravera.pas.platform.logic");
				List<Bundle> bundles = new ArrayList<>();
				// Retries until the list is filled and its second entry, the main window's bundle
				// when every name is installed, is ACTIVE. The list is rebuilt on each try in the
				// order of names, which is also the order findClass tries the bundles.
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
				// With a null parent only the bootstrap loader is asked before findClass, so other
				// classes come from the listed bundles and never from the child's own class path.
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
				// The folder or jar the test classes were loaded from.
				URL testClasses = Probe.class.getProtectionDomain().getCodeSource().getLocation();
				// Parent first: a class the bundles can load comes from them, and any other class
				// is defined here from the test classes.
				@SuppressWarnings("resource")
				ClassLoader loader = new URLClassLoader(new URL[] { testClasses }, below);
				// Called by reflection, because InProgram from this loader is a different class
				// from the one Probe's own loader sees.
				loader.loadClass(HwconfigEditorTest.class.getName() + "$InProgram").getMethod("run", String.class).invoke(null, projects);
			} catch (Throwable e) {
				// Any failure while waiting, loading or running ends the JVM with status 1, so
				// "exit: 0" is never printed and the test fails.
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
			// The project is made in the test's projects folder, where the test later looks for
			// its files.
			NewProjectTest.InProgram.newProject(window, NAME, projects);
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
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
			// Finish of the Create Device wizard: the controller of the product's description, the
			// project view refreshed
			display.syncExec(() -> {
				PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "",
					"0.0.0.0", "255.255.255.0");
				ProjectViewManager.getCommonViewer().refresh();
			});
			// Looked up after the refresh; device is kept for the reopening and the rename below.
			Device device = DeviceServiceUtils.getDevice(project, "PLC_1");
			// double click on the controller in the Project view: what the view's open listener runs
			display.syncExec(() -> OpenEditorManager.openSelection(new StructuredSelection(device)));
			// Waits until the active editor is the hardware configuration editor.
			HwconfigMultiPageEditor editor = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof HwconfigMultiPageEditor ? (HwconfigMultiPageEditor) active : null;
			});
			// The diagram viewer may not exist yet, so it is awaited too; row is the module
			// container compartment, the edit part the modules are dropped into.
			EditPartViewer viewer = NewProjectTest.InProgram.waitFor(display, 10, editor::getDiagramGraphicalViewer);
			ModuleContainerModuleContainerCompartmentEditPart row = NewProjectTest.InProgram.waitFor(display, 10,
				() -> (ModuleContainerModuleContainerCompartmentEditPart) viewer.getEditPartRegistry().values().stream()
					.filter(p -> p instanceof ModuleContainerModuleContainerCompartmentEditPart).findFirst().orElse(null));
			display.syncExec(() -> {
				System.out.println(PREFIX + "editor: " + editor.getSite().getId());
				for (String module : MODULES) {
					// entry searches the whole palette by label, and each label is printed so the
					// test sees both modules offered.
					HwconfigPaletteToolEntry entry = entry(viewer.getEditDomain().getPaletteViewer().getPaletteRoot(), module);
					System.out.println(PREFIX + "palette: " + entry.getLabel());
					// the module dragged from the palette and dropped at the right end of the row
					CreateRequest drop = (CreateRequest) entry.createCreateRequest();
					// This is the request the palette's tool makes for a drop, so the row returns
					// the command a real drag and drop would run. getCopy leaves the figure's own
					// bounds unchanged while the copy is turned into absolute coordinates. The
					// point just inside the top right corner puts the module at the row's end:
					// bounds at x 10, y 20 with width 300 give (309, 21).
					Rectangle bounds = row.getFigure().getBounds().getCopy();
					row.getFigure().translateToAbsolute(bounds);
					drop.setLocation(new Point(bounds.right() - 1, bounds.y + 1));
					Command command = row.getCommand(drop);
					// Executing through the command stack is what marks the editor dirty, which
					// the next print shows.
					viewer.getEditDomain().getCommandStack().execute(command);
				}
				System.out.println(PREFIX + "dirty after the drop: " + editor.isDirty());
				// The row's semantic element is the module container, and its modules' product
				// classes are printed in row order.
				ModuleContainer container = (ModuleContainer) row.resolveSemanticElement();
				System.out.println(PREFIX + "modules: "
					+ container.getModules().stream().map(Module::getProductClass).collect(Collectors.joining(", ")));
				// The last child edit part belongs to the module dropped last.
				Object added = row.getChildren().get(row.getChildren().size() - 1);
				System.out.println(PREFIX + "edit part of the new module: " + added.getClass().getSimpleName());
			});
			// the Design page draws each module's figure (the row laid out in the page's width)
			NewProjectTest.InProgram.waitFor(display, 10, () -> ((GraphicalEditPart) row.getParent()).getFigure().getBounds().width > 0 ? row : null);
			display.syncExec(() -> {
				for (Object child : row.getChildren()) {
					IFigure figure = ((GraphicalEditPart) child).getFigure();
					// True only if the figure is showing, has a size and ends within the row's
					// right edge, so a module drawn past the row prints false.
					System.out.println(PREFIX + "figure: " + (figure.isShowing() && figure.getBounds().width > 0 && figure.getBounds().height > 0
						&& figure.getBounds().right() <= row.getFigure().getBounds().right()));
				}
				// the I/O points of the modules on the Inputs and Outputs pages
				Composite folder = viewer.getControl().getParent();
				// Climbs from the diagram's control to the multi-page editor's tab folder, whose
				// items are the editor's pages.
				while (!(folder instanceof CTabFolder)) {
					folder = folder.getParent();
				}
				for (CTabItem item : ((CTabFolder) folder).getItems()) {
					Table table = table(item.getControl());
					if (table != null) {
						List<String> rows = new ArrayList<>();
						for (TableItem point : table.getItems()) {
							// Columns 1 and 3 of each I/O point row are joined with a space, e.g.
							// a module's name followed by "X1".
							rows.add(point.getText(1) + " " + point.getText(3));
						}
						System.out.println(PREFIX + item.getText() + ": " + rows);
					}
				}
				// File > Save
				editor.doSave(new NullProgressMonitor());
				// doSave is called directly, as File > Save would call it, and the dirty flag must
				// be false afterwards.
				System.out.println(PREFIX + "dirty after save: " + editor.isDirty());
			});
			// Project > Build Project: the module bus passes the safety loop and its runtime output is written
			display.asyncExec(() -> {
				// Runs asynchronously so this thread stays free to poll for the build's result
				// marker; a failure is rethrown on the UI thread.
				try {
					window.getService(IHandlerService.class).executeCommand("com.dravera.pas.platform.gui.buildProject", null);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
			// The build's result is the first platform marker on the project, at any depth, whose
			// message starts with "Build "; this step gets the longest wait.
			IMarker result = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				try {
					for (IMarker marker : ResourcesPlugin.getWorkspace().getRoot().getProject(NAME)
						.findMarkers(PlatformMarkerUtil.PLATFORM_MARKER_TYPE, true, IResource.DEPTH_INFINITE)) {
						if (marker.getAttribute(IMarker.MESSAGE, "").startsWith("Build ")) {
							return marker;
						}
					}
				} catch (CoreException e) {
					throw new IllegalStateException(e);
				}
				return null;
			});
			// The second word of the message is printed: "Build successful" gives "successful".
			System.out.println(PREFIX + "build: " + result.getAttribute(IMarker.MESSAGE, "").split(" ")[1]);
			// one more input module dropped, the editor closed without saving and opened again
			display.syncExec(() -> {
				// The extra module goes through the same drop as before.
				CreateRequest drop = (CreateRequest) entry(viewer.getEditDomain().getPaletteViewer().getPaletteRoot(), MODULES.get(1))
					.createCreateRequest();
				Rectangle bounds = row.getFigure().getBounds().getCopy();
				row.getFigure().translateToAbsolute(bounds);
				drop.setLocation(new Point(bounds.right() - 1, bounds.y + 1));
				viewer.getEditDomain().getCommandStack().execute(row.getCommand(drop));
				// Closed with save false, so the extra module never reaches the file; reopening
				// the same device must then show only the saved modules.
				window.getActivePage().closeEditor(editor, false);
				OpenEditorManager.openSelection(new StructuredSelection(device));
			});
			HwconfigMultiPageEditor reopened = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				// active != editor keeps the closed instance from passing the wait.
				return active instanceof HwconfigMultiPageEditor && active != editor ? (HwconfigMultiPageEditor) active : null;
			});
			// The same module listing as after the first drop, taken from the reopened editor's
			// row.
			display.syncExec(() -> System.out.println(PREFIX + "modules after closing unsaved: " + reopened.getDiagramGraphicalViewer()
				.getEditPartRegistry().values().stream().filter(p -> p instanceof ModuleContainerModuleContainerCompartmentEditPart)
				.map(p -> ((ModuleContainer) ((ModuleContainerModuleContainerCompartmentEditPart) p).resolveSemanticElement()).getModules()
					.stream().map(Module::getProductClass).collect(Collectors.joining(", ")))
				.findFirst().orElse("")));
			// the controller's node selected in the Project view, Rename (F2): the new name, OK
			display.syncExec(() -> {
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().expandAll();
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device), true);
			});
			// asyncExec because execute returns only once the modal dialog closes, and this thread
			// is the one that closes it.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.rename"));
			TitleAreaDialog rename = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(rename.getShell(), texts);
				// The first text field of the rename dialog takes the new name.
				texts.get(0).setText("PLC_7");
				NewProjectTest.InProgram.press(rename.getShell(), IDialogConstants.OK_ID);
			});
			// The rename counts as done once the device model reports the new name.
			NewProjectTest.InProgram.waitFor(display, 60, () -> "PLC_7".equals(device.getName()) ? device : null);
			// Project > Print Hardware Configuration as XML: the file's name and folder, Finish
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.hwconfig.ui.printProjectXML"));
			TitleAreaDialog print = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(print.getShell(), texts);
				// The first field takes the file name and the second the folder, which gives the
				// hardware.xml awaited below.
				texts.get(0).setText("hardware");
				texts.get(1).setText(projects);
				NewProjectTest.InProgram.press(print.getShell(), IDialogConstants.FINISH_ID);
			});
			// Waits until the file has content, because length() is 0 both for a missing file and
			// for one not yet written.
			File xml = NewProjectTest.InProgram.waitFor(display, 60, () -> new File(projects, "hardware.xml").length() > 0 ? new File(projects, "hardware.xml") : null);
			// DOTALL lets .*? cross line breaks, and because it is lazy each match takes the first
			// Device Name value after a <Module> tag, one per module.
			Matcher module = Pattern.compile("<Module>.*?name=\"Device Name\" value=\"([^\"]*)\"", Pattern.DOTALL).matcher(Files.readString(xml.toPath()));
			List<String> names = new ArrayList<>();
			while (module.find()) {
				names.add(module.group(1));
			}
			System.out.println(PREFIX + "printed device names of the modules: " + names);
			// close() returns false if the close is vetoed; true is expected.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The table of a page, or null. */
		static Table table(Control control) {
			// Depth first: returns the first Table in the control tree, or null when there is
			// none.
			if (control instanceof Table) {
				return (Table) control;
			}
			if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					Table table = table(child);
					if (table != null) {
						return table;
					}
				}
			}
			return null;
		}

		/** The palette's tool entry of the module with the given name, in its drawers and stacks. */
		static HwconfigPaletteToolEntry entry(PaletteContainer container, String name) {
			// Depth first through nested containers: the first tool entry whose label equals the
			// name wins, and null comes back when none matches.
			for (Object child : container.getChildren()) {
				if (child instanceof HwconfigPaletteToolEntry && name.equals(((HwconfigPaletteToolEntry) child).getLabel())) {
					return (HwconfigPaletteToolEntry) child;
				}
				if (child instanceof PaletteContainer) {
					HwconfigPaletteToolEntry found = entry((PaletteContainer) child, name);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}
	}
}
