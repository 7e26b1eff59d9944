package com.dravera.pas.iec1131.aparameters;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.aparameters.compare.ApplicationParametersCompareContentsSection;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.filter.IsOnFSPredicate;
import com.dravera.pas.iec1131.aparameters.crc.ApplicationParameterCRCGenerator;
import com.dravera.pas.iec1131.aparameters.editor.ApplicationParametersEditor;
import com.dravera.pas.iec1131.aparameters.editor.ApplicationParametersEditorInput;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.texteditor.IEC1131Editor;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Provides utilities to assist with managing the Application Parameters.
 * 
 */
public class ApplicationParameterUtils
{

    /**
     * @param node TextNode
     * @return True if the variable should be added to the Application Parameters Editor.
     */
    public static boolean isValidAppParamVariable(final TextNode node)
    {
        // The context is read from the parent node, which holds the declaration section that the
        // variable belongs to.
        final VarContextGetter varContextGetter = new VarContextGetter();
        node.parent().apply(varContextGetter);
        // Located, temp, in-out, extended, extension, constant and retain or persistent variables,
        // and rising or falling edge variables, are all excluded. Every other variable is
        // accepted.
        if(varContextGetter.isLocatedVariable(node) || varContextGetter.isTempVariable()
                || varContextGetter.isInOutVariable() || varContextGetter.isExtendedVariable(node)
                || varContextGetter.isExtensionVariable(node) || varContextGetter.isConstantVariable()
                || varContextGetter.isRetainPersistentVariable() || node instanceof AREdgeVariable
                || node instanceof AFEdgeVariable)
        {
            return false;
        }
        return true;
    }

