package com.dravera.pas.diag.ui.common.table.column.state;

import com.dravera.pas.diag.ui.common.table.column.width.ColumnAutoWidthSupport;
import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentProvider;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Support for loading and saving a {@link TableViewer} or {@link TreeViewer}
 * column width.
 */
public class ColumnWidthStateSupport {
    /**
     * Saves the table widget column state when the given view closed.
     * @param plugin the plugin to save the state to
     * @param stateViewRef the reference to the active view
     * @param stateViewId the view identifier of the primary view
     * @param viewer the viewer to be saved
     */
    public static void setup(final AbstractUIPlugin plugin,
            final IViewPart stateViewRef,
            final String stateViewId,
            final TableViewer viewer) {
        // The same settings object is used for reading and for saving on close, so both use one
        // section.
        final IDialogSettings dialogSettings = plugin.getDialogSettings();
        
        // Read and restore the columns
        final TableColumnWidthState columnState = new TableColumnWidthState(
                stateViewRef.getClass().getSimpleName(),
                dialogSettings);
        // The simple class name of the view is the section key, so two views of the same class
        // share their stored widths.
        columnState.setup(viewer.getTable());
        
        // Add a listener for saving the column state on close
        stateViewRef.getViewSite().getWorkbenchWindow().getPartService().addPartListener(
                new DialogStateSaveOnCloseListener(
                        stateViewId,
                        columnState,
                        stateViewRef,
                        dialogSettings));
        
        // Auto-size column widths for label content providers
        if (viewer.getLabelProvider() instanceof ILabelContentProvider) {
            // This runs after the saved widths are restored, so auto-sizing can override them.
            ColumnAutoWidthSupport.initialize(viewer);
        }
    }
    
    /**
     * Saves the tree widget column state when the given view closed.
     * @param plugin the plugin to save the state to
     * @param stateViewRef the reference to the active view
     * @param stateViewId the view identifier of the primary view
     * @param viewer the viewer to be saved
     */
    public static void setup(final AbstractUIPlugin plugin,
            final IViewPart stateViewRef,
            final String stateViewId,
            final TreeViewer viewer) {
        // The same settings object is used for reading and for saving on close, so both use one
        // section.
        final IDialogSettings dialogSettings = plugin.getDialogSettings();
        
        // Read and restore the columns
        final TreeColumnWidthState columnState = new TreeColumnWidthState(
                stateViewRef.getClass().getSimpleName(),
                dialogSettings);
        // The simple class name of the view is the section key, so two views of the same class
        // share their stored widths.
        columnState.setup(viewer.getTree());
        
        // Add a listener for saving the column state on close
        stateViewRef.getViewSite().getWorkbenchWindow().getPartService().addPartListener(
                new DialogStateSaveOnCloseListener(
                        stateViewId,
                        columnState,
                        stateViewRef,
                        dialogSettings));
        
        // Auto-size column widths for label content providers
        if (viewer.getLabelProvider() instanceof ILabelContentProvider) {
            // This runs after the saved widths are restored, so auto-sizing can override them.
            ColumnAutoWidthSupport.initialize(viewer);
        }
    }
}
