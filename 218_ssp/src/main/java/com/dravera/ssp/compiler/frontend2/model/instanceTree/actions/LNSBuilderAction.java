/*
 * Builds the LNS node tree for one resource from the instance tree, driven by a walker that calls
 * the enter and leave actions of each node. A node stack mirrors the open scopes, so every enter
 * pushes exactly one entry and every leave pops one. Entering the resource builds the fixed
 * skeleton: a resource class node, the resource node, an optional global variable class, a POU
 * types class and a task class. Tasks with children then add task nodes plus processing-time and
 * state variables. FBs and programs add one CRC entry per type name, and pseudo POUs create nodes
 * that are filled by walking consumptions, productions and their instance template. After the
 * walk, getLnsTree returns the root.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsGlobalTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsIOTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsTypeTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.AccessInformation;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.LinkedList;

public class LNSBuilderAction extends ATreeNodeAction {
    /**
     * Root of the built tree; it stays null until enterResourceAction runs.
     */
    private ALnsNode resourceClassNode = null;
    /**
     * Pushing adds to the head, so iterating the list runs from the most recently opened scope
     * downward. Null entries stand for scopes that produce no LNS node.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<>();
    private final MscDataFE mscData;
    private String resourceName;
    /**
     * The processing-time and task-state class nodes are created on the first task with children
     * and then shared by every later task, so each task adds entries to the same class nodes.
     */
    private ALnsNode taskProcessingTimeClassNode = null;
    private ALnsNode taskStateClassNode = null;
    /**
     * Task number handed to the template visitors and to the CRC variables. It is 65535 during
     * resource setup and the current task's number after a task with children is entered.
     */
    private int taskNumber;
    private ALnsNode pouTypesClassNode = null;
    /**
     * Type names that already have a CRC entry, used so a type shared by several instances is
     * listed once.
     */
    private final LinkedList<String> addedTypeNames = new LinkedList<>();

    public LNSBuilderAction(MscDataFE mscData) {
        this.mscData = mscData;
    }

    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        resourceName = node.getNodeData().getTypeName();

        //Build donwn empty resource
        resourceClassNode = LnsUtil.createResourceClassNode();
        nodeStack.push(resourceClassNode);
        var resourceNode = LnsUtil.createResourceNode(resourceName);
        resourceClassNode.addChildNode(resourceNode);

        nodeStack.push(resourceNode);

        var globalVariableClassNode = LnsUtil.createGlobalVariableClassNode();
        nodeStack.push(globalVariableClassNode);
        // task number used for resource-wide entries
        taskNumber = 65535;
        // The visitors receive the live stack with the global variable class node on top, together
        // with the resource-wide task number set just above.
        walkConsumptions();
        walkProductions();
        walkGlobalTemplates();
        // The global variable class is popped before the attach check, so it never stays on the
        // stack. It is attached only when the walks gave it children, so no empty class appears in
        // the tree.
        nodeStack.pop();

        if(globalVariableClassNode.getChildNodes().size() > 0){
            resourceNode.addChildNode(globalVariableClassNode);
        }

        // The POU types class is always added and kept in a field, because addTypeCrcVariable adds
        // to it directly rather than through the stack.
        pouTypesClassNode = LnsUtil.createPouTypesClassNode();
        resourceNode.addChildNode(pouTypesClassNode);
        nodeStack.push(pouTypesClassNode);

        // create task class node
        var taskClassNode = LnsUtil.createTaskClassNode();
        resourceNode.addChildNode(taskClassNode);
        nodeStack.push(taskClassNode);

        return ret;
    }

    @Override
    public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        //balance stack
        nodeStack.pop(); //task class node
        nodeStack.pop(); //pou types class node
        nodeStack.pop(); //resource node
        nodeStack.pop(); //resource class node

        return ret;
    }

    @Override
    public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        if (node.getNodes().size() == 0) {
            // no task node for a task without children
            // still push something on stack in order to have balanced enter and leave
            nodeStack.push(null);
        } else {
            var taskNode = LnsUtil.createTaskNode(node.getNodeData().getTypeName());

            //add task processing times
            addTaskProcessingTimes(node, nodeStack.peek());

            //add task state
            addTaskState(node, nodeStack.peek());

            // The task number is updated after the processing-time and state variables are built.
            // Those variables read the task number from the node's own data, not from this field.
            taskNumber = node.getNodeData().getTaskNumber();
            nodeStack.peek().addChildNode(taskNode);
            nodeStack.push(taskNode);
        }

        return ret;
    }

    @Override
    public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        nodeStack.pop();

        return ret;
    }

    @Override
    public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        addTypeCrcVariable(node);

        // FB, program and function nodes get no LNS scope. Null is pushed so the leave pop stays
        // balanced, and pseudo POUs below them skip the null.
        pushEmptyScope(node);

        return ret;
    }

    @Override
    public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pushEmptyScope(node);

        return ret;
    }

    @Override
    public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        addTypeCrcVariable(node);

        pushEmptyScope(node);

        return ret;
    }

    @Override
    public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        // The parent is the topmost non-null entry of the stack, which is the task node when the
        // pseudo POU lies only below a task and FB, program or function scopes.
        ALnsNode parentNode = null;
        for (var stackNode : nodeStack) {
            if (stackNode != null) {
                parentNode = stackNode;
                break;
            }
        }
        var pseudoPouNode = LnsUtil.createPseudoPouNode(node.getNodeData().getInstanceName());
        // If the stack held only nulls, parentNode would stay null and this call would throw a
        // NullPointerException. This requires a non-null scope, such as the task node, above every
        // pseudo POU.
        parentNode.addChildNode(pseudoPouNode);
        nodeStack.push(pseudoPouNode);

        walkConsumptions();
        walkProductions();
        walkInstanceTemplate(node.getNodeData().getTypeName());

        return ret;
    }

    @Override
    public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        nodeStack.pop();

        return ret;
    }

    @Override
    public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        nodeStack.pop();

        return ret;
    }

    @Override
    public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        nodeStack.pop();

        return ret;
    }

    @Override
    public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        nodeStack.pop();

        return ret;
    }

    /**
     * Returns the resource class node. It is meaningful only after the walk has entered a
     * resource.
     */
    public ALnsNode getLnsTree() {
        return resourceClassNode;
    }

    private void pushEmptyScope(TreeNode<InstanceTreeData> node) {
        //just balance stack for the matching leave action
        nodeStack.push(null);
    }

    /**
     * Adds a system variable named after the lowercased type name under the POU types class, with
     * one online-change CRC child tagged with the current task number. For example, two FB
     * instances of type MOTOR produce a single "motor" entry.
     */
    private void addTypeCrcVariable(TreeNode<InstanceTreeData> node) {
        if (!addedTypeNames.contains(node.getNodeData().getTypeName())) {
            var typeNode = createSystemInformationVariable(node);
            typeNode.setReferenceName(node.getNodeData().getTypeName());
            var crcNode = LnsUtil.createSystemInformationVariable(node.getNodeData().getTypeName(), taskNumber, ESystemInformationVariables.NON_PERSISTENT_ONLINE_CHANGE_CRC);
            crcNode.setReferenceName(node.getNodeData().getTypeName());
            typeNode.addChildNode(crcNode);
            pouTypesClassNode.addChildNode(typeNode);
            addedTypeNames.add(node.getNodeData().getTypeName());
        }
    }

    private void walkGlobalTemplates() {
        // Each walk builds a fresh visitor, so the visitor captures taskNumber as it is at call
        // time; the three walk helpers differ only in which template set they walk and which
        // visitor they use.
        var visitor = new LnsGlobalTemplatesVisitor(mscData, nodeStack, resourceName, taskNumber);
        var walker = new LnsInstanceTemplateWalker(visitor, mscData.getDefaultTemplates());
        mscData.getGlobalTemplates().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void walkConsumptions() {
        var visitor = new LnsIOTemplatesVisitor(mscData, nodeStack, resourceName, taskNumber);
        var walker = new LnsInstanceTemplateWalker(visitor, mscData.getDefaultTemplates());
        mscData.getConsumptions().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void walkProductions() {
        var visitor = new LnsIOTemplatesVisitor(mscData, nodeStack, resourceName, taskNumber);
        var walker = new LnsInstanceTemplateWalker(visitor, mscData.getDefaultTemplates());
        mscData.getProductions().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void walkInstanceTemplate(String templateName) {
        // The pseudo POU's type name selects its instance template. A missing template stops
        // compilation with an InternalCompilerException.
        var instanceTemplateByName = (IInstanceTemplate) mscData.getDefaultTemplates().getInstanceTemplateByName(templateName);
        if (instanceTemplateByName == null) {
            throw new InternalCompilerException("Could not find instance template!");
        }
        var visitor = new LnsTypeTemplatesVisitor(mscData, nodeStack, resourceName, taskNumber);
        var walker = new LnsInstanceTemplateWalker(visitor, mscData.getDefaultTemplates());
        instanceTemplateByName.acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    /**
     * Requires the task's first child to be a pseudo POU; any other node kind, including one
     * toPouType maps to null, is rejected as an invalid tree. The entry is named after the
     * lowercased task type name and referenced by that pseudo POU's instance name.
     */
    private void addTaskProcessingTimes(TreeNode<InstanceTreeData> node, ALnsNode parentNode) {
        var first = node.getNodes().getFirst();
        if (first == null) {
            throw new InternalCompilerException("Invalid Instance tree");
        }
        if (toPouType(first.getNodeData().getNodeType()) != PouTypeEnum.PSEUDO_POU) {
            throw new InternalCompilerException("Invalid Instance tree");
        }
        var instanceName = first.getNodeData().getInstanceName();
        // The class node is created once and attached to the parent passed for the first task with
        // children.
        if (taskProcessingTimeClassNode == null) {
            taskProcessingTimeClassNode = LnsUtil.createTaskProcessingTimeClassNode();
            parentNode.addChildNode(taskProcessingTimeClassNode);
        }
        var systemVariable = createSystemInformationVariable(node);
        systemVariable.setReferenceName(instanceName);
        taskProcessingTimeClassNode.addChildNode(systemVariable);

        // Minimum, maximum and current times are UDINT system variables named by the lowercased
        // enum names, all carrying the same reference name as their parent.
        var minimumNode = createSystemVariable(node, ESystemInformationVariables.TASK_PROCESSING_TIME_MINIMUM);
        minimumNode.setReferenceName(instanceName);
        systemVariable.addChildNode(minimumNode);

        var maximumNode = createSystemVariable(node, ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM);
        maximumNode.setReferenceName(instanceName);
        systemVariable.addChildNode(maximumNode);

        var currentNode = createSystemVariable(node, ESystemInformationVariables.TASK_PROCESSING_TIME_CURRENT);
        currentNode.setReferenceName(instanceName);
        systemVariable.addChildNode(currentNode);
    }

    private void addTaskState(TreeNode<InstanceTreeData> node, ALnsNode parentNode) {
        // This repeats the first-child check from addTaskProcessingTimes, then adds one state
        // variable per task to the shared task-state class node.
        var first = node.getNodes().getFirst();
        if (first == null) {
            throw new InternalCompilerException("Invalid Instance tree");
        }
        if (toPouType(first.getNodeData().getNodeType()) != PouTypeEnum.PSEUDO_POU) {
            throw new InternalCompilerException("Invalid Instance tree");
        }
        if (taskStateClassNode == null) {
            taskStateClassNode = LnsUtil.createTaskStateClassNode();
            parentNode.addChildNode(taskStateClassNode);
        }
        // TASK_STATE is the one case where createSystemVariable names the variable after the task
        // type rather than the enum name.
        var stateNode = createSystemVariable(node, ESystemInformationVariables.TASK_STATE);
        stateNode.setReferenceName(first.getNodeData().getInstanceName());
        taskStateClassNode.addChildNode(stateNode);
    }

    /**
     * Maps instance-tree node kinds to POU types for the first-child checks.
     */
    private static PouTypeEnum toPouType(InstanceTreeNodeEnum nodeEnum) {
        return switch (nodeEnum) {
            // Any node kind not listed maps to null, which fails the pseudo-POU comparison and
            // makes its callers throw.
            default -> null;
            case PSEUDO_POU -> PouTypeEnum.PSEUDO_POU;
            case PROGRAM -> PouTypeEnum.PROGRAM;
            case FUNCTION_BLOCK -> PouTypeEnum.FUNCTION_BLOCK;
            case FUNCTION -> PouTypeEnum.FUNCTION;
            case SOFTWARE_CONFIGURATION -> PouTypeEnum.SOFTWARE_CONFIGURATION;
            case RESOURCE_DECLARATION -> PouTypeEnum.RESOURCE_DECLARATION;
            case DIAGNOSTIC_POU -> PouTypeEnum.DIAGNOSTIC_POU;
        };
    }

    /**
     * Builds the base system variable: read-only, unprotected, with access information marked
     * invalid, undefined location, storage, symbol class and type, and zero size and offset. Its
     * task number comes from the node's data, and its name is the node's lowercased type name.
     */
    public LnsSystemVariableNode createSystemInformationVariable(TreeNode<InstanceTreeData> node) {
        var variableNode = new LnsSystemVariableNode(node.getNodeData().getTypeName().toLowerCase(), new AccessInformation());
        variableNode.setAccessInformationValid(false);
        variableNode.setAccessMode(EAccessMode.READ_ONLY);
        variableNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
        variableNode.setStorageClass(StorageClassEnum.UNDEFINED);
        variableNode.setSymbolClass(SymbolClassEnum.UNDEFINED);
        variableNode.setType(ETypeData.UNDEFINED);
        variableNode.setTaskNumber(node.getNodeData().getTaskNumber());
        variableNode.setSize(0L);
        variableNode.setOffset(0L);
        variableNode.setCount(null);
        variableNode.setProtectionState(EProtectionState.UNPROTECTED);
        return variableNode;
    }

    /**
     * Adds to the base variable by marking the access information valid, typing it as UDINT and
     * classing it as a system symbol, which the bare grouping entries leave undefined.
     */
    private LnsSystemVariableNode createSystemVariable(TreeNode<InstanceTreeData> node, ESystemInformationVariables variables) {
        LnsSystemVariableNode variableNode = createSystemInformationVariable(node);
        if (variables == ESystemInformationVariables.TASK_STATE) {
            variableNode.setName(node.getNodeData().getTypeName().toLowerCase());
        } else {
            variableNode.setName(variables.getName().toLowerCase());
        }
        variableNode.setAccessInformationValid(true);
        variableNode.setType(ETypeData.UDINT);
        variableNode.setSymbolClass(SymbolClassEnum.SYSTEM);
        return variableNode;
    }
}
