package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceNode;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceRoot;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;
import com.dravera.ssp.compiler.frontend.tools.AccessIDGenerator;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * This visitor must be invoked after {@link InstanceTreeNumberGenerator}
 */
public class InstanceTableBuilder extends InstanceTreeBaseVisitor {

    /** access ids per POU type */
    private final TreeMap<String, String> codeAccessIds; // lower case POU type name -> code access id
    /**
     * Both maps are shared with the caller and written to when a pseudo POU is visited, so later
     * POUs of the same type read the IDs stored here.
     */
    private final TreeMap<String, String> dataAccessIds; // lower case POU type name -> data access id

    // FIELDS
    private final InstanceTable instanceTable = new InstanceTable();

    // fields for function processing
    private final LinkedList<InstanceNode> pendingFunctions = new LinkedList<>();

    /**
     * Top of nodeStack is the parent that new instance nodes attach to; it is pushed and popped in
     * step with the visitor's begin and end callbacks.
     */
    LinkedList<ICommonTableNode> nodeStack = new LinkedList<>();
    /**
     * pathStack holds dotted SSP identifiers; each entry already contains its parent's path, so
     * only peek is needed to build a child ID.
     */
    LinkedList<String> pathStack = new LinkedList<>();
    /** Backreference to the type table, pass to generate the access IDs */
    private TypeTable typeTable = null;

    // METHODS
    /**
     * Constructor
     */
    public InstanceTableBuilder(TypeTable typetable, TreeMap<String, String> codeAccessIds, TreeMap<String, String> dataAccessIds) {
        typeTable = typetable;
        this.codeAccessIds = codeAccessIds;
        this.dataAccessIds = dataAccessIds;
    }

    /**
     * Retrieve scoped instance table
     *
     * @return scoped instance table
     */
    public InstanceTable getInstanceTable() {
        return instanceTable;
    }

    @Override
    public VisitorStateEnum actOnConfigurationNodeBegin(final ConfigurationNode configNode) {

        // build global- instance- node
        final InstanceRoot globalInstanceRoot = new InstanceRoot(ETaskType.PSEUDO_TASK);
        globalInstanceRoot.setTaskName("__global_instance");
        // Same pseudo-task number the number generator reserves, kept apart from the normal task
        // numbers that start at one.
        globalInstanceRoot.setTaskNumber(65535);

        instanceTable.addRootNode(globalInstanceRoot);

        nodeStack.push(globalInstanceRoot);

        return VisitorStateEnum.WORKING;
    }

    /** Make the ID of the resource available */
    @Override
    public VisitorStateEnum actOnResourceNodeBegin(final ResourceNode resourceNode) {
        String nodeName = resourceNode.getNodeName();

        instanceTable.setResourceName(nodeName);
        // Example: resource "R1" gives "exec:R1", and a task "T1" under it becomes
        // "exec:R1.task:T1".
        String taskSSPString = "exec:" + nodeName;
        pathStack.push(taskSSPString);

        return VisitorStateEnum.WORKING;
    }

