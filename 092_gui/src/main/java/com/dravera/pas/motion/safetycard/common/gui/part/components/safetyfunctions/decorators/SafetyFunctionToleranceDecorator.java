/*
 * Adds tolerance settings to a wrapped safety function. After the wrapped component fills the
 * right-middle section, a checkbox and three numeric fields are appended. Each control is bound
 * through the controller to one of the four parameter names given at construction. The checkbox's
 * parameter is then mapped to the three fields with ENABLE_CONTROLS. All other sections and calls
 * pass through to the wrapped component by way of the base decorator.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators;

import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.ParameterMapCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class SafetyFunctionToleranceDecorator extends ASafetyFunctionDecorator
{

	/**
	 * These parameter names belong to each instance and are set once from constructor arguments,
	 * despite their constant-style names. The constructor takes value before time.
	 */
	private final SafetyParameterNames TOL_ACTIVE_DB_PARAM;

	private final SafetyParameterNames TOL_TIME_DB_PARAM;

	private final SafetyParameterNames TOL_VALUE_DB_PARAM;

	private final SafetyParameterNames TOL_PERIOD_DB_PARAM;

	/**
	 * Instantiates a new safety function tolerance decorator.
	 *
	 * @param controller
	 *            the controller
	 * @param safetyFunctionComponent the safety function component
	 * @param tolActive the tol active
	 * @param tolValue the tol value
	 * @param tolTime the tol time
	 * @param tolPeriod the tol period
	 */
	public SafetyFunctionToleranceDecorator(
			final ISafetyFunctionController controller,
			final ASafetyFunctionComponentWithSections safetyFunctionComponent,
			final SafetyParameterNames tolActive, final SafetyParameterNames tolValue,
			final SafetyParameterNames tolTime, final SafetyParameterNames tolPeriod )
	{
		super( controller, safetyFunctionComponent );
		TOL_ACTIVE_DB_PARAM = tolActive;
		TOL_TIME_DB_PARAM = tolTime;
		TOL_VALUE_DB_PARAM = tolValue;
		TOL_PERIOD_DB_PARAM = tolPeriod;
	}

	/**
	 * Populate middle right section.
	 * 
	 * @param middleRightSection
	 *            the middle right section
	 */
	@Override
	public void populateRightMiddleSection( final Composite middleRightSection )
	{
		// The wrapped content is placed first, so the tolerance controls follow it in the
		// section's layout order.
		_safetyFunctionComponent.populateRightMiddleSection( middleRightSection );

		// create tolerance button
		final ParameterMapCheckBox tolActiveBtn =
				new ParameterMapCheckBox( middleRightSection, getController(), getTitleArea(),
						TOL_ACTIVE_DB_PARAM );
		// Each control gets its own new default GridData, so it takes the default cell behaviour
		// of the section's grid layout.
		tolActiveBtn.setLayoutData( new GridData() );
		// create value textbox
		final SafetyFunctionNumericField tolValue =
				new SafetyFunctionNumericField( middleRightSection, getController(),
						getTitleArea(), true, TOL_VALUE_DB_PARAM );
		tolValue.setLayoutData( new GridData() );
		// create time textbox
		final SafetyFunctionNumericField tolTime =
				new SafetyFunctionNumericField( middleRightSection, getController(),
						getTitleArea(), true,
						TOL_TIME_DB_PARAM );
		tolTime.setLayoutData( new GridData() );

		// create period textbox
		final SafetyFunctionNumericField tolPeriod =
				new SafetyFunctionNumericField( middleRightSection, getController(),
						getTitleArea(), true,
						TOL_PERIOD_DB_PARAM );
		tolPeriod.setLayoutData( new GridData() );
		// Registers the value, time and period fields under the active flag's parameter name with
		// ENABLE_CONTROLS; the checkbox itself is left out of the list.
		mapBooleanParamToControls( TOL_ACTIVE_DB_PARAM.getParamName(), new ASafetyControl[] {
				tolValue, tolTime, tolPeriod
		} , ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS );
	}
}
