/*
 * Turns the end of a successful synchronization wizard into an uploaded or downloaded event. The
 * event is sent through the Stober project manager that belongs to the card's registered project.
 * If the wizard reported an error, nothing is sent. Any exception raised along the way is logged
 * and not propagated.
 */
package com.dravera.pas.motion.safetycard.stober.gui.utils;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.ISyncWizardFinishedListener;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectManagerRegistry;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventFactory;
import com.dravera.pas.motion.safetycard.stober.logic.event.IEvent;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

/**
 * Listener after finishing synchronization wizard.
 * 
 */
public class SyncWizardFinishedListener implements ISyncWizardFinishedListener
{

  /**
   * {@inheritDoc}
   */
  @Override
  public void onSyncWizardFinished(SafetyCard safetyCard, boolean error, boolean uploaded)
  {
    if (!error)
    {
      try
      {
        final MotionDevice motionDevice = SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(safetyCard);
        final MotionProject motionProject = MotionProjectManager.getMotionProject(motionDevice);
       
        StoberProjectManager stoberProjectMgr = StoberProjectManagerRegistry.getInstance().get(motionProject);
        
        final SafetyCardProject proj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetyCard);
        // The manager used for sending is the one that the registry returns for the motion project
        // of the card's registered SafetyCardProject.
        final MotionProject mp = proj.getMotionProject();
       
        stoberProjectMgr = StoberProjectManagerRegistry.getInstance().get(mp);

        IEvent event;
        // The uploaded flag decides the event type: true creates an uploaded event and false
        // creates a downloaded event, both built for the same card.
        if (uploaded)
        {
          event = EventFactory.getInstance().createUploadedEvent(safetyCard);
        }
        else
        {
          event = EventFactory.getInstance().createDownloadedEvent(safetyCard);
        }
        
        stoberProjectMgr.getEventSendManager().sendEvent(event);
      }
      catch (Exception ex)
      {
        // A failure anywhere, such as a missing registration or a null lookup, stops the event
        // from being sent. The wizard's caller is not told.
        MotionLogger.logError(ex);
      }
    }
  }
}
