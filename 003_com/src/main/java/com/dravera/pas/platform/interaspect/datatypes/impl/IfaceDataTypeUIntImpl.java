/*
 * Model object for the UInt interface data type. It reports its EClass to EMF and, on apply, calls
 * the visitor's UInt callback, which runs inUInt, defaultVisit and outUInt.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type UInt</b></em>'.
 */
public class IfaceDataTypeUIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeUInt()}.
	 */
	protected IfaceDataTypeUIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_UINT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// A switch that is not an IfaceDataTypeVisitor is ignored here and gets no call, so a UInt
		// stays invisible to it.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitUInt(this);
		}
	}

} // IfaceDataTypeUIntImpl
