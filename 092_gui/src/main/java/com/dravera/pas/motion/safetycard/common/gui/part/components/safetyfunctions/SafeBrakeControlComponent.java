/*
 * Builds the settings page for a brake control safety function and picks its widget style from the
 * type of the coupling parameter: when that parameter is a SafeInteger, coupling and feedback
 * activation are combo boxes, otherwise checkboxes. The constructor fixes that choice once in
 * isComboBox, and both addContents and updateFromModel branch on it. The whole page is laid out in
 * addContents, and the section methods add nothing. In combo mode, updateFromModel enables the
 * delay and feedback type controls from the activation value. In checkbox mode,
 * mapBooleanParamToControls makes that link.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.modelmapping.ComboBoxIntegerMappingStrategy;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The <code>SafeBrakeControlComponent</code> class represents a graphical
 * <i>Safe Brake Control</i> functional safety function ("SBC").
 * 
 * <b> SBC content layout:</b>: The main elements in this part are (from top to
 * bottom):
 * <li>Coupling behaviour for brakes as combo box (integer coupling parameter)
 * or checkbox (boolean coupling parameter)</li>
 * <li>Safe Brake Feedback Group (activation and safe brake feedback
 * parameters)</li>
 * 
 * <b>Safe Brake Feedback parameter layout:</b>: The main elements in this part
 * are (from top to bottom):
 * <li>Feedback activation combo box or checkbox</li>
 * <li>Safe brake delay-on time parameter instance</li>
 * <li>Safe brake delay-off time parameter instance</li>
 * <li>Safe brake feedback input type parameter instance (i.e. NO/NC)</li>
 */
public class SafeBrakeControlComponent extends ASafetyFunctionComponentWithSections {

	/**
	 * Frame that holds the feedback activation control, both delay fields and the feedback type
	 * combo.
	 */
	private Group _enableIOGrp;
	private SafetyFunctionCheckBox moFeedbackBtn;
	
	/**
	 * The three dependent feedback controls are kept in fields because updateFromModel changes
	 * their enabled state after addContents has created them.
	 */
	private SafetyFunctionNumericField stoDelayOn;
	private SafetyFunctionNumericField stoDelayOff;
	private SafetyFunctionComboBox fbkTypeComboBox;
	private SafetyFunctionComboBox sbcFbkActiceComboBox;
		
	private Function safetyFunction;
	/**
	 * Maps the two feedback type labels to stored integers, NO to 1 and NC to 2; the constructor
	 * builds it so it exists before addContents needs its items.
	 */
	private ComboBoxIntegerMappingStrategy _feedbackTypeMappingStrategy;
	
	
	/**
	 * Set only in the constructor, so the page keeps one widget style for its whole lifetime.
	 */
	private boolean isComboBox = false;


	public SafeBrakeControlComponent(Function safetyFunction, ISafetyFunctionController controller){

		super(controller);
		// The runtime type of the coupling parameter decides the widget style; a null result or
		// any type other than SafeInteger leaves checkbox mode.
		SafeParameter tmp =  SafetyCardConfigUtil.getParameter(controller.getParameterMapHolder(),SafetyParameterNames.SBC_COUPLING.getParamName());
		if(tmp instanceof SafeInteger){
			isComboBox = true;
		}
		this.safetyFunction = safetyFunction;
		createFeedbackTypeMappingStrategy();
	}

	private void createFeedbackTypeMappingStrategy() {
		String[] TYPE_COMBO_ITEMS = new String[] { com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SBC_Type_NO, com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SBC_Type_NC };

		_feedbackTypeMappingStrategy = new ComboBoxIntegerMappingStrategy();
		// Items are added in this order, so the combo lists NO first and NC second; choosing NC
		// stores 2 in the parameter.
		_feedbackTypeMappingStrategy.addItem(TYPE_COMBO_ITEMS[0], 1);
		_feedbackTypeMappingStrategy.addItem(TYPE_COMBO_ITEMS[1], 2);
		
	}
	
	/**
	 * Labels passed to the coupling combo in combo mode, in the order given here.
	 */
	public static final String[] COUPLING_BEHAVIOUR = new String[] { Messages.SBC_Coupling_No, Messages.SBC_Coupling_not_available, Messages.SBC_Coupling_Brake_BR1_Index2, Messages.SBC_Coupling_Brake_BR2 };
	/**
	 * Labels passed to the feedback activation combo in combo mode, in the order given here.
	 */
	public static final String[] SBC_FBK_ACTIVE_BEHAVIOUR = new String[] { Messages.SBC_FBK_Active_No, Messages.SBC_FBK_Active_Safe_Input, Messages.SBC_FBK_Active_BR1, Messages.SBC_FBK_Active_BR2L };
	
