package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SFCCreationFactory;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Inserts a default alternative or parallel branch after the selected node and declares variables
 * for its new steps.
 */
public class CreateNewDefaultSequencesCommand extends CreateNewStepVarCommand implements IWithObjectsForSelection {
	private IWithMultipleConnections _selectedNode;
	private Collection<Object> _postSelectNodes;
	/**
	 * Stays -1 unless the Divergent constructor supplies an insertion index.
	 */
	private int _divergentInsertionIndex = -1;
	private BranchType _branchType;
	private POU _pou;

	public CreateNewDefaultSequencesCommand(IWithMultipleConnections iWithMultipleConnections, BranchType branchType, POU pou) {
		// A divergent needs an insertion index, so it must use the other constructor.
		if (iWithMultipleConnections instanceof Divergent) {
			throw new IllegalArgumentException("This constuctor is not for Divergent model types");
		}
		this._selectedNode = iWithMultipleConnections;
		_branchType = branchType;
		_pou = pou;
	}

	public CreateNewDefaultSequencesCommand(Divergent modelObject, int divergentInsertionIndex, BranchType branchType, POU pou) {
		_selectedNode = modelObject;
		_divergentInsertionIndex = divergentInsertionIndex;
		_branchType = branchType;
		_pou = pou;
	}

	@Override
	public void execute() {
		IWithMultipleConnections[] newBranchAndElements = null;
		if (_branchType == BranchType.ALTERNATIVE) {
			newBranchAndElements = SFCCreationFactory.createDefaultAlternativeBranch();
		} else if (_branchType == BranchType.PARALLEL) {
			newBranchAndElements = SFCCreationFactory.createDefaultParallelBranch();
		}
		// The factory array is expected to start with the divergent and end with the matching
		// convergent; any other branch type leaves the array null and fails here.
		Divergent divergent = (Divergent) newBranchAndElements[0];
		Convergent convergent = (Convergent) newBranchAndElements[newBranchAndElements.length - 1];
		IWithMultipleConnections connectedOutputNode = null;
		if (_selectedNode instanceof Divergent) {
			// We need to insert the new _divergent at the user selected
			// index
			connectedOutputNode = (IWithMultipleConnections) _selectedNode.getOutputs().get(_divergentInsertionIndex);
			Divergent selectedDivergent = (Divergent) _selectedNode;
			// take the _selected node from the dropped index and set our
			// new _divergent in it's stead
			selectedDivergent.getOutputs().remove(_divergentInsertionIndex);
			selectedDivergent.getOutputs().add(_divergentInsertionIndex, divergent);
		} else {
			// Remember the node that currently follows the selected node,
			// then make the new _divergent its output.
			connectedOutputNode = (IWithMultipleConnections) _selectedNode.getOutputs().get(0);
			_selectedNode.addOutput(divergent);
		}
		// make the connection from the selected node to the new _divergent
		divergent.addInput(_selectedNode);
		// connect the new _convergent to the node that previously followed the selected node
		if (connectedOutputNode != null) {
			convergent.addOutput(connectedOutputNode);
			if (connectedOutputNode instanceof Convergent) {
				Convergent connectedConvergent = (Convergent) connectedOutputNode;
				// Replacing the input in place rather than appending keeps the convergent's input
				// order matching its divergent's branches.
				int index = connectedConvergent.getInputs().indexOf(_selectedNode);
				// Add the incoming link of the convergent to its correct
				// index
				connectedConvergent.getInputs().set(index, convergent);
			} else
				connectedOutputNode.addInput(convergent);
		}
		// Add the branch to the sfcDiagram
		Collection newSequencesElements = Arrays.asList(newBranchAndElements);
		// The selected node's container is assumed to be the SFCDiagram, which must own all new
		// elements.
		SFCDiagram sfcDiagram = (SFCDiagram) _selectedNode.eContainer();
		sfcDiagram.getChildren().addAll(newSequencesElements);
		List<Step> steps = new ArrayList<>();
		for (Object object : newSequencesElements) {
			if (object instanceof Step) {
				steps.add((Step) object);
			}
		}
		// Step variables are declared only when a POU is present and at least one step was
		// created.
		if (steps.size() > 0 && _pou != null) {
			createStepVariable(_pou, steps);
		}
		_postSelectNodes = newSequencesElements;
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_postSelectNodes);
	}

	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_selectedNode);
	}

}
