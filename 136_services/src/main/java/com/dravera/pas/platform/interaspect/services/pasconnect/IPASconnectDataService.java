package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Map;

/**
 * Aggregates all registered IPASconnectDataProvider implementations. Map keys are device names and
 * values are the variables of that device.
 */
public interface IPASconnectDataService {
  /**
   * 
   * @param pasProject
   * @return list of all connectable variables ordered after their device name
   */
  public Map<String, List<IPASconnectVar>> getAllMappableVariables(IPasProject pasProject);

  /**
   * Retrieve the parent tree node for the given instance tree node.
   *
   * @param instanceTreeNode
   * @return
   */
  public IPlatformInstanceTreeNode getParentInstanceTreeNode(
      IPlatformInstanceTreeNode instanceTreeNode);

  /**
   * Retrieve the folder domain specific instance tree node. Null is returned if the given domain is
   * not known by any embedded {@link IPASconnectDataProvider}.
   *
   * @param domain
   * @return
   */
  public IPlatformInstanceTreeNode getDomainFolderInstanceTreeNode(Link.Domain domain);
}
