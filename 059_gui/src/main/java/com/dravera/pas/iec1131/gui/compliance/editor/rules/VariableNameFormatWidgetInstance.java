/*
 * Builds the compliance-editor controls for the variable-name-format rule: a label, a text field
 * holding the rule's regular expression, a reset-to-default button and a help button. Edits are
 * checked by compiling the text with java.util.regex.Pattern. updateOnModification shows an error
 * decoration while the text fails to compile, and setAttribute stores the text through the
 * controller only when it compiles, otherwise restoring the stored value. The _isTextDeault flag
 * records whether the text equals the built-in default regex literal, and setEnabled and
 * updateEnablementState read it to keep the reset button disabled while there is nothing to reset.
 * The decoration and its show/hide consumer are created in createText, so that method must run
 * before updateOnModification or setAttribute use them.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;

import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class VariableNameFormatWidgetInstance extends ComplianceRuleWidgetInstance
{
	/**
	 * Context help id opened by the help button.
	 */
	private static final String VARIABLE_NAME_COMPLIANCE_RULE_REGULAR_EXPRESSION_HELP_KEY = "com.dravera.pas.iec1131.compliance.rules.editor";
	
	private Label _attributeLabel;
	private Text _attributeText;
	/**
	 * True when the current text is exactly the default regex literal; it is recomputed in
	 * createText and setAttribute, and while it is true the reset button stays disabled.
	 */
	private boolean _isTextDeault;
	private Button _resetToDefaultBtn;
	private Button _helpButton;
	private ControlDecoration _decoration;
	/**
	 * Shows the error decoration on true and hides it on false; it is assigned once in createText.
	 */
	private Consumer<Boolean> _showHideDecoration;
	
	public VariableNameFormatWidgetInstance(FormToolkit toolkit, ScrolledForm form,
			String name, String description,
			ComplianceController controller){
		super(toolkit, form, name, description, controller, CRuleType.VARIABLE_NAME_FORMAT);
	}

	@Override
	protected void createAttributesControl(FormToolkit toolkit, Composite parent, 
			ComplianceController controller, CRuleType ruleType){
		
		// The label and the text each set horizontalSpan 2, while the reset and help buttons take
		// one cell each.
		Composite attributeComposite = createComposite(toolkit, parent, 2, 1);

		_attributeLabel = createLabel(toolkit, attributeComposite);
		_attributeText = createText(toolkit, attributeComposite, controller, ruleType,
				ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name(), 200);
		_resetToDefaultBtn = createResetToDefaultButton(toolkit, attributeComposite,
				controller, ruleType);
		_helpButton = createHelpButton(toolkit, attributeComposite);
		addSelectionListener(_attributeText, _helpButton);
	}

	/**
	 * Create the label for the regular expression attribute
	 * @param toolkit
	 * @param parent
	 * @return the created label
	 */
	private Label createLabel(FormToolkit toolkit, Composite parent)
	{
		Label label = toolkit.createLabel(parent, ResourceMessages.ComplianceEditor_VariableNameFormatRuleAttributeLabel);
	
		GridData layoutData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		layoutData.horizontalSpan = 2;
		label.setLayoutData(layoutData);
		
		return label;
	}
	
	/**
	 * Create the text with its error decoration
	 * @param toolkit
	 * @param parent
	 * @param controller
	 * @param ruleType
	 * @param key
	 * @param textLimit
	 * @return the created text
	 */
	private Text createText(FormToolkit toolkit, Composite parent,
			ComplianceController controller, CRuleType ruleType, String key,
			int textLimit){

		// The default check is an exact string comparison, so any difference from the literal,
		// even added whitespace, counts as non-default.
		String value = getStringAttributeValue(controller, ruleType, key);
		_isTextDeault = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a|fi|lfi)_[_0-9a-zA-Z]+".equals(value);

        Text text = toolkit.createText(parent, value, SWT.BORDER);
        
        FieldDecorationRegistry decRegistry = FieldDecorationRegistry.getDefault();
        FieldDecoration infoField = decRegistry.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
        // Top-right error marker using the platform's standard error image; it is hidden straight
        // away, so a value loaded from the controller starts without an error mark until the user
        // edits it.
        _decoration = new ControlDecoration(text, SWT.TOP | SWT.RIGHT);
        _decoration.setImage(infoField.getImage());
        _decoration.setDescriptionText(ResourceMessages.ComplianceEditor_VariableNameFormatRule_RegularExpressionMessage);

        _showHideDecoration = ((e)->{
        	if(e)  _decoration.show(); else  _decoration.hide();
        });
        _showHideDecoration.accept(false);
        
		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		layoutData.horizontalSpan = 2;
		text.setLayoutData(layoutData);
		// The limit passed from createAttributesControl is 200, which caps the regex length the
		// user can type.
		text.setTextLimit(textLimit);

		addListeners(text, controller, ruleType, key);
		
		return text;
	}

	@Override
	protected void updateOnModification(Control control)
	{
		// Any edit enables the reset button, even one that types the default text back in.
		setEnabled(true, _resetToDefaultBtn);
		Object widgetValue = getWidgetValue(control);
		
		// Starts true so that a non-String widget value also leaves the decoration shown; only a
		// successful compile clears it, e.g. "[a-z" throws PatternSyntaxException and shows it,
		// while "[a-z]+" compiles and hides it.
		boolean showErrorDecoration = true;
		try{
			if( widgetValue instanceof String){
				Pattern.compile((String)widgetValue);
				showErrorDecoration = false;
			}
		}catch(PatternSyntaxException pse){
			/*
			 * Invalid regular expression: the error decoration stays shown.
			 */
		}finally{
			// In finally, so the decoration state is applied on both the success and the exception
			// path.
			_showHideDecoration.accept(showErrorDecoration);
		}
	}
	
	/**
	 * Create a Button for resetting to default 
	 * @param toolkit
	 * @param parent
	 * @param controller
	 * @param ruleType
	 * @return the created button
	 */
	private Button createResetToDefaultButton(FormToolkit toolkit, Composite parent,
			ComplianceController controller, CRuleType ruleType)
	{
		Button button = toolkit.createButton(parent,
				ResourceMessages.ComplianceEditor_VariableNameFormatRuleResetButtonLabel,
				SWT.PUSH);
		button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e){
				// Must stay identical to the literals in createText and setAttribute, or the
				// default check and the reset disagree.
				String defaultRegex = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a|fi|lfi)_[_0-9a-zA-Z]+";
				_attributeText.setText(defaultRegex);
				// The default is written straight to the controller, without the compile check
				// that setAttribute applies.
				controller.setAttribute(ruleType,
						ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name(),
						defaultRegex);
				_attributeText.setBackground(null); //set background to default color value
				// The text now equals the default, so there is nothing left to reset.
				button.setEnabled(false);
			}
		});
		return button;
	}
	
	/**
	 * Create a button on which clicking will activate context help
	 * @param toolkit
	 * @param parent
	 * @return the created button
	 */
	private Button createHelpButton(FormToolkit toolkit, Composite parent)
	{
		Button button = toolkit.createButton(parent, null, SWT.PUSH);
		button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		// setup the help action
		Image helpImage = PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/help_contents.gif");
		button.setImage(helpImage);
		button.setToolTipText(PASMessages.helpToolTip);

		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				LaunchHelpHandler.launchContextSensitiveHelp(VARIABLE_NAME_COMPLIANCE_RULE_REGULAR_EXPRESSION_HELP_KEY);
			}
		});
		
		return button;
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		setEnabled(enabled, _attributeLabel);
		
		// The text and help button need the widget enabled and a severity other than ignore; the
		// reset button also needs non-default text.
		boolean enabledAndNotIgnore = enabled && !isIgnoreSeverity();
		setEnabled(enabledAndNotIgnore, _attributeText, _helpButton);
		setEnabled(enabledAndNotIgnore && !_isTextDeault, _resetToDefaultBtn);
	}
	
	@Override
	protected void updateEnablementState(Control... controls)
	{
		super.updateEnablementState(controls);
		// The reset button's state here depends only on the severity and the default flag.
		_resetToDefaultBtn.setEnabled(!isIgnoreSeverity() && !_isTextDeault);
	}
	
	@Override
	protected void setAttribute(ComplianceController controller, CRuleType ruleType,
			String key, Control control){

		Text text = (Text)control;
		String regexText = text.getText();
		
		/*
		 * We need to check if the RegularExpression has a valid syntax
		 * according to the parser. If it does not, then the attribute 
		 * is not set and we do not persist it into permanent storage.
		 * Instead the text is reset to the currently stored value.
		 */
		try{
			// Compiled only to validate the syntax; the Pattern itself is discarded.
			Pattern.compile(regexText);
			setAttribute(controller, ruleType, key, regexText, control);
		} catch (PatternSyntaxException ex){
			// The invalid text is never stored: the field is refilled from the controller, its
			// background reset and the error decoration hidden, so the user sees the last accepted
			// value.
			ExceptionLogger.logException(ex);
			/*
			 * Restore the value stored in the controller.
			 */
			text.setText(getStringAttributeValue(controller, ruleType, key));
			text.setBackground(null);
			_showHideDecoration.accept(false);
		}
		// Recomputed from the text that remains after either path, then setEnabled(true) refreshes
		// the reset button from it.
		_isTextDeault = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a|fi|lfi)_[_0-9a-zA-Z]+".equals(text.getText());
		setEnabled(true);
	}
}
