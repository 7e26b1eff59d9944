package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetOffTestModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetOnTestModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;

/**
 * Editing support class On / Off-Test Checkbox.
 *
 */
public class OnOffTestCheckboxEditingSupport extends EditingSupport {

  private TableViewer _tableViewer;

  /**
   * Selects which flag, on-test or off-test, this column reads and writes.
   */
  private AssignmentView.IOTESTTYPE _type;

  /**
   * Constructor - creates a new On / Off-Test-Checkbox-EditSupport instance.
   *
   * @param viewer
   *          the TableViewer
   * @param type
   *          the test type edited by this support
   */
  public OnOffTestCheckboxEditingSupport(TableViewer viewer, AssignmentView.IOTESTTYPE type) {
    super(viewer);
    this._tableViewer = viewer;
    this._type = type;
  }

  @Override
  protected CellEditor getCellEditor(Object o) {
    // A new checkbox editor is created on each request; it has no parent control.
    return new CheckboxCellEditor(null, SWT.CHECK);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean canEdit(Object o) {
    // Editing requires maintenance access on the owning card; any other element type stays
    // read-only.
    boolean canEdit = false;
    if (o instanceof SafetyCardIO) {
      SafetyCardIO cardIO = (SafetyCardIO) o;
      SafetyCard card = SafetyCardConfigUtil.getSafetyCard(cardIO);
      canEdit = SafetyCardPermissions.MaintenanceAccess.hasPermission(card);
    }
    return canEdit;
  }

  @Override
  protected Object getValue(Object o) {
    // Unsupported types, or elements that are not SafetyCardIO, read as unchecked.
    boolean value = false;

    if (o instanceof SafetyCardIO) {
      SafetyCardIO card = (SafetyCardIO) o;
      switch (_type) {
        case ON_TEST:
          value = card.isOnTest();
          break;

        case OFF_TEST:
          value = card.isOffTest();
          break;

        default:
          MotionLogger.logWarning("Type not supported"); //$NON-NLS-1$
          break;
      }

    }

    return value;
  }

  @Override
  protected void setValue(Object element, Object value) {

    if (element != null) {
      if (element instanceof SafetyCardIO) {
        // Unboxing assumes the checkbox editor delivers a non-null Boolean.
        boolean val = (Boolean) value;
        SafetyCardIO io = (SafetyCardIO) element;
        // For a type other than ON_TEST or OFF_TEST, getModifier returns null, and that null is
        // passed on to the modifier call.
        AEMFModifier mod = getModifier(io, val);
        try {
          EMFResourceModifier.modifyWithoutUndoRedoSupport(mod);
        } catch (ExecutionException e) {
          MotionLogger.logError(e);
        }

      }
    }
    // always refresh the viewer in the end (also in case of non-modifying
    // elements)
    _tableViewer.refresh();
  }

  /**
   * This method determines the modifier to be applied, depending on the type of
   * this editing support.
   *
   * @param io
   *          The IO on which the modifications shall be applied
   * @param val
   *          The new value of the checkbox
   * @return The corresponding modifier object
   */
  public AEMFModifier getModifier(SafetyCardIO io, boolean val) {
    // Stays null for any type other than ON_TEST or OFF_TEST.
    Object o = null;
    switch (_type) {
      case ON_TEST:
        o = new SetOnTestModifier(io, val);
        break;

      case OFF_TEST:
        o = new SetOffTestModifier(io, val);
        break;

      default:
        break;

    }
    return (AEMFModifier) o;
  }
}
