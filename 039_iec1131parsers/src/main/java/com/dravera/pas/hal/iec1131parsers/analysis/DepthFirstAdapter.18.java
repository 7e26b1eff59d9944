package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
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
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POutput;

/**
 * Walks the ladder diagram tree depth first. Each case method calls its in hook, then visits the
 * node's children in a fixed order, then calls its out hook. The in and out hooks default to
 * defaultIn and defaultOut, so a subclass can override either the shared defaults or a single node
 * type.
 */
public class DepthFirstAdapter extends AnalysisAdapter {
    // Once set, the remaining children of the current node are no longer visited.
    protected boolean _stopVisiting = false;

    /**
     * Visits the idable child first, then every rung node in list order.
     */
    @Override
    public void caseALDRung(ALDRung node) {
        // The in hook runs even if the flag is already set. The flag only suppresses children,
        // never the in and out hooks.
        inALDRung(node);

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        // A null or empty node list skips the loop, and the rung still gets its out hook.
        if (node.getLDNode() != null && node.getLDNode().size() > 0) {
            // The loop walks a copy of the list taken before it starts. A visitor that adds or
            // removes rung nodes therefore does not shift the indices in use here, and the change
            // does not reach this walk.
            PLDNode[] temp = node.getLDNode().toArray(
                    new PLDNode[node.getLDNode().size()]);
            // The flag is rechecked before each element. With five rung nodes and the flag set
            // while visiting the second, the last three are never visited.
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        // The out hook is called even after a stop, so every in call is matched by an out call and
        // hook-based bookkeeping stays balanced.
        outALDRung(node);
    }

    public void inANodeReference(ANodeReference node) {
        defaultIn(node);
    }

    public void outANodeReference(ANodeReference node) {
        defaultOut(node);
    }

    /**
     * Visits node id, then paramvarref, then paramvarrefId. A null child is skipped without ending
     * the walk of its siblings.
     */
    @Override
    public void caseANodeReference(ANodeReference node) {
        inANodeReference(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getParamvarref() != null && !_stopVisiting) {
            node.getParamvarref().apply(this);
        }

        if (node.getParamvarrefId() != null && !_stopVisiting) {
            node.getParamvarrefId().apply(this);
        }

        outANodeReference(node);
    }

    public void inANOCLDNode(ANOCLDNode node) {
        defaultIn(node);
    }

    public void outANOCLDNode(ANOCLDNode node) {
        defaultOut(node);
    }

    /**
     * Visits node id, then idable, then all inputs, then all outputs. Every input is finished
     * before any output is visited. The other contact and coil node types below use the same
     * order.
     */
    @Override
    public void caseANOCLDNode(ANOCLDNode node) {
        inANOCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        // The flag is not tested here, but the loop condition stops before the first input once
        // the flag is set.
        if (node.getInputs() != null && node.getInputs().size() > 0) {
            // Inputs are copied first, so changes to the list made by a visitor do not affect this
            // loop.
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        // If the flag was set while visiting an input, no output is visited.
        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            // Outputs are copied for the same reason as the inputs.
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        // Reached even when the walk was stopped partway through the children.
        outANOCLDNode(node);
    }

    public void inANCCLDNode(ANCCLDNode node) {
        defaultIn(node);
    }

    public void outANCCLDNode(ANCCLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case: node id, idable, inputs, outputs.
     */
    @Override
    public void caseANCCLDNode(ANCCLDNode node) {
        inANCCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANCCLDNode(node);
    }

    public void inAPTSCLDNode(APTSCLDNode node) {
        defaultIn(node);
    }

    public void outAPTSCLDNode(APTSCLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPTSCLDNode(APTSCLDNode node) {
        inAPTSCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPTSCLDNode(node);
    }

    public void inAPrimeInputLDNode(APrimeInputLDNode node) {
        defaultIn(node);
    }

    public void outAPrimeInputLDNode(APrimeInputLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
        inAPrimeInputLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPrimeInputLDNode(node);
    }

    public void inANTSCLDNode(ANTSCLDNode node) {
        defaultIn(node);
    }

    public void outANTSCLDNode(ANTSCLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseANTSCLDNode(ANTSCLDNode node) {
        inANTSCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANTSCLDNode(node);
    }

    public void inACoilLDNode(ACoilLDNode node) {
        defaultIn(node);
    }

    public void outACoilLDNode(ACoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseACoilLDNode(ACoilLDNode node) {
        inACoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outACoilLDNode(node);
    }

    public void inASCoilLDNode(ASCoilLDNode node) {
        defaultIn(node);
    }

    public void outASCoilLDNode(ASCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseASCoilLDNode(ASCoilLDNode node) {
        inASCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outASCoilLDNode(node);
    }

    public void inANCoilLDNode(ANCoilLDNode node) {
        defaultIn(node);
    }

    public void outANCoilLDNode(ANCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseANCoilLDNode(ANCoilLDNode node) {
        inANCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANCoilLDNode(node);
    }

    public void inARSCoilLDNode(ARSCoilLDNode node) {
        defaultIn(node);
    }

    public void outARSCoilLDNode(ARSCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseARSCoilLDNode(ARSCoilLDNode node) {
        inARSCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outARSCoilLDNode(node);
    }

    public void inAPTSCCoilLDNode(APTSCCoilLDNode node) {
        defaultIn(node);
    }

    public void outAPTSCCoilLDNode(APTSCCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
        inAPTSCCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPTSCCoilLDNode(node);
    }

    public void inANTSCCoilLDNode(ANTSCCoilLDNode node) {
        defaultIn(node);
    }

    public void outANTSCCoilLDNode(ANTSCCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
        inANTSCCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANTSCCoilLDNode(node);
    }

    public void inAPrimeOutputLDNode(APrimeOutputLDNode node) {
        defaultIn(node);
    }

    public void outAPrimeOutputLDNode(APrimeOutputLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
        inAPrimeOutputLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPrimeOutputLDNode(node);
    }

    public void inAGtLDNode(AGtLDNode node) {
        defaultIn(node);
    }

    public void outAGtLDNode(AGtLDNode node) {
        defaultOut(node);
    }

    /**
     * Comparison nodes have no idable child. They visit node id, then the first operand, then the
     * second operand, then inputs, then outputs. A subclass that relies on seeing the left operand
     * before the right depends on this order.
     */
    @Override
    public void caseAGtLDNode(AGtLDNode node) {
        inAGtLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        // A null first operand is skipped, and the second operand is still visited.
        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        // Operands are always visited before any input, so a visitor sees both operands of the
        // comparison before its connections.
        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAGtLDNode(node);
    }

    public void inAGeLDNode(AGeLDNode node) {
        defaultIn(node);
    }

    public void outAGeLDNode(AGeLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the AGtLDNode case: node id, first operand, second operand, inputs,
     * outputs.
     */
    @Override
    public void caseAGeLDNode(AGeLDNode node) {
        inAGeLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAGeLDNode(node);
    }

    public void inALtLDNode(ALtLDNode node) {
        defaultIn(node);
    }

    public void outALtLDNode(ALtLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the AGtLDNode case.
     */
    @Override
    public void caseALtLDNode(ALtLDNode node) {
        inALtLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outALtLDNode(node);
    }

    public void inALeLDNode(ALeLDNode node) {
        defaultIn(node);
    }

    public void outALeLDNode(ALeLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the AGtLDNode case.
     */
    @Override
    public void caseALeLDNode(ALeLDNode node) {
        inALeLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outALeLDNode(node);
    }

    /**
     * Hooks for AEqLDNode. They delegate to defaultIn and defaultOut like the other node types.
     */
    public void inAEqLDNode(AEqLDNode node) {
        defaultIn(node);
    }

    public void outAEqLDNode(AEqLDNode node) {
        defaultOut(node);
    }

}
