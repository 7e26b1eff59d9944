/*
 * A one-line quick-look readout for the powerflow debug view, made of a grey details label, a
 * white value label and a button that opens or closes a shared variable-list log dialog. create
 * builds these widgets and must run before any setter, because the setters use the labels without
 * null checks. setDetailedValue turns a watched value into text through a visitor and the current
 * format, then prefixes it with its expression. Status messages replace both texts and are copied
 * to the shared message log. An error sets isErrorLocked, and only darken respects that lock.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.IStatusMessageBar;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.VariableListMessageDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.WatchListsMessageLog;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class QuickLookDisplayer extends ADisplayer implements IStatusMessageBar, IFormattableDisplay {

	/**
	 * Value label holding the formatted value or "expression = value"; getControl returns it and
	 * setLayoutData applies to it.
	 */
	private Label _control;
	/**
	 * One visitor is reused for every value, and its result is read straight after apply.
	 */
	private FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();
	private Label _detailsControl;
	private Button _viewLogButton;
	/**
	 * This boolean indicates whether an error message is locked or not. The lock
	 * prevents non-error message from overwriting the message.
	 */
	public boolean isErrorLocked = false;
	/**
	 * Null means the value's own default format is chosen on the next setValue, and that default
	 * then stays until setDetailedValue resets it.
	 */
	FormatTypes _format;
	// The Variable List Log is a separate window. This is a reference TO it.
	private VariableListMessageDialog _variableListMessageDialog = null;

	/**
	 * Disposes only the value label; create calls this before building new widgets.
	 */
	public void dispose() {
		if (_control != null) {
			_control.dispose();
		}
	}

	/**
	 * A null value leaves the label unchanged. If the format does not suit the value's type, the
	 * exception is logged and the label keeps its previous text.
	 */
	public void setValue(AValue value) {
		if (value != null) {
			value.apply(_visitor);
			AFormattableValue fValue = _visitor.getFormattableValue();

			if (_format == null) {
				_format = fValue.getDefaultFormat();
			}

			try {
				_control.setText(fValue.getFormattedValue(_format));
			} catch (InvalidFormatException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * The message goes to the shared log even when both labels are already disposed.
	 */
	public void setStatusMessage(DebugStatusInformation info, boolean clearAnyError) {
		//
		// If clearAnyError is requested, clear any prior error hold. This cell
		// will now accept an error, if there is one.
		//
		if (clearAnyError) {
			isErrorLocked = false;
		}

		if (!_detailsControl.isDisposed()) {
			setMyText(info);
		}

		if (!_control.isDisposed()) {
			_control.setText(""); //$NON-NLS-1$
		}

		WatchListsMessageLog.getInstance().addMessage(info);
	}

	/**
	 * Only an error severity sets the lock, so a lock set earlier survives later non-error
	 * messages until a caller passes clearAnyError.
	 */
	private void setMyText(DebugStatusInformation info) {
		if (info.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR) {
			isErrorLocked = true;
		}
		_detailsControl.setText(info.getMessage());
	}

	/**
	 * Given expression "x" and formatted text "5", the value label shows "   x = 5" and the
	 * details label shows linePrefix + line. A null value shows a tip instead, chosen by whether
	 * the instance is an SFC, and leaves the details label alone.
	 */
	public void setDetailedValue(AValue value, String expression, String linePrefix, String line, FormatTypes format) {
		if (format != null) {
			_format = format;
		} else {
			_format = null;
		}

		if (value != null) {
			setValue(value);
			_detailsControl.setText(linePrefix + line);
		}

		if (value == null) {
			if (_pfInstance instanceof PowerflowVWInstanceSFC) {
				_control.setText(ResourceMessages.QuickLookDisplayer_MultipleElement_LookTipSFC);
			} else {
				_control.setText(ResourceMessages.QuickLookDisplayer_MultipleElement_LookTip);
			}
		} else {
			// This reads back the text setValue has just written; if formatting failed, the older
			// label text is used here.
			_control.setText("   " + expression + " = " + _control.getText()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The details label is created before the value label and the button, so in a grid parent they
	 * fill consecutive cells in that order.
	 */
	public void create(Composite parent, ASourceElement element) {
		dispose();

		GridData controlData = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, true);
		controlData.verticalAlignment = GridData.CENTER;

		GridData controlData2 = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, true);
		controlData.verticalAlignment = GridData.CENTER;

		_detailsControl = new Label(parent, SWT.NONE);
		_control = new Label(parent, SWT.NONE);

		_detailsControl.setLayoutData(controlData);
		_control.setLayoutData(controlData2);

		final String FONT_NAME = "Arial"; //$NON-NLS-1$
		final int FONT_SIZE = 8;

		// Builds an 8-point Arial variant of the registry's default font under the key "Arial8",
		// so both labels share a font owned by the registry.
		Font _defaultFont = DebugUIPlugin.getDefault().getFontRegistry().get("defaultFont"); //$NON-NLS-1$
		FontData listFData = _defaultFont.getFontData()[0];
		listFData.setName(FONT_NAME);
		listFData.setHeight(FONT_SIZE);
		final String fontSetID = FONT_NAME + FONT_SIZE;
		DebugUIPlugin.getDefault().getFontRegistry().put(fontSetID, new FontData[] { listFData });
		_control.setFont(DebugUIPlugin.getDefault().getFontRegistry().get(fontSetID));
		_detailsControl.setFont(DebugUIPlugin.getDefault().getFontRegistry().get(fontSetID));
		_control.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("purewhite")); //$NON-NLS-1$
		_detailsControl.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("grey")); //$NON-NLS-1$

		// Create the View Log Button
		GridData gridData = new GridData(16777224, SWT.BEGINNING, true, true);
		gridData.minimumHeight = 18;
		gridData.verticalAlignment = GridData.CENTER;

		_viewLogButton = new Button(parent, SWT.FLAT);
		// The button's label matches whether the shared dialog is already open when this displayer
		// is created.
		if (!VariableListMessageDialog.isAlreadyOpen()) {
			_viewLogButton.setText(ResourceMessages.OpenVariableListLog_LABEL);
		} else {
			_viewLogButton.setText(ResourceMessages.CloseVariableListLog_LABEL);
		}
		_viewLogButton.setLayoutData(gridData);
		_viewLogButton.addListener(SWT.Selection, new ViewLogListener(this));
		// getControl returns the value label created above, so this must stay after _control is
		// assigned; that label's shell parents the dialog.
		_variableListMessageDialog = VariableListMessageDialog.getInstance(getControl().getShell(), this);
		darken();

	}

	@Override
	public void setLayoutData(Object layout) {
		if (_control != null) {
			_control.setLayoutData(layout);
		}
	}

	@Override
	public Control getControl() {
		return _control;
	}

	@Override
	public void darken() {
		// Restores the tip only while no error is locked, so an error message stays visible.
		if (!isErrorLocked) {
			_detailsControl.setText(ResourceMessages.QuickLookDisplayer_QuickLookTip);
			_control.setText(""); //$NON-NLS-1$
		}
	}

	@Override
	public Image getDragImage() {
		return null;
	}

	@Override
	public boolean isTypeSupported(String type) {
		return true;
	}

	@Override
	public void useLarge() {
	}

	@Override
	public void useSmall() {
	}

	@Override
	public void messageDialogClosing() {
		if (!_viewLogButton.isDisposed()) {
			_viewLogButton.setText(ResourceMessages.OpenVariableListLog_LABEL);
		}
	}

	@Override
	public void messageDialogOpening() {
		if (!_viewLogButton.isDisposed()) {
			_viewLogButton.setText(ResourceMessages.CloseVariableListLog_LABEL);
		}
	}

	/**
	 * Only toggles the dialog. The button text is changed by messageDialogOpening and
	 * messageDialogClosing.
	 */
	class ViewLogListener implements Listener {
		public QuickLookDisplayer _messageBar;

		public ViewLogListener(QuickLookDisplayer statusBar) {
			_messageBar = statusBar;
		}

		public void handleEvent(Event event) {
			if (!VariableListMessageDialog.isAlreadyOpen()) {
				_variableListMessageDialog.open();
			} else {
				_variableListMessageDialog.close();
			}
		}
	}

	/**
	 * Takes effect on the next setValue; setDetailedValue overwrites it.
	 */
	public void setFormat(FormatTypes format) {
		_format = format;
	}

	public FormatTypes getFormat() {
		return _format;
	}
}
