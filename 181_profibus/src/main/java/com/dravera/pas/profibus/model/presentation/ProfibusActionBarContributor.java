/*
 * Binds workbench actions to the active Profibus editor: Delete and Select All go to that editor's
 * own actions, and undo and redo handlers follow its undo context. It registers itself as a
 * property listener on the current Profibus editor, and each property change refreshes undo and
 * redo. createGlobalActionHandlers needs an active editor, since it reads _activeEditor; until it
 * runs, both handlers are null and the undo and redo refresh steps skip them.
 */
package com.dravera.pas.profibus.model.presentation;

import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

/**
 * This is the action bar contributor for the Pas ProfibusEditor.
 * 
 * 
 */
public class ProfibusActionBarContributor extends MultiPageEditorActionBarContributor implements IPropertyListener {

    /**
     * Set by setActiveEditor only for ProfibusEditor parts, but setActivePage stores any part;
     * both getActiveEditor and update cast it to ProfibusEditor.
     */
    private IEditorPart _activeEditor;
    protected UndoActionHandler _undoAction;
    protected RedoActionHandler _redoAction;

    /**
     * Both handlers are built on the same undo context, taken from the active editor, so
     * _activeEditor must already hold a ProfibusEditor or the cast throws.
     */
    protected void createGlobalActionHandlers() {
    	final ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        _undoAction = new UndoActionHandler(_activeEditor.getSite(), ((ProfibusEditor) _activeEditor).getUndoContext());
        _undoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
        getActionBars().setGlobalActionHandler(ActionFactory.UNDO.getId(), _undoAction);
        _redoAction = new RedoActionHandler(_activeEditor.getSite(), ((ProfibusEditor) _activeEditor).getUndoContext());
        _redoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
        getActionBars().setGlobalActionHandler(ActionFactory.REDO.getId(), _redoAction);
    }

    /**
     * This sets the active editor to editor which is of type IEditorPart.
     */
    public void setActivePage(IEditorPart part) {
    	// Replaces the tracked part without moving the property listener, which stays on the
    	// editor registered in setActiveEditor.
    	_activeEditor = part;
    }

    /**
     * This returns the active editor which is of type
     * ProfibusEditor.
     */
    public ProfibusEditor getActiveEditor() {
	return (ProfibusEditor) _activeEditor;
    }

    /**
     * This sets the undo and redo actions on the given action bars.
     */
    public void shareGlobalActions(ExtendedPropertySheetPage page, IActionBars actionBars) {
    	// Hands the same handler instances to another set of action bars, so undo and redo there
    	// act on the editor's history; both are null if createGlobalActionHandlers has not run
    	// yet.
    	actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), _undoAction);
    	actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), _redoAction);
    }

    public void update() {
	if (_activeEditor != null) {
	    // The editor is used as selection provider if it is one, otherwise its site's provider;
	    // the provider only has to be non-null for the refresh to go ahead.
	    ISelectionProvider provider = _activeEditor instanceof ISelectionProvider ? (ISelectionProvider) _activeEditor : _activeEditor.getEditorSite()
		.getSelectionProvider();
	    if (provider != null) {
		if (_undoAction != null && _redoAction != null) {
		    // The context is reset before each update so enablement and labels reflect the history
		    // of the editor now stored, not of one active earlier.
		    _undoAction.setContext(((ProfibusEditor) _activeEditor).getUndoContext());
		    _redoAction.setContext(((ProfibusEditor) _activeEditor).getUndoContext());
		    _undoAction.update();
		    _redoAction.update();
		}
	    }
	}
    }

    @Override
    public void setActiveEditor(IEditorPart part) {
	// The superclass call runs first, for every part, not only Profibus editors.
	super.setActiveEditor(part);
	if (_activeEditor != null) {
	    // Detaches from the previous editor so its property changes stop triggering refreshes; if
	    // part is not a ProfibusEditor, the field keeps that previous editor, now without a
	    // listener.
	    _activeEditor.removePropertyListener(this);
	}
	// otherwise it's not a profibus editor and we should do nothing
	if (part instanceof ProfibusEditor) {
	    _activeEditor = part;
	    IActionBars toolbarActions = getActionBars();
	    if (_activeEditor != null) {
		_activeEditor.addPropertyListener(this);
		if (toolbarActions != null) {
		    // Routes the workbench Delete and Select All commands to the editor's own actions;
		    // updateActionBars makes the workbench pick up the new handlers.
		    toolbarActions.setGlobalActionHandler(ActionFactory.DELETE.getId(), ((ProfibusEditor) _activeEditor).getDeleteAction());
		    toolbarActions.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), ((ProfibusEditor) _activeEditor).getSelectAllAction());
		    toolbarActions.updateActionBars();
		}
	    }
	    // Skipped while the handlers are still null; once created, they move to the new editor's
	    // undo context.
	    if (_undoAction != null && _redoAction != null) {
		_undoAction.setContext(((ProfibusEditor) _activeEditor).getUndoContext());
		_redoAction.setContext(((ProfibusEditor) _activeEditor).getUndoContext());
	    }
	}
	// Runs for any part, against whichever editor the field now holds.
	update();
    }

    /**
     * Any property change on the active editor, such as its dirty state, refreshes undo and redo
     * enablement.
     */
    public void propertyChanged(Object source, int propId) {
	update();
    }

    @Override
    public void dispose() {
	super.dispose();
	// Cleared after the superclass disposal; a later update sees a null editor and does nothing.
	_undoAction = null;
	_redoAction = null;
	_activeEditor = null;
    }
}
