/*
 * Shows messages from the logic layer to the user in an SWT message box. The box always opens on
 * the SWT display thread, and the caller's BLOCKING_BEHAVIOR decides whether the caller waits for
 * it. The message type picks the icon.
 */
package com.dravera.pas.motion.safetycard.common.gui.extensions;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class GUIUserNotifier implements LogicUserNotifier {

    @Override
    public void notifyUserOfFailureWithMessage(String messageToUser, BLOCKING_BEHAVIOR isAsync, MSG_TYPE msgType) {

        // The dialog call is wrapped in a Runnable so it can be handed to the display thread
        // instead of running on the caller's thread.
        Runnable showMsg = () -> MotionMessageBox.showMessage(messageToUser, getSwtStyle(msgType));
        Display display = GUIUtils.getDisplay();

        if (isAsync == BLOCKING_BEHAVIOR.ASYNC) {
           // asyncExec queues the dialog and returns at once, so the caller does not wait for the
           // user.
           display.asyncExec(showMsg);
        } else {
            // syncExec holds the calling thread until the runnable has run on the display thread.
            display.syncExec(showMsg);
        }
    }

    private static int getSwtStyle(MSG_TYPE msgType) {
        int swtStyle;
        switch (msgType) {
            case ERROR:
                swtStyle = SWT.ICON_ERROR;
                break;
            case INFO:
                 swtStyle = SWT.ICON_INFORMATION;
                 break;
            case WARNING:
                 swtStyle = SWT.ICON_WARNING;
                 break;
            // Any type other than ERROR, INFO or WARNING falls back to the error icon.
            default:
                swtStyle = SWT.ICON_ERROR;
                break;
        }
        return swtStyle;
    }
}
