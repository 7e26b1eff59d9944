/*
 * Carries one namespace item between callers: its group, path, value, comment, display format and
 * an optional id, all fixed at construction and read through getters.
 */
package com.dravera.pas.iec1131.aparameters.control;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;

import java.util.Optional;

public class APNamespaceInfo {
	private String _groupName;
	private String _namespacePath;
	private String _value;
	private String _comment;
	private DisplayFormat _namespaceFormat;
	private Optional<String> _id = Optional.empty();
	
	/**
	 * Shortest form: no id and no group name, both supplied as null by chaining to the full
	 * constructor.
	 */
	public APNamespaceInfo(final String namespacePath, final String value, final String comment, final DisplayFormat format) {
		this(namespacePath, value, comment, format, null);
	}
	
	public APNamespaceInfo(final String namespacePath, final String value, final String comment, final DisplayFormat format, final String id) {
		this(null, namespacePath, value, comment, format, id);
	}
	
	public APNamespaceInfo(final String groupName, final String namespacePath, final String value, final String comment, final DisplayFormat format, final String id) {
		_groupName = groupName;
		_namespacePath = namespacePath;
		_value = value;
		_comment = comment;
		_namespaceFormat = format;
		// A null id becomes an empty Optional, so getId never returns null itself.
		_id = Optional.ofNullable(id);
	}
	
	/**
	 * @return The comment for this namespace item, may be <code>null</code>.
	 */
	public String getComment() {
		return _comment;
	}

	/**
	 * Null when built with either shorter constructor, since both pass null for the group.
	 */
	public String getGroupName() {
		return _groupName;
	}
	
	public String getNamespacePath() {
		return _namespacePath;
	}
	
	public String getValue() {
		return _value;
	}
	
	public DisplayFormat getFormat() {
		return _namespaceFormat;
	}
	
	public Optional<String> getId() {
		return _id;
	}
}
