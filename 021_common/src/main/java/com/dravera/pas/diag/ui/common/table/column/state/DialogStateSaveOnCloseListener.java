/*
 * Listens to the workbench's part events and acts on one only. When the given view with the given
 * id closes, the column widths are written to the dialog settings and the listener removes itself
 * from that window's part service.
 */
package com.dravera.pas.diag.ui.common.table.column.state;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Saves a column width state to the dialog settings when the view it belongs to is closed, and
 * then stops listening.
 */
class DialogStateSaveOnCloseListener implements IPartListener {
    /**
     * Both the view id and the view itself are kept, because partClosed checks both.
     */
    private final String stateViewId;
    private final IColumnWidthState<?> columnState;
    private final IViewPart stateViewRef;
    private final IDialogSettings dialogSettings;

    /**
     * @param stateViewId the view identifier of the primary view
     * @param columnState the column state to save
     * @param stateViewRef the view whose closing saves the state
     * @param dialogSettings the settings to save to
     */
    DialogStateSaveOnCloseListener(final String stateViewId,
            final IColumnWidthState<?> columnState,
            final IViewPart stateViewRef,
            final IDialogSettings dialogSettings) {
        this.stateViewId = stateViewId;
        this.columnState = columnState;
        this.stateViewRef = stateViewRef;
        this.dialogSettings = dialogSettings;
    }

    @Override
    public void partClosed(final IWorkbenchPart part) {
        // The closed part must be the very view instance and also carry the expected site id.
        // Every other part that closes is ignored.
        if (part == stateViewRef && stateViewId.equals(part.getSite().getId())) {
            columnState.saveColumnsWidthTo(dialogSettings);
            // Removing itself makes the save happen once, for that view's close only.
            part.getSite().getWorkbenchWindow().getPartService().removePartListener(this);
        }
    }

    @Override
    public void partActivated(final IWorkbenchPart part) {
        // only closing saves
    }

    @Override
    public void partBroughtToTop(final IWorkbenchPart part) {
        // only closing saves
    }

    @Override
    public void partDeactivated(final IWorkbenchPart part) {
        // only closing saves
    }

    @Override
    public void partOpened(final IWorkbenchPart part) {
        // only closing saves
    }
}
