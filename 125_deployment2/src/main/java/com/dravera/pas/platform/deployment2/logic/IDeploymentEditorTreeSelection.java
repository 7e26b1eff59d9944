package com.dravera.pas.platform.deployment2.logic;

/**
 * Interface is used to access elements in tree.
 * It provides hierarchy acces but not the components itself or the deployment used to provide them.
 */
public interface IDeploymentEditorTreeSelection extends IDeploymentEditorSelection {
   /**
    * @return The target/parent hierarchically above the target of current object.
    * Null for top level element
    */
   public IDeploymentEditorTreeSelection getEditorTreeParent();
}
