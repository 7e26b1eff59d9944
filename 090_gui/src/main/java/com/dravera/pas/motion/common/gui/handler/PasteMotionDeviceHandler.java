/*
 * Pastes the motion device held in the clipboard into the current selection and refreshes the
 * project tree. The command is enabled only while the clipboard holds a motion device. A
 * serial-number error during the paste is logged as a warning and reported to the user, and the
 * tree is not refreshed.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.exception.InvalidSerialNumberException;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.ClipboardUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PasteMotionDeviceHandler extends AbstractHandler {

    /* (non-Javadoc)
    * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
    */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        try {
            // The event is passed on whole, so ClipboardUtils works out the paste target from it.
            ClipboardUtils.pasteMotionDevice(event);

            // Reached only after a paste that threw nothing, so the tree is refreshed only when
            // the model may have changed.
            GUIUtils.refreshProjectManagerTree();
        } catch (InvalidSerialNumberException e) {
            // Logged at warning level with the exception attached, so the stack trace is kept in
            // the log.
            MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
            MotionMessageBox.showMessage(Messages.Error_Paste_Motion_Device_Error);
        }

        return null;
    }

    /**
     * The paste command is enabled when a motion device is in the clipboard
     */
    @Override
    public boolean isEnabled() {
        // Queried by the command framework to enable or disable the paste action.
        return ClipboardUtils.isMotionDeviceInClippboard();
    }
}
