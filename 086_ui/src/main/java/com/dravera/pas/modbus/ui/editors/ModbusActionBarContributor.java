/*
 * Connects the workbench's global editing commands (undo, redo, cut, copy, paste, delete, select
 * all) to the active Modbus form editor. `init` installs the undo and redo wrappers once.
 * `setActiveEditor` moves the selection listener from the previous editor's provider to the new
 * one, takes the clipboard, delete and select-all actions from that editor, registers them as
 * global handlers and then fires one `selectionChanged`. Each selection change asks the connection
 * master to refresh its delete button and then updates the action bars.
 */
package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.modbus.ui.actions.SelectAllAction;

import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.workspace.ui.actions.RedoActionWrapper;
import org.eclipse.emf.workspace.ui.actions.UndoActionWrapper;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ModbusActionBarContributor extends EditingDomainActionBarContributor implements ISelectionChangedListener {
    private ISelectionProvider _selectionProvider;
    private SelectAllAction _selectAllAction;

    public ModbusActionBarContributor() {
        super(1);
    }

    @Override
    public void init(IActionBars actionBars) {
        super.init(actionBars);

        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

        // The inherited undo and redo fields are replaced by workspace wrappers and registered as
        // global handlers, so the workbench Undo and Redo commands reach them.
        undoAction = new UndoActionWrapper();
        undoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
        actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);

        redoAction = new RedoActionWrapper();
        redoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
        actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
    }

    /**
     * Left empty so no editing-domain actions are placed on the toolbar.
     */
    @Override
    public void contributeToToolBar(IToolBarManager toolBarManager) {
    }

    @Override
    public void contributeToMenu(IMenuManager menuManager) {
        super.contributeToMenu(menuManager);
        // The inherited global actions are added after the superclass's own menu contributions.
        addGlobalActions(menuManager);
    }

    @Override
    public void setActiveEditor(IEditorPart part) {
        super.setActiveEditor(part);

        // Detaching from the previous provider first keeps it from notifying this contributor
        // after the editor switch.
        if (_selectionProvider != null) {
            _selectionProvider.removeSelectionChangedListener(this);
        }

        if (part == null) {
            _selectionProvider = null;
        } else {
            // The site must supply a selection provider, because the next line uses it without a
            // null check.
            _selectionProvider = part.getSite().getSelectionProvider();
            _selectionProvider.addSelectionChangedListener(this);
            if (_selectionProvider.getSelection() != null) {
                // These casts require the active editor to be a `ModbusFormEditor`, and any other
                // editor type fails here with a `ClassCastException`. The actions come from the
                // editor instance, so the global handlers act on that editor.
                this.cutAction = ((ModbusFormEditor)this.activeEditor).getCutAction();
                this.pasteAction = ((ModbusFormEditor)this.activeEditor).getPasteAction();
                this.copyAction = ((ModbusFormEditor)this.activeEditor).getCopyAction();
                this.deleteAction = ((ModbusFormEditor)this.activeEditor).getDeleteAction();
                this._selectAllAction = ((ModbusFormEditor)this.activeEditor).getSelectAllAction();
                IActionBars actionBars = this.getActionBars();
                if (actionBars != null) {
                    actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), this.cutAction);
                    actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), this.copyAction);
                    actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), this.pasteAction);
                    actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), this.deleteAction);
                    actionBars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), this._selectAllAction);

                    // Refreshing the bars lets menus and key bindings pick up the newly registered
                    // handlers.
                    actionBars.updateActionBars();
                }

                // A synthetic event carrying the current selection brings the delete button state
                // up to date without waiting for the user to select something.
                selectionChanged(
                        new SelectionChangedEvent(_selectionProvider, _selectionProvider.getSelection()));
            }
        }
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        IActionBars actionBars = getActionBars();
        if (actionBars != null) {
            // The active editor is again cast to `ModbusFormEditor`, and its details page is
            // expected to hold a `ModbusConnectionMaster`. The null check on the action bars skips
            // this work before `init` has run.
            final ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) ((ModbusFormEditor) this.activeEditor)
                    .getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
            modbusConnectionMaster.checkDeleteButtonEnable();

            actionBars.updateActionBars();
        }
    }

    /**
     * The empty body means editor property changes trigger no action updates in this contributor.
     */
    @Override
    public void propertyChanged(Object editor, int id) {
    }

    /**
     * Returning true makes the inherited delete handling also remove all references to the deleted
     * objects.
     */
    @Override
    protected boolean removeAllReferencesOnDelete() {
        return true;
    }
}
