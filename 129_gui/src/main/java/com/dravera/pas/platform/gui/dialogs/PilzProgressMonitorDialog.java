/*
 * Makes a progress monitor dialog size itself from the metrics of the font registered as "Segoe
 * UI" in the plugin's font registry, instead of the control's own font. initializeDialogUnits
 * stores those metrics, the four conversion overrides use them, and close clears them again.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PilzProgressMonitorDialog extends ProgressMonitorDialog {
	private FontMetrics fontMetrics;

	public PilzProgressMonitorDialog(Shell parent) {
		super(parent);
	}

	protected void initializeDialogUnits(Control control) {
		// Compute and store a font metric
        GC gc = new GC(control);
        Font font = PlatformUIPlugin.getDefault().getFontRegistry().get("Segoe UI");
        gc.setFont(font);
        fontMetrics = gc.getFontMetrics();
        gc.dispose();
	}

	 /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#convertHeightInCharsToPixels(int)
     */
    protected int convertHeightInCharsToPixels(int chars) {
        // Before initializeDialogUnits has run, or after close, there are no metrics and every
        // conversion here returns 0 pixels.
        if (fontMetrics == null) {
			return 0;
		}
        return convertHeightInCharsToPixels(fontMetrics, chars);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#convertHorizontalDLUsToPixels(int)
     */
    protected int convertHorizontalDLUsToPixels(int dlus) {
        if (fontMetrics == null) {
			return 0;
		}
        return convertHorizontalDLUsToPixels(fontMetrics, dlus);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#convertVerticalDLUsToPixels(int)
     */
    protected int convertVerticalDLUsToPixels(int dlus) {
        if (fontMetrics == null) {
			return 0;
		}
        return convertVerticalDLUsToPixels(fontMetrics, dlus);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#convertWidthInCharsToPixels(int)
     */
    protected int convertWidthInCharsToPixels(int chars) {
        if (fontMetrics == null) {
			return 0;
		}
        return convertWidthInCharsToPixels(fontMetrics, chars);
    }

    @Override
    public boolean close() {
    	fontMetrics = null;
    	return super.close();
    }
}
