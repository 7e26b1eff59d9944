package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Any Magnitude</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyMagnitude()
 */
public interface IfaceDataTypeAnyMagnitude extends AIfaceDataType {
	/**
	 * Hands this type to the given switch; the visitor has no callbacks of its own for this
	 * type and gets its default ones.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeAnyMagnitude
