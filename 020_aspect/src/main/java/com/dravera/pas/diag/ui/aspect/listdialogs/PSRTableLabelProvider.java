/*
 * Gives each PSR table column its text for one PSRType: the number in the first text column and,
 * in the second, the name that DiagUtils resolves for that type. No column gets an image.
 */
package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.PSRListItem;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the priority, scope and responsibility tables: the number, then the name (on the priority
 * page after the severity colour).
 */
public class PSRTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final PSRType _type;

	public PSRTableLabelProvider(PSRType type) {
		_type = type;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof PSRListItem)) {
			return ""; //$NON-NLS-1$
		}
		PSRListItem item = (PSRListItem) element;
		// the priority page's table has the severity colour before the number
		int column = _type == PSRType.PRIORITY ? columnIndex - 1 : columnIndex;
		if (column == 0) {
			return Integer.toString(item.getNumber());
		}
		return column == 1 ? DiagUtils.getInstance().getName(item, _type) : ""; //$NON-NLS-1$
	}
}
