/*
 * A form Section whose title bar and background take their colours from the given FormColors.
 */
package com.dravera.pas.diag.ui.aspect.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.Section;

/**
 * A form section of the diagnostic property tabs, in the title bar colours of the forms.
 */
public class DiagnosticSection extends Section {

	public DiagnosticSection(Composite parent, int style, FormColors colors) {
		super(parent, style);
		// Without colours the section keeps the defaults of Section; the toolbar colours are set
		// up before they are read.
		if (colors != null) {
			colors.initializeSectionToolBarColors();
			setTitleBarForeground(colors.getColor(IFormColors.TITLE));
			setTitleBarBackground(colors.getColor(IFormColors.TB_BG));
			setTitleBarBorderColor(colors.getColor(IFormColors.TB_BORDER));
			setBackground(colors.getBackground());
		}
	}
}
