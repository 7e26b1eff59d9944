/*
 * Immutable, serializable record of one generated code file. The POU name, file name, text content
 * and protection state are fixed by the constructor and exposed only through getters.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code;

import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.Serializable;

/**
 * Klasse repräsentiert eine File mit dem generierten Code.
 */
public class IcrCodeFile implements IIcrCodeFile, Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 2616162366179278352L;

	private final String fileContent;
	private final String fileName;
	private final String pouName;
	private final EProtectionState protectionState;

	public IcrCodeFile(String pouName, String fileName, String fileContent, EProtectionState protectionState) {
		this.pouName = pouName;
		this.fileName = fileName;
		this.fileContent = fileContent;
		this.protectionState = protectionState;
	}

	@Override
	public String getFileContent() {
		return fileContent;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public EProtectionState getProtectionState() {
		return protectionState;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

}
