/*
 * Keeps the workspace project in step with the project name in an observed INI update. When the
 * update carries a non-empty project name that differs from the INI name stored on the
 * StoberProject, the Eclipse project is renamed to a name built from the update. The new INI name
 * is then recorded, and the property sheet, navigator selection and project tree are refreshed on
 * the UI thread. Updates without a name, or for a project ID with no manager, are ignored.
 */
package com.dravera.pas.motion.safetycard.stober.gui.event;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ResourceRenameUtil;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.gui.tool.TFSLaunchManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProject;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;
import com.dravera.pas.motion.safetycard.stober.logic.util.StoberUtils;

import java.io.IOException;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.CoreException;

public class StoberProjectSectionChangeObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof WriteToPASmotion writeToPASmotion) {
            String projectNameFromIni = writeToPASmotion.getProjectName();
            if (projectNameFromIni != null && !projectNameFromIni.isEmpty()) {
                StoberProjectManager stoberProjectMgr = TFSLaunchManager.getInstance()
                        .getStoberProjectManager(writeToPASmotion.getProjectID());
                if (stoberProjectMgr != null) {
                    String newProjectName = StoberUtils.createEclipseStoberProjectName(writeToPASmotion);
                    StoberProject project = stoberProjectMgr.getStoberProject();
                    String currentIniProjectName = project.getIniProjectName();

                    // This compares INI names, not the built Eclipse name, so a rename happens
                    // only when the name in the INI itself changed.
                    if (!Objects.equals(currentIniProjectName, projectNameFromIni)) {
                        renameStoberProjectName(project, projectNameFromIni, newProjectName);
                    }
                }
            }
        }
    }

    private void renameStoberProjectName(final StoberProject project, final String newIniProjectName,
            final String newProjectName) {
        try {
            // The INI name is stored only after the rename succeeds. If renaming throws, the old
            // name stays, and the next update with the same name tries again.
            ResourceRenameUtil.renameEclipseProject(project, newProjectName);
            project.setIniProjectName(newIniProjectName);
            // asyncExec queues the view refresh on the display thread without blocking the caller,
            // so widgets are touched only from that thread.
            GUIUtils.getDisplay().asyncExec(new Runnable() {

                @Override
                public void run() {
                    GUIUtils.updatePropertySheet(project.getModel());
                    GUIUtils.selectCommonNavigatorNode(project.getModel());
                    GUIUtils.refreshProjectManagerTree();
                }
            });
        } catch (CoreException | IOException e) {
            // Errors are logged and not rethrown, so a failed rename does not propagate to whoever
            // notified the observer.
            MotionLogger.logError(e);
        }
    }

}
