/*
 * Wraps an MD5 byte array and hands its hex formatting to CRCCalculator.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

public class CRC 
{
	private final byte[] _md5;
	
	public CRC(byte[] md5)
	{
		// Keeps the caller's array itself, so later changes to it show through getMD5.
		_md5 = md5;
	}
	
	public byte[] getMD5()
	{
		return _md5;
	}
	
	public String toHexString()
	{
		return CRCCalculator.toHexString(getMD5());
	}
	
}
