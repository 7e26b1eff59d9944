/*
 * Shows a modal warning with a 64x64 warning image beside a bold heading and the message, in one
 * of two button modes. The default mode uses the JFace OK and Cancel buttons, and with a positive
 * countdown OK stays disabled while a display timer counts down once per second. Question mode
 * shows Yes, No and Cancel, and open() returns the id of the pressed button.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Warning dialog showing a large warning icon.
 */
public class LargeIconWarningDialog extends Dialog {
	private String _title;
	private String _message;
	private Image _largeWarningImage;
	/**
	 * Seconds left before OK is enabled; the timer decrements it, so it holds 0 once the countdown
	 * has finished.
	 */
	private int _countDownCounter = 0;
	private final boolean _question;
	
	/**
	 * @param parentShell
	 */
	public LargeIconWarningDialog(Shell parentShell, String title, String message) {
		this(parentShell, title, message, false, 0);
	}
	
	public LargeIconWarningDialog(Shell parentShell, String title, String message, int countDownSeconds) {
		this(parentShell, title, message, false, countDownSeconds);
	}
	
	public LargeIconWarningDialog(Shell parentshell, String title, String message, boolean question, int countDown) {
		super(parentshell);
		// Clearing SWT.CLOSE removes the title-bar close box, so the user must answer through a
		// button.
		setShellStyle(getShellStyle() & ~SWT.CLOSE);
		_title = title;
		_message = message;
		_countDownCounter = countDown;
		_question = question;
	}

	@Override
	public Composite createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));
		// The image created below belongs to this dialog, and disposing it with the container
		// releases it when the dialog closes.
		container.addDisposeListener(new DialogDisposeListener());
		
		_largeWarningImage = GUIUtils.createImage("com.dravera.pas.motion.common.gui", "images/LargeWarningIcon64x64.png");
		Label imageLabel = new Label(container, SWT.NONE);
		imageLabel.setImage(_largeWarningImage);

		Composite labelsComposite = new Composite(container, SWT.NONE);
		labelsComposite.setLayout(new RowLayout(SWT.VERTICAL));
		Label warningLabel = new Label(labelsComposite, SWT.NONE);
		warningLabel.setText(Messages.WARNING);
		GUIUtils.setControlFontStyle(warningLabel, SWT.BOLD);
		Label messageLabel = new Label(labelsComposite, SWT.NONE);
		messageLabel.setText(_message);
		
		getShell().setText(_title);
		return container;
	}
	
	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		cancelButton.setFocus();
		// The countdown runs only in default mode because question mode creates no OK button. It
		// must come after super.createButtonBar, which creates the buttons.
		if (_countDownCounter > 0 && !_question){
			startOKButtonCountDown();
		}
		return control;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		if( !_question ) {
			super.createButtonsForButtonBar( parent );
		} else {
			createButton(parent, IDialogConstants.YES_ID, IDialogConstants.YES_LABEL, false);
			createButton(parent, IDialogConstants.NO_ID, IDialogConstants.NO_LABEL, false);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
		}
	}
	
	@Override
	protected void buttonPressed( int buttonId ) {
		// Dialog.buttonPressed reacts only to OK and Cancel, so Yes and No are routed here;
		// without this they would leave the dialog open.
		switch ( buttonId ) {
		case IDialogConstants.YES_ID :
		case IDialogConstants.NO_ID :
			specialDialogButtonPressed( buttonId );
			break;
		default: 
			super.buttonPressed( buttonId );
		}
	}
	
	protected void specialDialogButtonPressed( int buttonId ) {
		// The return code becomes YES_ID or NO_ID, and open() hands it back to the caller.
		setReturnCode( buttonId );
		close();
	}
	
	private class DialogDisposeListener implements DisposeListener {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			_largeWarningImage.dispose();
		}
		
	}
	
	private void startOKButtonCountDown() {
		final Button okButton = getButton(IDialogConstants.OK_ID);
		final Display display = GUIUtils.getDisplay();
		// The label is captured before the counter suffix is added, so it can be restored when the
		// countdown ends.
		final String okayButtonText = okButton.getText();
		String okButtonTextWithCounter = okayButtonText + " (" + _countDownCounter + ")";
		okButton.setText(okButtonTextWithCounter);
		okButton.setEnabled(false);

		final Runnable timer = new Runnable() {
			@Override
			public void run() {
				if (!okButton.isDisposed()) {
					_countDownCounter--;
					String updatedokButtonTextWithCounter = okayButtonText + " (" + _countDownCounter + ")";
					okButton.setText(updatedokButtonTextWithCounter);
					if (_countDownCounter > 0) {
						display.timerExec(1000, this);
					} else {
						okButton.setText(okayButtonText);
						okButton.setEnabled(true);
					}
				}
			}
		};

		display.timerExec(1000, timer);
	}
}