    /** Remove the ID of the resource from the stack */
    @Override
    public VisitorStateEnum actOnResourceNodeEnd(final ResourceNode resourceNode) {
        pathStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeBegin(final TaskNode taskNode) {

        // The global root is popped by the first task and never pushed back, so POUs after the
        // first task attach to the current task and not to the global root.
        if (nodeStack.size() > 0) {
            // functions gathered before the first task belong to the global root
            ICommonTableNode globalNode = nodeStack.pop();
            attachFunctions(globalNode);
            pendingFunctions.clear();
        }

        String taskName = taskNode.getNodeName();

        // build normal instance node
        final InstanceRoot task = new InstanceRoot(ETaskType.NORMAL_TASK);
        task.setTaskName(taskName);
        task.setTaskNumber(taskNode.getTaskNumber());

        instanceTable.addRootNode(task);

        // create ssp identifier with resource path and task name
        String taskSSPString = pathStack.peek() + "." + "task" + ":" + taskName;

        nodeStack.push(task);
        pathStack.push(taskSSPString);

        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeEnd(final TaskNode taskNode) {
        // Pending functions of this task are attached only here and then cleared, so functions
        // never end up under another task.
        ICommonTableNode currentNode = nodeStack.pop();
        pathStack.pop();
        attachFunctions(currentNode);
        pendingFunctions.clear();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeBegin(final PouNode pouNode) {

        String instancePath = joinNames(pouNode.getInstanceName());
        // Example: path "exec:R1.task:T1" and instance name ["fb1", "sub"] give
        // "exec:R1.task:T1.fb1.sub".
        String SSPID = pathStack.peek() + "." + instancePath;

        final InstanceNode node = new InstanceNode();
        node.setInstanceName(instancePath);
        node.setPouName(pouNode.getTypeName());
        node.setPouType(pouNode.getPouTypeEnum());

        node.setProtectionState(pouNode.getProtectionState());

        node.setSspID(SSPID);

        if (pouNode.isPseudoPou()) {

            // Pseudo POUs get fresh IDs, which are stored under the lower case type name so later
            // regular POUs of that type can look them up.
            AccessIDGenerator aidgenerator = new AccessIDGenerator(dataAccessIds);
            aidgenerator.setTypeTable(typeTable);

            String code_access_type = StringCache.intern(aidgenerator.getCodeAccessID(pouNode.getTypeName()));
            String data_access_type = StringCache.intern(aidgenerator.getDataAccessID(pouNode.getTypeName()));

            node.setCodeAccessID(code_access_type);
            node.setDataAccessID(data_access_type);

            codeAccessIds.put(StringCache.intern(pouNode.getTypeName().toLowerCase()), code_access_type);
            dataAccessIds.put(StringCache.intern(pouNode.getTypeName().toLowerCase()), data_access_type);

        } else {
            // Lookup is by lower case type name; if no pseudo POU of that type was seen first, get
            // returns null.
            node.setCodeAccessID(StringCache.intern(codeAccessIds.get(pouNode.getTypeName().toLowerCase())));
            node.setDataAccessID(StringCache.intern(dataAccessIds.get(pouNode.getTypeName().toLowerCase())));
        }

        // Parent is read before this node is pushed, so channel A restriction is inherited from
        // the enclosing node.
        final ICommonTableNode currentNode = nodeStack.peek();

        // if parent or current is only accessible by channel A, set the child
        if (currentNode.isChannelAonly() || pouNode.isChannelAonly() || pouNode.getPouTypeEnum() == PouTypeEnum.FUNCTION) {
            // code generator generates node as channel A only. This applies for normal POU types and Functions
            node.setChannelAonly();
        }

        // Functions are still pushed below, so their own child POUs attach to the function node
        // even though the function itself is attached only at task end.
        if (pouNode.getPouTypeEnum() == PouTypeEnum.FUNCTION) {
            // functions are gathered and sorted when the task ends
            pendingFunctions.add(node);

        } else {
            // non-functions are added immediately
            currentNode.addChild(node);
        }

        nodeStack.push(node);
        pathStack.push(SSPID);

        return VisitorStateEnum.WORKING;
    }

    private void attachFunctions(final ICommonTableNode parentNode) {
        // functions are sorted by name
        Collections.sort(pendingFunctions, new FunctionNameComparator());

        for (InstanceNode functionNode : pendingFunctions) {
            // child has to be added to the new parent node
            parentNode.addChild(functionNode);
        }
    }

    private String joinNames(List<String> componentNames) {
        StringBuilder instancePath = new StringBuilder();

        for (String name : componentNames) {
            instancePath.append(name);
            instancePath.append(".");
        }

        if (instancePath.length() > 0) {
            // Drops the trailing separator; an empty name list yields an empty string.
            instancePath.deleteCharAt(instancePath.length() - 1);
        }

        return instancePath.toString();
    }

    @Override
    public VisitorStateEnum actOnPouNodeEnd(final PouNode pouNode) {
        nodeStack.pop();
        pathStack.pop();
        return VisitorStateEnum.WORKING;
    }
}
