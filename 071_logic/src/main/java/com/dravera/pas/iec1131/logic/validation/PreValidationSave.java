/*
 * Hooks into the save process for POU editors. validateSave waits until each split or single POU
 * editor input has finished reconciling, and forces both sides of a compare editor to reconcile,
 * so the model is current before saving. okToContinueSave runs only when the POU comment
 * preference is on. It gathers the POUs of the editors, compares each model comment with the
 * comment held in the HAL, and if any differ asks the user whether to overwrite, returning false
 * on Cancel. The remaining callbacks do nothing or return fixed values.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.iec1131.logic.compare.CompareItemsCollection;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareEditorInput;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class PreValidationSave implements IPreSaveValidation {
    @Override
    public void noftifyOfSave(boolean arg0, List<IEditorPart> arg1) {
    }

    @Override
    public void notifyOfCancel(List<IEditorPart> arg0) {
    }

    /**
     * Created lazily by getLogger on first use.
     */
    private static Logger logger = null;

    /**
     * @return the Logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PreValidationSave.class);
        }
        return logger;
    }

    /**
     * No dependent editors are reported.
     */
    @Override
    public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> arg0) {
        return Collections.emptyMap();

    }

    /**
     * perform the VALIDATE SAVE process
     *
     * @param editors
     *            - list of changed editors
     */
    @Override
    public void validateSave(List<IEditorPart> editors) {
        IEditorPart part = null;
        IEditorInput editorInput = null;
        for (Iterator<?> iterator = editors.iterator(); iterator.hasNext(); ) {
            part = (IEditorPart) iterator.next();
            // validate save
            editorInput = part.getEditorInput();
            if (editorInput instanceof SplitEditorInput) {
                SplitEditorInput currentEditorInput = (SplitEditorInput) editorInput;
                try {
                    // Blocks this thread until reconciling finishes; if the wait is interrupted,
                    // the error is logged and the loop moves on to the next editor.
                    currentEditorInput.waitWhileReconcile();
                } catch (InterruptedException e) {
                    getLogger().error("Error occured while validating save!", e);
                }
            }
            else if (editorInput instanceof POUEditorInput) {
                POUEditorInput currentEditorInput = (POUEditorInput) editorInput;
                try {
                    currentEditorInput.waitWhileReconcile();
                } catch (InterruptedException e) {
                    getLogger().error("Error occured while validating save!", e);
                }
            }
            else if (editorInput instanceof CompareEditorInput) {
                // The adapter lookup may return null, and a null or empty collection is skipped.
                CompareItemsCollection items = (CompareItemsCollection) editorInput.getAdapter(CompareItemsCollection.class);
                if (items != null && !items.isEmpty()) {
                    IReconcilingStrategy leftReconStrat = items.getLeftCompareItem().getReconcilerStrategy();
                    IReconcilingStrategy rightReconStrat = items.getRightCompareItem().getReconcilerStrategy();
                    // Compare sides are reconciled directly on this thread instead of being waited
                    // on.
                    leftReconStrat.reconcile(null);
                    rightReconStrat.reconcile(null);
                }
            }

        }
    }

    @Override
    public void continueWithoutSave(List<IEditorPart> editors) {
    }

    @Override
    public List<IEditorPart> getEditorsWithErrors(IEditorPart[] arg0) {
        return null;
    }

    /**
     * check whether is ok to save or interrupt the save process<br>
     *
     * @param editorParts
     */
    @Override
    public boolean okToContinueSave(List<IEditorPart> editorParts) {
        // The preference key is the enum constant's name. When the preference is false, the method
        // returns true and the save goes ahead unchecked.
        boolean commentFeature = PlatformUI.getPreferenceStore().getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name());
        if (commentFeature) {
            List<POU> pouList = new ArrayList<>();
            for (IEditorPart editorPart : editorParts) {
                IEditorInput editorInput = editorPart.getEditorInput();

                // This tests the active page as a whole, not this editor: if any editor on that
                // page is dirty, every input in the list is examined.
                if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
                    if (editorInput instanceof SplitEditorInput) {
                        SplitEditorInput splitInput = (SplitEditorInput) editorInput;
                        IEditorInput[] currentInputs = splitInput.getEditorInputs();
                        // Index 1 of the split input is taken as the bottom editor, and the cast
                        // requires it to be a POUEditorInput.
                        POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
                        pouList.add(thisBottomEditorInput.getPOU());
                    }
                    else if (editorInput instanceof POUEditorInput) {
                        POUEditorInput globalInput = (POUEditorInput) editorInput;
                        POU pou = globalInput.getPOU();
                        pouList.add(pou);
                    }

                    else if (editorInput instanceof CompareEditorInput && !(editorInput instanceof ProjectCompareEditorInput)) {
                        CompareItemsCollection items = (CompareItemsCollection) editorInput.getAdapter(CompareItemsCollection.class);
                        if (items != null && !items.isEmpty()) {
                            POU pou = items.getLeftPOU();
                            if (PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
                                pouList.add(pou);
                            }
                            POU pou2 = items.getRightPOU();
                            if (PlatformLogicPlugin.getProjectManager().getPasProject(pou2).isActive()) {
                                pouList.add(pou2);
                            }
                        }
                    }
                }
            }

            boolean showDialog = false;

            // Names are joined with a quote, comma, space and quote; for POUs A and B the builder
            // holds A", "B, which is then bound into PouComment_Overwrite.
            StringBuilder sb = new StringBuilder();
            for (POU pou : pouList) {
                String commentFromHal = POUController.getCommentStringFromHal(pou);
                String comment = pou.getComment();

                // A null HAL comment never counts as a conflict. Otherwise any difference,
                // including a null model comment, marks the POU.
                if (commentFromHal != null && !commentFromHal.equals(comment))
                {
                    if (sb.length() > 0) {
                        sb.append("\", \"");
                    }
                    sb.append(pou.getName());

                    showDialog = true;
                }
            }

            if (showDialog) {
                // Create overwrite message
                List<String> dialogOptions = new ArrayList<String>();
                // Yes is index 0 and Cancel is index 1, and index 0 is also the default button.
                dialogOptions.add(IDialogConstants.YES_LABEL);
                dialogOptions.add(IDialogConstants.CANCEL_LABEL);

                String errors = NLS.bind(ResourceMessages.PouComment_Overwrite, sb.toString());
                MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, errors,
                        MessageDialog.WARNING, dialogOptions.toArray(new String[dialogOptions.size()]), 0);
                // open returns the index of the chosen button, so only Yes gives 0 and returns
                // true; Cancel or closing the dialog returns false.
                int result = errorDialog.open();

                if (result == 0) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        // Reached when the feature is off or when no comment differs.
        return true;
    }
}
