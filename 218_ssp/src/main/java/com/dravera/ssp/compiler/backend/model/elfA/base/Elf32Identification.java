package com.dravera.ssp.compiler.backend.model.elfA.base;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfClass;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;

/**
 * The identification bytes at the start of an elf header.
 */


public class Elf32Identification
{
	private EElfClass		elfClass;
	private EEndianess		endianess;
	private int version;
	private int pad;
	private boolean valid;
	// all identification.
	private final byte[] identificationBytes;

	public Elf32Identification(byte[] data)
	{
		this.identificationBytes = data;
		parse(data);
	}

	public EElfClass getElfClass()
	{
		return elfClass;
	}

	public EEndianess getEndianess()
	{
		return endianess;
	}

	public int getVersion()
	{
		return version;
	}

	public int getPad()
	{
		return pad;
	}

	public boolean isElf()
	{
		return valid;
	}

	public byte[] getIdentification()
	{
		return identificationBytes;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = null;

		builder = new StringBuilder();
		builder.append("Class: ").append(elfClass).append("\n");
		builder.append("Data: ").append(endianess).append("\n");
		builder.append("Version: ").append(version).append("\n");

		return builder.toString();
	}

	/**
	 * All four checks run so that valid ends false if any one fails; the fields below are only set
	 * when every check passes, otherwise they stay null or zero.
	 */
	private void parse(byte[] data)
	{
		valid = true;

		// Check our magic number.
		if (data[0] != 0x7f || data[1] != 'E' || data[2] != 'L' || data[3] != 'F')
		{
			valid = false;
		}

		// Check for the class. Undefined classes are not allowed.
		if (data[4] == 0 || data[4] > 2)
		{
			valid = false;
		}

		// Check the data encoding.
		if ((data[5] == 0) || (data[5] > 2))
		{
			valid = false;
		}

		// Check our version. Only one version is defined.
		if (data[6] != 1)
		{
			valid = false;
		}

		if (valid)
		{
			elfClass = EElfClass.getElfClass(data[4]);
			endianess = EEndianess.getEndianess(data[5]);
			version = data[6];
			pad = data[7];
		}
	}
}
