/*
 * Moves one or more PROFIBUS modules within their configuration's module list so that each takes
 * the index of a fixed target module. The target is given at construction. execute reads the
 * modules from the event's default variable and checks that the target is in the first module's
 * configuration. It then runs all moves as one undoable EMF operation labelled "Move" on the
 * workspace operation history. isEnabled and isHandled both return false, so the handler does its
 * work when execute is called directly, as the drop adapter does.
 */
package com.dravera.pas.profisafe.ui.view;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Move a module.
 * 
 */
public class ProfibusMoveModuleHandler implements IHandler {

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusMoveModuleHandler.class);
	}

	/**
	 * Module whose current index each moved module takes. dispose clears it, and after that
	 * execute does nothing.
	 */
	private ProfibusModule currentTarget;

	public ProfibusMoveModuleHandler(ProfibusModule currentTarget) {
		super();

		this.currentTarget = currentTarget;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#addHandlerListener(org.eclipse.core.commands.IHandlerListener)
	 */
	public void addHandlerListener(IHandlerListener handlerListener) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#dispose()
	 */
	public void dispose() {
		this.currentTarget = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		 // The modules are extracted here only for the log text and then extracted again on the
		 // next line.
		 PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "moving profibus module " + extractProfibusModuleFromEvent(event)); //$NON-NLS-1$  //$NON-NLS-2$

		final List<ProfibusModule> selectedForMoveModules = extractProfibusModuleFromEvent(event);

		// Nothing happens, and null is returned, unless a target is set, at least one module is
		// selected, and the target is in the first module's list. The cast requires that module's
		// container to be a ProfibusConfiguration.
		if (this.currentTarget != null && !selectedForMoveModules.isEmpty()
				&& ((ProfibusConfiguration) selectedForMoveModules.get(0).eContainer()).getModules().indexOf(
						this.currentTarget) != -1) {

			IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin
					.getProjectManager().getWorkspaceEditingDomain(), "Move") {
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					for (ProfibusModule profibusModule : selectedForMoveModules) {

						Assert.isTrue(profibusModule.eContainer() instanceof ProfibusConfiguration);

						ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) profibusModule
								.eContainer();
						// Both indices are looked up again for each module because every earlier
						// move shifts positions. Example: with [A,B,C,D], target A and selection
						// [C,D], C moves from 2 to 0, giving [C,A,B,D]. A is then at 1, and D
						// moves from 3 to 1, giving [C,D,A,B].
						int newPosition = profibusConfiguration.getModules().indexOf(currentTarget);

						int oldPosition = profibusConfiguration.getModules().indexOf(profibusModule);

						// EList.move(newPosition, oldPosition) returns the moved element, so the
						// assertion checks that something was actually moved.
						Assert.isNotNull(profibusConfiguration.getModules().move(newPosition, oldPosition));
					}
					return Status.OK_STATUS;
				}
			};

			// Executing through the workspace operation history makes the whole batch a single
			// undo step.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, new NullProgressMonitor(),
					null);
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#isEnabled()
	 */
	public boolean isEnabled() {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#isHandled()
	 */
	public boolean isHandled() {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#removeHandlerListener(org.eclipse.core.commands.IHandlerListener)
	 */
	public void removeHandlerListener(IHandlerListener handlerListener) {
	}

	/**
	 * Return the Profibus modules that were involved in the event.
	 * 
	 * @param event
	 *            {@link ExecutionEvent} containing relevant object.
	 * @return {@link ProfibusModule} Modules involved in event.
	 */

	@SuppressWarnings("unchecked")
	private List<ProfibusModule> extractProfibusModuleFromEvent(ExecutionEvent event) {
		// Requires the application context to be an EvaluationContext whose default variable is a
		// List, as the drop adapter builds it. Any other shape throws a ClassCastException.
		EvaluationContext ec = (EvaluationContext) event.getApplicationContext();
		List<Object> list = (List<Object>) ec.getDefaultVariable();
		List<ProfibusModule> selectedModules = new ArrayList<ProfibusModule>();

		// Elements that are not modules are skipped without notice, so the result can be empty
		// even when the selection is not.
		for (Object o : list) {
			if (o instanceof ProfibusModule) {
				ProfibusModule m = (ProfibusModule) o;
				selectedModules.add(m);
			}
		}

		return selectedModules;
	}
}
