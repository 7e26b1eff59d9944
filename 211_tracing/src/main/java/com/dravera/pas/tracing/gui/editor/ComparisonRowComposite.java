package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.gui.dialogs.AddTraceConditionVariableDialog;
import com.dravera.pas.tracing.gui.ui.jface.TRDefaultToolTip;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.internal.forms.widgets.FormUtil;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class contains the creation of the left hand operand and the compare operator.
 * It also contains the variable value combo for the right hand operand.
 */
public abstract class ComparisonRowComposite {
	/**
	 * The toolkit, condition and controller are fixed at construction; getTRComparison in
	 * subclasses reads the comparison from this condition each time it is called.
	 */
	private FormToolkit _toolkit;
	private TRCondition _trCondition;
	private TRController _trController;

	protected Composite _conditionTypeStackComposite;
	protected Text _valueText;
	protected StackLayout _stackLayout;
	protected final String EMPTY_LABEL = "";  //$NON-NLS-1$
	protected IPasProject _pasProject;	
	protected Composite _parent;
	protected Composite _infoComposite;
	protected GridData _buttonSize = new GridData(250, 25);
	protected GridData _simpleOperatorSize = new GridData(100, 25);
	private final int buttonTextlength = 35;
	private final String truncatedIndicator = "..."; //$NON-NLS-1$

	/**
	 * Maps each control to its own tool tip; checkForErrorOnOperand and setButtonText look the tip
	 * up by control, so a control must be registered here before either is used on it.
	 */
	protected Map<Control,TRDefaultToolTip> _toolTipMap = new HashMap<Control, TRDefaultToolTip>(8);
	private Label _lhsErrorImageLabel;

	protected Button _leftHandVariable;
	protected Label _compareOpLabel;
	protected Composite _rowComposite; 
	protected GridData _data;

