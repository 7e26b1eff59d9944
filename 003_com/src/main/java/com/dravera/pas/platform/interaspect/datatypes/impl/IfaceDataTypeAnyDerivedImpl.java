/*
 * Model object for the Any Derived data type, adding no features to AIfaceDataTypeImpl; it only
 * names its EClass and routes visitors to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Derived</b></em>'.
 */
public class IfaceDataTypeAnyDerivedImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyDerived {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyDerived()}.
	 */
	protected IfaceDataTypeAnyDerivedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning the Any Derived literal ties eClass() and reflective get and set calls to that
		// model class.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_DERIVED;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Every switch passed in, whether a visitor or not, ends in the inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyDerivedImpl
