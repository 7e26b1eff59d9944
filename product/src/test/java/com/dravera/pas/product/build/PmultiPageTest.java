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
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockContainerEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiPaletteFactory.BlockToolEntry;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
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
 * opens the page's wiring diagram; places an And and an Or block from the palette's function blocks
 * in two cells (the requests its creation tool sends), wires the And's output to the Or's first
 * input with the connection tool's requests, finds a wire between two inputs refused, saves; then
 * closes the workbench and finds the page, its blocks and its wire in the project's files.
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
		assertTrue(String.valueOf(out), out.contains("placed: And Or"));
		assertTrue(String.valueOf(out), out.contains("wired: And.OUT > Or.IN1"));
		assertTrue(String.valueOf(out), out.contains("input to input refused: true"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		File src = new File(projects, NAME + "/src");
		String program = Files.readString(src.listFiles((d, n) -> n.endsWith(".pmulti"))[0].toPath());
		assertTrue(program, program.contains("name=\"Conveyor\""));
		File[] pages = src.listFiles((d, n) -> n.endsWith(".semantic"));
		assertEquals(1, pages.length);
		String page = Files.readString(pages[0].toPath());
		assertTrue(page, page.contains("name=\"And\"") && page.contains("name=\"Or\""));
		assertTrue(page, page.contains("left=\"And.OUT\" right=\"Or.IN1\""));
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
			PmultiDiagramEditor editor = newPage(window, program, "Conveyor");
			display.syncExec(() -> {
				System.out.println(PREFIX + "editor: " + editor.getSite().getId() + " " + editor.getPageEditPart().getPage().getPageDefinition().getName());
				PageEditPart part = editor.getPageEditPart();
				System.out.println(PREFIX + "page edit part: " + part.getPage().getRows() + " rows, " + part.getPage().getColumns() + " columns");
				// the page's rows of input and output variables and its cells of function blocks
				System.out.println(PREFIX + "cells: " + part.getChildren().size());
			});
			// the palette's function blocks: And into the first cell, Or into the second
			display.syncExec(() -> {
				PageEditPart part = editor.getPageEditPart();
				place(editor, part, "And", 0);
				place(editor, part, "Or", 1);
			});
			display.syncExec(() -> {
				PageEditPart part = editor.getPageEditPart();
				StringBuilder placed = new StringBuilder("placed:");
				for (AbstractBlock block : part.getPage().getBlocks()) {
					placed.append(' ').append(block.getName());
				}
				System.out.println(PREFIX + placed);
				// the connection tool: started at the And's output, completed at the Or's first input
				wire(editor, find(part, "And", "OUT"), find(part, "Or", "IN1"));
				for (Connection connection : part.getPage().getConnections()) {
					System.out.println(PREFIX + "wired: " + connection.getLeft() + " > " + connection.getRight());
				}
				System.out.println(PREFIX + "input to input refused: " + !wire(editor, find(part, "And", "IN2"), find(part, "Or", "IN2")));
				editor.doSave(null);
			});
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** New Page of the PASmulti node's context menu, with the name typed into the wizard and Finish; the page's editor. */
		static PmultiDiagramEditor newPage(IWorkbenchWindow window, PasMultiProgram program, String name) throws Exception {
			Display display = window.getShell().getDisplay();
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
				NewProjectTest.InProgram.textAfter(page, PASmultiMessages.ComponentDetailsPage_nameLabel).setText(name);
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
			return NewProjectTest.InProgram.waitFor(display, 60, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof PmultiDiagramEditor ? (PmultiDiagramEditor) active : null;
			});
		}

		/** What the palette's creation tool does when the block's entry is dropped on a cell of the first row. */
		static void place(PmultiDiagramEditor editor, PageEditPart part, String name, int column) {
			BlockToolEntry entry = null;
			for (Object drawer : ((PaletteRoot) invoke(editor, "getPaletteRoot")).getChildren()) {
				for (Object child : ((PaletteContainer) drawer).getChildren()) {
					if (child instanceof BlockToolEntry && name.equals(((BlockToolEntry) child).getBlockName())) {
						entry = (BlockToolEntry) child;
					}
				}
			}
			CreateRequest request = new CreateRequest();
			request.setFactory((CreationFactory) entry.getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
			for (Object child : part.getChildren()) {
				if (child instanceof FunctionBlockContainerEditPart) {
					GridPosition cell = ((FunctionBlockContainerEditPart) child).getContainer().getGridPosition();
					if (cell.getX() == column && cell.getY() == 0) {
						editor.getEditDomain().getCommandStack().execute(((EditPart) child).getCommand(request));
					}
				}
			}
		}

		/** The connection tool's requests from one interface to another; false when the wire is refused. */
		static boolean wire(PmultiDiagramEditor editor, EditPart from, EditPart to) {
			CreateConnectionRequest request = new CreateConnectionRequest();
			request.setType(RequestConstants.REQ_CONNECTION_START);
			request.setSourceEditPart(from);
			request.setTargetEditPart(from);
			from.getCommand(request);
			request.setType(RequestConstants.REQ_CONNECTION_END);
			request.setTargetEditPart(to);
			Command command = to.getCommand(request);
			if (command == null || !command.canExecute()) {
				return false;
			}
			editor.getEditDomain().getCommandStack().execute(command);
			return true;
		}

		/** The edit part of the named interface of the named block on the page. */
		static EditPart find(EditPart part, String block, String name) {
			if (part instanceof AbstractInterfaceEditPart) {
				BlockInterface blockInterface = ((AbstractInterfaceEditPart) part).getBlockInterface();
				if (name.equals(blockInterface.getName()) && block.equals(blockInterface.getBlock().getName())) {
					return part;
				}
			}
			for (Object child : part.getChildren()) {
				EditPart found = find((EditPart) child, block, name);
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		private static Object invoke(Object target, String method) {
			try {
				Method m = DiagramEditor.class.getDeclaredMethod(method);
				m.setAccessible(true);
				return m.invoke(target);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
