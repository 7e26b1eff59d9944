/*
 * Model object for the Any Date data type; it has no features of its own and only reports its
 * EClass and hands visitors to the shared default path.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Date</b></em>'.
 */
public class IfaceDataTypeAnyDateImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyDate {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyDate()}.
	 */
	protected IfaceDataTypeAnyDateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This literal is what eClass() and EMF's reflective feature lookups use to identify the
		// object's type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_DATE;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No type-specific callback exists here, so any switch is passed to the inherited
		// applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyDateImpl
