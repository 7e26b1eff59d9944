package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;

public interface IDeploymentNode extends IDeploymentEditorTreeSelection, ILinkable {

   /**
    * A leaf has no children to descend into; deployment rules treat leaf and non-leaf nodes
    * differently.
    */
   boolean isLeaf();

   IDeploymentNode[] getChildren();

   IDeploymentNode getParent();

   /**
    * Determines whether a node is supported by the runtime which doesn't allow for deploying this node in contrast to child nodes that can be deployed.
    * @return true for nodes that can be deployed , false otherwise.
    */
   boolean isDeployable();

   /**
    * True when the node belongs to the FS side rather than ST, matching the resource kind it may
    * be deployed to.
    */
   boolean isFS();
   
   /**
    * Access to the deployments handled within this editor - includes PLC and Motion devices.
    * @return 
    */
   IDeployment2 getDeployment();

   /**
    * Indicates whether the deployment of this node is explicitly set or assumed by the behaviour of this node.
    * Function Blocks are passive deployed and will not write any mapping.
    * @return
    */
   boolean isDeploymentInferred();

   /**
    * 
    * @return A lowercase instance path of the node in the instance tree (without it names and files are identified).
    * E.g. FB : Slave.App must be equal independent of task holding instance or type file.
    */
   String getTypelessLowercaseLink();

   /**
    * Allows a cheap check without building the children array.
    */
   boolean hasChildren();

}
