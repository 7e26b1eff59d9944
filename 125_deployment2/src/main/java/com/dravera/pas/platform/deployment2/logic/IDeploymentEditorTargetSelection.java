package com.dravera.pas.platform.deployment2.logic;

/**
 * Depending on the selection all device node actions may be available (Header , Context Menu).
 * If only project or toplevel is selected, the actions have the effect to affect all contained devices.  
 */
public interface IDeploymentEditorTargetSelection extends IDeploymentEditorTreeSelection {
   /**
    * The device this selection belongs to; for a resource this is the owning deployment target.
    */
   AbstractDeploymentTarget getDevice();
}
