/*
 * Keeps the platform's library list and per-project library lookups in memory, and tells
 * registered listeners about each change. Platform libraries are loaded once through
 * LibraryStructureManagement, indexed by id in a lookup map, and written back on each addition.
 * Project libraries and the ids of the libraries that projects reference are cached per project
 * until clearLibraryCache is called. Element additions, replacements and removals go to the
 * Library object first and then to the listeners, whose order is adjusted on each registration.
 * Construction makes sure the platform library id is present, creating and saving that library if
 * it is not.
 */
package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.librarymanagement.util.LibraryStructureManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;

public class PlatformLibraryManager implements ILibraryManager
{
	private static Logger logger = PlatformCorePlugin.getLogger(PlatformLibraryManager.class);

	/**
	 * Loaded lazily by getLibraries; the same list is returned to callers and is also extended and
	 * saved by addLibraryToPlatformLibraries.
	 */
	private List<Library> libraries;

	private final List<ILibraryManagementListener> listeners = new ArrayList<ILibraryManagementListener>();

	/**
	 * Index of libraries by id, null until getLibraryById first builds it from getLibraries; after
	 * that addLibrary keeps it in step.
	 */
	private Map<String, Library> lookupCache;

	/**
	 * Maps a project location in portable form to the id of the library the project references.
	 * Only non-null ids are stored, so a project without a reference is read again on each call.
	 */
	private Map<String, String> projectReferencedLibraryCache = new HashMap<String, String>();

	private LibraryResourceManager resourceManager;

	/**
	 * Project libraries by project, filled by getProjectLibrary and emptied only by
	 * clearLibraryCache.
	 */
	private Map<IProject, Library> libraryCache = new HashMap<IProject, Library>();

	/**
	 * The id index is updated before saving and notifying, so a listener that calls getLibraryById
	 * from libraryAdded finds the new library. This relies on lookupCache already being built,
	 * which the constructor does through getLibraryById.
	 */
	private void addLibrary(Library library)
	{
		lookupCache.put(library.getId(), library);
		addLibraryToPlatformLibraries(library);
		notifyLibraryAdded(library);
	}

	private void addLibraryToPlatformLibraries(Library library)
	{
		// getLibraries returns the cached list itself, so this add changes what later callers see,
		// even before the save.
		List<Library> libraries = getLibraries();
		libraries.add(library);
		LibraryStructureManagement.savePlatformLibraries(libraries);
	}

	private Library basicCreateLibrary(String name, String id)
	{
		return LibraryStructureManagement.createLibrary(LibraryStructureManagement.getStateLocation(), name,
				id);
	}

	/**
	 * Rebuilds the whole index from scratch; with duplicate ids the later library in the list
	 * wins.
	 */
	private void buildLookupCache()
	{
		lookupCache = new HashMap<String, Library>();
		List<Library> libraries = getLibraries();
		for (Library library : libraries)
		{
			lookupCache.put(library.getId(), library);
		}
	}

	private void ensurePlatformLibraryExists()
	{
		Library library = getLibraryById("com.dravera.pas.library");
		if (library == null)
		{
			library = basicCreateLibrary("PAS 4000 Library", "com.dravera.pas.library");
			addLibrary(library);
		}
	}

	/**
	 * Iterates the live list, so a libraryAdded callback must not register or remove listeners.
	 */
	private void notifyLibraryAdded(Library library)
	{
		for (ILibraryManagementListener listener : listeners)
		{
			listener.libraryAdded(library);
		}
	}

	/**
	 * Same live-list rule as notifyLibraryAdded; an exception from one listener is not caught and
	 * stops the remaining ones.
	 */
	public void notifyElementReplaced(Library library, LibraryElement oldElement, LibraryElement newElement)
	{
		for (ILibraryManagementListener listener : listeners)
		{
			listener.elementReplaced(library, oldElement, newElement);
		}
	}

	private void notifyProjectLibraryCreated(IProject project, Library projectLibrary)
	{
		for (ILibraryManagementListener listener : listeners)
		{
			listener.projectLibraryCreated(project, projectLibrary);
		}
	}

