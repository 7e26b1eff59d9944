/*
 * Turns the contributions of a named Eclipse extension point into instances of E, ordered by an
 * integer weight attribute. The configuration elements are read once and kept. getList sorts that
 * kept array in place and creates fresh instances on every call. getCachedList keeps its first
 * result, and getSingle demands exactly one contribution.
 */
package com.dravera.pas.platform.core.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class WeightedExtensionHelper <E>
{
    private final String extensionPointName;
    private final String classAttribute;
    /**
     * Read once on first use and reused afterwards, so registry changes after that point are not
     * seen.
     */
    private IConfigurationElement[] configElems = null;
    private List<E> cachedImplementers = null;

    public WeightedExtensionHelper (String extensionPointName, String classAttribute)
    {
        this.extensionPointName = extensionPointName;
        this.classAttribute = classAttribute;
    }

    public WeightedExtensionHelper (String extensionPointName)
    {
        this.extensionPointName = extensionPointName;
        this.classAttribute = "class";
    }

    private IConfigurationElement[] getConfigElems()
    {
        if (configElems == null)
        {
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            // Get the extension for this extension point
            IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointName);
            // An unknown extension point id gives null here, which is reported as an unchecked
            // exception rather than an empty list.
            if (extensionPoint == null)
            {
                throw new RuntimeException ("Extension point not defined: "+extensionPointName);
            }
            // Get the elements
            configElems = extensionPoint.getConfigurationElements();
        }
        return configElems;
    }

    public List<E> getList()
    {
        // Extract the set of configuration elements.
        IConfigurationElement[] aconfigElems = getConfigElems();

    	// Sort the array by the "weight" parameter
        Arrays.sort(aconfigElems, new Comparator<IConfigurationElement>()
    		{
				@Override
				public int compare(IConfigurationElement element1, IConfigurationElement element2)
				{
                    element1.getAttributeNames();
					String attribute = element1.getAttribute("weight");
					// A missing weight counts as 0; a non-numeric one makes parseInt throw
					// NumberFormatException out of the sort.
					if (attribute == null)
	                	attribute = "0";
					Integer weight1 = Integer.parseInt(attribute);
					String attribute2 = element2.getAttribute("weight");
					if (attribute2 == null)
	                	attribute2 = "0";
					Integer weight2 = Integer.parseInt(attribute2);
					return weight1.compareTo(weight2);
				}
    		});

        ArrayList<E> list = new ArrayList<E>(aconfigElems.length);
        // Extract the java implementers in order.
        for (IConfigurationElement configurationElement : aconfigElems)
        {
            E implementation;
            try
            {
                @SuppressWarnings({ "unchecked", "boxing" })
                E ee = (E) configurationElement.createExecutableExtension(classAttribute);
                implementation = ee;
                list.add(implementation);
            } catch (CoreException e)
            {
                // A class that cannot be created is logged and skipped, so the list can be shorter
                // than the element array.
                ExceptionLogger.logException(e);
            }
        }
        return list;
    }

    public List<E> getCachedList()
    {
        // Only the first call creates instances; later calls hand this same list instance to every
        // caller.
        if (cachedImplementers == null)
        {
            cachedImplementers = getList();
        }
        return cachedImplementers;
    }

    /**
     * This method will trap if there is more than one contributors or no
     * contributors to the extension point.
     *
     * @return the only contributer
     */
    public E getSingle()
    {
        // Uses getList rather than the cache, so each call creates a new instance; zero or several
        // contributions both end in the exception below.
        List<E> list = getList();
        // Check we have only one element.
        if (list.size()!=1)
        {
            throw new RuntimeException ("There should only be one contributer to ext pt: "+extensionPointName);
        }
        return list.get(0);
    }
}
