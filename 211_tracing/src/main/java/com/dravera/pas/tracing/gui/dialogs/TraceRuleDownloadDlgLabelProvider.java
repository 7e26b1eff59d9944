/*
 * Labels and colours the rows of the trace-rule download table, where each row is a
 * DownloadableRule. The Column enum fixes the order, header text and width of the columns, and its
 * ordinal is the table's column index. Status text and icons for the Result column come from a
 * TraceOpResultDialogLabelProvider, so they match the operation-result dialog.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class TraceRuleDownloadDlgLabelProvider extends LabelProvider
		implements ITableLabelProvider, ITableColorProvider {
	/**
	 * Result text colours: RGB 255,51,51 for failed results and RGB 0,102,0 for successful ones.
	 */
	private static final Color FAILURE_RESULT = new Color(Display.getCurrent(), 255, 51, 51);
	private static final Color SUCCESS_RESULT = new Color(Display.getCurrent(), 0, 102, 0);
	private final TraceOpResultDialogLabelProvider _resultProvider = new TraceOpResultDialogLabelProvider();

	/**
	 * Declaration order defines the column indices 0 to 5, so reordering the constants moves the
	 * columns.
	 */
	public enum Column {
		Device(Messages.TRACE_OP_RESULT_DEVICE_NAME, 180),
		Resource(Messages.TRACE_OP_RESULT_RESOURCE_NAME, 90),
		Task(Messages.TRACE_OP_TASK_NAME, 100),
		Rule(Messages.TRACE_OP_TRACE_RULE_NAME_NAME, 150),
		Selected(Messages.TRACE_OP_TRACE_RULE_SELECTED_NAME, 75),
		Result(Messages.TRACE_OP_STATUS_NAME, 380);

		private final String _text;
		private final int _width;

		Column(String text, int w) {
			_text = text;
			_width = w;
		}
		public String getText() {
			return _text;
		}
		public int getWidth() {
			return _width;
		}
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image columnImage = null;
		DownloadableRule rule = (DownloadableRule) element;
		// Column.values()[columnIndex] means an index outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		switch (Column.values()[columnIndex]) {
		case Selected:
			// Selected shows a checked or unchecked image instead of text, which is why
			// getColumnText returns null for that column.
			if (rule.isSelected() == Boolean.TRUE) {
				columnImage = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.CHECKED_IMAGE_KEY);
			} else {
				columnImage = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.UNCHECKED_IMAGE_KEY);
			}
			break;

		// Results not yet set leave the cell without an icon; once set, the icon follows the
		// result's severity.
		case Result:
			if (rule.getResult() !=null) {
				return _resultProvider.getColumnImage(rule.getResult(), TraceOpResultDialogLabelProvider.STATUS_COL_INDEX);
			}
			break;
		default:
			columnImage = null;
			break;
		}
		return columnImage;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		DownloadableRule rule = (DownloadableRule) element;
		switch (Column.values()[columnIndex]) {
		case Device :
			return rule.getDeviceName();
		case Resource :
			return TraceOnlineOperationController.getResourceName(rule.getResource());
		case Task :
			return rule.getTaskName();
		case Rule :
			return rule.getTraceRuleName();
		// The status text for a set result follows the same priority as in
		// TraceOpResultDialogLabelProvider; an unset result gives an empty cell.
		case Result :
			if (rule.getResult() != null) {
				return _resultProvider.getColumnText(rule.getResult(), TraceOpResultDialogLabelProvider.STATUS_COL_INDEX);
			}
			break;
		default:
			return null;
		}
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// Only the Result column is coloured, and only once a result exists, with red for errors
		// and green otherwise; all other cells keep the default colour.
		if (columnIndex == Column.Result.ordinal()) {
			DownloadableRule rule = (DownloadableRule) element;
			if (rule.getResult() != null) {
				return rule.getResult().hasError() ? FAILURE_RESULT: SUCCESS_RESULT;
			}
		}
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// No cell gets a custom background.
		return null;
	}
}