	private void notifyProjectReferencedLibraryChanged(IProject project, Library referenced)
	{
		// Works on a copy, so listeners may register or unregister during the callback.
		List<ILibraryManagementListener> listenersCopy = new ArrayList<ILibraryManagementListener>(listeners);
		for (ILibraryManagementListener listener : listenersCopy)
		{
			listener.projectReferencedLibraryChanged(project, referenced);
		}
	}

	public PlatformLibraryManager()
	{
		// This first call to getLibraryById builds the lookup index that addLibrary later relies
		// on.
		ensurePlatformLibraryExists();
	}

	@Override
	public void addLibrary(IPath path)
	{
		// A path that fails to load gives null and is ignored without notice.
		Library library = LibraryStructureManagement.loadLibrary(path);
		if (library != null)
		{
			addLibrary(library);
		}
	}

	@Override
	public void addListener(ILibraryManagementListener newListener)
	{
		// Null and duplicate registrations are ignored; each successful add reorders the whole
		// list.
		if (newListener != null && !listeners.contains(newListener))
		{
			listeners.add(newListener);
			fixListenerOrder();
		}
	}

	/**
	 * Two listeners are pinned by class name: the one matching the first name is moved to the end,
	 * then the one matching the second name is moved to the start. If several listeners match a
	 * name, only the last match in the list is moved. Example: [A, notifier, B, adapter] becomes
	 * [adapter, A, B, notifier].
	 */
	private void fixListenerOrder()
	{
		ILibraryManagementListener listenerToAppend = null;
		ILibraryManagementListener listenerToPrepend = null;

		logger.debug("Existing listener order");
		for (int i = 0; i < listeners.size(); i++)
		{
			ILibraryManagementListener listener = listeners.get(i);
			logger.debug("  " + listener.getClass().getName());
			if (listener.getClass().getName()
					.contains("com.dravera.pas.diag.ui.aspect.ProjectNotifier"))
			{
				listenerToAppend = listener;
			}
			if (listener.getClass().getName()
					.contains("com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter"))
			{
				listenerToPrepend = listener;
			}
		}

		if (listenerToAppend != null)
		{
			logger.debug("Moving library listener " + listenerToAppend.getClass().getName()
					+ " to the end of the listener list");
			listeners.remove(listenerToAppend);
			listeners.add(listenerToAppend);
		}
		if (listenerToPrepend != null)
		{
			logger.debug("Moving library listener " + listenerToPrepend.getClass().getName()
					+ " to the start of the listener list");
			listeners.remove(listenerToPrepend);
			listeners.add(0, listenerToPrepend);
		}
	}

	@Override
	public Library createLibrary(String name)
	{
		// Passes no id, leaving the choice of id to LibraryStructureManagement.createLibrary.
		Library created = basicCreateLibrary(name, null);
		addLibrary(created);
		return created;
	}

	@Override
	public void createProjectLibraryStructure(IProject project, Library referencedLibrary)
	{
		LibraryStructureManagement.createProjectLibraryStructure(project, referencedLibrary);
		// The cached reference for this project is dropped, so the next
		// getProjectReferencedLibrary reads it again from the new structure; this step is skipped
		// when the project has no location.
		IPath location = project.getLocation();
		if (location != null)
		{
			projectReferencedLibraryCache.remove(location.toPortableString());
		}
		// On a cache miss, getProjectLibrary fires projectLibraryCreated itself when it loads the
		// library, before the explicit notification here.
		notifyProjectLibraryCreated(project, getProjectLibrary(project));
		notifyProjectReferencedLibraryChanged(project, referencedLibrary);
	}

	@Override
	public List<Library> getLibraries()
	{
		if (libraries == null)
		{
			libraries = LibraryStructureManagement.getPlatformLibraries();
			// A null result from the loader becomes an empty list, so callers never get null.
			if (libraries == null)
			{
				libraries = new ArrayList<Library>();
			}
		}
		return libraries;
	}

