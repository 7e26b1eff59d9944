/*
 * Model object for a POU folder: a POUContainer that differs from its parent only in its
 * meta-class and in the stored file extensions it reports as containable.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgPackage;
import java.util.Arrays;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>POUContainerFolder</b></em>'.
 */
public class POUContainerFolderImpl extends POUContainerImpl implements POUContainerFolder {

	protected POUContainerFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_CONTAINER_FOLDER;
	}

	@Override
	public EList<String> getContainedDomObjFileExtns() {
		// Builds a new list on every call, so a caller may change it without affecting later
		// results. Unlike POUContainerImpl, it leaves out "poulibxmi".
		return new BasicEList<String>(Arrays.asList("poufolderxmi", "pouxmi", "pougvxmi"));
	}
} //POUContainerFolderImpl
