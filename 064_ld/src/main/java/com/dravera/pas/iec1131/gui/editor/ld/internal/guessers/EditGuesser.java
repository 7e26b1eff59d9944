package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;

/**
 * Main class to determine an edit guessing operation.
 */
public class EditGuesser implements IGuesser {

	/**
	 * Operations are tried in array order and the first match wins, so earlier entries take
	 * priority.
	 */
	private static final Map<OperationMode, IOperation[]> OPERATIONS_MAP;
	
	static {
		// order of insertion is important here; as the operations are checked in this order
		// from left to right.
		
		IOperation op0 = new AddCommentOperation();
		
		// there is also the special minimal AND which needs to be checked, so that it has a higher priority than
		// an AND operation with the object layered beneath the cursor.
		IOperation op1 = new AndMinimalRungOperation();
		// same for OR
		IOperation op2 = new OrMinimalRungOperation();
		
		// the "general" AND and OR operations come after the minimal ones.
		IOperation op3 = new OrOperation();
		IOperation op4 = new AndOperation();

		IOperation op5 = new AddRungOperation();
		
		OPERATIONS_MAP = new HashMap<OperationMode, IOperation[]>();
		OPERATIONS_MAP.put(OperationMode.CREATE, new IOperation[] { op0, op1, op2, op3, op4, op5});
		// Moves only support the general OR and AND; the same instances are shared with CREATE.
		OPERATIONS_MAP.put(OperationMode.MOVE, new IOperation[] { op3, op4});
	}

	/**
	 * Returns the commands of the first operation which understands the
	 * context, or null if none does.
	 */
	public Commands createCommands(GuesserContext context) {
		OperationMode mode = OperationMode.getCurrentMode(context.getRequest());

		IOperation[] operations = OPERATIONS_MAP.get(mode);
		if (operations != null) {
			if (mode == OperationMode.MOVE) {
				ChangeBoundsRequest request = (ChangeBoundsRequest) context.getRequest();
				List<EditPart> selectedEditParts = request.getEditParts();
				// Dragging power or ground rails never produces a command.
				if (LadderUtility.containsPowerRailOrGroundRail(selectedEditParts)) {
					return null;
				}
			}
			
			AndOperation op = null;
			// Run through all operations; the first one that understands the context is used.
			for (IOperation o : operations) {
				
				// Comments and rungs can be drawn when the cursor is not over the rung
				if ((o instanceof AddRungOperation || o instanceof AddCommentOperation )
						|| (context.getCursorPosition().x != -1)) {
				
					
					if (o.understand(context)) {
						ICommand editCommand = o.createEditCommand();
						// Both commands come from the same understand call, so they share target
						// and direction.
						ICommand previewCommand = o.createPreviewCommand();
	
						return new Commands(editCommand, previewCommand);
					} else if(o instanceof AndOperation) {
						// Remembers the AND operation so it can be retried as a fallback.
						op = (AndOperation) o;
					}
				}
			}
			
			// Check for And again, but now do the search for the 
			// closest symbol to the drop line
			context.setLineDrop(true);
			if(op != null) {
				// Runs understand again, which resets the target and searches for the closest
				// figure to the left.
				if(op.understand(context)) {
					return new Commands(op.createEditCommand(), op.createPreviewCommand());
				}
			}
		}
		return null;
	}

};
