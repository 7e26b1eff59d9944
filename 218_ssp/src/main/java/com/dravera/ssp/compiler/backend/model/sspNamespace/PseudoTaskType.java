package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;

/**
 * Class to create the ID objects for the PseudoTasks which are present in the InstanceTable
 */
public class PseudoTaskType extends TaskType
{
  /**
   * Serial Version UID
   */
  private static final long serialVersionUID = -6240677534338503203L;

  /**
   * The name is passed unchanged; createTaskType would lowercase it.
   */
  public PseudoTaskType(String pName)
  {
    super(pName);
  }
}
