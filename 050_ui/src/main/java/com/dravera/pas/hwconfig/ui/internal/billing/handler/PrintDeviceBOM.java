/*
 * Command handler that writes a parts list for the device selected in a tree. After giving the
 * user a chance to save open changes, it takes the first element of the tree selection. Only if
 * that element is a Device does it open the parts-list wizard, prefilled with the device name.
 * When the wizard closes with OK, the configuration it built is passed together with the device to
 * PrintDeviceSwitchRunnable, which runs in a progress dialog that has no cancel button.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.handler;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.billing.engine.PrintDeviceSwitchRunnable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Level;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class PrintDeviceBOM extends AbstractHandler
{

  /**
   * Always returns null. Failures inside the runnable are logged rather than rethrown, so the
   * command never reports an error from the generation step.
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    // continue further processing only if all changes are saved.
    if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASMessages.DefaultDialogHeader_TITLE,
                                                                PASMessages.GeneralUnSavedChangesDialog))
    {
      return null;
    }

    TreeSelection selection = null;

    if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
    {
      selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
      PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Print the BOM of " + selection);

      // The first selected element is checked against the Device model class, so selecting any
      // other tree node does nothing. Only the first element is used, even when more are selected.
      if (DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement()))
      {
        final Device device = (Device) selection.getFirstElement();
        Display display = Display.getCurrent();
        Shell activeShell = display.getActiveShell();

        // The suggested file name is the device name followed by the localized default suffix.
        PrintBOMWizard printWizard = new PrintBOMWizard(device.getName() + PluginTexts.PartsList_Dialog_LayoutPage_Name_Default);
        PilzWizardDialog wizardDialog = new PilzWizardDialog(activeShell, printWizard);
        wizardDialog.setBlockOnOpen(true);
        wizardDialog.create();

        // Blocks until the dialog closes. OK is returned only after PrintBOMWizard.performFinish
        // has accepted a complete page, so getBOMConfiguration is not null here.
        if (wizardDialog.open() == Window.OK)
        {
          try
          {

            ProgressMonitorDialog noCancelDialog = new ProgressMonitorDialog(HandlerUtil.getActiveShell(event));
            noCancelDialog.setOpenOnRun(true);

            BOMConfiguration reportConfig = printWizard.getBOMConfiguration();
            
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Print the BOM of " + selection);
            // true forks the runnable off the UI thread and false hides the cancel button. The
            // call still waits for the runnable to end before the next log line runs.
            noCancelDialog.run(true, false, new PrintDeviceSwitchRunnable(event, device, reportConfig));
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                          String.format("User generated the file '%s' to '%s.'",
                                                                        reportConfig.getBOMName(), reportConfig.getBOMLocation()));
          }
          catch (InvocationTargetException e)
          {
            // Exceptions thrown inside the runnable arrive here wrapped, and they are only logged.
            ExceptionLogger.logException(e);
          }
          catch (InterruptedException e)
          {
            ExceptionLogger.logException(e);
          }
        }
      }
    }

    return null;
  }
}
