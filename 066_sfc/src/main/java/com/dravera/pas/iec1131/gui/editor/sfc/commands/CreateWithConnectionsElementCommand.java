package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.model.POU;

import java.util.Collections;
import java.util.Optional;

/**
 * Inserts a new connected node after the selected node and, for a Step, also declares its step
 * variable. The node is both the post-selection result and, via the selected node, the
 * pre-selection result.
 */
public class CreateWithConnectionsElementCommand extends CreateNewStepVarCommand implements IWithObjectsForSelection{

	private IWithMultipleConnections _selectedNode;
	private WithConnections _newNode;
	/**
	 * Stays -1 unless the Divergent constructor is used; execute only reads it when the selected
	 * node is a Divergent.
	 */
	private int _divergnetInsertionIndex = -1;
	private POU _pou;
	
	/**
	 * Constructor used to insert "normal" nodes e.g. {@link Step}
	 * @param selectedNode
	 * @param newNode
	 * @param pou 
	 */
	public CreateWithConnectionsElementCommand(IWithMultipleConnections selectedNode, WithConnections newNode, POU pou){
		_selectedNode = selectedNode;
		_newNode = newNode; 
		_pou = pou;
	}
	
	/**
	 * Constructor used to insert after a divergent because there is a special logic for this element.
	 * Divergent can have multiple output
	 * @param selectedNode
	 * @param newNode
	 * @param selectedBranch
	 * @param pou 
	 */
	public CreateWithConnectionsElementCommand(Divergent selectedNode, WithConnections newNode, int selectedBranch, POU pou) {
		_selectedNode = selectedNode;
		_newNode = newNode;
		_divergnetInsertionIndex = selectedBranch;
		_pou = pou;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute() {
		
		// The Divergent check uses the runtime type, so a Divergent passed through the first
		// constructor is inserted at branch index -1.
		if(_selectedNode instanceof Divergent){
			SfcModelUtil.insertSFCElementAtDivergentIndex((Divergent)_selectedNode, _divergnetInsertionIndex, _newNode);
		}else{
			SfcModelUtil.insertSFCElement(_selectedNode, _newNode);
		}
		
		// check if a step was inserted. if th step was inserted add also the declaration
		if(_pou != null && _newNode instanceof Step) {
			createStepVariable(_pou, Collections.singletonList((Step)_newNode));
		}
		
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_newNode);
	}

	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_selectedNode);
	}
}
