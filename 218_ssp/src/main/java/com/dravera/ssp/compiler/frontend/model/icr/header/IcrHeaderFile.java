package com.dravera.ssp.compiler.frontend.model.icr.header;

import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Icr HeaderFile
 * 
 */
public class IcrHeaderFile implements IIcrHeaderFile {

	/**
	 * Stays null until addIncludedTypes or getIncludedTypes is first called; either call creates
	 * it.
	 */
	private static final long serialVersionUID = -7449324327160911139L;
	private String fileName;
	private String fileContent;
	private HashSet<String> includedTypes;

	/**
	 * Constructor
	 * 
	 * @param fileName
	 *            The HeaderFile-name
	 * @param fileContent
	 *            The HeaderFile-content
	 */
	public IcrHeaderFile(String fileName, String fileContent) {
		this.fileName = fileName;
		this.fileContent = fileContent;
	}

	/**
	 * Adds a collection of ICR-Types to the list of included types for the generated header-file.
	 * 
	 * @param types
	 *            A collection of type-names as String.
	 */
	public void addIncludedTypes(Collection<String> types) {
		// Created lazily on first use. As a set, it stores a type named twice only once.
		if (this.includedTypes == null) {
			this.includedTypes = new HashSet<String>();
		}

		this.includedTypes.addAll(types);
	}

	@Override
	public String getFileContent() {
		return this.fileContent;
	}

	@Override
	public String getFileName() {
		return this.fileName;
	}

	@Override
	public Collection<String> getIncludedTypes() {
		// Callers get a read-only view and cannot change the set. Later adds still show through
		// the view.
		if (this.includedTypes == null) {
			this.includedTypes = new HashSet<String>();
		}
		return Collections.unmodifiableCollection(this.includedTypes);
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		return null;
	}

	@Override
	public boolean isOk() {
		return true;
	}

}
