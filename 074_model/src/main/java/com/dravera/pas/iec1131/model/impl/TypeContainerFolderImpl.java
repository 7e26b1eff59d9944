/*
 * The EMF model object for a folder inside the data type container. It differs from
 * TypeContainerImpl only in its EClass, and it returns the same two file extensions.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import java.util.Arrays;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TypeContainerFolder</b></em>'.
 */
public class TypeContainerFolderImpl extends TypeContainerImpl implements TypeContainerFolder {

	protected TypeContainerFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.TYPE_CONTAINER_FOLDER;
	}

	@Override
	public EList<String> getContainedDomObjFileExtns() {
		// A new list on each call, so a caller that changes it does not affect later calls.
		return new BasicEList<String>(Arrays.asList("dtfolderxmi", "dtxmi"));
	}
} //TypeContainerFolderImpl
