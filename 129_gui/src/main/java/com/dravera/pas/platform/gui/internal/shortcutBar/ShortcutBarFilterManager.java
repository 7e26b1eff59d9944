package com.dravera.pas.platform.gui.internal.shortcutBar;

import com.dravera.pas.platform.gui.internal.control.PilzViewToolBarActions;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This is a filter which will filter the items 
 *  
 */

public class ShortcutBarFilterManager extends ViewerFilter {

 /**
  * With no selected shortcut or no valid list, every element is hidden.
  */
 public boolean select(Viewer viewer, Object parentElement, Object element) {
  boolean valid = false;
  
  if(element != null) {
   ShortcutBarElement shortcutItem = PilzViewToolBarActions.getCurrentSelection();
   if(shortcutItem != null) {
    String[] validElements = shortcutItem.getValidElements();
    if(validElements != null) {
     valid = allowElement(element, validElements);
    }
   }
  }
  
  return valid;
 }

 /**
  * This is the recursively check down the pas_objects and it's children
  * if they are found on the list then then node will displayed. 
  *  
  * @param element
  * @param validElements
  * @return
  */
 private boolean allowElement(Object element, String[] validElements) {
  boolean found = false;
  
  // A node is shown if it or any descendant matches, so parents of matching objects stay visible.
  found = checkIfOnList(element, validElements);
  if(element instanceof PBaseObject) {
   if(!found) {
    EList<PBaseObject> children  = ((PBaseObject)element).getChildren();
    int size = children.size();
    
    for (int i = 0; i < size && !found; i++) {
     found = allowElement(children.get(i), validElements);
    }
   }
  }
  
  return found;
 }

 /**
  * Checks if the element is found on the list of valid elements and returns
  * true if found.
  * 
  * @param element
  * @param validElements
  * @return
  */
 private boolean checkIfOnList(Object element, String[] validElements) {
  boolean found = false;
  int i = 0;
  
  if(element instanceof IPasObjectProvider) {
   // Providers are matched on the wrapped object's class; if getPasObject returns null, getClass
   // below throws.
   Object obj = ((IPasObjectProvider)element).getPasObject();
   element = obj;
  }
   
   if(validElements != null && !found) {
     while ((i < validElements.length) && !found) {
      // Suffix match on the fully qualified name: "Device" matches "a.b.Device" but also
      // "a.b.SubDevice".
      if (element.getClass().getName().endsWith(validElements[i])) {
       found = true; 
      } 
      i++;
     }
   }
   
  return found;
 }

}