	/**
	 * Leaves the platform library list and the id index untouched; only the per-project caches are
	 * emptied.
	 */
	public void clearLibraryCache()
	{
		libraryCache.clear();
		projectReferencedLibraryCache.clear();
	}

	@Override
	public Library getLibraryById(String id)
	{
		if (lookupCache == null)
		{
			buildLookupCache();
		}
		return lookupCache.get(id);
	}

	@Override
	public Library getProjectLibrary(IProject project)
	{
		// A null result is not cached, so a project without a library is looked up again on every
		// call. Each load fires projectLibraryCreated, so after clearLibraryCache the event
		// repeats for the same project.
		Library prjLibrary = libraryCache.get(project);
		if (prjLibrary == null)
		{
			prjLibrary = LibraryStructureManagement.getProjectLibrary(project);
			if (prjLibrary != null)
			{
				libraryCache.put(project, prjLibrary);
				notifyProjectLibraryCreated(project, prjLibrary);
			}
		}
		return prjLibrary;
	}

	@Override
	public Library getDefaultSystemLibrary()
	{
		return getLibraryById("com.dravera.pas.library");
	}

	@Override
	public Library getProjectReferencedLibrary(IProject project)
	{
		// Keyed by location rather than by IProject, matching the key that
		// createProjectLibraryStructure removes.
		String projectKey = project.getLocation().toPortableString();
		String referencedID;
		if (projectReferencedLibraryCache.containsKey(projectKey))
		{
			referencedID = projectReferencedLibraryCache.get(projectKey);
		}
		else
		{
			referencedID = LibraryStructureManagement.getProjectReferencedLibrary(project);
			if (referencedID != null)
			{
				projectReferencedLibraryCache.put(projectKey, referencedID);
			}
		}
		return getLibraryById(referencedID);
	}

	@Override
	public List<Library> getAllLibraries(IProject project)
	{
		// Index 0 holds the project library and index 1 the referenced library, and either may be
		// null. Only when both are null is the list replaced by the default system library alone.
		// Example: a project library with no reference gives [projectLib, null].
		List<Library> libs = new ArrayList<Library>();
		libs.add(getProjectLibrary(project));
		libs.add(getProjectReferencedLibrary(project));
		if (libs.get(0) == null && libs.get(1) == null)
		{
			libs.clear();
			libs.add(getDefaultSystemLibrary());
		}
		return libs;
	}

	@Override
	public void removeListener(ILibraryManagementListener listener)
	{
		listeners.remove(listener);
	}

	@Override
	public LibraryResourceManager getLibraryResourceManager()
	{
		// Created lazily once and then shared by all callers.
		if (resourceManager == null)
		{
			resourceManager = new LibraryResourceManager();
		}
		return resourceManager;
	}

	@Override
	public void addLibraryElement(final Library library, LibraryElement libraryElement)
	{
		String newElementID = libraryElement.getId();

		// First check if an element with this ID already exists in the library
		List<LibraryElement> existingElements = library
				.getElementById(newElementID);

		// A null or empty match means a plain add; more than one match fails the assertion.
		if (existingElements != null && existingElements.size() > 0)
		{
			Assert.isTrue(existingElements.size() == 1);
			LibraryElement existingElement = existingElements.get(0);

			// Passing the very instance already in the library does nothing and notifies no one.
			if (existingElement != libraryElement)
			{
				// delete the existing element
				IPath elementRoot = LibraryElementStructureManagement.getElementRoot(existingElement);
				final File elementRootDirectory = elementRoot.toFile();
				library.removeElement(existingElement);

				// wait until the element directory is gone before adding the new element
				blockUntilElementDeleted(elementRootDirectory);

				// add a copy of the element to the library
				library.addElementCopy(libraryElement);

				// The first listener that returns true from initElementReplaced ends this loop; a
				// listener that throws is logged and the next one is tried. All listeners still
				// receive elementReplaced afterwards, whatever the outcome.
				boolean handled = false;
				for (ILibraryManagementListener listener : listeners)
				{
					try
					{
						handled = listener.initElementReplaced(library, existingElement, libraryElement);
						if (handled)
						{
							break;
						}
					}
					catch (Exception e)
					{
						logger.error("Caught exception during listener.initElementReplaced on " + listener, e);
					}
				}
				notifyElementReplaced(library, existingElement, libraryElement);
			}
		}
		else
		{
			// The element does not exists in the target library. Copy it into the library.
			library.addElementCopy(libraryElement);

			notifyElementAdded(library, libraryElement);
		}
	}

