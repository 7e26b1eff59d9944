/*
 * Flattens the resource's instance tree into a numbered flat instance table and, when LNS is
 * enabled, builds a tree of LNS nodes keyed by lowercased name parts. generateInstanceTable resets
 * the counters and passes each root to processRoot. processRoot pushes the resource and task name
 * parts onto namePath and hands every top-level instance to addInstance. addInstance recurses
 * depth-first and fills each FlatInstance from the POU template that findTemplate locates.
 * namePath and protectionStack are shared state that addInstance pushes before visiting children
 * and pops afterwards, so each LNS node is recorded under the path and protection of the instance
 * being added.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstance;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTable.InstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTable;
import com.dravera.ssp.compiler.backend.model.runtimeConfiguration.BackendInstanceTable;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;

public class BInstanceTableGenerator {

    /**
     * Code index per lowercased POU name, so every instance of the same POU shares one index.
     */
    private final HashMap<String, Long> codeIndexByPou;
    /**
     * Last code index handed out; indices start at 1 because the counter is incremented before
     * use.
     */
    private long codeIndexCounter;
    /**
     * Last instance number handed out; regular instances are numbered from 1, while the global
     * resource instance uses 0.
     */
    private long instanceCounter;
    private final IMscAlignedData alignedData;
    private final IInstanceTable instanceTable;
    /**
     * Lowercased name parts of the position being visited: the resource name at the bottom, then a
     * task or var_global part, then one part per enclosing instance.
     */
    private final Stack<String> namePath;
    /**
     * Top level of the LNS tree; every recorded path starts with the lowercased resource name, so
     * all nodes hang below that one key.
     */
    private final HashMap<String, IInstanceTableLnsNode> lnsNodesByName;
    /**
     * Protection states pushed in step with the instance names on namePath; the top gives the
     * protection of newly created LNS nodes.
     */
    private final Stack<EProtectionState> protectionStack;
    private boolean lnsEnabled;
    private FlatInstanceTable flatTable;
    /**
     * Task number given to added instances; only roots of a normal task set it, so other roots
     * keep the last value set.
     */
    private int currentTaskNumber;

    public BInstanceTableGenerator(IInstanceTable inputTable, IMscAlignedData alignedData, boolean lnsEnabled) {
        namePath = new Stack<>();
        this.codeIndexByPou = new HashMap<>();
        this.codeIndexCounter = 0;
        this.instanceCounter = 0;
        this.lnsNodesByName = new HashMap<>();
        this.protectionStack = new Stack<>();
        // Rejecting null here lets every later method use alignedData and instanceTable without
        // checks.
        if ((alignedData == null) || (inputTable == null)) {
            throw new InternalCompilerException("BInstanceTableGenerator has not been properly initialized.");
        }
        this.instanceTable = inputTable;
        this.alignedData = alignedData;
        this.lnsEnabled = lnsEnabled;
    }

    public IMscInstanceTableResult generateInstanceTable() {
        // A fresh flat table and restarted counters for each call, so instance and code numbering
        // begin again at 1.
        flatTable = new FlatInstanceTable();
        codeIndexCounter = 0;
        instanceCounter = 0;
        IBackendInstanceTable backendInstanceTable = new BackendInstanceTable(instanceTable);
        flatTable.setResourceName(instanceTable.getResourceName());

        // Roots are processed in the order the wrapper returns them, which fixes the instance
        // numbering.
        for (IInstanceRoot root : backendInstanceTable.getInstances()) {
            processRoot(root);
        }

        if (lnsEnabled) {
            // All recorded paths share the resource name as their first part, so the first map
            // entry is the root of the whole LNS tree.
            IInstanceTableLnsNode root = null;
            for (String key : lnsNodesByName.keySet()) {
                root = lnsNodesByName.get(key);
                break;
            }
            // warning: root is null if no LNS node has been recorded
            flatTable.setInstanceLns(root);
        }

        return new MscInstanceTable(flatTable, EChannelIDs.CHANNEL_B);
    }

    private void processRoot(IInstanceRoot root) {
        // The resource name is always the bottom name part; it is popped again at the end of this
        // method.
        namePath.push(flatTable.getResourceName().toLowerCase());
        boolean hasTask = false;

        // A normal task sets the task number for its instances and adds a task:<name> part.
        if (root.getTaskType() == ETaskType.NORMAL_TASK) {
            currentTaskNumber = root.getTaskNumber();
            namePath.push("task:" + root.getTaskName().toLowerCase());
            hasTask = true;
        } else if (root.getTaskType() == ETaskType.PSEUDO_TASK) {
            // see if there are instances in the connection sections of the resource
            if (hasInstancesInAnyTemplate(alignedData.getGlobalTemplates()) ||
                    hasInstancesInAnyTemplate(alignedData.getConsumptions()) ||
                    hasInstancesInAnyTemplate(alignedData.getProductions())) {

                // A global instance for the resource is created only when one of these sections
                // has objects; it gets number 0, so it cannot clash with addInstance numbers,
                // which start at 1. It also gets no parent or offset (0xFFFFFFFF) and task number
                // 0xFFFF.
                FlatInstance instance = new FlatInstance();
                String resourceName = flatTable.getResourceName();

                instance.setFullQualifiedInstanceName("exec:" + resourceName);
                instance.setDotSeperatedQualifiedInstanceName(resourceName);
                instance.setInstanceNumber(0);
                instance.setInstanceName(resourceName);
                instance.setParentInstanceNumber(0xFFFFFFFFL);
                instance.setOffsetInParentInstance(0XFFFFFFFFL);
                instance.setCodeAccessString("ssp.platform.sw_domain::common.invalid");
                instance.setDataAccessString("[#" + resourceName + "__globalVariables#]");
                instance.setInitOffset(0);
                instance.setInitSize(0);
                instance.setCodeIndex(0);
                instance.setTaskNumber(0xFFFF);
                instance.setPouName(resourceName);
                instance.setPouType(PouTypeEnum.RESOURCE_DECLARATION);

                flatTable.setGlobalInstance(instance);

                namePath.push("var_global");
                hasTask = true;

                // The LNS node for the path resource, var_global gets instance number 0.
                recordLnsNode(namePath, instance.getInstanceNumber());
            }
        }

        // Top-level instances have no parent, so addInstance gives them the 0xFFFFFFFF sentinels.
        for (IInstance inst : root.getInstances()) {
            addInstance(inst, null);
        }

        // With a task or var_global part pushed, this pop removes that part and the next pop
        // removes the resource name; otherwise this pop removes the resource name. Either way
        // namePath is empty again for the next root.
        namePath.pop();

        if (hasTask) {
            namePath.pop();
        }
    }

    /**
     * Returns true as soon as one template of the list has objects; false for an empty list.
     */
    private boolean hasInstancesInAnyTemplate(IBackendInstanceTemplateList<IInstanceTemplate> templates) {
        if (templates.isEmpty()) {
            return false;
        }

        for (IInstanceTemplate template : templates.getElements()) {
            if (!template.getInstanceObjects().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Appends one FlatInstance for inst and then its children, depth-first, so a parent always
     * gets a lower instance number than its children.
     */
    private void addInstance(IInstance inst, IFlatInstance parent) {
        FlatInstance instance = new FlatInstance();

        instance.setFullQualifiedInstanceName(inst.getSspID());
        instance.setDotSeperatedQualifiedInstanceName(this.toDotSeparatedName(inst.getSspID()));
        instance.setInstanceName(inst.getInstanceName());
        instance.setCodeAccessString(inst.getCodeAccessID());
        instance.setDataAccessString(inst.getDataAccessID());
        instance.setTaskNumber(currentTaskNumber);
        instance.setPouName(inst.getPouName());
        instance.setPouType(inst.getPouType());
        instance.setProtectionState(inst.getProtectionState());
        if (inst.isChannelAonly()) {
            instance.setChannelAonly();
        }

        // A child's offset is the position of its own name inside the parent's POU template; a
        // missing parent template is an internal error.
        if (parent != null) {
            instance.setParentInstanceNumber(parent.getInstanceNumber());

            IInstanceTemplate parentTemplate = findTemplate(parent.getPouName());
            if (parentTemplate == null) {
                throw new InternalCompilerException("Could not find template.");
            }

            long offsetInParent = this.getObjectOffsetByName(parentTemplate, inst.getInstanceName());
            instance.setOffsetInParentInstance(offsetInParent);
        } else {
            instance.setParentInstanceNumber(0xFFFFFFFFL);
            instance.setOffsetInParentInstance(0xFFFFFFFFL);
        }

        // computeInitOffset throws if this POU has no template, so the template is non-null by the
        // time computeInitSize uses it.
        IInstanceTemplate instanceTemplate = findTemplate(inst.getPouName());
        long initOffset = computeInitOffset(instanceTemplate, instance.getPouType());
        instance.setInitOffset(initOffset);

        long initSize = computeInitSize(instanceTemplate, initOffset, instance.getPouType());
        instance.setInitSize(initSize);

        // Pre-increment: the first instance of a generation gets number 1.
        instanceCounter++;
        instance.setInstanceNumber(instanceCounter);

        // The first sight of a POU name (ignoring case) takes the next code index and later
        // instances reuse it, e.g. POUs A, B, a get 1, 2, 1.
        if (!codeIndexByPou.containsKey(inst.getPouName().toLowerCase())) {
            codeIndexCounter++;
            instance.setCodeIndex(codeIndexCounter);
            codeIndexByPou.put(inst.getPouName().toLowerCase(), codeIndexCounter);
        } else {
            instance.setCodeIndex(codeIndexByPou.get(inst.getPouName().toLowerCase()));
        }

        flatTable.getInstances().add(instance);

        // A pseudo POU pushes no name part, so it sets the instance number of the node for the
        // current path, such as the task node, instead of adding a node of its own.
        if (instance.getPouType() == PouTypeEnum.PSEUDO_POU) {
            recordLnsNode(namePath, instance.getInstanceNumber());
        } else if (instance.getPouType() == PouTypeEnum.FUNCTION || instance.getPouType() == PouTypeEnum.DIAGNOSTIC_POU) {
            /* => not required for this channel */
        } else {
            // The name part is pushed before the children are visited so that their LNS paths lie
            // below this instance.
            namePath.push(instance.getInstanceName().toLowerCase());

            // Children of a sealed instance get no LNS node; SEALED is pushed for them so that
            // their own children get none either.
            if (protectionStack.isEmpty() || protectionStack.peek() != EProtectionState.SEALED) {
                // record an LNS node only if the enclosing instance is not sealed
                protectionStack.push(instance.getProtectionState());
                // protectionStack is pushed first so that buildLnsNode gives the newly created
                // nodes this instance's protection state.
                recordLnsNode(namePath, instance.getInstanceNumber());
            } else { // enclosing instance is sealed
                protectionStack.push(EProtectionState.SEALED);
            }
        }

        for (IInstance child : inst.getChildInstances()) {
            addInstance(child, instance);
        }

        // Pops only for the POU types that pushed above, keeping namePath and protectionStack
        // balanced across the recursion.
        if (instance.getPouType() != PouTypeEnum.PSEUDO_POU && instance.getPouType() != PouTypeEnum.FUNCTION && instance.getPouType() != PouTypeEnum.DIAGNOSTIC_POU) {
            namePath.pop();
            protectionStack.pop();
        }
    }

    /**
     * Computes the length of the init area that starts at initOffset. For a function, the area
     * ends at the offset of the object that follows the last parameter, local or temporary object
     * in list order; if that object is the last in the list, the area ends at the end of the
     * highest-offset such object. For other POUs, the area ends at the end of the highest-offset
     * temporary.
     */
    private long computeInitSize(IInstanceTemplate instanceTemplate, long initOffset, PouTypeEnum pouType) {
        long initSize;
        ListIterator<IInstanceObject> li;
        li = instanceTemplate.getInstanceObjects().listIterator();
        long lastOffsetInput = 0;
        long lastOffsetTemp = 0;
        IBackendInstanceObject nextObject = null;
        IBackendInstanceObject lastInputObject = null;
        IBackendInstanceObject lastTempObject = null;
        while (li.hasNext()) {
            IInstanceObject currentObject = li.next();
            // Objects that are not IBackendInstanceObjects carry no offset and are skipped.
            if (currentObject instanceof IBackendInstanceObject) {
                IBackendInstanceObject backendInstObj = (IBackendInstanceObject) currentObject;

                if ((backendInstObj.getSymbolClass() == SymbolClassEnum.INPUT) || (backendInstObj.getSymbolClass() == SymbolClassEnum.IN_OUT) || (backendInstObj.getSymbolClass() == SymbolClassEnum.OUTPUT)
                        || ((backendInstObj.getSymbolClass() == SymbolClassEnum.LOCAL) && (backendInstObj.getTypeEnum() != ETypeData.ACCUMULATOR) && (backendInstObj.getTypeEnum() != ETypeData.FCT_PTR))
                        || (backendInstObj.getSymbolClass() == SymbolClassEnum.RETURN_VALUE)) {
                    /* use IPI/EPI size to compute init size */
                    long currentOffset = backendInstObj.getOffset();
                    // An offset of 0 counts as not yet set, so the tracked maximum simply moves on
                    // to the next object's offset.
                    if (lastOffsetInput == 0) {
                        lastOffsetInput = currentOffset;
                        lastInputObject = backendInstObj;
                    } else if (currentOffset > lastOffsetInput) {
                        lastOffsetInput = currentOffset;
                        lastInputObject = backendInstObj;
                    }
                    // Peeks at the following object: next() then previous() leaves the cursor so
                    // that the loop's next() still returns that object. The peeked object is
                    // assumed to be an IBackendInstanceObject.
                    if (li.hasNext()) {
                        nextObject = (IBackendInstanceObject) li.next();
                        li.previous();
                    } else
                        nextObject = null;
                    continue;
                } else if (backendInstObj.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
                    long currentOffset = backendInstObj.getOffset();
                    if (lastOffsetTemp == 0) {
                        lastOffsetTemp = currentOffset;
                        lastTempObject = backendInstObj;
                    } else if (currentOffset > lastOffsetTemp) {
                        lastOffsetTemp = currentOffset;
                        lastTempObject = backendInstObj;
                    }
                    if (lastOffsetInput == 0) {
                        lastOffsetInput = currentOffset;
                        lastInputObject = backendInstObj;
                    } else if (currentOffset > lastOffsetInput) {
                        lastOffsetInput = currentOffset;
                        lastInputObject = backendInstObj;
                    }
                    if (li.hasNext()) {
                        nextObject = (IBackendInstanceObject) li.next();
                        li.previous();
                    } else
                        nextObject = null;
                } else
                    continue;
            }
        }
        // nextObject is the successor of the last matching object in list order; it is null when
        // that object is the final element or when nothing matched.
        if (pouType == PouTypeEnum.FUNCTION) {
            if (nextObject != null) {
                /* the object following the last inspected one ends the init area */
                initSize = nextObject.getOffset();
            } else {
                /* the init area ends behind the last input/output object */
                initSize = 0;
                if (lastInputObject != null)
                    initSize += lastInputObject.getSize();
                // E.g. inputs at offsets 0 and 4, each of size 4, with nothing after them give 4 +
                // 4 - 0 = 8.
                initSize += lastOffsetInput - initOffset;
            }
        } else {
            // E.g. temporaries at offsets 8 (size 4) and 16 (size 2) give initOffset 8 and 2 + 16
            // - 8 = 10 bytes; with no temporaries the result is 0.
            initSize = 0;
            if (lastTempObject != null)
                initSize += lastTempObject.getSize();
            initSize += lastOffsetTemp - initOffset;
        }
        return initSize;
    }

    /**
     * Start of the init area: 0 for functions, otherwise the lowest temporary offset, e.g.
     * temporaries at 24 and 16 give 16. A temporary at offset 0, or no temporaries at all, gives
     * 0.
     */
    private long computeInitOffset(IInstanceTemplate instanceTemplate, PouTypeEnum pouType) {
        // throw exception if the template could not be found
        if (instanceTemplate == null) {
            throw new InternalCompilerException("Could not find instance template!");
        }

        long initOffset;
        if (pouType == PouTypeEnum.FUNCTION) {
            initOffset = 0;
        } else {
            // find the lowest offset of the temporary objects
            initOffset = 0;
            for (IInstanceObject instanceObject : instanceTemplate.getInstanceObjects()) {
                if (!(instanceObject instanceof IBackendInstanceObject)) {
                    continue;
                }

                IBackendInstanceObject backendInstanceObject = (IBackendInstanceObject) instanceObject;
                if (instanceObject.getSymbolClass() != SymbolClassEnum.TEMPORARY)
 {
                    continue;
                }

                long currentOffset = backendInstanceObject.getOffset();
                if (currentOffset == 0) {
                    /* no temporary data */
                    /* e.g. if implicitly initialized and no initialization */
                    /* statements in the program body exists */
                    initOffset = 0;
                    break;
                } else if (initOffset == 0) {
                    /* first temporary data object */
                    initOffset = currentOffset;
                } else if (currentOffset < initOffset) {
                    /* temporary data offset is less than current offset */
                    initOffset = currentOffset;
                }
            }
        }

        return initOffset;
    }

    /**
     * Expects the named object to exist in the template as an IBackendInstanceObject.
     */
    private long getObjectOffsetByName(IInstanceTemplate initializer, String objectName) {
        IInstanceObject dutInstanceObject = initializer.getInstanceObjectByName(objectName);

        return ((IBackendInstanceObject) dutInstanceObject).getOffset();
    }

    /**
     * Searches the default, global, consumption and production templates in that order; the first
     * match wins, and null means no template has the name.
     */
    private IInstanceTemplate findTemplate(String name) {
        if (alignedData.getDefaultTemplates().getInstanceTemplateByName(name) != null) {
            return alignedData.getDefaultTemplates().getInstanceTemplateByName(name);
        } else if (alignedData.getGlobalTemplates().getInstanceTemplateByName(name) != null) {
            return alignedData.getGlobalTemplates().getInstanceTemplateByName(name);
        } else if (alignedData.getConsumptions().getInstanceTemplateByName(name) != null) {
            return alignedData.getConsumptions().getInstanceTemplateByName(name);
        } else if (alignedData.getProductions().getInstanceTemplateByName(name) != null) {
            return alignedData.getProductions().getInstanceTemplateByName(name);
        }
        return null;
    }

    /**
     * Removes every occurrence of the two lowercase prefixes, e.g. exec:res.task:t1.prog gives
     * res.t1.prog.
     */
    private String toDotSeparatedName(String name) {
        return name.replace("exec:", "").replace("task:", "");
    }

    /**
     * Copies the path so that the recursion's pops leave namePath intact. The copy is reversed
     * because addAll takes the stack bottom-first, and buildLnsNode must read the resource name
     * first from the top.
     */
    private void recordLnsNode(Stack<String> fullQualifiedName, long instanceNumber) {
        if (!lnsEnabled) {
            return;
        }

        Stack<String> namePathStack = new Stack<>();
        namePathStack.addAll(fullQualifiedName);
        Collections.reverse(namePathStack);

        buildLnsNode(namePathStack, instanceNumber, lnsNodesByName);
    }

    /**
     * Walks or extends the LNS tree one name part at a time: e.g. the path res, task:t1, prog
     * creates or reuses node res, then task:t1 below it, and sets the instance number on prog.
     * Existing nodes keep their protection state; when the same path is recorded again, only the
     * leaf's instance number is overwritten.
     */
    private IInstanceTableLnsNode buildLnsNode(Stack<String> instancePathStack, long instanceNumber, Map<String, IInstanceTableLnsNode> childrenMap) {
        String str = instancePathStack.peek();

        // if this element is the last name part this is a leaf
        if (instancePathStack.size() == 1) {
            // if leaf element already exists in the map, get and return it and update the instancenumber
            if (childrenMap.containsKey(str)) {
                InstanceTableLnsNode node = (InstanceTableLnsNode) childrenMap.get(str);
                node.setInstanceNumber(instanceNumber);
                return node;
            }

            // if leaf element does not exist, create a new one
            EProtectionState protectionState = protectionStack.size() > 0 ? protectionStack.peek() : EProtectionState.UNPROTECTED;

            // create a new node an put it to the map
            InstanceTableLnsNode lns = new InstanceTableLnsNode(str, protectionState);
            lns.setInstanceNumber(instanceNumber);
            childrenMap.put(str, lns);
            return lns;
        } else {
            // if this element is not a leave
            InstanceTableLnsNode lns = null;

            // create the node for this name part unless it already exists in the map
            if (!childrenMap.containsKey(str)) {
                EProtectionState protectionState = protectionStack.size() > 0 ? protectionStack.peek() : EProtectionState.UNPROTECTED;
                lns = new InstanceTableLnsNode(str, protectionState);
                childrenMap.put(str, lns);
            } else {
                lns = (InstanceTableLnsNode) childrenMap.get(str);
            }

            // remove the possible leave element from the name stack and recursively search fot the rest of the name
            instancePathStack.pop();
            return buildLnsNode(instancePathStack, instanceNumber, lns.getChildrenMap());
        }
    }
}
