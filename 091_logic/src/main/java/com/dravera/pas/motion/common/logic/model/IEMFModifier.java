/*
 * Sets the contract a model change must meet to be run by EMFResourceModifier: the change itself,
 * its undo label, the object whose editing domain hosts it, and the undo context and operation
 * history used to record it. The context and history are mutable properties, so they have to be
 * set before the modifier is handed over if the change is to be undoable. The warning message is
 * meant to be read only after modify has run.
 */
package com.dravera.pas.motion.common.logic.model;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

/**
 * A single change of the EMF model. Modifiers are not run directly but handed to
 * {@link EMFResourceModifier}, which executes {@link #modify()} inside a write transaction of the
 * editing domain the {@link #getModifiableObject() modifiable object} belongs to, and records the
 * change as an undoable operation when an undo context is given.
 */
public interface IEMFModifier {

	/**
	 * Performs the change. Called by {@link EMFResourceModifier} only.
	 * 
	 * @return the status of the change; only an OK status counts as success
	 * @throws ExecutionException if the change could not be made
	 */
	IStatus modify() throws ExecutionException;

	/**
	 * @return the label of the change as shown in the undo and redo menu entries
	 */
	String getDescriptionForUndoableStack();

	/**
	 * @return the model object that is changed; its resource set decides the editing domain in
	 *         which the change runs
	 */
	EObject getModifiableObject();

	/**
	 * @return the undo context the change is recorded in
	 */
	IUndoContext getUndoContext();

	/**
	 * @param undoContext the undo context the change is recorded in
	 */
	void setUndoContext(IUndoContext undoContext);

	/**
	 * @return the operation history the undoable change is executed on
	 */
	IOperationHistory getOperationHistory();

	/**
	 * @param operationHistory the operation history the undoable change is executed on
	 */
	void setOperationHistory(IOperationHistory operationHistory);

	/**
	 * A modifier that completed only partly can describe this here; callers read it after the
	 * modification has run.
	 * 
	 * @return a warning for the user, or null if there is nothing to report
	 */
	default String getWarningMessage() {
		// The default reports no warning, so modifiers that always finish fully need not override
		// this.
		return null;
	}
}
