package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.dao.SfcModelLoader;

import java.util.Optional;

import org.eclipse.gef.commands.Command;

/**
 * Command used to delete an element with connections
 *
 */
public class DeleteWithConnectionsCommand extends Command 
								 		  implements IWithObjectsForSelection{

	private final WithConnections _objectToBeDeleted;
	private Object _objectForPostSelection;
	
	public DeleteWithConnectionsCommand(WithConnections objectToBeDeleted){
		_objectToBeDeleted = objectToBeDeleted;
	}
	
	@Override
	public void execute() {
		IWithMultipleConnections precedingNode = _objectToBeDeleted.getInput();
		IWithMultipleConnections succeedingNode = _objectToBeDeleted.getOutput();
		// Read before any relinking, while the element still belongs to the diagram.
		SFCDiagram sfcDiagram = (SFCDiagram) _objectToBeDeleted.eContainer();

		// case a) only node on the diagram => replace it with the default model
		if(precedingNode == null && succeedingNode == null){
			// An element with neither input nor output must be the only child; otherwise the model
			// is inconsistent.
			if(sfcDiagram.getChildren().size() > 1){
				throw new IllegalStateException(
					"Can't have an element with no input and outputs and more than 1 element in and SFC POU"
				);
			}
			
			// The default children are added before the element is removed, so the diagram is
			// never left empty; index 0 is assumed to be the init step.
			sfcDiagram.getChildren().addAll(SfcModelLoader.getDefaultModelChildren());
			_objectForPostSelection = sfcDiagram.getChildren().get(0);// because the default model has always an init step!
			
		}else if(precedingNode instanceof Divergent && succeedingNode instanceof Convergent){
			// case surround by divergent/convergent
			processLastElementOfBranch();
		}else{
			
			// case b) reconnect the preceding node
			if(precedingNode != null){
				if(precedingNode instanceof Divergent){
					Divergent divergent = (Divergent)precedingNode;
					int branchIndex = divergent.getOutputs().indexOf(_objectToBeDeleted);
					// override at the branch index with the next element in the branch
					divergent.getOutputs().set(branchIndex, (IWithMultipleConnections)_objectToBeDeleted.getOutputs().get(0));
				}else{
					precedingNode.addOutput((IWithMultipleConnections)_objectToBeDeleted.getOutputs().get(0));
				}

				_objectForPostSelection = precedingNode;
			}

			// case c) reconnect the succeeding node
			if(succeedingNode != null){
				if(succeedingNode instanceof Convergent){
					Convergent convergent = (Convergent)succeedingNode;
					int branchIndex = convergent.getInputs().indexOf(_objectToBeDeleted);
					// override at the branch index with the previous element in the branch
					convergent.getInputs().set(branchIndex, precedingNode);
				}else{
					succeedingNode.addInput((IWithMultipleConnections)_objectToBeDeleted.getInputs().get(0));
				}
				
				// When there is a preceding node it stays selected; the succeeding node is used
				// only when the deleted element was first.
				if(precedingNode == null){// the preceding node is null
					_objectForPostSelection = succeedingNode;
				}
			}
		}
		
		sfcDiagram.getChildren().remove(_objectToBeDeleted);
	}
	
	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_objectToBeDeleted);
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_objectForPostSelection);
	}
	
	private void processLastElementOfBranch(){
		Divergent divergent = (Divergent)_objectToBeDeleted.getInput();
		Convergent convergent = (Convergent)_objectToBeDeleted.getOutput();
		int numOfBranches = divergent.getOutputs().size();
		int branchIndexToDelete = divergent.getOutputs().indexOf(_objectToBeDeleted);
		
		// With two branches, removing one would leave a divergent with a single branch, so the
		// divergent/convergent pair is dissolved instead.
		if(numOfBranches == 2){
			deleteDivergentConvergent(divergent, convergent, branchIndexToDelete);
		}else{
			deleteBranch(divergent, convergent, branchIndexToDelete);
		}
	}

	private void deleteBranch(Divergent divergent, Convergent convergent,
			int branchIndexToDelete) {
		// update new index in branch
		divergent.getOutputs().remove(branchIndexToDelete);
		convergent.getInputs().remove(branchIndexToDelete);
		
		int indexForPostSelection = Math.max(0, branchIndexToDelete - 1);
		_objectForPostSelection = divergent.getOutputs().get(indexForPostSelection);
	}

	private void deleteDivergentConvergent(Divergent divergent,
			Convergent convergent, int branchIndexToDelete) {
		
		// with two branches the remaining branch index is the other of 0 and 1
		int branchIndexToKeep = branchIndexToDelete ^ 1;
		
		IWithMultipleConnections divergentPrecedingNode = divergent.getInput();
		IWithMultipleConnections divergentSucceedingNode = (IWithMultipleConnections)divergent.getOutputs().get(branchIndexToKeep);
		IWithMultipleConnections convergentPrecedingNode = (IWithMultipleConnections)convergent.getInputs().get(branchIndexToKeep);
		IWithMultipleConnections convergentSucceedingNode = convergent.getOutput();
		
		// connect divergent preceding node to divergent succeeding node
		if(divergentPrecedingNode != null){// this is because it is possible to have the diverent in the beginnig
			if(divergentPrecedingNode instanceof Divergent){
				// if the preceding item of the divergent is a divergent get the index of the divergent
				Divergent precedingDivergent = (Divergent)divergentPrecedingNode;
				int indexPrecedingDivergentOutput = divergentPrecedingNode.getOutputs().indexOf(divergent);
				// connect the preceding nested divergent with the divergent succeeding node
				precedingDivergent.getOutputs().set(indexPrecedingDivergentOutput, divergentSucceedingNode);
			}else{
				divergentPrecedingNode.addOutput(divergentSucceedingNode);
			}
		}
		// Called even when the divergent had no predecessor, which passes null as the new input.
		divergentSucceedingNode.addInput(divergentPrecedingNode);
		
		// Connect convergent succeeding node
		convergentPrecedingNode.addOutput(convergentSucceedingNode);
		if(convergentSucceedingNode != null){
			if(convergentSucceedingNode instanceof Convergent){
				Convergent succeedingConvergent = (Convergent)convergentSucceedingNode;
				int indexSucceedingConvergentInput = succeedingConvergent.getInputs().indexOf(convergent);
				succeedingConvergent.getInputs().set(
								indexSucceedingConvergentInput, 
								convergentPrecedingNode);
			}else{
				convergentSucceedingNode.addInput(convergentPrecedingNode);
			}
		}
		// delete divergent and convergent from model
		SFCDiagram sfcDiagram = (SFCDiagram) _objectToBeDeleted.eContainer();
		// Only the pair is removed here; execute removes the deleted element itself afterwards.
		sfcDiagram.getChildren().remove(divergent);
		sfcDiagram.getChildren().remove(convergent);
		
		
		_objectForPostSelection = divergentSucceedingNode;
	}

	
}
