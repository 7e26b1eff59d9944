/*
 * Builds a variable-watch tree by visiting a platform instance tree and re-parenting selected
 * nodes into two given folder nodes. Children of a Task node that are IEC1131InstanceTreeNode
 * instances are added under the application folder. Children of a node whose name matches the
 * global-variables label are added under the globals folder, unless a node with an equal link is
 * already there. Each node is handled first and then passed to the base visitor's visit.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Iterator;

public class VariableWatchTreeBuilder extends PlatformInstanceTreeVisitor {
  
  /**
   * Target folder that collects global-variable nodes, checked by exists so it stays without
   * duplicate links.
   */
  private IPlatformInstanceTreeNode _globalsRoot;
  private IPlatformInstanceTreeNode _applicationRoot;
  
  public VariableWatchTreeBuilder(IPlatformInstanceTreeNode globalFolder, IPlatformInstanceTreeNode applicationFolder, IPlatformInstanceTreeNode multiProgrammingRoot) {
    _globalsRoot = globalFolder;
    _applicationRoot = applicationFolder;
  }
  
  @Override
  public void visit(PlatformInstanceTreeNode node) {
    // Only Task nodes that have a children list qualify, and no duplicate check is made for their
    // POU children.
    if(node.getNode() instanceof Task && node.getChildren() != null) {
      
      for(IPlatformInstanceTreeNode pouChild: node.getChildren()) {
        if(pouChild instanceof IEC1131InstanceTreeNode) {
          _applicationRoot.addChild(pouChild); 
        }
      }
    }
    else if(ResourceMessages.GLOBAL_VARIABLES.equalsIgnoreCase(node.getName()) && node.getChildren() != null) {
      for(IPlatformInstanceTreeNode gChild: node.getChildren()) {
        // The same global can show up under several nodes. With two children holding equal links,
        // the first is added and the second is skipped.
        if(!exists(gChild.getLink())) {
          _globalsRoot.addChild(gChild);
        }
      }
    }
    
    // Called after the node's own handling, so the base visitor's processing still runs for every
    // node, including Task and globals nodes.
    super.visit(node);
  }
  
  /**
   * Scans the globals folder children one by one and compares links with equals; a null children
   * list counts as empty, so the result is false.
   */
  private boolean exists(Link childLink) {
    if(_globalsRoot.getChildren() != null) {
      Iterator iterator = _globalsRoot.getChildren().iterator();
      while(iterator.hasNext()) {
          IPlatformInstanceTreeNode gChild = (IPlatformInstanceTreeNode) iterator.next();
          if(gChild.getLink().equals(childLink)) {
            return true;
          }
      }
    }
    return false;
  }

}
