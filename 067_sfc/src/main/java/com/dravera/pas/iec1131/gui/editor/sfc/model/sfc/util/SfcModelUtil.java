package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.FindNodeOfIdSfcVisitor;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Utility class offering commonly used methods to manipulate SFC Diagrams.
 */
public class SfcModelUtil {
	
	/** Short name for the UTF-8 format. */
	private final static String UTF_8 = "UTF-8"; //$NON-NLS-1$
	
	/**
	 * @return gets the save options for resources referencing the symbolic model.
	 */
	public static Map<String, String> getSaveOptions() {
		Map<String, String> saveOptions = new HashMap<String, String>();
	    saveOptions.put(XMLResource.OPTION_ENCODING, UTF_8);
	      
	    // The returned map is immutable; the mutable map built above is not what callers receive.
	    return Collections.singletonMap(XMLResource.OPTION_ENCODING, UTF_8);
	}
	
	/**
	 * Adds an EObject to resources contents.
	 * 
	 * @param eObject
	 * @param resource
	 * @param domain
	 */
	public static void addEObjectToResourceContents(final EObject eObject, final Resource resource,
			TransactionalEditingDomain domain) {
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Adding object to Resource Contents") {	
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				resource.getContents().add(eObject);
				return Status.OK_STATUS;
			}
		};	
		
		try {
			// Runs at once with no progress monitor or adaptable; the operation is not recorded
			// for undo, and a failure is only logged, so callers cannot tell whether the object
			// was added.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
            e.printStackTrace();
        }
	}

	/**
	 * @param diagram
	 * @return all steps from the diagram
	 */
	public static Collection<Step> getAllSteps(SFCDiagram diagram) {
		// Gets all Steps
		final SfcDepthFirstIterator visitor = new SfcDepthFirstIterator(diagram, true);
		// Collects steps in the order the depth-first iterator visits them; returning the step
		// from caseStep stops the switch from falling through to the more general cases.
		class BottomDownLeftRighStepsCollector extends SfcSwitch<EObject>{
			/** The steps which were gathered. */
			private final Collection<Step> _steps = new ArrayList<Step>();
			
			/* (non-Javadoc)
			 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch#caseStep(com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step)
			 */
			@Override
			public EObject caseStep(Step step) {
				_steps.add(step);
				return step;
			}
			
			/**
			 * @return an unmodifiable collection containing the steps
			 */
			public Collection<Step> getSteps() {
				// The view reflects the same list, so later visits would show through, but the
				// collector is not reachable after this method returns.
				return Collections.unmodifiableCollection(_steps);
			}
		};
		
		BottomDownLeftRighStepsCollector stepsCollector = new BottomDownLeftRighStepsCollector();
		visitor.visitOnce(stepsCollector);
		return stepsCollector.getSteps();
	}

	/**
	 * @param diagram in which the step is searched
	 * @return the step which contains the action, null if the passed action is not part of the model
	 */
	public static Step getStepContainingAction(SFCDiagram diagram, String actionId) {
		Step stepContainingAction = null;

		// The break only leaves the inner loop, so the outer loop keeps going; if several steps
		// held the same action id, the last step found wins. An action with a null id throws here.
		for (Step step : SfcModelUtil.getAllSteps(diagram)) {
			for (ActionContainer action : step.getActions()) {
				if (action.getId().equals(actionId)) {
					stepContainingAction = step;
					break;
				}
			}
		}
		return stepContainingAction;
	}

	/**
	 * @param diagram
	 * @return all transitions from the diagram
	 */
	public static Collection<Transition> getAllTransitions(SFCDiagram diagram){
		// Only direct children of the diagram are considered, so elements nested inside other
		// children are not found.
		return diagram.getChildren().stream()
	    			.filter(c -> c instanceof Transition)
	    			.map(c -> (Transition) c)
	    			.collect(Collectors.toList());
	}
	
	/**
	 * @param diagram
	 * @return all jumps from the diagram
	 */
	public static Collection<Jump> getAllJumps(SFCDiagram diagram){
		return diagram.getChildren().stream()
    			.filter(c -> c instanceof Jump)
    			.map(c -> (Jump) c)
    			.collect(Collectors.toList());
	}
	
	/**
	 * @param diagram
	 * @return all divergents from the diagram
	 */
	public static Collection<Divergent> getAllDivergents(SFCDiagram diagram){
		return diagram.getChildren().stream()
	    			.filter(c -> c instanceof Divergent)
	    			.map(c -> (Divergent) c)
	    			.collect(Collectors.toList());
	}
	
	/**
	 * @param diagram
	 * @return all convergents from the diagram
	 */
	public static Collection<Convergent> getAllConvergents(SFCDiagram diagram){
		return diagram.getChildren().stream()
	    			.filter(c -> c instanceof Convergent)
	    			.map(c -> (Convergent) c)
	    			.collect(Collectors.toList());
	}
	
	/**
	 * @param diagram
	 * @return all actions from the diagram
	 */
	public static Collection<ActionContainer> getAllActions(SFCDiagram diagram){ 
		return getAllSteps(diagram).stream()
    			.flatMap(s -> s.getActions().stream())
    			.collect(Collectors.toList());
	}

	/**
	 * @param divergent
	 * @return the corresponding convergent
	 */
	public static Convergent getCorrespondingConvergent(Divergent divergent){
		// Follows the first output branch downward. Each nested divergent met on the way raises
		// the count and each convergent lowers it, so the result is the convergent at the same
		// nesting level. The loop has no other exit, so a branch that ends before such a
		// convergent fails on the next get(0).
		Convergent convergent = null;
		// Take the first output of the Divergent
		IWithMultipleConnections output = divergent.getOutputs().get(0);
		// Count nested divergents
		int divergentCount = 1;
		
		while(convergent==null){
			
			if(output instanceof Divergent){
				divergentCount++;
			
			} else if(output instanceof Convergent && divergentCount > 1){
				divergentCount--;
				
			} else if(output instanceof Convergent && divergentCount <= 1){
				convergent = (Convergent) output;
			}
			output = output.getOutputs().get(0); 
		}
		
		return convergent;
	}
	
	/**
	 * @param convergent
	 * @return the corresponding divergent of a convergent
	 */
	public static Divergent getCorrespondingDivergent(Convergent convergent){
		// Mirrors getCorrespondingConvergent upward along the first input. The counter starts at 0
		// here, so a divergent matches only once every convergent passed on the way has been
		// balanced.
		Divergent divergent = null;
		IWithMultipleConnections input = convergent.getInputs().get(0);
		int nestedDivergents = 0;
		
		while(divergent == null){
			if(input instanceof Convergent){
				nestedDivergents++;
			
			} else if(input instanceof Divergent && nestedDivergents > 0){
				nestedDivergents--;
				
			} else if(input instanceof Divergent && nestedDivergents == 0){
				divergent = (Divergent) input;
			}
			input = input.getInputs().get(0);
		}
		return divergent;
	}
	
	/**
	 *  Inserts a new element in SFC diagram at the given element.
	 *  
	 * @param selectedNode The inserting object.
	 * @param newNode The inserted node.
	 */
	public static void insertSFCElement(IWithMultipleConnections selectedNode, WithConnections newNode){
		// The selected node must have at least one output slot; get(0) is read before the new node
		// is linked. The slot may hold null, which means the new node becomes the last element.
		IWithMultipleConnections connectedOutputNode = (IWithMultipleConnections)selectedNode.getOutputs().get(0);
		int convergentInputIndex = -1;
		
		// Store the index of the selected node within the inputs of the convergent.
		if(connectedOutputNode instanceof Convergent){
			Convergent convergent = (Convergent)connectedOutputNode;
			// A convergent's inputs are ordered by branch, so the new node must take the selected
			// node's exact position instead of being appended.
			convergentInputIndex = convergent.getInputs().indexOf(selectedNode);
		}
		
		// Connect selectedStep to newCreatedTransition.
		selectedNode.addOutput(newNode);
		newNode.setInput(selectedNode);
		
		// Connect newCreatedTransition to selectedStep.output
		if(connectedOutputNode != null){
			newNode.setOutput(connectedOutputNode);

			if(connectedOutputNode instanceof Convergent){
				Convergent convergent = (Convergent)connectedOutputNode;
				convergentInputIndex = convergent.getInputs().indexOf(selectedNode);
				// If the selected node is no longer among the convergent's inputs, indexOf returns
				// -1 and set throws.
				connectedOutputNode.getInputs().set(convergentInputIndex, newNode);
			} else {
				connectedOutputNode.addInput(newNode);
			}
		}
		
		// Add the created transition to the sfcNetwork of the edited sfcDiagram.
		SFCDiagram network = (SFCDiagram) selectedNode.eContainer();
		network.getChildren().add(newNode);
	}
	
	/**
	 *  Inserts a new element in SFC diagram at the given divergent index.
	 *  
	 * @param selectedDivergent The inserting object.
	 * @param divergentInsertionIndex The inserting index.
	 * @param newNode The inserted node.
	 */
	public static void insertSFCElementAtDivergentIndex(Divergent selectedDivergent, int divergentInsertionIndex, WithConnections newNode){
		// The index must be within the divergent's outputs. The old target at that index is kept
		// so the new node can be placed between the two.
		IWithMultipleConnections connectedOutputNode = (IWithMultipleConnections)selectedDivergent.getOutputs().get(divergentInsertionIndex);
		
		// Connect the divergent to the new node
		selectedDivergent.getOutputs().remove(divergentInsertionIndex);
		selectedDivergent.getOutputs().add(divergentInsertionIndex, newNode);
		newNode.setInput(selectedDivergent);
		
		// Connect the node to the old divergent output
		newNode.setOutput(connectedOutputNode);
		connectedOutputNode.addInput(newNode);
		
		// Add the created transition to the sfcNetwork of the edited sfcDiagram.
		SFCDiagram network = (SFCDiagram) selectedDivergent.eContainer();
		network.getChildren().add(newNode);
	}
	
	/**
	 * @param diagram
	 * @param targetModelId
	 * @return the node of the SFC Diagram which corresponds to the passed model id, null if there is not any.
	 */
	public static IWithID findNodeById(SFCDiagram diagram, String targetModelId){
		// An empty or null input returns null at once instead of visiting the whole diagram.
		if((diagram == null) || (targetModelId==null) || (targetModelId.isEmpty())){
			return null;
		}

		FindNodeOfIdSfcVisitor<IWithID> findNodeVisitor = new FindNodeOfIdSfcVisitor<IWithID>(targetModelId);
		
		// The flag is false here, while getAllSteps passes true.
		SfcDepthFirstIterator iter = new SfcDepthFirstIterator(diagram, false);
		iter.visitOnce(findNodeVisitor);
			
		return findNodeVisitor.getNode();
	}

	/**
	 * Sets a new ID for all regarding IWithIds.
	 * 
	 * @param obj The object which has to get a new ID.
	 */
	public static void setNewIDsForObject(SFCObject obj){
		SfcNewIDForObject idSetter = new SfcNewIDForObject();
		idSetter.doSwitch(obj);
	}
	
	/**
	 * @param model
	 * @return the uppermost node of the SFC Diagram
	 */
	public static IWithMultipleConnections getSourceNode(SFCDiagram model){
		// The first child whose first input slot is null is taken as the entry. Every child must
		// have at least one input slot, otherwise get(0) throws.
		Optional<IWithMultipleConnections> uppermostNode = model.getChildren().stream()
				.filter(c -> c.getInputs().get(0) == null)
				.findFirst();
		if (!uppermostNode.isPresent()) {
			throw new IllegalStateException("The SFC Diagram does not have any element which has no inputs (ie. the uppermost step cannot be determined).");
		} else {
			return uppermostNode.get();
		}
	}
	
    /**
     * Returns all children of type clazz from this SFC Diagram
     * 
     * @param sfcDiagram   sfcDiagram to search
     * @param clazz        type of children to return
     * @return Found children or null
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> getChildrenOfType(SFCDiagram sfcDiagram, Class<T> clazz) {
    	EList<IWithMultipleConnections> contents = sfcDiagram.getChildren();
        
        // Returns null rather than an empty collection when the diagram has no children, so
        // callers must check for null.
        if ((contents == null) || (contents.isEmpty())) {
            return null; 
        }

        // The double cast is unchecked, but isInstance ensures every element really is a T.
        return (Collection<T>) (Collection<?>) contents.stream().filter(obj -> clazz.isInstance(obj)).collect(Collectors.toList());
    }
	
}
