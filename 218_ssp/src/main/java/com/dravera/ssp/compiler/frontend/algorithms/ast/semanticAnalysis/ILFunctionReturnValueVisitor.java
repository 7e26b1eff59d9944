package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Checks if there is an assignment of the return variable in function.
 */
public class ILFunctionReturnValueVisitor {

    // Collection of all function nodes.
    private final TreeMap<String, FunctionNode> nodes;
    // Indicates, that a function node is currently open; reset after
    // a return or jump instruction.
    private boolean started;
    // Name of the current function node.
    private String currentNode;
    // Synthetic label counter.
    private int syntheticLabelCount;
    // A special function node as terminal node.
    private final FunctionNode endNode;
    // If true, a parent link is set between the current function
    // node and next function node.
    private boolean needsParentLink;
    // Name of start label
    String startLabel = "__start";
    // Name of end label
    String endLabel = "__end";

    public ILFunctionReturnValueVisitor() {

        super();
        // Node names map to nodes; "__start", "__end" and synthetic "__<n>" names share this map
        // with user label names.
        this.nodes = new TreeMap<String, FunctionNode>();
        this.started = false;
        this.currentNode = null;
        this.syntheticLabelCount = 0;
        // The end node is created once per visitor and only stored under "__end" by
        // buildFunctionGraph, so a visitor instance serves a single instruction list.
        this.endNode = new FunctionNode();
    }

    /**
     * Returns true only if every path that reaches the end of the function passes a node that
     * assigns the return variable; the walk runs backwards from "__end" to "__start".
     */
    public boolean checkReturnValueAssignment(
            InstructionList instructionList) {

        // First we must build the function graph.
        buildFunctionGraph(instructionList);

        FunctionNode endNode =  this.nodes.get(this.endLabel);

        if(endNode != null ) {
            return allPathsAssigned(this.endLabel, endNode, new TreeMap<String, FunctionNode>());
        } else {
            // This should never happen.
            throw new InternalCompilerException("unexpected function node.");
        }
    }

    private boolean nodeHasAssignment(FunctionNode functionNode) {

        return functionNode.containsAssignment();
    }

    /**
     * Walks parent links backwards from node; reaching "__start" without an assignment means some
     * path leaves the return value unset.
     */
    private boolean allPathsAssigned(String predecessor, FunctionNode node, TreeMap<String, FunctionNode> alreadyVisited) {

        boolean visited = true;

        // For each parent of node, this method must return true in order
        // to get a positive result.

        // Stop condition one: We have reached the __start label.
        if(predecessor.equalsIgnoreCase(this.startLabel)) {
            // The start node itself is never marked as assigned, so reaching it fails the path
            // even if the first instructions assign, unless the assigning node was checked first.
            return false;
        }

        // Stop condition two: This node contains an assignment of the return variable.
        if(nodeHasAssignment(node)) {
            return true;
        }

        // Stop condition three: We have already visited this node.
        if(alreadyVisited.containsKey(predecessor)) {
            // A cycle back to an already visited name contributes nothing new, so it is treated as
            // satisfied; without this, jump loops would recurse forever.
            return true;
        }

        // A fresh copy per call makes the visited set path-local: a node reached along two
        // different branches is checked on each branch.
        TreeMap<String, FunctionNode> nextAlreadyVisited = new TreeMap<String, FunctionNode>();
        nextAlreadyVisited.putAll(alreadyVisited);
        if(!nextAlreadyVisited.containsKey(predecessor)) {
            nextAlreadyVisited.put(predecessor, node);
        }

        // Step condition four is implicit, since if node has no predecessor , this loop does not execute.
        // If there is a parent which is not assigned on some execution path, this algorithm returns false.
        for(String parent : node.getParents()) {
            // Stops at the first parent that fails; later parents are not walked because the
            // result is already false.
            if(!visited) {
                break;
            }
            // A parent name with no node gives null here, which fails in nodeHasAssignment.
            FunctionNode parentNode = this.nodes.get(parent);
            visited = allPathsAssigned(parent, parentNode, nextAlreadyVisited);
        }
        return visited;
    }

