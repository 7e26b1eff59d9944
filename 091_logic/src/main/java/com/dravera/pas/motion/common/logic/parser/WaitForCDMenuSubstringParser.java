/*
 * Extracts the text between the first start marker and the last end marker, like its parent class.
 * Unlike the parent, it also accepts markers that touch, which gives an empty but valid substring.
 */
package com.dravera.pas.motion.common.logic.parser;

public class WaitForCDMenuSubstringParser extends WaitForSubstringParser{
	
	public WaitForCDMenuSubstringParser(String start, String end) {
		super(start, end);
	}

	@Override
	protected boolean parse() {
		boolean ret = false;
		int startIndex = _data.indexOf(_startString);
		ret = (startIndex > -1) ? true : false;
		reset();
		if (ret) {
			
			int startLen = _startString.length();
			int endLen   = _endString.length();
			
			int endIndex = _data.lastIndexOf(_endString);
			// The test uses <= where the parent uses <. For data "AB" with start "A" and end "B",
			// startIndex 0 + length 1 <= endIndex 1 passes, and substring(1,1) gives "" with
			// _valid true. The parent rejects this input.
			if ((endIndex > -1) &&
				((startIndex + startLen) <= endIndex)) {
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

}
