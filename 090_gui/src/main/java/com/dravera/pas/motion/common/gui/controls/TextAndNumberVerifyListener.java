/*
 * Checks each edit of a drive input field's text box and vetoes insertions that contain disallowed
 * characters or too many decimal separators, reporting them through the field's signalError.
 * verifyText checks only while the text box is enabled and alpha characters are not allowed. The
 * protected setters change the separator limit and the alpha switch for later edits.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.util.StringUtils;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * This class ensures that a text field only accepts numbers and navigation keys
 *
 */
public class TextAndNumberVerifyListener implements VerifyListener
{
	private final Text _textWidget;
	private final ADriveObserverControl _control;
	private boolean _alphaCharactersAllowed = false;

	/**
	 * Maximum number of decimal separators in the whole resulting text, not the number of digits
	 * after a separator.
	 */
	private int _maxDecimalsAllowed;

	/**
	 * Constructor
	 *
	 * @param inputField
	 * @param maxDecimalsAllowed
	 */
	public TextAndNumberVerifyListener(DriveInputField inputField, int maxDecimalsAllowed)
	{
		_maxDecimalsAllowed = maxDecimalsAllowed;
		_control = inputField;
		_textWidget = inputField.getValue();
	}

	@Override
	public void verifyText(VerifyEvent e)
	{
		// Disabled boxes skip all checks, so text set on them by code is never vetoed.
		if (_textWidget.isEnabled())
		{
			String text = e.text;
			Text textbox = (Text) e.widget;

			char[] charArray = text.toCharArray();
			// Separators already in the text minus those in the replaced range [start, end), which
			// is what will remain after the edit; e.g. with text 3.5 and .5 selected, this is 1 -
			// 1 = 0.
			int numberDecimalSeparatorSeen = StringUtils.numberOfDecimalSeparators(textbox.getText())
					- StringUtils.numberOfDecimalSeparators(textbox.getText().substring(e.start, e.end));
			if (!_alphaCharactersAllowed)
			{
				for (char c : charArray)
				{

					numberDecimalSeparatorSeen += (StringUtils.isDecimalSeparators(c) ? 1 : 0);
					// Example with a limit of 1: typing . over the selected 5 in 3.5 gives 1 - 0 +
					// 1 = 2, which is over the limit and rejected; replacing .5 with . gives 0 + 1
					// = 1 and passes.
					boolean adheresToMaxDecimalPlaces = (numberDecimalSeparatorSeen <= _maxDecimalsAllowed);

					boolean adhersToCharRules = Character.isDigit(c) || c == ' ' || c == (char) 12 || c == '-'
							|| StringUtils.isDecimalSeparators(c);

					boolean adheresToDecimalRules = true;
					if (StringUtils.isDecimalSeparators(c))
					{
						adheresToDecimalRules = adheresToMaxDecimalPlaces;
					}

					if (!adhersToCharRules || !adheresToDecimalRules)
					{
						e.doit = false;
						_control.signalError(Messages.ADriveObserverControl_Char_Not_Allowed);
						// The first bad character vetoes the whole inserted string, so a paste is
						// never partly applied.
						break;
					}
				}
			}
		}
	}

	protected void setMaxDecimalChars(int maxChars)
	{
		_maxDecimalsAllowed = maxChars;
	}

	protected void setAlphaCharactersAllowed(boolean allowAlphaCars)
	{
		_alphaCharactersAllowed = allowAlphaCars;
	}

	protected boolean areAlphaCharactersPermitted()
	{
		return _alphaCharactersAllowed;
	}
}
