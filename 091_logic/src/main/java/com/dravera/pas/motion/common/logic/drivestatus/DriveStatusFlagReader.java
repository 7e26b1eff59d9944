package com.dravera.pas.motion.common.logic.drivestatus;

import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.FlagState;

import java.util.List;

/**
 * 
 * Retrieves bit values (or flags) from a status value as a string. 
 *
 */
public class DriveStatusFlagReader {

	/**
	 * Protected so that a subclass can replace the helper.
	 */
	protected DriveStatusUtil _util = DriveStatusUtil.getInstance();

	/**
  		* Retrieves a bit value (or flag) from a status value of a drive as a string.
  		* @param val       The status value as string with the data
  		* @param flagInfo  The position of the bit value inside the status value
  		* @return the bit value
  	*/
	public FlagState getFlagState(String val, DriveStatusFlagInfo flagInfo)
	{
		FlagState flagState = FlagState.UNKNOWN;
		if(flagInfo != null)
		{
			// splitWords drops tokens that fail to parse, so a bad token shifts later words to
			// lower indexes.
			List<Long> words = _util.splitWords(val);
			
			// Too few words leaves the state UNKNOWN; only a present word produces TRUE or FALSE.
			if(words.size() > flagInfo.getWordIndex())
			{
				Long word = words.get(flagInfo.getWordIndex());
				
				if(DriveStatusUtil.getInstance().getBitByIndexAsBoolean(word, flagInfo.getBitIndex()))
				{
					flagState = FlagState.TRUE;			
				}
				else
				{
					flagState = FlagState.FALSE;
				}
			}
		}			
		return flagState;		
	}
	
}
