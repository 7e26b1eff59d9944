/*
 * Converts between a String-to-String map and a CommentEntries list for JAXB: unmarshal rebuilds a
 * HashMap from the entries, and marshal turns each map key and its value into one entry.
 */
package com.dravera.pas.pmulti.migration.comment.util;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class CommentsMapAdapter extends XmlAdapter<CommentEntries, Map<String, String>> {

	/**
	 * Constructor
	 */
	public CommentsMapAdapter() {
		super();
	}
	
	@Override
	public Map<String, String> unmarshal(CommentEntries comments) throws Exception {
		Map<String, String> map = new HashMap<String, String>(comments.size());
		for (CommentEntry entry : comments.getEntries()) {
			// If two entries share a key, the later entry's value replaces the earlier one, so the
			// map can end up smaller than the list.
			map.put(entry.getKey(), entry.getValue());
		}
		return map;
	}

	@Override
	public CommentEntries marshal(Map<String, String> map) throws Exception {
		CommentEntries comments = new CommentEntries();
		for (String key : map.keySet()) {
			comments.addEntry(new CommentEntry(key, map.get(key)));
		}
		return comments;
	}

}
