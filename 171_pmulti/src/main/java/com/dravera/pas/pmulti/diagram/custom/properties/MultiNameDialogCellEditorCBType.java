package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * PASmulti diagram cell editor that first opens a dialog and then returns the chosen value.
 * 
 * 
 */
public class MultiNameDialogCellEditorCBType extends MultiNameDialogCellEditor {

  /**
   * Id of the edited property; only "comment", "name" and "author" open a dialog.
   */
  private ComponentBlockType _cBlockType;
  private Object _pdID;

  /**
   * Default constructor.
   * 
   * @param parent
   *            Parent composite.
   * @param cBlockType
   *            Component block type being edited.
   * @param pdID
   *            Id of the edited property.
   */
  public MultiNameDialogCellEditorCBType(Composite parent, ComponentBlockType cBlockType, Object pdID) {
    super(parent);
    _cBlockType = cBlockType;
    this._pdID = pdID;
  }


  /**
   * Open the dialog box.
   * 
   * @param cellEditorWindow
   *            Parent window.
   * @return Result of the edit or {@code null} if the cancel button was selected or the property is not supported.
   */
  @Override
  protected Object openDialogBox(Control cellEditorWindow) {
    // Comment is read from the page that owns the wrapped object, matching where the property
    // source stores it.
    if ("comment".equals(_pdID)) {
      String value = "";
      value = _cBlockType.getWrappedObject().getPage().getComment();
      CorePropertyDescriptor.MultiLineInputDialog dialog =
        new CorePropertyDescriptor.MultiLineInputDialog(cellEditorWindow.getShell(), PASmultiMessages.PVersionObject_comment_feature + " "
          + _cBlockType.getName(), value, null);
      if (dialog.open() == Window.OK) {
        return dialog.getValue();
      } else {
        return null;
      }
    } else if ("name".equals(_pdID)) {

      // Rename runs through the refactoring action and returns the current name whether or not the
      // user cancelled, so a cancel yields the unchanged name rather than null.
      RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
      rename.run(_cBlockType);

      return _cBlockType.getName();
    } else if ("author".equals(_pdID)) {
      String value = "";

      value = _cBlockType.getAuthor();
      CorePropertyDescriptor.MultiLineInputDialog dialog =
        new CorePropertyDescriptor.MultiLineInputDialog(cellEditorWindow.getShell(), PASmultiMessages.PVersionObject_author_feature + " "
          + _cBlockType.getName(), value, null);
      if (dialog.open() == Window.OK) {
        return dialog.getValue();
      } else {
        return null;
      }
    } else {
      // Unsupported property ids never open a dialog.
      return null;
    }
  }
}
