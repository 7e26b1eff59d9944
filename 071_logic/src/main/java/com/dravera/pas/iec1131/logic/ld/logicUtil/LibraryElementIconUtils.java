package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.logic.library.IconPair;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is memory cache to not have access to the disk.
 * 
 *
 */
public class LibraryElementIconUtils
{
	/**
	 * Put the icon in the memory cache according to the logic element name.
	 * 
	 * @param elementName The key name to put an icon in the memory cache.
	 * @param icon It is an {@link IconPair} basically which contains the two icons for the small and large.
	 */
	private static void putSystemIcon(final String elementName, final IconPair icon)
	{
		// A name that already has a predefined (default) entry is never overwritten or shadowed by
		// a library icon; the put is silently skipped.
		if(!isPredefinedIcon(elementName))
		{
			final KeyMemoryCacheImage key = new KeyMemoryCacheImage(elementName, false);
			ImagesConstants.IMAGES_MAP.put(key, icon);
		}
	}
	
	/**
	 * Put a project icon in the memory cache according to the logic element name.
	 * 
	 * @param pasProject The project which hold the logic element.
	 * @param elementName The key name to put an icon in the memory cache.
	 * @param icon It is an {@link IconPair} basically which contains the two icons for the small and large.
	 */
	private static void putProjectIcon(final IPasProject pasProject, final String elementName,
			final IconPair icon)
	{
		if(!isPredefinedIcon(elementName))
		{
			// The project key stores the library icon under this project only, so the same name in
			// another project keeps its own entry.
			final KeyMemoryCacheImage key = new KeyMemoryCacheImage(pasProject, elementName, false);
			ImagesConstants.IMAGES_MAP.put(key, icon);
		}
	}
	
	/**
	 * Get the icon from the memory cache.
	 * @param elementName The key name of the icon to be retrieved from the memory cache.
	 * @return the icon wrapped in an {@link IconPair}.
	 */
	public static IconPair getSystemIcon(final String elementName)
	{
		//Firstly the predefined (default) icon is looked up.
		IconPair iconPair = null;
		// The lookup order matters: a predefined icon always wins over one taken from the library,
		// even when both exist.
		KeyMemoryCacheImage key = new KeyMemoryCacheImage(elementName, true);
		iconPair = ImagesConstants.IMAGES_MAP.get(key);
		if(iconPair == null)
		{
			//If there is no predefined icon try to get the one taken from the library.
			key = new KeyMemoryCacheImage(elementName, false);
			iconPair = ImagesConstants.IMAGES_MAP.get(key);
		}
		
		return iconPair;
	}
	
	/**
	 * This operation gets the icon from the memory cache.
	 * <p>
	 * First the predefined icon of the project is searched, then the library icon of the project.
	 * If neither is found, the system icon is returned.
	 * </p>
	 * 
	 * @param pasProject The project to query; if it is null only the system icons are searched.
	 * @param elementName The key name to query an icon. for the memory cache.
	 * @return the icon wrapped in an {@link IconPair}.
	 */
	public static IconPair get(final IPasProject pasProject, final String elementName)
	{
		if(pasProject == null)
		{
			return getSystemIcon(elementName);
		}
		
		//First the predefined icon of the project is read.
		IconPair iconPair = null;
		// Project keys are searched before system keys, so a project library icon overrides a
		// system library icon of the same name.
		KeyMemoryCacheImage key = new KeyMemoryCacheImage(pasProject, elementName, true);
		iconPair = ImagesConstants.IMAGES_MAP.get(key);
		if(iconPair == null)
		{
			//If there is no predefined icon try to get the library icon of the project.
			key = new KeyMemoryCacheImage(pasProject, elementName, false);
			iconPair = ImagesConstants.IMAGES_MAP.get(key);
		}
		
		//Otherwise fall back to the system icon.
		if(iconPair == null)
		{
			// May still be null when neither the project nor the system has an icon for this name;
			// callers must handle that.
			iconPair = getSystemIcon(elementName);
		}
		
		return iconPair;
	}
	
	/**
	 * <p>Return true if the cache contains a system or project icon (predefined or not) for the element.</p>
	 * @param pasProject The PAS project to get the library element from, needed for different libraries in different PAS projects.
	 * @param elementName The element name which must be contained in register to know icon.
	 * @return <b>TRUE</b> the element exist or <b>FALSE</b> the element does not exist.
	 */
	public static boolean containsKey(final IPasProject pasProject, final String elementName)
	{
		// True as soon as any of the four keys (system or project, default or not) exists, so a
		// later get() for the same name returns non-null.
		if(!containsSystemKey(elementName))
		{
			return containsProjectKey(pasProject, elementName);
		}
		
		return true;
	}

	private static boolean containsSystemKey(final String elementName)
	{
		final KeyMemoryCacheImage systemKeyDefault = new KeyMemoryCacheImage(elementName, true);
		final KeyMemoryCacheImage systemKey = new KeyMemoryCacheImage(elementName, false);
		if(!ImagesConstants.IMAGES_MAP.containsKey(systemKeyDefault) && !ImagesConstants.IMAGES_MAP.containsKey(systemKey))
		{
			return false;
		}
		
		return true;
	}
	
