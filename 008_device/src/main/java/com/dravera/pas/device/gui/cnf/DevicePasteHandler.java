/*
 * Runs a device paste from a command event under a modal progress dialog and returns the devices
 * collected by the paste job. The list is handed to DevicePasteJob before the run and returned
 * afterwards. Because run is called with fork set to true, the job executes off the UI thread
 * while the dialog blocks until it ends. In every outcome the finally block clears the
 * paste-operation flag in DeviceModelUtils.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * 장치 구성 트리에서 장치 구성 객체가 복사되었을 떄 새객체를 추가하기 위한 핸들러 클래스.
 *
 */
public class DevicePasteHandler
{
   private static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(DevicePasteHandler.class);
   }

   public List<IPasDevice> executePasteEvent(ExecutionEvent event)
   {
      final List<IPasDevice> devicesPasted = new ArrayList<IPasDevice>();

      Shell shell = HandlerUtil.getActiveShell(event);

      try
      {
         // progress bar job
         Display display = shell.getDisplay();
         DevicePasteJob pasteDeviceJob = new DevicePasteJob(display, devicesPasted);

         // The second true makes the dialog cancelable; any exception the job throws arrives
         // wrapped in an InvocationTargetException.
         new ProgressMonitorDialog(shell).run(true, true, pasteDeviceJob);
      }
      catch (InvocationTargetException e)
      {
         ExceptionLogger.rethrow(e);
      }
      catch (InterruptedException e)
      {
         ExceptionLogger.logException(e);

         // The error text is the exception's own message if it has one, otherwise the cause's
         // localized message, otherwise null.
         String errorMessage = null;

         if (e.getMessage() == null)
         {
            if (e.getCause() != null)
               errorMessage = e.getCause().getLocalizedMessage();
         }
         else
            errorMessage = e.getLocalizedMessage();

         MessageDialog.openError(shell, "Paste", errorMessage);
      }
      finally
      {
         DeviceModelUtils.setPasteOperation(false);
      }

      return devicesPasted;
   }
}
