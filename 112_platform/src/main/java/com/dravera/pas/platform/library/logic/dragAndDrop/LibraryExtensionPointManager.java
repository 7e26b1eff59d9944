/*
 * A lazily created singleton with two independent jobs. It reads the library adapters contributed
 * to the extension point from the Eclipse extension registry and creates an instance of each
 * contribution's class. It also sorts dropped objects into the system library: library elements go
 * to LibrariesManager and other model objects to a ComponentLibraryElementManager. Beyond the
 * single instance it holds no state, so the methods may be called in any order.
 */
package com.dravera.pas.platform.library.logic.dragAndDrop;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.library.logic.manager.ComponentLibraryElementManager;
import com.dravera.pas.platform.library.logic.manager.LibrariesManager;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class handles the extensions of the extension point
 * "com.dravera.pas.platform.library.gui.libraryAdapters", through which bundles contribute the
 * adapter factories that show their library elements, and adds the objects dropped on the
 * library view to the system library.
 */
public class LibraryExtensionPointManager {

    private static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.library.gui.libraryAdapters"; //$NON-NLS-1$
    private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

    private static LibraryExtensionPointManager _instance;

    private LibraryExtensionPointManager() {
    }

    /**
     * Static getter for <code>{@link LibraryExtensionPointManager}</code>.
     */
    public static synchronized LibraryExtensionPointManager getInstance() {
        // The method is synchronized, so two threads cannot both see null and create two
        // instances.
        if (_instance == null) {
            _instance = new LibraryExtensionPointManager();
        }
        return _instance;
    }

    /**
     * Returns a new instance of the class of each contribution, in registry order; contributions
     * whose class cannot be created are logged and left out.
     *
     * @return the contributed adapters, empty outside a running platform
     */
    public List<Object> getLibraryAdapterClasses() {
        List<Object> adapters = new ArrayList<Object>();
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // With no registry available, as outside a running platform, an empty list is returned
        // instead of failing.
        if (registry == null) {
            return adapters;
        }
        IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
        // An extension point that no bundle declares yields null, and again an empty list.
        if (extensionPoint == null) {
            return adapters;
        }
        for (IConfigurationElement element : extensionPoint.getConfigurationElements()) {
            // Each contribution is created on its own, so a class that fails is logged and skipped
            // while the rest still load. Every call makes new instances.
            try {
                adapters.add(element.createExecutableExtension(CLASS_ATTRIBUTE));
            }
            catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
        return adapters;
    }

    /**
     * Adds the dropped objects to the system library: library elements as they are, other model
     * objects (components) as component library elements with their dependencies.
     *
     * @param elements the dropped objects
     * @return true if every object could be added
     */
    public boolean addToSystemLibrary(List elements) {
        // Null or empty input counts as failure, so the caller gets false although nothing was
        // attempted.
        if (elements == null || elements.isEmpty()) {
            return false;
        }
        boolean successful = true;
        ComponentLibraryElementManager componentManager = new ComponentLibraryElementManager();
        // A library element is tested first, so it is always added as it is, whatever else it is.
        for (Object element : elements) {
            if (element instanceof LibraryElement) {
                LibrariesManager.getInstance().addToLibrary((LibraryElement) element);
            }
            else if (element instanceof PBaseObject) {
                componentManager.addToSystemLibrary((PBaseObject) element);
            }
            else {
                // An object of any other type is skipped, but the loop goes on. In a mixed drop
                // such as [libraryElement, "text"], the element is still added and the result is
                // false. The result only tells whether every object had a known type.
                successful = false;
            }
        }
        return successful;
    }
}
