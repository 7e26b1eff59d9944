package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * UInt</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUInt()
 */
public interface IfaceDataTypeUInt extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitUInt callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeUInt
