/*
 * Holds one key and text pair as a plain mutable bean; the no-argument constructor lets a reader
 * create it empty and then fill both fields through the setters.
 */
package com.dravera.pas.pmulti.migration.comment.util;

/**
 * One comment of the comments file: the key of the commented element and its comment text.
 */
public class CommentEntry {

	private String key;

	private String value;

	/**
	 * Constructor (used by JAXB when it reads the comments file)
	 */
	public CommentEntry() {
		super();
	}

	public CommentEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
