package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.Range;
import com.dravera.pas.diag.ui.aspect.util.ValidRanges;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.util.OperatorEnum;
import com.dravera.pas.platform.gui.compare.AlphaNaturalComparator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Provides the user interface to specify the set and reset conditions. 
 * All the UI details are managed by this class. 
 * It also provide listeners to listen value change in set or reset conditions in order to validate the value.
 * Caller of this composite should implements <code>IConditionAdapter</code> to know the change of Condition.
 * This composite provides the currently displayed values of the condition.
 * i.e , It test the values through listeners.
 * 
 *
 */

@SuppressWarnings(
		{ "nls", "restriction" })
public class ConditionComposite extends Composite {

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	public static enum UIConditionType {
		VALUE(AspectMessages.getString("Value_Condition_COMBO_OPTION")), //$NON-NLS-1$
		RANGE(AspectMessages.getString("Range_Condition_COMBO_OPTION")), //$NON-NLS-1$
		HYSTERESIS(AspectMessages.getString("Hysteresis_Condition_COMBO_OPTION")); //$NON-NLS-1$

		private String text;

		UIConditionType(String uiText) {
			this.text = uiText;
		}

		/**
		 * @return the text
		 */
		public String getText() {
			return text;
		}

		/**
		 * The match ignores case; text that matches no type falls back to VALUE rather than
		 * failing.
		 */
		public static UIConditionType getTypeFromText(String text) {
			for (UIConditionType type : values()) {
				if (type.getText().equalsIgnoreCase(text)) {
					return type;
				}
			}
			return VALUE;
		}
	}

	private static final BigDecimal DEFAULT_NUMERIC_VALUE = BigDecimal.ZERO;
	public static final String BOOLEAN = "BOOL"; //$NON-NLS-1$
	public static final String SAFE_BOOL = "SAFEBOOL"; //$NON-NLS-1$
	public static final String INTEGER = "INT"; //$NON-NLS-1$
	public static final String AWORD = "WORD"; //$NON-NLS-1$
	public static final String ABYTE = "BYTE"; //$NON-NLS-1$
	public static final String AREAL = "REAL"; //$NON-NLS-1$
	public static final String FIXED = "FIXED"; //$NON-NLS-1$
	private static final String ELLIPSIS = "..."; //$NON-NLS-1$
	
	public static final String KEY_DIAG_VARIABLE_NO_TRUNCATION = "diagVariableNoTruncation"; //$NON-NLS-1$

	// The maximum number of characters of a variable path shown on the
	// variable selection button. Longer paths are truncated from the start
	// and prefixed with an ellipsis.
	private static final int MAX_VAR_PATH_DISPLAY_LENGTH = 37;

	private Composite _setRangeConditionComposite;
	private Label _conditionTypeLabel;
	private Combo _conditionTypeCombo;
	private Composite _conditionTypeStackComposite;
	private StackLayout _stackLayout;
	private Label _variableLabel;
	private StackLayout _variableStackLayout;
	private Button _variableButton;
	// Variable names are sorted in natural order, so "var2" comes before "var10".
	private Map<String, Link> varNameToLink = new TreeMap<>(new AlphaNaturalComparator());
	protected static final int _VAR_COMBO_WIDTH = 250;
	private Label _expressionLabel;
	private Composite _conditionVariableStackComposite;
	private Composite _blankComposite;
	private Label _valueBoolLabel;
	private Composite _setValueBoolComposite;
	private Label _valueIntLabel;
	private Composite _setValueIntComposite;
	private Text _setRangeLow;
	private Text _setRangeHigh;
	private Composite _setHysteresisConditionComposite;
	private Label _setTabHysteresisLabelLow;
	private Label _setTabHysteresisLabelHigh;
	private Text _setHysteresisLow;
	private Text _setHysteresisHigh;
	private Button _setOrReset;
	private HysteresisListener _hysteresisListener = null;
	private Spinner _spinnerHours;
	private Spinner _spinnerMinutes;
	private Spinner _spinnerSecs;
	private Combo _setValueCombo;
	private Text _setValueTextArea;
	private Composite _setConditionGroup;
	private Label _setDelayTimeLabel;
	private FormToolkit _formToolkit;
	private Combo _setRangeHighOperator;
	private Combo _setRangeLowOperator;
	private Combo _setAnalValueOperator;
	private final IConditionAdapter _caller;
	private final Supplier<IPasProject> _projectSupplier;
	// The colours are system colours owned by the display and are not disposed here.
	private final Color RED = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
	private final Color BLACK = getShell().getDisplay().getSystemColor(SWT.COLOR_BLACK);

	//The context in which the selected variable(2nd parameter throughout the constructors)
	//would be resolved in the context of which it was selected.
	private Link _condContext;
	private final Link _selectedVariable;
	
	private DiagnosticItem _selectedDiagnosticItem;
	
	/**
	 * Constructs the Condition Composite.
	 * @param parent {@link Composite} the parent composite
	 * @param conditionContext The context in which the selected variable(3rd parameter) would be resolved in the context of which it was selected.
	 * @param selectedVariable The {@link Link} to the selected variable
	 * @param caller {@link IConditionAdapter} object to communicate with the caller of this composite
	 * @param projectSupplier supplier of active {@link IPasProject}
	 */
	public ConditionComposite(Composite parent, Link conditionContext,
			Link selectedVariable, IConditionAdapter caller, Supplier<IPasProject> projectSupplier) {
		this(parent, null, conditionContext, selectedVariable, caller, projectSupplier);
	}

	/**
	 * Constructs the Condition Composite.
	 * @param parent {@link Composite} the parent composite
	 * @param toolkit {@link FormToolkit} the toolkit to adapt the composite
	 * @param condContext The context in which the selected variable(4th parameter)
	 * 		  would be resolved in the context of which it was selected.
	 * @param selectedVariable The {@link Link} to the selected variable.
	 * @param caller {@link IConditionAdapter} object to communicate with the caller of this composite
	 * @param projectSupplier supplier of active {@link IPasProject}
	 */
	public ConditionComposite(Composite parent, FormToolkit toolkit, Link condContext,
			Link selectedVariable, IConditionAdapter caller, Supplier<IPasProject> projectSupplier) {
		super(parent, SWT.NONE);
		_caller = caller;
		_condContext = condContext;
		_selectedVariable = selectedVariable;
		_projectSupplier =  projectSupplier;
		_formToolkit = toolkit;
		createComposite();
		// The toolkit is optional; without one the widgets keep their default SWT look.
		if (_formToolkit != null)
			adaptToForm();
	}

	private void createComposite() {
		setLayout(new GridLayout());
		createConditionGroup();
		createConditionTypeCombo();
		populateConditionTypeCombo();
		// Changing the condition type always swaps the visible page and revalidates the fields.
		_conditionTypeCombo.addModifyListener(e -> {			
				arrangeCompositeOnConditionType();
		});
		
		createVariableSection();
		populateVariableSection();
		

		createConditionTypeStackGroup();
		
		_blankComposite = createBlankComposite(2);
		createValueComposite();
		createRangeSectionForAnalVariable();
		createHysteresisSectionForAnalVariable();
		createDelayTime();	
		
		// Runs once after all stack pages exist, so the first page shown matches the initial combo
		// selection and the variable type.
		arrangeCompositeOnConditionType();	
	}
	
