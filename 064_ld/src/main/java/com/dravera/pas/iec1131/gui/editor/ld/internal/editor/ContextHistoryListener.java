package com.dravera.pas.iec1131.gui.editor.ld.internal.editor;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;

/**
 * Forwards history notifications only for operations of the given undo context
 *
 * @see IOperationHistoryListener
 *
 */
public abstract class ContextHistoryListener implements IOperationHistoryListener {

	private final IUndoContext _undoContext;

	/**
	 * Creates an instance of ContextHistoryListener
	 *
	 * @param undoContext
	 *            the undo context whose operations are reported
	 *
	 */
	public ContextHistoryListener(IUndoContext undoContext) {
		_undoContext = undoContext;
	}

	@Override
	public final void historyNotification(OperationHistoryEvent event) {
        // Operations outside this context are dropped, so a subclass sees only events of the
        // editor it was created for.
        if (event.getOperation().hasContext(_undoContext)) {
        	notification(event);
        }
	}

	/**
	 * Called only for events whose operation carries the undo context passed to the constructor.
	 */
	protected abstract void notification(OperationHistoryEvent event);

	/**
	 * Checks if operation has finished
	 *
	 * @param event
	 *            The operation history that contains the operation
	 * @return true if the event type represents a finished operation; false
	 *         otherwise.
	 */
	public static boolean isOperationFinished(OperationHistoryEvent event) {
		// Only ADDED, REDONE and UNDONE count as finished; the about-to and failed event types all
		// return false.
		boolean result = false;
		switch (event.getEventType()) {
		case OperationHistoryEvent.OPERATION_ADDED:
		case OperationHistoryEvent.REDONE:
		case OperationHistoryEvent.UNDONE:
			result = true;
			break;
		}
		return result;
	}

	public boolean isRedo(OperationHistoryEvent event){
		boolean result = false;
		switch (event.getEventType()) {
		case OperationHistoryEvent.REDONE:
			result = true;
			break;
		}
		return result;
	}

	public boolean isUndo(OperationHistoryEvent event){
		boolean result = false;
		switch (event.getEventType()) {
		case OperationHistoryEvent.UNDONE:
			result = true;
			break;
		}
		return result;
	}
}
