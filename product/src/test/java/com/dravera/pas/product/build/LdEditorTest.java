/*
 * Runs the assembled product in a second JVM, walks its workbench through a user's steps with the
 * LD, global-variable and SFC editors, and checks what the program reported. The test method
 * starts that JVM, and Xvfb when no display is set, keeps the console lines that carry PREFIX, and
 * asserts on them and on the workspace log once the process has ended. In that JVM, Probe starts
 * the OSGi framework with EclipseStarter. On a daemon thread it waits for the product's bundles,
 * then loads InProgram through a class loader that puts the test classes over those bundles.
 * InProgram runs off the UI thread, hands each step to the display with syncExec or asyncExec and
 * polls with NewProjectTest.InProgram.waitFor between them; the printed lines are the only channel
 * back, and the exit line must come last.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.dialogs.NewPOUDialog;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.RungCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.TransitionEditPart;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.palette.filter.PaletteWithFilterViewer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart2;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the assembled program as StartTest does, makes a project with the New Project wizard,
 * runs New POU... of the Project view's context menu on it (its command through the workbench's
 * handler service) and fills the dialog: an LD function block. The dialog's OK opens the split
 * editor with the ladder editor below; its palette (pinned open) shows the ladder's tools, and its
 * Contact tool puts a contact into the empty rung on a click on the rung's right half, whose context
 * menu then offers Delete. The Project
 * view and the editor are activated in turn; once the palette and the canvas have taken the focus, the main menu's Edit >
 * Undo takes the contact back and Edit > Redo puts it in again; Replace of Find/Replace puts "(B)" for "(A)" in a rung
 * comment and Edit > Undo takes it back; the editor is closed and opened again; the
 * program's log holds no exception of these steps. Then the project's global variables open in
 * their editor, a declaration is typed and File > Save (its command) writes it to the file; the
 * References view, shown with no result yet as a restart restores it, runs its tool bar's buttons; Search >
 * References (its command) with the caret on the declaration lists the references of the variable.
 * An SFC program made with New POU... opens in the SFC editor; while its transition's condition is
 * edited in place, Select All, Copy and Paste (their commands) work on the condition's text, not on
 * the chart.
 */
public class LdEditorTest {

	/**
	 * Marks the lines this test reads among everything the program prints; the assertions compare
	 * only the text after it, so every report line in InProgram must start with it.
	 */
	private static final String PREFIX = "[ld editor] ";

	/**
	 * Project name given to the New Project wizard; the project's tree item is then found by a
	 * substring match on it, so a decorated label still matches.
	 */
	private static final String NAME = "Ladder1";

	/**
	 * Id of the Project view, which is activated before the project is selected so that New POU...
	 * acts on that selection.
	 */
	private static final String VIEW = "com.dravera.pas.platform.cnf.view";