	private String EQUALS_STR = "="; //$NON-NLS-1$
	private VarBoolValueCombo _varBoolCombo;
	
	
	public ComparisonRowComposite(Composite parent, TRCondition trCondition, FormToolkit toolkit) {
		_toolkit = toolkit;
		_trCondition = trCondition;
		_parent = parent;
		// The project is resolved from the condition, so the controller belongs to the project
		// that owns this condition.
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_trCondition);
		_trController = TRModelPlugin.getDefault().getTRController(_pasProject);
	}

	/**
	 * Creates the row with the left hand variable, the compare operator and the value combo
	 * for the right hand operand.
	 * @param conditionType type of the condition (START CONDITION or RECORDING CONDITION)
	 * @param comparisonPosition FirstComparison, etc.
	 */
	protected void createCompRow(String conditionType, String comparisonPosition) {
		
		// One GridData instance serves as layout data for the row composite; sharing it with other
		// controls would couple their layout.
		_data = new GridData(SWT.FILL, SWT.FILL, true, true);

		// parent composite for all widgets in the row
		_rowComposite = getToolkit().createComposite(_parent);
		// Three columns: variable block, operator block, and the value combo created last by
		// VarBoolValueCombo.
		GridLayout setConditionGroupLayout = new GridLayout(3, false);
		_rowComposite.setLayout(setConditionGroupLayout);		
		_rowComposite.setLayoutData(_data); 

		// create info composite containing the left hand variable and the error symbol
		Composite variableComposite = getToolkit().createComposite(_rowComposite);
		variableComposite.setLayout(new GridLayout(1, true));
		_infoComposite = getToolkit().createComposite(variableComposite);
		_infoComposite.setLayout(new GridLayout(2,true));

		// Widget data ids are built from condition type, comparison position and "LH", for example
		// the type plus "FirstComparison" plus "LH"; the error label adds "ERROR" to the same id.
		String dataIdentifer = conditionType + comparisonPosition + "LH"; //$NON-NLS-1$

		// Label "CONDITION VARIABLE"
	    getToolkit().createLabel(_infoComposite, Messages.TRConditionVariable);

	    // Error Symbol Left Hand Operand
		_lhsErrorImageLabel = getToolkit().createLabel(_infoComposite,""); //$NON-NLS-1$
		_lhsErrorImageLabel.setImage(TracingRulesPlugin.getTracingError());
		_lhsErrorImageLabel.setVisible(false);
		_lhsErrorImageLabel.setData(dataIdentifer + "ERROR"); //$NON-NLS-1$
		// Registered here so checkForErrorOnOperand finds a tip for this label.
		_toolTipMap.put(_lhsErrorImageLabel,new TRDefaultToolTip(_lhsErrorImageLabel,ToolTip.RECREATE,false));

		_leftHandVariable = getToolkit().createButton(variableComposite, Messages.TRSetVariable, SWT.PUSH | SWT.TOGGLE);
		_leftHandVariable.setData(dataIdentifer);
		_leftHandVariable.setLayoutData(_buttonSize);

		// tooltip for left hand button
		_toolTipMap.put(_leftHandVariable, new TRDefaultToolTip(_leftHandVariable, ToolTip.RECREATE,false));
		// Stays inactive until setButtonText has a link to show.
		_toolTipMap.get(_leftHandVariable).deactivate();

		// create compare operator
		_compareOpLabel = createConditionOperationCombo(_rowComposite); 

		  // The listener reads _varBoolCombo, which is assigned only at the end of this method;
		  // the combo exists before any click can happen.
		  _leftHandVariable.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				new AddTraceConditionVariableDialog(_parent.getShell(), _pasProject,getTRComparison(),true).open();
				// After the dialog closes, an empty right hand value is filled from the combo:
				// index 0 sets "TRUE", any other index "FALSE".
				String opVal = _trController.getTRComparisonRightHandOpValue(getTRComparison());
				if(null == opVal || opVal.isEmpty()){
					int selIndex = _varBoolCombo.getComboIndex();
					_trController.setTRComparisonRightHandOperand(getTRComparison(), selIndex == 0 ? "TRUE":"FALSE"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// Re-read from the model because the dialog may have changed the left hand
				// operand.
				setButtonText(_leftHandVariable, getTRComparison().getLeftHandOperand().getOperand());
			}
		});
		// Shows the current operand once at creation; the listener repeats this after each edit.
		setButtonText(_leftHandVariable, getTRComparison().getLeftHandOperand().getOperand());
		
		//Var Bool Value Combo
		_varBoolCombo = new VarBoolValueCombo(_rowComposite, _trCondition, getTRComparison(), _toolkit);	
}
	/**
	 * Creates the label showing the compare operator
	 */
	private Label createConditionOperationCombo(Composite parent) {
		Composite comboComposite = getToolkit().createComposite(parent);
		comboComposite.setLayout(new GridLayout(1,true));

		//Create the Label (and the composite) for the error image == "invisible" composite
		createInvisibleComposite(comboComposite);
		
		// Uses the same raw style value as the label below; the size object itself is not attached
		// to the label.
		_simpleOperatorSize.verticalAlignment = 0x1000000;
		Label comparisonLabel = new Label(comboComposite,0x1000000);
		comparisonLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true,true));
		comparisonLabel.setText(EQUALS_STR);
		
		return comparisonLabel;
	}

	/**
	 * Create the invisible composite and the label to display the error image for the compare operator value. 
	 * This is needed to align the value combo box with the right hand operand if there is an error
	 * in the condition operator.		
	 */
	private void createInvisibleComposite(Composite comboComposite) {
		Composite invisibleComposite = getToolkit().createComposite(comboComposite);
		invisibleComposite.setLayout(new GridLayout(1,true));
		Label lhsErrorImageLabel = getToolkit().createLabel(invisibleComposite,""); //$NON-NLS-1$
		lhsErrorImageLabel.setImage(TracingRulesPlugin.getTracingError());
		lhsErrorImageLabel.setVisible(false);
	}

	/**
	 * Check if operand has an error, set the tooltip text, update the error icon
	 * and make error icon visible. 
	 * Hide the error icon if the operand has no error.
	 * @param operand TROperand
	 * @param errorImageLabel Label 
	 * @param refreshTree refresh the project tree
	 */
	private void checkForErrorOnOperand(final TROperand operand, Label errorImageLabel, boolean refreshTree) {
		Optional<IMarker> foundErrorOnOperand = TRMarkerUtil.getMarkerForId(_pasProject, operand);
		if (foundErrorOnOperand.isPresent()){	
			TRDefaultToolTip tip = _toolTipMap.get(errorImageLabel);
			tip.setText(TRMarkerUtil.getMessage(foundErrorOnOperand.get()));
			tip.setRespectDisplayBounds(true);
			// Error or a warning? Show icon
			if(TRMarkerUtil.isWarning(foundErrorOnOperand.get())){
				tip.setImage(TracingRulesPlugin.getTracingWarning());
				errorImageLabel.setImage(TracingRulesPlugin.getTracingWarning());
				errorImageLabel.setVisible(true);
			}
			else{
				tip.setImage(TracingRulesPlugin.getTracingError());
				errorImageLabel.setImage(TracingRulesPlugin.getTracingError());
				errorImageLabel.setVisible(true);
			}
		} else {
			errorImageLabel.setVisible(false);			
		}
		if(refreshTree){
			final CommonViewer viewer = ProjectViewManager.getCommonViewer();
			viewer.refresh();
		}
	}

	/**
	 * Put the link text resolved to readable link name on the button and add a tool tip to show the complete link.
	 * @param variableButton
	 * @param variableLink
	 */
	protected void setButtonText(Button variableButton, String variableLink) {
		variableButton.setText(Messages.TRSetVariable);
		if(variableLink!=null && !variableLink.isEmpty()){
			Link link = new Link(variableLink);
			if(link.getDomain() != null){
				setButtonText(variableButton, link);
			}
		}
	}

	/**
	 * Shows the resolved link on the button, shortened from the front if it is too long,
	 * and the full link as tool tip.
	 * @param variableButton
	 * @param link
	 */
	private void setButtonText(Button variableButton, Link link) {

		if(link != null){
			String tooltipText = LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.USER_READABLE_UNRESOLVED_LINK, link);
			String buttontext;
			// Links with a type are shown as variable and type; without a type the button text
			// equals the tool tip text.
			if(!link.getType().isEmpty()){ 
				buttontext = LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.VAR_AND_TYPE_DIAG, link);
			}
			else{
				buttontext = tooltipText; // standard case ( no type )
			}
			variableButton.setText(buttontext);
			// The button must have a registered tool tip, or this returns null.
			TRDefaultToolTip valuetip =  _toolTipMap.get(variableButton);
			valuetip.activate();
			valuetip.setText(tooltipText);
			if(buttontext.length() > buttonTextlength){
				String newButtonText = buttontext.substring(buttontext.length()-buttonTextlength, buttontext.length()); 
				variableButton.setText(truncatedIndicator + newButtonText); 
			}
		}
		else{
			variableButton.setText(Messages.TRSetVariable);
		}			
	}


	protected abstract TRComparison getTRComparison();

	protected TRController getTRController(){
		return _trController;
	}

	protected TRCondition getTRCondition() {
		return _trCondition;
	}

	protected FormToolkit getToolkit() {
		return _toolkit;
	}
	/**
	 * Highlight the button and set the focus to it. 
	 * Make button visible in scrolled form
	 * @param trObject
	 */
	public void select(TRObject trObject) {
		// Only the left hand operand of this row is handled; any other object leaves the row
		// unchanged.
		if(trObject instanceof TROperand && trObject.equals(getTRComparison().getLeftHandOperand())){
			_leftHandVariable.setSelection(true);
			_leftHandVariable.setFocus();
			FormUtil.ensureVisible(_leftHandVariable);
		}
	}

	protected void refreshConditions() {
		// Refreshes without refreshing the project tree.
		this.setButtonText(_leftHandVariable, getTRComparison().getLeftHandOperand().getOperand());
		this.checkForErrorOnOperand(getTRComparison().getLeftHandOperand(), _lhsErrorImageLabel, false);
	}

	public Composite getRowComposite(){
		return _rowComposite;
	}

}
