/*
 * Mutable holder for a precompiled object: its name, the source document that declares it, its
 * instance template and its binary listing. It is built with the no-argument constructor and
 * filled through setters; each field stays null until its setter runs. getObjectName and
 * getBinaries are marked as implementing IPrecompiledCodeObject.
 */
package com.dravera.ssp.compiler.frontend.model.source;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.frontend.interfaces.IPrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

public class PrecompiledCodeObject implements IPrecompiledCodeObject{
	/**
	 * Serial version identifier used when instances are serialized.
	 */
	private static final long serialVersionUID = 7372019218566878838L;

	
	private String objectName;
	private ISourceDocument declarationSource;
	private IInstanceTemplate codeTemplate;
	private IBinaryCodeListing binaries;
	
	@Override
	public String getObjectName() {
		return objectName;
	}
	
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	
	public ISourceDocument getDeclarationSource() {
		return declarationSource;
	}
	public void setDeclarationSource(ISourceDocument declarationSource) {
		this.declarationSource = declarationSource;
	}
	public IInstanceTemplate getCodeTemplate() {
		return codeTemplate;
	}
	public void setCodeTemplate(IInstanceTemplate codeTemplate) {
		this.codeTemplate = codeTemplate;
	}
	
	/**
	 * No check is made here; passing null leaves getBinaries returning null.
	 */
	public void setBinaries(IBinaryCodeListing binaries) {
		this.binaries = binaries;
	}
	
	@Override
	public IBinaryCodeListing getBinaries() {
		return binaries;
	}
	
	
}
