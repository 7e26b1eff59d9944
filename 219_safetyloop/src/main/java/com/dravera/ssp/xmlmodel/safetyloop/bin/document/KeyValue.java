/*
 * Holds a key and its value as given; both fields are final, so a pair never changes after
 * construction.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.document;

/**
 * One "key=value" pair of the document info string of a binary header.
 */
public class KeyValue
{
	final String key;
	final String value;

	public KeyValue(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
}
