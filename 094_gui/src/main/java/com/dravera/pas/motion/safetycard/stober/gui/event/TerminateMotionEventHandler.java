/*
 * Handles the "GlobalTerminate" event for a Stober project. doHandleEvent clears the shutdown flag
 * and runs doAction synchronously on the display thread. doAction marks the process as terminated,
 * warns if editors of the project's safety cards hold unsaved changes, closes those editors,
 * closes and deletes the project, and stops its file watcher. writeEventResult and
 * clearEventResult skip the INI when its file is gone; on "ok" writeEventResult removes the launch
 * entry, and it closes the workbench when no projects remain. The _shutdown flag carries that
 * decision from doAction to writeEventResult, so both must run on the same instance in that order.
 */
package com.dravera.pas.motion.safetycard.stober.gui.event;

import com.dravera.pas.motion.common.gui.editors.IGenericEditor;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.stober.gui.tool.TFSLaunchManager;
import com.dravera.pas.motion.safetycard.stober.logic.ProgramArguments;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.event.AStoberEventHandler;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;
import com.dravera.pas.motion.safetycard.stober.logic.util.StoberUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class TerminateMotionEventHandler extends AStoberEventHandler {
    /**
     * The superclass receives "GlobalTerminate" as this handler's name, which the log messages
     * below use.
     */
    public TerminateMotionEventHandler() {
        super("GlobalTerminate");
    }

    /**
     * Set by doAction when the last project has been removed, and read in writeEventResult to
     * close the workbench. It is reset at the start of each doHandleEvent.
     */
    private boolean _shutdown = false;

    /**
     * Each call yields a fresh handler, so the _shutdown flag is not shared between instances.
     */
    @Override
    public TerminateMotionEventHandler createNewInstance() {
        return new TerminateMotionEventHandler();
    }

    @SuppressWarnings("restriction")
    private String doAction(StoberProjectManager ds6ProjectManager) {
        ProgramArguments progArgs = ds6ProjectManager.getProgramArguments();
        WriteToPASmotion writeToPasMotion = progArgs.getWriteToPASmotion();
        String result = "ok";
        // This is marked first, before any UI work, so it happens even if later steps fail.
        StoberProjectManager.setProcessTerminated(StoberUtils.getProcessID(writeToPasMotion));

        MotionProject motionProject = ds6ProjectManager.getStoberProject();
        SafetyCardProject scardProj = SafetyCardProjectManager.getInstance()
                .getRegisteredSafetyCardProject(motionProject);
        // Each entry holds the card name and XML path of an editor with unsaved changes.
        List<String[]> dialogInfo = new ArrayList<String[]>();
        List<SafetyCard> stoberCards = new ArrayList<SafetyCard>();
        if (scardProj != null) {
            stoberCards = scardProj.getAllSafetyCardConfigs();
            for (SafetyCard scard : stoberCards) {
                IEditorPart edPart = SafetyCardUIUtils.getEditorPart(scard);
                if (edPart != null) {
                    if (edPart.isDirty()) {
                        StoberDrive drive = StoberDriveManager.INSTANCE.getDriveFromSafetyCard(scard);
                        dialogInfo.add(new String[] { drive.getSafetyCard().getInformation().getName(),
                                drive.getXmlPath() });
                    }
                }
            }
            // A single error dialog is shown however many dirty editors were found; for example,
            // three dirty cards still give one message.
            if (dialogInfo.size() > 0) {
                MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Drive_Control_Suite_was_closed_Title,
                        Messages.Drive_Control_Suite_was_closed_Message + System.lineSeparator()
                                + Messages.Drive_Control_Suite_was_closed_Advice);
            }
            try {
                // This second pass goes over all open editors. Card models are taken from both
                // safety card and Sx6 editor wrappers, and an editor is closed only if its card
                // belongs to this project and it implements IGenericEditor.
                IEditorPart[] editorParts = GUIUtils.getAllOpenEditors();
                for (IEditorPart edPart : editorParts) {
                    SafetyCard curCard = null;
                    if (edPart instanceof SafetyCardEditorWrapper) {
                        curCard = ((SafetyCardPart) ((SafetyCardEditorWrapper) edPart).getComponent()).getController()
                                .getSafetyCardModel();
                    } else if (edPart instanceof Sx6CardEditorWrapper) {
                        curCard = ((Sx6CardPart) ((Sx6CardEditorWrapper) edPart).getComponent()).getController()
                                .getSafetyCardModel();
                    }
                    if (curCard != null) {
                        if (stoberCards.contains(curCard)) {
                            if (edPart instanceof IGenericEditor) {
                                GUIUtils.getDisplay().syncExec(() -> ((IGenericEditor) edPart).closeMe());
                            }
                        }
                    }
                }
                // The project is closed and deleted only after its editors are closed. Any failure
                // here is logged and rethrown, which ends doAction early.
                GUIUtils.closeProject(motionProject.getEclipseProject());
                MotionProjectManager.getInstance().deleteProject(motionProject, true, false);
            } catch (Exception e) {
                MotionLogger.logError(e);
                throw new RuntimeException(e);
            }

            // The watcher is stopped only after a successful delete, since an exception above
            // leaves doAction before this point.
            ds6ProjectManager.getFilesChangeWatcher().stopWatching();
            // When this was the last project, shutdown is left to writeEventResult instead of
            // happening here, so the event result can still be written first.
            if (MotionProjectManager.getAllProjects().isEmpty()) {
                _shutdown = true;
            } else {
                GUIUtils.refreshProjectManagerTree();
            }
        }

        return result;
    }

    protected String doHandleEvent(StoberProjectManager stoberProjectManager, String event) {
        _shutdown = false;
        StringBuilder resultSb = new StringBuilder();
        // The StringBuilder carries doAction's return value out of the lambda, which cannot assign
        // to a local. syncExec blocks until the lambda finishes, so the result is ready on the
        // next line.
        GUIUtils.getDisplay().syncExec(() -> resultSb.append(doAction(stoberProjectManager)));
        String result = resultSb.toString();
        return result;
    }

    @Override
    protected void clearEventResult(StoberProjectManager stoberProjectManager) {
        // Clearing is skipped, with an info log, when the INI file no longer exists.
        if (stoberProjectManager.getProgramArguments().getFromPASmotion().getFile().exists()) {
            super.clearEventResult(stoberProjectManager);
        } else {
            MotionLogger.logInfo(
                    "%s: skip clearing event result because INI file does not exist anymore".formatted(getEventHandlerName()), "com.dravera.pas.motion.safetycard.stober.gui");
        }
    }

    @Override
    protected void writeEventResult(StoberProjectManager stoberProjectManager, String originalEvent,
            String eventResponse) {
        // The same existence check guards writing; when the file is gone, only an info message is
        // logged.
        if (stoberProjectManager.getProgramArguments().getFromPASmotion().getFile().exists()) {
            super.writeEventResult(stoberProjectManager, originalEvent, eventResponse);
        } else {
            MotionLogger.logInfo(
                    "%s: skip writing event result because INI file does not exist anymore".formatted(getEventHandlerName()), "com.dravera.pas.motion.safetycard.stober.gui");
        }
        // This runs on the display thread. The finally block makes the shutdown happen even if
        // removing the launch entry throws.
        GUIUtils.getDisplay().syncExec(() -> {
            try {
                // Only an "ok" response removes the project's DCS ID from the launch manager.
                if ("ok".equals(eventResponse)) {
                    TFSLaunchManager.getInstance().remove(stoberProjectManager.getStoberProject().getDCSProjectID());
                }
            } finally {
                if (_shutdown) {
                    // After the workbench is closed, any shell that is still not disposed is
                    // disposed one by one.
                    PlatformUI.getWorkbench().close();
                    for (Shell shell : GUIUtils.getDisplay().getShells()) {
                        if (shell != null && !shell.isDisposed()) {
                            shell.dispose();
                        }
                    }
                }
            }
        });
    }

}
