package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.common.logic.validation.NumberValidationUtils;
import com.dravera.pas.motion.safetycard.common.gui.controls.validation.SafetyFieldRuleVerifyListener;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxRule;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A numeric field with a label, where another control can be observed for its changes.<br>
 */
public class SafetyNumericField extends ASafetyField
{
    /**
     * Placeholder only; setLayout always overwrites it with two or three columns.
     */
    private static final int INITIAL_ROW_COUNT_VALUE = 0;

    protected Text _numericField;
    
    /** The additional label for the parameter's unit. */
    protected Label _unitLbl;
    
    /** The unit to show in the label. */
    protected String _unit = ""; //$NON-NLS-1$
    
    /** The message describing the valid range of the field. */
    protected String _rangeMessage = this._displayName;

    /** Constant for indicating that the complete width of the layout should consist of 2 columns. */
    private static final int NUM_COLS_FOR_TWO_ROWS = 2;

    /** Constant for indicating that the complete width of the layout should consist of 3 columns. */
    private static final int NUM_COLS_FOR_ONE_ROW = 3;

    /** Constant for defining the fixed width of the text field. */
    private static final int WIDTH_OF_TEXT_FIELD = 70;

    /**
     * In the two-row layout the name label spans both columns, so field and unit move to the
     * second row.
     */
    private boolean _isTwoRowLayout = false;

    /** The rule, which is applied to the field. */
    protected IRule _rule;

    protected SafetyCardRange _range = null;

	private Label _nameLabel;

	protected SafetyFieldRuleVerifyListener _safetyFieldRuleVerifyListener = null;

    private Adapter _parameterAdapter = null;

    private Set<SafeParameter> _parameterThatEffectRange = null;

    /**
     * Constructor having all needed parameters.
     * 
     * @param parent - the parent of this container; {@code null} not allowed.
     * @param displayName - the name of the parameter, which is used for displaying.
     * @param controller - controller for this control, not {@code null}.
     * @param ta - the {@link ITitleArea} instance to show messages on in case of an error.
     * @param unit - the unit to show for the parameter.
     * @param emfFeatureID -  the EMF feature ID for the parameter required for validation
     * @param paramNameInDB - the parameter's full qualified name
     */
    public SafetyNumericField(final Composite parent, final String displayName, final IBaseComponentController controller,
    		final ITitleArea ta, final String unit, final int emfFeatureID, String paramNameInDB)
    {
    	this(parent, displayName, controller, ta, unit, emfFeatureID, false, paramNameInDB);
    }

    /**
     * Constructor having all needed parameters.
     * 
     * @param parent - the parent of this container; {@code null} not allowed,
     * @param name - the name of the parameter, which is used for displaying.
     * @param controller - the controller for this control, not {@code null}.
     * @param ta - the {@link ITitleArea} instance to show messages on in case of an error.
     * @param unit - the unit to show for the parameter.
     * @param emfFeatureID - the EMF feature ID for the parameter required for validation.
     * @param isTwoRowLayout - if {@code true}, the layout starts in the second row.
     * @param paramNameInDB - the parameter's full qualified name
     */
    public SafetyNumericField(final Composite parent, final String name, final IBaseComponentController controller,
    		final ITitleArea ta, final String unit, final int emfFeatureID, final boolean isTwoRowLayout, String paramNameInDB)
    {
        super(parent, name, controller, ta, emfFeatureID, paramNameInDB);

        // Unit and layout flag must be set before addContents, which reads both.
        _unit = unit;
        _isTwoRowLayout = isTwoRowLayout;

        addContents();
    }

    private void setLayout()
    {
        int numColumns = INITIAL_ROW_COUNT_VALUE;
        final GridLayout gl = new GridLayout();
        gl.marginLeft = 8;

        if (_isTwoRowLayout)
        {
            numColumns = NUM_COLS_FOR_TWO_ROWS;
        }
        else
        {
            numColumns = NUM_COLS_FOR_ONE_ROW;
        }

        gl.numColumns = numColumns;
        setLayout(gl);
    }

