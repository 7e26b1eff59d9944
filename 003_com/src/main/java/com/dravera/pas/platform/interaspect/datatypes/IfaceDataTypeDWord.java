package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * DWord</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeDWord()
 */
public interface IfaceDataTypeDWord extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitDWord callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeDWord
