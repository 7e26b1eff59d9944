/*
 * Turns the contributions to the library element exporter extension point into exporter objects
 * through ExtensionHelper; the class has only static members.
 */
package com.dravera.pas.librarymanagement.ui.export.utils;

import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.List;

/**
 * Reads the contributions to the extension points of the library element export.
 */
public class ExtensionPointUtils {

    /** Extension point where the parts of the program contribute their library element exporters. */
    public static final String LIBRARY_ELEMENT_EXPORTER_ID = "com.dravera.pas.librarymanagement.ui.libraryElementExporter"; //$NON-NLS-1$

    private ExtensionPointUtils() {
    }

    /**
     * @return a new instance of every contributed library element exporter, in contribution order
     */
    public static List<ILibraryElementExporter> getAllLibraryElementExporters() {
        // A new helper is created on every call, and nothing is cached here.
        return new ExtensionHelper<ILibraryElementExporter>(LIBRARY_ELEMENT_EXPORTER_ID).getList();
    }
}
