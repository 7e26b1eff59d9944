package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.license.gui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class BarWidgetPaintListener implements PaintListener {
	private static final int IMAGE_WIDTH = 20;
	private BarWidget _widget;

/**
 * Create BarWidgetPaintListener for reading project- and PASunit values
 * and draw it using an paintControl event
 * 
 * @param barWidget
 */
	public BarWidgetPaintListener(BarWidget barWidget) {
		_widget = barWidget;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.PaintListener#paintControl(org.eclipse.swt.events
	 * .PaintEvent)
	 */
	public void paintControl(PaintEvent e) {
		long projectAmountDue = _widget.getProjectAmountDue();
		long accountBalance = _widget.getAccountBalance();
		/*
		 * draw status bar
		 */
		int x = 0;
		Image trollyImage = Activator.getDefault().getBundledImage("/icons/ProjectTrolley.png"); //$NON-NLS-1$
		e.gc.drawImage(trollyImage, x, 0);
		// The text starts just right of the trolley icon, which is assumed to be 20 pixels wide.
		x += IMAGE_WIDTH;

		//Compare the account balance with the project amount due to choose the text color
		if (accountBalance > projectAmountDue) {
			e.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		}
		else {
			e.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		}
		//Create Text for widget
		String projectValue = createReadableString(projectAmountDue);

		//Draw the Text on the widget
		e.gc.drawText(projectValue, x, 2);
		// Each paint sets the tooltip again, and this runs on the UI thread as SWT requires.
		_widget.updateTooltip();
	}

	/*
	 * Returns "-" for -1, otherwise the absolute value.
	 */
	private String createReadableString(long value) {

		// The amount due is never positive, so a due of -20 is shown as "20". A value of -1 is
		// shown as "-" and not as "1".
		String stringValue = value == -1 ? "-" : "" + Math.abs(value); //$NON-NLS-1$ //$NON-NLS-2$
		return stringValue;
	}

}
