/*
 * Model object for the Any Magnitude data type; it declares no features and only contributes its
 * EClass and a visitor dispatch through the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Magnitude</b></em>'.
 */
public class IfaceDataTypeAnyMagnitudeImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyMagnitude {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyMagnitude()}.
	 */
	protected IfaceDataTypeAnyMagnitudeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning this literal makes eClass() and the reflective get and set methods work
		// against the Any Magnitude model class.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_MAGNITUDE;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// All switches go to the inherited applyDefault instead of a type-specific visit method.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyMagnitudeImpl
