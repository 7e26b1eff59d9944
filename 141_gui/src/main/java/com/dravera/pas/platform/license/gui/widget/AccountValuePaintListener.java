package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.license.gui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class AccountValuePaintListener implements PaintListener {

	/**
	 * Balances above this value are shown as the infinite-symbol instead of the actual PASunits account value.
	 */
	private static final int UNLIMITED_PAS_UNITS = 500000;

	/**
	 * the extra image width for the project value view.
	 */
	private static final int IMAGE_WIDTH = 20;

	private AccountValueWidget _widget;

	/**
	 * Constructs a new PaintListener.
	 *
	 */
	public AccountValuePaintListener(AccountValueWidget accountValueWidget) {
		_widget = accountValueWidget;
	}

	/**
	 * Creates a graphical painted value view in the status bar
	 * 
	 *
	 */
	@Override
	public void paintControl(PaintEvent e) {
		final long accountBalanceAsLong = _widget.getPASunitAccountBalance();
		int x = 0;
		
		Image accountImage;
		accountImage = Activator.getDefault().getBundledImage("/icons/PASUnitAccount.gif");
		e.gc.drawImage(accountImage, x, 0);
		// The text starts after the icon, which is given a fixed 20 pixels of space.
		x += IMAGE_WIDTH;
		
		String pasAccountBalanceAsString ="";
		
		if(accountBalanceAsLong > UNLIMITED_PAS_UNITS) {
			pasAccountBalanceAsString = "\u221E";
		}else {
			pasAccountBalanceAsString = createReadableString(accountBalanceAsLong);
		}

		e.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		e.gc.drawText(pasAccountBalanceAsString, x, 2);
		//the tooltip need to be updated because the balance can change without a reopened view
		_widget.updateTooltip();
	}

	/**
	 * Returns the long value in a readable way, if it has the NULL-Value (-1) it return the '-'
	 * for null 
	 * @param value the value to format
	 * @return "-" for -1, otherwise the absolute value as string
	 */
	private String createReadableString(long value) {
		// Negative values other than -1 are shown without their sign, e.g. -25 shows as 25.
		String stringValue = (value == -1) ? "-" : new StringBuilder().append(Math.abs(value)).toString();
		return stringValue;
	}

}