    /**
     * @param pasProject IPasProject
     * @return true if the user has the ability to edit the Application Parameters Editor.
     */
    public static boolean canEdit(final IPasProject pasProject)
    {
        final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);
        // Without explicit permission the default is false, so an unknown feature state denies
        // editing.
        final boolean canEditValues = authenticationService.evaluateFeatureExpression(pasProject,
                "SPECIFY_APPLICATION_PARAMETERS", false);
        return canEditValues;
    }

    /**
     * @param pasProject IPasProject
     * @return true if the user has the ability to edit the values in the Application Parameters Editor.
     */
    public static boolean canEditValues(final IPasProject pasProject)
    {
        final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);
        final boolean canEditValues = authenticationService.evaluateFeatureExpression(pasProject,
                "SPECIFY_APPLICATION_PARAMETER_VALUES", false);
        final boolean canEdit = authenticationService.evaluateFeatureExpression(pasProject,
                "SPECIFY_APPLICATION_PARAMETERS", false);
        // Either right allows value editing, but only while the project is active. An inactive
        // project is never editable, even for a user with full rights.
        if(pasProject.isActive() && (canEditValues || canEdit))
        {
            return true;
        }
        return false;
    }

    /**
     * Opens the Application Parameters Editor if it is not already open.
     * 
     * @param pasProject IPasProject
     * @param workbenchPage IWorkbenchPage
     * @param apObject The APObject to select in the Application Parameters Editor. The editor checks that it is valid
     *            (In the plant view).
     */
    public static void openApplicationParametersEditor(final IPasProject pasProject,
            final IWorkbenchPage workbenchPage, final APObject apObject)
    {
        // Wraps the single object in an immutable one-element list, so a null apObject is passed
        // on as a list holding null.
        openApplicationParametersEditor(pasProject, workbenchPage, Collections.singletonList(apObject));
    }

    /**
     * Opens the Application Parameters Editor if it is not already open.
     * 
     * @param pasProject IPasProject
     * @param workbenchPage IWorkbenchPage
     * @param apObjects A Collection of APObjects to select in the Application Parameters Editor.
     *            The editor checks that it is valid (In the plant view).
     */
    public static void openApplicationParametersEditor(final IPasProject pasProject,
            final IWorkbenchPage workbenchPage, final Collection<APObject> apObjects)
    {
        final ApplicationParametersEditorInput editorInput = new ApplicationParametersEditorInput(pasProject);
        try
        {
            // If the editor is already open for an equal input, the workbench activates it rather
            // than opening a second one. The selection is then applied either way.
            final IEditorPart editorPart = workbenchPage.openEditor(editorInput,
                    "com.dravera.pas.iec1131.aparameters.editor");
            if(editorPart instanceof ApplicationParametersEditor)
            {
                ((ApplicationParametersEditor) editorPart).select(apObjects);
            }
        }
        catch(final PartInitException e)
        {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Selects a Collection of APObjects in the Application Parameters Editor.
     * 
     * @param pasProject IPasProject
     * @param workbenchPage IWorkbenchPage
     * @param apObjects A Collection of APObjects to select in the Application Parameters Editor.
     *            The editor checks that it is valid (In the plant view).
     */
    public static void selectAPObjects(final IPasProject pasProject, final IWorkbenchPage workbenchPage,
            final Collection<APObject> apObjects)
    {
        final ApplicationParametersEditorInput editorInput = new ApplicationParametersEditorInput(pasProject);
        // Unlike openApplicationParametersEditor, this never opens an editor. If none is open for
        // the project, the call does nothing.
        final IEditorPart appParamEditor = workbenchPage.findEditor(editorInput);
        if(appParamEditor instanceof ApplicationParametersEditor)
        {
            ((ApplicationParametersEditor) appParamEditor).select(apObjects);
        }
    }

    /**
     * @param pasProject IPasProject
     * @param onFS true if we only want to use parameters that are on the FS. (The ones that will go into
     *            the executable.)
     * @return a checksum hex string of the AP values.
     */
    public static String getApplicationParameterModelChecksum(final IPasProject pasProject, final boolean onFS)
    {
        final APController apController = APModelPlugin.getDefault().getAPController(pasProject);
        // If we don't have an APController, then we don't have an Application Parameter Model.
        if(apController != null)
        {
            try
            {
                Collection<ApplicationParameter> apList = apController.getModelRootContainer().getAllParameters();
                if(onFS)
                {
                    apList = apList.stream().filter(new IsOnFSPredicate(pasProject))
                                                   .collect(Collectors.toList());
                }
                final byte[] checksum = ApplicationParameterCRCGenerator.getCRC(apList, null, true);
                // An empty CRC gives a checksum of 0, so toHexString yields "0" before stripCRC is
                // applied.
                final int checkSumAsInt = checksum.length == 0 ? 0 : MD5Calculator.convertMd5ToInt(checksum);
                final String hexString = Integer.toHexString(checkSumAsInt);
                return MD5Calculator.stripCRC(hexString);
            }
            catch(final NoSuchAlgorithmException ex)
            {
                // A missing digest algorithm is only logged, and the method falls through to
                // return null.
                ExceptionLogger.logException(ex);
            }
        }
        return null;
    }

    /**
     * @param pasProject IPasProject
     * @param fsComparison true if only the application parameters on the FS should be returned.
     * @return the contents of the AP Model, suitable for comparison.
     */
    public static String getCompareContents(final IPasProject pasProject, final boolean fsComparison)
    {
        final StringBuilder builder = new StringBuilder();

        // Sections are visited in enum declaration order. Empty sections are skipped, and
        // non-empty ones are joined by a blank line.
        for(final ApplicationParametersCompareContentsSection compareSection : ApplicationParametersCompareContentsSection
                .values())
        {
            final String sectionString = getCompareContents(pasProject, compareSection, fsComparison, null);
            if(!sectionString.isEmpty())
            {
                if(builder.length() > 0)
                {
                    builder.append(System.lineSeparator()).append(System.lineSeparator());
                }
                builder.append(sectionString);
            }
        }

        return builder.toString();
    }

    /**
     * Orders parameters by their formatted instance path, which keeps the compare text stable
     * however the model happens to order them.
     */
    private static class ApplicationParameterComparator implements Comparator<ApplicationParameter>
    {
        private final APController _apController;

        /**
         * @param apController APController
         */
        public ApplicationParameterComparator(final APController apController)
        {
            this._apController = apController;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(final ApplicationParameter o1, final ApplicationParameter o2)
        {
            return this._apController.getFormattedInstancePath(o1)
                    .compareTo(this._apController.getFormattedInstancePath(o2));
        }
    }

    /**
     * @param pasProject IPasProject
     * @param compareSection ApplicationParametersCompareContentsSection
     * @param fsComparison If true selection only APs that are on FS.
     * @param separator String
     * @return String
     */
    public static String getCompareContents(final IPasProject pasProject,
            final ApplicationParametersCompareContentsSection compareSection, final boolean fsComparison,
            final String separator)
    {
        // This assumes a controller exists for the project. Unlike the checksum method, it does
        // not check for null.
        final APController apController = APModelPlugin.getDefault().getAPController(pasProject);
        final Predicate<ApplicationParameter> andPredicate = compareSection.getPredicate();
        Predicate<ApplicationParameter> anotherPredicate=andPredicate;
        if(fsComparison)
        {
            // With FS-only comparison, the section predicate is ANDed with the on-FS filter.
            anotherPredicate = andPredicate.and(new IsOnFSPredicate(pasProject));
        }
        final Collection<ApplicationParameter> applicationParameters = apController
                .getApplicationParameters(anotherPredicate);
        if(applicationParameters.isEmpty())
        {
            // An empty section returns an empty string rather than just its label, so the caller
            // can skip it.
            return ""; //$NON-NLS-1$
        }
        // Sort the list.
        final List<ApplicationParameter> apList = new ArrayList<>(applicationParameters);
        Collections.sort(apList, new ApplicationParameterComparator(apController));

        // A null separator puts path, type and value on separate lines.
        final String fieldSeparator = separator == null ? System.lineSeparator() : separator;
        // Append the APs.
        final StringBuilder builder = new StringBuilder(compareSection.getLabel());
        for(final ApplicationParameter ap : apList)
        {
            // Each entry is preceded by a blank line and consists of path, separator, type,
            // separator, value.
            builder.append(System.lineSeparator()).append(System.lineSeparator()).append(apController.getFormattedInstancePath(ap))
                    .append(fieldSeparator).append(ap.getInstanceLink().getType()).append(fieldSeparator)
                    .append(ap.getValue());
        }
        return builder.toString();
    }

    /**
     * Checks for any open 1131 editors that have unsaved changes, giving the user the option to save those changes.
     * 
     * @throws ExecutionException Thrown if we can't get the workbench window.
     * @param execEvent The event responsible for triggering this handler.
     * @return False if the user cancelled the requesting action. True otherwise.
     */
    public static boolean handleDirtyIEC1131Editors(final ExecutionEvent execEvent) throws ExecutionException
    {
        boolean okToContinue = true;
        final Collection<IEditorPart> dirty1131Editors = getDirtyIEC1131EditorInstances(execEvent);

        if(!dirty1131Editors.isEmpty())
        {
            final int result = GUIUtilities
                    .showMessageDialog(
                                       HandlerUtil.getActiveShellChecked(execEvent),
                                       Messages.ApplicationParameters_DirtyEditor,
                                       MessageDialog.WARNING,
                                       new String[] { Messages.ApplicationParameters_Save_Text,
                                               IDialogConstants.CANCEL_LABEL });
            // Index 0 is the Save button. Cancel, or closing the dialog, counts as cancelling the
            // action.
            if(result == 0)
            {
                for(final IEditorPart editor : dirty1131Editors)
                {
                    // Saves run one after another with no progress reporting. A failed save does
                    // not stop the action from continuing.
                    editor.doSave(new NullProgressMonitor());
                }
            }
            else
            {
                okToContinue = false;
            }
        }

        return okToContinue;
    }

    /**
     * Returns a Collection of <code>IEC1131Editor</code> Instances that have unsaved changes.
     * 
     * @see IWorkbenchWindow#getActivePage()
     * @throws ExecutionException Thrown if we can't get the workbench window.
     * @param execEvent The event responsible for triggering this handler.
     * @return A Collection of IEC1131 editors with unsaved changes.
     */
    public static Collection<IEditorPart> getDirtyIEC1131EditorInstances(final ExecutionEvent execEvent)
            throws ExecutionException
    {
        final Collection<IEditorPart> dirtyEditors = new ArrayList<IEditorPart>();
        for(final IEditorPart editor : HandlerUtil.getActiveWorkbenchWindowChecked(execEvent).getActivePage()
                .getDirtyEditors())
        {
            // Counts both true 1131 editors and any editor whose input is a split input, whatever
            // the editor class.
            if(editor instanceof IEC1131Editor || editor.getEditorInput() instanceof SplitEditorInput)
            {
                dirtyEditors.add(editor);
            }
        }
        return dirtyEditors;
    }
}
