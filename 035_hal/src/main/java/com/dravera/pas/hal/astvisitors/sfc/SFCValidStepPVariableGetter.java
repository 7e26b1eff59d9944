/*
 * Collects the variables that label SFC steps and count as valid step variables. For each step
 * labelled through a variable reference, ITNodeTypeGetter resolves the variable's aggregate type.
 * The variable is kept only when that type is named SFC_STEP and VarContextGetter, applied to the
 * variable's parent, reports a local variable with no qualifiers. Results build up in one list
 * across visits and are read through getAllValidStepVars.
 */
package com.dravera.pas.hal.astvisitors.sfc;

import com.dravera.pas.hal.astvisitors.ASfcOnlyDepthFirstAdapter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

import java.util.ArrayList;
import java.util.List;

public class SFCValidStepPVariableGetter extends ASfcOnlyDepthFirstAdapter
{
    /**
     * Nothing in this class clears the list, so entries from earlier visits remain. A variable
     * referred to by several steps can be added more than once.
     */
    List<PVariable> _stepVars = new ArrayList<PVariable>();
    public SFCValidStepPVariableGetter()
    {
    }
    
    
    public List<PVariable> getAllValidStepVars()
    {
        // Returns the field itself, so later visits change a list a caller already holds.
        return _stepVars;
    }

    /**
     * Left empty so the traversal does not descend into transitions. The empty jump, divergent and
     * convergent cases below do the same for those nodes.
     */
    @Override
    public void caseATransitionSfcNode(ATransitionSfcNode node)
    {
        
        
    }

    @Override
    public void caseAStepSfcNode(AStepSfcNode node)
    {
        // Steps are skipped when they use any idable other than a label, or when the label has no
        // variable reference or resolved variable.
        if (node.getIdable() != null && node.getIdable() instanceof ALabelIdable)
        {
            ALabelIdable labelId = (ALabelIdable)node.getIdable();
            
            if(labelId != null && labelId.getVarRef() != null)
            {
                PVariableReference varRef = labelId.getVarRef();
                if(varRef.getVariable() != null)
                {
                    PVariable var = varRef.getVariable();
                    if(var != null)
                    {
                        // The type getter is built with the AST controller the variable itself
                        // reports, so the type is resolved in the variable's own context.
                        ITNodeTypeGetter iTNodeTypeGetter = new ITNodeTypeGetter(var.getAstControllerFor());
                        var.apply(iTNodeTypeGetter);
                        
                            // get the aggregate type ie., the type that the variable is.
                            IType aggregateType = iTNodeTypeGetter.getAggregateType();
                            
                            // A null aggregate type skips the variable. The name test ignores
                            // case, so "sfc_step" also matches.
                            if (aggregateType != null)
                            {
                                // the step type is recognised by its type name
                                if (("SFC_STEP").equalsIgnoreCase(aggregateType.getTypeName()))
                                {
                                    VarContextGetter vcg  = new VarContextGetter();
                                   // The context and qualifiers are read from the variable's
                                   // parent node, not from the variable.
                                   var.parent().apply(vcg);
                                   
                                   // only unqualified local variables are valid step variables
                                   if(vcg.getQualifiers().size() == 0 && vcg.getVariableContext() == VariableContext.LOCAL_VAR)
                                   {
                                       // For example, a step variable declared in a local section
                                       // and referenced without qualifiers is kept. One with any
                                       // qualifier, or from a non-local context, is dropped.
                                       _stepVars.add(var);
                                   }
                      
                                }
                            }
                        
                        
                        
                    }
                }
            }
        }
    }

    public void caseAJumpSfcNode(AJumpSfcNode node)
    {
     
    }

    public void caseADivergentSfcNode(ADivergentSfcNode node)
    {

    }

    public void caseAConvergentSfcNode(AConvergentSfcNode node)
    {
        
    }

}
