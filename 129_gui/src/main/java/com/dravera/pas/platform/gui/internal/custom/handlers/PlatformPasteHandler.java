package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.NameConflictDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.PasteProviderUtil;
import com.dravera.pas.platform.gui.util.PostEditUtil;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class PlatformPasteHandler extends AbstractHandler {

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null)
            logger = PlatformCorePlugin.getLogger(PlatformPasteHandler.class);

        return logger;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
        IStructuredSelection sSelection = (IStructuredSelection) selection;

        if ((selection == null) || ((sSelection != null) && sSelection.size() == 0)) {
            getLogger().warn("no object selected");
            return null;
        }

        // Only a single ClipBoardContents is expected in the clipboard
        Collection clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();

        // Anything other than exactly one clipboard entry is ignored without pasting.
        if (clipBoardCollection == null || clipBoardCollection.isEmpty() || clipBoardCollection.size() != 1)
            return Status.OK_STATUS;

        IStructuredSelection structSelection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();

        // The first selected element is the paste target and must be a PObject.
        PObject parentToPasteInto = (PObject) structSelection.getFirstElement();
        ClipBoardContents clipBoardContents = null;

        // If the collection holds more than one entry, the last ClipBoardContents found wins.
        for (Object clipBoardContentsInCollection : clipBoardCollection) {
            if (clipBoardContentsInCollection instanceof ClipBoardContents)
                clipBoardContents = (ClipBoardContents) clipBoardContentsInCollection;
        }

        // No PaS clip board contents in the clipboard!!! Cannot paste null
        if (clipBoardContents == null)
            return null;

        if (pasteClipBoardContentsObjectValidatingNames(parentToPasteInto, clipBoardContents)) {
            PlatformProblemView.getReferenceToProblemsView().refreshViewer();
            // The clipboard is cleared after a paste that goes ahead, even if the paste itself
            // threw, so the same copies with their IDs cannot be pasted twice.
            PlatformLogicPlugin.getProjectManager().setClipboard(null);
        }

        return Status.OK_STATUS;
    }

    public static boolean pasteClipBoardContentsObjectValidatingNames(PBaseObject parentToPasteInto,
            ClipBoardContents clipBoardContents) {
        if (!PostEditUtil.validatePrePaste(clipBoardContents.getUpdatedCopiesWithIds(), clipBoardContents)) {
            return false;
        }

        boolean doPaste = false;
        // validateName always returns true, so once pre-paste validation passes, the paste goes
        // ahead; cancelled conflicts only drop single objects.
        doPaste = validateName(parentToPasteInto.getProject(), clipBoardContents);

        if (doPaste) {
            BusyIndicator.showBusy();
            // Exceptions are logged and swallowed, so showFree still runs and the method still
            // reports true.
            try {
                pasteClipBoardContentsObject(parentToPasteInto, clipBoardContents);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                getLogger().error("paste did not complete", e);
            }
            BusyIndicator.showFree();
            return true;
        }
        return false;
    }

    /**
     * Pastes the clipboard contents into the target parent
     * 
     * @param parentToPasteInto
     *            the parent to paste into
     * @param clipBoardContents
     *            the clipBoardContents
     */
    public static void pasteClipBoardContentsObject(PBaseObject parentToPasteInto, ClipBoardContents clipBoardContents) {

        // Renaming happens before the object is added to its new parent, so name checks made while
        // adding already see the user's chosen name.
        for (PBaseObject topLevelElements : clipBoardContents.getUpdatedCopiesWithIds()) {
            String newName = (String) clipBoardContents.getNewUserEnteredName().get(topLevelElements);// Its new name, if user entered through dialog

            if (newName != null && !newName.isEmpty()) {
                setNewName(newName, (PObject) topLevelElements);
            }

            // Add the elements to their new parent element

            PlatformModelLogicUtil.addObjectsToModel(parentToPasteInto, topLevelElements, null, true); // Add the elements to their new parent

            // One more pass of renaming for the descendants of the top level element, at any depth
            for (PBaseObject topLevelChildren : topLevelElements.getChildren()) {
                String newCName = (String) clipBoardContents.getNewUserEnteredName().get(topLevelChildren);// Its new name, if user entered through dialog
                if (newCName != null && !newCName.isEmpty()) {
                    setNewName(newCName, (PObject) topLevelChildren);
                }
                applyNewNamesToDescendants(topLevelChildren, clipBoardContents);
            }
        }
        PostEditUtil.validatePostPaste(clipBoardContents.getUpdatedCopiesWithIds(), clipBoardContents);

        Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();

        // Do post paste validate
        for (PBaseObject originalObject : originalObjects) {
            PBaseObject pastedObject = clipBoardContents.getOriginalToCopiesMap().get(originalObject);

            // Check if the pastedObject exists in its new target
            // If so then do a validatePostPaste
            boolean canPaste = false;
            // Objects removed after a cancelled name dialog are no longer in this list, so they
            // are skipped; matching is by ID because the map values are the same pasted copies.
            for (PBaseObject objectBeingPasted : clipBoardContents.getUpdatedCopiesWithIds()) {
                if (pastedObject.getId().equals(objectBeingPasted.getId())) {
                    canPaste = true;
                    break;
                }
            }

            if (canPaste) {
                // Do all the post paste validations and post edit updates
                PasteProviderUtil.validatePostPaste(originalObject, pastedObject);
                MarkerManagerUtil.updateMarkers(pastedObject);
            }
        }
    }

    /**
     * Applies the user entered names to all descendants of the given object.
     */
    private static void applyNewNamesToDescendants(PBaseObject parent, ClipBoardContents clipBoardContents) {
        for (PBaseObject child : parent.getChildren()) {
            String newCName = clipBoardContents.getNewUserEnteredName().get(child);
            if (newCName != null && !newCName.isEmpty()) {
                setNewName(newCName, (PObject) child);
            }
            applyNewNamesToDescendants(child, clipBoardContents);
        }
    }

    /**
     * Validates the PaS objects in the ClipBoardContents should have unique name in its new target. The names should also be unique among themselves in
     * the clipboard.
     * 
     * @param project
     *            the project
     * @param clipBoardContents
     *            the clipBoardContents
     * @return true if all the objects pass the unique name validations
     */
    private static boolean validateName(Project project, ClipBoardContents clipBoardContents) {

        Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();

        for (PBaseObject original : originalObjects) {
            PBaseObject pastedObject = clipBoardContents.getOriginalToCopiesMap().get(original);

            // Every copied object, at any depth, is checked against the project and against the
            // rest of the clipboard, and each conflict opens its own dialog.
            if (!NamingObjectsValidator.isNameUniqueInProject(project, pastedObject, project.getChildren())
                    || !NamingObjectsValidator.isNameUniqueInClipBoard(clipBoardContents, pastedObject)) {

                // Launch name conflict dialog
                NameConflictDialog dialog = new NameConflictDialog(Display.getCurrent().getActiveShell(), project, (PObject) pastedObject,
                        clipBoardContents, ((PObject) pastedObject).getName());

                dialog.create();
                String objectNameFormatted = ((PObject) pastedObject).getName();
                // Long names are cut for the dialog title, for example a 25-character name becomes
                // its first 20 characters followed by "...".
                if (objectNameFormatted.length() > 20) {
                    objectNameFormatted = objectNameFormatted.substring(0, 20);
                    objectNameFormatted = objectNameFormatted.concat("...");
                }
                dialog.setTitle(objectNameFormatted);

                if (dialog.open() != Window.OK) {
                    // Canceled
                    // Remove this object, else the below paste will take place with out modifying the copy object
                    clipBoardContents.getUpdatedCopiesWithIds().remove(pastedObject);
                } else {
                    // Name is changed, change its name in the pasted object
                    String newName = dialog.getNewName();
                    clipBoardContents.getNewUserEnteredName().put(pastedObject, newName);
                }
            }
        }

        return true;
    }

    /**
     * Runs the rename as a separate EMF operation on the workspace domain; a failure is logged and
     * rethrown unchecked.
     */
    public static void setNewName(String newName, PObject pObject) throws RuntimeException {
        TransactionalEditingDomain ed = PlatformTransactionUtils.getWorkspaceEditingDomain();
        AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) ed;
        // Clears the read-only map of the editing domain before the rename.
        afed.setResourceToReadOnlyMap(null);

        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Set New Name") {

            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                pObject.setName(newName);

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            getLogger().error("Setting New Name failed.", e);
            throw new RuntimeException(e);
        }
    }

}
