/*
 * Stores a header file's name and content as a fixed pair: both fields are final and set only in
 * the constructors, so an instance never changes after creation.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

public class InstanceHeaderFile implements IInstanceHeaderFile {
	private static final long classVersion = 7375651909036174125L;

	private final String fileName;

	private final String fileContent;

	public InstanceHeaderFile(String n, String c) {
		fileName = n;
		fileContent = c;
	}

	/**
	 * Copies the two values from any IInstanceHeaderFile, so a header from another implementation
	 * can be turned into this class.
	 */
	public InstanceHeaderFile(IInstanceHeaderFile file) {
		fileName = file.getFileName();
		fileContent = file.getFileContent();
	}

	/**
	 * @see
	 * com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.
	 * IInstanceHeaderFile#getFileContent()
	 */
	@Override
	public String getFileContent() {
		return fileContent;
	}

	/**
	 * @see
	 * com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.
	 * IInstanceHeaderFile#getFileName()
	 */
	@Override
	public String getFileName() {
		return fileName;
	}
}
