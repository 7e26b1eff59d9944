package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This implementation of {@link IPasEventListener} refreshes the problems view when a project is activated.
 */
public class PlatformProblemViewProjectNotifier implements IPasEventListener {

  /**
   * Refreshes the problems view asynchronously on the UI thread.
   */
  public void activateProjectInitialisation(IPasProject pasProject) {
    // Runs later on the UI thread, since a project event may arrive on any thread and the view may
    // be touched only from the UI thread.
    Display.getDefault().asyncExec(new Runnable() {

      @Override
      public void run() {
        PlatformProblemView.getReferenceToProblemsView().refreshForProjectChange();
      }
    });
  }

  @Override
  public void handleEvent(IPasEvent event) {
    // Reacts only to project activation, and only while the workbench is running, so no refresh is
    // queued during startup or shutdown.
    if(event.getType().equals("com.dravera.pas.platform.logic.project.activate") && PlatformUI.isWorkbenchRunning()) {
      activateProjectInitialisation(event.getProject());
    }
  }
}
