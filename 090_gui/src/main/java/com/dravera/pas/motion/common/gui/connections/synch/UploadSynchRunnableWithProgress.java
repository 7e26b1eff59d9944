package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * An helper class that is responsible for executing the upload job during a configuration synchronisation process. 
 */
public class UploadSynchRunnableWithProgress<T extends EObject> extends ASynchRunnableWithProgress<T> {

  private T _cachedUpload = null; 

  /**
   * The default constructor.
   * 
   * @param configSyncWizardDialog
   *              the driver for the upload
   * @param syncableDevice
   *              the drive device to upload
   */
  public UploadSynchRunnableWithProgress(ConfigSyncWizardDialog configSyncWizardDialog,
      T syncableDevice) {
    super(configSyncWizardDialog, syncableDevice);
  }

  /**
   * {@inheritDoc} 
   */
  public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
    monitor.beginTask(Messages.SynchProgress_Comparing_Label, 100);
    // Stored in _currentTask, unlike in the resync flow, so finishTask works on this same task.
    _currentTask = new UploadTask<T>(_configSyncWizardDialog.getProgressMonitor(), _syncableDevice);

    try {
      // Cached so that finishTask can set it as the task input later. It stays null if the task
      // throws.
      _cachedUpload = processSynchTask(_currentTask);
      // Reads the success flag that the base class sets while processing, since a null result
      // alone does not show failure.
      boolean success = _taskSuccess;
      if (!success) {
    	// Failure is reported through the dialog and not thrown, so the caller sees a normal
    	// return either way.
    	_configSyncWizardDialog.showError(
            Messages.SynchProgress_UploadFail_Label, true);
      }
    }
    catch (Exception e) {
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
  
  /**
   * Retrieves the cached upload {@link EObject} from the drive. 
   * 
   * @model
   * @return the cached upload drive object.
   */
  public T getCachedUpload() {
    return _cachedUpload;
  }
}
