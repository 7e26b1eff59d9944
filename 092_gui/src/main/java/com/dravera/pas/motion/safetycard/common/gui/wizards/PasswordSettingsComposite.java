package com.dravera.pas.motion.safetycard.common.gui.wizards;

import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordChangeGUI;
import com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig.SafetyCardConfigPasswordsWizardPage;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.ISafetyCardPasswordSetEditorController;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite holding the password settings of the safety card configuration
 * wizard.
 */
public class PasswordSettingsComposite extends Composite implements Observer {

	/**
	 * Names and prefixes for identifying the widgets of the two password sets.
	 */
	public static final String WT_NAME_PROPERTY = "name"; //NON-NLS-1$

	public static final String WT_PW1_PREFIX = "PW1"; //NON-NLS-1$

	public static final String WT_PW2_PREFIX = "PW2"; //NON-NLS-1$

	public static final String WT_PW_TEXTBOX_NAME = "TextBox"; //NON-NLS-1$
	public static final String WT_PW_CONFIRMATION_TEXTBOX_NAME = "ConfirmationTextBox"; //NON-NLS-1$

	private ISafetyCardPasswordSetEditorController _safetyCardPasswordEditorController;

	PasswordChangeGUI _passwordChangeGUI;

	/**
	 * Creates the composite and the password GUI.
	 * 
	 * @param parent
	 * @param style
	 * @param pwController
	 */
	public PasswordSettingsComposite(Composite parent, int style,
			ISafetyCardPasswordSetEditorController pwController) {

		super(parent, style);

		this._safetyCardPasswordEditorController = pwController;

		// Two columns, presumably for label and input field.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 10;
		this.setLayout(gridLayout);

		// Password-GUI is placed directly on the parent composite
		this._passwordChangeGUI = new PasswordChangeGUI(parent,
				this._safetyCardPasswordEditorController, this);

	}

	/**
	 * Updates the status message whenever an availible password setting changes.
	 */
	public void updateStatus() {

		this._passwordChangeGUI.updateStatus();

	}

	/**
	 * Correct Tab-Focus and Shortcuts at input fields.
	 */
	public void initFocusAndSelection() {
		this._passwordChangeGUI.setFocus();

	}

	@Override
	public void update(Observable arg0, Object arg1) {

		// Casting the controller to the wizard page fails with ClassCastException if any other
		// controller implementation was passed in.
		SafetyCardConfigPasswordsWizardPage page = (SafetyCardConfigPasswordsWizardPage) this._safetyCardPasswordEditorController;

		// Guards against notifications arriving before the password GUI has been created.
		if (page != null && this._passwordChangeGUI != null) {

			page.setMessage(this._passwordChangeGUI.getMessage());

		}

	}
}
