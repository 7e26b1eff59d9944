/*
 * Model object for the LFixed data type; it adds no features and only supplies its EClass and a
 * visitor dispatch through the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLFixed;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type LFixed</b></em>'.
 */
public class IfaceDataTypeLFixedImpl extends AIfaceDataTypeImpl implements IfaceDataTypeLFixed {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeLFixed()}.
	 */
	protected IfaceDataTypeLFixedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This literal is what eClass() returns and what EMF's reflective feature lookups consult.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_LFIXED;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Every switch, visitor or not, is handed to the inherited applyDefault rather than a
		// type-specific method.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeLFixedImpl
