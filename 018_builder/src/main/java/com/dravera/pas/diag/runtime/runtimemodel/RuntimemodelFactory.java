// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;

/**
 * Makes the objects of the diagnostic server's runtime model.
 */
public interface RuntimemodelFactory {

	/**
	 * One shared factory, made when the interface is first initialised. Each create method returns
	 * a new object, so callers never share holders through it.
	 */
	RuntimemodelFactory eINSTANCE = new RuntimemodelFactoryImpl();

	DiagnosticServerEntity createDiagnosticServerEntity();

	DiagnosticRuntimeEntity createDiagnosticRuntimeEntity();

	LocationInformationHolder createLocationInformationHolder();

	CodeMappingHolder createCodeMappingHolder();

	ParameterMappingHolder createParameterMappingHolder();
}
