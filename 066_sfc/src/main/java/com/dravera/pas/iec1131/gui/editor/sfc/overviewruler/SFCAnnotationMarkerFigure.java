/*
 * Overview ruler marker for SFC elements whose hover tooltip shows how many errors and warnings
 * were counted for one element, using localized message templates.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.overviewruler;

import com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.overviewruler.AnnotationMarkerFigure;
import com.dravera.pas.platform.gui.overviewruler.MarkerWrapper;

import org.eclipse.draw2d.Label;
import org.eclipse.osgi.util.NLS;

public class SFCAnnotationMarkerFigure extends AnnotationMarkerFigure {

	public SFCAnnotationMarkerFigure(Object elementId, MarkerWrapper mw) {
		super(elementId, mw);
	}

	/**
	 * The tool tip displayed on hovering over an annotation
	 */
	protected void initializeTooltip() {
		// The tooltip text has two lines: the error count bound into the errors template, then the
		// warning count bound into the warnings template.
		StringBuilder sb = new StringBuilder();
		sb.append(NLS.bind(ResourceMessages.Sfc_OverviewRuler_Hover_Errors,
				Integer.valueOf(getMarkerWrapper().numErrors)));
		sb.append("\n"); //$NON-NLS-1$
		sb.append(NLS.bind(ResourceMessages.Sfc_OverviewRuler_Hover_Warnings,
				Integer.valueOf(getMarkerWrapper().numWarnings)));
		
		// Create the label
		Label tooltip = new Label(sb.toString());
		tooltip.setBorder(TOOLTIP_BORDER);
		// Set the ToolTip
		setToolTip(tooltip);
	}
}
