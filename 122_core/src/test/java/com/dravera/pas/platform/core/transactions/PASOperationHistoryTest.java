/*
 * Drives the shared workspace operation history with counting operations under undo contexts of
 * their own. One test checks that an operation that cannot be undone still runs but leaves no undo
 * entry, and that clearStack empties both undo and redo. The other checks that clearStack notifies
 * its listeners at a point where another thread can still query the history.
 */
package com.dravera.pas.platform.core.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.Test;

/**
 * The workspace operation history keeps undoable operations on the undo stack, drops those that
 * cannot be undone once they ran (so they do not block the undo of earlier ones), and clears an
 * editor's stack on request.
 */
public class PASOperationHistoryTest {

	/**
	 * Its value goes up by one on execute and redo and down by one on undo, so the tests can see
	 * which operations ran; canUndo reports the flag given to the constructor.
	 */
	private static class Counter extends AbstractOperation {
		private final boolean undoable;
		int value = 0;

		Counter(String label, boolean undoable, IUndoContext context) {
			super(label);
			this.undoable = undoable;
			// Adding the context files the operation under that context's undo and redo histories.
			addContext(context);
		}

		@Override
		public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
			value++;
			return Status.OK_STATUS;
		}

		@Override
		public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
			return execute(monitor, info);
		}

		@Override
		public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
			value--;
			return Status.OK_STATUS;
		}

		@Override
		public boolean canUndo() {
			return undoable;
		}
	}

	@Test
	public void operationsThatCannotBeUndoneLeaveTheUndoStack() throws ExecutionException {
		IOperationHistory history = PlatformTransactionUtils.getWorkspaceOperationHistory();
		// The history is one shared instance, so the tests keep apart by using undo contexts of
		// their own.
		assertSame(history, PlatformTransactionUtils.getWorkspaceOperationHistory());
		// JUnit makes a new test object for each test method, so this context is new on every run.
		IUndoContext editor = new ObjectUndoContext(this);

		Counter edit = new Counter("Edit", true, editor);
		history.execute(edit, null, null);
		Counter display = new Counter("Display setting", false, editor);
		history.execute(display, null, null);

		// The display operation ran once, even though it is not on the undo history.
		assertEquals(1, display.value);
		// Only the edit remains: one entry, and it is the next to undo.
		assertEquals(1, history.getUndoHistory(editor).length);
		assertSame(edit, history.getUndoOperation(editor));

		history.undo(editor, null, null);
		// Undo brought the edit's value from 1 back to 0 and moved it to the redo history.
		assertEquals(0, edit.value);
		assertEquals(1, history.getRedoHistory(editor).length);

		((PASOperationHistory) history).clearStack(editor);
		// After clearStack, both histories of the editor context are empty.
		assertEquals(0, history.getRedoHistory(editor).length);
		assertEquals(0, history.getUndoHistory(editor).length);
	}

	@Test
	public void clearingTheStackTellsListenersOutsideTheHistoryLock() throws Exception {
		IOperationHistory history = PlatformTransactionUtils.getWorkspaceOperationHistory();
		IUndoContext mapping = new ObjectUndoContext("mapping");
		history.execute(new Counter("Map", true, mapping), null, null);
		// a listener that waits for another thread reading the history, as the mapping editor
		// waits for the UI thread, whose undo action asks the history
		List<Boolean> answered = new ArrayList<Boolean>();
		// On each removal, the listener starts a thread that asks canUndo and waits up to five
		// seconds for it. If clearStack still held the history lock while notifying, that thread
		// would block and the listener would record false.
		IOperationHistoryListener listener = event -> {
			if (event.getEventType() == OperationHistoryEvent.OPERATION_REMOVED) {
				Thread ui = new Thread(() -> history.canUndo(mapping));
				ui.start();
				try {
					ui.join(5000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				answered.add(!ui.isAlive());
			}
		};
		history.addOperationHistoryListener(listener);
		try {
			((PASOperationHistory) history).clearStack(IOperationHistory.GLOBAL_UNDO_CONTEXT);
		} finally {
			// Removing the listener in finally keeps the shared history from holding it for later
			// tests.
			history.removeOperationHistoryListener(listener);
		}
		// At least one removal event must have arrived, and every helper thread must have finished
		// in time.
		assertTrue(String.valueOf(answered), !answered.isEmpty() && !answered.contains(false));
		// Clearing the global context also removed the operation filed under the mapping context.
		assertEquals(0, history.getUndoHistory(mapping).length);
	}
}
