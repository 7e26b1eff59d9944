/*
 * Builds the GEF commands that move a dragged diagram element onto the nearest placeholder slot of
 * a workspace grid. Function blocks are matched against block placeholders, and IO parts against
 * input or output placeholders depending on their IO type. A command is only created when a
 * placeholder is found and the workspace allows the move; otherwise null is returned. After a move
 * command runs, its listener tells the IO component to redraw its lines.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOEditPart;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.ICommandListener;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.MoveBlockCommand;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Optional;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

public class MoveHelper {

	public static Command createMoveFunctionCommand(final SafetyCard safetyCard, final ChangeBoundsRequest request, final EditPart child, final Workspace workspace) {
		return createMoveCommand(safetyCard, request, child, workspace, GEFUtil.PlaceHolderType.BLOCKS);
	}

	/**
	 * Returns null when the child is not an IOEditPart, so other parts cannot be moved through
	 * this entry point.
	 */
	public static Command createMoveIOCommand(final SafetyCard safetyCard, final ChangeBoundsRequest request, final EditPart child, final Workspace workspace, final int page) {
		Command moveCommand = null;

		if (child instanceof IOEditPart) {
			IOEditPart ioEditPart = (IOEditPart) child;

			// Any IO type other than OUTPUT, including INPUT, is matched against input
			// placeholders.
			GEFUtil.PlaceHolderType placeHolderType = GEFUtil.PlaceHolderType.INPUT;
			if (ioEditPart.getIO() == IOType.OUTPUT) {
				placeHolderType = GEFUtil.PlaceHolderType.OUTPUT;
			}
			
			moveCommand = createMoveCommand(safetyCard, request, child, workspace, placeHolderType);
		}
		
		return moveCommand;
	}

	private static Command createMoveCommand(final SafetyCard safetyCard, final ChangeBoundsRequest request, final EditPart child,
			final Workspace workspace, GEFUtil.PlaceHolderType placeHolderType) {

		MoveBlockCommand moveCommand = null;
		if (child instanceof AMotionEditPart) {
			final AMotionEditPart editpart = (AMotionEditPart) child;

			final Block block = (Block) editpart.getModel();
			final Point p = request.getMoveDelta();
			// The search starts from the block's current model location and uses a rectangle built
			// from the drag delta, so the result depends on both where the block is and how far it
			// was dragged.
			final Optional<PlaceHolderBlock> optPhb = workspace.getNearestPlaceHolder(placeHolderType, block.getLocation(),
					GEFUtil.createRectangle(placeHolderType, p.x, p.y));

			// Stays false when no placeholder is found, which makes the method return null.
			boolean allowMove = false;
			if (optPhb.isPresent()) {
				allowMove = workspace.isMoveAllowed(editpart, placeHolderType, editpart.getFigure().getBounds(),
						optPhb.get().getBounds());
			}

			if (allowMove) {
				final PlaceHolderBlock phb = optPhb.get();
				final IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
				// The block is moved to the placeholder's row and column, not to the pixel drop
				// position, and the command is registered with the safety card editor's undo
				// context.
				moveCommand = new MoveBlockCommand(safetyCard, block, phb.getRow(), phb.getCol(), undoContext);
				moveCommand.setCommandListener(new MoveCommandListener());
			}
		}
		return moveCommand;
	}

	// After executing the move command the io-component updates its line drawing.
	private static class MoveCommandListener implements ICommandListener {
		@Override
		public void handleExececutionResult(final Object result) {
			// The result is not inspected, so the line drawing is refreshed after every execution.
			GEFUtil.getIOComponent().updateLineDrawing();
		}
	}
}
