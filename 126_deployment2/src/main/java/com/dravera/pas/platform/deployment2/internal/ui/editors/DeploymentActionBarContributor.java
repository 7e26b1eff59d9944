/*
 * Installs EMF undo and redo actions as the workbench's global undo/redo handlers and keeps them
 * bound to the current editing-domain editor. setActiveEditor detaches the previous editor, then
 * adopts the new part if it provides an editing domain and registers this object as its property
 * listener. Each property change then calls update, which refreshes the actions' enabled state.
 * init must run before any editor is activated, because activate and update skip the actions while
 * they are null.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class DeploymentActionBarContributor extends MultiPageEditorActionBarContributor implements IPropertyListener
{
    /**
     * The part whose editing domain the actions follow; null until an editor is set and again
     * after dispose.
     */
    private IEditorPart _activeEditor;

    protected UndoAction undoAction;

    protected RedoAction redoAction;

    /*
     * @override
     */
    public void init(IActionBars actionBars)
    {
        super.init(actionBars);

        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

        // add undo and redo actions
        undoAction = createUndoAction();
        undoAction.setImageDescriptor(
                sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
        // Registering under the workbench UNDO id makes the standard undo command run this action
        // while these action bars are active.
        actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);

        redoAction = createRedoAction();
        redoAction.setImageDescriptor(
                sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
        actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
    }

    /**
     * Factory hooks that subclasses can override to supply other action types; init calls each
     * once.
     */
    protected UndoAction createUndoAction()
    {
        return new UndoAction();
    }

    protected RedoAction createRedoAction()
    {
        return new RedoAction();
    }

    /**
     * Only stores the part; unlike setActiveEditor, it adds no listener and does not rebind the
     * actions.
     */
    public void setActivePage(IEditorPart activeEditor)
    {
        this._activeEditor = (IEditorPart) activeEditor;
    }

    /**
     * Throws ClassCastException if the stored part is not a DeploymentEditor, and returns null
     * when none is set.
     */
    public DeploymentEditor getActiveEditor()
    {
        return (DeploymentEditor) this._activeEditor;
    }

    /**
     * Sets the undo and redo actions of this contributor as global action
     * handlers in the given action bars.
     */
    public void shareGlobalActions(ExtendedPropertySheetPage extendedPropertySheetPage,
            IActionBars actionBars)
    {
        // Reusing the same instances means enabled state changed by update shows in both sets of
        // bars.
        actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
        actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
    }

    public void update()
    {
        if (_activeEditor != null)
        {
            ISelectionProvider selectionProvider = _activeEditor instanceof ISelectionProvider
                    ? (ISelectionProvider) _activeEditor
                    : _activeEditor.getEditorSite().getSelectionProvider();

            // The selection provider serves only as a guard: the actions refresh only when the
            // editor or its site has one and init has created both actions.
            if ((selectionProvider != null) && (undoAction != null) && (redoAction != null))
            {
                undoAction.update();
                redoAction.update();
            }
        }
    }

    /*
     * @override
     */
    public void setActiveEditor(IEditorPart part)
    {
        super.setActiveEditor(part);

        // Removes this listener from the previous editor first, so it no longer triggers updates.
        if (_activeEditor != null)
            deactivate();

        // Only editing-domain providers are adopted; for any other part the field keeps the
        // previous, already detached editor.
        if (part instanceof IEditingDomainProvider)
        {
            _activeEditor = part;
            activate();
        }

        update();
    }

    private void activate()
    {
        if (_activeEditor != null) _activeEditor.addPropertyListener(this);

        if ((undoAction != null) && (redoAction != null))
        {
            undoAction.setActiveWorkbenchPart(_activeEditor);
            // Both start disabled; the update at the end of setActiveEditor recomputes their state
            // from the new part's command stack.
            undoAction.setEnabled(false);

            redoAction.setActiveWorkbenchPart(_activeEditor);
            redoAction.setEnabled(false);
        }
    }

    private void deactivate()
    {
        if (_activeEditor != null) _activeEditor.removePropertyListener(this);

        if ((undoAction != null) && (redoAction != null))
        {
            // A null part drops the actions' reference to the old editing domain.
            undoAction.setActiveWorkbenchPart(null);
            redoAction.setActiveWorkbenchPart(null);
        }
    }

    /**
     * Any property change of the active editor re-evaluates undo/redo enablement; propId is not
     * inspected.
     */
    public void propertyChanged(Object source, int propId)
    {
        update();

    }

    /*
     * @override
     */
    public void dispose()
    {
        // Runs before the fields are nulled, because removing the listener needs _activeEditor.
        deactivate();

        super.dispose();

        undoAction = null;
        redoAction = null;
        _activeEditor = null;
    }
}
