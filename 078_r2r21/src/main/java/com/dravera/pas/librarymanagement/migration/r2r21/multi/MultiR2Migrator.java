/*
 * Handles version 2 library elements in the "multi" domain without changing them: migrateElement
 * leaves the DOM untouched and always returns true.
 */
package com.dravera.pas.librarymanagement.migration.r2r21.multi;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.migration.ILibraryMigrator;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;

import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;

public class MultiR2Migrator implements ILibraryMigrator {

	@Override
	public String getDomain() {
		return "multi";
	}

	@Override
	public LibraryMigrationVersion getMigratesFromVersion() {
		return LibraryMigrationVersion.VERSION_2;
	}

	/**
	 * None of the arguments are read, so the platform DOM passes on exactly as given.
	 */
	@Override
	public boolean migrateElement(LibraryElement element, Document platformDOM, Document originalPlatformDOM,
                                  IPath src, IPath dst, LibraryMigrationVersion versionFrom, LibraryMigrationVersion versionTo, Set<IPath> srcFilesToIgnore) {
		return true;
	}


}
