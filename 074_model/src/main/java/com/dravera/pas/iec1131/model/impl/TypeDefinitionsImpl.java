/*
 * The EMF model object for data type definitions. It keeps all of ProgramImpl's features and
 * behaviour and changes only the EClass it reports.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TypeDefinitions</b></em>'.
 */
public class TypeDefinitionsImpl extends ProgramImpl implements TypeDefinitions {

	protected TypeDefinitionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.TYPE_DEFINITIONS;
	}
} //TypeDefinitionsImpl
