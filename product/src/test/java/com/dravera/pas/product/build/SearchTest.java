/*
 * Drives the running program from inside it. InProgram waits for the workbench window, creates
 * project Belt and then an SFC program named Sequence through the New POU dialog. It searches for
 * Initial through the search dialog, prints the result's label and elements and the labels of the
 * result page's tree rows, and then closes the workbench. Widgets are touched only inside the
 * display's syncExec or asyncExec, while the calling thread does the waiting. The test method runs
 * InProgram through ProgramProbe in a fresh temporary folder and checks the reported lines, the
 * last of which must be exit: 0.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.search.PasSearchDialog;
import com.dravera.pas.platform.gui.internal.search.PasTextSearchQuery;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultViewPart;
import org.eclipse.search.ui.NewSearchUI;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program: a project gets an SFC program with New POU..., and Search >
 * Search... with the program's initial step name in the active project lists the step and the jump
 * to it under the program, below rows labelled with the project, POU container and program names.
 */
public class SearchTest {

	/**
	 * Marks the lines InProgram prints so they can be told apart from the rest of the output; the
	 * expected lines in the test carry no prefix, so the lines returned have it taken off.
	 */
	private static final String PREFIX = "[search] ";

	@Test
	public void searchFindsTheStepOfAnSfcProgram() throws Exception {
		// A new temporary folder on every run, so no project Belt from an earlier run can already
		// be there; its projects subfolder becomes the location handed to newProject.
		File work = java.nio.file.Files.createTempDirectory("pas-search").toFile();
		new File(work, "projects").mkdirs();
		// The bundle names after the work folder are those whose packages InProgram imports: the
		// search dialog and query, ResourceMessages, IPasProject and PObject.
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.iec1131.gui",
			"com.dravera.pas.platform.logic", "com.dravera.pas.platform.model");
		// Two matches, for the step Initial and the jump to it, both inside the single element
		// Sequence.
		assertTrue(String.valueOf(out), out.contains("result: 'Initial' - 2 matches, in: Sequence"));
		// Five rows in tree order: project, POU container, the program with its match count, then
		// the two matches, with the Jump row before the Step row.
		assertTrue(String.valueOf(out), out.contains("rows: Belt, POUs, Sequence [PRG] (2 matches), Jump: Initial, Step: Initial"));
		// The exit line is reported last, after everything InProgram printed.
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		/**
		 * This method does not run on the display thread (it sleeps while it waits for the
		 * workbench to start), so every widget access goes through syncExec or asyncExec.
		 */
		public static void run(String work) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// The window counts as ready only when it has an active page, its shell is shown and
			// the workbench has finished starting; until then the lambda returns null and the wait
			// goes on.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, "Belt", new File(work, "projects").getPath());
			// Waits until Belt is the active project and no shell other than the main window is
			// visible, so the new-project dialogs have closed before New POU opens.
			NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && Arrays.stream(display.getShells()).noneMatch(s -> s != window.getShell() && s.isVisible()) ? p : null;
			});
			// New POU...: the name, SFC, Program, OK
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.newPOU"));
			TitleAreaDialog newPOU = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				NewProjectTest.InProgram.textAfter(newPOU.getShell(), ResourceMessages.NEWPOUDialog_NAME_LABEL).setText("Sequence");
				// The radio buttons are found by their texts from ResourceMessages, so the test
				// follows the program's own labels; SFC is selected and IL, ST and LD are cleared.
				choose(newPOU.getShell(), ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_SFC_LABEL, ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_IL_LABEL,
					ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_ST_LABEL, ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL);
				// Program is selected, and Function and Function Block are cleared.
				choose(newPOU.getShell(), ResourceMessages.NEWPOUDialog_POU_TYPE_PROGRAM_LABEL, ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTION_LABEL,
					ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTIONBLOCK_LABEL);
			});
			// OK is also sent asynchronously; the wait that follows ends when an editor is active,
			// which is taken to mean the POU exists.
			display.asyncExec(() -> NewProjectTest.InProgram.press(newPOU.getShell(), IDialogConstants.OK_ID));
			NewProjectTest.InProgram.waitFor(display, 120, () -> window.getActivePage().getActiveEditor());
			// Search > Search...: the text, Search
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.search.ui.openSearchDialog"));
			// Found by its class, PasSearchDialog, so no other open shell can be mistaken for it.
			Shell dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, PasSearchDialog.class));
			// The first Combo in the dialog's tree of controls receives the search text.
			display.syncExec(() -> control(dialog, Combo.class, null).setText("Initial"));
			// The Selection event goes to the button whose text, without the & of its mnemonic, is
			// Search.
			display.asyncExec(() -> control(dialog, Button.class, "Search").notifyListeners(SWT.Selection, new Event()));
			// Only a PasTextSearchQuery that has finished and whose label mentions Initial is
			// taken, so the element list below is complete.
			AbstractTextSearchResult result = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				for (ISearchQuery query : NewSearchUI.getQueries()) {
					if (query instanceof PasTextSearchQuery && !NewSearchUI.isQueryRunning(query) && query.getSearchResult().getLabel().contains("Initial")) {
						return (AbstractTextSearchResult) query.getSearchResult();
					}
				}
				return null;
			});
			// Every result element is cast to PObject, and its name is what the test compares,
			// here Sequence.
			System.out.println(PREFIX + "result: " + result.getLabel() + ", in: "
				+ Arrays.stream(result.getElements()).map(e -> ((PObject) e).getName()).collect(Collectors.joining(", ")));
			// the rows of the result page: the project, the POU container and the program above the matches
			System.out.println(PREFIX + "rows: " + NewProjectTest.InProgram.waitFor(display, 60, () -> {
				ISearchResultViewPart view = NewSearchUI.getSearchResultView();
				// With no view or no active page yet, tree stays null, rows stays empty and the
				// wait goes on.
				Tree tree = view == null || view.getActivePage() == null ? null : control((Composite) view.getActivePage().getControl(), Tree.class, null);
				List<String> rows = new ArrayList<>();
				if (tree != null) {
					rows(tree.getItems(), rows);
				}
				return rows.size() == 5 ? String.join(", ", rows) : null;
			}));
			// Prints whether the workbench agreed to close; closing it ends the application.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The texts of the items and their children, in tree order. */
		private static void rows(TreeItem[] items, List<String> rows) {
			// Depth-first: each item is added before its children, which puts the project row
			// first and the matches last.
			for (TreeItem item : items) {
				rows.add(item.getText());
				rows(item.getItems(), rows);
			}
		}

		/** Selects the radio button of the first label, and clears those of the others. */
		private static void choose(Composite composite, String chosen, String... others) {
			// The chosen label joins the others so that a single pass covers the whole radio
			// group.
			List<String> group = new ArrayList<>(Arrays.asList(others));
			group.add(chosen);
			for (Control c : composite.getChildren()) {
				if (c instanceof Button && group.contains(((Button) c).getText())) {
					((Button) c).setSelection(chosen.equals(((Button) c).getText()));
					if (((Button) c).getSelection()) {
						// Only the newly selected button gets a Selection event, as a click would
						// send, so the dialog's listeners see the choice.
						c.notifyListeners(SWT.Selection, new Event());
					}
				} else if (c instanceof Composite) {
					// Buttons can sit in nested composites, so the search goes down into each one
					// with the same labels.
					choose((Composite) c, chosen, others);
				}
			}
		}

		/** The first control of the type (with the text, mnemonic aside, if one is given). */
		private static <T extends Control> T control(Composite composite, Class<T> type, String text) {
			// Depth-first: each child is tested and then searched into before its next sibling, so
			// the first match in tree order wins.
			for (Control c : composite.getChildren()) {
				// The text test casts to Button, so a text may be given only when searching for
				// buttons; with null, any control of the type matches.
				if (type.isInstance(c) && (text == null || text.equals(((Button) c).getText().replace("&", "")))) {
					return type.cast(c);
				}
				T found = c instanceof Composite ? control((Composite) c, type, text) : null;
				if (found != null) {
					return found;
				}
			}
			// null when nothing matches, which the row wait treats as not ready yet.
			return null;
		}
	}
}
