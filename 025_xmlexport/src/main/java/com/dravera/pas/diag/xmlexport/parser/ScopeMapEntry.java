package com.dravera.pas.diag.xmlexport.parser;

/**
 * Holds a scope id, its text id reference and a numeric code. It is fixed at construction, and
 * only its package or subclasses can create it.
 */
public class ScopeMapEntry {
	
	private String _id;
	private String _textIdRef = "";
	private int _code = 0;
	
	protected ScopeMapEntry(String id, String textIdRef, int code)
	{
		_id = id;
		_textIdRef = textIdRef;
		_code = code;
		
	}
	
	public String getId() {
		return _id;
	}
	public String getTextIdRef() {
		return _textIdRef;
	}
	public int getCode() {
		return _code;
	}
	

}
