/*
 * A JFace default tool tip bound to one SWT control, built with the given style and activation
 * mode; all of its behavior comes from DefaultToolTip.
 */
package com.dravera.pas.tracing.gui.ui.jface;

import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.widgets.Control;

/**
 * The tool tip of the trace rule editor's controls (error images and variable buttons): a JFace
 * default tool tip with its text and image.
 */
public class TRDefaultToolTip extends DefaultToolTip {

	public TRDefaultToolTip(final Control control, final int style, final boolean manualActivation) {
		super(control, style, manualActivation);
	}
}
