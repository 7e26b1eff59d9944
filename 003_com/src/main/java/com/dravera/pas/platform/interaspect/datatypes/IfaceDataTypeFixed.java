package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Fixed</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeFixed()
 */
public interface IfaceDataTypeFixed extends AIfaceDataType {
	/**
	 * Redeclared so that this type dispatches itself to the given switch when applied.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeFixed
