/*
 * Adapts one column of the shared watch-view table label provider to a JFace column label
 * provider. Text, image, font and both colours are all read with the same column index, so one
 * instance shows exactly one column. The public constructor takes column 0, the names. Subclasses
 * pick another column through the protected constructor and may override the tool tip, which here
 * is the variable's fully qualified name.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Label of the name column of the watch list view, taken from the view's table label provider;
 * the tool tip of a variable is its full name.
 */
public class VariableColumnLabelProvider extends ColumnLabelProvider {

	/** the column of the view's table label provider this provider shows */
	protected final int _columnIndex;

	/**
	 * The shared table label provider that owns all column rendering; this class only forwards to
	 * it with its column index.
	 */
	protected final WatchViewLabelProvider _labelProvider;

	public VariableColumnLabelProvider(WatchViewLabelProvider labelProvider) {
		// Column 0 is the variable-name column of the table label provider.
		this(labelProvider, 0);
	}

	/**
	 * Lets subclasses such as the value column reuse every delegating method with their own
	 * column.
	 */
	protected VariableColumnLabelProvider(WatchViewLabelProvider labelProvider, int columnIndex) {
		_labelProvider = labelProvider;
		_columnIndex = columnIndex;
	}

	@Override
	public String getText(Object element) {
		return _labelProvider.getColumnText(element, _columnIndex);
	}

	@Override
	public Image getImage(Object element) {
		return _labelProvider.getColumnImage(element, _columnIndex);
	}

	@Override
	public Font getFont(Object element) {
		return _labelProvider.getFont(element, _columnIndex);
	}

	@Override
	public Color getForeground(Object element) {
		return _labelProvider.getForeground(element, _columnIndex);
	}

	@Override
	public Color getBackground(Object element) {
		return _labelProvider.getBackground(element, _columnIndex);
	}

	/**
	 * Only watched variables get a tool tip; lists and other rows return null and show none.
	 */
	@Override
	public String getToolTipText(Object element) {
		if (element instanceof WatchedVariable) {
			return ((WatchedVariable) element).getFullyQualifiedName();
		}
		return null;
	}
}
