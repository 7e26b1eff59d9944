package com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies;

/**
 * The model type number is the combo index plus one: index 0 gives type 1.
 */
public class MotorTypeEMFModelEnumMappingStrategy implements IModelMappingStrategy
{
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy#getModelValueFromUI(java.lang.Object)
	 */
	@Override
	public Object getModelValueFromUI(Object value)
	{
		Integer motorType =  (Integer) value;

		// pay attention '+1' is '+1 of the index' ex: 1 = 0+1;
		return ( motorType +1 );
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy#getUIValueFromModel(java.lang.Object)
	 */
	@Override
	public Integer getUIValueFromModel(Object value)
	{
		// The model value must be a numeric String, or parseInt throws.
		Integer motorType =  Integer.parseInt((String)value);

		// pay attention '-1' is '-1 of the index' ex: 0 = 1-1;
		return ( motorType -1 );
	}
}
