package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class PostTracingTimeComposite extends PropertiesText{

	public PostTracingTimeComposite(Composite composite, TraceRule traceRule, Label errorLabel) {
		// Accepts 0 to 10000; no double span for the name label.
		super(composite, errorLabel,0,10000,Messages.TRPostTracingTime,traceRule,false);
		setValue(String.valueOf(traceRule.getPostTracingTime()));
	}
	
	/**
	 * Text inside 0 to 10000 is parsed and stored only if it differs from the model. With an error
	 * the field reverts to the model value and the error is cleared.
	 */
	public void focusLost(FocusEvent e) {
			if (TRController.isValueInExpectedRange(getTextField().getText(), TRController.TRACING_TIME_MIN_VALUE,
					TRController.POST_TRACING_TIME_MAX_VALUE)) {
				if (!getTextField().getText().equals(String.valueOf(getTraceRule().getPostTracingTime()))) {
					getTRController().setTRPostTraceTimeValue(getTraceRule(),
						Integer.valueOf(getTextField().getText()));
				}
			} else {
				getTextField().setText(String.valueOf(getTraceRule().getPostTracingTime()));
				getErrorMsgLabel(SWT.COLOR_BLACK).setText(EMPTY_STRING);
			}
	}
}
