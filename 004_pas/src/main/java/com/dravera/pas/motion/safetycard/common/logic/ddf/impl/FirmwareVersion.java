/*
 * Parses and compares three-part dotted firmware versions; parse fills a fixed three-element array
 * that the accessors, equals, hashCode and compareTo all read, and the setters change it in place.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import java.util.Objects;

/**
 * Firmware version in format major.minor.patch
 */
public class FirmwareVersion implements Comparable<FirmwareVersion>{
	public static final String FW_VERSION_SEPARATOR = ".";
	/**
	 * split takes a regular expression, where a bare dot matches any character, so it is escaped.
	 */
	private static final String FW_VERSION_SPLIT_RGX = "\\" + FW_VERSION_SEPARATOR;
	
	private static final int FW_ELEMENT_COUNT = 3;
	
	private static final int FW_MAJOR_INDEX = 0;
	private static final int FW_MINOR_INDEX = 1;
	private static final int FW_PATCH_INDEX = 2;
	
	/*
	 * Return values for Comparable 
	 */
	public static int VERSION_BELOW = -1;
	public static int VERSION_EQUAL = 0;
	public static int VERSION_ABOVE = 1;
	
	private final int[] _version = new int[FW_ELEMENT_COUNT];
	
	public FirmwareVersion(String versionString) {
		parse(versionString);
	}
	
	public void parse(String versionString){
		try {
			String[] fwParts = versionString.split(FW_VERSION_SPLIT_RGX);
			
			if(fwParts.length != FW_ELEMENT_COUNT)
				throw new Exception("Unexpected number of version elements: " + fwParts.length);
		
			_version[FW_MAJOR_INDEX] = Integer.parseInt(fwParts[FW_MAJOR_INDEX]);
			_version[FW_MINOR_INDEX] = Integer.parseInt(fwParts[FW_MINOR_INDEX]);
			_version[FW_PATCH_INDEX] = Integer.parseInt(fwParts[FW_PATCH_INDEX]);
		}
		catch (Exception ex)
		{
			// Every failure, including a count mismatch, a non-number or a null string, leaves as
			// NumberFormatException; parts stored before the failure stay stored.
			throw new NumberFormatException("Invalid firmware version string: " + ex.getLocalizedMessage());
		}
	}
	
	public int getMajor()
	{
		return _version[FW_MAJOR_INDEX];
	}
	
	public void setMajor(int major)
	{
		_version[FW_MAJOR_INDEX] = major;
	}
	
	public int getMinor()
	{
		return _version[FW_MINOR_INDEX];
	}
	
	public void setMinor(int minor)
	{
		_version[FW_MINOR_INDEX] = minor;
	}
	
	public int getPatch()
	{
		return _version[FW_PATCH_INDEX];
	}
	
	public void setPatch(int patch)
	{
		_version[FW_PATCH_INDEX] = patch;
	}
	
	@Override
	public String toString()
	{
		// Pads each part to two digits, so 1.2.3 prints as 01.02.03, which parse reads back as the
		// same version.
		return String.format("%02d.%02d.%02d", getMajor(), getMinor(), getPatch());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getMajor(), getMinor(), getPatch());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FirmwareVersion other = (FirmwareVersion) obj;
		
		if (getMajor() == other.getMajor() &&
			getMinor() == other.getMinor() &&
			getPatch() == other.getPatch())
			return true;
		return false;		
	}
	

	@Override
	public int compareTo(FirmwareVersion o) {
		
		if(o == null)
		{
			return VERSION_ABOVE;
		}
		
		// Check each part from major to patch
		// and return if left side is above / below
		for (int index = 0; index < _version.length; index++)
		{
			int ownVal = _version[index];
			int otherVal = o._version[index];
			if (ownVal < otherVal)
			{
				return VERSION_BELOW;
			}			
			if(ownVal > otherVal)
			{
				return VERSION_ABOVE;
			}					
		}
		
		// No difference found
		return VERSION_EQUAL;
	}
}
