/*
 * Checks whether a drive's default parameters are set up properly and, if not, offers to correct
 * them. DriveDefaultParamTester produces the list of parameters that need setting. A yes/no
 * message box asks the user whether to apply them. On yes, SetDriveParamsRunnable writes them
 * inside a progress dialog. setTest4MissingParamters only affects a check that starts after it is
 * called, because checkAndSetDefaultParameters reads the flag when the test runs.
 */
package com.dravera.pas.motion.common.gui.drivedefaultparams;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.drivedefaultparams.DriveDefaultParamTester;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Class which tests whether the default parameters have been set up properly for the drive
 */
public class DriveDefaultParamTest
{
   private MotionDevice _drive;

   /**
    * Passed straight to the tester's test call; while it stays at the default false, the tester is
    * asked not to test for missing parameters.
    */
   private boolean      _test4MissingParamters = false;

   public boolean isTest4MissingParamters()
   {
      return _test4MissingParamters;
   }

   public void setTest4MissingParamters(boolean test4MissingParamters)
   {
      _test4MissingParamters = test4MissingParamters;
   }

   public DriveDefaultParamTest(MotionDevice motionDevice)
   {
      _drive = motionDevice;
   }

   public void checkAndSetDefaultParameters()
   {
      DriveDefaultParamTester driveDefaultParamTester = new DriveDefaultParamTester(_drive);
      List<DriveParameter> parameters2Set = driveDefaultParamTester.test(_test4MissingParamters);
      // An empty list means every parameter already matches, so the user sees no dialog at all.
      if (!parameters2Set.isEmpty())
      {
         // Display information to the user
         int keyCodeNo = SWT.NULL;

         MessageBox msgBox = new MessageBox(GUIUtils.getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
         msgBox.setMessage(Messages.DriveDefaultParamTest_MsgBox_DefaultParametersIncorrect);
         msgBox.setText(_drive.getName() + Messages.DriveDefaultParamTest_MsgBox_Title_DefaultParametersIncorrect);
         // open blocks until the user answers; only SWT.YES applies the parameters, and any other
         // result leaves the drive unchanged.
         keyCodeNo = msgBox.open();
         if (keyCodeNo == SWT.YES)
         {
            // Set the drive parameters
            ProgressMonitorDialog pmd = new ProgressMonitorDialog(null);
            try
            {
               // The arguments run the runnable on a separate thread and show no cancel button, so
               // every listed parameter is attempted once the user has agreed.
               pmd.run(true, false, new SetDriveParamsRunnable(_drive, parameters2Set));
            }
            catch (Exception e)
            {
               // Errors escaping the runnable, such as the InvocationTargetException or
               // InterruptedException that the dialog run may throw, are logged and then shown to
               // the user instead of propagating.
               MotionLogger.logError(e);
               GUIUtils.displayErrorDialog(e.getLocalizedMessage());
            }
         }
      }
   }
}
