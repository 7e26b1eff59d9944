/*
 * Profibus I/O point in the EMF model: it reports its own EClass to EMF reflection and returns its
 * containing model object as its parent.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;

public class ProfibusIOPointImpl extends ProfibusIMVariableImpl  implements ProfibusIOPoint {
	private static final long serialVersionUID = 1L;

	protected ProfibusIOPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_IO_POINT;
	}


	@Override
	public PBaseObject getParent(){
		// Null when the point has no container; a container that is not a PBaseObject throws
		// ClassCastException.
		return (PBaseObject)eContainer();
	}
}
