/*
 * Two-way conversion between a model value and what a UI control shows.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies;

public interface IModelUIStrategy {
	Object fromUIToModel(Object uiObj);
	Object fromModelToUI(Object modelObj);
}
