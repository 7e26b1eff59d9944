package com.dravera.pas.motion.common.gui.connections.synch;

import java.util.concurrent.ExecutorService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * The interface which has to be implemented in order to execute a task during
 * the synchronisation process.
 * 
 * @param <T>
 *          the type of the EObject that the task is working on.
 */
public interface ISynchTask<T extends EObject> {
  /**
   * Creates a composite that is responsible for validation or visualise the
   * task execution.
   * 
   * @model
   * @param parent
   *          the parent composite.
   * @return the created composite.
   */
  public Composite createComposite(Composite parent);

  /**
   * Waits for the current task to complete successfully.
   * 
   * @model
   * @param taskExecutor
   *          the executor task
   * @return true if the task execution was successful, false otherwise.
   */
  public boolean waitForTaskToComplete(ExecutorService taskExecutor) throws Exception;

  /**
   * Retrieves an eObject which is the result of the executed task.
   * 
   * @model
   * @return the result of the task.
   */
  public T getTaskResult();

  /**
   * Method which might be called when the task should be cancelled.
   * 
   * @model
   */
  public void cancel();

  /**
   * Retrieves the {@link AOnlineCallable} which is responsible for executing
   * the code which is responsible for the execution of the task.
   * 
   * @model
   * @return the conent loadable used for the task execution.
   */
  public AOnlineCallable<T> getCallable();

  /**
   * Retrieves the {@link EObject} which was used for the task execution.
   * 
   * @model
   * @return the eobject which was used for the task execution.
   */
  public EObject getSyncableDevice();

  /**
   * Retrieves the progress monitor which should be handled during the
   * synchronisation process.
   * 
   * @model
   * @return the currently used progress monitor.
   */
  public IProgressMonitor getProgressMonitor();

  /**
   * Defines the time out of the task execution in milliseconds.
   * 
   * @model
   * @return the time out in milliseconds.
   */
  public long getTimeOut();

  /**
   * Sets the new input. During some synchronisation flows this might be
   * necessary. E.g. during the upload procedure the cached EObject where
   * uploaded before and has to set in order to perform the finish() command
   * correctly.
   * 
   * @model
   * @param input
   */
  public void setInput(T input);

  /**
   * Retrieves a message which might be loggged in the logging system or which
   * might be sent to a progress monitor dialog.
   * 
   * @model
   * @return the message which might be logged.
   */
  public String getMessage();
}
