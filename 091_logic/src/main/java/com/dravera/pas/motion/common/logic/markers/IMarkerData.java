package com.dravera.pas.motion.common.logic.markers;

import java.util.List;

/***
 * Indices of the entries of a marker data list
 */
public enum IMarkerData { 
	/**
	 * The order of the constants is the list index; reordering or inserting changes where every
	 * value is read.
	 */
	OBJECT_ID_INDEX, 
	PLACEHOLDER_ID_INDEX, 
	SAFETYCARD_INDEX, 
	GOTO_NAME;
	
	public int getIndex(){
		return ordinal(); 
	}
	
	/**
	 * Throws IndexOutOfBoundsException if the list is shorter than length().
	 */
	public Object getValue(List<?> listToUse){
		return listToUse.get(getIndex());
	}
	
	public static int length(){
		return values().length;
	}
	
}
