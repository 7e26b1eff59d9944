/*
 * Model object for the Date data type with no features of its own; it names its EClass and calls
 * visitDate on a matching visitor.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Date</b></em>'.
 */
public class IfaceDataTypeDateImpl extends AIfaceDataTypeImpl implements IfaceDataTypeDate {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeDate()}.
	 */
	protected IfaceDataTypeDateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This literal identifies the Date model class to eClass() and to reflective feature
		// lookups.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_DATE;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Switches that are not an IfaceDataTypeVisitor receive nothing; unlike the Any types,
		// there is no fallback to applyDefault.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitDate(this);
		}
	}

} // IfaceDataTypeDateImpl
