package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.platform.model.Project;

public class DIDModelUtils{

	/**
	 * get the Diagnostic ID Info Object, creating it if the project has none yet
	 * 
	 * @param project
	 * @return DiagnosticIDInfoImpl
	 */
	public static DiagnosticIDInfoImpl getDiagocticIDInfo(Project project){
		// The cast assumes getChild returns the instance of the requested class or null; a null
		// result leads to creating the model below.
		DiagnosticIDInfoImpl didInfo =  (DiagnosticIDInfoImpl) project.getChild(DiagnosticIDInfoImpl.class);
		if (didInfo == null) {
			ProjectProviderUsedDIDModel provider = new ProjectProviderUsedDIDModel();
			provider.initModel(project);
			// Looked up again because initModel adds the new object to the project's children
			// rather than returning it; this can still be null if initModel only logged a failure.
			didInfo =  (DiagnosticIDInfoImpl) project.getChild(DiagnosticIDInfoImpl.class);
		}
		return didInfo;
	}
}
