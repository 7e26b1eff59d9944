/*
 * Anchor edit part for outputs that reports one source connection per connected socket and adds
 * the anchor type to its tooltip once such connections exist.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.ArrayList;
import java.util.List;

public class OutputAnchorEditPart extends AnchorEditPart {

	public OutputAnchorEditPart(ProxySocket model, String type) {
		super(model,type);
	}
	/**
	 * override for Outputs because the have multiple target connections
	 * 
	 * @return connection
	 */
	protected List<Connection> getModelSourceConnections() {
		// New Connection objects are built on every call; three connected sockets give three
		// connections, and none gives an empty list.
		List<ProxySocket> sockets = getModel().getConnectedSockets();
		List<Connection> connections = new ArrayList<Connection>(sockets.size());
		for (ProxySocket output : sockets) {
			connections.add(new Connection(getModel(), output));
		}
		return connections;
	}
	
	
	@Override
	protected String getToolTipText(String tooltip) {
		// The type is appended only when it is set and source connection parts already exist, e.g.
		// tooltip Q with type BOOL becomes "Q: BOOL".
		if ((_type!=null) && (sourceConnections!=null) &&(!sourceConnections.isEmpty())){
			return tooltip +": " + _type;
		}
		else {
			return tooltip;
		}
	}
}
