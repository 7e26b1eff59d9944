package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The Interface EthipRuntimeModule.
 */
public interface EthipRuntimeModule extends EObject {

   // ----- Selections/Queries -------------------------------------

   /**
    * Gets the name.
    * 
    * @return the name
    */
   public String getName();

   /**
    * Sets the name.
    * 
    * @param newValue
    *           the new name
    */
   public void setName(String newValue);

}