	@Override
	public void addContents(Composite contentArea) {
		
		// Use root layout with one column that spans the whole page
		contentArea.setLayout(new GridLayout(1, true));
				
		GridData data = new GridData(SWT.TOP,SWT.LEFT, false, false);
		
		Composite container = new Composite(contentArea, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1,true);
		container.setLayout(gridLayout);
		container.setLayoutData(data);
		
		
		// Combo mode shows the four coupling labels, while checkbox mode binds the same parameter
		// as a plain on/off box.
		if(isComboBox){
			new SafetyFunctionComboBox(container, getController(), getTitleArea(), SafetyParameterNames.SBC_COUPLING, COUPLING_BEHAVIOUR, true, true);
		}else {
			new SafetyFunctionCheckBox(container, getController(), getTitleArea(), SafetyParameterNames.SBC_COUPLING);
		}
		
		
		//-------------------------------------------------------------------------------------------
		GridData dataGroup = new GridData(SWT.FILL,SWT.FILL, false, false);
		dataGroup.verticalIndent = 20;
		dataGroup.horizontalIndent = 10;
		dataGroup.horizontalSpan = 2;
		
		// parent frame for config widgets
		_enableIOGrp = new Group(contentArea, SWT.NONE);
		_enableIOGrp.setText(Messages.SBC_FeedbackGroupName);
		GridData gdata = new GridData(SWT.LEFT, SWT.TOP, true, true);
		_enableIOGrp.setLayoutData(gdata);
		
		GridLayout gridLayoutGroup_1 = new GridLayout();
		gridLayoutGroup_1.marginWidth = 15;
		gridLayoutGroup_1.marginHeight = 15;
		_enableIOGrp.setLayout(gridLayoutGroup_1);
		// This later call replaces gdata, so the group ends up with dataGroup's layout data,
		// including its indents and span.
		_enableIOGrp.setLayoutData(dataGroup);
		
		// The activation control uses the same style as the coupling control, chosen by the same
		// flag.
		if(isComboBox){
			sbcFbkActiceComboBox = new SafetyFunctionComboBox(_enableIOGrp, getController(), getTitleArea(),SafetyParameterNames.SBC_FBK_ACTIVE, SBC_FBK_ACTIVE_BEHAVIOUR, true, true);
		}else {
			new SafetyFunctionCheckBox(_enableIOGrp, getController(), getTitleArea(), SafetyParameterNames.SBC_FBK_ACTIVE);
		}
		
		stoDelayOn = new SafetyFunctionNumericField(_enableIOGrp, getController(), getTitleArea(), false, SafetyParameterNames.SBC_FEEDBACK_DELAYON);
		stoDelayOff = new SafetyFunctionNumericField(_enableIOGrp, getController(), getTitleArea(), false, SafetyParameterNames.SBC_FEEDBACK_DELAYOFF);
		// Feedback type combo takes both its items and its value mapping from
		// _feedbackTypeMappingStrategy, so its labels and stored integers stay in step.
		fbkTypeComboBox = new SafetyFunctionComboBox(_enableIOGrp, getController(), getTitleArea(), SafetyParameterNames.SBC_FBK_TYPE, _feedbackTypeMappingStrategy.getComboItems(), true, true, true, _feedbackTypeMappingStrategy);
		
		// In combo mode the three controls start disabled and only updateFromModel turns them on.
		// In checkbox mode, mapBooleanParamToControls ties their enabled state to the
		// SBC_FBK_ACTIVE boolean, using ENABLE_CONTROLS.
		if(isComboBox){
			stoDelayOn.setEnabled(false);
			stoDelayOff.setEnabled(false);
			fbkTypeComboBox.setEnabled(false);
		}else {
			mapBooleanParamToControls(SafetyParameterNames.SBC_FBK_ACTIVE.getParamName(),new ASafetyControl[] { stoDelayOn,stoDelayOff,fbkTypeComboBox},BooleanParamsEnableState.ENABLE_CONTROLS);
		}
		
	}

	/**
	 * The section methods stay empty because every widget is created in addContents, which does
	 * not call the superclass version.
	 */
	@Override
	public void populateTopSection(Composite topSection) {
	}

	@Override
	public void populateLeftMiddleSection(Composite middleLeftSection) {
		
	}

	@Override
	public void populateRightMiddleSection(Composite middleRightSection) {
				
	}
		
	@Override
	public void populateBottomSection(Composite bottomSection) {
			
	}

	@Override
	public Image getIcon() {
		// The cast expects the function's information to be a SafetyFunctionInformation; any other
		// type throws ClassCastException here.
		FunctionInformation information = this.safetyFunction.getInformation();
		SafetyFunctionType functionType = ((SafetyFunctionInformation)information).getFunctionType();     
        return FunctionIconFactory.createIcon(functionType, FunctionIconFactory.ICON_SIZE.LARGE);
	}

	@Override
	public String getLongName() {
		return Messages.SBC_LongName;
	}

	
	@Override
	public void updateFromModel() {
		// The superclass refresh runs first, and then, only in combo mode, the enabled state is
		// worked out again. The three fields are null until addContents has run, so that call must
		// come first.
		super.updateFromModel();
		if(isComboBox){
			ISafetyFunctionController ctrl = super.getController();
			String parameterName = SafetyParameterNames.SBC_FBK_ACTIVE.getParamName();
			try {
				// Any positive integer counts as active: "0" disables the three controls, while
				// "1" or "3" enables them.
				boolean booleanValue = Integer.parseInt(ctrl.getSafeIntegerValue(parameterName)) > 0;
				
				if (booleanValue){
					stoDelayOn.setEnabled(true);
					stoDelayOff.setEnabled(true);
					fbkTypeComboBox.setEnabled(true);
				}else{
					stoDelayOn.setEnabled(false);
					stoDelayOff.setEnabled(false);
					fbkTypeComboBox.setEnabled(false);
				}
			} catch (InvalidSafeParameterException e) {
				MotionLogger.logWarning("BooleanParamToControlsMap may have been incorrectly initialised with non SafeBoolean variable");
				MotionLogger.logError(e);
				MessageDialog.openError(GUIUtils.getActiveShell(), com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.InvalidParameterConfig_Title, com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.InvalidParameterConfig_Message);
			}
		}
	}
	
}
