/*
 * Holds a block id as text and a version parsed from element text; the id stays null until it is
 * set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

/**
 * The id and the version of a block info of the document (DocumentRootInfo, DocumentHeaderBlockInfo, ...). The version is
 * 0 until one is set.
 */
public class BlockHeader {
	private String id;
	private long version;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getVersion() {
		return version;
	}

	/**
	 * Takes the version as the text of the xml element; surrounding white space is ignored.
	 */
	public void setVersion(String version) {
		// Text that is not a number throws NumberFormatException, e.g. " 3 " gives 3 but "3a"
		// fails; null throws NullPointerException before any parsing.
		this.version = Long.parseLong(version.trim());
	}
}
