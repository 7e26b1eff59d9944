/*
 * Turns on hover tool tips for a JFace column viewer with the given SWT style; the support hooks
 * itself to the viewer when built, so enableFor keeps no reference to it.
 */
package com.dravera.pas.tracing.gui.ui.jface;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;

/**
 * Tool tips of the trace rule editor's tables, taken from the column label providers.
 */
public class TRColumnViewerToolTipSupport extends ColumnViewerToolTipSupport {

	protected TRColumnViewerToolTipSupport(final ColumnViewer viewer, final int style, final boolean manualActivation) {
		super(viewer, style, manualActivation);
	}

	public static void enableFor(final ColumnViewer viewer, final int style) {
		new TRColumnViewerToolTipSupport(viewer, style, false);
	}
}
