/*
 * Model object for the Date And Time data type; it has no features of its own and dispatches to
 * visitDateAndTime when the switch is an IfaceDataTypeVisitor.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Date And Time</b></em>'.
 */
public class IfaceDataTypeDateAndTimeImpl extends AIfaceDataTypeImpl implements IfaceDataTypeDateAndTime {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeDateAndTime()}.
	 */
	protected IfaceDataTypeDateAndTimeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// eClass() and EMF's reflective feature access read this literal, so it must name the Date
		// And Time class.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_DATE_AND_TIME;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Only an IfaceDataTypeVisitor gets the visitDateAndTime call; any other switch leads to
		// no call, not even applyDefault.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitDateAndTime(this);
		}
	}

} // IfaceDataTypeDateAndTimeImpl
