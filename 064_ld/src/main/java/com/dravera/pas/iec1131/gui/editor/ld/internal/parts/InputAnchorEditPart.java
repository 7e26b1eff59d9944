package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.ArrayList;
import java.util.List;

/**
 * EditPart for the InputAnchors. Provides the list of connections that are
 * incoming to #getModel();
 */
public class InputAnchorEditPart extends AnchorEditPart
{

	public InputAnchorEditPart(ProxySocket model, String type) {
		super(model, type);
	}

	@Override
	protected List<Connection> getModelTargetConnections() {
		List<ProxySocket> sockets = getModel().getConnectedSockets();
		List<Connection> connections = new ArrayList<Connection>(sockets.size());
		for (ProxySocket input : sockets) {
			// an input has only one anchor!
			connections.add(new Connection(input, getModel()));
		}
		return connections;

	}

	@Override
	protected String getToolTipText(String tooltip) {
		// The type is appended only when it is set and incoming connections exist, so unconnected
		// anchors show the plain tooltip.
		if (_type == null || ((targetConnections == null) || targetConnections.isEmpty())) {
			return tooltip;
		}
		return tooltip + ": " + _type;
	}

}
