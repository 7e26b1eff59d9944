package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * An interface to provide the list of items (POUs, Functions, Datatype)
 * for a PLC project. Note that the returned elements will re-use the objects
 * from the platform model of IEC1131 or other PLC languages.
 */
public interface IDeploymentNodeProvider {
   /**
    * The platform framework provides the extension point for register those element providers through eclipse extensionpoints
    */
   public final static String PROVIDER_EXT_PT = "com.dravera.pas.platform.deployment.deploymentItemProvider";
   /**
    * 
    * @param pasProject
    * @return A list of DeployableItemNode containing the items contained in the PLC model.
    * It also provides the display image as the stored instance 
    * A Datatype/File for a typical PLC e.g. Function Blocks or Function Block Instances are listed.
    * Datatypes and Files will not be displayed on toplevel of the list (Visibility filter)
    * 
    */
   public List<DeployableItemNode> getDeploymentNodes(IPasProject pasProject);
}
