/*
 * Takes either a zipped element package or an element folder and asks LibraryMigratorService
 * whether its element is older than the latest format. If it is, the element is migrated into a
 * temporary folder and the result is zipped. All intermediate files live in one temporary work
 * folder, which is deleted on every exit path. The returned zip is created outside that folder, so
 * it survives.
 */
package com.dravera.pas.librarymanagement.migration;

import com.dravera.pas.librarymanagement.internal.ZippedLibraryElementUtil;
import com.dravera.pas.librarymanagement.util.ResourcesUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Brings a library element package that is about to be imported into the latest format.
 */
public class LibraryMigrationUtil
{
	private LibraryMigrationUtil()
	{
	}

	/**
	 * Tests whether the element at the given path (a zipped element package or an element folder)
	 * is in an older format, and migrates it if so.
	 *
	 * @return the given path itself when no migration is needed; otherwise the path of a new
	 *         zipped package holding the migrated element, which the caller deletes when done
	 * @throws IOException
	 *             if the element cannot be read, migrated or packed
	 */
	public static IPath testAndMigrateElement(IPath elementPath) throws IOException
	{
		LibraryMigratorService service = LibraryMigratorService.getInstance();
		// Holds "in" for an extracted package and "out" for the migrated element.
		File work = Files.createTempDirectory("libmigration").toFile(); //$NON-NLS-1$
		try
		{
			IPath src = elementPath;
			// A regular file is taken to be a zipped package, which must be extracted before its
			// element.xml can be read. A folder is read in place.
			if (elementPath.toFile().isFile())
			{
				src = new Path(work.getAbsolutePath()).append("in"); //$NON-NLS-1$
				if (!ZippedLibraryElementUtil.extract(elementPath, src, new NullProgressMonitor()))
				{
					throw new IOException("Cannot extract the library element " + elementPath.toOSString()); //$NON-NLS-1$
				}
			}

			if (!service.needsMigration(src, LibraryMigrationVersion.VERSION_LATEST))
			{
				// The caller gets its own path back, not the extracted copy, because that copy is
				// deleted along with the work folder.
				return elementPath;
			}

			IPath dst = new Path(work.getAbsolutePath()).append("out"); //$NON-NLS-1$
			if (!service.migrateElement(src, dst, LibraryMigrationVersion.VERSION_LATEST))
			{
				throw new IOException("Cannot migrate the library element " + elementPath.toOSString()); //$NON-NLS-1$
			}

			// If packing fails, this file is deleted before the exception is thrown, so only a
			// successful run leaves a zip for the caller to remove.
			File zip = File.createTempFile("migrated", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!ResourcesUtil.zipFiles(ResourcesUtil.listAllFiles(dst.toFile()), dst.toOSString(), zip.getAbsolutePath()))
			{
				FileUtils.deleteQuietly(zip);
				throw new IOException("Cannot pack the migrated library element " + elementPath.toOSString()); //$NON-NLS-1$
			}
			return Path.fromOSString(zip.getAbsolutePath());
		}
		finally
		{
			FileUtils.deleteQuietly(work);
		}
	}
}
