/*
 * Wraps one form-styled Text for a drive command's parameter. With numberOnly, a
 * NumberOnlyListener filters keys, a rejected printable key brings up a fading error signal on the
 * field, and every key event is then handed to the registered Observers with a null Observable.
 * Hovering over or pressing on the field shows ASCII help for the drive command given by
 * setDriveCommand, and the toolkit is disposed with the composite.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.ascii.ASCIIHelper;
import com.dravera.pas.motion.common.gui.controls.fader.ControlBackgroundColorFader;
import com.dravera.pas.motion.common.gui.controls.fader.IFader;
import com.dravera.pas.motion.common.gui.controls.signaler.InfoSignaler;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;

import java.util.ArrayList;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DriveCommandParameterControl extends Composite implements IMotionWarningDecorator {

	protected String _associatedDriveCommand = null;

	/**
	 * Notified in registration order, once per key event; an observer added twice is called twice.
	 */
	protected ArrayList<Observer> _observers = new ArrayList<Observer>();

	public Text _text;
	protected InfoSignaler _errorSignaler;

	protected IFader _errorSignalFader = null;

	protected final FormToolkit _toolkit = new FormToolkit(Display.getCurrent());

	public DriveCommandParameterControl(Composite parent, int style, boolean numberOnly, boolean allowNegatives,
			boolean allowDecimals) {
		super(parent, style);
		_toolkit.adapt(this);
		_toolkit.paintBordersFor(this);

		this.setLayout(new GridLayout(1, false));
		_errorSignaler = new InfoSignaler();
		_text = _toolkit.createText(this, "", SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, true);
		_text.setLayoutData(data);
		if (numberOnly) {
			// super.keyPressed decides doit; a printable key it cancelled on an enabled field
			// signals the error, and observers get the event whether or not it was accepted.
			_text.addKeyListener(new NumberOnlyListener(allowNegatives, allowDecimals) {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					super.keyPressed(keyEvent);
					if (_text.isEnabled() && isAsciiPrintable(keyEvent.character) && !keyEvent.doit) {
						signalError(Messages.ADriveObserverControl_Char_Not_Allowed);
					}
					notifyObservers(keyEvent);
				}
			});
		}
		addListeners();
	}

	public void addObserver(Observer o) {
		_observers.add(o);
	}

	public void notifyObservers(KeyEvent keyEvent) {
		for (Observer observer : _observers) {
			observer.update(null, keyEvent);
		}
	}

	private void addListeners() {
		this.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				_toolkit.dispose();
			}
		});
		_text.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseHover(MouseEvent e) {
				if (_associatedDriveCommand != null) {
					ASCIIHelper.showHelp(_associatedDriveCommand);
				}
				super.mouseHover(e);
			}
		});
		_text.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (_associatedDriveCommand != null) {
					ASCIIHelper.showHelp(_associatedDriveCommand);
				}
				super.mouseDown(e);
			}
		});

	}

	/**
	 * Shows only one signal at a time: returns while one is active or the field is disposed.
	 */
	protected void signalError(String message) {
		final IFader fader = getErrorSignalFader();
		Control paramControl = _text;
		if (paramControl.isDisposed() || _errorSignaler.isSignaling()) {
			return;
		}
		_errorSignaler.signal(paramControl, ERROR_IMAGE, message, fader);
	}

	protected IFader getErrorSignalFader() {
		// Built on first use and reused afterwards.
		if ((_errorSignalFader == null) && (!_text.isDisposed())) {
			_errorSignalFader = new ControlBackgroundColorFader(_text, FADER_RGB);
		}
		return _errorSignalFader;
	}

	/**
	 * Accepts 32..126, space through '~'; control characters such as Backspace (8) and DEL (127)
	 * give false.
	 */
	public static boolean isAsciiPrintable(char ch) {
		final int LOWER = 32;
		final int UPPER = 127;
		if (ch >= LOWER && ch < UPPER) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * While this is null, the mouse listeners show no help.
	 */
	public void setDriveCommand(String driveCommand) {
		_associatedDriveCommand = driveCommand;
	}

	public void setText(String string) {
		_text.setText(string);
	}

	public String getText() {
		return _text.getText();
	}

	public void setTextFieldEnabled(boolean enable) {
		_text.setEnabled(enable);
	}

	public Text getTextField() {
		return _text;
	}

	/**
	 * Puts the tooltip on the text field rather than on the composite.
	 */
	@Override
	public void setToolTipText(String string) {
		_text.setToolTipText(string);
	}

}
