/*
 * Starts the report wizard for the motion project selected in the project tree, after making sure
 * that no editor has unsaved changes. execute prompts repeatedly until every editor is saved or
 * the user cancels, and only then builds the report name and launches the wizard.
 * getReportDesignURLs supplies the wizard with one design URL from each report provider
 * contributed to an extension point.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.report.AReportWizardLaunchHandler;
import com.dravera.pas.motion.common.gui.report.util.ReportGeneratorUtil;
import com.dravera.pas.motion.common.gui.report.util.ReportUtils;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;
import java.util.LinkedList;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("nls")
public class PASMotionReportHandler extends AReportWizardLaunchHandler {

    /**
     * OK: nothing unsaved, or all saved. DIRTY: a save was tried but an editor is still dirty.
     * CANCEL: the user declined to save.
     */
    private enum DirtyEditorCheckResult {
        OK, DIRTY, CANCEL;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        // The project is found from the node selected in the project manager tree.
        MotionProject project = MotionProjectManager.getMotionProject(ProjectManagerTreeUtils.getPMCOfSelectedTreeItem());

        // The empty loop re-prompts while saving leaves an editor dirty; it ends only with OK or
        // CANCEL, and the wizard is skipped on CANCEL.
        DirtyEditorCheckResult dec;
        // Keep looping the dialog until saves are complete or the user presses
        // cancel
        while ((dec = checkForDirtyEditors(project)) == DirtyEditorCheckResult.DIRTY) {
        }

        if (dec == DirtyEditorCheckResult.OK) {
            launchReportWizard(project, createReportName(project));

            GUIUtils.clearDummyImages();
        }
        return null;
    }

    /**
     * Checks if any open editors are dirty and gives the user the option to save them before the report is generated.
     */
    private DirtyEditorCheckResult checkForDirtyEditors(MotionProject project) {

        // With no dirty editors the dialog is never shown and OK is returned at once.
        DirtyEditorCheckResult result = DirtyEditorCheckResult.OK;

        if (GUIUtils.isAnyEditorDirty()) {
            String projectSavePrompt = String.format(Messages.PASMotionReportHandler_SaveProjectPrompt, project.getName());

            // The prompt text is filled in with the project name. The buttons are Save (index 0)
            // and Cancel (index 1), and Cancel is the default button.
            MessageDialog dialog = new MessageDialog(GUIUtils.getActiveShell(), Messages.PASdrive, null,
                    projectSavePrompt, MessageDialog.QUESTION,
                    new String[] { Messages.Dialog_Save, Messages.Dialog_Cancel }, 1);

            // index 0 is the save button
            if (dialog.open() == 0) {
                // Saves every dirty editor without asking for confirmation; the dirty state is
                // then checked again, because a save can fail or be refused.
                PlatformUI.getWorkbench().saveAllEditors(false);
                result = GUIUtils.isAnyEditorDirty() ? DirtyEditorCheckResult.DIRTY : DirtyEditorCheckResult.OK;
            } else {
                // Any result other than the Save index, including closing the dialog, counts as
                // cancel.
                result = DirtyEditorCheckResult.CANCEL;
            }
        }

        return result;
    }

    /**
     * Format the Report name for PASMotion from the project name and the project wide report label
     */
    private String createReportName(MotionProject project) {
        // For a project named "Press" the name is "Press_" followed by the project-wide report
        // label, and cleanFileNameString is then applied to the result.
        StringBuilder outputFilename = new StringBuilder();

        outputFilename.append(ReportUtils.getProjectName(project));
        outputFilename.append("_");
        outputFilename.append(Messages.Project_Wide_Report);

        String result = outputFilename.toString();
        result = ReportUtils.cleanFileNameString(result);

        return result;
    }

    @Override
    protected LinkedList<URL> getReportDesignURLs() {
        LinkedList<URL> designProviderURLs = new LinkedList<URL>();

        // Extension point where report providers contribute their design files through a class
        // attribute.
        final String RPTDESIGN_EXTENSION_ID = "com.dravera.pas.motion.common.gui.rptdesign"; //$NON-NLS-1$
        // extension attribute names
        final String RPTDESIGN_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

        // obtain the configuration elements for the .rptdesign extension points id
        IConfigurationElement[] extensions = Platform.getExtensionRegistry()
                .getConfigurationElementsFor(RPTDESIGN_EXTENSION_ID);

        try {
            IReportProvider rptDesignDesc = null;
            URL designFileURL = null;

            // Providers are visited in registry order. A contribution whose class does not
            // implement IReportProvider is skipped silently.
            for (IConfigurationElement extension : extensions) {

                Object executable = extension.createExecutableExtension(RPTDESIGN_CLASS_ATTRIBUTE);
                if (executable instanceof IReportProvider) {
                    rptDesignDesc = (IReportProvider) executable;
                    // The URL is requested with a null argument and is added even if it is null.
                    designFileURL = rptDesignDesc.getReportURL(null);
                    designProviderURLs.add(designFileURL);
                }
            }
        } catch (CoreException e) {
            // One provider that fails to load stops the loop. The error dialog is shown, and the
            // URLs gathered so far are still returned.
            MotionLogger.logError(e);

            ReportGeneratorUtil.displayReportFailureDialog(Messages.Report_ErrorGatheringData);
        }

        return designProviderURLs;
    }
}
