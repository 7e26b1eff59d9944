/*
 * Holds a mutable list of CommentEntry items that starts empty and can be replaced, appended to or
 * counted.
 */
package com.dravera.pas.pmulti.migration.comment.util;

import java.util.ArrayList;
import java.util.List;

public class CommentEntries {
	
	private List<CommentEntry> entries = new ArrayList<CommentEntry>();
	

	/**
	 * Constructor
	 */
	public CommentEntries() {
		super();
	}

	public void setEntries(List<CommentEntry> entries) {
		// The caller's list is stored as is, so addEntry and size then act on that same list.
		this.entries = entries;
	}
	
	public List<CommentEntry> getEntries() {
		return entries;
	}
	
	public void addEntry(CommentEntry entry) {
		entries.add(entry);
	}
	
	public int size() {
		return entries.size();
	}
	
}
