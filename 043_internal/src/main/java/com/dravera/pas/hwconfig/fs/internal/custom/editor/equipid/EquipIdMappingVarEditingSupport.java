/*
 * Editing support for the mapping variable column. It reads the row's mapped variable for the cell
 * editor and stores only a changed value. Input is checked against the IEC 1131 compliant string
 * type instead of the short string type used by the text columns.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.device.model.device.DevicePackage;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.jface.viewers.TableViewer;

/**
 * Edits the mapped variable (an IEC 61131 name) of a row of the equipment ID editor.
 */
public class EquipIdMappingVarEditingSupport extends AbstractEquipIdEditingSupport {

  /**
   * Constructor
   * 
   * @param viewer The viewer for this editing support
   */
  public EquipIdMappingVarEditingSupport(TableViewer viewer, EquipIdEditor equipIdEditor) {
    
    super(viewer, equipIdEditor);
    
  }

  /**
   * A missing value is shown as an empty string so the cell editor never receives null.
   */
  @Override
  protected Object getValue(Object element) {
  
    String result = ((IOPointObject) element).getMappingVariable();
    return (result == null) ? "" : result; //$NON-NLS-1$
  }

  @Override
  protected void setValue(Object element, Object value) {
  
    // getValue has already replaced null with an empty string, so an empty entry on an unmapped
    // row compares as equal text and no write happens.
    if (true==areStringsEqual(getValue(element), value)) {
      return;
    }

    ((IOPointObject) element).setMappingVariable(String.valueOf(value));
    // Only this row's labels are refreshed after the write.
    viewer.update(element, null);
  }

  @Override
  protected EDataType getDataType() {

      return DevicePackage.Literals.IEC1131_COMPLIANT_STRING;
  }
}
