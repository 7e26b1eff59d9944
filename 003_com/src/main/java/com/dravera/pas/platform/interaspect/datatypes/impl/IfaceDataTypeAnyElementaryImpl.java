/*
 * Model object for the Any Elementary data type; it declares no features and contributes only its
 * EClass and a visitor dispatch that falls back to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Elementary</b></em>'.
 */
public class IfaceDataTypeAnyElementaryImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyElementary {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyElementary()}.
	 */
	protected IfaceDataTypeAnyElementaryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this literal as the static class, so eClass() and the inherited reflective
		// methods see the Any Elementary type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_ELEMENTARY;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No specific visit method is invoked; the switch always goes to the inherited
		// applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyElementaryImpl
