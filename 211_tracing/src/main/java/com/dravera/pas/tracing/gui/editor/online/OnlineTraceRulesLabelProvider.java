/*
 * Renders the text and icons of the online trace rules tree table. It chooses the column by its
 * ordinal in OnlineTracingRulesEditor.Columns and the element kind supplied by
 * OnlineTraceRulesContentProvider: device name strings, PLC resources or trace rule statuses.
 * Rules show their switched-on and active states as text and as state icons. A resource whose
 * first rule status carries an error shows that error in the result column, read back through the
 * content provider.
 */
package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.gui.editor.online.OnlineTracingRulesEditor.Columns;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceRuleStatus;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class OnlineTraceRulesLabelProvider extends LabelProvider implements ITableLabelProvider
{

	private final OnlineTraceRulesContentProvider _contentProvider;
	// index of the "result empty" entry in GenericTraceOperationResult.traceOpStatusToPropStr
	private static int RESULT_EMPTY_INDEX = 7;

	public OnlineTraceRulesLabelProvider(OnlineTraceRulesContentProvider contentProvider)
	{
		super();

		_contentProvider = contentProvider;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{

		// The column index maps to an enum constant by ordinal, so the table's column order must
		// match the declaration order of Columns.
		switch (Columns.values()[columnIndex])
		{
			// The tree column shows the device name, the resource name or the rule name, depending
			// on the row's level.
			case TREE:
			    // device
				if (element instanceof String)
				{
					return (String) element;
				}
				
				// resource
				else if (element instanceof PLCResource)
				{
					PLCResource resource = (PLCResource) element;
					return resource.getName();
				}
				// rule
				else if (element instanceof TraceRuleStatus)
				{
					TraceRuleStatus status = (TraceRuleStatus) element;
					return status.getTraceRuleName();
				}
				else
				{
					return null;
				}
			case SWITCHED_ON:
				if (element instanceof TraceRuleStatus)
				{
					TraceRuleStatus status = (TraceRuleStatus) element;
					
					return status.isSwitchedOn() ? Messages.TRACE_OP_TRACE_RULE_STATUS_SWITCHED_ON : Messages.TRACE_OP_TRACE_RULE_STATUS_SWITCHED_OFF;
				}
				break;
			case ACTIVE:
				if (element instanceof TraceRuleStatus)
				{
					TraceRuleStatus status = (TraceRuleStatus) element;
					
					return status.isActivated() ? Messages.TRACE_OP_TRACE_RULE_STATUS_ACTIVE : Messages.TRACE_OP_TRACE_RULE_STATUS_INACTIVE;
				}
				break;
			case RESULT:
				// Error text appears only on resource rows, and only when errorOnRules reports an
				// error for that resource.
				if (element instanceof PLCResource && _contentProvider.errorOnRules((PLCResource) element))
				{
					String propName = _contentProvider.getErrorForResource((PLCResource) element);
					String resultEmptyProp = GenericTraceOperationResult.traceOpStatusToPropStr.get(RESULT_EMPTY_INDEX);
					// The empty-result status is shown as a dedicated message, and any other
					// status is looked up as a message key.
					if(propName.equals(resultEmptyProp)) {
						return Messages.NoTraceRulesExist;
					}
					return Messages.getString(propName);
				}
				break;
			default:
				break;
		}

		// Columns that do not apply to a row end here through break and get no text.
		return null;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		if (columnIndex == Columns.TREE.ordinal())
		{
			if (element instanceof String)
			{
				// Icons come from the deployment plugin's image registry, which returns null for a
				// key it does not hold.
				return Activator.getDefault().getImageRegistry().get("images.obj16.device.png");
			}
			
			if (element instanceof PLCResource)
			{
				PLCResource resource = (PLCResource) element;
				
				// FS resources and other resources get different icons.
				return Activator.getDefault().getImageRegistry().get(resource.isFS() ? "images.obj16.FS_Resource.gif" : "images.obj16.ST_Resource.gif");
			}
			
			if (element instanceof TraceRuleStatus)
			{
				return TracingRulesPlugin.getTracingImage();
			}
		}
		else
		{
			if (element instanceof TraceRuleStatus)
			{
				TraceRuleStatus status = (TraceRuleStatus) element;
				switch (Columns.values()[columnIndex])
				{
					case ACTIVE:

						// The icon follows the same boolean state as the column's text.
						return TracingRulesPlugin.getActiveStateImage(status.isActivated());

					case SWITCHED_ON:

						return TracingRulesPlugin.getEnabledStateImage(status.isSwitchedOn());
	
					default:
						break;
				}

			}
			else if (element instanceof PLCResource)
			{
				// The error icon also needs the status to ask for one; errorOnRules is checked
				// first because hasErrorIconForResource reads the first element of the list and
				// needs it non-empty.
				if (columnIndex == Columns.RESULT.ordinal() && _contentProvider.errorOnRules((PLCResource) element) && _contentProvider.hasErrorIconForResource((PLCResource) element))
				{
					return TracingRulesPlugin.getTracingError();
				}
			}

		}

		return null;
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

}
