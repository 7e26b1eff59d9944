package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SFCCreationFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

/**
 * Inserts a new sequence into an existing branch of an SFC diagram.
 * 
 * The new sequence is inserted at the selected index of the selected
 * divergent node.
 */
public class CreateNewSequenceCommand extends CreateNewStepVarCommand implements IWithObjectsForSelection {
	/**
	 * Expected to be a Divergent; execute casts it unconditionally.
	 */
	private IWithMultipleConnections _selectedNode;
	private Collection<Object> _postSelectNodes;
	private int _selectedIndex;

	private POU _pou;

	public CreateNewSequenceCommand(IWithMultipleConnections selectedNode, int selectedIndex, POU pou) {
		_selectedNode = selectedNode;
		_selectedIndex = selectedIndex;
		_pou = pou;
	}

	@Override
	public void execute() {
		// The matching convergent is needed so the new sequence can be joined at both ends of the
		// branch.
		Divergent div = (Divergent) _selectedNode;
		Convergent conv = SfcModelUtil.getCorrespondingConvergent(div);
		// Insert the new sequence into the already existing branch
		// after the selected divergent node
		WithConnections branchElement = SFCCreationFactory.insertNewSequence(div, conv, _selectedIndex);
		// Add the branch element to the sfcDiagram
		SFCDiagram sfcDiagram = (SFCDiagram) div.eContainer();
		// The new element must be added to the diagram or it is linked but not owned by it.
		sfcDiagram.getChildren().add(branchElement);
		// Now insert a new step variable declaration for the newly created step into the pou
		if (_pou != null && branchElement instanceof Step) {
			createStepVariable(_pou, Collections.singletonList((Step) branchElement));
		}
		// A fresh list per execute keeps post-selection limited to the latest inserted element.
		_postSelectNodes = new ArrayList<>();
		_postSelectNodes.add(branchElement);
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
