package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.common.logic.util.StringUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;

import java.text.MessageFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The text field is a interactive component, which bases on the EMF model.
 *
 * It is used to display and edit the text value of a parameter.
 * It uses a Text widget and an optional name label.
 */
public class SafetyTextField extends ASafetyField {

	/** The text field. */
	private Text _textField;

	private static final int WIDTH_OF_TEXT_FIELD = 300;

	/** The _namelabel. */
	private Label _namelabel;

	private boolean _showNameLabel = true;

	private final boolean _showToolTip;

	private final boolean _verifyEncoding;

	public SafetyTextField(final Composite parent, final String name, final IBaseComponentController controller, final ITitleArea ta, final int emfFeatureID, final String parameter, final boolean showLabel,
			final boolean showToolTip, final boolean verifyEncoding){
		super(parent, name, controller, ta, emfFeatureID, parameter);
		_showNameLabel = showLabel;
		_showToolTip = showToolTip;
		_verifyEncoding = verifyEncoding;
		addContents();
	}

	public SafetyTextField(final Composite parent, final String name, final IBaseComponentController controller, final ITitleArea ta, final int emfFeatureID, final String parameter){
		this(parent, name, controller, ta, emfFeatureID, parameter,true,false,false);
	}

	public SafetyTextField(final Composite parent, final IBaseComponentController controller, final ITitleArea ta, final int emfFeatureID, final String parameter){
		this(parent, "", controller, ta, emfFeatureID, parameter);
	}

	/**
	 * The default implementation creates a grid layout with 1 column.
	 * Sets layout margin left to 8 pixel padding.
	 */
	private void setLayout() {
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.marginLeft = 8;
		setLayout(gl);
	}

	/**
	 * The default implementation creates a label and text field.
	 */
	@Override
	public void addContents() {
		setLayout();

		// Reset first so getNameLabel returns null when no label is created.
		_namelabel = null;
		// The label needs a non-empty display name and showLabel set; otherwise the name is shown
		// as information when the field gains focus.
		if ((_displayName != null) && !_displayName.isEmpty() &&_showNameLabel){
			_namelabel = new Label(this, SWT.NONE);
			_namelabel.setText(getName());
		}

		_textField = new Text(this, SWT.BORDER);
		GridData tfgd = new GridData();
		tfgd.widthHint = WIDTH_OF_TEXT_FIELD;
		_textField.setLayoutData(tfgd);
		addListeners();
	}

	/**
	 * add FocusListener and ModifyListener to the text field
	 */
	private void addListeners(){
		if ( (_textField != null) && !_textField.isDisposed() ){
			_textField.addFocusListener(new FocusAdapter(){

				/* When the control gains focus and no label is set then a Information Event will occur and the name should be displayed
				 */
				@Override
				public void focusGained(FocusEvent e) {
					if(!_showNameLabel && StringUtils.isNotBlank(_displayName)){
						displayInformation(_displayName);
					}
				}

				@Override
				public void focusLost(FocusEvent e) {

					// Leaving the field clears both messages and reloads the text from the model.
					displayDefaultMessage();
					displaySecondaryMessage("");
					updateFromModel();
				}
			});

			_textField.addModifyListener(new ModifyListener(){
				@Override
				public void modifyText(ModifyEvent e) {
					// Every keystroke writes straight to the model.
					updateModel();
					displayDefaultMessage();
				}
			});

			if(_showToolTip){
				// A second Modify listener keeps the tooltip equal to the current text.
				_textField.addListener(SWT.Modify, e -> {
					_textField.setToolTipText(_textField.getText());
				});
			}

			if(_verifyEncoding){
				// Typed or pasted text that cannot be encoded in the runtime XML is rejected
				// before it reaches the field.
				_textField.addVerifyListener(e -> {e.doit = EMFUtils.canEncodeInRuntimeXML(e.text);});
			}
		}
	}

	@Override
	protected String getValue(){
		String value="";
		if( (_textField != null) && (!_textField.isDisposed()))
			value = _textField.getText();
		return value;
	}

	// -----------------------------------------------------------------------
	// limit number of characters
	// -----------------------------------------------------------------------
	public void setMaximumCharacters(final int max){
		// This replaces the display name with the range message, so the max becomes part of the
		// name shown to the user.
		_displayName = MessageFormat.format(Messages.TextRangeMessage, Integer.valueOf(max));
		// Each call adds another listener, and earlier limits stay in force.
		_textField.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				String oldS = _textField.getText();
				// Builds the text as it would be after the edit: for "abcd" with start 1, end 3
				// and text "X" this gives "aXd", which is then checked against max.
				String newS = oldS.substring(0, e.start) + e.text + oldS.substring(e.end);
				if (newS.length() > max)
					e.doit = false;
			}
		});
	}

	/**
	 * Returns the text field used to display the parameter.
	 *
	 * @return The text field used to display the parameter.
	 */
	@Override
	public Text getField(){
		return _textField;
	}

	@Override
	protected boolean validateControl() {
		boolean ok = true;

		return ok;
	}

	@Override
	public Control getParamValueControl() {
		return _textField;
	}

	/**
	 * Returns the label used to display the parameters name.
	 *
	 * @return The label used to display the parameters name.
	 */
	@Override
	protected Label getNameLabel(){
		return _namelabel;
	}

	@Override
	protected Control getControl() {
		return _textField;
	}
}
