package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators;

import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.ParameterMapCheckBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Adds optional hysteresis controls to the top section and an optional safe brake checkbox to the
 * right middle section of the wrapped component.
 */
public class SafetyFunctionMonitoringDecorator extends ASafetyFunctionDecorator
{
	/** The hysteresis param. */
	private SafetyParameterNames _hysteresisParameterName;

	/**
	 * Null or an empty parameter name means no hysteresis checkbox is shown.
	 */
	private SafetyParameterNames _hysteresisActiveName;

	/**
	 * Only set by the six-argument constructor; null leaves out the safe brake checkbox.
	 */
	private SafetyParameterNames _safeBrake;
	/** The hysteresis field. */
	private SafetyFunctionNumericField _hysteresisField = null;

	/**
	 * Instantiates a new monitoring safety function decorator.
	 *
	 * @param controller
	 *            the controller
	 * @param safetyFunctionComponent
	 *            the safety function component to decorate
	 * @param activeResetParameterName
	 *            the active reset param name
	 * @param hysteresisParameterName
	 *            the hysteresis param name
	 * @param hysteresisActive
	 *            the hysteresis active param name
	 */
	public SafetyFunctionMonitoringDecorator(
			final ISafetyFunctionController controller,
			final ASafetyFunctionComponentWithSections safetyFunctionComponent,
			final SafetyParameterNames activeResetParameterName,
			final SafetyParameterNames hysteresisParameterName,
			final SafetyParameterNames hysteresisActive )
	{
		super( controller, safetyFunctionComponent );
		_hysteresisParameterName = hysteresisParameterName;
		_hysteresisActiveName = hysteresisActive;
	}

	public SafetyFunctionMonitoringDecorator(
			final ISafetyFunctionController controller,
			final ASafetyFunctionComponentWithSections safetyFunctionComponent,
			final SafetyParameterNames activeResetParameterName,
			final SafetyParameterNames hysteresisParameterName,
			final SafetyParameterNames hysteresisActive,
			final SafetyParameterNames safeBrake )
	{
		super( controller, safetyFunctionComponent );
		_hysteresisParameterName = hysteresisParameterName;
		_hysteresisActiveName = hysteresisActive;
		_safeBrake = safeBrake;
	}

	@Override
	public void addBottomArea( final Composite composite )
	{
		_safetyFunctionComponent.addBottomArea( composite );
	}

	/**
	 * Populate the top area of this control.
	 *
	 * @param topSection
	 *            the top section in which we have to place the code to handle
	 *            inner safety function. In the case of the monitoring safety
	 *            functions the top layout holds the hysteresis parameters and
	 *            the safetyFunctionComponent top.
	 *
	 * @wbp.parser.entryPoint
	 */
	@Override
	public void populateTopSection( final Composite topSection )
	{

		// The cast assumes the caller gave topSection a GridLayout. Two columns put the monitoring
		// controls beside the wrapped component's top content.
		final GridLayout existingLayout = (GridLayout) topSection.getLayout();
		existingLayout.numColumns = 2;

		final Composite monitoringComp = new Composite( topSection, SWT.NONE );
		final GridLayout monCompGL = new GridLayout( 1, false );
		// The right margin keeps the monitoring column apart from the wrapped component's content
		// in the second column.
		monCompGL.marginRight = 60;
		monitoringComp.setLayout( monCompGL );

		// Monitoring function holds Hysteresis or not
		if ( hasHysteresisActive() )
		{

			new ParameterMapCheckBox( monitoringComp, getController(),
					getTitleArea(), _hysteresisActiveName );

			// The hysteresis field is only created under the active checkbox, because its enable
			// state is mapped to that boolean parameter.
			if ( hasHysteresis() )
			{
				_hysteresisField =
						new SafetyFunctionNumericField( monitoringComp, getController(),
								getTitleArea(), true,
								_hysteresisParameterName );
				// Registered on this decorator, which is a different map from the one
				// getBooleanParamToEnableControlsMap returns, since that method reads the
				// innermost host.
				mapBooleanParamToControls( _hysteresisActiveName.getParamName(),
						new ASafetyControl[] { _hysteresisField } ,
						ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS );
			}
		}

		// Called last so that the monitoring column takes the first grid column.
		_safetyFunctionComponent.populateTopSection( topSection );
	}

	@Override
	public void populateRightMiddleSection( final Composite rightMiddleSection )
	{
		// This forwards to the wrapped component, so the safe brake checkbox is placed after its
		// content.
		super.populateRightMiddleSection( rightMiddleSection );
		if ( hasSafeBrake() )
		{
			new ParameterMapCheckBox( rightMiddleSection, getController(), getTitleArea(),
					_safeBrake );
		}
	}

	private boolean hasSafeBrake()
	{
		if ( _safeBrake != null )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean hasHysteresisActive()
	{
		if ( _hysteresisActiveName != null && !_hysteresisActiveName.getParamName().isEmpty() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean hasHysteresis()
	{
		if ( _hysteresisParameterName != null
				&& !_hysteresisParameterName.getParamName().isEmpty() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void updateFromModel()
	{
		super.updateFromModel();
		// In read-only mode the field is disabled again after the base update, which could
		// otherwise re-enable it through the boolean mapping. The null check covers the case where
		// populateTopSection has not created the field.
		if ( _controller.isReadyOnly() && _hysteresisField != null )
		{
			_hysteresisField.setControlEnabled( false );
		}
	}

}
