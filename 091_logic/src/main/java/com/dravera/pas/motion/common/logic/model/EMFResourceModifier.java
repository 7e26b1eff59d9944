/*
 * Applies IEMFModifier changes either undoably, through an operation executed on the modifier's
 * history, or directly. When the modified object's resource set has a transactional editing
 * domain, the work runs inside a write transaction of that domain. Without a domain, the undoable
 * path records the changes itself with a ChangeRecorder and replays them in reverse. Each entry
 * point reduces the outcome to a boolean taken from the resulting status.
 */
package com.dravera.pas.motion.common.logic.model;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Runs {@link IEMFModifier}s against the model. A model object that belongs to a resource set with
 * a transactional editing domain (see {@link com.dravera.pas.motion.common.logic.model.wrapper.MotionProject#createTransactionEditingDomain})
 * may only be changed inside a write transaction of that domain; this class opens it. Objects that
 * belong to no editing domain (for example a device that is not yet part of a project) are changed
 * directly; when such a change is to be undoable, it is recorded with an EMF change recorder.
 */
public final class EMFResourceModifier {

	/**
	 * Static entry points only.
	 */
	private EMFResourceModifier() {
	}

	/**
	 * Runs the modifier as an undoable operation. The operation is executed on the modifier's
	 * operation history and recorded in the given undo context, so the user can undo and redo it.
	 * 
	 * @param modifier the change to make
	 * @param undoContext the undo context to record the change in; if null, the modifier's own
	 *            context is used
	 * @return true if the change was made and reported an OK status
	 * @throws ExecutionException if the modifier failed or the transaction was rolled back
	 */
	public static boolean modify(final IEMFModifier modifier, final IUndoContext undoContext) throws ExecutionException {
		// The domain may be null: there is no object, or the object's resource set has no
		// transactional domain.
		final TransactionalEditingDomain domain = getEditingDomain(modifier.getModifiableObject());

		// A given context replaces the modifier's own before the operation reads it below.
		if (undoContext != null) {
			modifier.setUndoContext(undoContext);
		}

		// The operation label falls back to an empty string when the modifier gives no
		// description.
		final String label = modifier.getDescriptionForUndoableStack() == null ? "" : modifier.getDescriptionForUndoableStack(); //$NON-NLS-1$

		AbstractOperation operation;
		if (domain != null) {
			// AbstractEMFOperation opens the write transaction around doExecute and keeps what it
			// records for undo and redo.
			operation = new AbstractEMFOperation(domain, label) {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					return modifier.modify();
				}
			};
		} else {
			// With no domain there is no transaction; the recording operation tracks the changes
			// itself.
			operation = new RecordingOperation(label, modifier);
		}
		// This is read after the optional replacement above, so a passed-in context is the one the
		// operation is filed under.
		operation.addContext(modifier.getUndoContext());

		IOperationHistory history = modifier.getOperationHistory();
		// The history runs the operation right away; the null info argument means no UI context is
		// passed.
		IStatus status = history.execute(operation, new NullProgressMonitor(), null);

		// A warning or cancel status counts as false, just like an error.
		return status.isOK();
	}

	/**
	 * Runs the modifier inside a write transaction without recording it for undo. Failures of the
	 * modifier itself are logged by {@link EMFEditCommand} and reported as false.
	 * 
	 * @param modifier the change to make
	 * @return true if the change was made and reported an OK status
	 * @throws ExecutionException if no write transaction could be opened or it was rolled back
	 */
	public static boolean modifyWithoutUndoRedoSupport(final IEMFModifier modifier) throws ExecutionException {
		// The command wraps the modifier; its status is read at the end on both branches.
		EMFEditCommand command = new EMFEditCommand(modifier);
		TransactionalEditingDomain domain = getEditingDomain(modifier.getModifiableObject());

		// Transactions can only be started through the internal domain interface; any other
		// domain, or none, runs the command directly.
		if (domain instanceof InternalTransactionalEditingDomain) {
			Transaction transaction;
			try {
				// false asks for a read-write transaction, and null means no options; the call
				// waits until the domain lets the transaction start.
				transaction = ((InternalTransactionalEditingDomain) domain).startTransaction(false, null);
			} catch (InterruptedException e) {
				// The interrupt flag is restored before the failure is reported, so callers
				// further up still see the interrupt.
				Thread.currentThread().interrupt();
				throw new ExecutionException("Interrupted while waiting for a write transaction: " //$NON-NLS-1$
						+ modifier.getDescriptionForUndoableStack(), e);
			}

			try {
				command.execute();
				// Commit runs the domain's checks and may roll back the change, which arrives as a
				// RollbackException.
				transaction.commit();
			} catch (RollbackException e) {
				throw new ExecutionException("The change was rolled back: " //$NON-NLS-1$
						+ modifier.getDescriptionForUndoableStack(), e);
			} finally {
				// A runtime failure of the modifier leaves the transaction open; it is rolled back
				// so that the domain is not blocked for other threads.
				if (transaction.isActive()) {
					transaction.rollback();
				}
			}
		} else {
			// Without a transactional domain, the change is made with no transaction at all.
			command.execute();
		}

		// A command that set no status counts as failed.
		return command.getStatusResult() != null && command.getStatusResult().isOK();
	}

	/**
	 * An undoable change of objects that belong to no editing domain. The changes the modifier
	 * makes are recorded on the object's resource set (or resource, or containment tree) and
	 * reversed on undo and redo.
	 */
	private static class RecordingOperation extends AbstractOperation {

		/**
		 * Only execute calls modify; undo and redo work from the recorded description instead.
		 */
		private final IEMFModifier modifier;

		/**
		 * Stays null until execute has recorded on a non-null object; while it is null, undo and
		 * redo are disabled.
		 */
		private ChangeDescription changes;

		RecordingOperation(String label, IEMFModifier modifier) {
			super(label);
			this.modifier = modifier;
		}

		@Override
		public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (modifier.getModifiableObject() == null) {
				// Nothing to record the changes on; the change cannot be undone.
				return modifier.modify();
			}
			// The recorder starts recording as soon as it is created, on the whole resource set
			// when there is one, so the modifier's changes to other objects of that set are
			// captured too.
			ChangeRecorder recorder = new ChangeRecorder(Collections.singleton(getRecordingRoot(modifier.getModifiableObject())));
			try {
				return modifier.modify();
			} finally {
				// This runs in finally, so even a modifier that throws leaves a description of
				// what it changed before it failed.
				changes = recorder.endRecording();
				recorder.dispose();
			}
		}

		@Override
		public boolean canUndo() {
			return changes != null;
		}

		@Override
		public boolean canRedo() {
			return changes != null;
		}

		@Override
		public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
			// Applying a change description turns it into the description of the way back.
			changes.applyAndReverse();
			return Status.OK_STATUS;
		}

		@Override
		public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
			// The description left by undo now leads forward again; each call flips its direction.
			changes.applyAndReverse();
			return Status.OK_STATUS;
		}

		/**
		 * Picks the widest scope available: the resource set, else the resource, else the top
		 * container of the object's tree.
		 */
		private static Notifier getRecordingRoot(EObject object) {
			Notifier root;
			Resource resource = object.eResource();
			if (resource != null && resource.getResourceSet() != null) {
				root = resource.getResourceSet();
			} else if (resource != null) {
				root = resource;
			} else {
				root = EcoreUtil.getRootContainer(object);
			}
			return root;
		}
	}

	/**
	 * @param object a model object, may be null
	 * @return the editing domain managing the object's resource set, or null
	 */
	private static TransactionalEditingDomain getEditingDomain(EObject object) {
		TransactionalEditingDomain domain = null;
		if (object != null) {
			domain = TransactionUtil.getEditingDomain(object);
		}
		return domain;
	}
}
