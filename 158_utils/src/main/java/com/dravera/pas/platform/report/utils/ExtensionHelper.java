/*
 * Loads and instantiates the contributions to one Eclipse extension point, casting each to E. The
 * configuration elements are read from the platform registry once and cached, while every getList
 * call creates fresh instances from the class attribute; getSingle builds on getList and demands
 * exactly one.
 */
package com.dravera.pas.platform.report.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExtensionHelper<E>
{
    private final String extnPointName;
    private final String classAttribute;
    /**
     * Null until the first lookup, then reused, so later changes to the registry are not seen.
     */
    private IConfigurationElement[] configElems = null;
    
    public ExtensionHelper(String extensionPointName, String classAttribute)
    {
        this.extnPointName = extensionPointName;
        this.classAttribute = classAttribute;
    }
    
    public ExtensionHelper(String extensionPointName)
    {
        this.extnPointName = extensionPointName;
        this.classAttribute = "class";
    }
    
    private IConfigurationElement[] getConfigElems()
    {
        if (configElems == null)
        {
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            IExtensionPoint extensionPoint = registry.getExtensionPoint(extnPointName);
            // An undefined point id fails here instead of yielding an empty list.
            if (extensionPoint == null) throw new RuntimeException("Extension point not defined: "+extnPointName);
            configElems = extensionPoint.getConfigurationElements();
        }
        return configElems;
    }
    
    public List<E> getList()
    {
        IConfigurationElement[] elems = getConfigElems();
        List<E> impls = new ArrayList<E>(elems.length);
        for (IConfigurationElement e : elems)
        {
            try {
                @SuppressWarnings("unchecked")
                E impl = (E) e.createExecutableExtension(classAttribute);
                impls.add(impl);
            } catch (CoreException ex) {
                // contributions that cannot be instantiated are skipped
            }
        }
        return impls;
    }
    
    public E getSingle()
    {
        List<E> impls = getList();
        // Zero instances or two or more both throw; contributions that failed to instantiate are
        // not counted.
        if (impls.size() != 1) throw new RuntimeException("There should only be one contributer to ext pt: "+extnPointName);
        return impls.get(0);
    }
}
