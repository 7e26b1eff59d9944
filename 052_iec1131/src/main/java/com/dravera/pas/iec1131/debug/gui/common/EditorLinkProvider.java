/*
 * Handles objects being closed in the editor. Closing a watch list root of an active project hides
 * the watch list view, and closing a program disables the open-POU button in each powerflow view
 * whose POU has the same id. Tree linking always returns null and the modification check always
 * returns false.
 */
package com.dravera.pas.iec1131.debug.gui.common;

import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.util.Map;
import java.util.Set;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;

/**
 * EditorLinkProvider is the implementation of the Editor Link Provider.
 * 
 */
public class EditorLinkProvider implements IEditorLinkProvider {

  @Override
  public PBaseObject linkToTree(IEditorInput editorInput) {
    // No editor input is ever mapped to a tree object.
    return null;
  }

  @Override
  public void closeEditor(PBaseObject baseObject) {
    
    // Both conditions must hold, so a watch list root of an inactive project leaves the view open.
    if (baseObject instanceof WatchListRoot
        && ProjectManagmentProviderGetter.getSingletonProvider().isActive(baseObject.getProject())) {
      // findView returns null when no view with this id is open on the active page, hence the
      // check below.
      WatchListView watchListView = (WatchListView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
          .getActivePage().findView("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
      if (watchListView != null) {
        watchListView.getViewSite().getPage().hideView(watchListView);
      }
    }
    
    // If the power flow program was closed then the related button has to be disabled
    // inside all powerflow views
    
    if ((baseObject instanceof Program)) {
      Program progToClose = (Program) baseObject;
      
      // get all the opened powerflow views
      Map<APowerflowVWInstance, PowerflowVWManager> powerflowInstancesMap = 
          PowerflowVWController.getInstance().getPowerflowInstancesMap();
      Set<APowerflowVWInstance> powerflowViewsInstances = powerflowInstancesMap.keySet();
      
      // Matching is by id, not identity, so several views showing the same program are all
      // disabled.
      for (APowerflowVWInstance tempPFwInstance : powerflowViewsInstances) {
        // disable the OpenPOUButton button
        if (tempPFwInstance.getPou().getId().equals(progToClose.getId())) {
          tempPFwInstance.getView().getOpenPOUButton().disable();
        }
      }
    }
  }

  @Override
  public boolean isOpenInEditorModified(PBaseObject baseObject) {
    // Every object is reported as unmodified.
    return false;
  }

}
