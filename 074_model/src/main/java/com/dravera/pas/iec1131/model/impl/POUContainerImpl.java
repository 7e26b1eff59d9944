/*
 * Model object for a container of POUs under IEC1131ContainerImpl. It adds no state and only
 * supplies its meta-class and the file extensions of the objects it may hold.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgPackage;
import java.util.Arrays;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>POUContainer</b></em>'.
 */
public class POUContainerImpl extends IEC1131ContainerImpl implements POUContainer {

	protected POUContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_CONTAINER;
	}

	@Override
	public EList<String> getContainedDomObjFileExtns() {
		// A fresh list on every call. The folder subtype returns the same entries except
		// "poulibxmi".
		return new BasicEList<String>(Arrays.asList("poufolderxmi", "pouxmi", "pougvxmi", "poulibxmi"));
	}
} //POUContainerImpl
