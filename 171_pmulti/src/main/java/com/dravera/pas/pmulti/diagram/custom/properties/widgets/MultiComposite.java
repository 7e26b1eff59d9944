/*
 * Base composite carrying the three shared system colours. The property widgets read these colours
 * for their background and for enabled and disabled text.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Base composite of the property widgets; holds the colours every property widget uses: the
 * background and the text colour of an enabled and a disabled widget.
 */
public class MultiComposite extends Composite {

	/**
	 * Fetched once from the default display when the class loads. System colours belong to the
	 * display and must not be disposed by callers.
	 */
	public static final Color DEFAULT_BACKGROUND_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);

	public static final Color DEFAULT_ENABLE_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);

	public static final Color DEFAULT_DISABLE_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);

	public MultiComposite(Composite parent, int style) {
		super(parent, style);
		setBackground(DEFAULT_BACKGROUND_COLOR);
	}
}
