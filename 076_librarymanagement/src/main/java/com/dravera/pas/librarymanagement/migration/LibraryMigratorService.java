/*
 * Drives the step-by-step migration of element folders and whole library folders. migrateElement
 * loads the model from element.xml and the content of platform.xml as a DOM. For each version step
 * it calls the matching migrators, which edit both, may write into dst and may mark source files
 * as taken over. Afterwards the remaining source files are copied, and platform.xml and
 * element.xml are written from the edited DOM and model, each encrypted again if its source was.
 * One migrator list, read once, is shared by all calls on the singleton.
 */
package com.dravera.pas.librarymanagement.migration;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.w3c.dom.Document;

/**
 * Migrates library elements, and whole libraries, to a newer format version. Each step from one
 * version to the next runs every migrator contributed for the version migrated from, in the
 * order of their domains, on the element's content; the element then requires the PAS version of
 * the new format. Elements already in the requested format are copied unchanged.
 */
public class LibraryMigratorService
{
	/** The extension point the migrators are contributed through. */
	public static final String MIGRATOR_EXTENSION = "com.dravera.pas.librarymanagement.libraryMigrators"; //$NON-NLS-1$

	private static final String ELEMENT_FILE = "element.xml"; //$NON-NLS-1$
	private static final String PLATFORM_FILE = "platform.xml"; //$NON-NLS-1$

	private static LibraryMigratorService instance;

	/** Read from the extension registry when the first element needs a migration. */
	private List<ILibraryMigrator> migrators;

	private LibraryMigratorService()
	{
	}

	public static synchronized LibraryMigratorService getInstance()
	{
		if (instance == null)
		{
			instance = new LibraryMigratorService();
		}
		return instance;
	}

	private synchronized List<ILibraryMigrator> getMigrators()
	{
		if (migrators == null)
		{
			List<ILibraryMigrator> contributed = new ExtensionHelper<ILibraryMigrator>(MIGRATOR_EXTENSION).getList();
			// Sorting by domain name fixes the run order of migrators for the same version,
			// whatever order the registry returns them in. The sorted list is kept for the life of
			// the service.
			contributed.sort(Comparator.comparing(ILibraryMigrator::getDomain));
			migrators = contributed;
		}
		return migrators;
	}

	/**
	 * Returns the format version of the element in the given folder, or null if the folder holds
	 * no element.
	 */
	public LibraryMigrationVersion getVersion(IPath elementFolder)
	{
		LibraryElement element = loadElement(elementFolder);
		return element == null ? null : LibraryMigrationVersion.ofMinPASVersion(element.getMinPASVersion());
	}

	/**
	 * @return true if the element in the given folder is in a format older than the given one
	 */
	public boolean needsMigration(IPath elementFolder, LibraryMigrationVersion versionTo)
	{
		LibraryMigrationVersion version = getVersion(elementFolder);
		// A folder without element.xml gives a null version, so it never needs migration.
		// Otherwise declaration order decides: VERSION_2 is below VERSION_2_1.
		return version != null && version.compareTo(versionTo) < 0;
	}

	/**
	 * Migrates a library folder: the library file and every element folder are written to the
	 * output folder, the elements in the given format. Other files are copied as they are.
	 *
	 * @return false if an element could not be migrated
	 * @throws IOException
	 *             if a file cannot be read or written
	 */
	public boolean migrateLibrary(IPath inDir, IPath outDir, LibraryMigrationVersion versionTo) throws IOException
	{
		File[] children = inDir.toFile().listFiles();
		if (children == null)
		{
			throw new IOException("No library folder at " + inDir.toOSString()); //$NON-NLS-1$
		}
		Arrays.sort(children);
		outDir.toFile().mkdirs();
		boolean allMigrated = true;
		for (File child : children)
		{
			IPath target = outDir.append(child.getName());
			// Only a folder holding element.xml directly counts as an element. Other folders are
			// copied whole, so element folders nested deeper are copied unmigrated.
			if (child.isDirectory() && new File(child, ELEMENT_FILE).isFile())
			{
				// The &= keeps the loop going after a failure, so every element is still
				// attempted, and the result is false if any one of them failed.
				allMigrated &= migrateElement(inDir.append(child.getName()), target, versionTo);
			}
			else if (child.isDirectory())
			{
				FileUtils.copyDirectory(child, target.toFile());
			}
			else
			{
				FileUtils.copyFile(child, target.toFile());
			}
		}
		return allMigrated;
	}

