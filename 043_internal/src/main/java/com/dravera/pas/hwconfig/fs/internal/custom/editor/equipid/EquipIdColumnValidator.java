/*
 * Validates pasted cell text by running EMF's Diagnostician on the value against a model data
 * type. The four text columns share the short string type. The mapping variable column first
 * checks the kind of I/O point and then the IEC 1131 name type.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Checks the values pasted into a row of the equipment ID editor, column by column, by the same
 * data types as the editor's cells. Each check gives null for a valid value, else the message
 * to show.
 */
public class EquipIdColumnValidator {

  /**
   * The row is not consulted for the plain text columns; only the value's data type matters.
   */
  public String isEquipIdValid(String value, IOPointObject ioPoint) {
    return validate(HwconfigPackage.Literals.SHORT_STRING, value);
  }

  public String isLocationDescriptionValid(String value, IOPointObject ioPoint) {
    return validate(HwconfigPackage.Literals.SHORT_STRING, value);
  }

  public String isTextForValid(String value, IOPointObject ioPoint) {
    return validate(HwconfigPackage.Literals.SHORT_STRING, value);
  }

  public String isCommentValid(String value, IOPointObject ioPoint) {
    return validate(HwconfigPackage.Literals.SHORT_STRING, value);
  }

  /**
   * A mapped variable is only taken by digital inputs and outputs, and must be a valid
   * variable name.
   */
  public String isMappingVariableValid(String value, IOPointObject ioPoint) {
    // An empty mapping is accepted for any row, so clearing the cell is always allowed.
    if (value == null || value.isEmpty()) {
      return null;
    }
    if (!ioPoint.isDigitalIOPoint()) {
      return PluginTexts.EquipIDEditor_ERROR_MappingVariablePaste;
    }
    // Any failure of the name type is reported with the length message, whichever check failed.
    if (validate(DevicePackage.Literals.IEC1131_COMPLIANT_STRING, value) != null) {
      return PluginTexts.EquipIDEditor_ERROR_MappingVariableLength;
    }
    return null;
  }

  /**
   * The first message of the data type's checks (length, pattern) on the value, or null.
   */
  private static String validate(EDataType dataType, String value) {
    // A null value counts as valid for every column.
    if (value == null) {
      return null;
    }
    Map<Object, Object> context = new HashMap<Object, Object>();
    context.put(EValidator.SubstitutionLabelProvider.class, Diagnostician.INSTANCE);
    context.put(EValidator.class, Diagnostician.INSTANCE);
    BasicDiagnostic diagnostics = new BasicDiagnostic();
    if (Diagnostician.INSTANCE.validate(dataType, value, diagnostics, context)) {
      return null;
    }
    // The first child diagnostic names the specific check that failed, and the root message is
    // used only when there are no children.
    return diagnostics.getChildren().isEmpty() ? diagnostics.getMessage() : diagnostics.getChildren().get(0).getMessage();
  }
}
