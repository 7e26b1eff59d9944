package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

/**
 * interface so PASconnect variables are visible outside interaspect
 */
public interface IPASconnectVar {
  /**
   * Read-only view of one variable from the PASconnect export. Addresses are given separately for
   * engineering and runtime.
   */
  public String getName();
  
  public String getParentName();

  public String getDisplayFormat();

  public String getEngLogicalAddress();

  public String getRuntimeLogicalAddress();

  /**
   * Units are not fixed by this interface.
   */
  public long getCycleTime();

  public AIfaceDataType getDataType();

  /**
   * @return SafetyType of the variable
   * @see Safetytype
   */
  public Safetytype getSafetyType();

  /**
   * 
   * @return true, if variable is an input
   */
  public boolean isInput();

  /**
   * 
   * @return true, if variable is an output
   */
  public boolean isOutput();


  /**
   * @return the exec namespace of this Variable
   */
  public String getExecNamespace();

  /**
   * 
   * @return the TreeNode of this variable
   */
  public IPlatformInstanceTreeNode getInstanceTreeNode();
  
  /**
   * @return The usr_prg namespace. this is Only relevant for ICM Mappings.
   */
  public String getUsr_PrgNamespace();
}
