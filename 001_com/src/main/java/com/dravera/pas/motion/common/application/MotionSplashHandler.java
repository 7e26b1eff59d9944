package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.about.BuildVersion;

import java.util.Calendar;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.splash.BasicSplashHandler;

/**
 * PAS motion splash screen shows version details as well as copyright information with the current year.
 * <p>
 * The splash screen consists of the main splash, progress bar and a dynamically generated {@link Label}
 */
public class MotionSplashHandler extends BasicSplashHandler {

	private Composite _textPanel = null;

	@Override
	public void init(Shell splash) {
		super.init(splash);
		initProgressBar();
		initDynamicLabel();
		splash.layout(true);
		// Called after layout so the splash content exists.
		getContent(); // ensures the splash content is created
	}

	private void initProgressBar() {
		IProduct product = Platform.getProduct();
		if (product != null) {
			// Placed only when a product is defined: x 20, y 280, width 490, height 15 pixels on
			// the splash shell.
			setProgressRect(new Rectangle(20, 280, 490, 15));
		}
	}

	private void initDynamicLabel() {
		GridLayout layout = new GridLayout(1, true);
		// A one-column grid lets the text panel be placed by indents alone.
		getSplash().setLayout(layout);
		Shell splash = getSplash();
		// Children inherit the background, so the splash image shows behind the labels.
		splash.setBackgroundMode(SWT.INHERIT_DEFAULT);
		_textPanel = new Composite(splash, SWT.NONE);

		GridData gd_textPanel = new GridData(SWT.LEFT, SWT.END, false, false);
		// An indent of 320 puts the text below the progress bar, which ends at 280 + 15 = 295.
		gd_textPanel.verticalIndent = 320;
		gd_textPanel.horizontalIndent = 15;

		_textPanel.setLayoutData(gd_textPanel);
		_textPanel.setLayout(new GridLayout(1, true));

		/*
		 * Label with the Version number
		 */
		Label labelVersion = new Label(_textPanel, SWT.NONE);
		labelVersion.setText(getMotionVersionNumber());
		labelVersion.setForeground(GUIUtils.getColour(SWT.COLOR_DARK_GRAY));
		labelVersion.setLayoutData(new GridData(SWT.LEFT, SWT.END, true, true));

		/*
		 * Label with the Copyright
		 */
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		Label labelCopyRight = new Label(_textPanel, SWT.NONE);
		labelCopyRight.setText( //
				new StringBuilder().append("Copyright ").append(year).append(" Example Industries Ltd. ") //$NON-NLS-1$ //$NON-NLS-2$
						.append("All rights reserved.").toString()); //$NON-NLS-1$
		labelCopyRight.setForeground(GUIUtils.getColour(SWT.COLOR_DARK_GRAY));
		labelCopyRight.setLayoutData(new GridData(SWT.LEFT, SWT.END, true, true));
	}

	/**
	 * @return PAS motion version string
	 */
	private String getMotionVersionNumber() {
		StringBuilder builder = new StringBuilder();
		builder.append(Messages.Splash_Version);
		builder.append(" ").append(BuildVersion.getVersionLabel()); //$NON-NLS-1$
		return builder.toString();
	}

	@Override
	public void dispose() {
		// _textPanel is created in init, so dispose requires init to have run.
		_textPanel.dispose();
		super.dispose();
	}
}