    /**
     * Splits the list into nodes at labels, jumps and returns, links fall-through edges while
     * scanning, and adds jump edges afterwards once all labels exist.
     */
    private void buildFunctionGraph(InstructionList instructionList) {

        FunctionNode startNode = new FunctionNode();
        this.nodes.put(this.startLabel, startNode);
        this.currentNode = this.startLabel;
        this.needsParentLink = true;

        // First, build a graph of nodes from the instruction list.
        for(AInstruction instruction : instructionList.getContainedStatements()) {
            processInstruction(instruction);
        }
        AInstruction lastInstruction = instructionList.getLastElement();
        if(lastInstruction != null) {
            boolean endNodeHasParent = true;
            // A trailing unconditional jump never falls through to the end, so it gives the end
            // node no parent; any other last instruction does.
            if(instructionList.getLastElement() instanceof JumpInstruction) {
                JumpInstruction jumpInstruction = (JumpInstruction) lastInstruction;
                if (jumpInstruction.isUnconditional()) {
                    endNodeHasParent = false;
                }
            }
            if(endNodeHasParent) {
                // If the function ends with an unconditional jump instruction,
                // it cannot be the parent of end node.
                this.endNode.addParent(this.currentNode);
            }
            this.nodes.put(this.endLabel, this.endNode);

            // Must run after all instructions are processed, since a jump may target a label
            // defined later in the list.
            connectJumpTargets();
        } else {
            // An empty instruction list is rejected here rather than producing a graph with only a
            // start node.
            throw new InternalCompilerException("Could not find instruction list.");
        }
    }

    private void connectJumpTargets() {

        for(Map.Entry<String, FunctionNode> entry : this.nodes.entrySet()) {
            if(entry.getValue().hasTarget()) {
                FunctionNode targetNode = this.nodes.get(entry.getValue().getTarget());
                if(targetNode != null) {
                    targetNode.addParent(entry.getKey());
                } else {
                    // A jump target naming a label that does not occur in this list stops the
                    // analysis.
                    throw new InternalCompilerException("Could not find connect node.");
                }
            }
        }
    }

    /**
     * Each instruction either continues the open node, starts a new node (after a return or jump,
     * or at a label), or closes the node.
     */
    private void processInstruction(AInstruction instruction) {

        // If no function node is open, this instruction starts a new one.
        if(!this.started) {
            // A node opened after a return or jump is linked to its predecessor only if
            // needsParentLink was set by a conditional return or jump.
            this.currentNode = resolveLabelNode(instruction.getJumpLabels());
            this.started = true;
        } else {
            if(hasJumpLabels(instruction)) {
                // A jump label is a terminal point of some intermediate part of the graph.
                // So if we have a jump label, the current node is finished, and a current
                // node must be resolved.
                this.needsParentLink = true;
                // A label inside an open node always begins a new node that is linked to the
                // current one, since execution can fall through into it.
                this.currentNode = resolveLabelNode(instruction.getJumpLabels());
            }
        }

        if(isReturnValueAssignment(instruction)) {
            // If instruction is an assignment of return variable, this node
            // is OK.
            FunctionNode node = this.nodes.get(this.currentNode);
            if(node != null) {
                node.setAssigned();
            } else {
                throw new InternalCompilerException("Could not find function node.");
            }
        } else if(instruction instanceof ReturnInstruction){
            // A conditional return may fall through, so the next node is linked back to this one.
            if(!((ReturnInstruction)instruction).isUnconditional()) {
                // this instruction is conditional. The next instruction (if it)
                // has no label, must be connected to this instruction.
                this.needsParentLink = true;
            }
            // Returns are always terminal points since they have no successor instruction.
            // Anyway, in this case we make a parent link between current node and end node.
            this.endNode.addParent(this.currentNode);
            // needsParentLink stays false after an unconditional return, so code after it is
            // unreachable from this node.
            this.started = false;
        } else if(instruction instanceof JumpInstruction) {
            if(!((JumpInstruction)instruction).isUnconditional()) {
                // this instruction is conditional. The next instruction (if it)
                // has no label, must be connected to this instruction.
                this.needsParentLink = true;
            }
            // Jumps are always terminal points, since they connect two function nodes
            // instead of only one in a traditional way.
            // Anyway, in this case we set a target link.
            FunctionNode node = this.nodes.get(this.currentNode);
            if(node != null) {
                // Only the target name is stored here; the edge is added by connectJumpTargets.
                node.setTarget(((JumpInstruction) instruction).getJumpLabel().getLabelName());
            } else {
                throw new InternalCompilerException("Could not find function node.");
            }
            this.started = false;
        }
    }

    private boolean hasJumpLabels(AInstruction instruction) {

        List<JumpLabel> jumpLabels = instruction.getJumpLabels();
        return !jumpLabels.isEmpty();
    }

