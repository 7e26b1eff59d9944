/*
 * Links an instance tree node and its path string to an initial value node. The node is fixed at
 * construction, while the path and value fields are not final and the value can be replaced
 * through setValue.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

public class ITInitialValueObject {
  private final IITNode              instanceTreeNode;
  private       String  instancePathToNode;
  private       Node        value;

  public ITInitialValueObject(IITNode InstanceTreeNode, String pathToNode, Node value) {
    super();
    this.instanceTreeNode = InstanceTreeNode;
    this.instancePathToNode = pathToNode;
    this.value = value;
  }

  public IITNode getInstanceTreeNode() {
    return instanceTreeNode;
  }

  public String getInstancePathToNode() {
    return instancePathToNode;
  }

  public Node getValue() {
    return value;
  }

  public void setValue(Node value) {
    this.value = value;
  }
  
  /**
   * Returns an empty string unless the node, path and value are all non-null. Otherwise it joins
   * the three with " : ".
   */
  @Override
  public String toString()
  {
    String result ="";
    if(instanceTreeNode!= null && value!= null && instancePathToNode!= null)
    {
      result= instanceTreeNode.toString()+ " : "+ instancePathToNode+ " : "+ value.toString();
    }
    return result;
  }
}