	@Test
	public void anLdPouMadeWithNewPouOpensInTheLadderEditorWithItsPalette() throws Exception {
		// Absolute, so the paths handed to the child JVM do not depend on its working directory.
		File product = new File("target/product").getAbsoluteFile();
		// Only the OSGi framework jar goes on the child's classpath; the framework loads the rest
		// of the product from the plugins folder itself, and only the first match is used.
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		// A fresh temporary folder holds configuration, workspace, projects and data for this run,
		// so no state is left over from an earlier one.
		File work = Files.createTempDirectory("pas-ld").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		Process xvfb = null;
		// With no DISPLAY, an Xvfb server is started for the child's windows.
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// With -displayfd 1, Xvfb picks a free display and writes its number on standard
			// output; standard error is discarded so it cannot fill an unread pipe.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// The single line read is the display number, so for example "99" becomes ":99".
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		// Lines are kept in the order printed; the assertions below mostly use contains, and only
		// the exit line is checked by position.
		List<String> out = new ArrayList<>();
		try {
			// The child uses the same Java installation; the classpath also has the test classes
			// so Probe can be started, and standard error is merged so one reader drains both
			// streams and stack traces reach the test output.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", fw[0] + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				Probe.class.getName(), product.getPath(), work.getPath(), projects.getPath()).redirectErrorStream(true);
			// Points the child at the Xvfb display started above, or at the inherited one.
			pb.environment().put("DISPLAY", display);
			// Gives the child's ALLUSERSPROFILE a folder inside this run's temporary folder.
			pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
			Process p = pb.start();
			// The loop ends only when the child closes its output, which in practice means when it
			// exits; there is no timeout on the read itself.
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					// Every line is echoed so a failing run can be read in the test log.
					System.out.println(line);
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			// Because output has already ended, this mostly confirms the process is gone; after 30
			// seconds it fails with the message.
			assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
		} finally {
			// Xvfb is stopped even when the launch or the read fails, and only when this test
			// started it.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		// Each assertion passes the whole list as its message, so a failure shows every reported
		// line.
		assertTrue(String.valueOf(out), out.contains("opened: LadderEditor"));
		assertTrue(String.valueOf(out), out.contains("diagram: 1 rung"));
		// The count is printed as 0 when the palette is not a PaletteWithFilterViewer, and
		// "[1-9]\d*" rejects 0, so both cases fail here.
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.matches("palette: [1-9]\\d* entries")));
		// The empty rung had two children (the Undo line below reports 2), so a placed contact
		// makes three.
		assertTrue(String.valueOf(out), out.contains("rung after the click: 3 nodes"));
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("contact menu: ") && l.contains("Delete")));
		// "[^(]+" cannot cross a "(", so a label with the " (greyed)" suffix, such as "Undo
		// (greyed) 2 nodes", fails the match: the actions must have been enabled.
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.matches("after Edit > Undo: Undo [^(]+ 2 nodes, after Edit > Redo: Redo [^(]+ 3 nodes")));
		// The replace must give "(B)", and the Undo that follows must restore exactly the earlier
		// comment.
		assertTrue(String.valueOf(out), out.contains("comment replaced: Motor (B) on, after Edit > Undo: Motor (A) on"));
		assertTrue(String.valueOf(out), out.contains("reopened: LadderEditor"));
		assertTrue(String.valueOf(out), out.contains("globals dirty: true"));
		assertTrue(String.valueOf(out), out.contains("globals dirty after save: false"));
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("globals file: ") && l.contains("emergencyStop : BOOL;")));
		assertTrue(String.valueOf(out), out.contains("empty references view: buttons ran"));
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("references: ") && l.contains("emergencyStop")));
		// The condition starts as TRUE; Select All and Copy take it, Paste at the end appends it,
		// giving "TRUETRUE", while the chart keeps 3 elements, so the commands never touched the
		// chart.
		assertTrue(String.valueOf(out), out.contains("condition edited: TRUETRUE, chart elements: 3 -> 3"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		// The exit line is printed only after EclipseStarter.run returns normally; a failure in
		// the probe thread exits with status 1 before it, and this assertion fails.
		assertEquals("exit: 0", out.get(out.size() - 1));
		File log = new File(work, "workspace/.metadata/.log");
		// A missing log counts as empty, that is, as no error.
		String logged = log.exists() ? Files.readString(log.toPath()) : "";
		// The log itself is the message, so a failure shows what was logged.
		assertFalse(logged, logged.contains("editorCollection") || logged.contains("DrawerEditPart") || logged.contains("GraphicalEditor.selectionChanged"));
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that works the window. */
	public static final class Probe {

		/**
		 * Arguments: product folder, work folder, projects folder, in the order the test method
		 * passes them.
		 */
		public static void main(String[] args) throws Exception {
			File product = new File(args[0]);
			File config = new File(args[1], "configuration");
			config.mkdirs();
			// config.ini is copied into a configuration folder of this run so the framework writes
			// its state there and not into the product.
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath());
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n");
			// Started before EclipseStarter.run because run blocks until the application ends; as
			// a daemon it cannot keep the JVM alive on its own.
			Thread user = new Thread(() -> work(args[2]), "ld-editor-probe");
			user.setDaemon(true);
			user.start();
			// -clean discards cached framework state and -consoleLog sends the program's log to
			// the console, so it reaches the test output; run returns the application's result.
			Object exit = EclipseStarter.run(new String[] { "-install", product.getPath(), "-configuration", config.getPath(),
				"-data", new File(args[1], "workspace").getPath(), "-clean", "-consoleLog" }, null);
			// Printed last, after the workbench has closed; System.exit then ends the JVM even if
			// non-daemon threads remain.
			System.out.println(PREFIX + "exit: " + exit);
			System.exit(0);
		}

		/** Runs {@link InProgram} below the bundles whose classes it names (the IEC editors', the main window's). */
		private static void work(String projects) {
			try {
				BundleContext ctx = null;
				// The context exists only once the framework has been launched, so the thread
				// polls for it every 200 ms.
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				// The order matters: the class loader below tries the bundles in this order, so a
				// class found in several comes from the earliest.
				List<String> names = List.of("com.dravera.pas.iec1131.gui", "com.dravera.pas.platform.gui", "com.dravera.pas.iec1131.gui.editor",
					"com.dravera.pas.iec1131.gui.editor.ld", "com.dravera.pas.iec1131.gui.editor.sfc", "com.dravera.pas.iec1131.model", "com.dravera.pas.iec1131.gui.editor.global",
					"com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.logic");
				List<Bundle> bundles = new ArrayList<>();
				// The list is rebuilt on every pass because bundles can still be appearing; the
				// loop ends once the second bundle found, in the order of names, is ACTIVE.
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
				// A null parent leaves only the bootstrap classes above; findClass is called for
				// every other class, and the first bundle that can load it wins.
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
				// The folder or jar the test classes came from, so InProgram can be loaded from
				// the same place.
				URL testClasses = Probe.class.getProtectionDomain().getCodeSource().getLocation();
				@SuppressWarnings("resource")
				ClassLoader loader = new URLClassLoader(new URL[] { testClasses }, below);
				// Called by reflection because InProgram must be defined by this loader, not by
				// the application loader that loaded Probe.
				loader.loadClass(LdEditorTest.class.getName() + "$InProgram").getMethod("run", String.class).invoke(null, projects);
			} catch (Throwable e) {
				// Any failure, including one wrapped by the reflective call or thrown out of
				// syncExec, ends the JVM with status 1 and without the exit line.
				e.printStackTrace();
				System.exit(1);
			}
		}
	}

	/** What the user does in the window; loaded below the program's bundles (see Probe). */
	public static final class InProgram {

		public static void run(String projects) throws Exception {
			// The workbench may not exist yet when the bundles have become active, so this waits
			// for it before asking for it.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// The supplier gives the window only when it has an active page, its shell is visible
			// and the workbench has finished starting; null means not yet.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, NAME, projects);
			TreeItem item = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i;
					}
				}
				return null;
			});
			// Waits until no shell other than the main window is visible, for example the
			// wizard's, before the next step; the window is only a non-null result.
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible()) {
						return null;
					}
				}
				return window;
			});
			// the project selected in the Project view, New POU... of its context menu
			display.syncExec(() -> {
				window.getActivePage().activate(window.getActivePage().findView(VIEW));
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(item.getData()));
			});
			IHandlerService handlers = window.getService(IHandlerService.class);
			// asyncExec because the command opens a modal dialog, which would hold a syncExec
			// until it closed; this thread then finds the dialog on its own.
			display.asyncExec(() -> {
				try {
					handlers.executeCommand("com.dravera.pas.iec1131.gui.newPOU", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			// The dialog is recognised by the object its shell carries as data, and only once the
			// shell is visible.
			NewPOUDialog dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof NewPOUDialog && shell.isVisible()) {
						return (NewPOUDialog) shell.getData();
					}
				}
				return null;
			});
			// the name, the language LD, OK
			display.syncExec(() -> {
				Composite area = dialog.getShell();
				// The name field is the text control that follows the name label in the dialog.
				NewProjectTest.InProgram.textAfter(area, ResourceMessages.NEWPOUDialog_NAME_LABEL).setText("Motor");
				for (Button b : buttons(area, new ArrayList<>())) {
					if (isLanguage(b)) {
						// All four language buttons are set, only the LD one to true; setSelection
						// fires no event.
						b.setSelection(b.getText().equals(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL));
						if (b.getSelection()) {
							// So the selection event is sent by hand, and only for the chosen
							// button, letting the dialog take the new language in.
							b.notifyListeners(SWT.Selection, new Event());
						}
					}
				}
			});
			// asyncExec so this thread is not held while OK creates the POU and opens the editor,
			// which is awaited next.
			display.asyncExec(() -> NewProjectTest.InProgram.press(dialog.getShell(), IDialogConstants.OK_ID));
			SplitEditorMain editor = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof SplitEditorMain ? (SplitEditorMain) active : null;
			});
			display.syncExec(() -> {
				// The split editor's lower part is expected to be the ladder editor; another type
				// fails here with a cast error.
				LadderEditor ladder = (LadderEditor) editor.getBottomEditor();
				System.out.println(PREFIX + "opened: " + ladder.getClass().getSimpleName());
				GraphicalViewer viewer = (GraphicalViewer) ladder.getAdapter(GraphicalViewer.class);
				// The contents' children are the rungs, and a new POU is expected to have one.
				System.out.println(PREFIX + "diagram: " + viewer.getContents().getChildren().size() + " rung");
				PaletteViewer palette = viewer.getEditDomain().getPaletteViewer();
				int entries = palette instanceof PaletteWithFilterViewer ? palette.getContents().getChildren().size() : 0;
				System.out.println(PREFIX + "palette: " + entries + " entries");
				// the palette's Contact, then a click on the right half of the empty rung (its right rail) as soon as the pointer is there
				palette.setActiveTool(tool(palette.getPaletteRoot(), com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages.LadderPalette_OpenContact));
				GraphicalEditPart rung = (GraphicalEditPart) viewer.getContents().getChildren().get(0);
				// The last child of the rung is the figure clicked on, in the rung's right half.
				IFigure rail = ((GraphicalEditPart) rung.getChildren().get(rung.getChildren().size() - 1)).getFigure();
				Point at = rail.getBounds().getCenter();
				// Turns the figure-relative centre into canvas coordinates, which the mouse events
				// below use.
				rail.translateToAbsolute(at);
				// The move first gives the tool its location and target; button 0 marks a move,
				// button 1 the press and release.
				viewer.getEditDomain().mouseMove(mouse(viewer, at, 0), viewer);
				viewer.getEditDomain().mouseDown(mouse(viewer, at, 1), viewer);
				viewer.getEditDomain().mouseUp(mouse(viewer, at, 1), viewer);
				// The child count of the rung's edit part after the click, expected 3.
				System.out.println(PREFIX + "rung after the click: " + rung.getChildren().size() + " nodes");
				// the context menu of the new contact, shown as a right click on it shows it
				IFigure contact = ((GraphicalEditPart) rung.getChildren().get(1)).getFigure();
				Point on = contact.getBounds().getCenter();
				contact.translateToAbsolute(on);
				// The cursor and focus are placed before the menu is built, as a real right click
				// would leave them.
				display.setCursorLocation(viewer.getControl().toDisplay(on.x, on.y));
				viewer.getControl().setFocus();
				Menu menu = viewer.getContextMenu().createContextMenu(viewer.getControl());
				// The Show event lets the menu fill its items before they are read, as opening it
				// does.
				menu.notifyListeners(SWT.Show, new Event());
				System.out.println(PREFIX + "contact menu: " + Arrays.stream(menu.getItems()).map(MenuItem::getText).collect(Collectors.joining(", ")));
				// the Project view activated, then the editor again
				window.getActivePage().activate(window.getActivePage().findView(VIEW));
				window.getActivePage().activate(editor);
				// the palette, then the canvas take the focus as clicks on them give it; the main menu's Edit > Undo takes the contact back,
				// Edit > Redo puts it in again
				palette.getControl().notifyListeners(SWT.FocusIn, new Event());
				viewer.getControl().notifyListeners(SWT.FocusIn, new Event());
				// Index 0 is Undo and index 1 is Redo; the string is built left to right, so Undo
				// runs before Redo.
				System.out.println(PREFIX + "after Edit > Undo: " + edit(window, 0) + ", after Edit > Redo: " + edit(window, 1));
				// a rung comment, Replace of the Find/Replace dialog on it (the editor's find and replace target, as the dialog calls it),
				// then Edit > Undo
				Rung first = (Rung) ladder.getEditorContents().getRungs().get(0);
				// Set through the viewer's command stack so it is a step of its own in the undo
				// history, and the later Undo reverts only the replace.
				viewer.getEditDomain().getCommandStack().execute(CommandUtil.convertToGEFCommand(new RungCommentCommand(first, "Motor (A) on")));
				// Find selects the first "(A)" of the comment, and replace acts on that selection.
				ladder.findAndSelect(-1, "(A)", true, false, false, false);
				ladder.replaceSelection("(B)", false);
				// Read before Undo so both the replaced and the restored comment can be reported.
				String replaced = first.getRungComment();
				// Only the comment is read after it; the returned node count is not used here.
				edit(window, 0);
				System.out.println(PREFIX + "comment replaced: " + replaced + ", after Edit > Undo: " + first.getRungComment());
				// The POU is kept before the editor closes; closing with false does not save and
				// asks nothing.
				POU pou = editor.getPOU();
				window.getActivePage().closeEditor(editor, false);
				// opened again as the Project view's POU node opens it
				EditorHelper.openEditor(pou);
			});
			// The reopened editor is awaited outside the syncExec, since it may appear in later UI
			// events.
			SplitEditorMain again = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof SplitEditorMain ? (SplitEditorMain) active : null;
			});
			display.syncExec(() -> System.out.println(PREFIX + "reopened: " + again.getBottomEditor().getClass().getSimpleName()));
			// the project's global variables opened as their node opens them, a declaration typed, File > Save
			display.syncExec(() -> {
				// The globals are found through the project that owns the reopened editor's POU.
				GlobalVariables globals = ProjectNavigation.getGlobalVariable(PlatformLogicPlugin.getProjectManager().getPasProject(again.getPOU()).getModel());
				EditorHelper.openEditor(globals);
				// Opening makes the globals editor the active one, so it is taken from the page.
				GlobalVarEditor globalsEditor = (GlobalVarEditor) window.getActivePage().getActiveEditor();
				IDocument document = globalsEditor.getDocument();
				try {
					// A zero-length replace inserts the declaration just before the first END_VAR;
					// without END_VAR the offset is -1 and the call throws.
					document.replace(document.get().indexOf("END_VAR"), 0, "emergencyStop : BOOL;\n");
					System.out.println(PREFIX + "globals dirty: " + globalsEditor.isDirty());
					// Saved through its command so the active editor's save handler runs as File >
					// Save does.
					handlers.executeCommand("org.eclipse.ui.file.save", null);
				} catch (Exception e) {
					// The Runnable cannot throw checked exceptions; the wrapped one surfaces from
					// syncExec in the probe thread and ends the program with status 1.
					throw new IllegalStateException(e);
				}
				System.out.println(PREFIX + "globals dirty after save: " + globalsEditor.isDirty());
				// Whitespace is collapsed so the file's section reads on one line and the
				// declaration can be checked as one string.
				System.out.println(PREFIX + "globals file: " + SourceFileUtils.getEditorSection(globals, EditorSections.GLOBAL_SECTION).replaceAll("\\s+", " "));
			});
			// the References view as the workbench restores it, with no result yet: its tool bar's buttons
			display.syncExec(() -> {
				// Kept because showing the view makes it the active part.
				IEditorPart globalsEditor = window.getActivePage().getActiveEditor();
				try {
					// The view is shown before any search, so it has no result when its buttons
					// run.
					IViewPart view = window.getActivePage().showView("com.dravera.pas.platform.gui.references.view.ReferencesView");
					for (IContributionItem contribution : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
						if (contribution instanceof ActionContributionItem) {
							((ActionContributionItem) contribution).getAction().run();
						}
					}
					// Printed only if no button threw; otherwise the exception is printed instead
					// and the assertion on "buttons ran" fails.
					System.out.println(PREFIX + "empty references view: buttons ran");
				} catch (Exception e) {
					System.out.println(PREFIX + "empty references view: " + e);
				}
				// Back to the editor so the next commands act on it.
				window.getActivePage().activate(globalsEditor);
			});
			// Search > References (its command) with the caret on the declaration, once the editor has checked it
			String references = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				GlobalVarEditor globalsEditor = (GlobalVarEditor) window.getActivePage().getActiveEditor();
				// Two characters into the name puts the caret inside the identifier, between "em"
				// and the rest, not at its edge.
				globalsEditor.selectAndReveal(globalsEditor.getDocument().get().indexOf("emergencyStop") + 2, 0);
				handlers.executeCommand("com.dravera.pas.platform.gui.references.command", null);
				// The view's content description carries the result that is checked.
				String description = ((IWorkbenchPart2) window.getActivePage().findView("com.dravera.pas.platform.gui.references.view.ReferencesView"))
					.getContentDescription();
				// Running the command activates the view, so the editor is activated again before
				// a retry.
				window.getActivePage().activate(globalsEditor);
				return description.contains("emergencyStop") ? description : null;
			});
			System.out.println(PREFIX + "references: " + references);
			// an SFC program made the same way; its transition's condition opened for editing as a double click opens it:
			// Select All, Copy and Paste (their commands) work on the condition's text, not on the chart
			display.syncExec(() -> {
				// The globals editor is active now, so the view is activated and the project
				// selected again for New POU....
				window.getActivePage().activate(window.getActivePage().findView(VIEW));
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(item.getData()));
			});
			display.asyncExec(() -> {
				try {
					handlers.executeCommand("com.dravera.pas.iec1131.gui.newPOU", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			NewPOUDialog sfcDialog = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof NewPOUDialog && shell.isVisible()) {
						return (NewPOUDialog) shell.getData();
					}
				}
				return null;
			});
			display.syncExec(() -> {
				NewProjectTest.InProgram.textAfter(sfcDialog.getShell(), ResourceMessages.NEWPOUDialog_NAME_LABEL).setText("Sequence");
				for (Button b : buttons(sfcDialog.getShell(), new ArrayList<>())) {
					if (isLanguage(b)) {
						// Same as before, but SFC is the only language button set to true.
						b.setSelection(b.getText().equals(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_SFC_LABEL));
						if (b.getSelection()) {
							b.notifyListeners(SWT.Selection, new Event());
						}
					}
				}
			});
			display.asyncExec(() -> NewProjectTest.InProgram.press(sfcDialog.getShell(), IDialogConstants.OK_ID));
			// The ladder editor is still open in another SplitEditorMain, so only one whose lower
			// part is the SFC editor ends the wait.
			SFCEditor chart = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof SplitEditorMain && ((SplitEditorMain) active).getBottomEditor() instanceof SFCEditor
					? (SFCEditor) ((SplitEditorMain) active).getBottomEditor() : null;
			});
			display.syncExec(() -> {
				// The SFC editor's selection provider is its graphical viewer.
				GraphicalViewer viewer = (GraphicalViewer) chart.getSelectionProvider();
				// The first transition in the registry's iteration order; with none, get() throws.
				TransitionEditPart transition = (TransitionEditPart) viewer.getEditPartRegistry().values().stream()
					.filter(p -> p instanceof TransitionEditPart).findFirst().get();
				viewer.select(transition);
				// The flow page's parent is the figure holding the condition text; its centre, in
				// canvas coordinates, becomes the request's location.
				IFigure text = transition.getFlowPage().getParent();
				Point at = text.getBounds().getCenter();
				text.translateToAbsolute(at);
				LocationRequest open = new LocationRequest(RequestConstants.REQ_OPEN);
				open.setLocation(at);
				// An open request with a location is what a double click sends; it starts the
				// in-place editing of the condition.
				transition.performRequest(open);
			});
			// The editing cell is found as the control that takes the focus once editing starts.
			StyledText cell = NewProjectTest.InProgram.waitFor(display, 30,
				() -> display.getFocusControl() instanceof StyledText ? (StyledText) display.getFocusControl() : null);
			display.syncExec(() -> {
				// Counted before the commands so any change to the chart shows in the report.
				int elements = chart.getEditorContents().getChildren().size();
				try {
					handlers.executeCommand("org.eclipse.ui.edit.selectAll", null);
					handlers.executeCommand("org.eclipse.ui.edit.copy", null);
					// Moving the caret to the end drops the selection, so the paste appends rather
					// than replacing.
					cell.setSelection(cell.getCharCount());
					handlers.executeCommand("org.eclipse.ui.edit.paste", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println(PREFIX + "condition edited: " + cell.getText() + ", chart elements: " + elements + " -> "
					+ chart.getEditorContents().getChildren().size());
				// false closes without saving, so no prompt stops the run.
				window.getActivePage().closeAllEditors(false);
			});
			// Closing the workbench ends the application, which lets EclipseStarter.run return in
			// Probe.main.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** Runs the action of the Edit menu's item at the index, as a click on it does when it is enabled; the first rung's nodes after it. */
		private static String edit(IWorkbenchWindow window, int index) {
			// The menu is matched by its text with the mnemonic marker, "&Edit".
			Menu edit = Arrays.stream(window.getShell().getMenuBar().getItems()).filter(i -> i.getText().equals("&Edit")).findFirst().get().getMenu();
			// the handlers take the history's changes in events of their own, before the user opens the menu
			while (window.getShell().getDisplay().readAndDispatch()) {
				// the next event
			}
			// The Show event lets the menu bring its items and their enablement up to date before
			// one is read.
			edit.notifyListeners(SWT.Show, new Event());
			// The item's data is taken to be an ActionContributionItem; anything else fails with a
			// cast error.
			IAction action = ((ActionContributionItem) edit.getItem(index).getData()).getAction();
			// The label drops mnemonic markers and gets " (greyed)" when disabled, which the
			// Undo/Redo pattern in the test method rejects.
			String label = action.getText().replace("&", "").trim() + (action.isEnabled() ? "" : " (greyed)");
			if (action.isEnabled()) {
				// Runs only when enabled, as a click on a greyed item does nothing.
				action.runWithEvent(new Event());
			}
			SplitEditorMain split = (SplitEditorMain) window.getActivePage().getActiveEditor();
			GraphicalViewer viewer = (GraphicalViewer) split.getBottomEditor().getAdapter(GraphicalViewer.class);
			// Counts the children of the first rung in the active split editor's graphical viewer,
			// so a ladder editor must be active.
			return label + " " + ((GraphicalEditPart) viewer.getContents().getChildren().get(0)).getChildren().size() + " nodes";
		}

		/** The palette's tool of the given label, in its drawers. */
		private static ToolEntry tool(PaletteContainer container, String label) {
			// Depth first: a tool in this container is found before the drawers that follow it are
			// searched; null when no label matches.
			for (Object child : container.getChildren()) {
				if (child instanceof ToolEntry && label.equals(((ToolEntry) child).getLabel())) {
					return (ToolEntry) child;
				}
				ToolEntry found = child instanceof PaletteContainer ? tool((PaletteContainer) child, label) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		/** A mouse event of the viewer's canvas at the given point, with the given button. */
		private static MouseEvent mouse(GraphicalViewer viewer, Point at, int button) {
			Event e = new Event();
			// The widget is set to the canvas, and the coordinates are in the canvas's own space,
			// matching the figure points passed in.
			e.widget = viewer.getControl();
			e.x = at.x;
			e.y = at.y;
			e.button = button;
			return new MouseEvent(e);
		}

		private static boolean isLanguage(Button b) {
			// The language radio buttons are told apart from the dialog's other buttons only by
			// these four labels.
			return b.getText().equals(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_IL_LABEL)
				|| b.getText().equals(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_ST_LABEL)
				|| b.getText().equals(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_SFC_LABEL)
				|| b.getText().equals(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL);
		}

		private static List<Button> buttons(Composite composite, List<Button> found) {
			// Searches depth first through nested composites, adding to the list it is given and
			// returning that same list.
			for (Control c : composite.getChildren()) {
				if (c instanceof Button) {
					found.add((Button) c);
				} else if (c instanceof Composite) {
					buttons((Composite) c, found);
				}
			}
			return found;
		}
	}
}
