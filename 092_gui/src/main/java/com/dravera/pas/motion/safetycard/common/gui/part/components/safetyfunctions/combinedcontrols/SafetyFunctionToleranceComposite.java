package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.ParameterMapCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * A composite containing the tolerance controls of a safety function.
 */
public class SafetyFunctionToleranceComposite extends Composite
{
	
	
	//============
	// Constructor
	//============
	
	/**
	 * Constructor, creates the group box that is the container for the controls
	 * and puts the controls into it.  
	 * @param parent - the parent composite in which to place the tolerance composite
	 * @param safetyFunctionComponent - the GUI SF component containing the controller that will be the source of SafetyParameterHandler callbacks  
	 * @param tolActiveParam - the model parameter that carries the "tolerance active" boolean value
	 * @param tolValueParam - the model parameter that carries the tolerance value
	 * @param tolTimeParam - the model parameter that carries the tolerance time
	 * @param tolPeriodParam - the model parameter that carries the tolerance period
	 */
	public SafetyFunctionToleranceComposite(Composite parent,ASafetyFunctionComponent safetyFunctionComponent
                                            ,SafetyParameterNames tolActiveParam,SafetyParameterNames tolValueParam
                                            ,SafetyParameterNames tolTimeParam,SafetyParameterNames tolPeriodParam )
	{
		// A FillLayout makes the single titled group take up the whole composite.
		super(parent,SWT.NONE);
		
		setLayout(new FillLayout());
		Group group    = new Group(this, SWT.NONE);
		group.setText(Messages.SafetyFunctionToleranceComposite_ToleranceGroupTitle);
		// A one-column grid stacks the checkbox and the three fields vertically in creation order.
		GridLayout gl  = LayoutUtils.createDefaultGroupGridLayout(1, true);
		group.setLayout(gl);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL));

	
		/*
		 * Create the controls within their container.
		 */
		ITitleArea titleArea = safetyFunctionComponent.getTitleArea();
		// All four controls share this controller and title area; none of the parameters is
		// checked for null, unlike the hysteresis composite.
		ISafetyFunctionController controller = safetyFunctionComponent.getController();
		
		
		// active checkbox
		ParameterMapCheckBox tolActiveBtn  = new ParameterMapCheckBox(group,controller,titleArea,tolActiveParam);
		// Plain GridData gives each control its default size with no fill or grab.
		tolActiveBtn.setLayoutData(new GridData());
		
		// tolerance field
		SafetyFunctionNumericField tolValue = new SafetyFunctionNumericField(group, controller,
				titleArea, true, tolValueParam);
		tolValue.setLayoutData(new GridData());
		
		
		// tolerance time field
		SafetyFunctionNumericField tolTime = new SafetyFunctionNumericField(group, controller,
				titleArea, true, tolTimeParam);
		tolTime.setLayoutData(new GridData());
		
		// tolerance period field
		SafetyFunctionNumericField tolPeriod = new SafetyFunctionNumericField(group, controller,
				titleArea, true, tolPeriodParam);
		tolPeriod.setLayoutData(new GridData());
		
		/*
		 * The active checkbox parameter enables or disables the three tolerance fields.
		 */	
		safetyFunctionComponent.mapBooleanParamToControls(tolActiveParam.getParamName(), new ASafetyControl[] {tolValue, tolTime,tolPeriod},
				                                          ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);
		
		
	}
	
	
}
