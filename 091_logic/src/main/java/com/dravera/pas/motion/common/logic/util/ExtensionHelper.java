package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * A class to simplify extension handling. ex. If we have any extension point that we have extended to the base platform called:
 * 
 * "com.dravera.pas.motion.common.MyExtPt"
 * 
 * that has the attribute "delegateClass".
 * 
 * Then to get a List of all the delegates from hooked plugins we would do:
 * 
 * private static final ExtensionHelper<MyClass> EXTENSION_HELPER = new ExtensionHelper<MyClass>( "com.dravera.pas.motion.common.MyExtPt" /* Ext Point
 * ID ","delegateClass");
 * 
 * And to get a list: List<MyClass> list = EXTENSION_HELPER.getList();
 * 
 * @param <E>
 *            the type
 */
public class ExtensionHelper<E> {

    /**
     * The attribute that holds the class to instantiate.
     */
    private final String classAttribute;

    /**
     * The extension point name, so that we can tell whether this helper deals with it.
     */
    private final String extensionPointName;

    /**
     * The cached hooked extension points.
     */
    private IConfigurationElement[] configurationElements = null;

    /**
     * The list of ext pt objects.
     */
    private List<E> cachedList = null;

    /**
     * Instantiates a new extension helper.
     * 
     * @param extensionPointName
     *            the extension point name
     * @param classAttribute
     *            the class attribute
     */
    public ExtensionHelper(String extensionPointName, String classAttribute) {
        super();
        this.extensionPointName = extensionPointName;

        this.classAttribute = classAttribute;
    }

    /**
     * Instantiates a new extension helper.
     * 
     * @param extensionPointName
     *            the ext pt name
     */
    public ExtensionHelper(String extensionPointName) {
        super();
        this.extensionPointName = extensionPointName;
        this.classAttribute = "class";
    }

    /**
     * Load configuration elements.
     * 
     * @return the array of configuration elements
     */
    private IConfigurationElement[] loadConfigurationElements() {
        if (this.configurationElements == null) {

            // Get the Extension Point Registry
            IExtensionRegistry extReg = Platform.getExtensionRegistry();

            // Get the Extension Point
            IExtensionPoint protectorsExtnPt = extReg.getExtensionPoint(this.extensionPointName);

            if (protectorsExtnPt == null) {
                // A missing extension point is a configuration error and throws instead of
                // returning an empty list.
                throw new RuntimeException("Extension point not defined: " + this.extensionPointName);
            }

            // Get the extensions
            this.configurationElements = protectorsExtnPt.getConfigurationElements();
        }

        return this.configurationElements;
    }

    /**
     * Returns a list of all the ext pt. objects found.
     * 
     * @return the list
     */
    @SuppressWarnings("unchecked")
    public List<E> getList() {

        IConfigurationElement[] configElements = loadConfigurationElements();

        // A new list and new instances are created on every call; use getCachedList to reuse them.
        List<E> returnList = new ArrayList<E>(configElements.length);

        for (IConfigurationElement configurationElement : configElements) {
            try {
                Object createExecutableExtension = configurationElement.createExecutableExtension(this.classAttribute);

                returnList.add((E) createExecutableExtension);

            } catch (CoreException e) {

                // An extension that cannot be created is logged and skipped, so the list may be
                // shorter than the number of contributions.
                MotionLogger.logError(e);
            }
        }

        return returnList;
    }

    /**
     * Instantiates the extensions once and returns the same list on later calls; an empty result
     * is cached too.
     */
    public List<E> getCachedList() {
        if (this.cachedList == null) {
            this.cachedList = getList();
        }

        return this.cachedList;

    }

    /**
     * If you only need to get a single ext pt extension this will return it.
     * 
     * @return the single extension object
     */
    public E getSingle() {
        List<E> list = getList();

        // Counts successfully created extensions, so a single contribution that fails to
        // instantiate also throws here.
        if (list.size() != 1) {
            throw new RuntimeException("There should only be one contributer to ext pt: " + this.extensionPointName);
        }

        return list.get(0);

    }

}
