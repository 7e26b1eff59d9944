package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * A class that is responsible for the resynchronisation of the drive configuration.
 * 
 */
public class ReSynchRunnableWithProgress <T extends EObject> extends ASynchRunnableWithProgress<T> {

  /**
   * Never assigned in this class, so finishTask always passes null as the input of the current
   * task.
   */
  private T _cachedUpload = null;

  /**
   * The default constructor.
   * 
   * @param configSyncWizardDialog the driver for the resync
   * @param syncableDevice the drive device to resync
   */
  public ReSynchRunnableWithProgress(ConfigSyncWizardDialog configSyncWizardDialog,
      T syncableDevice) {
    super(configSyncWizardDialog, syncableDevice);
  }

  /** {@inheritDoc} */
  public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
    monitor.beginTask(Messages.SynchProgress_Comparing_Label, 100);

    // Runs before the task starts so the dialog reflects the cancel state and repaints before
    // processing blocks.
    setCancleableAndRedraw();

    // The task is handed straight to processSynchTask and is not stored in _currentTask here, so
    // finishTask depends on the base class having set it.
    ISynchTask<T> resynchTask = new ResyncTask<T>(
        _configSyncWizardDialog.getProgressMonitor(), _syncableDevice);
    try {
      processSynchTask(resynchTask);
    }
    catch (Exception e) {
      // Failures are logged and passed to the dialog, never rethrown, so run itself never
      // completes with an InvocationTargetException.
      MotionLogger.logError(e);
      _configSyncWizardDialog.handleException(e);
    }
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public String finishTask() throws Exception {
    // Update the resources
    _currentTask.setInput(_cachedUpload);
    return _currentTask.finishTask(_configSyncWizardDialog.getProgressMonitor());
  }
  
}