	private static boolean containsProjectKey(final IPasProject pasProject, final String elementName)
	{
		final KeyMemoryCacheImage projectKeyDefault = new KeyMemoryCacheImage(pasProject, elementName, true);
		final KeyMemoryCacheImage projectKey = new KeyMemoryCacheImage(pasProject, elementName, false);
		if(!ImagesConstants.IMAGES_MAP.containsKey(projectKeyDefault) && !ImagesConstants.IMAGES_MAP.containsKey(projectKey))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Create the memory cache while PAS project is activated. The icon is retrieved from
	 * the library and put in the memory cache to be handled later.
	 * 
	 * @param pasProject the IEC project.
	 */
	public static void createMemoryCache(IPasProject pasProject)
	{
		// Add image for System library (R2)
		createSystemMemoryCache(pasProject);
				
		//the same for the project library icons.
		createProjectMemoryCache(pasProject);
	}

	/**
	 * System library elements are cached with the project only used to resolve image paths; the
	 * resulting keys carry no project.
	 */
	private static void createSystemMemoryCache(IPasProject pasProject)
	{
		final LibraryAdapter libraryAccess = new LibraryAdapter();
		if(pasProject != null)
		{
			// With a null project nothing is loaded and the cache is left unchanged.
			final List<LibraryElement> r2Systems = libraryAccess.getSystemLibraryElementsFromR2(pasProject);
			r2Systems.stream().forEach(c -> updateSystemImage(pasProject, c));
		}
	}

	private static void createProjectMemoryCache(IPasProject pasProject)
	{
		final LibraryAdapter libraryAccess = new LibraryAdapter();
		if(pasProject != null)
		{
			final List<LibraryElement> r2Projects = libraryAccess.getProjectLibraryElementsFromR2(pasProject);
			r2Projects.stream().forEach(c -> updateProjectImage(pasProject, c));
		}
	}

	public static void updateSystemImage(IPasProject pasProject, LibraryElement libElement)
	{
		// Skipping here keeps predefined icons intact; putSystemIcon repeats the same check.
		if(isPredefinedIcon(libElement.getElementName()))
		{
			return;
		}
		
		IconPair iconPair;
		iconPair = createIconPair(pasProject, libElement);
		// Elements lacking either image are not cached, so an older entry for the same name stays
		// in place.
		if(iconPair != null)
		{
			putSystemIcon(libElement.getElementName(), iconPair);
		}
	}

	public static void updateProjectImage(IPasProject pasProject, LibraryElement libElement)
	{
		if(isPredefinedIcon(libElement.getElementName()))
		{
			return;
		}
		
		IconPair iconPair;
		iconPair = createIconPair(pasProject, libElement);
		if(iconPair != null)
		{
			putProjectIcon(pasProject, libElement.getElementName(), iconPair);
		}
	}

	public static void removeSystemImage(final LibraryElement libElement)
	{
		// Predefined entries are never removed through this path, only the library entry of that
		// name.
		if(isPredefinedIcon(libElement.getElementName()))
		{
			return;
		}
		
		final KeyMemoryCacheImage key = new KeyMemoryCacheImage(libElement.getElementName(), false);
		ImagesConstants.IMAGES_MAP.remove(key);
	}
	
	public static void removeProjectImage(final IPasProject pasProject, final LibraryElement libElement)
	{
		if(isPredefinedIcon(libElement.getElementName()))
		{
			return;
		}
		
		final KeyMemoryCacheImage key = new KeyMemoryCacheImage(pasProject, libElement.getElementName(), false);
		ImagesConstants.IMAGES_MAP.remove(key);
	}
	
	private static IconPair createIconPair(final IPasProject pasProject, final LibraryElement libElement)
	{
		ImageDescriptor smallImage = null;
		ImageDescriptor largeImage = null;
		
		final String small = ImagesConstants.createIconURL(libElement, ImagesConstants.IconSize.SMALL);
		smallImage = ImagesConstants.makeImageDescriptor(pasProject, small);
		
		final String large = ImagesConstants.createIconURL(libElement, ImagesConstants.IconSize.LARGE);
		largeImage = ImagesConstants.makeImageDescriptor(pasProject, large);
		
		// Both sizes are required; a half-resolved pair is dropped instead of caching an IconPair
		// with a null side.
		if(smallImage == null || largeImage == null)
		{
			return null;
		}
		
		return new IconPair(smallImage, largeImage);
	}
	
	/**
	 * This scans every key in the map, so each put, update and remove costs time linear in the
	 * cache size.
	 */
	private static boolean isPredefinedIcon(final String elementName)
	{
		 return ImagesConstants.IMAGES_MAP.keySet().stream()
				 .filter(p -> p.isKeyDefault() && p.getElementName().equals(elementName)).findAny().isPresent();
	}
}
