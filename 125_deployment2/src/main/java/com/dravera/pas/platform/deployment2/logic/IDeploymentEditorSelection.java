package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

/**
 * Any entry in the deployment editor tree can be represented by this interface.
 * Either toplevel or per selected item retrieving image, names and links.
 */
public interface IDeploymentEditorSelection  {
   /**
    * Display Name in Editor and Tab
    * @return
    */
   public String getEditorDisplayName();
   
   /**
    * 
    * @return internal name.
    */
   public String getName();
   
   /**
    * 
    * @return Image icon within deployment editor
    */
   public Image getImage();
   
   /**
    * @return The project this device belongs to
    */
   public IPasProject getPasProject();
}
