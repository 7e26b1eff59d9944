package com.dravera.pas.platform.report.core.extension;

import java.net.URL;

import org.eclipse.ui.IEditorPart;

/**
 * Lets an editor have its own report design and page setup.
 */
public interface IEditorReportProvider {

    /**
     * Does editor(with given input) supports report generation using this provider
     *
     * @param editorInput
     *            editor to check
     * @return true if supported else false
     */
    boolean isSupported(IEditorPart editorInput);

    /**
     * Design file used for report generation
     *
     * @return URL of the design file
     */
    URL getDesignFileURL();

    /**
     * Page properties for the given editor
     *
     * @return page property of the editor
     */
    PrintConstants.PageProperty getDynamicPageProperty(IEditorPart activeEditor);

}
