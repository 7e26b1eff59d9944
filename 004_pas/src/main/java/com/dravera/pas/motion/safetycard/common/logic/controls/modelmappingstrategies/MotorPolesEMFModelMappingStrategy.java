/*
 * Converts between a zero-based combo index and an even motor pole count, in steps of two.
 */
package com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies;

public class MotorPolesEMFModelMappingStrategy implements IModelMappingStrategy
{
	private static final int POLES_INCREMENT = 2;

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy#getModelValueFromUI(java.lang.Object)
	 */
	@Override
	public Object getModelValueFromUI(Object value)
	{
		Integer motorPolesNumber = (Integer)value;
		
		// pay attention '+1' is '+1 of the index' ex: 4 = 3+1;
		motorPolesNumber = motorPolesNumber +1;
		
		// Index 3 becomes (3+1)*2 = 8 poles.
		return (motorPolesNumber * POLES_INCREMENT);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy#getUIValueFromModel(java.lang.Object)
	 */
	@Override
	public Integer getUIValueFromModel(Object modelValue)
	{
		// The model value must be a String that holds an integer, or the cast or parse throws.
		Integer motorPolesNumber = Integer.parseInt((String) modelValue);
		
		// Integer division: 8 gives 4, then index 3, while an odd count such as 7 gives 3, then
		// index 2.
		motorPolesNumber = (motorPolesNumber / POLES_INCREMENT);
		
		// pay attention '-1' is '-1 of the index' ex: 3 = 4-1;
		motorPolesNumber = motorPolesNumber -1;
		
		return motorPolesNumber;
	}
}
