/*
 * Edits the text-for value of an IOPointObject row in the equipment-ID table, reading and writing
 * it through the object's getter and setter. The base class receives the SHORT_STRING data type
 * through getDataType.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.jface.viewers.TableViewer;

public class EquipIdTextForEditingSupport extends AbstractEquipIdEditingSupport {

  /**
   * Constructor
   * 
   * @param viewer The viewer for this editing support
   */
  public EquipIdTextForEditingSupport(TableViewer viewer, EquipIdEditor equipIdEditor) {
    
    super(viewer, equipIdEditor);
    
  }

  @Override
  protected Object getValue(Object element) {
  
    // A null text-for is shown as an empty string, so the cell editor never receives null.
    String result = ((IOPointObject) element).getTextFor();
    return (result == null) ? "" : result; //$NON-NLS-1$
  }

  @Override
  protected void setValue(Object element, Object value) {
  
    // The comparison uses getValue, so a stored null counts as the empty string. An unchanged
    // value returns early, without writing or refreshing the row.
    if (true==areStringsEqual(getValue(element), value)) {
      return;
    }

    ((IOPointObject) element).setTextFor(String.valueOf(value));
    viewer.update(element, null);
  }

  @Override
  protected EDataType getDataType() {

      return HwconfigPackage.Literals.SHORT_STRING;
  }
}