	/**
	 * This method displays an empty Composite with a grid layout. This Composite is basically
	 * used as a top Composite for the case of unavailable variables.
	 * @return {@link Composite} to be displayed
	 */
	private Composite createBlankComposite(int columns) {
		// 132 is passed as the raw SWT style bits for the wrapper.
		Composite wrapper = new Composite(_conditionTypeStackComposite, 132);
		GridData compositeGD = new GridData();
		wrapper.setLayoutData(compositeGD);
		final GridLayout wrapperLayout = new GridLayout();
		wrapperLayout.numColumns = columns;
		wrapperLayout.marginLeft = 0;
		wrapperLayout.marginWidth = 0;
		wrapperLayout.marginHeight = 0;
		wrapper.setLayout(wrapperLayout);
		
		return wrapper;
	}

	/**
	 * Creates the delay time section with spinners for hours, minutes and seconds.
	 */
	private void createDelayTime() {
		// create delay time section
		_setDelayTimeLabel = new Label(_setConditionGroup, SWT.NONE);
		_setDelayTimeLabel.setText(AspectMessages.DiagnosticItemDetailsPage_delayTime_LABEL);
		_spinnerHours= new Spinner(_setConditionGroup, SWT.BORDER | SWT.WRAP);	
		_spinnerHours.setMinimum(0);
		_spinnerHours.setMaximum(23);
		_spinnerHours.setSelection(0);
		_spinnerHours.setIncrement(1);
		_spinnerHours.setToolTipText(AspectMessages.DelayTime_Tooltip_Hours);
		
		_setDelayTimeLabel= new Label(_setConditionGroup, SWT.NONE);
		_setDelayTimeLabel.setText(":"); //$NON-NLS-1$
		_spinnerMinutes= new Spinner(_setConditionGroup, SWT.BORDER | SWT.WRAP);	
		_spinnerMinutes.setMinimum(0);
		_spinnerMinutes.setMaximum(59);
		_spinnerMinutes.setSelection(0);
		_spinnerMinutes.setIncrement(1);
		_spinnerMinutes.setToolTipText(AspectMessages.DelayTime_Tooltip_Minutes);
		
		_setDelayTimeLabel = new Label(_setConditionGroup, SWT.NONE);
		_setDelayTimeLabel.setText(":"); //$NON-NLS-1$
		_spinnerSecs= new Spinner(_setConditionGroup, SWT.BORDER | SWT.WRAP);	
		_spinnerSecs.setMinimum(0);
		_spinnerSecs.setMaximum(59);
		_spinnerSecs.setSelection(0);
		_spinnerSecs.setIncrement(1);
		_spinnerSecs.setToolTipText(AspectMessages.DelayTime_Tooltip_Seconds);
	}

	public void setConditionContext(Link condContext){
		this._condContext = condContext;
	}
	
	public Link getConditionContext(){
		return this._condContext;
	}

	public UIConditionType getConditionType() {
		// get state from Condition Type combo index
		int selectionIndex = _conditionTypeCombo.getSelectionIndex();
		// With no selection the first item is used, which is the value type because
		// populateConditionTypeCombo adds VALUE first.
		String comboItem = _conditionTypeCombo.getItem((selectionIndex == -1) ? 0 : selectionIndex); //If there is no
																											//selection, by
																											//default move to 0th
																											//index.
		
		return UIConditionType.getTypeFromText(comboItem);
	}

	/**
	 * Update the condition from the EMF Condition object.
	 * @param setCondition {@link Condition} the condition object
	 */
	public void updateCondition(Condition setCondition) {

		// Any type containing "BOOL", including SAFEBOOL, is shown as a high/low value condition,
		// whatever type the stored condition has.
		if(getSelectedVariableType().contains(ConditionComposite.BOOLEAN)) {
			setConditionType(UIConditionType.VALUE);
			
			int setValue = setCondition.getValueBoolean();
			// A boolean value of 1 means "activate when high"; any other value is shown as
			// "activate when low".
			String msg = (setValue == 1) ? AspectMessages.Activate_when_high_COMBO_OPTION : AspectMessages.Activate_when_low_COMBO_OPTION; 
			_setValueCombo.select(_setValueCombo.indexOf(msg));
		}
		
		else {
			if (setCondition.getConditionType() == ConditionType.VALUE) {
				setConditionType(UIConditionType.VALUE);
				_setAnalValueOperator.setText(setCondition.getValueAnalOperator());
				_setValueTextArea.setText(getDisplayValue(setCondition.getValueAnal()));
			}
			else if (setCondition.getConditionType() == ConditionType.RANGE) {
				setConditionType(UIConditionType.RANGE);
				// The stored range operators are the inverse of what the combos list, so they are
				// inverted back before display; without this setText would match no combo item.
				_setRangeLowOperator.setText(getInverseOperator(setCondition.getRangeLowOperator()));
				_setRangeLow.setText(getDisplayValue(setCondition.getRangeLow()));
				_setRangeHighOperator.setText(getInverseOperator(setCondition.getRangeHighOperator()));
				_setRangeHigh.setText(getDisplayValue(setCondition.getRangeHigh()));
			}
			else if (setCondition.getConditionType() == ConditionType.HYSTERESIS) {
				setConditionType(UIConditionType.HYSTERESIS);
				_setHysteresisLow.setText(getDisplayValue(setCondition.getHsyteresisLow()));
				_setHysteresisHigh.setText(getDisplayValue(setCondition.getHysteresisHigh()));
				_setOrReset.setSelection(setCondition.isHysteresisSetOrReset());
			}
		}
	}

	/**
	 * Returns display value as per the varaible Type 
	 * in a string format 
	 * @param value {@link BigDecimal} value
	 * @return String 
	 */
	private String getDisplayValue(BigDecimal value){
		// Real and fixed types show the full decimal value; the other types show only the integer
		// part.
		String variableType = getSelectedVariableType();
		if(variableType.contains(ConditionComposite.AREAL) || variableType.contains(ConditionComposite.FIXED))
			return value.toString();
		else
			return floor(value.toPlainString());
	}
	
	/**
	 * Floors off the decimal part of the number.
	 * Chops off everything after and the '.'.
	 * @param plainString plain notation of a BigDecimal.
	 * @return string not containing the fractional part
	 */
	private static String floor(String plainString){		
		// Cuts the plain string at the decimal point, so "12.75" becomes "12" and "-3.9" becomes
		// "-3"; negative values move toward zero rather than down.
		int indexOf = plainString.indexOf('.');
		if(indexOf == -1)
			return plainString;
		else
			return plainString.substring(0, indexOf);
	}
	
	/**
	 * Reset all the fields of Condition of UI
	 * @param condition 
	 */
	public void resetAllFields(Condition condition){

		// The variable button is only unselected; its text and data are kept.
		resetButtonControl(_variableButton, false);
		resetTextControl(_setValueTextArea,condition.getValueAnal());
		resetTextControl(_setRangeLow, condition.getRangeLow());
		resetTextControl(_setRangeHigh, condition.getRangeHigh());
		resetTextControl(_setHysteresisLow, condition.getHsyteresisLow());
		resetTextControl(_setHysteresisHigh, condition.getHysteresisHigh());
		resetButtonControl(_setOrReset, condition.isHysteresisSetOrReset());
	}
	
