/*
 * Shows one text per remedy for tree and table viewers alike: every column uses getText, and no
 * image is given.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview.remedies;

import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.Remedy;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The text of a remedy (a text reference is shown in the tool language).
 */
public class RemedyTreeLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public String getText(Object element) {
		if (!(element instanceof Remedy)) {
			return ""; //$NON-NLS-1$
		}
		String text = ((Remedy) element).getText();
		String translated = DiagUtils.getInstance().lookUpTextRef(text);
		// Prefers the looked-up text when it is non-empty, then the stored text, then an empty
		// string; for example, a stored text with no translation is shown unchanged.
		return translated != null && !translated.isEmpty() ? translated : text == null ? "" : text; //$NON-NLS-1$
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		return getText(element);
	}
}