	/**
	 * Writes the element of the folder src to the folder dst in the given format.
	 *
	 * @return false if the folder holds no element, or a migrator failed on it
	 * @throws IOException
	 *             if a file cannot be read or written
	 */
	public boolean migrateElement(IPath src, IPath dst, LibraryMigrationVersion versionTo) throws IOException
	{
		LibraryElement element = loadElement(src);
		if (element == null)
		{
			return false;
		}
		LibraryMigrationVersion version = LibraryMigrationVersion.ofMinPASVersion(element.getMinPASVersion());
		// An element already at or beyond the target format is copied unchanged, including its
		// element.xml.
		if (version.compareTo(versionTo) >= 0)
		{
			FileUtils.copyDirectory(src.toFile(), dst.toFile());
			return true;
		}

		dst.toFile().mkdirs();
		File platformFile = src.append(PLATFORM_FILE).toFile();
		boolean platformEncrypted = platformFile.isFile() && LibraryElementUtils.isEncrypted(platformFile.getAbsolutePath());
		// With no platform.xml, migrators receive null for both DOMs, and no platform.xml is
		// written.
		Document platformDOM = platformFile.isFile() ? readPlatform(platformFile, platformEncrypted) : null;

		Set<IPath> srcFilesToIgnore = new HashSet<IPath>();
		while (version != null && version.compareTo(versionTo) < 0)
		{
			LibraryMigrationVersion next = version.next();
			// A fresh clone is taken at the start of each step. Migrators of a later step see the
			// earlier steps' output as their original, while all migrators within one step share
			// the same pre-step content.
			Document originalPlatformDOM = platformDOM == null ? null : (Document) platformDOM.cloneNode(true);
			for (ILibraryMigrator migrator : getMigrators())
			{
				// For example, an element requiring "2.0.3" is at VERSION_2, so migrating to
				// VERSION_2_1 runs one step that calls only migrators reporting VERSION_2. The
				// first migrator to return false ends the migration at once, skipping the rest and
				// the writing of element.xml and platform.xml.
				if (migrator.getMigratesFromVersion() == version
						&& !migrator.migrateElement(element, platformDOM, originalPlatformDOM, src, dst, version, next, srcFilesToIgnore))
				{
					return false;
				}
			}
			version = next;
		}
		// Only the in-memory model changes here. It is saved to dst below, and the source
		// element.xml is left as it was.
		element.setMinPASVersion(versionTo.getMinPASVersion());

		// copyRemainingFiles skips element.xml and platform.xml, which are written afterwards from
		// the DOM and the model.
		copyRemainingFiles(src, dst, srcFilesToIgnore);
		if (platformDOM != null)
		{
			writePlatform(platformDOM, dst.append(PLATFORM_FILE).toFile(), platformEncrypted);
		}
		boolean elementEncrypted = LibraryElementUtils.isEncrypted(src.append(ELEMENT_FILE).toOSString());
		EMFUtil.saveLibraryElement(dst, ELEMENT_FILE, elementEncrypted, element);
		return true;
	}

	private static LibraryElement loadElement(IPath elementFolder)
	{
		File elementFile = elementFolder.append(ELEMENT_FILE).toFile();
		if (!elementFile.isFile())
		{
			return null;
		}
		return LibraryElementStructureManagement.loadElement(elementFolder,
				LibraryElementUtils.isEncrypted(elementFile.getAbsolutePath()));
	}

	/**
	 * Copies the files of src that no migrator has taken over; the element and content files are
	 * written from the migrated model afterwards.
	 */
	private static void copyRemainingFiles(IPath src, IPath dst, Set<IPath> srcFilesToIgnore) throws IOException
	{
		for (String file : listFiles(src.toFile()))
		{
			IPath path = Path.fromOSString(file);
			IPath relative = path.makeRelativeTo(Path.fromOSString(src.toFile().getAbsolutePath()));
			// The ignore set may hold either the absolute path or the path of src joined with the
			// relative path, so both forms are checked. Only the top-level element.xml and
			// platform.xml are skipped by name.
			if (srcFilesToIgnore.contains(path) || srcFilesToIgnore.contains(src.append(relative))
					|| relative.toString().equals(ELEMENT_FILE) || relative.toString().equals(PLATFORM_FILE))
			{
				continue;
			}
			File target = dst.append(relative).toFile();
			// An existing target is kept, which preserves anything a migrator already wrote to
			// that path in dst.
			if (!target.exists())
			{
				FileUtils.copyFile(path.toFile(), target);
			}
		}
	}

	private static List<String> listFiles(File folder)
	{
		List<String> files = new ArrayList<String>();
		// A null extension filter with recursion lists every file in all subfolders. Folders
		// themselves are not returned.
		for (File file : FileUtils.listFiles(folder, null, true))
		{
			files.add(file.getAbsolutePath());
		}
		return files;
	}

	private static Document readPlatform(File platformFile, boolean encrypted) throws IOException
	{
		URIConverter.Cipher cipher = EMFUtil.getCipher();
		InputStream in = new FileInputStream(platformFile);
		try
		{
			InputStream xml = encrypted ? cipher.decrypt(in) : in;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External entities and external DTDs are not loaded, so parsing reads only the
			// content of platform.xml itself.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			Document document = factory.newDocumentBuilder().parse(xml);
			if (encrypted)
			{
				cipher.finish(xml);
			}
			return document;
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new IOException("Cannot read " + platformFile.getAbsolutePath(), e); //$NON-NLS-1$
		}
		finally
		{
			in.close();
		}
	}

	private static void writePlatform(Document platformDOM, File platformFile, boolean encrypt) throws IOException
	{
		URIConverter.Cipher cipher = EMFUtil.getCipher();
		OutputStream out = new FileOutputStream(platformFile);
		try
		{
			OutputStream xml = encrypt ? cipher.encrypt(out) : out;
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.transform(new DOMSource(platformDOM), new StreamResult(xml));
			if (encrypt)
			{
				// Finishing the cipher completes the encrypted output once the transformer has
				// written the whole document.
				cipher.finish(xml);
			}
			xml.flush();
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new IOException("Cannot write " + platformFile.getAbsolutePath(), e); //$NON-NLS-1$
		}
		finally
		{
			out.close();
		}
	}
}
