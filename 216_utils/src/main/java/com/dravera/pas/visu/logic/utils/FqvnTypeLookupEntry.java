/*
 * Stores a type name and its prefix template through plain accessors; no placeholder is filled in
 * here, because the template is kept only as text.
 */
package com.dravera.pas.visu.logic.utils;

/**
 * The prefix a fully qualified variable name of one type starts with; "&lt;n&gt;" in the
 * template stands for the required node of that index. Written as JSON by Gson.
 */
public class FqvnTypeLookupEntry {

	private String fqvnType;
	private String prefixTemplate;

	public String getFqvnType() {
		return fqvnType;
	}

	public void setFqvnType(String _fqvnType) {
		fqvnType = _fqvnType;
	}

	public String getPrefixTemplate() {
		return prefixTemplate;
	}

	public void setPrefixTemplate(String _prefixTemplate) {
		prefixTemplate = _prefixTemplate;
	}
}
