/*
 * Hides table rows whose column texts do not contain the text typed into a filter field, ignoring
 * case. select reads the field on every call and hands the row to isMatch. isMatch joins the texts
 * of all the table's columns as the label provider reports them. isMatch is static and needs no
 * viewer.
 */
package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

public class PasconnectInterfaceTableTextFilter extends ViewerFilter {

	private Text _filterField;

	/**
	 * Constructor, which stores the filter field.
	 * 
	 * @param filterField
	 */
	public PasconnectInterfaceTableTextFilter(Text filterField) {
		_filterField = filterField;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean result = true;
		// The element is kept in four cases: the field is disposed, the filter is empty, the
		// viewer is not a TableViewer, or the element is not a PasconnectInterfaceVar.
		if (!_filterField.isDisposed()) {
			String filterString = _filterField.getText();
			if (!filterString.isEmpty() && viewer instanceof TableViewer) {
				TableViewer tableViewer = (TableViewer)viewer;
				if (element instanceof PasconnectInterfaceVar) {
					// Match the filter against the texts of all columns
					IBaseLabelProvider labelProvider = tableViewer.getLabelProvider();
					int columnCount = tableViewer.getTable().getColumnCount();
					result = isMatch(filterString, (PasconnectInterfaceVar)element, labelProvider, columnCount);
				}
			}
		}
		return result;
	}

	public static boolean isMatch(String filterString, PasconnectInterfaceVar element, IBaseLabelProvider labelProvider, int columnCount) {
		boolean result = false;
		// A null filter, or a label provider that is not an ITableLabelProvider, gives false.
		if (filterString != null && labelProvider instanceof ITableLabelProvider) {
			StringBuilder builder = new StringBuilder();
			// A null text is skipped along with its separator. With three columns "Speed", null
			// and "INT", the joined text is "Speed INT", so the filter "d i" matches across two
			// columns.
			for (int i = 0; i < columnCount; ++i) {
				String columnText = ((ITableLabelProvider)labelProvider).getColumnText(element, i);
				if (columnText != null) {
					builder.append(columnText);
					if (i < columnCount - 1) {
						builder.append(' ');
					}
				}
			}
			result = builder.toString().toLowerCase().contains(filterString.toLowerCase());
		}
		return result;
	}
}
