package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * US Int</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUSInt()
 */
public interface IfaceDataTypeUSInt extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitUSInt callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeUSInt
