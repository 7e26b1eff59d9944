/*
 * Keeps one shared SystemFunction per ESystemFunctionList constant, built once when the class
 * loads, so repeated lookups for the same constant return the same instance.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.HashMap;

public class SystemFunctionTable {

	private static HashMap<ESystemFunctionList, SystemFunction> systemFunctions = new HashMap<>();
	
	static{
		systemFunctions = new HashMap<>();
		for(ESystemFunctionList functionEnum : ESystemFunctionList.values()){
			systemFunctions.put(functionEnum, new SystemFunction(functionEnum));
		}
	}
	
	/**
	 * Returns null only for a null argument, because the static block stores an entry for every
	 * constant.
	 */
	public static SystemFunction getSystemFunction(ESystemFunctionList list){
		return systemFunctions.get(list);
	}
	
}
