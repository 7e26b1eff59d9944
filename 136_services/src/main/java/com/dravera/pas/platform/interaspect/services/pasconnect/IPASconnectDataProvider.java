package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Map;

/**
 * Contributed per domain. The can* methods gate the matching find or create call, so a provider
 * should only be asked for what it claims.
 */
public interface IPASconnectDataProvider {

  /**
   * Provider for mappable variables.
   * 
   * @param pasProject
   * @return map containing device assigned to the list of variables.
   */
  public Map<String, List<IPASconnectVar>> getMappableVariables(IPasProject pasProject);

  /**
   * Retrieve true, if the given instance tree node can provide parents.
   * 
   * @param instanceTreeNode
   * @return
   */
  public boolean canFindParentInstanceTreeNode(IPlatformInstanceTreeNode instanceTreeNode);

  /**
   * Find a parent for the given {@link IPlatformInstanceTreeNode}.
   * 
   * @param instanceTreeNode
   * @return
   */
public IPlatformInstanceTreeNode findNodeParent(IPlatformInstanceTreeNode instanceTreeNode);
  
  /**
   * Retrieve true, if the given domain is handled by this provider.
   * 
   * @param domain
   * @return
   */
  public boolean canCreateDomainFolderInstanceTreeNode(Link.Domain domain);

  /**
   * Create the domain folder instance tree node.
   * 
   * @return the created node
   */
  public IPlatformInstanceTreeNode createDomainFolderNode();
  
}
