/*
 * Supplies the text and icon for the device, resource and status columns of a trace-operation
 * result table, with each row being a GenericTraceOperationResult. Indices outside the three
 * columns give null.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TraceOpResultDialogLabelProvider extends LabelProvider implements ITableLabelProvider {
	public static final int DEVICE_COL_INDEX = 0;
	public static final int RESOURCE_COL_INDEX = 1;
	public static final int STATUS_COL_INDEX = 2;

	@Override
	public String getColumnText(Object element, int columnIndex) {
		GenericTraceOperationResult res = (GenericTraceOperationResult)element;
		switch (columnIndex) {
			case DEVICE_COL_INDEX: { return res.getDeviceName();}
			case RESOURCE_COL_INDEX: { return res.getResourceName();}
			// The status text is chosen in order of priority: a non-zero internal error, then an
			// explicit message, then the trace status looked up for the operation index.
			case STATUS_COL_INDEX: {
				if (res.getInternalError() != 0) {
					return Messages.getErrorString(GenericTraceOperationResult.internalErrorToPropStr, res.getInternalError());
				}
				if (res.getMessage() != null) {
					return res.getMessage();
				}
				return Messages.getErrorString(res.getOperationIndex(),GenericTraceOperationResult.traceOpStatusToPropStr, res.getTraceStatus());
			}
		}
		return null;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		GenericTraceOperationResult res = (GenericTraceOperationResult)element;
		switch (columnIndex) {
			// Only the status column gets an icon; a severity outside 0 to 2 leaves the switch and
			// returns null.
			case STATUS_COL_INDEX: {
				// severity: 0 = info, 1 = warning, 2 = error
				switch (res.getSeverity()) {
					case 0: {
						return TracingRulesPlugin.getTracingInfo();
					}
					case 1: {
						return TracingRulesPlugin.getTracingWarning();
					}
					case 2: {
						return TracingRulesPlugin.getTracingError();
					}
				}
			}
		}
		return null;
	}
}
