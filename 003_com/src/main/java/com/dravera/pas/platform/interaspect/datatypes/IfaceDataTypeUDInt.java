package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * UD Int</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUDInt()
 */
public interface IfaceDataTypeUDInt extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitUDInt callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeUDInt
