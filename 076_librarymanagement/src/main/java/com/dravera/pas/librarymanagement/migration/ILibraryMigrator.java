package com.dravera.pas.librarymanagement.migration;

import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;

/**
 * Migrates the part of a library element that belongs to one domain (e.g. the code, or the
 * diagnostics) from one format version to the next. Migrators are contributed through the
 * extension point {@value LibraryMigratorService#MIGRATOR_EXTENSION}.
 */
public interface ILibraryMigrator
{
	/**
	 * @return the name of the domain whose content this migrator handles
	 */
	String getDomain();

	/**
	 * @return the version this migrator migrates from; it migrates to the version that follows
	 */
	LibraryMigrationVersion getMigratesFromVersion();

	/**
	 * Migrates one element.
	 *
	 * @param element
	 *            the element's own data, as read from its element file
	 * @param platformDOM
	 *            the element's content (platform.xml) as it will be written; changes go here
	 * @param originalPlatformDOM
	 *            the element's content as it was before this migration step; not to be changed
	 * @param src
	 *            the folder of the element being migrated
	 * @param dst
	 *            the folder the migrated element is written to; a migrator may write files there
	 * @param versionFrom
	 *            the version migrated from
	 * @param versionTo
	 *            the version migrated to
	 * @param srcFilesToIgnore
	 *            files of src that must not be copied to dst as they are; a migrator adds the
	 *            files it has taken over
	 * @return false if the element could not be migrated
	 */
	boolean migrateElement(LibraryElement element, Document platformDOM, Document originalPlatformDOM, IPath src,
			IPath dst, LibraryMigrationVersion versionFrom, LibraryMigrationVersion versionTo,
			Set<IPath> srcFilesToIgnore);
}
