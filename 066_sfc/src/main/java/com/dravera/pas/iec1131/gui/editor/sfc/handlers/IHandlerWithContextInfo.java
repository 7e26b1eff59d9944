package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import java.util.List;
import java.util.Optional;

import org.eclipse.gef.EditPart;

/**
 * Provides methods for handlers that are providing context specific information
 * such as where created commands are placed in GEF context menus and alternative
 * labels for the command names themselves.
 *
 */
public interface IHandlerWithContextInfo {

  /**
   * @return the name of the group the command should be located in.
   */
  public String getGroup();
  
  /**
   * @param selectedEditParts is the selected edit parts of the selection in the graphical viewer at the time the context menu is generated. 
   * @return if the command is to be displayed as a checkbox menu, this method will return the required checked state of the command: 
   * <ul><li>true - the checkbox in the menu is checked</li>
   *    <li>false - the checkbox in the menu is not checked.</li>
   *    <li>empty - the menu item is not a checkbox menu-item.</li></ul>
   */
  
  public Optional<Boolean> getRequiredCheckedState(List<EditPart> selectedEditParts);
  
  /**
   * @param selectedEditParts is the list of edit parts currently selected in the graphical view.
   * @return The string to use as the label instead of the value set in the label attribute of the plugin.xml. 
   */
  public Optional<String> getLabelName(List<EditPart> selectedEditParts);
    
}
