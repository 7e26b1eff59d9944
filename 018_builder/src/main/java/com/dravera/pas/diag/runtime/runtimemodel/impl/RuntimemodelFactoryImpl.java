// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;

/**
 * The implementation behind RuntimemodelFactory.eINSTANCE: each method builds a new, empty object
 * of the matching impl class and returns it under its interface type.
 */
public class RuntimemodelFactoryImpl implements RuntimemodelFactory {

	@Override
	public DiagnosticServerEntity createDiagnosticServerEntity() {
		// The entity constructors are protected, and this class reaches them from the same
		// package. The factory is therefore how other packages get an entity, and its constructor
		// has already set the entity name.
		return new DiagnosticServerEntityImpl();
	}

	@Override
	public DiagnosticRuntimeEntity createDiagnosticRuntimeEntity() {
		return new DiagnosticRuntimeEntityImpl();
	}

	@Override
	public LocationInformationHolder createLocationInformationHolder() {
		// Holders start with null texts and, for code mappings, with ranges of 0.
		return new LocationInformationHolderImpl();
	}

	@Override
	public CodeMappingHolder createCodeMappingHolder() {
		return new CodeMappingHolderImpl();
	}

	@Override
	public ParameterMappingHolder createParameterMappingHolder() {
		return new ParameterMappingHolderImpl();
	}
}
