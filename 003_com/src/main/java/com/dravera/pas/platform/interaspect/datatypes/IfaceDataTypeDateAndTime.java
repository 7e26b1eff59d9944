package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Date And Time</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeDateAndTime()
 */
public interface IfaceDataTypeDateAndTime extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitDateAndTime callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeDateAndTime
