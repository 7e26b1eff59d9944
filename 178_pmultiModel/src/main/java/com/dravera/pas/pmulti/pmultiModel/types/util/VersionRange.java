/*
 * Holds a parsed lower version and an optional upper version, and tests whether a version string
 * falls between them, both ends included.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.StructuredVersion;

/**
 * Version interval of a block type: an inclusive lower bound and an optional inclusive upper bound;
 * without an upper bound the range is open towards newer versions.
 */
public class VersionRange
{
	private final StructuredVersion versionFrom;

	private final StructuredVersion versionTo;

	public VersionRange(String from)
	{
		this(from, null);
	}

	public VersionRange(String from, String to)
	{
		versionFrom = new StructuredVersion(from);
		versionTo = (to == null) ? null : new StructuredVersion(to);
		// Equal bounds are accepted and give a range of exactly one version; only a lower bound
		// newer than the upper one is rejected.
		if ((versionTo != null) && (versionFrom.compareTo(versionTo) > 0))
		{
			throw new IllegalArgumentException("Version from is more recent than version to");
		}
	}

	/**
	 * A block without a version (null) lies in no range.
	 */
	public boolean contains(String versionString)
	{
		if (versionString == null)
		{
			return false;
		}
		StructuredVersion version = new StructuredVersion(versionString);
		// A null upper bound skips the second comparison, so any version at or above the lower
		// bound matches.
		return version.compareTo(versionFrom) >= 0 && (versionTo == null || version.compareTo(versionTo) <= 0);
	}
}
