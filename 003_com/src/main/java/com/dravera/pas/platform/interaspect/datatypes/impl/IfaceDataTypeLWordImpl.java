/*
 * Model object for the LWord interface data type. It gives EMF its EClass and, unlike most kinds,
 * passes any visitor to the inherited applyDefault rather than to a callback of its own.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type LWord</b></em>'.
 */
public class IfaceDataTypeLWordImpl extends AIfaceDataTypeImpl implements IfaceDataTypeLWord {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeLWord()}.
	 */
	protected IfaceDataTypeLWordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_LWORD;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// IfaceDataTypeVisitorImpl defines no LWord callbacks, so this is the only route by which
		// a visitor reaches this kind.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeLWordImpl
