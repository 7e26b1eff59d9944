/*
 * Wizard dialog that measures dialog units with a registry font, as the title-area base does, and
 * replaces the standard help control with an image button. One field holds the metrics set by
 * initializeDialogUnits. The four conversion overrides read that field and return 0 while it is
 * null, which is the case before creation and after finish or close. The dialog passes itself as
 * the help button's listener, so a click reaches helpPressed.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PilzWizardDialog extends WizardDialog implements HelpDialogUtil.IHelpButtonListener {

	// for overriding convert methods
	private FontMetrics fontMetrics;

	public PilzWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#initializeDialogUnits(org.eclipse.swt.
	 * widgets.Control)
	 */
	@Override
	protected void initializeDialogUnits(Control control) {
		GC gc = new GC(control);
		Font font = PlatformUIPlugin.getDefault().getFontRegistry().get("Segoe UI");
		gc.setFont(font);

		fontMetrics = gc.getFontMetrics();
		// The font is chosen by registry key, and the GC is disposed as soon as the metrics are
		// read.
		gc.dispose();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertHeightInCharsToPixels(int)
	 */
	@Override
	protected int convertHeightInCharsToPixels(int chars) {
		if (fontMetrics == null) {
			return 0;
		}
		// JFace multiplies the font height by the character count; with a height of 16, 3 chars
		// give 48 pixels.
		return convertHeightInCharsToPixels(fontMetrics, chars);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertHorizontalDLUsToPixels(int)
	 */
	@Override
	protected int convertHorizontalDLUsToPixels(int dlus) {
		if (fontMetrics == null) {
			return 0;
		}
		return convertHorizontalDLUsToPixels(fontMetrics, dlus);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertVerticalDLUsToPixels(int)
	 */
	@Override
	protected int convertVerticalDLUsToPixels(int dlus) {
		if (fontMetrics == null) {
			return 0;
		}
		return convertVerticalDLUsToPixels(fontMetrics, dlus);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertWidthInCharsToPixels(int)
	 */
	@Override
	protected int convertWidthInCharsToPixels(int chars) {
		if (fontMetrics == null) {
			return 0;
		}
		return convertWidthInCharsToPixels(fontMetrics, chars);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.WizardDialog#finishPressed()
	 */
	@Override
	protected void finishPressed() {
		super.finishPressed();
		// Cleared after super runs whether or not the wizard finished; if the dialog stays open,
		// later conversions return 0.
		fontMetrics = null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		fontMetrics = null;
		return super.close();
	}

	/**
	 * Creates a help control(image button) in parent button bar.
	 */
	@Override
	protected Control createHelpControl(Composite parent) {
		return HelpDialogUtil.createHelpImageButton(parent, this);
	}

	/**
	 * Handles a click on the help button.
	 */
	@Override
	public void helpPressed() {
		// Delegates to the inherited WizardDialog handling, which asks the current page to perform
		// its help.
		super.helpPressed();
	}
}
