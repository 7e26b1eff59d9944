/*
 * Model object for the SInt interface data type. It reports its EClass to EMF and, on apply, calls
 * the visitor's SInt callback, which runs inSInt, defaultVisit and outSInt in turn.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type SInt</b></em>'.
 */
public class IfaceDataTypeSIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeSInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeSInt()}.
	 */
	protected IfaceDataTypeSIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_SINT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// A switch that is not an IfaceDataTypeVisitor gets no call and no error, so this type is
		// silently skipped for it.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitSInt(this);
		}
	}

} // IfaceDataTypeSIntImpl
