/*
 * Moves a diagram block to a target column and row on a safety card, applying the change through
 * the EMF modifier within the given undo context. canExecute checks full-access permission, then
 * asks a placement rule whether the block's function type may sit in the target column, and
 * finally requires a non-negative row. execute applies the target location and then notifies an
 * optional listener with it.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsPlacementAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.model.SetLocationModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.common.util.Enumerator;

public class MoveBlockCommand extends ASafetyFunctionEditorCommand {

  public static final int SAFETY_COLUMN = 0;
  public static final int LOGIC_COLUMN = 1;

  private final Block _block;

  private ICommandListener _listener;
  private final int _col;
  private final int _row;
  private final IUndoContext _undoContext;
  private final SafetyCard _safetyCard;
  /**
   * May start null; canExecute then derives it once from the block's column and keeps it for later
   * calls.
   */
  private Enumerator _functionType;

  /**
   * Creates the command.
   *
   * @param block
   *          the block to be moved
   * @param functionType
   *          the functionType of the block
   * @param y
   *          the target y position
   * @param x
   *          the target x position
   */
  public MoveBlockCommand(SafetyCard card, Block block, Enumerator functionType,
      int y, int x, IUndoContext undoContext) {
    _block = block;
    // The constructors take y before x: MoveBlockCommand(card, block, 3, 1, ctx) targets row 3,
    // column 1.
    _col = x;
    _row = y;
    _undoContext = undoContext;
    _functionType = functionType;
    _safetyCard = card;
  }

  /**
   * Creates the command.
   *
   * @param block
   *          the block to be moved
   * @param y
   *          the target y position
   * @param x
   *          the target x position
   */
  public MoveBlockCommand(SafetyCard card, Block block, int y, int x, IUndoContext undoContext) {
    this(card, block, null, y, x, undoContext);
  }

  public void setCommandListener(ICommandListener listener) {
    _listener = listener;
  }

  @Override
  public boolean canExecute() {
    boolean canExecute = false;
    if(SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {

      // without a given function type, derive one from the block's current column
      if(_functionType == null) {
        // Example: a block at X 1 gets SUM and one at X 0 gets SS2; any other column leaves the
        // type null for the rule.
        switch (_block.getLocation().getX()) {
        case SAFETY_COLUMN:
          _functionType = SafetyFunctionType.SS2;
          break;
        case LOGIC_COLUMN:
          _functionType = LogicalFunctionType.SUM;
          break;
        default:
          break;
        }
      }
      IsPlacementAllowedRule isPlacementAllowedRule = new IsPlacementAllowedRule(
          _functionType);

      canExecute = isPlacementAllowedRule.checkRule(_col);

      if(!canExecute) {
        // The rule's error text is shown as the title message before false is returned.
        setTitleAreaMessage(isPlacementAllowedRule.getErrorMessage(), 2);
      }
    }

    // Without permission the rule is never consulted; with it, a negative row still fails even
    // when the column is allowed.
    if(canExecute && _row >= 0) {
      return true;
    }

    return false;
  }

  @Override
  public void execute() {
    Location location = DiagramFactory.eINSTANCE.createLocation();
    location.setX(_col);
    location.setY(_row);

    move(location, _undoContext);

    if(_listener != null) {
      // The listener is called even when move only logged an ExecutionException, so it gets the
      // requested location, not a confirmed one.
      _listener.handleExececutionResult(location);
    }
  }

  protected void move(Location location, IUndoContext undoContext) {
    IEMFModifier modify = new SetLocationModifier(_block, location);
    try {
      // An ExecutionException is logged here, not rethrown.
      EMFResourceModifier.modify(modify, undoContext);
    }
    catch (ExecutionException e) {
      MotionLogger.logError(e);
    }
  }
}
