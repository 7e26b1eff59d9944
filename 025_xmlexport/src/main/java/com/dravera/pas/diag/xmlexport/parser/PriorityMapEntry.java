/*
 * Pairs a text id reference with a numeric priority code. It cannot be changed after construction,
 * and only its package or subclasses can create it.
 */
package com.dravera.pas.diag.xmlexport.parser;

public class PriorityMapEntry {
	
	private String _textIdRef = "";
	private int _code = 0;
	
	protected PriorityMapEntry(String textIdRef, int code)
	{
		_textIdRef = textIdRef;
		_code = code;
		
	}
	
	public String getTextIdRef() {
		return _textIdRef;
	}
	public int getCode() {
		return _code;
	}

}
