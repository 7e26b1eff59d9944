package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ActivatableConnectionLine;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LadderConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.Collection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * An implementation of the {@link Command} interface to allow the deletion of a {@link ProxyConnection} originating
 * from a {@link LadderNodeEditPart}.
 */
public class LadderNodeDeleteConnectionCommand extends Command {

	/** The connection */
	private LadderConnectionEditPart connEditPart;
	
	/** The rung edit part */
	private RungEditPart rungEditPart;

	/**
	 * Constructor
	 * 
	 * @param connEditPart
	 *            the {@link LadderConnectionEditPart}
	 * @param rungEditPart
	 *            the {@link RungEditPart}
	 */
	public LadderNodeDeleteConnectionCommand(LadderConnectionEditPart connEditPart, RungEditPart rungEditPart) {
		this.connEditPart = connEditPart;
		this.rungEditPart = rungEditPart;
	}

	@Override
	public void execute() {
		// Deselect before deletion so the selection does not keep an edit part whose connection is
		// about to go.
		connEditPart.getViewer().getSelectionManager().deselect(connEditPart);
		EditPart srcEditPart = connEditPart.getSource();
		EditPart trgEditPart = connEditPart.getTarget();

		// deletion can only be from a LadderNode to another
		if (srcEditPart instanceof AbstractGraphicalEditPart && trgEditPart instanceof AbstractGraphicalEditPart) {
			Object srcModel = ((AbstractGraphicalEditPart) srcEditPart).getModel();
			Object trgModel = ((AbstractGraphicalEditPart) trgEditPart).getModel();

			// extract the nodes from their proxy counterparts
			INode source = extractNodeFromProxy(srcModel);
			INode target = extractNodeFromProxy(trgModel);

			if (source != null && target != null) {
				// generate and use a new connection modification manager, do not rely on the old predicted graph
				ConnectionModificationManager cmm = new ConnectionModificationManager(rungEditPart.getModel());
				cmm.generateGraph();
				
				// determine the edges to delete, null if the deletion is not valid
				Collection<EEdge> edgesForDeletion = cmm.isValidConnectionDeletion(source, target);
				// A null result means the deletion would leave an illegal rung graph, so nothing
				// is changed.
				if (edgesForDeletion == null) {
					return;
				}

				// if connection deletion is valid, perform the deletions 
				cmm.deleteConnections(edgesForDeletion);
			}
		}
	}

	@Override
	public boolean canExecute() {
		// Can only delete to the target if it is deemed a valid modification
		IFigure line = connEditPart.getFigure();
		// Only an active line whose style is the valid one may be deleted; an inactive or other
		// figure never can.
		if (line instanceof ActivatableConnectionLine) {
			ActivatableConnectionLine connectionLine = (ActivatableConnectionLine) line;
			if (connectionLine.isActive()) {
				// connection can only be deleted if it is a valid modification
				return connectionLine.getActiveLineStyle().equals(ActivatableConnectionLine.VALID_ACTIVE_LINE_STYLE);
			}
		}
		
		// this connection isn't in an active state
		return false;
	}

	/**
	 * Retrieve the {@link INode} from a given {@link ProxyConnection}'s source or target.
	 * 
	 * @param proxyNode
	 *            the source or target to retrieve from
	 * @return the retrieved node, <code>null</code> if it is not an instance of {@link ProxySocket} or
	 *         {@link ProxyNode}
	 */
	private INode extractNodeFromProxy(Object proxyNode) {
		INode node = null;
		if (proxyNode instanceof ProxySocket) {
			// A socket maps to the node that owns it, through its parent.
			node = (INode) ((ProxySocket) proxyNode).getParent().getModel();
		} else if (proxyNode instanceof ProxyNode) {
			node = (INode) ((ProxyNode) proxyNode).getModel();
		}

		return node;
	}
	
	/**
	 * Refresh associated <code>RungEditPart</code> once a connection was deleted.
	 * <p>
	 * Note: this method must be called by the caller (e.g {@link LadderNodeEditPart}) after this command has executed 
	 */
	public void refreshAssociatedRung() {
		if (rungEditPart != null) {
			rungEditPart.refresh();
		}
	}

	@Override
	public void dispose() {
		// Drops references so a disposed command can't be executed again without a null failure.
		this.connEditPart = null;
		this.rungEditPart = null;
	}
}
