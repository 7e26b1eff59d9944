/*
 * Searches the inherited _data text for the first occurrence of a start marker and the last
 * occurrence of an end marker, and stores the text between them. Either marker can be kept in the
 * result. The result is marked as containing an error when it holds the error symbol. Each parse
 * clears the earlier result through reset and then fills _subString, the two indices and the
 * flags, which the getters then expose.
 */
package com.dravera.pas.motion.common.logic.parser;

public class WaitForSubstringParser extends AParser {
	
	public WaitForSubstringParser(String start, String end) {
		init(start, end, false, false);
	}
	
	public WaitForSubstringParser(String start, String end, boolean includeStart, boolean includeEnd) {
		init(start, end, includeStart, includeEnd);
	}
  
	protected void init(String start, String end, boolean includeStart, boolean includeEnd) {
		_startString =start;
		_endString = end;
		_includeStartString = includeStart;
		_includeEndString = includeEnd;
	}
	protected String _startString;
	protected String _endString;
	protected int _startIndex;
	protected int _endIndex;
	
	protected boolean _includeStartString = false;
	protected boolean _includeEndString = false;
	protected String _errorSymbol = "\007"; // 'Bell'
	protected boolean _error = false;
	
	protected String _subString;
	
	@Override
	protected void reset() {
		_valid = false;
		_error = false;
		_subString = "";
		_endIndex = -1;
		_startIndex = -1;
	}
	
	@Override
	protected boolean parse() {
		boolean ret = false;
		int startIndex = _data.indexOf(_startString);
		ret = (startIndex > -1) ? true : false;
		// The reset comes after the start lookup and before any new values are written, so results
		// from an earlier parse never survive.
		reset();
		if (ret) {
			
			int startLen = _startString.length();
			int endLen   = _endString.length();
			
			// lastIndexOf takes the final end marker, so any end markers in between become part of
			// the substring.
			int endIndex = _data.lastIndexOf(_endString);
			// At least one character must lie between the markers. For "xx[abc]yy" with "[" and
			// "]": 2+1 < 6 holds, the start moves to 3, and the substring is "abc", stored with
			// indices 3 and 6.
			if ((endIndex > -1) &&
				((startIndex + startLen) < endIndex)) {
				if (!_includeStartString) 
					startIndex += startLen;
				if (_includeEndString) 
					endIndex += endLen;
				
				_subString =  _data.substring(startIndex, endIndex);
				
				if (_subString.contains(_errorSymbol)) {
					_error = true;
				}
				_startIndex = startIndex;
				_endIndex   = endIndex;
				_valid = true;
				
			}
			
		}
		return _valid;
	}
	
	public int getStartIndex() {
		return _startIndex;
	}
	
	public String getSubString() {
		return _subString;
	}
	
	public int getEndIndex() {
		return _endIndex;
	}
	
	public boolean isErrorContained() {
		return _error;
	}
	
	/**
	 * The new symbol only affects later parse calls, because _error is computed during parse.
	 */
	public void setErrorSymbol(String error) {
		_errorSymbol = error;
	}
	
	public String getErrorSymbol() {
		return _errorSymbol;
	}
}
