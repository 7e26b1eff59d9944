/*
 * A drop adapter constructs it for the module under the drop and calls execute directly. execute
 * pulls the dropped objects out of the event's context, keeps the modules, and moves those that
 * share the target's assembly to the target's index, using one compound command on the domain's
 * stack so a single undo reverts the whole drop.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.ethip.model.EthipModule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * {@link IHandler} that moves the dropped modules of an assembly to the position of the module
 * they are dropped on, as one undoable step. Modules of another assembly are not moved.
 */
public class EthipMoveModuleHandler implements IHandler {

	/**
	 * The module under the drop; its container, feature and index give where the moved modules go.
	 */
	private EthipModule _currentTarget;

	public EthipMoveModuleHandler(EthipModule currentTarget) {
		_currentTarget = currentTarget;
	}

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		// intentionally left empty
	}

	@Override
	public void dispose() {
		// intentionally left empty
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		List<EthipModule> modules = extractModules(event);
		EObject assembly = _currentTarget.eContainer();
		TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(_currentTarget);
		// Nothing happens when no modules were dropped, when the target is detached, or when it is
		// not in a transactional domain.
		if (modules.isEmpty() || assembly == null || ted == null) {
			return null;
		}
		// The feature is read from the target, so the modules go into the list the target sits in.
		List<?> assemblyModules = (List<?>) assembly.eGet(_currentTarget.eContainingFeature());
		// The index is fixed before any move: in A, B, C, D with target D at 3, moving A then B
		// gives B, C, D, A and then C, D, A, B.
		int newIndex = assemblyModules.indexOf(_currentTarget);
		CompoundCommand moveAll = new CompoundCommand("Moving EtherNet/IP modules"); //$NON-NLS-1$
		for (EthipModule module : modules) {
			// Modules from another assembly are skipped, not moved across.
			if (module.eContainer() == assembly) {
				moveAll.append(new MoveCommand(ted, assembly, _currentTarget.eContainingFeature(), module, newIndex));
			}
		}
		// An empty compound is not run, so no empty undo step appears.
		if (!moveAll.isEmpty()) {
			ted.getCommandStack().execute(moveAll);
		}
		return null;
	}

	@Override
	public boolean isEnabled() {
		// only the drop adapter runs it, by calling execute
		return false;
	}

	@Override
	public boolean isHandled() {
		// Like isEnabled, it is never handled through the command framework.
		return false;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
		// intentionally left empty
	}

	@SuppressWarnings("unchecked")
	private List<EthipModule> extractModules(ExecutionEvent event) {
		// Expects an EvaluationContext whose default variable is a list of the dropped objects;
		// other objects in it are ignored.
		EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
		List<Object> objects = (List<Object>) evaluationContext.getDefaultVariable();
		List<EthipModule> modules = new ArrayList<EthipModule>();
		for (Object object : objects) {
			if (object instanceof EthipModule) {
				modules.add((EthipModule) object);
			}
		}
		return modules;
	}
}
