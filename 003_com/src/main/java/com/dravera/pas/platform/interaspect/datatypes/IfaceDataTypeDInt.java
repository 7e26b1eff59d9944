package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * DInt</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeDInt()
 */
public interface IfaceDataTypeDInt extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitDInt callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeDInt
