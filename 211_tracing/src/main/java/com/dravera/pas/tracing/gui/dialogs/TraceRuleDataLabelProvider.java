/*
 * Gives the text for the device, resource and trace rule columns of a table of TraceRuleData rows,
 * without icons. Null elements, elements of another type and unknown column indices give null
 * text.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleData;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TraceRuleDataLabelProvider extends LabelProvider implements ITableLabelProvider {

	public static final int ONLINE_DEVICE_NAME = 0;
	public static final int ONLINE_RESOURCE_NAME = 1;
	public static final int ONLINE_TRACE_RULE_NAME = 2;

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String returnText = null;
		if (element != null && element instanceof TraceRuleData) {
			TraceRuleData traceRuleData = (TraceRuleData) element;
			switch (columnIndex) {
			case ONLINE_DEVICE_NAME: {
				returnText = traceRuleData.getDeviceName();
				break;
			}
			case ONLINE_RESOURCE_NAME: {
				// The resource cell shows the name that the controller derives from the stored
				// resource, not the raw object.
				returnText = TraceOnlineOperationController.getResourceName(traceRuleData.getResource());
				break;
			}
			case ONLINE_TRACE_RULE_NAME: {
				returnText = traceRuleData.getTraceRuleName();
				break;
			}
			}
		}

		return returnText;
	}

}
