package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * @see com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction
 *
 *
 */
public interface ISafetyFunctionController extends IParameterMapHolderController
{
	/**
	 * @return the model object for this controller.
	 */
	public SafetyFunction getSafetyFunction();

	/**
	 * @return the component type of this safety function.
	 */
	public SafetyComponentType getComponentType();

	/**
	 * @return the model object for this controller.
	 */
	@Override
	public SafetyFunction getModel();

}
