package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Returns the Log Upload input (To be used as reference for creating Trace Log Upload Table) 
 * as a Object to be passed to Table Content provider.
 * 
 */
public class TraceLogUploadContentProvider implements IStructuredContentProvider 
{

    @Override
    public void dispose() {
        // Nothing to dispose
    }

    @Override
    public Object[] getElements(Object inputElement) {
        @SuppressWarnings("unchecked")
        List<GenericTraceOperationResult> listTraceLogsInfo = (List<GenericTraceOperationResult>) inputElement;
        // Expects the input to be a List of results; any other input type throws
        // ClassCastException, and null throws NullPointerException.
        return listTraceLogsInfo.toArray();
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Nothing to update
    }
    
}
