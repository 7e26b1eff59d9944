/*
 * Holds the shared light grey Color that marks read-only diagnostic fields.
 */
package com.dravera.pas.diag.ui.common.online;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public interface DiagnosticColours
{
    public static final Color LIGHT_GRAY    = new Color(Display.getDefault(), 229, 229, 229);
}
