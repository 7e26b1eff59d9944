package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SFCCreationFactory;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * This class creates a new step and transition in the appropriate places. Note,
 * that in order to keep the diagram valid, it sometimes needs to edit the
 * existing model objects.
 */
public class CreateStepTransitionCommand extends Command implements IWithObjectsForSelection {

	/**
	 * A Divergent here always takes the indexed insertion path in execute.
	 */
	private IWithMultipleConnections _selectedNode;

	private Collection<Object> _postSelectNodes;

	private int _divergentInsertionIndex = -1;

	private POU _pou;

	public CreateStepTransitionCommand(IWithMultipleConnections selectedNode, POU pou) {
		_selectedNode = selectedNode;
		_pou = pou;
	}

	/**
	 * Constructor which takes an additional parameter which indicates at which index to
	 * insert a sequence.
	 * This is a special case for handling insertion into Divergent and is handled differently
	 * to non-diverging paths.
	 */
	public CreateStepTransitionCommand(Divergent selectedDivergent, int insertionIndex, POU pou) {
		_selectedNode = selectedDivergent;
		_divergentInsertionIndex = insertionIndex;
		_pou = pou;
	}

	@Override
	public void execute() {
		// Create new domain objects
		WithConnections stepElement =  SFCCreationFactory.createStep();
		Transition transition = SFCCreationFactory.createTransition();
		// Both child commands run as one compound command, in the order added, so the step is in
		// the model before the transition links to it.
		CompoundCommand command = new CompoundCommand();
		// Attach step to model
		if (_selectedNode instanceof Divergent) {
			// The Divergent overload inserts at _divergentInsertionIndex; with the other
			// constructor this index is still -1.
			command.add(new CreateWithConnectionsElementCommand((Divergent) _selectedNode, stepElement, _divergentInsertionIndex, _pou));
		} else {
			command.add(new CreateWithConnectionsElementCommand(_selectedNode, (Step)stepElement, _pou));
		}
		// Attach transition to step
		command.add(new CreateWithConnectionsElementCommand(stepElement, (WithConnections) transition, _pou));
		command.execute();
		// Save for selection
		_postSelectNodes = new ArrayList<>();
		_postSelectNodes.add(stepElement);
		_postSelectNodes.add(transition);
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
