package com.dravera.pas.motion.common.gui.properties;

/**
 *
 *Indicates that a PropertiesItem was added with a 
 * name that already exists in the list.
 *
 */
public class PropetiesItemConflictException extends Exception {

	/**
	 * Fixed serial version so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 7552528209009424179L;

/**
    * Constructs a new exception with the specified detail message.
    */   
   public PropetiesItemConflictException(String message) {
      super(message);
   }
}