    @Override
    public void addContents()
    {
        setLayout();
        this._nameLabel = null;
        final String name = getName();
        if ((name != null) && !name.isEmpty())
        {
        	this._nameLabel = new Label(this, SWT.NONE);
        	this._nameLabel.setText(getName());

        	final GridData nameGD = LayoutUtils.getFilledGridData();
        	nameGD.verticalAlignment = SWT.CENTER;
        	if (this._isTwoRowLayout)
        	{
        		// Spanning both columns pushes the field and unit onto the next row.
        		nameGD.horizontalSpan = 2;
        	}
            this._nameLabel.setLayoutData(nameGD);
        }
        this._numericField = new Text(this, SWT.BORDER);
        final GridData tfGD = new GridData();
        tfGD.widthHint = WIDTH_OF_TEXT_FIELD;
        this._numericField.setLayoutData(tfGD);
        
        // create a unit label only when there is a unit to display
        if ((_unit != null) && (!_unit.isEmpty()))
        {
        	this._unitLbl = new Label(this, SWT.NONE);
        	setUnitLabel(_unit);
        }

        addListeners();
    }

    /**
     * Gets the label for the name.
     * @return the label
     */
	@Override
	public Label getNameLabel()
	{
		return this._nameLabel;
	}

    private void addListeners()
    {
        if ((this._numericField != null) && (!this._numericField.isDisposed()))
        {
            this._numericField.addFocusListener(new FocusAdapter()
            {
                @Override
                public void focusLost(final FocusEvent e)
                {

                    final String numericFieldText = SafetyNumericField.this._numericField.getText();

                    // A lone minus sign is not a number, so it is cleared rather than left in the
                    // field.
                    if (numericFieldText.equals("-")) //$NON-NLS-1$
                    {
                        SafetyNumericField.this._numericField.setText(""); //$NON-NLS-1$
                    }
                    else if (SafetyFunctionController.isNegitiveZero(numericFieldText))
                    {
                        // A negative zero such as "-0" is normalised to "0".
                        SafetyNumericField.this._numericField.setText("0"); //$NON-NLS-1$
                    }

                    handleFocusLost();
                    // handleFocusLost already calls updateFromModel, so the field is refreshed
                    // from the model twice.
                    updateFromModel();

                }

                @Override
                public void focusGained(final FocusEvent e)
                {
                    handleFocusGained();
                }
            });

            this._numericField.addModifyListener(new ModifyListener()
            {
                @Override
                public void modifyText(final ModifyEvent e)
                {
                    handleModify();
                }
            });
        }
    }

    /**
     * Here the range is fetched and calculated.<br>
     * This is performed upon focus gained or modified event, as long as the range has not been initialized yet.
     * For integer parameters an adapter revalidates the field whenever one of the parameters affecting the range changes.
     * @throws InvalidSafeParameterException cannot find the parameter in the model.
     * @throws SafetyLoopException safety loop gets broken. cannot resolve.
     */
    protected void initRange() throws SafetyLoopException, InvalidSafeParameterException
    {
        // The range is resolved only once; later calls return immediately.
        if (this._range == null)
        {
            this._range = ((ASafetyComponentController) this._controller).getParameterRange(this._function_parameterDDF);
            ParameterMapHolder model = (ParameterMapHolder) this._controller.getModel();
            // Init adapter
            SafeParameter parameter = SafetyCardConfigUtil.getParameter(model, this._function_parameterDDF);
            if (parameter instanceof SafeInteger) {
                // For integer parameters the parameter's own range replaces the one from the
                // controller.
                this._range = ((SafeInteger) parameter).getRange();
                SafetyCard safetyCardModel = this._controller.getCardController().getSafetyCardModel();
                ParameterLimits parameterLimit = DataDefinitionFunctionController.getInstance().getParameterLimit(safetyCardModel);
                this._parameterThatEffectRange = parameterLimit.getParameterThatEffectRange(this._range, model);
                // An adapter is attached only when other parameters actually influence this range.
                if (!this._parameterThatEffectRange.isEmpty()) {
                    this._parameterAdapter = new Adapter() {

                        @Override
                        public void setTarget(Notifier newTarget) {
                            
                        }
                        
                        @Override
                        public void notifyChanged(Notification notification) {
                            int eventType = notification.getEventType();
                            // Only set and unset notifications trigger revalidation; other changes
                            // such as list additions are ignored.
                            if (eventType  == Notification.SET || eventType == Notification.UNSET) {
                                // Revalidates the current text because a dependent parameter may
                                // have shifted the allowed limits.
                                SafetyNumericField.this._safetyFieldRuleVerifyListener.validate(getValue());
                            }
                        }
                        
                        @Override
                        public boolean isAdapterForType(Object type) {
                            return false;
                        }
                        
                        @Override
                        public Notifier getTarget() {
                            return null;
                        }
                    };
                    for (SafeParameter param: this._parameterThatEffectRange) {
                        param.eAdapters().add(this._parameterAdapter);
                    }

                }
            }
        }
    }

