/*
 * Builds a labelled, bordered single-line text field for one numeric TraceRule property and
 * reports out-of-range input in a caller-supplied error label. The constructor registers this
 * object as both focus and key listener on the field. keyReleased checks the text against the
 * minimum and maximum and writes a bound message or clears it. Subclasses store or revert in
 * focusLost through getTextField, getTraceRule and getTRController.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Base for numeric rule properties: validates on each key release and leaves storing to focusLost
 * in subclasses, which check the text against the range again.
 */
public abstract class PropertiesText implements FocusListener, KeyListener {

	private Text _textField;
	private Label _errorMsgLabel;
	private Label _propertyNameLabel;
	
	/**
	 * Used only by keyReleased; the subclasses' focusLost checks its own controller range.
	 */
	private int _maxValue;
	private int _minValue;
	protected final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Size hint in pixels for the text field's GridData width and height.
	 */
	static final int MIN_TEXTFIELD_WIDTH = 60;
	static final int MIN_TEXTFIELD_HEIGHT = 14;

	private TraceRule _traceRule;

	public PropertiesText(Composite parentComposite, Label errorMsgLabel,int minValue, int maxValue, String propertyName, TraceRule traceRule,
		boolean bUseDoubleSpan) {

		_traceRule = traceRule;
		// The label is created by the caller; this class only sets its layout, colours and text.
		_errorMsgLabel = errorMsgLabel;
		_maxValue = maxValue;
		_minValue = minValue;

		_propertyNameLabel = new Label(parentComposite,SWT.NONE);
		_propertyNameLabel.setText(propertyName);
		_propertyNameLabel.setBackground(parentComposite.getBackground());
		
		// Only when the flag is true does the name label get a GridData, spanning one column.
		if(bUseDoubleSpan){
			GridData gridData = new GridData();
			gridData.horizontalSpan = 1;
			_propertyNameLabel.setLayoutData(gridData);
		}
		
		_textField = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
		_textField.setLayoutData(new GridData(MIN_TEXTFIELD_WIDTH,MIN_TEXTFIELD_HEIGHT));
		// limit input to the number of digits of the maximum value
		_textField.setTextLimit(String.valueOf(maxValue).length());

		// The error label fills the row horizontally and starts out red.
		_errorMsgLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_errorMsgLabel.setForeground(parentComposite.getDisplay().getSystemColor(SWT.COLOR_RED));
		_errorMsgLabel.setBackground(parentComposite.getBackground());
		
		_textField.addFocusListener(this);
		_textField.addKeyListener(this);
		
		
	}

	public void focusGained(FocusEvent e) {

	}

	/**
	 * Does nothing here; subclasses override it to store the value or restore the model value.
	 */
	public void focusLost(FocusEvent e) {

	}
	
	public void keyPressed(KeyEvent e) {

	}
	
	public void keyReleased(KeyEvent e) {

		// Validity is shown in the error label text: empty means valid.
		boolean isTimeValid = TRController.isValueInExpectedRange(getTextField().getText(), _minValue, _maxValue); 

		if (!isTimeValid) {
			// Example: with bounds 0 and 10000, typing 12000 binds "0" and "10000" into the shown
			// message.
			String errorMessage = NLS.bind(Messages.TRValidationErrorMessage, String.valueOf(_minValue), String.valueOf(_maxValue));
    		getErrorMsgLabel(SWT.COLOR_RED).setText(errorMessage);
		} else {
    		getErrorMsgLabel(SWT.COLOR_BLACK).setText(""); //$NON-NLS-1$
		}
	}
	
	/**
	 * Recolours the label with the given system colour on every call before returning it, so
	 * callers pass red for errors and black when clearing.
	 */
	public Label getErrorMsgLabel(int color) {
		_errorMsgLabel.setForeground(_textField.getDisplay().getSystemColor(color));
		return _errorMsgLabel;
	}
	
	public Text getTextField() {
		return _textField;
	}

	public void setValue(String value) {
		_textField.setText(value);
	}
	
	protected TRController getTRController() {
		// Resolves the project and its controller again on each call instead of keeping them.
		IPasProject projectByName = PlatformLogicPlugin.getProjectManager().getPasProject(_traceRule);
		return TRModelPlugin.getDefault().getTRController(projectByName);
	}
	
	protected TraceRule getTraceRule() {
		return _traceRule;
	}
}