	/**
	 * Unregister the listeners of a control
	 * @param object
	 * @param event
	 * @return listners array
	 */
	private Listener[] unregisterListeners(Widget object,int event){
		Listener[] savedListeners = object.getListeners(event);
		for(Listener listener : savedListeners)
			object.removeListener(event, listener);
		return savedListeners;
	}
	
	/**
	 * Register listners of a control
	 * @param object
	 * @param savedListeners
	 * @param event
	 */
	@SuppressWarnings("static-method")
	private void registerListeners(Widget object, Listener[] savedListeners,int event){
		for(Listener listener : savedListeners)
			object.addListener(event, listener);
	}
	private void resetTextControl(Text textControl, BigDecimal value){
		// A null value clears the field instead of showing a number.
		String displayValue = value == null ? EMPTY_STRING : getDisplayValue(value);
		resetTextControl(textControl,displayValue );
	}
	
	// Modify listeners are removed while the text is set and restored afterwards, so a
	// programmatic reset does not run validation or notify the caller as if the user had typed.
	private void resetTextControl(Text textControl, String s){
		Listener[] savedListeners = unregisterListeners(textControl, SWT.Modify);
		textControl.setText(s);
		registerListeners(textControl, savedListeners, SWT.Modify);
	}
	
	// Same pattern as the text reset: selection listeners are detached so setting the check state
	// does not fire them.
	private void resetButtonControl(Button button, boolean selected){
		Listener[] savedListeners = unregisterListeners(button, SWT.Selection);
		button.setSelection(selected);
		
		registerListeners(button, savedListeners, SWT.Selection);
		
	}
	/**
	 * registers a Selection Listener on Condition type combo
	 * @param listener
	 */
	public void registerTypeSelectionListener(SelectionListener listener){

		_conditionTypeCombo.addSelectionListener(listener);
	}

	/**
	 * Register a Selection Listener on the button to show the variables under this diagnostic item.
	 * @param listener
	 */
	public void registerVariableSelectionListener(SelectionListener listener){
		_variableButton.addSelectionListener(listener);

	}

	/**
	 * Register the Selection Listener and KeyListener for each spinner
	 * @param sl
	 * @param kl
	 */
	public void registerDelayTimeListener(SelectionListener sl, KeyListener kl) {

		_spinnerHours.addSelectionListener(sl);
		_spinnerHours.addKeyListener(kl);

		_spinnerMinutes.addSelectionListener(sl);
		_spinnerMinutes.addKeyListener(kl);

		_spinnerSecs.addSelectionListener(sl);
		_spinnerSecs.addKeyListener(kl);
	}

	/**
	 * Register Selection Listener on Boolean Value combo and Analog operator combo.
	 * @param valueListener
	 * @param operatorListener
	 */
	public void registerValueSelectionListener(SelectionListener valueListener, SelectionListener operatorListener){
		_setValueCombo.addSelectionListener(valueListener);
		_setAnalValueOperator.addSelectionListener(operatorListener);
	}

	/**
	 * Register KeyListener on range value Low and SelectionListener on Range Low Operator
	 * @param valueListener
	 * @param operatorListener
	 */
	public void registerRangeLowListener(KeyAdapter valueListener, SelectionListener operatorListener) {
		_setRangeLow.addKeyListener(valueListener);
		_setRangeLowOperator.addSelectionListener(operatorListener);
	}
	
	/**
	 * Register KeyListener on range value High and SelectionListener on Range High Operator
	 * @param valueListener
	 * @param operatorListener
	 */
	public void registerRangeHighListener(KeyAdapter valueListener, SelectionListener operatorListener) {
		_setRangeHigh.addKeyListener(valueListener);
		_setRangeHighOperator.addSelectionListener(operatorListener);
	}

	/**
	 * Register KeyListener for Hysteresis high & low value and MouseListener for Set/Reset button
	 * @param lowListener
	 * @param highListener
	 * @param resetListener
	 */
	public void registerHysteresisListener(KeyAdapter lowListener,
										   KeyAdapter highListener,
										   MouseAdapter resetListener) {
		_setHysteresisLow.addKeyListener(lowListener);
		_setHysteresisHigh.addKeyListener(highListener);
		_setOrReset.addMouseListener(resetListener);
	}


	/**
	 * Register a KeyListener on the analogue value operator combo.
	 */
	public void registerAnalogueOperator(KeyAdapter listener) {
		_setAnalValueOperator.addKeyListener(listener);
	}


	/**
	 * Register a KeyListener on the analogue value text.
	 */
	public void registerAnalogueValue(KeyAdapter keyAdapter) {
		_setValueTextArea.addKeyListener(keyAdapter);
	}
	
	private void createConditionTypeStackGroup() {
				
		Label stackText1 = new Label(_setConditionGroup, SWT.NONE | SWT.BOTTOM);
		GridData gdl = new GridData();
		gdl.verticalSpan =3;
		stackText1.setLayoutData(gdl);
		
		_conditionTypeStackComposite = new Composite(_setConditionGroup, SWT.NONE);

		GridData gd = new GridData();
		gd.verticalSpan =3;
		gd.verticalIndent = 0;
		gd.horizontalSpan = 5;
		_conditionTypeStackComposite.setLayoutData(gd);
		
        _stackLayout = new StackLayout();
        _conditionTypeStackComposite.setLayout(_stackLayout);
 
	}
	
	private void populateConditionTypeCombo() {
		_conditionTypeLabel.setText(AspectMessages.DiagnosticItemDetailsPage_ConditionType_LABEL);
		if (_conditionTypeCombo != null) {
			_conditionTypeCombo.add(UIConditionType.VALUE.getText());
			_conditionTypeCombo.add(UIConditionType.RANGE.getText());
			_conditionTypeCombo.add(UIConditionType.HYSTERESIS.getText());
			if (_selectedDiagnosticItem != null) {
				Condition setCondition = _selectedDiagnosticItem.getSetCondition();
				// The condition type name in the model must equal a UIConditionType constant name,
				// or valueOf throws.
				_conditionTypeCombo.setText(UIConditionType.valueOf(setCondition.getConditionType().getName()).getText());
			}
			else {
				_conditionTypeCombo.select(0);				
			}
		}
	}
	
	private void createConditionTypeCombo() {
		_conditionTypeLabel = new Label(_setConditionGroup, SWT.NONE);
		_conditionTypeCombo = new Combo(_setConditionGroup, SWT.READ_ONLY);

		final GridData gridData = new GridData();
		gridData.horizontalSpan = 5;
		_conditionTypeCombo.setLayoutData(gridData);

		if (_formToolkit != null) {
			_formToolkit.adapt(_conditionTypeLabel, false, false);
			_formToolkit.adapt(_conditionTypeCombo, false, false);
		}
	}
	
	public void arrangeCompositeOnConditionType() {
		UIConditionType type = getConditionType();

		// based on the selection check for the variable conditions.
		if (type == UIConditionType.VALUE) {
			arrangeValueOnSelectedVariable();
		}
		else if (type == UIConditionType.RANGE) {
			moveToTopOfStack(_setRangeConditionComposite);
			validateRanges();
		}
		else if (type == UIConditionType.HYSTERESIS) {
			moveToTopOfStack(_setHysteresisConditionComposite);
			validateHysteresis();
		}
	}

