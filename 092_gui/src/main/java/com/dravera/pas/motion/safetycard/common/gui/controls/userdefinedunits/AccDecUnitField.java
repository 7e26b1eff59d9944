package com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import org.eclipse.swt.widgets.Composite;

/**
 * Safety field for acceleration and deceleration values, using the ACCELERATION unit category for
 * labels and conversion.
 */
public class AccDecUnitField extends AUserDefinedUnitSafetyField
{
	/**
	 * The standard constructor to be used by derived entities in order to provide a standard way of construction
	 * @param parent The parent to this field
	 * @param controller The controller connected to this field
	 * @param ta The title area errors are displayed to
	 * @param isTwoRowLayout Are labels and fields based on two rows or on-row layout
	 * @param parameter The parameter name as it is stored withing DB
	 */
	public AccDecUnitField(Composite parent,
			ISafetyFunctionController controller,
			ITitleArea ta,
			boolean isTwoRowLayout,
			SafetyParameterNames parameter
        	)
	{
		// The category is fixed here, so the unit label and every user/card conversion of this
		// field use acceleration units.
		super(parent,
				controller,
				UserDefinedUnitCategory.ACCELERATION,
				ta,
				isTwoRowLayout,
				parameter
				);
	}
}
