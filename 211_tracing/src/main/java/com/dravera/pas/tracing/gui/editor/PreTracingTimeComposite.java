/*
 * Edits a trace rule's pre-tracing time on top of PropertiesText, which builds the widgets and
 * flags bad input on each key release. On focus loss, in-range text that differs from the model is
 * stored through the controller; out-of-range text is replaced by the model value and the error
 * label is emptied.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class PreTracingTimeComposite extends PropertiesText {

	public PreTracingTimeComposite(Composite composite, TraceRule traceRule, Label errorLabel) {
		// 0 and 10000 drive key-release validation and a five-digit text limit; true gives the
		// name label its own GridData.
		super(composite, errorLabel, 0, 10000, Messages.TRPreTracingTime, traceRule, true);
		setValue(String.valueOf(traceRule.getPreTracingTime()));
	}

	public void focusLost(FocusEvent e) {		
		if (TRController.isValueInExpectedRange(getTextField().getText(), TRController.TRACING_TIME_MIN_VALUE,
				TRController.PRE_TRACING_TIME_MAX_VALUE)) {
			if (!getTextField().getText().equals(String.valueOf(getTraceRule().getPreTracingTime()))) {
				getTRController().setTRPreTraceTimeValue(getTraceRule(),
					Integer.valueOf(getTextField().getText()));
			}
		} else {
			getTextField().setText(String.valueOf(getTraceRule().getPreTracingTime()));
			getErrorMsgLabel(SWT.COLOR_BLACK).setText(EMPTY_STRING);
		}		
	}
}
