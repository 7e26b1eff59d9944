package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFbInvocation;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFuncCall;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

// Walks the tree depth-first; setting _stopVisiting ends the walk early.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once true, no further children are applied anywhere in the walk. Each node already entered
     * still gets its out hook as the recursion unwinds, so out code must tolerate a subtree that
     * was only partly visited. Nothing in this class sets the flag back to false, so an instance
     * reused for a second walk has to be reset first.
     */
    protected boolean _stopVisiting = false;

    /**
     * Children are applied first operand, then operation list. Each is skipped when it is null or
     * when the walk has already been stopped, and the out hook runs either way. The Div, Mod, Gt,
     * Ge, Eq, Lt, Le and Ne cases below repeat this shape and order.
     */
    @Override
    public void caseAMulIlExpression(AMulIlExpression node)
    {
        inAMulIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAMulIlExpression(node);
    }

    /**
     * The in and out hooks only forward to defaultIn and defaultOut. Overriding those two
     * therefore reaches every node type here whose specific hook is not overridden.
     */
    public void inADivIlExpression(ADivIlExpression node)
    {
        defaultIn(node);
    }

    public void outADivIlExpression(ADivIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivIlExpression(ADivIlExpression node)
    {
        inADivIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outADivIlExpression(node);
    }

    public void inAModIlExpression(AModIlExpression node)
    {
        defaultIn(node);
    }

    public void outAModIlExpression(AModIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAModIlExpression(AModIlExpression node)
    {
        inAModIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAModIlExpression(node);
    }

    public void inAGtIlExpression(AGtIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGtIlExpression(AGtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtIlExpression(AGtIlExpression node)
    {
        inAGtIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAGtIlExpression(node);
    }

    public void inAGeIlExpression(AGeIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGeIlExpression(AGeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeIlExpression(AGeIlExpression node)
    {
        inAGeIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAGeIlExpression(node);
    }

    public void inAEqIlExpression(AEqIlExpression node)
    {
        defaultIn(node);
    }

    public void outAEqIlExpression(AEqIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqIlExpression(AEqIlExpression node)
    {
        inAEqIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAEqIlExpression(node);
    }

    public void inALtIlExpression(ALtIlExpression node)
    {
        defaultIn(node);
    }

    public void outALtIlExpression(ALtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALtIlExpression(ALtIlExpression node)
    {
        inALtIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outALtIlExpression(node);
    }

    public void inALeIlExpression(ALeIlExpression node)
    {
        defaultIn(node);
    }

    public void outALeIlExpression(ALeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeIlExpression(ALeIlExpression node)
    {
        inALeIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outALeIlExpression(node);
    }

    public void inANeIlExpression(ANeIlExpression node)
    {
        defaultIn(node);
    }

    public void outANeIlExpression(ANeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
    {
        inANeIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outANeIlExpression(node);
    }

    public void inAIlOperationList(AIlOperationList node)
    {
        defaultIn(node);
    }

    public void outAIlOperationList(AIlOperationList node)
    {
        defaultOut(node);
    }

    /**
     * The operation list is walked before startOp and endOp, so hooks on the start and end
     * operands fire only after every operation in the list has been visited. A subclass that
     * collects operands in visiting order gets the list's operations first.
     */
    @Override
    public void caseAIlOperationList(AIlOperationList node)
    {
        inAIlOperationList(node);
        if(node.getIlOperation() != null && node.getIlOperation().size() > 0)
        {
            // The list is copied to an array before the loop, so elements added to or removed from
            // the list while one is being applied do not change which elements this loop visits. A
            // null or empty list skips the block. The stop flag is rechecked before each element.
            // For example, with three operations and the flag set while the second is applied, the
            // third is not visited, nor are startOp and endOp, but outAIlOperationList still runs.
            PIlOperation operations[] = (PIlOperation[])node.getIlOperation().toArray(new PIlOperation[node.getIlOperation().size()]);
            for(int i = 0; i < operations.length && !_stopVisiting; i++)
            {
                operations[i].apply(this);
            }

        }
        if(node.getStartOp() != null && !_stopVisiting)
        {
            node.getStartOp().apply(this);
        }
        if(node.getEndOp() != null && !_stopVisiting)
        {
            node.getEndOp().apply(this);
        }
        outAIlOperationList(node);
    }

    public void inAInputIlParam(AInputIlParam node)
    {
        defaultIn(node);
    }

    public void outAInputIlParam(AInputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * The order is inp, then operand, then the trailing operations. The operations go through the
     * same null check, empty check and per-element stop check as the operation list above.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        inAInputIlParam(node);
        if(node.getInp() != null && !_stopVisiting)
        {
            node.getInp().apply(this);
        }
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        if(node.getIlOperation() != null && node.getIlOperation().size() > 0)
        {
            PIlOperation operations[] = (PIlOperation[])node.getIlOperation().toArray(new PIlOperation[node.getIlOperation().size()]);
            for(int i = 0; i < operations.length && !_stopVisiting; i++)
            {
                operations[i].apply(this);
            }

        }
        outAInputIlParam(node);
    }

    public void inAOutputIlParam(AOutputIlParam node)
    {
        defaultIn(node);
    }

    public void outAOutputIlParam(AOutputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * The order is outp before value. The Noutput case below applies its children in the same
     * order.
     */
    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        inAOutputIlParam(node);
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outAOutputIlParam(node);
    }

    public void inANoutputIlParam(ANoutputIlParam node)
    {
        defaultIn(node);
    }

    public void outANoutputIlParam(ANoutputIlParam node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        inANoutputIlParam(node);
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outANoutputIlParam(node);
    }

    public void inAIlParam(AIlParam node)
    {
        defaultIn(node);
    }

    public void outAIlParam(AIlParam node)
    {
        defaultOut(node);
    }

    /**
     * Only the operand is visited. A null operand leaves just the in and out hooks.
     */
    @Override
    public void caseAIlParam(AIlParam node)
    {
        inAIlParam(node);
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        outAIlParam(node);
    }

    public void inAConstantOperand(AConstantOperand node)
    {
        defaultIn(node);
    }

    public void outAConstantOperand(AConstantOperand node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantOperand(AConstantOperand node)
    {
        inAConstantOperand(node);
        if(node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outAConstantOperand(node);
    }

    public void inAVariableOperand(AVariableOperand node)
    {
        defaultIn(node);
    }

    public void outAVariableOperand(AVariableOperand node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVariableOperand(AVariableOperand node)
    {
        inAVariableOperand(node);
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAVariableOperand(node);
    }

    public void inAEnumOperand(AEnumOperand node)
    {
        defaultIn(node);
    }

    public void outAEnumOperand(AEnumOperand node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumOperand(AEnumOperand node)
    {
        inAEnumOperand(node);
        if(node.getEnumeratedValueRef() != null && !_stopVisiting)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumOperand(node);
    }

    public void inAArrayElement(AArrayElement node)
    {
        defaultIn(node);
    }

    public void outAArrayElement(AArrayElement node)
    {
        defaultOut(node);
    }

    /**
     * Each index is a token and is applied in list order. A stop set while one index is applied
     * leaves the later indices unvisited. An element with no indices produces only its in and out
     * hooks.
     */
    @Override
    public void caseAArrayElement(AArrayElement node)
    {
        inAArrayElement(node);
        if(node.getIndex() != null && node.getIndex().size() > 0)
        {
            TTkInteger indices[] = (TTkInteger[])node.getIndex().toArray(new TTkInteger[node.getIndex().size()]);
            for(int i = 0; i < indices.length && !_stopVisiting; i++)
            {
                indices[i].apply(this);
            }

        }
        outAArrayElement(node);
    }

    public void inATransitionSfcNode(ATransitionSfcNode node)
    {
        defaultIn(node);
    }

    public void outATransitionSfcNode(ATransitionSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is nodeId, idable, every input, then every output. Inputs and outputs are walked
     * over array copies with the stop flag checked before each element, so a stop set inside an
     * input skips the remaining inputs and all outputs.
     */
    @Override
    public void caseATransitionSfcNode(ATransitionSfcNode node)
    {
        inATransitionSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outATransitionSfcNode(node);
    }

    public void inAStepSfcNode(AStepSfcNode node)
    {
        defaultIn(node);
    }

    public void outAStepSfcNode(AStepSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * A step adds initial after idable and puts its step actions after the outputs. Action hooks
     * therefore run only after both connection lists have been walked, and a stop set in any input
     * or output means no action is visited.
     */
    @Override
    public void caseAStepSfcNode(AStepSfcNode node)
    {
        inAStepSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getInitial() != null && !_stopVisiting)
        {
            node.getInitial().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            // As in the list loops above, this loop walks an array copy and rechecks the stop flag
            // before each element.
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        if(node.getStepActions() != null && node.getStepActions().size() > 0)
        {
            PSfcAction actions[] = (PSfcAction[])node.getStepActions().toArray(new PSfcAction[node.getStepActions().size()]);
            for(int i = 0; i < actions.length && !_stopVisiting; i++)
            {
                actions[i].apply(this);
            }

        }
        outAStepSfcNode(node);
    }

    public void inAJumpSfcNode(AJumpSfcNode node)
    {
        defaultIn(node);
    }

    public void outAJumpSfcNode(AJumpSfcNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJumpSfcNode(AJumpSfcNode node)
    {
        // Jumps follow the transition shape: nodeId, idable, inputs, then outputs.
        inAJumpSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outAJumpSfcNode(node);
    }

    public void inADivergentSfcNode(ADivergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outADivergentSfcNode(ADivergentSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * A divergent node applies its alternative child where the other node types apply idable,
     * between nodeId and the inputs. The convergent case below uses the same order.
     */
    @Override
    public void caseADivergentSfcNode(ADivergentSfcNode node)
    {
        inADivergentSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outADivergentSfcNode(node);
    }

    public void inAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is nodeId, alternative, inputs, then outputs, the same as for the divergent node.
     */
    @Override
    public void caseAConvergentSfcNode(AConvergentSfcNode node)
    {
        inAConvergentSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outAConvergentSfcNode(node);
    }

    public void inASfcFuncCall(ASfcFuncCall node)
    {
        defaultIn(node);
    }

    public void outASfcFuncCall(ASfcFuncCall node)
    {
        defaultOut(node);
    }

    /**
     * Only the statement is visited. The function-block invocation case below has the same
     * single-child shape.
     */
    @Override
    public void caseASfcFuncCall(ASfcFuncCall node)
    {
        inASfcFuncCall(node);
        if(node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        outASfcFuncCall(node);
    }

    public void inASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultIn(node);
    }

    public void outASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcFbInvocation(ASfcFbInvocation node)
    {
        inASfcFbInvocation(node);
        if(node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        outASfcFbInvocation(node);
    }

    public void inAVariableSfcAction(AVariableSfcAction node)
    {
        defaultIn(node);
    }

    public void outAVariableSfcAction(AVariableSfcAction node)
    {
        defaultOut(node);
    }

    /**
     * An action visits nodeId and then idable. The function-call and function-block action cases
     * below share this shape, so a visitor that tells the action kinds apart has to do it in the
     * in or out hooks.
     */
    @Override
    public void caseAVariableSfcAction(AVariableSfcAction node)
    {
        inAVariableSfcAction(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAVariableSfcAction(node);
    }

    public void inAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        defaultIn(node);
    }

    public void outAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        inAFunctionCallSfcAction(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAFunctionCallSfcAction(node);
    }

    public void inAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        defaultIn(node);
    }

    public void outAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        inAFbInvocationSfcAction(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAFbInvocationSfcAction(node);
    }

    /**
     * These hooks only forward to the defaults, like the other hook pairs in this class.
     */
    public void inALDRung(ALDRung node)
    {
        defaultIn(node);
    }

    public void outALDRung(ALDRung node)
    {
        defaultOut(node);
    }

}
