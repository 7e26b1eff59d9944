/*
 * Model object for the DWord data type, adding no features to AIfaceDataTypeImpl; it reports its
 * EClass and calls visitDWord on a matching visitor.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type DWord</b></em>'.
 */
public class IfaceDataTypeDWordImpl extends AIfaceDataTypeImpl implements IfaceDataTypeDWord {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeDWord()}.
	 */
	protected IfaceDataTypeDWordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning this literal ties eClass() and the inherited reflective methods to the DWord
		// model class.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_DWORD;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// A switch that is not an IfaceDataTypeVisitor is skipped silently, with no applyDefault
		// fallback as in the abstract Any types.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitDWord(this);
		}
	}

} // IfaceDataTypeDWordImpl
