/*
 * Supplies the print report for a mapping editor: isSupported accepts an editor only when it edits
 * mappings of the active project, getDesignFileURL points at the report design stored beside this
 * class, and no page settings are given. ReportProvider uses the same design file name.
 */
package com.dravera.pas.platform.interaspect.mapping.report.extension.impl;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class MappingEditorReportProvider implements IEditorReportProvider {

    /**
     * Class.getResource resolves this name relative to this class's package, so the file must sit
     * in that package directory.
     */
    private static final String PROJECT_REPORT_FILE = "iomappings.rptdesign"; //$NON-NLS-1$

    /**
     * {@inheritDoc} 
     * @see com.dravera.pas.platform.report.core.extension.IEditorReportProvider#getDesignFileURL()
     */
    @Override
    public URL getDesignFileURL() {
    	return this.getClass().getResource(PROJECT_REPORT_FILE);
    }

    /**
     * {@inheritDoc} 
     * @see com.dravera.pas.platform.report.core.extension.IEditorReportProvider#getDynamicPageProperty(org.eclipse.ui.IEditorPart)
     */
    @Override
    public PrintConstants.PageProperty getDynamicPageProperty(IEditorPart editor) {
        // No page property is computed, so null is returned for every editor.
        return null;
    }

    /**
     * {@inheritDoc} 
     * @see com.dravera.pas.platform.report.core.extension.IEditorReportProvider#isSupported(org.eclipse.ui.IEditorPart)
     */
    @Override
    public boolean isSupported(IEditorPart editor) {
        IEditorInput editorInput = editor.getEditorInput();
        if (editorInput instanceof ICMMappingEditorInput) {
            ICMMappingEditorInput icmMappingEditorInput = (ICMMappingEditorInput) editorInput;
            Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
            // This compares by identity, so only the very same active project instance counts, and
            // inputs from other open projects give false.
            if (icmMappingEditorInput.getProject() == activeProject) {
                return true;
            }
        }
        return false;
    }

}