	/**
	 * Polls every 10 ms for at most 15 s, which is roughly 1500 checks. On timeout the exception
	 * is only logged and the method returns normally, so addLibraryElement goes on to copy the new
	 * element.
	 */
	private void blockUntilElementDeleted(File elementRootDirectory)
	{
		try
		{
			Instant startTime = Instant.now();
			Duration maxTimeout = Duration.ofSeconds(15);
			do
			{
				if (!elementRootDirectory.exists())
				{
					return;
				}

				sleep(10);
			}
			while (!(Instant.now().isAfter(startTime.plus(maxTimeout))));

			// Thrown only to be caught and logged just below; it never leaves the method.
			throw new TimeoutException("The system was unable to remove the project library element "
					+ "from the following path: " + elementRootDirectory.getAbsolutePath());

		}
		catch (TimeoutException e)
		{
			logger.error(e);
		}
	}

	/**
	 * Unlike notifyElementReplaced, each listener call is guarded, so one failure does not skip
	 * the rest.
	 */
	public void notifyElementAdded(Library library, LibraryElement libraryElement)
	{
		// Iterates a copy: the deployment listener creates a project's deployment controller, which
		// registers a listener of its own.
		for (ILibraryManagementListener listener : new ArrayList<ILibraryManagementListener>(listeners))
		{
			try
			{
				listener.elementAdded(library, libraryElement);
			}
			catch (Exception e)
			{
				logger.error("Caught exception during listener.elementAdded on " + listener, e);
			}
		}
	}

	@Override
	public boolean removeLibraryElement(Library library, LibraryElement libraryElement)
	{
		// The id of the given element selects which stored element is removed, but listeners
		// receive the element passed in, not the stored one.
		String newElementID = libraryElement.getId();

		// First check if an element with this ID already exists in the library
		List<LibraryElement> existingElements = library.getElementById(newElementID);

		if (existingElements != null && existingElements.size() > 0)
		{
			// delete the existing element
			Assert.isTrue(existingElements.size() == 1);

			LibraryElement existingElement = existingElements.get(0);

			library.removeElement(existingElement);

			// notify listeners about the deleted element
			ILibraryManagementListener[] libraryManagementListeners = listeners
					.toArray(new ILibraryManagementListener[listeners.size()]);
			// An array snapshot, so listeners may change the list during elementRemoved; each
			// failure is logged and the rest still run.
			for (ILibraryManagementListener listener : libraryManagementListeners)
			{
				try
				{
					listener.elementRemoved(library, libraryElement);
				}
				catch (Exception e)
				{
					logger.error("Caught exception during listener.elementRemoved on " + listener, e);
				}
			}
			// Returns true only when a matching element was found and removed; false leaves both
			// the library and the listeners untouched.
			return true;
		}

		return false;
	}

	@Override
	public boolean isLibraryUpgraded(Project project)
	{
		// The project counts as upgraded exactly when getProjectLibrary finds a project library.
		// That lookup also caches the library and may fire projectLibraryCreated.
		boolean projectLibExists = false;
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		Library projectLib = getProjectLibrary(pasProject.getEclipseProject());
		if (projectLib != null)
		{
			projectLibExists = true;
		}
		return projectLibExists;
	}

	/**
	 * An interrupt is logged and swallowed, so the polling in blockUntilElementDeleted keeps
	 * going.
	 */
	private static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			logger.error(e);
		}
	}

}
