/*
 * Carries one pasted row through the paste process. A readable row is built from its five field
 * values, and an unreadable one from its validation result and raw tokens. The validation result,
 * the refused columns, the compound command that applies the values and the target row are all set
 * after construction. getRowInfo then names the row for the results dialog.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdPasteResultsDialog.Column;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.platform.core.validation.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.osgi.util.NLS;

/**
 * One row pasted into the equipment ID editor: the five editable fields in column order
 * (equipment ID, location description, text for, comment, mapping variable), the set command
 * that applies them to an I/O point, and the outcome of their validation with the columns in
 * error and the row they were meant for.
 */
public class EquipIdPasteObject {

  private final String _equipId;
  private final String _locDesc;
  private final String _textFor;
  private final String _comment;
  private final String _mappingVar;

  /** The fields of a clipboard row that could not be read (wrong number of fields). */
  private final String[] _tokens;

  private ValidationResult _validationResult;
  /**
   * Starts empty and is never null, because setValidationResult replaces a null list with a new
   * empty one.
   */
  private List<Column> _columnsInError = new ArrayList<Column>();
  /**
   * Null until setCommand is called.
   */
  private CompoundCommand _command;
  private String _rowInfo;

  /**
   * A row with the editable fields, in the order of the editor's columns.
   */
  public EquipIdPasteObject(String equipId, String locDesc, String textFor, String comment, String mappingVar) {
    _equipId = equipId;
    _locDesc = locDesc;
    _textFor = textFor;
    _comment = comment;
    _mappingVar = mappingVar;
    // A readable row has no tokens and no result yet; _validationResult stays null until
    // setValidationResult is called.
    _tokens = null;
  }

  /**
   * A clipboard row that could not be read, with the reason.
   */
  public EquipIdPasteObject(ValidationResult validationResult, String[] tokens) {
    // All five fields are null for an unreadable row, so its getters return null.
    this(null, null, null, null, null, validationResult, tokens);
  }

  private EquipIdPasteObject(String equipId, String locDesc, String textFor, String comment, String mappingVar,
      ValidationResult validationResult, String[] tokens) {
    _equipId = equipId;
    _locDesc = locDesc;
    _textFor = textFor;
    _comment = comment;
    _mappingVar = mappingVar;
    _validationResult = validationResult;
    _tokens = tokens;
  }

  public String getEquipId() {
    return _equipId;
  }

  public String getLocDesc() {
    return _locDesc;
  }

  public String getTextFor() {
    return _textFor;
  }

  public String getComment() {
    return _comment;
  }

  public String getMappingVar() {
    return _mappingVar;
  }

  public ValidationResult getValidationResult() {
    return _validationResult;
  }

  /**
   * Sets the outcome of the validation and the columns whose values were refused.
   */
  public void setValidationResult(ValidationResult validationResult, List<Column> columnsInError) {
    _validationResult = validationResult;
    _columnsInError = columnsInError == null ? new ArrayList<Column>() : columnsInError;
  }

  public List<Column> getColumnsInError() {
    return _columnsInError;
  }

  public CompoundCommand getCommand() {
    return _command;
  }

  public void setCommand(CompoundCommand command) {
    _command = command;
  }

  /**
   * Names the row of the editor the values were meant for (slot, module, terminal).
   */
  public void setErrorLocationData(String slot, String type, String terminal) {
    // The three parts fill the message text's placeholders in this order.
    _rowInfo = NLS.bind(PluginTexts.EquipIDEditor_DIALOG_PasteRowInfo1, new Object[] { slot, type, terminal });
  }

  /**
   * The row of the editor the values were meant for, else the clipboard row that could not be
   * read.
   */
  public String getRowInfo() {
    // A target row set through setErrorLocationData takes priority. An unreadable row falls back
    // to its raw fields joined by " | ", so the tokens a, b, c show as "a | b | c".
    if (_rowInfo != null) {
      return _rowInfo;
    }
    if (_tokens != null) {
      return NLS.bind(PluginTexts.EquipIDEditor_DIALOG_PasteRowInfo2, String.join(" | ", _tokens)); //$NON-NLS-1$
    }
    // A readable row with no target row set describes itself as an empty string.
    return ""; //$NON-NLS-1$
  }
}
