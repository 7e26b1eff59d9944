package com.dravera.pas.motion.common.logic.observe;

/**
 * Special type of IMotionObserver that is meant to update table items which are
 * made up of several columns.
 */
public interface IMotionObserverTableItem extends IMotionObserver {
	
	/**
	 * Method that causes the UnitWidget to update itself.  This is needed in 
	 * UnitWidget cells as the UnitWidget is not created at this time, 
	 * looks empty, and the table tries to draw a String rather than the 
	 * UnitWidget.
	 */
	void updateUnitWidget();

}