    /**
     * Called on every focus gain and modification; the null checks make the setup run once.
     */
    protected void initRangeDependents() {
        {
            try {
                initRange();
            }
            catch (InvalidSafeParameterException e)
            {
                // A missing parameter is only logged; the rule is still created below with
                // whatever range is known.
                MotionLogger.logError(e);
            }
            catch (SafetyLoopException e)
            {
                // A broken safety loop ends the application through the handler.
                SafetyLoopExceptionHandler.InformAndExit(e.getMessage());
            }
        }

        if (this._rule == null)
        {
            this._rule = createRule(this._function_parameterDDF);
            this._safetyFieldRuleVerifyListener = new SafetyFieldRuleVerifyListener(this._rule, this);
			// The verify listener checks each edit against the rule from now on.
			this._numericField.addVerifyListener(this._safetyFieldRuleVerifyListener);

            // Init the range message
            this._rangeMessage = this._controller.getParameterRangeMessage(this._displayName, this._range);

            // Adapters are registered on model objects that outlive the widget, so they must be
            // removed when the field is disposed.
            this._numericField.addDisposeListener(new DisposeListener()
			{
				@Override
				public void widgetDisposed(DisposeEvent e) 
				{
				    if (SafetyNumericField.this._parameterThatEffectRange != null) {
				        for (SafeParameter param: SafetyNumericField.this._parameterThatEffectRange) {
				            param.eAdapters().remove(SafetyNumericField.this._parameterAdapter);
				        }
				    }
				    SafetyNumericField.this._parameterAdapter = null;
					SafetyNumericField.this._numericField.removeVerifyListener(SafetyNumericField.this._safetyFieldRuleVerifyListener);
					SafetyNumericField.this._numericField.removeDisposeListener(this);
				}
			});
        }
    }

    /**
     * What to do when this text field is focused.
     */
    protected void handleFocusGained()
    {
        // initiate range related information
        initRangeDependents();

        // display the range message every time the field gets focused,
        // even if the value does not exceed the limits
        displayRangeMessage();
    }

    protected void displayRangeMessage()
    {
        // Assumes initRangeDependents has already created the verify listener, otherwise this
        // throws NullPointerException.
        boolean checkRule = this._safetyFieldRuleVerifyListener.checkRule(this._numericField.getText());
        SafetyCardRange range = this._range;
        // A min/max rule carries its own message; other rules build it from the range.
        if (this._rule instanceof MinMaxRule) {
            // use the error message of the rule
            this._rangeMessage = this._rule.getErrorMessage();
        } else {
            // for user definable parameters the range is recalculated from the model
            ParameterMapHolder model = (ParameterMapHolder) this._controller.getModel();
            SafeParameter parameter = SafetyCardConfigUtil.getParameter(model, this._function_parameterDDF);
            if (parameter instanceof SafeUserDefinableParameter) {
                // User-definable parameters have a model-dependent range, so it is recomputed here
                // rather than using the cached one.
                range = SafetyCardConfigUtil.convertRange(model, (SafeUserDefinableParameter) parameter);
            }

            this._rangeMessage = this._controller.getParameterRangeMessage(this._displayName, range);
        }

        // A valid value shows the range as a secondary hint; an invalid one shows it as an error.
        if (checkRule)
        {
            displayDefaultMessage();
            displaySecondaryMessage(this._rangeMessage);
        }
        else
        {
            displayError(this._rangeMessage);
        }
    }

