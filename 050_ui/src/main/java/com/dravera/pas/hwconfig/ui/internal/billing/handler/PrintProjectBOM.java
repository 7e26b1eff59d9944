/*
 * Command handler that writes a parts list for the active project. It offers to save open changes
 * and then asks the project manager for the active project. It opens the parts-list wizard
 * prefilled with the project name. On OK it runs PrintProjectSwitchRunnable with the project and
 * the wizard's configuration in a progress dialog without cancel. Errors from the runnable are
 * logged, and the handler returns null in every case.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.handler;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.billing.engine.PrintProjectSwitchRunnable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This is a handler class for generating report from current project selected.
 */
public class PrintProjectBOM extends AbstractHandler
{

  /**
   * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    // continue further processing only if all changes are saved.
    if (!EditorLinkUtil
      .continueWithOptionToSaveChangesUsingICM(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))
    {
      return null;
    }

    Display display = Display.getCurrent();
    Shell activeShell = display.getActiveShell();

    // Uses the project that the project manager reports as active, not the current selection.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    String projectName = pasProject.getName();

    // The suggested file name is the project name plus the localized default suffix.
    PrintBOMWizard printWizard = new PrintBOMWizard(projectName + PluginTexts.PartsList_Dialog_LayoutPage_Name_Default);
    PilzWizardDialog wizardDialog = new PilzWizardDialog(activeShell, printWizard);
    wizardDialog.setBlockOnOpen(true);
    wizardDialog.create();

    // OK is returned only after performFinish has seen a complete page, which is what makes
    // getBOMConfiguration non-null below.
    if (wizardDialog.open() == Window.OK)
    {
      try
      {
        ProgressMonitorDialog noCancelDialog = new ProgressMonitorDialog(HandlerUtil.getActiveShell(event));
        noCancelDialog.setOpenOnRun(true);

        BOMConfiguration reportConfig = printWizard.getBOMConfiguration();
        // The runnable is forked and cannot be cancelled, so generation runs off the UI thread
        // while the dialog blocks input. run returns only when the runnable ends.
        noCancelDialog.run(true, false, new PrintProjectSwitchRunnable(event, pasProject, reportConfig));

        // Logged at debug level, and only after run returns without an exception.
        PlatformCorePlugin.getLogger(PrintProjectBOM.class)
          .debug(String.format("User generated the file '%s' to '%s.'", reportConfig.getBOMName(), reportConfig.getBOMLocation()));
      }
      catch (InvocationTargetException e)
      {
        ExceptionLogger.logException(e);
      }
      catch (InterruptedException e)
      {
        ExceptionLogger.logException(e);
      }
    }

    return null;

  }

}
