package com.dravera.pas.platform.gui.library.search.internal;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class handles all extensions of the provided extension point
 * "com.dravera.pas.platform.library.gui.librarySearchPages".  It returns an array of <code>LibSearchPage</code>'s.
 *
 *
 */
public class SearchPagesExtensionManager {

    private LibSearchPage[] _searchDialogImpls;
    /**
     * Field initialiser runs before the constructor body, so the elements are already loaded when
     * it checks them.
     */
    private IConfigurationElement[] _configElements = getIDs();
    private static SearchPagesExtensionManager _instance;

    private SearchPagesExtensionManager() {
        // When null, the page array stays null and getSearchDialogs returns null rather than an
        // empty array.
        if (_configElements != null) {
            _searchDialogImpls = new LibSearchPage[_configElements.length];

            for (int i=0; i < _searchDialogImpls.length; i++) {
                // One wrapper per contributed element, in registry order, which becomes the tab
                // order.
                _searchDialogImpls[i] = new LibSearchPage(_configElements[i]);
            }
        }
    }

    /**
     * Static getter for <code>{@link SearchPagesExtensionManager}</code>.
     *
     * @return returns an instance of this <code>{@link SearchPagesExtensionManager}</code>.
     */
    public static SearchPagesExtensionManager getInstance() {
        // Lazy singleton without synchronisation; pages are created once and never reloaded for
        // later contributions.
        if (_instance == null) {
            _instance = new SearchPagesExtensionManager();
    }

        return _instance;
}

    /**
     * Returns the instances of the search dialogs.
     *
     * @return an array of LibSearchPage objects of all imported search pages
     *         respectively any extensions
     */
    public LibSearchPage[] getSearchDialogs() {
        return _searchDialogImpls;
}

    /**
     * Method responsible for finding the right Extensions.
     *
     * @return IConfigurationElement[].
     */
    private IConfigurationElement[] getIDs() {

        IExtensionRegistry registry = Platform.getExtensionRegistry();

        // Null outside a running platform; callers treat null as no pages.
        if (registry == null) {
            return null;
        }

        IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.library.gui.librarySearchPages");
        if (extensionPoint == null) {
            return null;
        }
        return extensionPoint.getConfigurationElements();

    }

}
