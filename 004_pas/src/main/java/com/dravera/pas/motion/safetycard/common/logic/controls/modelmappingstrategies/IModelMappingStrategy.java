package com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies;

/**
 * Converts between a combo box selection index in the UI and the value stored in the EMF model.
 * Each implementation's two methods must stay inverse to each other.
 */
public interface IModelMappingStrategy
{
	/**
	 * Gets from the UI the value that the ComboControl holds and returns
	 * a Object of ne value that can be used to set in the EMF Model object.
	 * 
	 * @param value: the value that the combo holds and it was selected
	 * 
	 * @return A Object of ne value that can be used to set in the EMF Model object.
	 */
	public abstract Object getModelValueFromUI(Object value);
	
	/**
	 * Gets from model the current value and returns a new UI Index for that
	 * value that is selectable in the ComboControl.
	 * 
	 * @param value: current value from the EMF model object
	 * 
	 * @return A UI Index of the value that is selectable in the ComboControl.
	 */
	public abstract Integer getUIValueFromModel(Object value);
}
