package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Date</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeDate()
 */
public interface IfaceDataTypeDate extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitDate callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeDate
