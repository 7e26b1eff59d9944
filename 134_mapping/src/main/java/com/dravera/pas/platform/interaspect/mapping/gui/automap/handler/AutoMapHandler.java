/*
 * Runs the auto map command. When the unsaved-changes warning check passes, it logs a user action
 * and opens the auto map wizard dialog for the active project with an empty context, so providers
 * receive no preselected values.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.handler;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard.AutoMapWizardDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler that invokes the auto mapping.
 */
public class AutoMapHandler extends AbstractHandler {

  /**
   * Logs a handled event and call the wizard.
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // If the unsaved-changes check returns false, the command ends without opening the wizard;
    // null is the usual handler result.
    if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog)) {
      return null;
    }
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Invoking the Auto Map action");
    Shell shell = HandlerUtil.getActiveShell(event);
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // The empty map is passed on as the parameters to every auto mapping provider; it is
    // immutable, so providers cannot add entries to it.
    Map<String, Object> context = Collections.emptyMap();
    new AutoMapWizardDialog(shell, pasProject, context).open();
    return null;
  }

  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(AutoMapHandler.class);
  }
}
