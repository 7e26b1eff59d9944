/*
 * Lists the format versions oldest first, so ordinal order, compareTo and next() all step from
 * older to newer formats.
 */
package com.dravera.pas.librarymanagement.migration;

import com.dravera.pas.librarymanagement.StructuredVersion;

/**
 * The versions of the library element format, oldest first. The format of an element is read
 * from its minimum PAS version: an element made for an older release requires that release's
 * version, and an element that names no minimum version counts as being in the latest format.
 */
public enum LibraryMigrationVersion
{
	/** The format of release 2. */
	VERSION_2("2.0.0"), //$NON-NLS-1$

	/** The format of release 2.1. */
	VERSION_2_1("2.1.0"); //$NON-NLS-1$

	/** The format elements are written in today. */
	public static final LibraryMigrationVersion VERSION_LATEST = VERSION_2_1;

	private final String minPASVersion;

	private LibraryMigrationVersion(String minPASVersion)
	{
		this.minPASVersion = minPASVersion;
	}

	/**
	 * @return the lowest PAS version that reads this format, e.g. "2.1.0"
	 */
	public String getMinPASVersion()
	{
		return minPASVersion;
	}

	/**
	 * @return the format that follows this one, or null for the newest
	 */
	public LibraryMigrationVersion next()
	{
		LibraryMigrationVersion[] versions = values();
		// VERSION_2.next() is VERSION_2_1, and VERSION_2_1.next() is null, which ends the
		// migration loop in LibraryMigratorService.
		return ordinal() + 1 < versions.length ? versions[ordinal() + 1] : null;
	}

	/**
	 * Returns the format of an element that requires the given PAS version: the newest format
	 * whose PAS version is not above it. A version older than every format gives the oldest
	 * format; an empty or unreadable version gives the latest.
	 */
	public static LibraryMigrationVersion ofMinPASVersion(String elementMinPASVersion)
	{
		if (elementMinPASVersion == null || elementMinPASVersion.trim().isEmpty())
		{
			return VERSION_LATEST;
		}
		StructuredVersion required;
		try
		{
			required = new StructuredVersion(elementMinPASVersion.trim());
		}
		catch (RuntimeException e)
		{
			return VERSION_LATEST;
		}
		// Starting from the oldest format covers a required version that is below every format.
		// Because values are scanned oldest first, the last format that is not above the
		// requirement wins. For "2.0.5" only VERSION_2 qualifies. For "3.0.0" both qualify and
		// VERSION_2_1 is kept.
		LibraryMigrationVersion result = values()[0];
		for (LibraryMigrationVersion version : values())
		{
			if (new StructuredVersion(version.getMinPASVersion()).compareTo(required) <= 0)
			{
				result = version;
			}
		}
		return result;
	}
}
