/*
 * Labels ITemplate elements with their name and leaves any other element to LabelProvider's
 * default text.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.templates.core.ITemplate;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a report template by its name.
 */
public class TemplateLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ITemplate) {
			return ((ITemplate) element).getName();
		}
		// Non-templates fall back to LabelProvider's text: toString, or an empty string for null.
		return super.getText(element);
	}
}
