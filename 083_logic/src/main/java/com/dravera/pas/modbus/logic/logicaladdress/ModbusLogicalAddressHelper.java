/*
 * Named index positions into a link element array, with static getters that each return the
 * element at one position. The getters do plain array indexing, so an array shorter than the
 * position throws ArrayIndexOutOfBoundsException. The position fields are public and non-final, so
 * changing one changes what every getter returns.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class ModbusLogicalAddressHelper {
	public static int DOMAIN_POSITION = 0;
	public static int CONNECTION_POSITION = 1;
	public static int FUNCTION_POSITION = 2;
	public static int DATASTRUCT_POSITION = 3;
	public static int DATA_POSITION = 4;
	public static int MAXLENGTH = 5;
	
	public static Link getDomain(Link[] link){
		return link[DOMAIN_POSITION];
	}
	public static Link getConnection(Link[] link){
		return link[CONNECTION_POSITION];
	}
	public static Link getDatastruct(Link[] link){
		return link[DATASTRUCT_POSITION];
	}
	public static Link getData(Link[] link){
		return link[DATA_POSITION];
	}
	public static Link getFunction(Link[] link){
		return link[FUNCTION_POSITION];
	}
}
