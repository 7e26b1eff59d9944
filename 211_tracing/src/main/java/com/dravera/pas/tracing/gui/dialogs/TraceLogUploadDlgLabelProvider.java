/*
 * Supplies the text of a three-column results table for GenericTraceOperationResult rows: device
 * name, resource name and status, with no images. The status text is looked up by operation index.
 * It uses the internal-error table when the internal error code is non-zero and the trace-status
 * table otherwise.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TraceLogUploadDlgLabelProvider extends LabelProvider implements ITableLabelProvider 
{
    public static final int DEVICE_COL_INDEX  = 0;
    public static final int RESOURCE_COL_INDEX = 1;
    public static final int UPLOAD_ERROR_COL_INDEX = 2;

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) 
    {
        // The element is cast without a check, so every row must be a GenericTraceOperationResult.
        GenericTraceOperationResult traceLogInfoObject = (GenericTraceOperationResult)element;
        switch(columnIndex)
        {
            case DEVICE_COL_INDEX:
                return traceLogInfoObject.getDeviceName();
            case RESOURCE_COL_INDEX:
                return traceLogInfoObject.getResourceName();
            case UPLOAD_ERROR_COL_INDEX:
                // Example: internal error 0 falls through to the trace-status text; any other
                // code, positive or negative, takes precedence over the trace status.
                if (traceLogInfoObject.getInternalError() != 0)
                {
                    return Messages.getErrorString(traceLogInfoObject.getOperationIndex(),
                        GenericTraceOperationResult.internalErrorToPropStr,
                        traceLogInfoObject.getInternalError());
                }
                return Messages.getErrorString(traceLogInfoObject.getOperationIndex(),
                        GenericTraceOperationResult.traceOpStatusToPropStr,
                        traceLogInfoObject.getTraceStatus());
                
            default:
                // Any column index other than 0, 1 or 2 gets null.
                return null;
        }
    }

}
