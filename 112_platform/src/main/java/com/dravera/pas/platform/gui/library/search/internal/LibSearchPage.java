package com.dravera.pas.platform.gui.library.search.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.library.search.AbstractLibSearchPage;
import com.dravera.pas.platform.gui.library.search.LibrarySearchDialog;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.widgets.Composite;

/**
 * Wraps an implementation of an {@link AbstractLibSearchPage}.
 *
 * This class is used internally by the platform.
 *
 *
 */
public class LibSearchPage  {


    /** Holds the object implementing the dialog. */
    private AbstractLibSearchPage _searhcDialog = null;

    private String _label;
    /**
     * Constructor.
     *
     * Creates the wrapped {@link AbstractLibSearchPage} object.
     */
    public LibSearchPage(
            final IConfigurationElement pElem) {

        // Without a searchPage attribute nothing is created, and every delegating method below
        // would throw a NullPointerException.
        if (pElem != null && pElem.getAttribute("searchPage") != null) {
            try {
                // Instantiates the class named in the extension; a class that does not extend
                // AbstractLibSearchPage raises ClassCastException.
                _searhcDialog = (AbstractLibSearchPage) pElem.createExecutableExtension("searchPage");
                // Read only after successful creation, so a failed page also has a null label.
                _label = pElem.getAttribute("tabLabel");


            } catch (ClassCastException e) {
                // Failures are logged and swallowed, leaving the wrapper half built instead of
                // aborting the whole dialog.
                ExceptionLogger.logException(e);
                e.printStackTrace();
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }
        }
    }


    public String getTabLabel() {
        return _label;
    }


    /**
     * Calls initialiseDialogArea() of the wrapped object.
     *
     * @param parent the composite to create the page in
     */
    public void initialiseDialogArea(final Composite parent, final LibrarySearchDialog searchDialog) {
           // Throws NullPointerException when the wrapped page could not be created.
           _searhcDialog.initialiseDialogArea(parent, searchDialog);
    }

    /**
     * Forwards the tab selection to the wrapped object.
     */
    public void selectionNotification() {
        _searhcDialog.selectionNotification();
    }

    /*
     * Processes the search.
     */
    public void processSearch() {
        _searhcDialog.processSearch();
    }

}
