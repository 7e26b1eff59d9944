package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteCommand implements ICommand, IAffected {

	private INode _nodeToDelete;
	private Rung _rung;
	private EObject _nodeToTakeFocus;
	private boolean _isNewRung = false;

	public DeleteCommand(INode symbol) {
		_nodeToDelete = symbol;
		_rung = LadderModelUtil.getRung(_nodeToDelete);
	}

	@Override
	public void execute() {
		delete();
		createInitialRungIfNeeded();
	}

	/**
	 * Procedure (only if the symbol has both input and output nodes):
	 * 1. make new connections between the inputs and the outputs of the symbol to delete.
	 * 2. delete symbol 
	 * */
	public void delete() {
		// Nodes with no inputs or no outputs are left in place: neither reconnecting nor deleting
		// happens, only the log entry.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting " +_nodeToDelete);
		
		List<INode> inputs = LadderModelUtil.getInputNodes(_nodeToDelete);
		List<INode> outputs = LadderModelUtil.getOutputNodes(_nodeToDelete);

		if(!inputs.isEmpty() && !outputs.isEmpty()){
			// Focus must be worked out before reconnecting and deleting, because it walks the
			// sockets of the node that is about to be removed.
			populateNodeToTakeFocus();
			makeNewConnections(inputs, outputs);
			LadderModelUtil.deleteNode(_nodeToDelete);
		}


	}

	/**
	 * takes the node connected to the first input of the deleted node. if it is a power rail
	 * it takes the node connected to the first output of the deleted node. if that is a ground
	 * rail it takes another input node of the ground rail, or none.
	 * */
	private void populateNodeToTakeFocus() {
		// Assumes the first input socket has at least one connected output; an unconnected socket
		// throws IndexOutOfBoundsException.
		_nodeToTakeFocus = ((OutputSocket)((InputSocket)_nodeToDelete.getInputSockets().get(0)).getOutputs().get(0)).eContainer();
		
		if(_nodeToTakeFocus instanceof PowerRail){
			_nodeToTakeFocus = ((InputSocket)((OutputSocket)_nodeToDelete.getOutputSockets().get(0)).getInputs().get(0)).eContainer();
		}
		if(_nodeToTakeFocus instanceof GroundRail){
			ArrayList<INode> grInputs = LadderModelUtil.getInputNodes((INode) _nodeToTakeFocus);
			if(grInputs.size()>1){
				// With two or more nodes feeding the ground rail, the deleted node is dropped and
				// the first remaining one takes focus; if it was the only one, focus is null.
				grInputs.remove(_nodeToDelete);
				_nodeToTakeFocus = grInputs.get(0);
			}else{
				_nodeToTakeFocus = null;
			}
		}
	}

	private void makeNewConnections(List<INode> inputs, List<INode> outputs) {
		for(INode input : inputs){
			// Inputs that already drive several nodes are skipped here, so only single-output
			// predecessors are wired straight to each successor.
			if(LadderModelUtil.getOutputNodes(input).size() <= 1){
				for(INode output : outputs){
					LadderModelUtil.connectOut(input, 0, output, 0);
				}
			}
		}
		for(INode output : outputs){
			if(LadderModelUtil.getInputNodes(output).size() <= 1){
				for(INode input : inputs){
					// Inserting at the deleted node's index keeps the new link in the same
					// position among the input's outputs; -1 results when the deleted socket is
					// not in that list.
					int indexOfDelete = ((OutputSocket)input.getOutputSockets().get(0)).getInputs().indexOf(getConnectedSymbol());
					LadderModelUtil.connectWithIndexOut(input, 0, output, 0, indexOfDelete);
				}
			}
		}
	}

	/**
	 * If fewer than three nodes remain in the rung, the rung is cleared and
	 * populated again as an initial rung.
	 * */
	private void createInitialRungIfNeeded() {
		if(_rung != null){
			ArrayList<INode> nodes = LadderUtility.getAllNodes(_rung);
			// Below three nodes (for example only the two rails remain) the rung is rebuilt as an
			// initial rung and marked as new.
			if(nodes.size()<3){
				_isNewRung=true;
				deleteAllSymbolsInRung(nodes);
				Resource res = _rung.eResource();
				TransactionalEditingDomain ted = null;
				// A rung outside any resource gets a null editing domain passed to the initial
				// rung setup.
				if(res!= null)
				{
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_rung);
					ted = project.getTransactionalEditingDomain();
				}
				LadderModelUtils.populateInitialRung(res, ted, _rung);
			}
		}
	}

	private void deleteAllSymbolsInRung(ArrayList<INode> nodes) {
		for(INode node : nodes){
			LadderModelUtil.deleteNode(node);
		}
	}

	@Override
	public Rung getAffectedRung() {
		return _rung;
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<>();
		objects.add(_nodeToDelete);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<>();
		objects.add(_nodeToDelete);
		return objects;
	}
	
	/**
	 * Returns the first input socket, not a node; it is used as the search key in the output
	 * socket's input list.
	 */
	private Object getConnectedSymbol() {
		return _nodeToDelete.getInputSockets().get(0);
	}


	public EObject getElementForFocus() {
		return _nodeToTakeFocus;
	}

	public Rung getRung(){
		return _rung;
	}

	public boolean isNewRung(){
		return _isNewRung;
	}
}
