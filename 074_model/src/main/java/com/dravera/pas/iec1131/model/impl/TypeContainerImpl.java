/*
 * The EMF model object for the data type container. It names its EClass and lists the file
 * extensions of the objects it holds, "dtfolderxmi" and "dtxmi".
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.TypeContainer;
import java.util.Arrays;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TypeContainer</b></em>'.
 */
public class TypeContainerImpl extends IEC1131ContainerImpl implements TypeContainer {

	protected TypeContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.TYPE_CONTAINER;
	}

	@Override
	public EList<String> getContainedDomObjFileExtns() {
		// A new modifiable copy on each call; changing it leaves later results unaffected.
		return new BasicEList<String>(Arrays.asList("dtfolderxmi", "dtxmi"));
	}
} //TypeContainerImpl
