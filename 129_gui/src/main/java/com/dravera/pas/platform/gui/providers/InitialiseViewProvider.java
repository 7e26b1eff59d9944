package com.dravera.pas.platform.gui.providers;

/**
 * Implemented by contributors that initialise a view named by its id.
 */
public interface InitialiseViewProvider {
  /**
   * Initialise the view referenced by viewId
   * 
   * This may involve setting the input data for instance
   * 
   * @param viewId Identifies the view that needs initialising
   */
  public void initialiseView(String viewId);
}
