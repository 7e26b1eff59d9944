/*
 * Reads a card's overall stamp out of a CRC map from CRCCalculator and trims CRC strings to a
 * fixed tail length.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import java.util.Map;
import java.util.Set;

public class CRCHelper
{

	public static CRC getSafetyCardCRC(Map<ICRC, CRC> crcMap)
	{
		CRC crc = null;
		Set<ICRC> keySet = crcMap.keySet();
		for (ICRC icrc : keySet)
		{
			// The first SafetyCardInformation key found wins; null if none.
			if (icrc instanceof SafetyCardInformation)
			{
				crc = crcMap.get(icrc);
				break;
			}
		}
		return crc;
	}

	public static String stripCRC(String crc, int length)
	{
		String retCRC = "";
		// "abcdef12345" with length 8 gives "DEF12345".
		if ((crc != null) && (crc.length() > length))
		{
			int len = crc.length();
			retCRC = crc.substring(len - length, len).toUpperCase();
		}
		else if ((crc != null) && (crc.length() == length))
		{
			retCRC = crc;
		}
		return retCRC;
	}

}
