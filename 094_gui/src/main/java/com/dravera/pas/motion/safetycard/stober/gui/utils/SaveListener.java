/*
 * Reacts to safety card lifecycle notifications for Stober projects. When a card is saved, its XML
 * is exported, and if the export succeeds the drive section's SM_CONFIG_VALIDITY entry is updated.
 * When a card is modified, a GlobalModifiedEvent goes to the project's Stober manager. When an
 * editor becomes clean, a GlobalSaveEvent goes out only if no dirty editor is left in the project.
 */
package com.dravera.pas.motion.safetycard.stober.gui.utils;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.ISaveDISListener;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.gui.tool.TFSLaunchManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectManagerRegistry;
import com.dravera.pas.motion.safetycard.stober.logic.StoberXMLFileWriter;
import com.dravera.pas.motion.safetycard.stober.logic.event.GlobalModifiedEvent;
import com.dravera.pas.motion.safetycard.stober.logic.event.GlobalSaveEvent;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData4StoberUtil;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import java.io.IOException;

/**
 * This listener is notified when a {@link SafetyCard} is saved or modified.
 */
public class SaveListener implements ISaveDISListener {

  /**
   * {@inheritDoc}
   */
  @Override
  public void onSafetyCardSaved(SafetyCardProject project, SafetyCard safetyCard) throws SafetyLoopException {
    try {
      // The drive section is updated only when exportXML reports true. A false result means the
      // card is saved without any drive section change.
      boolean isXMLExported = StoberXMLFileWriter.exportXML(safetyCard);
      if (isXMLExported) {
        //Update the drive section for correcting with SM_CONFIG_VALIDITY
        final StoberProjectManager stoberProjectManager = StoberProjectManagerRegistry.getInstance().get(project);
        // The manager comes from the registry, keyed by the SafetyCardProject, and the util is
        // built from its from-PASmotion program argument.
        DriveSectionData4StoberUtil driveSectionUtil = new DriveSectionData4StoberUtil(stoberProjectManager.getProgramArguments().getFromPASmotion());
        driveSectionUtil.updateDriveSection(safetyCard, DriveSectionData4StoberUtil.SectionInfoType.SM_CONFIG_VALIDITY);
      }
    } catch (final IOException e) {
      // An IOException from the export or the update is logged and not rethrown, so the caller
      // sees the save as finished. Only a SafetyLoopException can reach the caller.
      e.printStackTrace();
      MotionLogger.logError(e);
    }
  }
  
	@Override
	public void onSafetyCardModified(SafetyCardProject project, SafetyCard safetyCard) {
		if (project != null) {
			final MotionProject motionProject = project.getMotionProject();
			// Here the manager is looked up through TFSLaunchManager by motion project. If no
			// manager is found, the event is dropped quietly.
			final StoberProjectManager stoberProjectManager = TFSLaunchManager.getInstance().getStoberProjectManager(motionProject);
			if (stoberProjectManager != null) {
				final GlobalModifiedEvent modifiedEvent = new GlobalModifiedEvent();
				stoberProjectManager.getEventSendManager().sendEvent(modifiedEvent);
			}
		}
	}

	@Override
	public void onSafetyCardEditorCleaned(SafetyCardProject project, SafetyCard safetyCard) {
		// Several editors may be open on the same project. The project counts as saved only after
		// the last dirty editor is cleaned.
		if (!SafetyCardUIUtils.containsDirtyEditor(project)) {
			final MotionProject motionProject = project.getMotionProject();
			final StoberProjectManager stoberProjectManager = TFSLaunchManager.getInstance().getStoberProjectManager(motionProject);
			if (stoberProjectManager != null) {
				final GlobalSaveEvent saveEvent = new GlobalSaveEvent();
				stoberProjectManager.getEventSendManager().sendEvent(saveEvent);
			}
		}
	}
}
