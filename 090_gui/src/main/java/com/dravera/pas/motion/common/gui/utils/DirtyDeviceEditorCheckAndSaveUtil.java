package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/**
 * Util class for checking and saving a dirty device editor
 *
 */
public class DirtyDeviceEditorCheckAndSaveUtil {

    /**
     * OK if the motion device editor is not dirty or not open; CANCEL if the device editor is
     * dirty and save was canceled; DIRTY if the editor is still dirty after saving
     */
    public enum DirtyDeviceEditorCheckResult {
        OK, DIRTY, CANCEL
    };

    /**
     * Check the motion device editor for dirtiness and, if it is dirty, prompt the user to save or
     * cancel the operation. This will only prompt if the device editor is dirty. If the editor is
     * not open or is not dirty, this will return OK. <b>NOTE - THIS MUST BE RUN ON THE SWT
     * DISPATCH THREAD! </b>
     *
     * @param pDevice - the MotionDevice to check
     * @return OK if the motion device editor is not dirty or not open; CANCEL if the device
     * editor is dirty and save was canceled; DIRTY if the editor is still dirty after saving
     */
    public static DirtyDeviceEditorCheckResult checkAndSaveDeviceEditor(final MotionDevice pDevice) {
        // Stays OK when no editor is open for the device, so the caller can continue without a
        // prompt.
        DirtyDeviceEditorCheckResult result = DirtyDeviceEditorCheckResult.OK;
        IEditorPart openEditorForDevice = GUIUtils.getOpenEditorForDevice(pDevice);

        if (openEditorForDevice != null) {
            // Check if the editor is dirty
            String mdName = new MotionDeviceWrapper(pDevice).getName();
            result = saveDirtyEditorOrCancel(openEditorForDevice, mdName);
        }

        return result;
    }

    /**
     * Saves the given dirty editor or cancels before saving
     *
     * @param editor     - the {@link IEditorPart} to save
     * @param editorName - the name to display in the dialog box prompt
     * @return OK if the editor is not dirty or was saved; CANCEL if the editor is dirty and save
     * was canceled; DIRTY if the editor is still dirty after saving
     */
    public static DirtyDeviceEditorCheckResult saveDirtyEditorOrCancel(IEditorPart editor,
                                                                       String editorName) {
        DirtyDeviceEditorCheckResult result = DirtyDeviceEditorCheckResult.OK;
        if (editor.isDirty()) {
            // Prompt to save
            String savePrompt = ResourceStringFormatter.formatResource(
                    Messages.PropSheet_DirtyEditorSavePrompt, editorName);

            // The active shell is the fallback when the editor's own window shell cannot be
            // reached.
            Shell sh = GUIUtils.getActiveShell();
            try {
                sh = editor.getSite().getWorkbenchWindow().getShell();
                // The editor's window is brought to the front so the prompt appears next to the
                // editor it refers to.
                sh.forceActive();
            } catch (Exception e) {
                MotionLogger.logError(e);
            }

            // Save is button 0 and the default. Window.OK is 0, so only Save counts as OK; Cancel
            // or closing the dialog gives CANCEL.
            MessageDialog dialog = new MessageDialog(sh, Messages.PASdrive, null, savePrompt,
                    MessageDialog.QUESTION, new String[]{Messages.Dialog_Save, Messages.Dialog_Cancel}, 0);

            // doSave may leave the editor dirty, for example if the save fails, so dirtiness is
            // checked again after it.
            if (dialog.open() == Window.OK) {
                // Save
                editor.doSave(new NullProgressMonitor());

                // Re-check
                result = editor.isDirty() ?
                        DirtyDeviceEditorCheckResult.DIRTY : DirtyDeviceEditorCheckResult.OK;
            } else {
                result = DirtyDeviceEditorCheckResult.CANCEL;
            }
        }
        return result;
    }
}
