/*
 * Handles the "GlobalSave" event for a Stober project by saving every safety card configuration of
 * the project's registered safety card project, then answers "ok" or "fail". The saves run
 * synchronously on the display thread. Success is judged afterwards by checking whether any open
 * editor of a card is still dirty.
 */
package com.dravera.pas.motion.safetycard.stober.gui.event;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProject;
import com.dravera.pas.motion.safetycard.stober.logic.event.AStoberEventHandler;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import org.eclipse.ui.IEditorPart;

public class SaveEventHandler extends AStoberEventHandler {

    public SaveEventHandler() {
        super("GlobalSave"); //$NON-NLS-1$
    }

    @Override
    public SaveEventHandler createNewInstance() {
        return new SaveEventHandler();
    }

    @Override
    protected String doHandleEvent(StoberProjectManager stoberProjectManager, String eventName) {
        boolean combinedSaveResult = true;
        
        StoberProject project = stoberProjectManager.getStoberProject();
        final SafetyCardProject scardProj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(project);
        
        // syncExec blocks until every save has run, so the dirty check below sees their outcome.
        GUIUtils.getDisplay().syncExec( new Runnable() {
			
			@Override
			public void run() {
				for (SafetyCard curScard : scardProj.getAllSafetyCardConfigs()) {
		            SafetyCardUIUtils.saveSafetyCardResource(curScard, false);
				}
			}
		});
        
        // a card whose editor is still dirty was not saved
        for (SafetyCard curScard : scardProj.getAllSafetyCardConfigs()) {
            IEditorPart edPart = SafetyCardUIUtils.getEditorPart(curScard);
            // A card without an open editor cannot be judged dirty and counts as saved; the first
            // dirty editor ends the loop with "fail".
            if (edPart == null) {
                // nothing to do
            } else if (edPart.isDirty()) {
                combinedSaveResult = false;
                break;
            }
        }
        return combinedSaveResult ? "ok" : "fail"; //$NON-NLS-1$ //$NON-NLS-2$
    }

}
