/*
 * Shows the trace objects found for a cross-reference as a table of rule name and usage, and opens
 * the tracing rule editor for a selected row. setInput pulls the matches from the result data, and
 * the array content provider makes each match a row. One lazily created label provider then
 * derives each cell from the object's position in its trace rule.
 */
package com.dravera.pas.tracing.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.ui.TracingRulesUtils;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class TracingCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {

	/**
	 * Declaration order sets the column order and must match the indexes the label provider uses:
	 * 0 is rule name, 1 is usage.
	 */
	private enum Column {
		RULE_NAME(Messages.CrossReferenceTableRendererColumnTitle_RuleName, 250),
		USAGE(Messages.CrossReferenceTableRendererColumnTitle_Usage, 175);

		private final String _name;
		private final int _width;

		private Column(String name, int width) {
			_name = name;
			_width = width;
		}
	}

	private final ICrossReferenceResultData _data;
	private ITableLabelProvider _labelProvider;

	public TracingCrossReferenceTableRenderer(ICrossReferenceResultData data) {
		_data = data;
	}

	/**
	 * Null is ignored. Any other object is cast to TRObject and opened for the request's project
	 * in the active workbench page.
	 */
	public void goTo(Object object) {
		if(object != null) {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			TracingRulesUtils.openTracingRuleEditor(getProject(), page, (TRObject)object);
		}
	}

	@Override
	public void setInput(TableViewer viewer) {
		// The contents are fetched again on each call, so the table reflects the rules as they are
		// now.
		viewer.setInput(_data.getContents());
	}

	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	public ITableLabelProvider getLabelProvider() {
		if(_labelProvider == null) {
			_labelProvider = new TableLabelProvider();
		}
		return _labelProvider;
	}

	public void createColumns(Composite parent, TableViewer viewer) {
		for(Column column : Column.values()) {
			TableColumn tableColumn = new TableColumn(viewer.getTable(), 8);
			tableColumn.setText(column._name);
			tableColumn.setWidth(column._width);
		}
	}

	private IPasProject getProject() {
		return _data.getCrossReferenceRequestDetails().getProject();
	}

	private class TableLabelProvider extends BaseLabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {

			// A variable's parent is its trace rule, so column 1 is always the variable usage
			// label.
			if(element instanceof TRVariable){
				TRVariable variable = (TRVariable)element;
				switch (columnIndex) {
					case 0:
						return ((TraceRule)variable.getParent()).getName();
					case 1:
						return Messages.CrossReferenceTableRendererColumn_UsageVariable;
				}
			}

			else if(element instanceof TROperand){
				// The operand's grandparent is its condition, whose parent is the rule.
				TRCondition condition = (TRCondition)((TROperand)element).getParent().getParent();
				TraceRule rule = (TraceRule)condition.getParent();
				switch (columnIndex) {
					case 0:
						return rule.getName();
					case 1:
						// Only the rule's start condition gives the start label; any other
						// condition is reported as a stop condition.
						return (rule.getStartCondition().equals(condition) ? Messages.CrossReferenceTableRendererColumn_UsageStartCondition : Messages.CrossReferenceTableRendererColumn_UsageStopCondition);
				}
			}

			// Other element types and column indexes give null text.
			return null;
		}

	}
}
