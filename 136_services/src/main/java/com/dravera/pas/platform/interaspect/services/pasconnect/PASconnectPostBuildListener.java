package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

/**
 * Listens to post build events and resets the cached PASconnect data of the event's project.
 */
public class PASconnectPostBuildListener implements IPasEventListener {

  /**
   * Ignores every event type except post-build; after a build the project's cached PASconnect data
   * is dropped so the next lookup reloads it.
   */
  @Override
  public void handleEvent(IPasEvent event) {
    if (!event.getType().equals("com.dravera.pas.platform.logic.pasevent.postbuildevent")) { //$NON-NLS-1$
      return;
    }
    PASconnectDataHandler.getInstance(event.getProject()).resetPASconnectCache();
  }
}
