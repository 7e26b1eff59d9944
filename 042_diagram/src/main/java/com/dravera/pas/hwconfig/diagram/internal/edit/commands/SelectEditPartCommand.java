/*
 * Selects a diagram element for a module container as one step of a command. execute only
 * schedules the selection on the UI thread with asyncExec and reports success at once. The
 * deferred select then finds the active hardware configuration editor, picks the target element
 * and selects its edit part. Deferring lets the running command finish and the diagram create edit
 * parts for new elements before the lookup runs. Undo does nothing and redo schedules the
 * selection again.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Selects a module of a module container in the active hardware configuration editor: the one at
 * the given position (the first one for a position before it, the container itself when it has no
 * modules). The selection is made once the diagram has shown the changes of the running command.
 */
public class SelectEditPartCommand extends AbstractOperation implements ICommand {

	private final ModuleContainer _moduleContainer;

	private final int _position;

	/**
	 * Set by execute; it stays null until the command has run.
	 */
	private CommandResult _commandResult;

	public SelectEditPartCommand(ModuleContainer moduleContainer, int position) {
		super("Select"); //$NON-NLS-1$
		_moduleContainer = moduleContainer;
		_position = position;
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Without a running workbench there is no display, and the command succeeds without
		// selecting anything.
		Display display = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : null;
		if (display != null && _moduleContainer != null) {
			display.asyncExec(new Runnable() {
				public void run() {
					select();
				}
			});
		}
		// Success is reported whether or not a selection was scheduled, so this step never fails
		// the command around it.
		_commandResult = CommandResult.newOKCommandResult();
		return Status.OK_STATUS;
	}

	private void select() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IEditorPart editor = window == null || window.getActivePage() == null ? null
				: window.getActivePage().getActiveEditor();
		// The active editor is checked when the selection runs, not at execute time; if another
		// kind of editor is active by then, nothing is selected.
		if (!(editor instanceof HwconfigMultiPageEditor)) {
			return;
		}
		HwconfigDiagramEditor diagramEditor = ((HwconfigMultiPageEditor) editor).getHardwareDeviceEditor();
		if (diagramEditor == null || diagramEditor.getDiagramEditPart() == null) {
			return;
		}
		EObject target = _moduleContainer;
		if (!_moduleContainer.getModules().isEmpty()) {
			// Clamps the position into the module list: with 4 modules, position -3 gives index 0
			// and position 9 gives index 3.
			int index = Math.min(Math.max(_position, 0), _moduleContainer.getModules().size() - 1);
			target = _moduleContainer.getModules().get(index);
		}
		// When the target has no edit part in the diagram, nothing is selected.
		EditPart editPart = HwconfigDiagramEditorUtil.findAssociatedEditPart(diagramEditor.getDiagramEditPart(), target);
		if (editPart != null) {
			HwconfigDiagramEditorUtil.selectElementsInDiagram(diagramEditor, Collections.singletonList(editPart));
		}
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Selection is not model state, so undo has nothing to restore.
		return Status.OK_STATUS;
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return execute(monitor, info);
	}

	public CommandResult getCommandResult() {
		return _commandResult;
	}

	public List getAffectedFiles() {
		return Collections.EMPTY_LIST;
	}
}
