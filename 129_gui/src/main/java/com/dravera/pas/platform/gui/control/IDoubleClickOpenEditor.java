package com.dravera.pas.platform.gui.control;

import org.eclipse.core.runtime.IExecutableExtension;

/**
 * Extension contract for opening an editor on double click; being an executable extension,
 * implementations are created from plug-in configuration.
 */
public interface IDoubleClickOpenEditor extends IExecutableExtension
{
  /**
   * Opens the editor for the given element.
   * 
   * @param element the element to open the editor for
   * @return success or not
   */
  boolean open(Object element);
  
  /**
   * Checks whether the given element is handled.
   * 
   * @param element the element to check
   * @return <code>true</code> if this element is handled/handlable only
   */
  boolean isHandled(Object element);
}
