/*
 * Turns unmodified arrow keys into moves between the nodes of one rung. keyPressed maps the key to
 * a draw2d direction and takes the node behind the last selected edit part. It asks a navigation
 * manager built on that node's rung for the neighbour in that direction, and selects that
 * neighbour's edit part. Every step that yields nothing (another key, a modifier, no node, no
 * rung, no candidate, no edit part) falls through to the viewer's default handling, so a key is
 * never consumed without a selection change.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.SelectionUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.navigation.IntraRungNavigationManager;

import java.util.List;
import java.util.Optional;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Key handler of the ladder editor: the arrow keys (without modifiers) move the selection from the
 * selected node to its neighbour in the rung (up, down, left, right along the rung's grid); other
 * keys and selections that are no node are handled as in any graphical viewer.
 */
public class LadderKeyHandler extends GraphicalViewerKeyHandler {

	public LadderKeyHandler(GraphicalViewer viewer) {
		super(viewer);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// NONE marks a key that is no arrow. Any modifier bit in the state mask, e.g. Shift+Right,
		// leaves the key to the default handler.
		int direction = direction(event.keyCode);
		if (direction != PositionConstants.NONE && (event.stateMask & SWT.MODIFIER_MASK) == 0) {
			INode node = selectedNode();
			Rung rung = node == null ? null : LadderModelUtil.getRung(node);
			if (rung != null) {
				// The manager is built anew on every key press from the rung as it is now, so
				// edits since the last press count. Its coordinate graph is generated before the
				// candidate is looked up.
				IntraRungNavigationManager manager = new IntraRungNavigationManager(rung);
				manager.generateGraphWithCoordinates();
				Optional<INode> candidate = manager.findSelectionCandidate(direction, node);
				// A candidate whose edit part cannot be found in this viewer is treated as no
				// candidate, and the key goes to the default handling.
				EditPart target = candidate.isPresent() ? GEFUtils.findEditPart(getViewer(), candidate.get()) : null;
				if (target != null) {
					SelectionUtil.selectEditPart(getViewer(), target);
					// Returning true reports the key as handled, so the default handling does not
					// move the selection a second time.
					return true;
				}
			}
		}
		return super.keyPressed(event);
	}

	/** The node of the primary selection, or null. */
	private INode selectedNode() {
		List<?> selected = getViewer().getSelectedEditParts();
		if (selected.isEmpty()) {
			return null;
		}
		// The last element of the selection list is taken as the primary selection. A node is
		// reached only through its ProxyModel wrapper; any other model gives null.
		Object model = ((EditPart) selected.get(selected.size() - 1)).getModel();
		if (model instanceof ProxyModel && ((ProxyModel) model).getModel() instanceof INode) {
			return (INode) ((ProxyModel) model).getModel();
		}
		return null;
	}

	/**
	 * Maps the four arrow keys to draw2d compass constants, e.g. ARROW_LEFT to WEST. Any other key
	 * gives NONE.
	 */
	private static int direction(int keyCode) {
		switch (keyCode) {
		case SWT.ARROW_UP:
			return PositionConstants.NORTH;
		case SWT.ARROW_DOWN:
			return PositionConstants.SOUTH;
		case SWT.ARROW_LEFT:
			return PositionConstants.WEST;
		case SWT.ARROW_RIGHT:
			return PositionConstants.EAST;
		default:
			return PositionConstants.NONE;
		}
	}
}