	private void arrangeValueOnSelectedVariable() {
		// check for the variable format selected and display the condition on variable type.
		String type = getSelectedVariableType().trim();
		// The type is matched by substring, so any type containing "BOOL" takes the boolean value
		// page; types matching none of the known names get the blank page.
		if(type.contains(ConditionComposite.BOOLEAN)) {
			moveToTopOfStack(_setValueBoolComposite);
			_caller.validateBooleanValue(getConditionValueState());
		}
		else if(type.contains(ConditionComposite.INTEGER) || type.contains(ConditionComposite.AWORD)
				|| type.contains(ConditionComposite.ABYTE) || type.contains(ConditionComposite.AREAL) || type.contains(ConditionComposite.FIXED)) {
				// This method is reached only from the VALUE branch of
				// arrangeCompositeOnConditionType, or from updateConditionVariable for any type,
				// so the range and hysteresis branches here matter only for the second caller.
				UIConditionType cType = getConditionType();
				if (cType == UIConditionType.VALUE) {
					moveToTopOfStack(_setValueIntComposite);
					validateAnalValue();
				}
				else if (cType == UIConditionType.RANGE) {
					moveToTopOfStack(_setRangeConditionComposite);
					validateRanges();
				}
				else if (cType == UIConditionType.HYSTERESIS) {
					moveToTopOfStack(_setHysteresisConditionComposite);
					validateHysteresis();
				}
		}
		else {
			moveToTopOfStack(_blankComposite);
		}
	}
	
	// Returns 1 for "activate when high" and 2 for "activate when low"; the combo is read only and
	// always has one of the two selected, so the exception marks a broken combo.
	public int getConditionValueState() {
		String selectedString;
		int selectedIndex;
		int condition;
		
		selectedIndex = _setValueCombo.getSelectionIndex();
		selectedString = _setValueCombo.getItem(selectedIndex);
		if(selectedString.equals(AspectMessages.getString("Activate_when_high_COMBO_OPTION")))
			condition = 1;
		else if(selectedString.equals(AspectMessages.getString("Activate_when_low_COMBO_OPTION")))
			condition = 2;
		else
			throw new RuntimeException("Invalid value high/low state");
		
		return condition;
	}
	
	private void moveToTopOfStack(Composite composite) {
		_stackLayout.topControl = composite;
		_variableStackLayout.topControl = _variableButton;
		_variableLabel.setText(AspectMessages.DiagnosticItemDetailsPage_Variable_LABEL);
		// With no variable chosen the blank composite always wins, whichever composite was asked
		// for.
		if(getSelectedVariableType().isEmpty()) 
			_stackLayout.topControl = _blankComposite;
		_setConditionGroup.layout();
		_conditionVariableStackComposite.layout();
		_conditionTypeStackComposite.layout();
	}

	private void createValueComposite() {
		createValueSectionForBitVariable();		
		createValueSectionForAnalVariable();
	}

	/**
	 * This method returns the type of the selected variable in the
	 * Condition tab as a {@link String} object. If a variable is not
	 * selected then an empty string is returned.
	 * @return {@link String} object representing the selected variable's type
	 */
	public String getSelectedVariableType() {
		// Returns an empty string, never null, when there is no button or no linked variable, so
		// callers can use contains and isEmpty directly.
		String s = "";
		if(_variableButton!=null) {
			Link diagVarLink = (Link) _variableButton.getData();
			if(diagVarLink != null)
				s = diagVarLink.getType();
		}
		return s;
	}
	
	private void createConditionGroup(){
		_setConditionGroup = new Composite(this, SWT.NONE);
		GridLayout setConditionGroupLayout = new GridLayout();
		setConditionGroupLayout.numColumns = 6;
		setConditionGroupLayout.marginWidth = 0;
		setConditionGroupLayout.marginHeight = 1;
		_setConditionGroup.setLayout(setConditionGroupLayout);
	}
	
