/*
 * Edits a trace rule's recording interval on top of PropertiesText. When focus is lost, text
 * inside the controller's recording-interval range that differs from the model is stored through
 * setTRRecordingIntervalValue; otherwise the field shows the model value again and the error label
 * is emptied.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RecordingIntervalComposite extends PropertiesText{

	public RecordingIntervalComposite(Composite composite, TraceRule traceRule, Label errorLabel) {
		// 1 and 1000 drive key-release validation and a four-digit text limit, so typing 0 is
		// flagged at once.
		super(composite, errorLabel,1,1000,Messages.TRRecordingIntervalTextLabel,traceRule, false);
		setValue(String.valueOf(traceRule.getRecordingInterval()));
	}

	public void focusLost(FocusEvent e) {
		if (TRController.isValueInExpectedRange(getTextField().getText(), TRController.RECORDING_INTERVAL_MIN_VALUE,
				TRController.RECORDING_INTERVAL_MAX_VALUE)) {
			// Comparing with the model's text skips the store when nothing changed, e.g. "50"
			// against a stored 50.
			if (!getTextField().getText().equals(String.valueOf(getTraceRule().getRecordingInterval()))) {
				getTRController().setTRRecordingIntervalValue(getTraceRule(),
					Integer.valueOf(getTextField().getText()));
			}
		} else {
			getTextField().setText(String.valueOf(getTraceRule().getRecordingInterval()));
			getErrorMsgLabel(SWT.COLOR_BLACK).setText(EMPTY_STRING);
		}
	}
}
