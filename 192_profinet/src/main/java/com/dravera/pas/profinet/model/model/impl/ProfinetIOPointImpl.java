/*
 * Java class for the ProfinetIOPoint model class: it adds no state of its own and only ties its
 * instances, through eStaticClass, to the PROFINET_IO_POINT class of the package.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ProfinetIOPoint</b></em>'.
 */
public class ProfinetIOPointImpl extends ProfinetIMVariableImpl implements ProfinetIOPoint {
	private static final long serialVersionUID = 1L;

	protected ProfinetIOPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_IO_POINT;
	}

} //ProfinetIOPointImpl
