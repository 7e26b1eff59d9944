/*
 * Drives the SFC editor's model path end to end against a real workspace project. Each test
 * creates an active project and an SFC program named Main. It loads the program's code section
 * file through SfcModelLoader and edits the loaded diagram only by executing commands on an
 * SFCCommandStack built on the project's transactional editing domain. After saving through the
 * loader, the tests rerun the compiler sync for the POU and the marker update, then collect the
 * error-severity problem markers on the code section file. Helpers build rename commands and
 * render a diagram as a bracketed name list, so each check is a single string comparison.
 */
package com.dravera.pas.iec1131.gui.editor.sfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.CreateStepTransitionCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.DefaultChangeTextCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.SFCCommandStack;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.dao.SfcModelLoader;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.IsProjectActiveByEObjectSupplier;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Opening an SFC program: an SFC program opened through the SFC editor's model path (its
 * SfcModelLoader on the code section file, its command stack on the project's editing domain), a
 * step and a transition added by the editor's Add Step/Transition command and named by its direct
 * edit command, saved as the editor saves, read back from the file and checked for problems.
 */
public class SfcEditorModelTest {

	/**
	 * One temporary folder serves the whole class, so the tests create subfolders with different
	 * names in it; TemporaryFolder.newFolder fails on a name that already exists.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aStepAndTransitionAddedToAnSfcProgramAreSavedReadBackAndChecked() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		// The new SFC program comes with a starting chart. The first assertion below shows it as
		// step Initial, transition TRUE and a jump named Initial.
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.SFC, "PROGRAM", "", "");

		// opened as SFCEditor.setInput opens it
		POUEditorInput input = new POUEditorInput(main);
		// The loader is built from input.getFile(), so the input has to point at the code section
		// file before the loader is created.
		input.setFile(SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION));
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		// The stack is built on the same editing domain that the loader is given, so the edits and
		// the save work on one domain.
		SFCCommandStack commandStack = new SFCCommandStack(domain);
		SfcModelLoader dao = new SfcModelLoader(domain, input.getFile(), new IsProjectActiveByEObjectSupplier(main));
		SFCDiagram diagram = dao.getSFCDiagram();
		// Children in list order: the initial step, its transition, then the jump.
		assertEquals("[Initial, TRUE, Initial]", names(diagram));

		// Add Step/Transition on the transition TRUE, then the new step and transition named by
		// direct edit, each through the editor's command stack. The command gets no POU: with it,
		// it also declares the step variable and then brings the open SFC editor to the front,
		// which needs the workbench.
		Transition condition = (Transition) diagram.getChildren().get(1);
		CreateStepTransitionCommand add = new CreateStepTransitionCommand(condition, null);
		commandStack.execute(add);
		// The command puts the new step after the transition and a new transition after that step,
		// so both are reached through outputs. The chain check later shows that the new transition
		// leads on to the jump.
		Step filling = (Step) condition.getOutput();
		Transition full = (Transition) filling.getOutput();
		commandStack.execute(rename(filling, "Filling"));
		commandStack.execute(rename(full, "TRUE"));
		// The three executed commands leave the stack dirty until a save location is marked.
		assertTrue(commandStack.isDirty());

		// saved as SFCEditor.doSave saves
		dao.saveResource();
		POUController.updateSavedProperties(input);
		// Marked only after the resource and the saved properties are written, so the stack
		// reports clean only once the save has really happened.
		commandStack.markSaveLocation();

		// read back from the stored code section
		dao.teardown();
		SfcModelLoader reopened = new SfcModelLoader(domain, input.getFile(), new IsProjectActiveByEObjectSupplier(main));
		SFCDiagram stored = reopened.getSFCDiagram();
		assertTrue(stored != diagram);
		// Following outputs checks the stored links and not just the list of elements: Initial,
		// then TRUE, then Filling, then TRUE, and on to the jump Initial.
		assertEquals("[Initial, TRUE, Filling, TRUE, Initial]", chain(stored));

		// checked as the editor's reconciler checks a saved POU (parsed again, then its markers
		// updated as the editor's save does): no problem of severity error
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		new ProblemMarkerUtils().updateMarkers((POU) main);
		IFile code = SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION);
		List<String> errors = new ArrayList<String>();
		// With includeSubtypes true, markers of problem subtypes are also found. DEPTH_ZERO limits
		// the search to this file's own markers.
		for (IMarker marker : code.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			// A marker without a severity reads as -1 and is never counted as an error.
			if (marker.getAttribute(IMarker.SEVERITY, -1) == IMarker.SEVERITY_ERROR) {
				errors.add(marker.getAttribute(IMarker.MESSAGE, ""));
			}
		}
		// Comparing list text makes a failure show the error messages themselves.
		assertEquals("[]", errors.toString());
	}

	/**
	 * A jump to a step the chart does not have is an error of the jump: after the save, its marker
	 * on the code section carries the jump's element id, by which the editor's overview ruler and
	 * the Problems view find the element.
	 */
	@Test
	public void aJumpToAnUnknownStepIsMarkedOnTheJump() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("other").getAbsolutePath(), "Mixer", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.SFC, "PROGRAM", "", "");
		IFile code = SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		SFCCommandStack commandStack = new SFCCommandStack(domain);
		SfcModelLoader dao = new SfcModelLoader(domain, code, new IsProjectActiveByEObjectSupplier(main));
		// Index 2 is the jump of the starting chart, after step Initial and transition TRUE.
		Jump jump = (Jump) dao.getSFCDiagram().getChildren().get(2);
		// Sets the jump's label text to a name that no step in the chart has.
		commandStack.execute(rename(jump, "Nowhere"));
		dao.saveResource();

		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		new ProblemMarkerUtils().updateMarkers((POU) main);
		List<String> errors = new ArrayList<String>();
		for (IMarker marker : code.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			if (marker.getAttribute(IMarker.SEVERITY, -1) == IMarker.SEVERITY_ERROR) {
				// Each message is followed by the marker's location, which is empty when the
				// marker has none, so the assertion checks both the text and the element.
				errors.add(marker.getAttribute(IMarker.MESSAGE, "") + " @" + marker.getAttribute(IMarker.LOCATION, ""));
			}
		}
		// The expected location is the id of the jump's label object, the WithName returned by
		// getAssignment, not the jump's own id.
		assertEquals("[The jump target is not a step. @" + jump.getAssignment().getId() + "]", errors.toString());
	}

	/**
	 * Builds a direct-edit command that sets the element's label text. It changes nothing until a
	 * command stack executes it.
	 */
	private static DefaultChangeTextCommand rename(Object element, String text) {
		DefaultChangeTextCommand command = new DefaultChangeTextCommand();
		command.setModel(element);
		command.setNewText(text);
		return command;
	}

	/**
	 * Names follow the order of the children list, not the order of connections; chain follows
	 * connections.
	 */
	private static String names(SFCDiagram diagram) {
		List<String> names = new ArrayList<String>();
		for (Object child : diagram.getChildren()) {
			names.add(name(child));
		}
		return names.toString();
	}

	/** The names along the outputs from the initial step to the jump. */
	private static String chain(SFCDiagram diagram) {
		List<String> names = new ArrayList<String>();
		Object element = diagram.getChildren().get(0);
		while (element != null) {
			names.add(name(element));
			// Stops at the first Jump without following its output. Any other element is cast to
			// WithConnections, so a Divergent or Convergent on the path would throw
			// ClassCastException.
			element = element instanceof Jump ? null : ((WithConnections) element).getOutput();
		}
		return names.toString();
	}

	private static String name(Object element) {
		if (element instanceof Step) {
			return ((Step) element).getAssignment().getName();
		}
		if (element instanceof Transition) {
			return ((Transition) element).getAssignment().getName();
		}
		if (element instanceof Jump) {
			return ((Jump) element).getAssignment().getName();
		}
		// Any other object is shown by String.valueOf, so a null element appears as the text null.
		return String.valueOf(element);
	}
}
