/*
 * Classifies a call's parameter input assignments as IMMEDIATE_SFX or DELAYED in two passes over
 * the list given to the constructor, changing each assignment's type in place.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FunctionSideEffectHandler {

    private List<ParameterInputAssignmentICR> parameterAssignments;

    public FunctionSideEffectHandler(List<ParameterInputAssignmentICR> assignments){
        this.parameterAssignments = assignments;
    }

    //==============================================================================================
    //== PUBLIC API
    //==============================================================================================
    public void calculateSideEffects(){
        /*
        * First round, mark assignments with additional statements as immediate sfx
        * */
        for(ParameterInputAssignmentICR assignment : this.parameterAssignments){
            // An assignment carrying any additional statements is immediate by itself.
            if(!assignment.getAdditionalStatements().isEmpty()){
                assignment.setAssignmentType(ParameterInputAssignmentICR.EParameterAssignmentType.IMMEDIATE_SFX);
            }
        }

        List<ParameterInputAssignmentICR> orderedList = new ArrayList<>();
        orderedList.addAll(this.parameterAssignments);
        // The copy is reversed so the second pass walks from the last parameter to the first; the
        // caller's list keeps its order.
        Collections.reverse(orderedList);

        /*
        * Second round (in reverse order): assignments preceding an immediate sfx assignment
        * become immediate sfx as well, all others are delayed
        * */
        ParameterInputAssignmentICR.EParameterAssignmentType currentState = ParameterInputAssignmentICR.EParameterAssignmentType.DELAYED;
        for(ParameterInputAssignmentICR assignment : orderedList){
            if(assignment.getAssignmentType() == ParameterInputAssignmentICR.EParameterAssignmentType.IMMEDIATE_SFX){
                currentState = ParameterInputAssignmentICR.EParameterAssignmentType.IMMEDIATE_SFX;
            } else {
                // Once an immediate one has been seen, every earlier assignment becomes immediate
                // too, and later ones become DELAYED. For [a, b with statements, c] the result is
                // a and b IMMEDIATE_SFX, c DELAYED.
                assignment.setAssignmentType(currentState);
            }
        }
    }
}
