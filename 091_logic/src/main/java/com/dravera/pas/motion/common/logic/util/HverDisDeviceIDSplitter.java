package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class to splits a device ID read from the controller HVER DIS
 * command
 * It contains the artNo, the serial number and the version number.
 * Expected format (A): (804000 1234 1.2.01)
 * 					(B): (grease guard 804000X 807453)
 * 					(C): (804780 807033)
 *
 */
public class HverDisDeviceIDSplitter {
	
	protected String _artNo = "";
	protected String _serialNo = "";
	protected String _version = "";
	
	
	public HverDisDeviceIDSplitter(){
	}
	
	protected void reset(){
		_artNo = "";
		_serialNo = "";
		_version = "";
	}
	
	/**
	 * Returns true when the three fields were filled; on failure they stay empty because of reset.
	 */
	public boolean split(String hverString){
		boolean strSplitSuccessfull = false;
		reset();
		
		try{
			
			// pattern matches (greedy) to the last "(", then reads the 3 needed values (space separated) and eats all characters up to the ")"
			// this catches any thing that may be in brackets before the text we are interested in
			Pattern p = Pattern.compile("\\A.*\\((\\d+)\\s{1}(\\d+)\\s{1}(\\d+\\.\\d+\\.?\\d?\\d?)\\).*"); //$NON-NLS-1$

			Matcher matcher = p.matcher(hverString);
			
			if(matcher.matches()){
				_artNo = matcher.group(1);
				_serialNo = matcher.group(2);
				_version = matcher.group(3);
				strSplitSuccessfull = true;
			}
			else{
				// fallback without version string: only the order number and serial number are read from the brackets
				int startIdx = hverString.indexOf('(');
				int endIdx = hverString.indexOf(')');
				
				if(startIdx != -1 && endIdx != -1){
					hverString = hverString.substring(startIdx + 1, endIdx);
					String[] splitArr = hverString.split(" ");
					// Exactly two single-space-separated parts are required, so format (B) with
					// extra words is rejected.
					if(splitArr.length == 2){
						_artNo = splitArr[0];
						_serialNo = splitArr[1];
						// Fixed version for IDs that carry no version number.
						_version = "0.9";
						strSplitSuccessfull = true;
					}
				}
			}
		}
		catch(Exception ex){
  			MotionLogger.logError("!!!! Failed to parse DIS Option card: " + hverString, "com.dravera.pas.motion.common.logic");
  			MotionLogger.logError(ex);
		}
		
		return strSplitSuccessfull;
	}
	
	/**
	 * @return the artNo
	 */
	public String getArtNo() {
		return _artNo;
	}
	
	/**
	 * @return the serialNo
	 */
	public String getSerialNo() {
		return _serialNo;
	}
	
	/**
	 * @return the version
	 */
	public String getVersion() {
		return _version;
	}
}
