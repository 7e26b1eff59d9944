/*
 * Keeps one system library for the process, backed by one file in a resource set of its own. The
 * first getInstance builds the manager: it picks the folder, loads the file if present, and
 * otherwise creates an empty library. setLibraryLocation counts only before that first call. Each
 * addition goes through LibraryContents.add and then saves the whole resource.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptionsFactory;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Manages the system library: the library of elements the user keeps apart from any project. The
 * library is one file in the user data directory (or in the location set before the first use);
 * it is read on first use, created when it does not exist yet and saved after each addition.
 */
public class LibrariesManager {

	private static final String SYSTEM_LIBRARY_FILE = "SystemLibrary.lib"; //$NON-NLS-1$
	private static final String SYSTEM_LIBRARY_NAME = "SystemLibrary"; //$NON-NLS-1$

	private static LibrariesManager _instance;
	/**
	 * Read only by the constructor, so a change after the singleton exists would have no effect;
	 * setLibraryLocation refuses it.
	 */
	private static String _libraryLocation;

	private final ResourceSet _resourceSet = new ResourceSetImpl();
	private Resource _resource;
	private Library _systemLibrary;

	/**
	 * Returns the one manager of the system library, reading the library on the first call.
	 */
	public static synchronized LibrariesManager getInstance() {
		if (_instance == null) {
			_instance = new LibrariesManager();
		}
		return _instance;
	}

	/**
	 * Sets the folder of the system library file. Only takes effect before the first
	 * {@link #getInstance()}.
	 *
	 * @return true if the location was taken
	 */
	public static synchronized boolean setLibraryLocation(String libraryLocation) {
		if (_instance == null) {
			_libraryLocation = libraryLocation;
			return true;
		}
		return false;
	}

	private LibrariesManager() {
		// The "*" key maps every extension, including .lib, to this factory.
		_resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIResourceWithOptionsFactory()); //$NON-NLS-1$
		// Registering the package lets the load resolve the library model's namespace URI.
		_resourceSet.getPackageRegistry().put(PlatformLibPackage.eNS_URI, PlatformLibPackage.eINSTANCE);
		String location = _libraryLocation != null ? _libraryLocation : FileDirectoryManager.getUserDataDirectory();
		File file = new File(location, SYSTEM_LIBRARY_FILE);
		_resource = _resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		if (file.exists()) {
			try {
				// If this throws, the constructor throws and _instance stays null, so the next
				// getInstance tries to load again.
				_resource.load(null);
			}
			catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException("Failed to load the system library at " + file.getAbsolutePath(), e); //$NON-NLS-1$
			}
			// Only the first Library among the file's roots is used; any others are kept but
			// ignored.
			for (EObject content : _resource.getContents()) {
				if (content instanceof Library) {
					_systemLibrary = (Library) content;
					break;
				}
			}
		}
		// Covers both a missing file and a file with no Library root; the new library reaches disk
		// only with the first addToLibrary.
		if (_systemLibrary == null) {
			_systemLibrary = PlatformLibFactory.eINSTANCE.createLibrary();
			_systemLibrary.setName(SYSTEM_LIBRARY_NAME);
			_resource.getContents().add(_systemLibrary);
		}
	}

	/**
	 * The input of the library view: the resource set holding the system library.
	 */
	public Object getViewInput() {
		// The whole resource set is returned, not the library, so a view can show everything the
		// set holds.
		return _resourceSet;
	}

	/**
	 * Adds a copy of the element to the system library, unless it holds the element already, and
	 * saves the library.
	 */
	public synchronized void addToLibrary(LibraryElement element) {
		if (element == null) {
			return;
		}
		// If the library already holds a matching element nothing changes, yet the file is still
		// saved.
		LibraryContents.add(_systemLibrary, element);
		saveLibrary();
	}

	private void saveLibrary() {
		try {
			// The resource URI was made from a file path, so it converts back to one; its folder
			// is created if it is missing.
			File folder = new File(_resource.getURI().toFileString()).getParentFile();
			if (folder != null && !folder.exists()) {
				folder.mkdirs();
			}
			_resource.save(null);
		}
		catch (Exception e) {
			// Failures are only logged, so the element stays in the in-memory library while the
			// file lacks it.
			ExceptionLogger.logException(e);
		}
	}
}
