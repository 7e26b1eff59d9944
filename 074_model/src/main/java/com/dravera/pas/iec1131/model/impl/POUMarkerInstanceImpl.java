/*
 * Concrete POU marker with no state of its own: it takes datatype, display name and interface name
 * from POUMarkerImpl and only names its own meta-class.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>POUMarkerInstance</b></em>'.
 */
public class POUMarkerInstanceImpl extends POUMarkerImpl implements POUMarkerInstance {

	protected POUMarkerInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER_INSTANCE;
	}
} //POUMarkerInstanceImpl
