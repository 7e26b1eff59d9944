/*
 * Maps model objects to edit parts for the ladder viewer. A LadderDiagram becomes a MainEditPart
 * built with the editor and project given at construction, a Connection becomes a
 * LadderConnectionEditPart that shares the node identifier provider, and a NoteConnection becomes
 * a NoteConnectionEditPart. Any other model throws IllegalArgumentException.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.NoteConnection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LadderConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.NoteConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.layout.INodeIdentifierProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class LadderEditPartFactory implements EditPartFactory
{
	private LadderEditor _ladderEditor;
	private IPasProject _pasProject;
	private INodeIdentifierProvider _nodeIdentifierProvider;
	
	public LadderEditPartFactory (LadderEditor ladderEditor, IPasProject pasProject){	
		 this._ladderEditor = ladderEditor;
		 _pasProject = pasProject;
	}
	
	/**
	 * Must be set before connection edit parts are created; until then they receive null.
	 */
	public void setNodeIdentifierProvider(INodeIdentifierProvider nodeIdentifierProvider){
		_nodeIdentifierProvider = nodeIdentifierProvider;
	}
	
	@Override
	public EditPart createEditPart(EditPart context, Object model)
	{
		if (model instanceof LadderDiagram)
			return new MainEditPart(((LadderDiagram)model), _ladderEditor, _pasProject);
		if (model instanceof Connection) {
			LadderConnectionEditPart connEditPart = new LadderConnectionEditPart((Connection) model);
			connEditPart.setNodeIdentifierProvider(_nodeIdentifierProvider);
			return connEditPart;
		}
		if (model instanceof NoteConnection)
			return new NoteConnectionEditPart((NoteConnection) model);
		
		throw new IllegalArgumentException("Can not create EditPart for this model: " + model);
	}
	
	/**
	 * Disposes the shared provider and drops the reference, so connections created afterwards get
	 * null.
	 */
	public void dispose() {
		_nodeIdentifierProvider.dispose();
		_nodeIdentifierProvider = null;
	}

}
