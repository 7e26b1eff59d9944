package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Word</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeWord()
 */
public interface IfaceDataTypeWord extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; a visitor gets its visitWord callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeWord
