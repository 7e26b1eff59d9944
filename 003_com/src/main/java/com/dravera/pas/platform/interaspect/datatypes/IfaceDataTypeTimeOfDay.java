package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Time Of Day</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeTimeOfDay()
 */
public interface IfaceDataTypeTimeOfDay extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitTimeOfDay callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeTimeOfDay
