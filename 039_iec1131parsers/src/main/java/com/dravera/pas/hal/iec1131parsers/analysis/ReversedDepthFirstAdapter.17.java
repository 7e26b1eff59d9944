package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFbInvocation;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFuncCall;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Depth-first tree walker that visits each node's children in reverse order
// and stops descending once _stopVisiting is set.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once a visit sets this to true, every remaining child in every method below is skipped. The
     * in/out hooks of nodes already entered still run as the recursion unwinds. The flag is never
     * reset in this class, so an instance stops for good until a subclass clears it.
     */
    protected boolean _stopVisiting;

    @Override
    public void caseAConvergentSfcNode(AConvergentSfcNode node)
    {
        this.inAConvergentSfcNode(node);
        {
            // The child list is copied before reversing because Collections.reverse works in
            // place. Reversing the node's own list would reorder the tree for every later reader.
            // Iterating a separate ArrayList also means changes a visitor makes to the node's list
            // during apply do not disturb this loop.
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            // Outputs [o1, o2, o3] are visited as o3, o2, o1. An empty list visits nothing.
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                // The flag is tested before each element, so a stop raised while visiting o3
                // prevents o2 and o1 from being applied.
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Single children are visited only after both lists, in reverse field order, so the
        // alternative comes before the node id.
        if (node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        // This runs even when _stopVisiting is set, so every in-hook that fired gets its matching
        // out-hook.
        this.outAConvergentSfcNode(node);
    }

    /**
     * Entry hook called before any child of an ASfcFuncCall is visited. By default it forwards to
     * defaultIn, so subclasses override only the node types they care about.
     */
    public void inASfcFuncCall(ASfcFuncCall node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook, called after the children even if visiting was stopped partway. It defaults to
     * defaultOut.
     */
    public void outASfcFuncCall(ASfcFuncCall node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcFuncCall(ASfcFuncCall node)
    {
        this.inASfcFuncCall(node);
        // The statement is optional. A null statement, or a stop already in effect, leaves only
        // the in and out hooks to run.
        if (node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        this.outASfcFuncCall(node);
    }

    /**
     * Entry hook for an ASfcFbInvocation; it defaults to defaultIn.
     */
    public void inASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook for an ASfcFbInvocation. It runs even when the statement was skipped.
     */
    public void outASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcFbInvocation(ASfcFbInvocation node)
    {
        this.inASfcFbInvocation(node);
        // Like the function-call case, the statement is applied only when present and visiting has
        // not been stopped.
        if (node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        this.outASfcFbInvocation(node);
    }

    public void inAVariableSfcAction(AVariableSfcAction node)
    {
        defaultIn(node);
    }

    public void outAVariableSfcAction(AVariableSfcAction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVariableSfcAction(AVariableSfcAction node)
    {
        this.inAVariableSfcAction(node);
        // The idable is visited before the node id. This is the reverse of how a forward walk
        // would take these two fields.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAVariableSfcAction(node);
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
        this.inAFunctionCallSfcAction(node);
        // Same order as the variable action: idable, then node id, each only when non-null and not
        // stopped.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAFunctionCallSfcAction(node);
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
        this.inAFbInvocationSfcAction(node);
        // Same order as the other SFC actions: idable, then node id.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAFbInvocationSfcAction(node);
    }

    /**
     * Entry hook for a rung, called before its LD nodes are visited.
     */
    public void inALDRung(ALDRung node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook for a rung, called after its LD nodes and idable, or after the walk was stopped.
     */
    public void outALDRung(ALDRung node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALDRung(ALDRung node)
    {
        // A rung's LD nodes are walked last-to-first before its idable. A stop inside any LD node
        // therefore also skips the idable.
        this.inALDRung(node);
        {
            List<PLDNode> copy = new ArrayList<PLDNode>(node.getLDNode());
            Collections.reverse(copy);
            for (PLDNode e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // A null idable is skipped, not applied.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        this.outALDRung(node);
    }

    /**
     * Entry hook for a node reference; it defaults to defaultIn.
     */
    public void inANodeReference(ANodeReference node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook for a node reference; it defaults to defaultOut.
     */
    public void outANodeReference(ANodeReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANodeReference(ANodeReference node)
    {
        this.inANodeReference(node);
        // The children are visited in the order ParamvarrefId, Paramvarref, NodeId. A stop raised
        // in any of them skips the rest.
        if (node.getParamvarrefId() != null && !_stopVisiting)
        {
            node.getParamvarrefId().apply(this);
        }
        if (node.getParamvarref() != null && !_stopVisiting)
        {
            node.getParamvarref().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANodeReference(node);
    }

    public void inANOCLDNode(ANOCLDNode node)
    {
        defaultIn(node);
    }

    public void outANOCLDNode(ANOCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANOCLDNode(ANOCLDNode node)
    {
        // All LD node cases share one order: outputs reversed, inputs reversed, then idable, then
        // node id. Each step is guarded by the stop flag.
        this.inANOCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANOCLDNode(node);
    }

    public void inANCCLDNode(ANCCLDNode node)
    {
        defaultIn(node);
    }

    public void outANCCLDNode(ANCCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANCCLDNode(ANCCLDNode node)
    {
        // Same traversal as the other LD node cases. Only the in/out hooks differ per node type.
        this.inANCCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANCCLDNode(node);
    }

    public void inAPTSCLDNode(APTSCLDNode node)
    {
        defaultIn(node);
    }

    public void outAPTSCLDNode(APTSCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPTSCLDNode(APTSCLDNode node)
    {
        this.inAPTSCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPTSCLDNode(node);
    }

    public void inAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node)
    {
        this.inAPrimeInputLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPrimeInputLDNode(node);
    }

    public void inANTSCLDNode(ANTSCLDNode node)
    {
        defaultIn(node);
    }

    public void outANTSCLDNode(ANTSCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANTSCLDNode(ANTSCLDNode node)
    {
        this.inANTSCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANTSCLDNode(node);
    }

    public void inACoilLDNode(ACoilLDNode node)
    {
        defaultIn(node);
    }

    public void outACoilLDNode(ACoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACoilLDNode(ACoilLDNode node)
    {
        // Coil nodes are walked exactly like contact nodes: outputs and inputs reversed, then
        // idable and node id.
        this.inACoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outACoilLDNode(node);
    }

    public void inASCoilLDNode(ASCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outASCoilLDNode(ASCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASCoilLDNode(ASCoilLDNode node)
    {
        this.inASCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outASCoilLDNode(node);
    }

    public void inANCoilLDNode(ANCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outANCoilLDNode(ANCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANCoilLDNode(ANCoilLDNode node)
    {
        this.inANCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANCoilLDNode(node);
    }

    public void inARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARSCoilLDNode(ARSCoilLDNode node)
    {
        // The children of a reset/set coil are walked in the same reversed order as the other
        // coils.
        this.inARSCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outARSCoilLDNode(node);
    }

    public void inAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        this.inAPTSCCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPTSCCoilLDNode(node);
    }

    public void inANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        this.inANTSCCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANTSCCoilLDNode(node);
    }

    public void inAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        this.inAPrimeOutputLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPrimeOutputLDNode(node);
    }

    public void inAGtLDNode(AGtLDNode node)
    {
        defaultIn(node);
    }

    public void outAGtLDNode(AGtLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtLDNode(AGtLDNode node)
    {
        // Comparison nodes add two operands between the input list and the node id.
        this.inAGtLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Because the order is reversed, the second operand is visited before the first. A
        // subclass that collects operands will see them as second, then first.
        if (node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if (node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        // The node id is always the last child visited, after both operands.
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAGtLDNode(node);
    }

    public void inAGeLDNode(AGeLDNode node)
    {
        defaultIn(node);
    }

    public void outAGeLDNode(AGeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeLDNode(AGeLDNode node)
    {
        // Same reversed order as the greater-than case: outputs, inputs, second operand, first
        // operand, node id.
        this.inAGeLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if (node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAGeLDNode(node);
    }

    /**
     * Hooks for ALtLDNode. They default to defaultIn and defaultOut like every other node type
     * here.
     */
    public void inALtLDNode(ALtLDNode node)
    {
        defaultIn(node);
    }

    public void outALtLDNode(ALtLDNode node)
    {
        defaultOut(node);
    }

}
