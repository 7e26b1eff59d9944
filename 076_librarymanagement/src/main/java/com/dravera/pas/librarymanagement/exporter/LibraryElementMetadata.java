/*
 * Plain mutable bean: each of its three string fields starts null and changes only through its own
 * setter, which stores the value as given without checks.
 */
package com.dravera.pas.librarymanagement.exporter;

/**
 * What an exporter tells about the element it exports: its name and the checksum of its content,
 * in full and in the short form shown to the user.
 */
public class LibraryElementMetadata
{
	private String name;

	private String checksum;

	/**
	 * Set apart from checksum; nothing here derives one from the other, so callers must set both
	 * to keep them matching.
	 */
	private String shortChecksum;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getChecksum()
	{
		return checksum;
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	public String getShortChecksum()
	{
		return shortChecksum;
	}

	public void setShortChecksum(String shortChecksum)
	{
		this.shortChecksum = shortChecksum;
	}
}
