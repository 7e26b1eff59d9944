/*
 * Text input for a drive parameter that keeps its text in the one letter case set by
 * _caseRestriction. A verify listener rejects each typed character of the wrong case. A focus-lost
 * listener converts the whole text to the allowed case when the tab controller reports a mismatch.
 * updateValueWidget converts incoming parameter values before they are shown.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.logic.profinet.CaseRestriction;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class CaseRestrictedDriveInputField extends DriveInputField {

	/**
	 * The listeners read this at event time, so setCaseRestriction takes effect on the next
	 * keystroke or focus change.
	 */
	public CaseRestriction _caseRestriction;
	public String _validationMessage;

	public CaseRestrictedDriveInputField(Composite parent, int style,
			CaseRestriction restriction, String validationMessage) {
		super(parent, style);
		_caseRestriction = restriction;
		_validationMessage = validationMessage;
		addVerifyListener();
		addFocusListener();
	}

	private final void addVerifyListener() {
		getValue().addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				boolean error = false;
				switch (_caseRestriction) {
				case UPPERCASEONLY:
					if (Character.isLowerCase(e.character)) {
						error = true;
					}
					break;

				case LOWERCASEONLY:
					if (Character.isUpperCase(e.character)) {
						error = true;
					}

				default:
					break;
				}

				if (error) {
					if (_validationMessage != null
							&& !_validationMessage.equals("")) {

						signalError(_validationMessage);
					}
					// Cancels the edit so the rejected character never reaches the field; the
					// error is signalled only when a message is configured.
					e.doit = false;
				}
			}

		});
	}

	private final void addFocusListener() {
		getValue().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Converts instead of rejecting, so leaving the field never discards the user's
				// text.
				if (_motionEditorTabController.containsInvalidCase(getValue()
						.getText(), getCaseRestriction())) {
					Text value = getValue();
					String currentText = value.getText();

					switch (_caseRestriction) {
					case LOWERCASEONLY:
						String lowerText = currentText.toLowerCase();
						value.setText(lowerText);
						signalError(_validationMessage);
						break;
					case UPPERCASEONLY:
						String upper = currentText.toUpperCase();
						value.setText(upper);
						signalError(_validationMessage);
						break;
					default:
						break;

					}

				}
			}
		});

	}

	public void setCaseRestriction(CaseRestriction caseRestriction) {
		this._caseRestriction = caseRestriction;
	}

	public CaseRestriction getCaseRestriction() {
		return _caseRestriction;
	}

	@Override
	protected void updateValueWidget() {
		if (_driveParameterValue != null) {
			// Converts the value itself before display, so the stored parameter value also changes
			// case.
			if (_motionEditorTabController.containsInvalidCase(
					_driveParameterValue, getCaseRestriction())) {
				if (getCaseRestriction() == CaseRestriction.LOWERCASEONLY) {
					_driveParameterValue = _driveParameterValue.toLowerCase();
				} else if (getCaseRestriction() == CaseRestriction.UPPERCASEONLY) {
					_driveParameterValue = _driveParameterValue.toUpperCase();
				}
			}
		}
		super.updateValueWidget();
		// Keeps the caret at the end after a refresh while the user is typing in the field.
		if (getValue().isFocusControl()) {
			moveCursorToEnd();
		}
	}

	/**
	 * Place the cursor to the text end.
	 */
	private void moveCursorToEnd() {

		Text value = getValue();
		if (value != null) {
			String text = value.getText();
			if (text != null) {
				value.setSelection(text.length());
			}
		}
	}

}
