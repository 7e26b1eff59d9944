/*
 * Declares a contract with two getters that each return a Group, one for device info and one for
 * diagnostic log info, plus two boolean calls: one refreshes the diagnostic log info and one
 * reports online status.
 */
package com.dravera.pas.platform.uai.logic.access;

import com.dravera.pas.platform.uai.model.Group;

public  interface DataAccess {

	/******************************************************************************
	 *                                Getter	
	 ******************************************************************************/		
	
	public abstract Group getDeviceInfo();
	
	public abstract Group getDiagLogInfo();

	/******************************************************************************
	 *                                Methods	
	 ******************************************************************************/		
	
	public abstract boolean refreshDiagLogInfo();
	
	public abstract boolean isOnline();

}
