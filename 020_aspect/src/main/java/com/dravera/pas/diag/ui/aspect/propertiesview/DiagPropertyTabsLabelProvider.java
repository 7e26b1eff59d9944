/*
 * Delegates the tab title's text and image to the shared DiagnosticTreeLabelProvider, first
 * narrowing a structured selection to its first element.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeLabelProvider;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The title of the diagnostic property tabs: the name of the selected diagnostic or instance.
 */
public class DiagPropertyTabsLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		return DiagnosticTreeLabelProvider.getInstance().getText(first(element));
	}

	@Override
	public Image getImage(Object element) {
		return DiagnosticTreeLabelProvider.getInstance().getImage(first(element));
	}

	private static Object first(Object element) {
		// An empty selection yields null as the first element, and that null is passed on to the
		// tree label provider.
		if (element instanceof IStructuredSelection) {
			return ((IStructuredSelection) element).getFirstElement();
		}
		return element;
	}
}
