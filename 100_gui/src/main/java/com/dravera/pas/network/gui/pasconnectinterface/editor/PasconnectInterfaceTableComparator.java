package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceEditorLabelProvider;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * This comparator compares the text, which a specified column and row tuple corresponds to.  
 * 
 *
 */
public class PasconnectInterfaceTableComparator extends ViewerComparator {
	
	private PasconnectInterfaceEditorLabelProvider 	_labelProvider;
	private int                                    _columnIndex;
	private boolean                                _isAscending;

	/**
	 * Constructor
	 * 
	 * @param labelProvider   label provider
	 * @param columnIndex     index of the column to be compared
	 * @param isAscending     true == ascending order, false == descending order
	 */
	public PasconnectInterfaceTableComparator(PasconnectInterfaceEditorLabelProvider labelProvider, int columnIndex, boolean isAscending) {
		super();
		_labelProvider = labelProvider;
		_columnIndex = columnIndex;
		_isAscending = isAscending;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Only pairs of the same kind are compared. Mixed or unknown pairs return 0 and keep their
		// relative order.
		if ((e1 instanceof PasconnectInterfaceVar && e2 instanceof PasconnectInterfaceVar) || (e1 instanceof String && e2 instanceof String)) {
			String e1Text = _labelProvider.getColumnText(e1, _columnIndex);
			String e2Text = _labelProvider.getColumnText(e2, _columnIndex);

			// A null column text on either element leaves the pair equal.
			if (e1Text == null || e2Text == null) {
				return 0;
			}
			// The descending order swaps the operands rather than negating the result. Case is
			// ignored, so "abc" and "ABC" compare equal.
			return _isAscending ? e1Text.compareToIgnoreCase(e2Text) : e2Text.compareToIgnoreCase(e1Text);
		}
		return 0;
	}
}
