package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.dialogs.NewPOUDialog;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.DiagramDnDListener;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiPaletteFactory.BlockToolEntry;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.jobs.Job;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.part.PageBookView;
import org.eclipse.ui.part.PluginTransfer;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project with the New Project wizard and runs New Page on its
 * PASmulti node (the action of the node's context menu, with the wizard's name and Finish), which
 * opens the page's wiring diagram; places an And and an Or block from the palette's function blocks
 * in two cells (the requests its creation tool sends), wires the And's output to the Or's first
 * input with the connection tool's requests, finds a wire between two inputs refused, saves. With a
 * controller made by Create Device, an ST program and a second page, it deploys the first page on the
 * FS resource and the second page and the program on the ST resource as the Deployment editor's drop
 * does, renames both pages in the Project view and finds the editor's tab and the Deployment editor's
 * targets naming them anew; with an LD function block made with New POU... open (its editor shows the
 * Outline view), the first page shows its outline there and is closed; on a third page an And wired to an Or is deleted with Edit > Delete
 * (with its wire, the page saved), and the page with a block placed is deployed and deleted with Delete in
 * the Project view while the Deployment editor is open and the Properties view shows the page's item,
 * nothing is logged (also when the Deployment editor is activated again), its editor closes, the page leaves the
 * view, the program and the Deployment editor's items and tasks, and its deployment is marked as an
 * error (as a deleted ST program's), and the problems its save found go with its file; then closes
 * the workbench and finds the pages, the blocks, the wire and the deployments in the project's files,
 * and after a restart the deployments under their tasks.
 */
public class PmultiPageTest {

	/**
	 * Every printed line starts with this prefix, and the assertions look for the text after it.
	 */
	private static final String PREFIX = "[pmulti] ";

	/**
	 * This is the project's name and also the name of its folder, whose presence tells the second
	 * run from the first.
	 */
	private static final String NAME = "Filling";

	/** The Deployment editor's targets: each task with the items deployed to it, as its tree shows them. */
	private static final String DEPLOYED = "PLC0 FS_Resource Task1 [Belt], PLC0 ST_Resource Task1 [Feeder, Mixer]";

	/**
	 * Both runs start the program below the same bundles.
	 */
	private static final String[] BUNDLES = { "com.dravera.pas.platform.gui", "com.dravera.pas.pmulti", "com.dravera.pas.pmulti.pmultiModel",
		"com.dravera.pas.pmulti.logic", "com.dravera.pas.platform.logic", "com.dravera.pas.platform.deployment2.logic",
		"com.dravera.pas.platform.deployment2.ui", "com.dravera.pas.device.gui",
		"com.dravera.pas.device.model", "com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.passerver",
		"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic", "com.dravera.pas.iec1131.debug.model",
		"com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model", "com.dravera.pas.iec1131.gui", "com.dravera.pas.iec1131.gui.editor",
		"com.dravera.pas.iec1131.gui.editor.ld", "log4j" };

	@Test
	public void newPageOnThePasmultiNodeOpensItsDiagramAndIsSaved() throws Exception {
		// A new directory makes the first run create the project; the second run at the end reuses
		// it.
		File work = Files.createTempDirectory("pas-pmulti").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, BUNDLES);
		assertTrue(String.valueOf(out), out.contains("editor: " + PmultiDiagramEditor.ID + " Conveyor"));
		assertTrue(String.valueOf(out), out.contains("tab: Conveyor"));
		assertTrue(String.valueOf(out), out.contains("page edit part: 12 rows, 4 columns"));
		// The page edit part has one child per input row, one per output row and one per block
		// cell: 12 + 12 + 12 × 4 = 72.
		assertTrue(String.valueOf(out), out.contains("cells: " + (12 + 12 + 12 * 4)));
		assertTrue(String.valueOf(out), out.contains("placed: And Or"));
		assertTrue(String.valueOf(out), out.contains("wired: And.OUT > Or.IN1"));
		assertTrue(String.valueOf(out), out.contains("input to input refused: true"));
		// Fields in order: the wires left (only the one to IN1), the blocks still on the page (2),
		// whether the editor is dirty (true), the connections left on Or.IN2 (0), and whether
		// "Exception" was logged (false).
		assertTrue(String.valueOf(out), out.contains("wires after Delete: [And.OUT > Or.IN1] 2 true 0 false"));
		// an IEC function block dropped from the Project view: a block of it with its input and output, wired to the And
		assertTrue(String.valueOf(out), out.contains("global variables allowed: false"));
		// DROP_NONE is the detail that the listener left while the drag was over the input column.
		assertTrue(String.valueOf(out), out.contains("over the input column: " + DND.DROP_NONE));
		assertTrue(String.valueOf(out), out.contains("drop allowed: true"));
		assertTrue(String.valueOf(out), out.contains("dropped: Gate1 Open Shut"));
		assertTrue(String.valueOf(out), out.contains("wired to the block: true"));
		assertTrue(String.valueOf(out), out.contains("saved: true true"));
		assertTrue(String.valueOf(out), out.contains("inputs after the change: [Open, Reset] true"));
		// The ST program comes first, then the two pages; the root nodes themselves are not
		// listed.
		assertTrue(String.valueOf(out), out.contains("deployable: Mixer, Conveyor, Dosing"));
		assertTrue(String.valueOf(out), out.contains("tab after rename: Belt"));
		assertTrue(String.valueOf(out), out.contains("deployed: " + DEPLOYED));
		// Build Project with the page (And, Or, Gate1) deployed on the FS task
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.startsWith("build results: ") && l.contains("Build successful")));
		assertTrue(String.valueOf(out), out.contains("built for PLC0: true"));
		// The third page joins the first page on the FS resource's task.
		assertTrue(String.valueOf(out), out.contains("deployed with Spare: PLC0 FS_Resource Task1 [Belt, Spare], PLC0 ST_Resource Task1 [Feeder, Mixer]"));
		// with an LD POU's editor open, which shows the Outline view: the first page closed and the third deleted
		// the And deleted with Edit > Delete: no block, wire or edit part of the wire left, the page saved with the Or alone
		assertTrue(String.valueOf(out), out.contains("after the Delete: [Or] 0 false false false true false"));
		assertTrue(String.valueOf(out), out.contains("outline of Belt: PmultiOutlinePage"));
		assertTrue(String.valueOf(out), out.contains("logged by the close and the delete: [] false"));
		assertTrue(String.valueOf(out), out.contains("Spare's editor open after the delete: false"));
		// the deleted page's problems go with its file
		assertTrue(String.valueOf(out), out.contains("Spare has problems: true"));
		// The problem count drops to 0 because the file the problems sat on no longer exists.
		assertTrue(String.valueOf(out), out.contains("Spare's problems after the delete: 0, its file: false"));
		assertTrue(String.valueOf(out), out.contains("after the delete: PASmulti > Programs > Belt Feeder"));
		// the deleted page leaves the open Deployment editor's items and tasks; its deployment is an error, as a deleted ST program's
		assertTrue(String.valueOf(out), out.contains("deployable after the delete: Mixer, Belt, Feeder"));
		// After the delete, the deployments are the same as before Spare was added.
		assertTrue(String.valueOf(out), out.contains("deployed after the delete: " + DEPLOYED));
		assertTrue(String.valueOf(out), out.contains("deployment errors: ['Spare' is not a valid item for a task assignment.]"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		File src = new File(projects, NAME + "/src");
		String program = Files.readString(src.listFiles((d, n) -> n.endsWith(".pmulti"))[0].toPath());
		// The .pmulti file keeps the renamed pages and not the deleted one.
		assertTrue(program, program.contains("name=\"Belt\"") && program.contains("name=\"Feeder\"") && !program.contains("name=\"Spare\""));
		File[] pages = src.listFiles((d, n) -> n.endsWith(".semantic"));
		assertEquals(2, pages.length);
		// The two page files are joined because the order of listFiles is not defined.
		String page = Files.readString(pages[0].toPath()) + Files.readString(pages[1].toPath());
		assertTrue(page, page.contains("name=\"And\"") && page.contains("name=\"Or\""));
		// The wire to Or.IN2 was deleted before the save, so only the wire to IN1 is on disk.
		assertTrue(page, page.contains("left=\"And.OUT\" right=\"Or.IN1\"") && !page.contains("right=\"Or.IN2\""));
		assertTrue(page, page.contains("name=\"Gate1\"") && page.contains("typeId=\"GateFB\"") && page.contains("left=\"And.OUT\" right=\"Gate1.Open\""));
		String deployment = Files.readString(new File(src, "-DEPLOYMENT/deployment.depxmi").toPath());
		// The deployment links carry the pages' new names, in the form multi:-/Name:Name,
		// alongside the ST program's 1131 link.
		assertTrue(deployment, deployment.contains("\"multi:-/Belt:Belt\"") && deployment.contains("\"multi:-/Feeder:Feeder\"")
			&& deployment.contains("\"1131:-/Mixer:Mixer\""));
		// started again on the same workspace: the deployments under their tasks, with the new names
		List<String> again = ProgramProbe.run(PREFIX, InProgram.class, work, BUNDLES);
		assertTrue(String.valueOf(again), again.contains("deployed: " + DEPLOYED));
		assertEquals("exit: 0", again.get(again.size() - 1));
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
			// This is the restart branch: the project is reopened, its deployments printed and the
			// workbench closed, with nothing else done.
			if (new File(work, "projects/" + NAME).isDirectory()) {
				NewProjectTest.InProgram.reopen(window, NAME);
				// the activation has ended once it enables the project's commands
				NewProjectTest.InProgram.waitFor(display, 120,
					() -> window.getService(ICommandService.class).getCommand("com.dravera.pas.platform.gui.buildProject").isEnabled() ? true : null);
				NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
				printDeployed(display, PlatformUIPlugin.getProjectManager().getProjectByName(NAME), "deployed");
				display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
				return;
			}
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			// Waits until the Project view shows a top-level item for the new project.
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i;
					}
				}
				return null;
			});
			// Waits until no shell other than the main window is visible; the window is returned
			// only as a non-null value that ends the wait.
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
				// The site ID identifies which editor opened, and the page definition's name is
				// the name typed into the wizard.
				System.out.println(PREFIX + "editor: " + editor.getSite().getId() + " " + editor.getPageEditPart().getPage().getPageDefinition().getName());
				System.out.println(PREFIX + "tab: " + editor.getPartName());
				PageEditPart part = editor.getPageEditPart();
				System.out.println(PREFIX + "page edit part: " + part.getPage().getRows() + " rows, " + part.getPage().getColumns() + " columns");
				// the page's rows of input and output variables and its cells of function blocks
				System.out.println(PREFIX + "cells: " + part.getChildren().size());
			});
			// the palette's function blocks: And into the first cell, Or into the second
			display.syncExec(() -> {
				PageEditPart part = editor.getPageEditPart();
				// Columns 0 and 1 of the first row; place does nothing when no cell matches.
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
				// Two inputs cannot be wired, so wire gets no executable command and returns
				// false.
				System.out.println(PREFIX + "input to input refused: " + !wire(editor, find(part, "And", "IN2"), find(part, "Or", "IN2")));
				// a second wire to the Or's IN2, saved, selected and deleted with Edit > Delete: that wire alone goes, the page is dirty
				wire(editor, find(part, "And", "OUT"), find(part, "Or", "IN2"));
				// Saving first makes the dirty flag printed below come from the Delete alone.
				editor.doSave(null);
				// The text recorded from here is searched for "Exception" after the Delete.
				StringWriter log = ProgramLog.record();
				// Or.IN2's only connection is the wire just made, so index 0 selects that wire.
				editor.getDiagramGraphicalViewer().select(((AbstractInterfaceEditPart) find(part, "Or", "IN2")).getConnections().get(0));
				DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.delete", editor.getDiagramGraphicalViewer().getSelection());
				List<String> wires = new ArrayList<>();
				part.getPage().getConnections().forEach(c -> wires.add(c.getLeft() + " > " + c.getRight()));
				System.out.println(PREFIX + "wires after Delete: " + wires + " " + part.getPage().getBlocks().size() + " " + editor.isDirty() + " "
					+ ((AbstractInterfaceEditPart) find(part, "Or", "IN2")).getConnections().size() + " " + log.toString().contains("Exception"));
				// Saves the page with the first wire only, which the file checks after the run
				// expect.
				editor.doSave(null);
			});
			// a controller, an ST program and a second page; the first page (its And and Or are in no library) dropped on
			// the FS resource, the second page and the program on the ST resource, as the Deployment editor's drop deploys
			// them; both pages renamed in the Project view
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC0");
			// Creates the ST program Mixer, which later appears among the deployable items and is
			// deployed on the ST resource.
			new PASAPI(new PASAPIManager(null)).createPOU("PROGRAM Mixer\nVAR\n  Count : INT;\nEND_VAR\nCount := Count + 1;\nEND_PROGRAM\n", "ST");
			// an ST function block dragged from the Project view onto the first page's third cell (Finish in the block wizard),
			// the And's output wired to its input
			new PASAPI(new PASAPIManager(null)).createPOU("FUNCTION_BLOCK GateFB\nVAR_INPUT\n  Open : BOOL;\nEND_VAR\nVAR_OUTPUT\n  Shut : BOOL;\nEND_VAR\n"
				+ "Shut := NOT Open;\nEND_FUNCTION_BLOCK\n", "ST");
			// the project's global variables (a POU of no block) dragged over the cell first: refused, nothing thrown
			System.out.println(PREFIX + "global variables allowed: " + drop(window, editor, ProjectNavigation.getGlobalVariable(project.getModel()), null, 2));
			// Column 2 is the first row's third cell, next to the And and the Or.
			drop(window, editor, ProjectNavigation.getPOUByName("GateFB"), "Gate1", 2);
			display.syncExec(() -> {
				PageEditPart part = editor.getPageEditPart();
				for (AbstractBlock block : part.getPage().getBlocks()) {
					// The block is found by its type name, and its first input and output are the
					// ones GateFB declares.
					if ("GateFB".equals(block.getTypeName())) {
						System.out.println(PREFIX + "dropped: " + block.getName() + " " + block.getInputInterfaces().get(0).getName() + " "
							+ block.getOutputInterfaces().get(0).getName());
					}
				}
				System.out.println(PREFIX + "wired to the block: " + wire(editor, find(part, "And", "OUT"), find(part, "Gate1", "Open")));
				editor.doSave(null);
				try {
					// Maps the page's platform URI to a workspace file and then to its location on
					// disk, so the line shows what the save wrote.
					String saved = Files.readString(new File(ResourcesPlugin.getWorkspace().getRoot()
						.getFile(new org.eclipse.core.runtime.Path(part.getPage().eResource().getURI().toPlatformString(true))).getLocationURI()).toPath());
					System.out.println(PREFIX + "saved: " + saved.contains("name=\"Gate1\"") + " " + saved.contains("left=\"And.OUT\" right=\"Gate1.Open\""));
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			});
			// GateFB's interface changed in its ST editor: an input typed into its declarations and, after the editor's
			// reconcile (half a second after the last key), saved; the save's change reaches the page, whose Gate1 gets the input
			display.syncExec(() -> EditorHelper.openEditor(ProjectNavigation.getPOUByName("GateFB")));
			// Waits until the opened POU's split editor is the active editor.
			SplitEditorMain gate = NewProjectTest.InProgram.waitFor(display, 60,
				() -> window.getActivePage().getActiveEditor() instanceof SplitEditorMain ? (SplitEditorMain) window.getActivePage().getActiveEditor() : null);
			display.syncExec(() -> {
				// The top editor holds the declarations, so the edit changes GateFB's interface.
				ITextEditor top = (ITextEditor) gate.getTopEditor();
				IDocument declarations = top.getDocumentProvider().getDocument(top.getEditorInput());
				declarations.set(declarations.get().replace("Open : BOOL;", "Open : BOOL;\n  Reset : BOOL;"));
			});
			// Two seconds is well past the reconcile delay, so the save below acts on reconciled
			// text.
			Thread.sleep(2000);
			display.syncExec(() -> {
				gate.doSave(null);
				// false closes the editor without a prompt; the save above has already written the
				// change.
				window.getActivePage().closeEditor(gate, false);
				List<String> inputs = new ArrayList<>();
				for (AbstractBlock block : editor.getPageEditPart().getPage().getBlocks()) {
					if ("Gate1".equals(block.getName())) {
						block.getInputInterfaces().forEach(i -> inputs.add(i.getName()));
					}
				}
				// The new input must appear both in the model and as an interface edit part on the
				// diagram.
				System.out.println(PREFIX + "inputs after the change: " + inputs + " " + (find(editor.getPageEditPart(), "Gate1", "Reset") != null));
			});
			newPage(window, program, "Dosing");
			display.syncExec(() -> {
				DeploymentController controller = DeploymentController.getInstance(project);
				System.out.println(PREFIX + "deployable: " + deployable(controller));
				// PLC0 is the first target; the assertions show that getResource(true) is its FS
				// resource and getResource(false) its ST resource.
				AbstractDeploymentTarget plc = controller.getDeploymentTargets(false).get(0);
				// The Conveyor page's node is found by its link and deployed as the Deployment
				// editor's drop would deploy it.
				controller.createDeployments(new DeployableItemNode[] { controller.findNode(new Link("multi:-/Conveyor:Conveyor")) }, plc.getResource(true));
				controller.createDeployments(new DeployableItemNode[] { controller.findNode(new Link("multi:-/Dosing:Dosing")), controller.findNode(new Link("1131:-/Mixer:Mixer")) },
					plc.getResource(false));
			});
			// The renames use the clipboard test's F2 helper; "tab after rename" then shows
			// whether the open editor follows the new name.
			PmultiPageClipboardTest.InProgram.rename(window, program, "Conveyor", "Belt");
			PmultiPageClipboardTest.InProgram.rename(window, program, "Dosing", "Feeder");
			display.syncExec(() -> System.out.println(PREFIX + "tab after rename: " + editor.getPartName()));
			printDeployed(display, project, "deployed");
			// Project > Build Project with the page deployed
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			// The pause lets the build's jobs be scheduled before idleness is polled, so an idle
			// job manager means the build has ended.
			Thread.sleep(2000);
			NewProjectTest.InProgram.waitFor(display, 300, () -> Job.getJobManager().isIdle() ? DeviceBuildTest.InProgram.noDialog(display, window) : null);
			display.syncExec(() -> {
				List<String> results = new ArrayList<>();
				try {
					// Collects the messages of the platform's markers on the project and every
					// resource below it, subtypes included.
					for (IMarker marker : ResourcesPlugin.getWorkspace().getRoot().getProject(NAME).findMarkers(PlatformMarkerUtil.PLATFORM_MARKER_TYPE, true, IResource.DEPTH_INFINITE)) {
						results.add(marker.getAttribute(IMarker.MESSAGE, ""));
					}
				} catch (org.eclipse.core.runtime.CoreException e) {
					throw new IllegalStateException(e);
				}
				System.out.println(PREFIX + "build results: " + results);
				// A converter map named after PLC0 in the project's bin folder marks a build for
				// that controller.
				System.out.println(PREFIX + "built for PLC0: " + new File(work, "projects/" + NAME + "/bin/DocumentConverterMap.PLC0.xml").isFile());
			});
			// an LD function block made with New POU... (its command): its editor opens and shows the Outline view, which from now on
			// outlines each page activated
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.iec1131.gui.newPOU"));
			Shell pou = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, NewPOUDialog.class));
			display.syncExec(() -> {
				NewProjectTest.InProgram.textAfter(pou, ResourceMessages.NEWPOUDialog_NAME_LABEL).setText("Lamp");
				// The IL option is cleared and LD set, so that Lamp is made as an LD POU.
				NewProjectTest.InProgram.button(pou, ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_IL_LABEL).setSelection(false);
				NewProjectTest.InProgram.button(pou, ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL).setSelection(true);
				NewProjectTest.InProgram.press(pou, IDialogConstants.OK_ID);
			});
			// Waits until the LD editor is active and the Outline view exists.
			NewProjectTest.InProgram.waitFor(display, 60, () -> window.getActivePage().getActiveEditor() instanceof SplitEditorMain
				&& ((SplitEditorMain) window.getActivePage().getActiveEditor()).getBottomEditor() instanceof LadderEditor
				&& window.getActivePage().findView(IPageLayout.ID_OUTLINE) != null ? true : null);
			// a third page with a block placed, deployed on the FS resource as the drop does, deleted with Delete of its node in
			// the Project view while its editor and the Deployment editor (as the Deployment node's double click opens it) are open
			PmultiDiagramEditor spare = newPage(window, program, "Spare");
			// on it an And wired to an Or; the And selected and deleted with Edit > Delete (the editor's Delete action) goes with its
			// wire, also from the diagram, and the page is saved without it, nothing logged
			display.syncExec(() -> {
				PageEditPart part = spare.getPageEditPart();
				place(spare, part, "And", 0);
				place(spare, part, "Or", 1);
			});
			display.syncExec(() -> {
				PageEditPart part = spare.getPageEditPart();
				wire(spare, find(part, "And", "OUT"), find(part, "Or", "IN1"));
				// The OUT interface's parent edit part is the And block, so the block and not the
				// interface is selected.
				spare.getDiagramGraphicalViewer().select(find(part, "And", "OUT").getParent());
			});
			// Recording starts before the Delete, so its text covers the Delete alone.
			StringWriter deleteLog = ProgramLog.record();
			display.syncExec(() -> {
				// The Delete command runs on the editor's current selection, the And block.
				NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.delete");
				PageEditPart part = spare.getPageEditPart();
				List<String> blocks = new ArrayList<>();
				part.getPage().getBlocks().forEach(block -> blocks.add(block.getName()));
				// The viewer's edit part registry shows whether any wire's edit part outlived the
				// model's wire.
				boolean wires = spare.getDiagramGraphicalViewer().getEditPartRegistry().values().stream().anyMatch(p -> p instanceof ConnectionEditPart);
				try {
					String saved = Files.readString(new File(ResourcesPlugin.getWorkspace().getRoot()
						.getFile(new org.eclipse.core.runtime.Path(part.getPage().eResource().getURI().toPlatformString(true))).getLocationURI()).toPath());
					System.out.println(PREFIX + "after the Delete: " + blocks + " " + part.getPage().getConnections().size() + " " + wires + " "
						+ spare.isDirty() + " " + saved.contains("name=\"And\"") + " " + saved.contains("name=\"Or\"") + " " + deleteLog.toString().contains("Exception"));
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			});
			// A one-element array carries the editor out of the lambda for its reactivation after
			// the delete.
			DeploymentEditor[] deploymentEditor = new DeploymentEditor[1];
			display.syncExec(() -> {
				// The And is placed again and left unwired, so the save below finds problems.
				place(spare, spare.getPageEditPart(), "And", 0);
				DeploymentController controller = DeploymentController.getInstance(project);
				DeployableItemNode spareNode = controller.findNode(new Link("multi:-/Spare:Spare"));
				// Deploys Spare on PLC0's FS resource.
				controller.createDeployments(new DeployableItemNode[] { spareNode }, controller.getDeploymentTargets(false).get(0).getResource(true));
				DeploymentUIPlugin.launchDeploymentEditor(project);
				// the page's item selected in the editor, as the drop leaves it, so the Properties view shows its deployment (the
				// first call gives the items their focus, whose selection the editor then hands on)
				deploymentEditor[0] = (DeploymentEditor) window.getActivePage().getActiveEditor();
				deploymentEditor[0].getPage().highlightForMarker(spareNode);
				deploymentEditor[0].getPage().highlightForMarker(spareNode);
				// Activating the Project view leaves the Deployment editor open but not active for
				// the delete.
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
			});
			printDeployed(display, project, "deployed with Spare");
			// Spare saved with its And unwired: the problems the save finds sit on the page's file, which the delete takes with them
			IFile[] spareFile = new IFile[1];
			display.syncExec(() -> {
				spare.doSave(null);
				// The file is kept so that its problems and its existence can be checked after the
				// delete.
				spareFile[0] = ((IFileEditorInput) spare.getEditorInput()).getFile();
				System.out.println(PREFIX + "Spare has problems: " + (problems(spareFile[0]) > 0));
			});
			List<String> logged = new ArrayList<>();
			// Each log entry is kept with its exception, so the printed list shows any failure in
			// full.
			ILogListener listener = (status, plugin) -> logged.add(status.getMessage() + " " + status.getException());
			Platform.addLogListener(listener);
			StringWriter log = ProgramLog.record();
			// the first page activated, its outline in the Outline view, and closed as its tab's close button closes it
			display.syncExec(() -> {
				// Activating the first page makes the Outline view show its outline page.
				window.getActivePage().activate(editor);
				IViewPart outline = window.getActivePage().findView(IPageLayout.ID_OUTLINE);
				System.out.println(PREFIX + "outline of Belt: " + ((PageBookView) outline).getCurrentPage().getClass().getSimpleName());
				// This close and the delete below both happen while the listener and the recording
				// run.
				window.getActivePage().closeEditor(editor, true);
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// Waits until the Project view shows Spare's node, then selects it as a click would.
			Object node = NewProjectTest.InProgram.waitFor(display, 60, () -> PmultiPageClipboardTest.InProgram.node(display, program, "Spare"));
			PmultiPageClipboardTest.InProgram.select(display, node);
			// asyncExec, because the delete asks for confirmation in a modal MessageDialog, which
			// is then confirmed with OK.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "org.eclipse.ui.edit.delete", new StructuredSelection(node)));
			Shell confirm = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.shell(display, MessageDialog.class));
			display.syncExec(() -> NewProjectTest.InProgram.press(confirm, IDialogConstants.OK_ID));
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// the Deployment editor activated again: its Properties view refreshes the deleted page's item
			display.syncExec(() -> window.getActivePage().activate(deploymentEditor[0]));
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			Platform.removeLogListener(listener);
			System.out.println(PREFIX + "logged by the close and the delete: " + logged + " " + log.toString().contains("Exception"));
			display.syncExec(() -> {
				List<String> tabs = new ArrayList<>();
				// Spare's editor is looked for among the tabs by its part name.
				for (IEditorReference reference : window.getActivePage().getEditorReferences()) {
					tabs.add(reference.getPartName());
				}
				System.out.println(PREFIX + "Spare's editor open after the delete: " + tabs.contains("Spare"));
				System.out.println(PREFIX + "after the delete: " + PmultiPageClipboardTest.InProgram.path(program));
				System.out.println(PREFIX + "Spare's problems after the delete: " + problems(spareFile[0]) + ", its file: " + spareFile[0].exists());
				DeploymentController controller = DeploymentController.getInstance(project);
				System.out.println(PREFIX + "deployable after the delete: " + deployable(controller));
				List<String> errors = new ArrayList<>();
				// These messages are the Deployment editor's marker handler's resource markers,
				// where the deleted page shows up as an invalid item.
				for (IMarker marker : controller.getMarkerHandler().getResourceMarkers()) {
					errors.add(marker.getAttribute(IMarker.MESSAGE, ""));
				}
				System.out.println(PREFIX + "deployment errors: " + errors);
			});
			// Spare must be gone from the FS task, leaving the same text as DEPLOYED.
			printDeployed(display, project, "deployed after the delete");
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The number of problems the Problems view lists on the file. */
		static int problems(IFile file) {
			// Counts only the project's PROBLEM markers (subtypes included) that sit on this file;
			// a deleted file has none left, so the result is 0.
			int problems = 0;
			try {
				for (IMarker marker : file.getProject().findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE)) {
					problems += file.equals(marker.getResource()) ? 1 : 0;
				}
			} catch (org.eclipse.core.runtime.CoreException e) {
				throw new IllegalStateException(e);
			}
			return problems;
		}

		/** The names of the items below the Deployment editor's deployable roots (POUs, PASmulti). */
		static String deployable(DeploymentController controller) {
			// Lists the children of every root in order and leaves out the root names; for
			// example, "Mixer, Conveyor, Dosing".
			List<String> deployable = new ArrayList<>();
			for (DeployableItemNode root : controller.getDeploymentRootNodes()) {
				for (DeployableItemNode node : root.getChildren()) {
					deployable.add(node.getName());
				}
			}
			return String.join(", ", deployable);
		}

		/** The targets of the project's Deployment editor: each task of a resource with the names of the items deployed to it. */
		static void printDeployed(Display display, IPasProject project, String label) {
			// For each target, the FS resource comes first and then the ST resource, with one
			// entry per task of the form "target resource task [sorted items]", as in DEPLOYED.
			display.syncExec(() -> {
				List<String> tasks = new ArrayList<>();
				for (AbstractDeploymentTarget target : DeploymentController.getInstance(project).getDeploymentTargets(false)) {
					for (PLCResource resource : new PLCResource[] { target.getResource(true), target.getResource(false) }) {
						for (Task task : resource.getTasks()) {
							List<String> items = new ArrayList<>();
							for (DeployedNode node : task.getDeployedNodes()) {
								items.add(node.getName());
							}
							Collections.sort(items);
							tasks.add(target.getName() + " " + resource.getName() + " " + task.getName() + " " + items);
						}
					}
				}
				System.out.println(PREFIX + label + ": " + String.join(", ", tasks));
			});
		}

		/** New Page of the PASmulti node's context menu, with the name typed into the wizard and Finish; the page's editor. */
		static PmultiDiagramEditor newPage(IWorkbenchWindow window, PasMultiProgram program, String name) throws Exception {
			Display display = window.getShell().getDisplay();
			// the PASmulti node's context menu: New Page
			display.asyncExec(() -> {
				AddPageAction delegate = new AddPageAction();
				// Action is abstract, so an empty subclass stands in for the context menu's
				// action, whose enablement the delegate sets.
				Action action = new Action() {
				};
				// The delegate sees the PASmulti program selected and decides from that whether
				// New Page is enabled.
				delegate.selectionChanged(action, new StructuredSelection(program));
				System.out.println(PREFIX + "New Page enabled: " + action.isEnabled());
				delegate.run(action);
			});
			// The wizard is the first visible shell whose data is a WizardDialog.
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
				// Types the name into the text field placed after the name label on the wizard's
				// current page.
				NewProjectTest.InProgram.textAfter(page, PASmultiMessages.ComponentDetailsPage_nameLabel).setText(name);
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
			// Waits until a PASmulti diagram editor is active and returns it as the new page's
			// editor.
			return NewProjectTest.InProgram.waitFor(display, 60, () -> {
				IEditorPart active = window.getActivePage().getActiveEditor();
				return active instanceof PmultiDiagramEditor ? (PmultiDiagramEditor) active : null;
			});
		}

		/**
		 * The POU's node selected in the Project view and dragged onto a cell of the first row: the editor's drop listener over the
		 * page's input column (where the drag enters) and then over the cell, its drop where it allows one, then Finish in the
		 * block wizard the drop opens.
		 */
		static boolean drop(IWorkbenchWindow window, PmultiDiagramEditor editor, Object pou, String name, int column) throws Exception {
			Display display = window.getShell().getDisplay();
			// Retries until the POU's node is selected, since it may not yet be in the tree or be
			// revealed.
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().expandAll();
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pou), true);
				return ProjectViewManager.getCommonViewer().getSelection().isEmpty() ? null : true;
			});
			DropTargetEvent[] over = new DropTargetEvent[1];
			// The listener is made over the editor's viewer with the plug-in transfer; the drag
			// events are fed to it directly, not through SWT.
			DiagramDnDListener listener = new DiagramDnDListener(editor, editor.getDiagramGraphicalViewer(), PluginTransfer.getInstance());
			display.syncExec(() -> {
				window.getActivePage().activate(editor);
				IFigure cell = null;
				IFigure input = null;
				// cell is the block cell at (column, 0) and input is the first row's input
				// container, where the drag comes in from the left.
				for (Object child : editor.getPageEditPart().getChildren()) {
					if (child instanceof FunctionBlockContainerEditPart && ((FunctionBlockContainerEditPart) child).getContainer().getGridPosition().getX() == column
						&& ((FunctionBlockContainerEditPart) child).getContainer().getGridPosition().getY() == 0) {
						cell = ((FunctionBlockContainerEditPart) child).getFigure();
					}
					if (child instanceof InputContainerEditPart && ((InputContainerEditPart) child).getContainer().getGridPosition().getY() == 0) {
						input = ((InputContainerEditPart) child).getFigure();
					}
				}
				Control canvas = editor.getDiagramGraphicalViewer().getControl();
				// Figure bounds are made absolute on the canvas and then turned into display
				// coordinates, as real drag events carry.
				Rectangle bounds = input.getBounds().getCopy();
				input.translateToAbsolute(bounds);
				org.eclipse.swt.graphics.Point from = canvas.toDisplay(bounds.getCenter().x, bounds.getCenter().y);
				bounds = cell.getBounds().getCopy();
				cell.translateToAbsolute(bounds);
				org.eclipse.swt.graphics.Point at = canvas.toDisplay(bounds.getCenter().x, bounds.getCenter().y);
				DropTargetEvent event;
				try {
					// DropTargetEvent is built from SWT's internal DNDEvent class, which is loaded
					// by name and constructed reflectively.
					Class<?> type = Class.forName("org.eclipse.swt.dnd.DNDEvent", true, DropTargetEvent.class.getClassLoader());
					Constructor<?> constructor = type.getDeclaredConstructor();
					constructor.setAccessible(true);
					Event e = (Event) constructor.newInstance();
					// The canvas's DropTarget is stored under DND.DROP_TARGET_KEY, and the event
					// names it as its widget.
					e.widget = (DropTarget) canvas.getData(DND.DROP_TARGET_KEY);
					e.display = display;
					e.x = from.x;
					e.y = from.y;
					e.detail = DND.DROP_COPY;
					event = DropTargetEvent.class.getConstructor(type).newInstance(e);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				// Copy and move are offered, with the first plug-in transfer type as the current
				// one.
				event.operations = DND.DROP_COPY | DND.DROP_MOVE;
				event.dataTypes = PluginTransfer.getInstance().getSupportedTypes();
				event.currentDataType = event.dataTypes[0];
				// the pointer enters the page over its input column, which refuses the block: SWT answers the drag
				// source (and gets the next drag-over) only for a drop operation, DROP_NONE where nothing may drop
				listener.dragEnter(event);
				listener.dragOver(event);
				System.out.println(PREFIX + "over the input column: " + event.detail);
				event.x = at.x;
				event.y = at.y;
				// The detail is reset to a copy before moving over the cell, because the pass over
				// the input column may have changed it.
				event.detail = DND.DROP_COPY;
				listener.dragOver(event);
				over[0] = event;
			});
			// Any detail but a copy means the cell refuses the POU, so no drop is sent and no
			// wizard is awaited.
			if (over[0].detail != DND.DROP_COPY) {
				return false;
			}
			System.out.println(PREFIX + "drop allowed: true");
			// asyncExec, because the drop opens the modal block wizard.
			display.asyncExec(() -> listener.drop(over[0]));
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
				// name becomes the block's instance name, such as Gate1.
				NewProjectTest.InProgram.textAfter(page, PASmultiMessages.ComponentDetailsPage_InstanceLabel).setText(name);
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
			// Returns only once the wizard is gone and no dialog remains.
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			return true;
		}

		/** What the palette's creation tool does when the block's entry is dropped on a cell of the first row. */
		static void place(PmultiDiagramEditor editor, PageEditPart part, String name, int column) {
			// Searches every palette drawer for a block entry with the name, and the last match
			// wins; when none matches, entry stays null and the next lines throw.
			BlockToolEntry entry = null;
			for (Object drawer : ((PaletteRoot) invoke(editor, "getPaletteRoot")).getChildren()) {
				for (Object child : ((PaletteContainer) drawer).getChildren()) {
					if (child instanceof BlockToolEntry && name.equals(((BlockToolEntry) child).getBlockName())) {
						entry = (BlockToolEntry) child;
					}
				}
			}
			// The request carries the creation factory of the entry's tool, as the creation tool
			// would build it.
			CreateRequest request = new CreateRequest();
			request.setFactory((CreationFactory) entry.getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
			for (Object child : part.getChildren()) {
				if (child instanceof FunctionBlockContainerEditPart) {
					GridPosition cell = ((FunctionBlockContainerEditPart) child).getContainer().getGridPosition();
					if (cell.getX() == column && cell.getY() == 0) {
						// Executing on the editor's command stack makes the placement undoable and
						// marks the editor dirty.
						editor.getEditDomain().getCommandStack().execute(((EditPart) child).getCommand(request));
					}
				}
			}
		}

		/** The connection tool's requests from one interface to another; false when the wire is refused. */
		static boolean wire(PmultiDiagramEditor editor, EditPart from, EditPart to) {
			CreateConnectionRequest request = new CreateConnectionRequest();
			// The start request goes to the source edit part, and its returned command is dropped,
			// as the tool does before the end.
			request.setType(RequestConstants.REQ_CONNECTION_START);
			request.setSourceEditPart(from);
			request.setTargetEditPart(from);
			from.getCommand(request);
			request.setType(RequestConstants.REQ_CONNECTION_END);
			request.setTargetEditPart(to);
			// Only the target's answer to the end request decides: null or a command that cannot
			// run means the wire is refused and nothing executes.
			Command command = to.getCommand(request);
			if (command == null || !command.canExecute()) {
				return false;
			}
			editor.getEditDomain().getCommandStack().execute(command);
			return true;
		}

		/** The edit part of the named interface of the named block on the page. */
		static EditPart find(EditPart part, String block, String name) {
			// Searches depth-first for an interface edit part whose interface and owning block
			// match the names, and returns null when there is none.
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
				// getPaletteRoot is looked up on DiagramEditor and called with access checks off,
				// so the call works whatever its visibility.
				Method m = DiagramEditor.class.getDeclaredMethod(method);
				m.setAccessible(true);
				return m.invoke(target);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