	private void createVariableSection() {
		//Create variable section 
		_variableLabel = new Label(_setConditionGroup, SWT.NONE);
		
		_conditionVariableStackComposite = new Composite(_setConditionGroup, SWT.NONE);

		GridData gd = new GridData();
		gd.horizontalSpan = 5;
		gd.widthHint = _VAR_COMBO_WIDTH;
		_conditionVariableStackComposite.setLayoutData(gd);
		
        _variableStackLayout = new StackLayout();
        _conditionVariableStackComposite.setLayout(_variableStackLayout);

		_variableButton = new Button(_conditionVariableStackComposite, SWT.NONE);
		final ConditionComposite callback = this;
		_variableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				//Link to the context of the condition in which the associated diagnostic item is in.
				Link containingTypeLink = (_selectedDiagnosticItem != null) ? _selectedDiagnosticItem.getPouLogicalAddress() : _condContext;
				//Link to the selected diagnostic variable under the diagnostic item which needs to be a leaf variable.
				Object obj = _variableButton.getData();
				Link diagnosticVarLink = (obj instanceof Link) ? ((Link)obj) : null;
				{
					// A link to a global variable may point to the global variable list rather than
					// to the actual variable, so it must be resolved to an absolute link.
				if (diagnosticVarLink!=null)
					if (diagnosticVarLink.getDomain() == Link.Domain.IEC1131)
						if (diagnosticVarLink.isGlobalVariable())
						{
							// The first two parts of the link are removed and the rest is
							// appended to the containing type link to get the absolute link.
							Link variableInstanceLink = diagnosticVarLink.removeHead().removeHead();
							LinkBuilder linkBuilder = new LinkBuilder(containingTypeLink);
							diagnosticVarLink = linkBuilder.add(variableInstanceLink).toLink();
						}
				}
				DiagConditionVariableDialog varDialog = new DiagConditionVariableDialog(getShell(), _projectSupplier.get(),
						callback, diagnosticVarLink, containingTypeLink); 
				varDialog.open();
			}
		});
		
		_expressionLabel = new Label(_conditionVariableStackComposite, SWT.NONE | SWT.BOTTOM);
		if (_formToolkit != null) {
			_formToolkit.adapt(_variableLabel, false, false);
			_formToolkit.adapt(_variableButton, false, false);
		}

	}

	/**
	 * Fills the variable section with the first available variable of the condition context,
	 * or with the variable of the selected diagnostic item if there is no context.
	 */
	public void populateVariableSection() {
		
		_variableLabel.setText(AspectMessages.DiagnosticItemDetailsPage_Variable_LABEL);
		_expressionLabel.setText(AspectMessages.ExpressionInstruction_LABEL);
		varNameToLink.clear();
		if (_condContext != null) {
			// With no selected variable the context itself is passed as the starting point for the
			// variable lookup.
			Optional<Link> selectedVarOpt = (_selectedVariable != null) ? 
					Optional.of(_selectedVariable) : Optional.of(_condContext);

			IVariableSelector service = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
			List<Link> diagVars = service.getVariablesForDiag(_projectSupplier.get(), _condContext, selectedVarOpt);

			if (!diagVars.isEmpty()) {
                Link firstAvailableLeafVariable  = diagVars.get(0);
				// The truncated text goes on the button; the full text is kept under
				// KEY_DIAG_VARIABLE_NO_TRUNCATION and in the tooltip so the whole path stays
				// reachable.
				String buttonLabelContent = generateVariableLinkDisplayString(firstAvailableLeafVariable, true);
				_variableButton.setText(buttonLabelContent);

				String buttonLabelContentNoTruncation = generateVariableLinkDisplayString(firstAvailableLeafVariable, false);
				_variableButton.setData(KEY_DIAG_VARIABLE_NO_TRUNCATION, buttonLabelContentNoTruncation);

				_variableButton.setToolTipText(buttonLabelContentNoTruncation);
				// The button's data holds the Link of the chosen variable;
				// getSelectedVariableType, getSetCondition and the validators all read the
				// variable from here.
				_variableButton.setData(firstAvailableLeafVariable);
			}
			else {
				_variableButton.setText(AspectMessages.Diagnostic_VariableButton_Select_Variable);
				_variableButton.setData(KEY_DIAG_VARIABLE_NO_TRUNCATION,
						AspectMessages.Diagnostic_VariableButton_Select_Variable);
				_variableButton.setToolTipText(null);
				_variableButton.setData(null);
			}
		}else
		{
			populateVariableButtonOnDiagnosticSelection();
		}
	}

	/**
	 * This method takes in a {@link Link} object representing an existing variable link and generates
	 * a display-string for it. It also takes in a parameter <code>autoTruncate</code>. For full-ui rendering,
	 * variable paths are too long and hence need truncation. This parameter determines if the auto-truncation
	 * function should be applied onto the generated display-string before returning.
	 * @param varLink {@link Link} representing an existing variable link
	 * @param autoTruncate {@link Boolean} flag to determine if the truncation function be applied or not
	 * @return {@link String} object representing the variable's display-string
	 */
	private String generateVariableLinkDisplayString(Link varLink, boolean autoTruncate) {

		String displayVarPath = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(_selectedDiagnosticItem,
								ILinkResolver.DisplayFormat.VAR_AND_TYPE_DIAG, varLink);
		// Keeps the last MAX_VAR_PATH_DISPLAY_LENGTH characters, so the variable name at the end
		// of the path stays visible. A 50 character path becomes "..." followed by its last 37
		// characters, 40 characters in all.
		if (autoTruncate && displayVarPath.length() > MAX_VAR_PATH_DISPLAY_LENGTH) {
			displayVarPath = new StringBuilder(ELLIPSIS).append(
				displayVarPath.substring(
					displayVarPath.length() - MAX_VAR_PATH_DISPLAY_LENGTH,
					displayVarPath.length()
				)
			).toString();
		}
		return displayVarPath;
	}

	/**
	 * Shows the condition variable of the selected diagnostic item on the variable button,
	 * or the select-variable text if it no longer exists.
	 */
	private void populateVariableButtonOnDiagnosticSelection() {
		// Nothing is shown unless a diagnostic item is set and the project is active, so the
		// button keeps its previous text and data otherwise.
		if (_selectedDiagnosticItem != null && _projectSupplier.get().isActive()){
			Condition condition = _selectedDiagnosticItem.getSetCondition();
			Link diagVarLink = condition.getVariableLogicalAddress();
			String displayString = null;
			String displayStringNoTruncation = null;
			
			if(diagVarLink == null) {
				displayString = AspectMessages.Diagnostic_VariableButton_Select_Variable;
				displayStringNoTruncation = displayString;
			}
			else {
                LinkResult resolvedVariable = LinkResolverService.getInstance().resolve(_projectSupplier.get(), diagVarLink);
                // A link that no longer resolves to an interface is treated as a deleted variable:
                // the button falls back to the select-variable text and its data is set to null.
                boolean variableStillExists = resolvedVariable.getInterface() != null;
				displayString = (variableStillExists) ?
					generateVariableLinkDisplayString(diagVarLink, true) :
					AspectMessages.Diagnostic_VariableButton_Select_Variable;
				displayStringNoTruncation = (variableStillExists) ?
					generateVariableLinkDisplayString(diagVarLink, false) :
					AspectMessages.Diagnostic_VariableButton_Select_Variable;
				//This code erases the part of data. Might not have code to reconstruct it back.
				diagVarLink = (!variableStillExists) ? null : diagVarLink;				
			}
			_variableButton.setText(displayString);
			_variableButton.setData(ConditionComposite.KEY_DIAG_VARIABLE_NO_TRUNCATION, displayStringNoTruncation);
			_variableButton.setToolTipText(displayStringNoTruncation);
			_variableButton.setData(diagVarLink);
		}
	}

	private void createRangeSectionForAnalVariable(){
		_setRangeConditionComposite = createBlankComposite(4);
		
		Label lowLabel = new Label(_setRangeConditionComposite, SWT.NONE);
		lowLabel.setText(AspectMessages.RangeVariableValue);
		
		_setRangeLowOperator = new Combo(_setRangeConditionComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		_setRangeLowOperator.setData("rangeLow"); 
		
		_setRangeLow = new Text(_setRangeConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setRangeLow.setData("rangeLow");                                                        
		_setRangeLow.setText(EMPTY_STRING);
		
		GridData gd = new GridData();
		gd.widthHint=40;
		_setRangeLow.setLayoutData(gd);
		_setRangeLow.addListener(SWT.Verify, new AnalSelectionListener());

		
		Label orLabel = new Label(_setRangeConditionComposite, SWT.NONE);
		orLabel.setText(AspectMessages.OrLabel);
		
		Label highLabel = new Label(_setRangeConditionComposite, SWT.NONE);
		highLabel.setText(AspectMessages.RangeVariableValue);
		
		_setRangeHighOperator = new Combo(_setRangeConditionComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		_setRangeHighOperator.setData("rangeHigh"); 

		_setRangeHigh = new Text(_setRangeConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setRangeHigh.setData("rangeHigh");
		_setRangeHigh.setText(EMPTY_STRING);
		// The same GridData is shared with the low field; both fields must keep the same width
		// hint.
		_setRangeHigh.setLayoutData(gd);
		_setRangeHigh.addListener(SWT.Verify, new AnalSelectionListener());
		

		populateRangeOperatorCombos();


		RangeListener rangeListener = new RangeListener();
		_setRangeLow.addModifyListener(rangeListener);
		_setRangeHigh.addModifyListener(rangeListener);

		if (_formToolkit != null) {
			_formToolkit.adapt(_setRangeConditionComposite);					
			_formToolkit.adapt(_setRangeLowOperator, false, false);
			_formToolkit.adapt(_setRangeHighOperator, false, false);
			_formToolkit.adapt(_setRangeLow, false, false);
			_formToolkit.adapt(_setRangeHigh, false, false);
		}
	}
	
	private void createHysteresisSectionForAnalVariable(){
		_setHysteresisConditionComposite = createBlankComposite(2);

		_setTabHysteresisLabelLow = new Label(_setHysteresisConditionComposite, SWT.LEFT);
		_setTabHysteresisLabelLow.setText(AspectMessages.Low_LABEL);
		

		_setHysteresisLow = new Text(_setHysteresisConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setHysteresisLow.setText(EMPTY_STRING);
		GridData gd = new GridData();
		gd.widthHint = 40;
		_setHysteresisLow.setLayoutData(gd);
		_setHysteresisLow.addListener(SWT.Verify, new AnalSelectionListener());

		_setTabHysteresisLabelHigh = new Label(_setHysteresisConditionComposite, SWT.LEFT);
		_setTabHysteresisLabelHigh.setText(AspectMessages.High_LABEL);


		_setHysteresisHigh = new Text(_setHysteresisConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setHysteresisHigh.setText(EMPTY_STRING);
		GridData gd2 = new GridData();
		gd2.widthHint=40;
		_setHysteresisHigh.setLayoutData(gd2);
		_setHysteresisHigh.addListener(SWT.Verify, new AnalSelectionListener());


		_setTabHysteresisLabelHigh = new Label(_setHysteresisConditionComposite, SWT.LEFT);
		_setTabHysteresisLabelHigh.setText(AspectMessages.Set_LABEL);

		_setOrReset = new Button(_setHysteresisConditionComposite, SWT.CHECK);
		// New hysteresis conditions start as set, which makes validation require the high
		// threshold to be the lower bound.
		_setOrReset.setSelection(true);
		
		_hysteresisListener = new HysteresisListener();
		_setHysteresisLow.addModifyListener(_hysteresisListener);
		_setHysteresisHigh.addModifyListener(_hysteresisListener);
		_setOrReset.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				validateHysteresis();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				//Do nothing
			}
		});

		if (_formToolkit != null) {
			_formToolkit.adapt(_setHysteresisConditionComposite);
			_formToolkit.adapt(_setTabHysteresisLabelLow, false, false);
			_formToolkit.adapt(_setTabHysteresisLabelHigh, false, false);
			_formToolkit.adapt(_setHysteresisLow, false, false);
			_formToolkit.adapt(_setHysteresisHigh, false, false);
			_formToolkit.adapt(_setOrReset, false, false);
		}
	}
	
	private void createValueSectionForAnalVariable(){
		
		_setValueIntComposite = createBlankComposite(4);
		
		_valueIntLabel = new Label(_setValueIntComposite, SWT.NONE);
		_valueIntLabel.setText(AspectMessages.Set_Value_LABEL);
		
		_setAnalValueOperator = new Combo(_setValueIntComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		
		_setValueTextArea = new Text(_setValueIntComposite, SWT.BORDER | SWT.SINGLE);
		// The value field starts at zero, matching the default stored for an empty field.
		_setValueTextArea.setText(DEFAULT_NUMERIC_VALUE.toString());
		GridData gd = new GridData();
		gd.widthHint = 40;
		_setValueTextArea.setLayoutData(gd);
		_setValueTextArea.addListener(SWT.Verify, new AnalSelectionListener());
		_setValueTextArea.addModifyListener(new AnalValueListener());

		populateAnalValueCombos();

		if (_formToolkit != null) {
			_formToolkit.adapt(_setAnalValueOperator, false, false);
			_formToolkit.adapt(_setValueTextArea, false, false);
		}

	}
	
	
	private void createValueSectionForBitVariable() {
		_setValueBoolComposite = createBlankComposite(4);
		_valueBoolLabel = new Label(_setValueBoolComposite, SWT.NONE);
        GridData compositeGD = new GridData();
       _valueBoolLabel.setLayoutData(compositeGD);
		_valueBoolLabel.setText(AspectMessages.Set_Value_LABEL);
		_setValueCombo = new Combo(_setValueBoolComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		if (_formToolkit != null) {
			_formToolkit.adapt(_setValueCombo);
		}
		populateValueCombos();
	}
	
	
	/**
	 * Populate Value High/Low Combo
	 */
	private void populateValueCombos() {
		_setValueCombo.removeAll();
		_setValueCombo.add(AspectMessages.getString("Activate_when_high_COMBO_OPTION"));
		_setValueCombo.add(AspectMessages.getString("Activate_when_low_COMBO_OPTION"));
		_setValueCombo.select(0);
	}
	
	private void populateAnalValueCombos() {
		_setAnalValueOperator.removeAll();
		_setAnalValueOperator.add("=");
		_setAnalValueOperator.add("!=");
		_setAnalValueOperator.add(">");
		_setAnalValueOperator.add("<");
		_setAnalValueOperator.add(">=");
		_setAnalValueOperator.add("<=");
		_setAnalValueOperator.select(0);
		
	}
	
	private void populateRangeOperatorCombos() {
	
		_setRangeLowOperator.removeAll();
		_setRangeLowOperator.add("<");
		_setRangeLowOperator.add("<=");
		_setRangeLowOperator.select(0);
		
	
		_setRangeHighOperator.removeAll();
		_setRangeHighOperator.add(">");
		_setRangeHighOperator.add(">=");
		_setRangeHighOperator.select(0);
		
	}
	
	
	private void adaptToForm() {
		_formToolkit.adapt(_setConditionGroup);
		_formToolkit.adapt(_setValueBoolComposite, false, false);
		
		_formToolkit.adapt(_spinnerHours, false, false);
		_formToolkit.adapt(_spinnerMinutes, false, false);
		_formToolkit.adapt(_spinnerSecs, false, false);
		_formToolkit.adapt(_setDelayTimeLabel, false, false);
	}

	// Converts the three spinners to seconds, for example 1:02:05 gives 3600 + 120 + 5 = 3725.
	public double getDelayTimeSecs() {
		Double hours = (double)_spinnerHours.getSelection();
		Double minutes = (double)_spinnerMinutes.getSelection();
		Double seconds = (double)_spinnerSecs.getSelection();
		
		return hours *3600 + minutes * 60 + seconds;
	}
	
	/**
	 * Set the delay time of spinners.
	 * @param timeInSeconds time in seconds.
	 */	
    public void setDelayTimeSecs(double timeInSeconds) 
    {
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		// The fractional part of the delay is dropped; 3725.9 becomes 3725, which splits into 1 h,
		// 2 min, 5 s.
		long allseconds = (long)timeInSeconds;
		
		// The guards compare the original double, but once it is 3600 or more the remainder is
		// always below 3600 and the division below still yields the right minutes.
		if (timeInSeconds >= 3600){
			hours = allseconds/3600;
			allseconds = allseconds - hours * 3600;
		}
		if (timeInSeconds >= 60){
			minutes = allseconds/60;
			allseconds = allseconds - minutes * 60;
		}
		seconds = allseconds;
		
    	// The spinners only go up to 23 hours and 59 minutes and seconds, so the hours value fits
    	// the spinner only for delays below 86400 seconds.
    	_spinnerHours.setSelection((int)hours);
    	_spinnerMinutes.setSelection((int)minutes);
	    _spinnerSecs.setSelection((int)seconds);
    }
	
	public void setEnabledSetAnalSection(boolean enabled) {
		this._setRangeLow.setEnabled(enabled);
		this._setRangeHigh.setEnabled(enabled);
		this._setRangeLowOperator.setEnabled(enabled);
		this._setRangeHighOperator.setEnabled(enabled);
	}
	
	public Link getLogicalAddressOfSelectedConditionVariable() {
		Link diagVarLink = (Link) _variableButton.getData();
		return diagVarLink;
	}
	
	/**
	 * Updates the Condition with the current settings in the UI.
	 * @return {@link Condition}  the condition
	 */
	public Condition getSetCondition() {
		// Defaults are filled in first so that a condition built from empty or unparsable fields
		// still has an operator and a boolean value.
		Condition setCondition = DiagnosticFactory.eINSTANCE.createCondition();
		// set condition properties
		setCondition.setValueBoolean(1);
		setCondition.setValueAnalOperator("=");
		setCondition.setRangeLowOperator("=");
		setCondition.setRangeHighOperator("=");
		

		Link diagVarLink = (Link) _variableButton.getData();
		setCondition.setVariableLogicalAddress(diagVarLink);

		UIConditionType type = getConditionType();
		if(type == UIConditionType.VALUE) {
			setCondition.setConditionType(ConditionType.get(ConditionType.VALUE.getValue()));
			
			if(getSelectedVariableType().contains(ConditionComposite.BOOLEAN)) {
				int selectedIndex;
				String selectedString;
				
				if(_setValueCombo != null && !_setValueCombo.isDisposed()) {
					selectedIndex = _setValueCombo.getSelectionIndex();
					selectedString = _setValueCombo.getItem(selectedIndex);
					if(selectedString.equals(AspectMessages.getString("Activate_when_high_COMBO_OPTION")))
						setCondition.setValueBoolean(1);
					else if(selectedString.equals(AspectMessages.getString("Activate_when_low_COMBO_OPTION")))
						setCondition.setValueBoolean(2);
				} else {
					setCondition.setValueBoolean(1);
				}
				
			} else { // integer or word or byte
				if (_setValueTextArea != null && !_setValueTextArea.isDisposed()) {
					// An empty field stores zero but leaves the operator at "=", whatever the
					// combo shows.
					if (_setValueTextArea.getText().isEmpty()) {
						setCondition.setValueAnal(DEFAULT_NUMERIC_VALUE);
					}
					else {
						// Text that is not a number leaves the default operator and an unset
						// analogue value; the operator is copied only when the number parses.
						try {
							BigDecimal analValue = new BigDecimal(_setValueTextArea.getText()); 	
							setCondition.setValueAnalOperator(_setAnalValueOperator.getText());
							setCondition.setValueAnal(analValue);
						}catch (NumberFormatException e) {
							//Unparsable input is ignored
						}
					}
				}
			}
		}
		else if (type == UIConditionType.RANGE) {
			setCondition.setConditionType(ConditionType.get(ConditionType.RANGE.getValue()));
			// As for the value case, an empty bound stores zero with the default "=" operator.
			if (_setRangeLow.getText().isEmpty()) {
				setCondition.setRangeLow(DEFAULT_NUMERIC_VALUE);
			}
			else{
				try {
					BigDecimal lessThanValue = new BigDecimal(_setRangeLow.getText());					
					// The combo shows the operator as the user reads it ("value < low"); the model
					// keeps the inverse, so the same conversion is undone in updateCondition when
					// the condition is shown again.
					setCondition.setRangeLowOperator(getInverseOperator(_setRangeLowOperator.getText()));
					setCondition.setRangeLow(lessThanValue);
				}catch (NumberFormatException e) {
					//Unparsable input is ignored
				}
			}
			if (_setRangeHigh.getText().isEmpty()) {
				setCondition.setRangeHigh(DEFAULT_NUMERIC_VALUE);
			}
			else{
				try {
					BigDecimal greaterThanValue = new BigDecimal(_setRangeHigh.getText());
					setCondition.setRangeHighOperator(getInverseOperator(_setRangeHighOperator.getText()));
					setCondition.setRangeHigh(greaterThanValue);
				}catch (NumberFormatException e) {
					//Unparsable input is ignored
				}
			}
		}
		else if (type == UIConditionType.HYSTERESIS) {

			setCondition.setConditionType(ConditionType.get(ConditionType.HYSTERESIS.getValue()));

			// Each hysteresis bound is parsed on its own, so an unparsable low value does not stop
			// the high value from being stored.
			try {
				setCondition.setHsyteresisLow(_setHysteresisLow.getText().isEmpty() ?
						DEFAULT_NUMERIC_VALUE : new BigDecimal(_setHysteresisLow.getText()) );

			}catch (NumberFormatException e) {
				//Unparsable input is ignored
			}
			try {
				setCondition.setHysteresisHigh(_setHysteresisHigh.getText().isEmpty() ?
						DEFAULT_NUMERIC_VALUE : new BigDecimal(_setHysteresisHigh.getText()));

			}catch (NumberFormatException e) {
				//Unparsable input is ignored
			}
			
			// The set or reset flag decides which threshold must be larger in validateHysteresis.
			setCondition.setHysteresisSetOrReset(_setOrReset.getSelection());

		}
		
		return setCondition;
	}

	/**
	 * Listner to Check whether the Value entered is a Decimal value or other Character
	 * Decimal value can contain E,e,+,-,'.'
	 */
	public class AnalSelectionListener implements Listener {

		private final List<Character> specialChars = new ArrayList<Character>();

		public AnalSelectionListener() {
			// By default digits plus 'E', 'e', '-', '+' and '.' are accepted, enough for plain and
			// exponent notation.
			this(new char[] { 'E', 'e', '-', '+','.' });
		}

		public AnalSelectionListener(char[] chars) {
			for (char c : chars) {
				specialChars.add(Character.valueOf(c));
			}
		}

		@Override
		public void handleEvent(Event event) {

			// Verify listener that cancels an edit if any inserted character is not a digit or one
			// of the allowed characters. It checks only the characters being inserted, not the
			// full result, so text such as "1e+-" can still be typed; isValueInRange catches it
			// later.
			String string = event.text;
			char[] chars = new char[string.length()];
			string.getChars(0, chars.length, chars, 0);
			for (int i = 0; i < chars.length; i++) {
				if (('0' <= chars[i] && chars[i] <= '9') || specialChars.contains(Character.valueOf(chars[i])))
					continue;
				event.doit = false;
				return;
			}
		}
	}

		private class AnalValueListener implements  ModifyListener{

			@Override
			public void modifyText(ModifyEvent e) {
				ConditionComposite.this.validateAnalValue();	
			}
		}
		
		private class RangeListener implements  ModifyListener{


			@Override
			public void modifyText(ModifyEvent e) {
				ConditionComposite.this.validateRanges();	
			}

		}
		private class HysteresisListener implements  ModifyListener{


			@Override
			public void modifyText(ModifyEvent e) {
				ConditionComposite.this.validateHysteresis();	
			}

		}



	public void validateAnalValue() {
		_caller.validateAnalValue(isValueInRange(_setValueTextArea));
	}

	public void validateRanges() {
		String varType = getSelectedVariableType().trim();
		// A range on a boolean variable is not allowed: the variable is cleared and the caller is
		// told to update the item, instead of reporting a range error.
		if(varType.equals(BOOLEAN) || varType.equals(SAFE_BOOL)) {
			if (_variableButton.getData() != null) {
				_variableButton.setText(AspectMessages.Diagnostic_VariableButton_Select_Variable);
				_variableButton.setToolTipText(null);
				_variableButton.setData(null);
				_caller.updateExistingDiagnosticItem();
				
			}
		} else {
			// Codes sent to the caller: 1 low empty, 3 low out of range, 2 high empty, 4 high out
			// of range, 6 bounds in the wrong order, 0 valid. The first problem found is the only
			// one reported.
			if (_setRangeLow.getText().isEmpty()) {
				_caller.validateRangeValue(1);
			}
			else if (!isValueInRange(_setRangeLow)) {
				_caller.validateRangeValue(3);
			}
			else if (_setRangeHigh.getText().isEmpty()) {
				_caller.validateRangeValue(2);
			}
			else if (!isValueInRange(_setRangeHigh)) {
				_caller.validateRangeValue(4);
			} else {
				// Starts as an error so that a parse failure leaves both fields red and sends code
				// 6.
				boolean error = true;
				try {
					BigDecimal lowValue = new BigDecimal(_setRangeLow.getText());
					BigDecimal highValue = new BigDecimal(_setRangeHigh.getText());
					error = !Range.isValid(lowValue, highValue);
				} catch (NumberFormatException e) {
					// unparsable values are reported as an error
				}
				showTextAreaInRed(error, _setRangeLow);
				showTextAreaInRed(error, _setRangeHigh);
				if (error) {
					_caller.validateRangeValue(6);
				} else {
					_caller.validateRangeValue(0);
				}
			}
		}
	}

	public void validateHysteresis() {
		String varType = getSelectedVariableType().trim();
		// Unlike validateRanges, clearing a boolean variable here does not notify the caller.
		if(varType.equals(BOOLEAN) || varType.equals(SAFE_BOOL)) {
			if (_variableButton.getData() != null) {
				_variableButton.setText(AspectMessages.Diagnostic_VariableButton_Select_Variable);
				_variableButton.setToolTipText(null);
				_variableButton.setData(null);
			}
		} else {
			// Uses the same codes as validateRanges, except that 5 reports either an unparsable
			// value or thresholds in the wrong order.
			if (_setHysteresisLow.getText().isEmpty()) {
				_caller.validateHysteresisValue(1);
			}
			else if (!isValueInRange(_setHysteresisLow)) {
				_caller.validateHysteresisValue(3);
			}
			else if (_setHysteresisHigh.getText().isEmpty()) {
				_caller.validateHysteresisValue(2);
			}
			else if (!isValueInRange(_setHysteresisHigh)) {
				_caller.validateHysteresisValue(4);
			}
			else { // Check if the value entered is Decimal which is supported.
				BigDecimal onThreshold;
				BigDecimal offThreshold;

				try {
					onThreshold = new BigDecimal(_setHysteresisLow.getText());
					offThreshold = new BigDecimal(_setHysteresisHigh.getText());
				} catch (NumberFormatException e) {
					_caller.validateHysteresisValue(5);
					return;
				}

				boolean errors = true;

				// When set is checked the high threshold must be the lower bound passed to
				// Range.isValid; when unchecked the low one is. Range.isValid takes its arguments
				// in that order.
				if (_setOrReset.getSelection()) {
					errors = !Range.isValid(offThreshold, onThreshold);
				} else {
					errors = !Range.isValid(onThreshold, offThreshold);
				}

				showTextAreaInRed(errors, _setHysteresisLow);
				showTextAreaInRed(errors, _setHysteresisHigh);


				if (errors) {
					_caller.validateHysteresisValue(5);
				} else {

					_caller.validateHysteresisValue(0);
				}
			}
		}
	}

	/**
	 * @param textArea the text whose value is checked
	 * @return true if the value in Text area is in range of selected Diagnostic variable
	 */
	private boolean isValueInRange(Text textArea) {

		String text = textArea.getText();
		// Anything that is not proven valid is reported as invalid: empty text, no variable type,
		// a type with no known range, or text that does not parse.
		boolean error = true;
		if (text != null && !text.isEmpty()) {
			String type = getSelectedVariableType();
			if(!type.isEmpty()) {
				Range validRange = ValidRanges.getRange(type);
				try {
					if(validRange==null){
						return false;
					}
					if(validRange.isValid(new BigDecimal(text))) {
						String typeName = type.toUpperCase(Locale.ROOT);
						// Real and fixed types accept any number in range that formats with %G;
						// every other type rejects a decimal point, so "5.0" is invalid for an
						// INT.
						if(typeName.contains(ValidRanges.ValidRange.REAL.name())
								||  typeName.contains(ValidRanges.ValidRange.FIXED.name())) {
							// The Formatter is always closed in the finally block, whether
							// formatting succeeds or not.
							Formatter fmt = new Formatter();
							try {
								fmt.format("%G", new BigDecimal(text)).toString().trim();
								error = false;
							} catch (IllegalFormatException e) {
								// value cannot be formatted, stays an error
							} finally {
								fmt.close();
							}
						}
			
						else {
							error = text.contains(".");
						}
					}
				} catch (NumberFormatException e) {
				} 
			}
		}
		// The field colour is updated on every check, so the red marking always matches the last
		// result.
		showTextAreaInRed(error, textArea);
		return !error;
	}

	public String getRangeHighOperator(){
		return getInverseOperator(_setRangeHighOperator.getText());
	}

	public String getRangeLowOperator(){
		return getInverseOperator(_setRangeLowOperator.getText());

	}

	// Maps an operator to its inverse through OperatorEnum. Range operators are shown inverted in
	// the UI and stored inverted in the model, so every read and write of a range operator must
	// pass through here exactly once in each direction.
	private String getInverseOperator(String operator){
		return OperatorEnum.getValue(operator).getInverse().getDisplayString();
	}

	/**
	 * When the value in text area contains error the text of the text area is red other
	 * wise it is black. Shows the color red if true o/w black
	 *
	 * @param redOn true to show red color
	 * @param textArea which should be shown in color specified
	 */

	private void showTextAreaInRed(boolean redOn, Text textArea) {

		if (redOn) {
			textArea.setForeground(RED);
		}else {
			textArea.setForeground(BLACK);
		}
	}


	public void setEnabledEveryControl(boolean enabled) 
	{
		// Only direct children are changed, which here is the condition group; SWT disables a
		// composite's descendants along with it.
		Control[] controls = getChildren();

		int size = controls.length;

		Control c = null;
		for (int i = 0; i < size; i++) {
			c = controls[i];
			c.setEnabled(enabled);
		}
	}

	private void setConditionType(UIConditionType type) {
		_conditionTypeCombo.select(_conditionTypeCombo.indexOf(type.getText()));
	}

	/**
	 * @param diagItem the diagItem to set
	 */
	public void setSelectedDiagnosticItem(DiagnosticItem diagItem) {
		_selectedDiagnosticItem = diagItem;
	}

	/**
	 * This method is used to update the variable used in a diagnostic item through the
	 * diagnostic explorer or through the add-condition variable button.
	 * @param link {@link Link} object representing the newly changed variable
	 */
	public void updateConditionVariable(Link link) {
		String buttonLabelContent = generateVariableLinkDisplayString(link, true);
		String buttonLabelContentNoTruncation = generateVariableLinkDisplayString(link, false);
		_variableButton.setText(buttonLabelContent);
		_variableButton.setData(KEY_DIAG_VARIABLE_NO_TRUNCATION, buttonLabelContentNoTruncation);
		_variableButton.setToolTipText(buttonLabelContentNoTruncation);
		_variableButton.setData(link);
		// A boolean variable allows only a value condition, so the type is forced before the page
		// is rearranged.
		if(link.getType().equals(BOOLEAN) || link.getType().equals(SAFE_BOOL))
			setConditionType(UIConditionType.VALUE);
		// The page is rearranged before the caller is told to update the item, so validation runs
		// against the new variable first.
		arrangeValueOnSelectedVariable();
		_caller.updateExistingDiagnosticItem();
	}
}
