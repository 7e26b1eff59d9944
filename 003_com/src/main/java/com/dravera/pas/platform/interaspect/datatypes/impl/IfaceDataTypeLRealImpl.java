/*
 * Model object for the LReal data type; it declares no features and contributes only its EClass
 * and a dispatch to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type LReal</b></em>'.
 */
public class IfaceDataTypeLRealImpl extends AIfaceDataTypeImpl implements IfaceDataTypeLReal {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeLReal()}.
	 */
	protected IfaceDataTypeLRealImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection uses this literal, so eClass() and feature lookups see the object as the
		// LReal type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_LREAL;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No dedicated visit method is called; any switch reaches the inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeLRealImpl
