/*
 * Model object for the Any data type; it adds nothing to AIfaceDataTypeImpl beyond naming its
 * EClass and passing visitors to the inherited default handling.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any</b></em>'.
 */
public class IfaceDataTypeAnyImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAny {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAny()}.
	 */
	protected IfaceDataTypeAnyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This literal is what eClass() returns and what EMF's reflective feature lookups consult.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Any switch given here, visitor or not, is handed to the inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyImpl
