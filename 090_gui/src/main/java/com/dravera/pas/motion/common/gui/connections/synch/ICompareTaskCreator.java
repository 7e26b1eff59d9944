package com.dravera.pas.motion.common.gui.connections.synch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * Interface which has to be implemented in order to create a {@link CompareTask}.
 * 
 * @model
 * 
 */
public interface ICompareTaskCreator<T extends EObject> {
  /**
   * Creates a new instance of a {@link CompareTask} object.
   * 
   * @model
   * @param mon
   * @param syncableDevice
   * @return the new compare task.
   */
  public CompareTask<T> createCompareTask(IProgressMonitor mon,
      T syncableDevice);
}
