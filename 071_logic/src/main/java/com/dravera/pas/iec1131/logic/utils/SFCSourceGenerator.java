/*
 * Turns an SFC diagram model into textual source. Each child element (step, transition, jump,
 * divergent or convergent) becomes one text block. The blocks are joined by newlines, and the
 * closing keyword for the POU kind is appended. Each block except an action ends with two
 * parenthesised lists of the ids of the element's inputs and outputs, which carry the graph's
 * connections into the text.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.SymbolsTokens;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.List;
import java.util.stream.Collectors;

public class SFCSourceGenerator {
	
	/**
	 * Converts an SFCDiagram to textual source code.
	 * @param model The model to be converted.
	 * @param pt The type of the POU (program, FB or FUN).
	 * @return The generated source code. 
	 */
	public String generateSFCSource(SFCDiagram model, ProgramType pt) {
		// A newline separates the blocks and is also appended after the last, so two children A
		// and B give A, newline, B, newline; with no children only that single newline comes
		// before the end keyword.
		String withConnectionObjText = model.getChildren().stream().
				map(withConnectionObj -> getWithConnObjAsText(withConnectionObj)).
				collect(Collectors.joining("\n", "", "\n"));
		
		return withConnectionObjText + generateEndPOUSource(pt);
	}

	
	/**
	 * Dispatches on the runtime type; an element of any other type gives an empty string, which
	 * still takes up a line in the joined output.
	 */
	private String getWithConnObjAsText(IWithMultipleConnections withConnectionObj) {
		String withConnObjText = "";
		if(withConnectionObj instanceof Step) {
			withConnObjText = getStepAsText((Step) withConnectionObj);
		} else if(withConnectionObj instanceof Transition) {
			withConnObjText = getTransitionAsText((Transition) withConnectionObj);
		} else if(withConnectionObj instanceof Jump) {
			withConnObjText = getJumpAsText((Jump) withConnectionObj);
		} else if(withConnectionObj instanceof Divergent) {
			withConnObjText = getDivergentAsText((Divergent) withConnectionObj);
		} else if(withConnectionObj instanceof Convergent) {
			withConnObjText = getConvergentAsText((Convergent) withConnectionObj);
		}
		return withConnObjText;
	}
	
	private String getStepAsText(Step step) {
		String stepName = step.getAssignment().getName();
		// getInitial() is a Boolean here, so an initial step writes the text true and any other
		// step writes nothing in that slot.
		String stepInit = (step.getInitial()) ? step.getInitial().toString() : ""; 
		String id = step.getId();
		String withNameId = step.getAssignment().getId();
		String inputsOutputs = getInputsOutputsText(step);
		
		// Layout: STEP, the id and an equals sign on the first line, the assigned name on the
		// second, then the assignment id between dollar signs, the initial flag and the connection
		// lists.
		String stepText = String.format("STEP %s = \n%s \n$%s$ %s %s;", id, stepName, withNameId, stepInit, inputsOutputs);
		
		// Each action text begins with its own newline and indentation, so actions are
		// concatenated with no separator and sit under the step.
		String containingActionsText = step.getActions().stream().
				map(action -> getActionAsText(action)).collect(Collectors.joining(""));
		
		// Non-empty only when the step has at least one action, because every action block
		// contains the ACTION text.
		if(!containingActionsText.trim().isEmpty()) {
			stepText += containingActionsText;
		} 
		return stepText;
	}
	
	private String getConvergentAsText(Convergent convergent) {
		// A non-alternative branch leaves the flag slot empty, so the format yields two adjacent
		// spaces; the divergent form below works the same way.
		String isAlternative = (convergent.getBranchType() == BranchType.ALTERNATIVE) ? "TRUE" : "";
		String id = convergent.getId();
		String inputsOutputs = getInputsOutputsText(convergent);
		return String.format("CONVERGENT %s %s %s;", id, isAlternative, inputsOutputs);
	}
	
	private String getDivergentAsText(Divergent divergent) {
		String isAlternative = (divergent.getBranchType() == BranchType.ALTERNATIVE) ? "TRUE" : "";
		String id = divergent.getId();
		String inputsOutputs = getInputsOutputsText(divergent);
		return String.format("DIVERGENT %s %s %s;", id, isAlternative, inputsOutputs);
	}
	
	private String getJumpAsText(Jump jump) {
		// A null assignment name is written as an empty string instead of the text null.
		String assignName = (jump.getAssignment().getName() == null) ? "" : jump.getAssignment().getName();
		String id = jump.getId();
		String withNameId = jump.getAssignment().getId();
		String inputsOutputs = getInputsOutputsText(jump);
		return String.format("JMP \t%s = \n%s \n$%s$ %s;", id, assignName, withNameId, inputsOutputs);
	}
	
	/**
	 * Inputs always come first, then outputs, giving for example (S1)(T2) for a node with one of
	 * each.
	 */
	private String getInputsOutputsText(IWithMultipleConnections mConnObj) {
    	List<IWithMultipleConnections> nodeInputs = mConnObj.getInputs();
    	List<IWithMultipleConnections> nodeOutputs = mConnObj.getOutputs();
    	
    	return buildInputOutputString(nodeInputs) + buildInputOutputString(nodeOutputs);
    }

	/**
	 * For the list S1, null, S3 this builds (S1, , S3); an empty list gives ().
	 */
	private String buildInputOutputString(List<IWithMultipleConnections> nodes) {
    	// comma separated ids in parentheses; null entries leave an empty slot
    	StringBuilder connections = new StringBuilder("(");
    	int listSize = nodes.size();
    	for (int i = 0; i < listSize; i++) {
    		if (nodes.get(i)!=null) {
        		connections.append(nodes.get(i).getId());
    		}
    		// The separator goes only between entries, so there is no trailing comma.
    		if(i < listSize - 1){
    			connections.append(", ");
    		}
    	}
    	connections.append(")");
    	return connections.toString();
    }
	
	private String getTransitionAsText(Transition transition) {
		String assignName = (transition.getAssignment().getName() == null) ? "" : transition.getAssignment().getName();
		String id = transition.getId();
		String withNameId = transition.getAssignment().getId();
		String inputsOutputs = getInputsOutputsText(transition);
		return String.format("TRANSITION %s = \n%s \n$%s$ %s;", id, assignName, withNameId, inputsOutputs);
	}
	
	private String getActionAsText(ActionContainer action) {
		String assignName = (action.getAssignment().getName() == null) ? "" : action.getAssignment().getName();
		String id = action.getId();
		String withNameId = action.getAssignment().getId();
		// Unlike the other elements, actions carry no connection lists; the leading newline and
		// four-space indentation place each one on its own line under its step.
		return String.format("\n    ACTION %s = \n%s \n$%s$\n    END_ACTION", id, assignName, withNameId);
	}
	
	/**
	 * Maps the POU kind to its closing token; any other ProgramType returns null.
	 */
	private String generateEndPOUSource(ProgramType pt) {
        switch(pt) {
            case PROGRAM_LITERAL:       return SymbolsTokens.ENDPROGRAM.get();
            case FUNCTION_BLOCK_LITERAL:return SymbolsTokens.ENDFB.get();
            case FUNCTION_LITERAL:      return SymbolsTokens.ENDFUNCTION.get();
            default:                    return null;
        }
    }
}
