package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.overviewruler.AnnotationMarkerFigure;
import com.dravera.pas.platform.gui.overviewruler.MarkerWrapper;

import org.eclipse.draw2d.Label;
import org.eclipse.osgi.util.NLS;

/**
 * Annotation marker figure of the ladder editor overview ruler.
 * 
 * An Annotation represents all information that is related to a marker, including the quantity of the attached errors and warnings.
 */
public class LDAnnotationMarkerFigure extends AnnotationMarkerFigure {
	
	/**
	 * Creates a new ladder specific annotation
	 *
	 * @param elementId key id of the target region (rung network) this annotation is attached to
	 * @param mw the marker wrapper this annotation should interact with
	 */
	public LDAnnotationMarkerFigure(final Object elementId, final MarkerWrapper mw) {
		super(elementId, mw);
	}

	/**
	 * Initializes the tool tip for this annotations marker.
	 */
	@Override
	protected void initializeTooltip() {
		final StringBuilder sb = new StringBuilder();
		// The element id is the rung network key and is shown as the network in the first tooltip
		// line.
		sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Network, getElementId()));
		// Each count goes on its own line, indented two spaces below the network line.
		sb.append("\n  "); //$NON-NLS-1$
		sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Errors, getMarkerWrapper().numErrors));
		sb.append("\n  "); //$NON-NLS-1$
		sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Warnings, getMarkerWrapper().numWarnings));
		final Label tooltip = new Label(sb.toString());
		// A fresh label is built on every call, so the counts shown are those of the marker
		// wrapper at that moment.
		tooltip.setBorder(TOOLTIP_BORDER);
		setToolTip(tooltip);
	}
}
