/*
 * Decides whether the resolve action is enabled for the marker selected in a marker view, and
 * builds the platform resolution dialog for it.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Resolve action for Modbus markers that opens the platform's marker resolution dialog.
 */
public class ResolveModbusMarkerAction extends DefaultResolveMarkerAction
{
    
    public ResolveModbusMarkerAction(MarkerView markerView, ISelectionProvider provider)
    {
        super(markerView, provider);
    }
    
    @Override
    protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView view, IMarker marker, IMarkerResolution[] resolutions)
    {
        // The dialog is parented to the marker view's own shell and is also given the view, so it
        // opens over the view that asked for it.
        return new DefaultMarkerResolutionDialog(view.getSite().getShell(), marker, resolutions, view);
    }
    
    @SuppressWarnings("restriction")
    public void selectionChanged(IStructuredSelection selection)
    {
        IMarker marker = getSelectedMarker();
        
        if(marker != null)
        {
            
            // The marker's workspace is cast to the internal Workspace class to reach its marker
            // manager. findMarkerInfo gives null when the resource holds no marker with this id,
            // which disables the action for a stale selection.
            Workspace ws = (Workspace) marker.getResource().getWorkspace();
            MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId());
            if(mi == null)
            {
                setEnabled(false);
            }
            else
            {
    
                // hasResolutions returns true for any marker here, so a marker that still exists
                // always enables the action.
                if(hasResolutions(marker))
                {
                    setEnabled(true);
                }
                else
                {
                    setEnabled(false);
                }
            }
        }
        else
        {
            setEnabled(false);
        }
    }
    
    /**
     * @param marker
     * @return <code>true</code> if this marker has resolutions associated with it.
     */
    public boolean hasResolutions(IMarker marker)
    {
        return true;
    }
}
