package com.dravera.pas.motion.safetycard.common.gui.controls.validation;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyNumericField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.testsupport.DisplayProbe;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * A key typed into a numeric field whose value must satisfy a rule. The field is a widget: it runs
 * in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that the test starts).
 */
public class ValidatingNumberOnlyListenerTest {

	private static final String PREFIX = "[number key] ";

	@Test
	public void aDigitAfterTheDecimalPointOfAnAllowedDecimalIsChecked() throws Exception {
		List<String> out = DisplayProbe.run(Probe.class, PREFIX, 60_000, Map.of());
		assertEquals(List.of("5 after \"1.\" taken: true", "5 after \"12.\" taken: false", "backspace after \".\" taken: true"), out);
	}

	/** Presses keys after a decimal point in a field whose rule allows at most 10 and prints whether each was taken. */
	public static class Probe {

		public static void main(String[] args) {
			Display display = new Display();
			Shell shell = new Shell(display);
			SafetyNumericField field = new SafetyNumericField(shell, "Speed", null, null, "", 0, null) {
				@Override
				public String getRangeMessage() {
					return "0 to 10";
				}

				@Override
				protected void handleModify() {
					// the field has no parameter of a card to validate or write
				}
			};
			IRule<BigInteger> atMostTen = new IRule<BigInteger>() {
				@Override
				public boolean checkRule(BigInteger newValue) {
					return newValue.compareTo(BigInteger.TEN) <= 0;
				}

				@Override
				public String getErrorMessage() {
					return "0 to 10";
				}
			};
			ValidatingNumberOnlyListener listener = new ValidatingNumberOnlyListener(false, true, atMostTen, field);
			press(listener, field, "1.", '5', 0);
			press(listener, field, "12.", '5', 0);
			press(listener, field, ".", '\b', SWT.BS);
			display.dispose();
		}

		private static void press(ValidatingNumberOnlyListener listener, SafetyNumericField field, String before, char character, int keyCode) {
			Text text = field.getField();
			text.setText(before);
			text.setSelection(before.length());
			Event event = new Event();
			event.widget = text;
			event.character = character;
			event.keyCode = keyCode;
			event.doit = true;
			KeyEvent key = new KeyEvent(event);
			try {
				listener.keyPressed(key);
				System.out.println(PREFIX + (keyCode == SWT.BS ? "backspace" : character) + " after \"" + before + "\" taken: " + key.doit);
			} catch (RuntimeException e) {
				System.out.println(PREFIX + "failed: " + e);
			}
		}
	}
}
