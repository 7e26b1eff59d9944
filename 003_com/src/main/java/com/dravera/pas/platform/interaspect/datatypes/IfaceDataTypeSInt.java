package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * SInt</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeSInt()
 */
public interface IfaceDataTypeSInt extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitSInt callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeSInt
