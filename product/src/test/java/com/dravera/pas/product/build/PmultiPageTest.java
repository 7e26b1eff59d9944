package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project with the New Project wizard and runs New Page on its
 * PASmulti node (the action of the node's context menu, with the wizard's name and Finish), which
 * opens the page's wiring diagram; then closes the workbench and finds the page in the project's
 * multi program and its file on disk.
 */
public class PmultiPageTest {

	private static final String PREFIX = "[pmulti] ";

	private static final String NAME = "Filling";

	@Test
	public void newPageOnThePasmultiNodeOpensItsDiagramAndIsSaved() throws Exception {
		File work = Files.createTempDirectory("pas-pmulti").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.pmulti",
			"com.dravera.pas.pmulti.pmultiModel", "com.dravera.pas.platform.logic");
		assertTrue(String.valueOf(out), out.contains("editor: " + PmultiDiagramEditor.ID + " Conveyor"));
		assertTrue(String.valueOf(out), out.contains("page edit part: 12 rows, 4 columns"));
		assertTrue(String.valueOf(out), out.contains("cells: " + (12 + 12 + 12 * 4)));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		File src = new File(projects, NAME + "/src");
		String program = Files.readString(src.listFiles((d, n) -> n.endsWith(".pmulti"))[0].toPath());
		assertTrue(program, program.contains("name=\"Conveyor\""));
		assertEquals(1, src.listFiles((d, n) -> n.endsWith(".semantic")).length);
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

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
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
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
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
			// the PASmulti node's context menu: New Page
			display.asyncExec(() -> {
				AddPageAction delegate = new AddPageAction();
				Action action = new Action() {
				};
				delegate.selectionChanged(action, new StructuredSelection(program));
				System.out.println(PREFIX + "New Page enabled: " + action.isEnabled());
				delegate.run(action);
			});
			WizardDialog wizard = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
						return (WizardDialog) shell.getData();
					}
				}
				return null;
			});
			display.syncExec(() -> {
				Composite page = (Composite) wizard.getCurrentPage().getControl();
				NewProjectTest.InProgram.textAfter(page, PASmultiMessages.ComponentDetailsPage_nameLabel).setText("Conveyor");
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
			PmultiDiagramEditor editor = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof PmultiDiagramEditor ? (PmultiDiagramEditor) active : null;
			});
			display.syncExec(() -> {
				System.out.println(PREFIX + "editor: " + editor.getSite().getId() + " " + editor.getPageEditPart().getPage().getPageDefinition().getName());
				PageEditPart part = editor.getPageEditPart();
				System.out.println(PREFIX + "page edit part: " + part.getPage().getRows() + " rows, " + part.getPage().getColumns() + " columns");
				// the page's rows of input and output variables and its cells of function blocks
				System.out.println(PREFIX + "cells: " + part.getChildren().size());
			});
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}
	}
}
