/*
 * Holds pending renames, keyed by parsed identifier nodes, writes the new names into the model
 * objects in one editing-domain operation, and then refreshes the open editor for the POU if one
 * exists. Subclasses fill the map returned by getChanges, decide how a name is stored and how an
 * object's full name is built. Expected order: record changes, then performModelUpdates, then
 * performEditorRefresh, and dispose last, since dispose nulls the map.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public abstract class WithNameRefactorHandler {

	/**
	 * Keyed by identifier node, so each node keeps at most one pending change; HashMap order means
	 * changes are applied in no fixed order.
	 */
	private Map<PIdable, WithNameChange> _changes;

	private POU _pou;

	public abstract void setNewName(EObject eObj, final String newName);

	public abstract void generateChange(TextNode textNode, String newText);

	protected abstract void handleGraphicalEditorRefresh(IEditorPart editor);

	protected abstract String getFullObjectName(EObject eObj);

	protected abstract boolean needToRefresh();

	public WithNameRefactorHandler(final POU pou) {
		_pou = pou;
		_changes = new HashMap<PIdable, WithNameChange>();
	}

	/**
	 * Performs the model updates.
	 * 
	 * @param ted
	 *            the editing domain used to execute the update
	 */
	public void performModelUpdates(final TransactionalEditingDomain ted) {
		// update model objects
		if (_changes.isEmpty()) {
			return;
		}

		IUndoableOperation updateObjectToResource = new NoUndoEMFOperation(ted,
				"Update eobject to resource") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				for (WithNameChange change : _changes.values()) {
					EObject obj = change.wn;
					String newName;
					// With regions, the name is rebuilt from the object's current full name rather
					// than taken from the stored newName.
					if (!change.containsRegions()) {
						newName = change.newName;
					} else {
						newName = change.processRegions(getFullObjectName(obj));
					}
					setNewName(obj, newName);
				}
				return Status.OK_STATUS;
			}
		};
		try {
			updateObjectToResource.execute(null, null);
		} catch (ExecutionException exEx) {
			// Failures are only logged, so the caller still goes on to the editor refresh.
			ExceptionLogger.logException(exEx);
		}
	}

	public void performEditorRefresh() {
		if (!needToRefresh()) {
			return;
		}
		// perform any updates on the editor
		IEditorReference editorRef = EditorController
				.getCurrentEditorRef(_pou);
		if (editorRef != null) {
			// Passing false does not restore an editor that is not yet loaded; a null result fails
			// the instanceof check and no refresh happens.
			IEditorPart editor = editorRef.getEditor(false);
			if (editor instanceof IRefactorLogicListener) {
				handleGraphicalEditorRefresh(editor);
			}
		}
	}

	protected Map<PIdable, WithNameChange> getChanges() {
		return _changes;
	}

	/**
	 * Any call to performModelUpdates after this throws NullPointerException on the cleared map.
	 */
	public void dispose() {
		_pou = null;
		_changes.clear();
		_changes = null;
	}
}
