/*
 * Replaces the selected ladder node with another kind of node. It sends the node's edit part a
 * CHANGE_NODE_REQUEST whose extended data carries the CreationFactory for the new node and the
 * ChangeMode. The mode decides which nodes qualify: plain call symbols for Function, named call
 * symbols for FunctionBlock, and for LadderNode any node that is not a call symbol and not already
 * of the factory's type. Only the first part of the selection is used.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

public class ChangeNodeTypeAction extends SelectionAction {

	public static final String CHANGE_NODE_REQUEST = "ChangeNodeRequest"; //$NON-NLS-1$

	public static final String NOC_ID = "change.node.type.to.noc"; //$NON-NLS-1$
	public static final String NCC_ID = "change.node.type.to.ncc"; //$NON-NLS-1$
	public static final String COIL_ID = "change.node.type.to.coil"; //$NON-NLS-1$
	public static final String NCOIL_ID = "change.node.type.to.ncoil"; //$NON-NLS-1$
	public static final String SCOIL_ID = "change.node.type.to.scoil"; //$NON-NLS-1$
	public static final String RSCOIL_ID = "change.node.type.to.rscoil"; //$NON-NLS-1$
	public static final String EQ_ID = "change.node.type.to.eq"; //$NON-NLS-1$
	public static final String GT_ID = "change.node.type.to.gt"; //$NON-NLS-1$
	public static final String LT_ID = "change.node.type.to.lt"; //$NON-NLS-1$
	public static final String LE_ID = "change.node.type.to.le"; //$NON-NLS-1$
	public static final String NE_ID = "change.node.type.to.ne"; //$NON-NLS-1$
	public static final String GE_ID = "change.node.type.to.ge"; //$NON-NLS-1$
	public static final String RET_ID = "change.node.type.to.ret"; //$NON-NLS-1$
	public static final String JMP_ID = "change.node.type.to.jmp"; //$NON-NLS-1$
	public static final String FUNC_CALL_ID = "change.node.type.to.func"; //$NON-NLS-1$
	public static final String FUNC_BLOCK_CALL_ID = "change.node.type.to.funcblock"; //$NON-NLS-1$

	public static final String CHANGE_NODE_CREATION_FACTORY = "CHANGE_NODE_CREATION_FACTORY"; //$NON-NLS-1$
	public static final String CHANGE_MODE = "CHANGE_MODE"; //$NON-NLS-1$

	private CreationFactory _creationFactory;
	private LadderEditor _editor;
	private ChangeMode _changeMode;

	public ChangeNodeTypeAction(IWorkbenchPart part, CreationFactory creationFactory, String text)
	{
		// Without an explicit mode, the action changes ordinary ladder nodes.
		this(part, creationFactory, text, ChangeMode.LadderNode);
	}

	public ChangeNodeTypeAction(IWorkbenchPart part, CreationFactory creationFactory, String text, ChangeMode changeMode)
	{
		super(part);
		_editor= (LadderEditor) part;
		_creationFactory= creationFactory;
		_changeMode= changeMode;
		setText(text);
	}

	@Override
	public void run()
	{
		CompoundCommand cmds= getCommands(getSelectedObjects());
		execute(cmds);
	}

	public CompoundCommand getCommands(List<?> editParts)
	{
		// A null or empty selection gives null; only the first part is used, and if it is not a
		// LadderNodeEditPart the compound stays empty.
		if (editParts == null || editParts.isEmpty())
			return null;

		CompoundCommand compoundCommand= new CompoundCommand();

		if (editParts.get(0) instanceof LadderNodeEditPart)
		{
			Request request= createRequest();

			// The factory and the mode travel in the request's extended data under
			// CHANGE_NODE_CREATION_FACTORY and CHANGE_MODE, and the handling edit part reads them
			// from there.
			Map<String, Object> data= new HashMap<String, Object>();
			data.put(CHANGE_NODE_CREATION_FACTORY, _creationFactory);
			data.put(CHANGE_MODE, _changeMode);
			request.setExtendedData(data);

			Command cmd= ((LadderNodeEditPart) editParts.get(0)).getCommand(request);
			if (cmd != null)
				compoundCommand.add(cmd);
		}
		return compoundCommand;
	}

	public Request createRequest()
	{
		Request req= new Request();
		req.setType(CHANGE_NODE_REQUEST);
		return req;
	}

	@Override
	public boolean calculateEnabled()
	{

		IPasProject project= PlatformLogicPlugin.getProjectManager().getPasProject(_editor.getPou());
		// An inactive project disables every change, whatever is selected.
		if (!project.isActive())
			return false;

		List<?> selectedParts= ((GraphicalViewer) _editor.getSelectionProvider()).getSelectedEditParts();

		// Exactly one selected part is required, unlike getCommands, which would take the first of
		// several.
		if (selectedParts.size() != 1)
			return false;

		Object host= selectedParts.get(0);
		if (!(host instanceof LadderNodeEditPart))
			return false;

		LadderNodeEditPart ep= (LadderNodeEditPart) host;
		INode node= (INode) ep.getModel().getModel();

		// Power rails and ground rails can never be changed.
		if (node instanceof GroundRail || node instanceof PowerRail)
			return false;

		// Function and FunctionBlock modes return here, without looking at the factory's object
		// type.
		switch (_changeMode)
		{
		case Function:
			// only simple (unnamed) call symbols can be exchanged
			if (node instanceof CallSymbol && !(node instanceof NamedCallSymbol))
				return true;
			return false;
		case FunctionBlock:
			return node instanceof NamedCallSymbol;
		default:
			break;
		}

		// In LadderNode mode, call symbols of either kind are excluded.
		if (node instanceof CallSymbol)
			return false;

		@SuppressWarnings("unused")
		Class<? extends INode> nodeType= node.getClass();

		// enabled only if the node is not already of the factory's type
		Object objectType= _creationFactory.getObjectType();
		// A factory whose object type is not a Class disables the action.
		if (!(objectType instanceof Class<?>))
			return false;

		// For a factory type C, a node of class C or a subclass of C disables the action, and any
		// other node enables it.
		return !((Class<?>) objectType).isInstance(node);
	}

	/**
	 * LadderNode mode checks the factory type; Function and FunctionBlock modes check only the
	 * kind of call symbol.
	 */
	public enum ChangeMode
	{
		LadderNode, Function, FunctionBlock
	}
}