    /**
     * With several labels on one instruction, each label gets its own node but only the first
     * receives the fall-through parent, and the last name becomes the current node.
     */
    private String resolveLabelNode(List<JumpLabel> jumpLabels) {

        String nodeName = "";
        if(jumpLabels.isEmpty()) {
            // No jump label is available. Create "synthetic" jump label name and
            // return that instead.
            this.syntheticLabelCount++;
            // Synthetic names start with "__", e.g. the third unlabelled node is "__3".
            nodeName = "__" + String.valueOf(this.syntheticLabelCount);
            FunctionNode newNode = new FunctionNode();
            this.nodes.put(nodeName, newNode);
            // We add a parent link if needed, i.e. if the previous node
            // can continue into this one.
            if(this.needsParentLink) {
                FunctionNode parentNode = this.nodes.get(nodeName);
                if(parentNode != null) {
                    parentNode.addParent(this.currentNode);
                    this.needsParentLink = false;
                } else {
                    throw new InternalCompilerException("Could not find function node.");
                }
            }
        } else {
            // We have at least one jump label.
            String previousName = null;
            for (JumpLabel label : jumpLabels) {
                nodeName = label.getLabelName();
                FunctionNode newNode = new FunctionNode();
                this.nodes.put(nodeName, newNode);
                // Each further label on the same instruction continues from the previous label's node.
                if(previousName != null) {
                    newNode.addParent(previousName);
                }
                previousName = nodeName;
                // We add a parent link if needed, i.e. if the previous node
                // can continue into this one.
                if(this.needsParentLink) {
                    FunctionNode parentNode = this.nodes.get(nodeName);
                    if(parentNode != null) {
                        parentNode.addParent(this.currentNode);
                        this.needsParentLink = false;
                    } else {
                        throw new InternalCompilerException("Could not find function node.");
                    }
                }
            }
        }
        return nodeName;
    }

    /**
     * A store, reset or set whose operand, or whose conversion destination, refers to the variable
     * of symbol class RETURN_VALUE counts as assigning the return value.
     */
    private boolean isReturnValueAssignment(AInstruction instruction) {

        if(instruction instanceof SimpleInstruction) {
            SimpleInstruction sInstruction = (SimpleInstruction) instruction;
            if (sInstruction.getOperator() instanceof STOperator || sInstruction.getOperator() instanceof ROperator ||
                    sInstruction.getOperator() instanceof SOperator) {
                // ST, R and S assign to their operand. The operand is either a variable
                // reference or a conversion expression, whose destination must be checked.
                if (sInstruction.getOperand() instanceof OperandExpression &&
                        ((OperandExpression) sInstruction.getOperand()).getOperand() instanceof VariableReference) {
                    // Resolve referenced variable.
                    VariableReference varRef = (VariableReference) ((OperandExpression) sInstruction.getOperand()).getOperand();
                    if (varRef.getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE) {
                        return true;
                    }
                } else if (sInstruction.getOperand() instanceof ConversionExpression &&
                        ((ConversionExpression) sInstruction.getOperand()).getConversionDestination() instanceof OperandExpression) {

                    OperandExpression destExpression = (OperandExpression) (((ConversionExpression) sInstruction.getOperand()).getConversionDestination());
                    if (destExpression.getOperand() instanceof VariableReference &&
                            ((VariableReference) destExpression.getOperand()).getReferencedVariable().
                                    getSymbolClass() == SymbolClassEnum.RETURN_VALUE) {
                        return true;
                    }
                }
            }
        }

        // Special case: Formal function call instruction may be used instead of
        // an assignment to assign the function return value via an output parameter.
        if(instruction instanceof FunctionCallInstruction) {
            FunctionCallInstruction fcInstruction = (FunctionCallInstruction)instruction;
            for(ParameterAssignment assignment : fcInstruction.getParameterAssignments()) {
                if(assignment.getDirection() == DirectionEnum.PARAM_OUT && assignment.getTarget() instanceof VariableReference &&
                        ((VariableReference)assignment.getTarget()).getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One straight-line block of instructions; parents hold predecessor node names, and target
     * holds at most one jump label name.
     */
    private static class FunctionNode {

        Vector<String> parents;
        boolean assigned;
        String target;

        public FunctionNode() {

            super();
            this.parents = new Vector<String>();
            this.assigned = false;
        }

        public Vector<String> getParents() {

            return this.parents;
        }

        public void addParent(String parent) {

            this.parents.add(parent);
        }

        public void setAssigned() {

            this.assigned = true;
        }

        public boolean containsAssignment() {

            return this.assigned;
        }

        public void setTarget(String target) {

            this.target = target;
        }

        public String getTarget() {

            return this.target;
        }

        public boolean hasTarget() {

            if(this.target != null) {
                return true;
            }
            return false;
        }

        @Override
        public String toString() {

            StringBuilder sb = new StringBuilder("Target: ");
            if(hasTarget()) {
                sb.append(this.getTarget() + "\n");
            } else {
                sb.append("none\n");
            }
            sb.append("Parents:\n");
            if(this.parents.isEmpty()) {
                sb.append("none\n");
            } else {
                for(String parent : this.parents) {
                    sb.append(parent + "\n");
                }
            }
            return sb.toString();
        }
    }
}