    /**
     * What to do when the content of this text field has changed.
     */
    protected void handleModify()
    {
        // Runs before validation so the verify listener exists when the text is checked.
        initRangeDependents();

        // only valid numeric values are written to the model
        if (NumberValidationUtils.isNumericLong(this._numericField.getText()))
        {
            // Without a listener, for example when no rule could be created, nothing is written to
            // the model.
            if (this._safetyFieldRuleVerifyListener != null)
            {
				boolean checkRule = this._safetyFieldRuleVerifyListener.validate(this._numericField.getText());
				if (checkRule)
				{
					// The model is updated only for numeric text that also passes the rule.
					updateModel();
				}
            }
        }

        // Shown after every change so the message reflects the new text.
        displayRangeMessage();
    }

    /**
     * What to do when the focus of this text field is lost.
     */
    protected void handleFocusLost()
    {
        displayDefaultMessage();
        displaySecondaryMessage(""); //$NON-NLS-1$
        updateFromModel();
    }

    @Override
    public String getValue()
    {
        // Null when the field is missing or disposed.
        String value = null;

        if ((this._numericField != null) && (!this._numericField.isDisposed()))
        {
            final String textVal = this._numericField.getText();

            if (textVal != null)
            {
                value = textVal;
            }
        }
        return value;
    }

    /**
     * Set the unit label to show the given unit.
     * 
     * @param unit - the unit to show; not {@code null}.
     */
    protected void setUnitLabel(final String unit)
    {
    	// Null or disposed labels are ignored, so a field created without a unit can be called
    	// safely.
    	if ((this._unitLbl != null) && !this._unitLbl.isDisposed() && (unit != null))
    	{
    		this._unitLbl.setText(unit);
    	}
    }
    

    @Override
    public Text getField()
    {
        return this._numericField;
    }

    /**
     * Creates a rule validation for the given parameter name.<br>
     * <strong>Note:</strong><br>
     * This method can be overwritten by subclasses
     * to return a more specific rule.
     * 
     * @param name - the name of the parameter.
     * @return a {@link MinMaxRule} for the parameter; {@code null} if the model is no
     *         {@link ParameterMapHolder} or the rule could not be created.
     */
    protected IRule createRule(final String name)
    {
        IRule rule = null;
        final EObject obj = this._controller.getModel();
        try
        {
            if (obj instanceof ParameterMapHolder)
            {
                // A rule is built only for ParameterMapHolder models; any construction exception
                // is logged and yields null.
                rule = new MinMaxRule((ParameterMapHolder) obj, this._function_parameterDDF);
            }
        }
        catch (final Exception e)
        {
            MotionLogger.logError(e);
        }
        return rule;
    }
    
    @Override
    protected boolean validateControl()
    {
        // Always reports invalid at control level; validation happens through the rule listener.
        return false;
    }

    @Override
    public void displayWarning(final String message)
    {
        super.displayWarning(message);
    }
    

    @Override
    public void displayInformation(final String infoMsg)
    {
        super.displayInformation(infoMsg);
    }
    
    @Override
    public void setName(final String name)
    {
        // The range message embeds the display name, so it must be rebuilt after renaming.
        super.setName(name);
        
        // re-create the range message with the new name
        this._rangeMessage = this._controller.getParameterRangeMessage(this._displayName, this._range);
    }
   

    /**
     * Gets the message how to enter value for the text field.
     * @return the range message
     */
    public String getRangeMessage()
    {
        SafetyCardRange range = this._range;
        ParameterMapHolder model = (ParameterMapHolder) this._controller.getModel();
        SafeParameter parameter = SafetyCardConfigUtil.getParameter(model, this._function_parameterDDF);
        // As in displayRangeMessage, user-definable parameters get a range recomputed from the
        // model.
        if (parameter instanceof SafeUserDefinableParameter) {
            range = SafetyCardConfigUtil.convertRange(model, (SafeUserDefinableParameter) parameter);
        }

        this._rangeMessage = this._controller.getParameterRangeMessage(this._displayName, range);
        return this._rangeMessage;
    }
    
    @Override
    public Control getParamValueControl()
    {
    	return this._numericField;
    }
    
    @Override
    protected Control getControl()
    {
        return this._numericField;
    }

}
