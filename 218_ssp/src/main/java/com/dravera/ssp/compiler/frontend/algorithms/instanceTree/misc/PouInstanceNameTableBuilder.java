package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.model.instanceTable.PouInstanceName;
import com.dravera.ssp.compiler.common.model.instanceTable.PouInstanceNameTable;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.Stack;
import java.util.stream.Collectors;

/**
 * Walk the InstanceTable and collect the not sealed POU instances of the normal tasks.<br>
 * All collected instance names are added to the PouInstanceNameTable.
 */
public class PouInstanceNameTableBuilder {

    /**
     * Holds the resource name, task name and the names of enclosing collected instances; joined
     * with dots it gives the lower case path.
     */
    private Stack<String> nameStack;
    private static final String SEPARATOR = ".";

    /**
     * build PouInstanceNameTable from instance table
     *
     * @param instanceTable InstanceTable created with {@link InstanceTableBuilder}
     * @return PouInstanceNameTable
     */
    public IPouInstanceNameTable generate(final IInstanceTable instanceTable) {

        nameStack = new Stack<>();
        final IPouInstanceNameTable pouInstanceNameTable = new PouInstanceNameTable();

        // start with resource name
        nameStack.push(instanceTable.getResourceName());

        // task itself
        for (final IInstanceRoot task : instanceTable.getInstances()) {
            // The global pseudo-task root is skipped, so instances outside normal tasks never
            // appear in the table.
            if (task.getTaskType() != ETaskType.NORMAL_TASK) {
                continue; // only normal tasks are regarded
            }

            nameStack.push(task.getTaskName());

            for (final IInstance instance : task.getInstances()) {
                collectInstances(pouInstanceNameTable, instance);
            }

            nameStack.pop();
        }

        return pouInstanceNameTable;
    }

    /**
     * recursively collect all not sealed POU instances
     *
     * @param pouInstanceNameTable table to persist the name -> SSPID mapping
     * @param instance instance which contains child instances
     */
    private void collectInstances(final IPouInstanceNameTable pouInstanceNameTable, final IInstance instance) {

        // pseudo pous are not regarded
        boolean isRegularPou = instance.getPouType() != PouTypeEnum.PSEUDO_POU;

        // pous which are sealed are not regarded
        isRegularPou &= instance.getProtectionState() != EProtectionState.SEALED;

        // Skipped instances push nothing, so their collected children get a path without the
        // skipped name.
        if (isRegularPou) {

            // Example: function "ADD" under fb1 in task T1 of resource R1 is named
            // "r1.t1.fb1.add".
            if (instance.getPouType() == PouTypeEnum.FUNCTION) {
                // functions are named by their POU name
                nameStack.push(instance.getPouName());
            } else {
                nameStack.push(instance.getInstanceName());
            }

            final PouInstanceName pouInstanceName = new PouInstanceName();
            pouInstanceName.setSspId(instance.getSspID().toLowerCase());
            pouInstanceName.setName(currentPath().toLowerCase());

            pouInstanceNameTable.getPouInstanceNames().add(pouInstanceName);

        }

        // children of sealed instances are not regarded
        if (instance.getProtectionState() != EProtectionState.SEALED) {
            for (final IInstance childInstance : instance.getChildInstances()) {
                collectInstances(pouInstanceNameTable, childInstance);
            }
        }

        // Must match the push above so the stack is balanced when recursion returns.
        if (isRegularPou) {
            nameStack.pop();
        }

    }

    /**
     * Return the current path, starting with the resource name and the task name.
     *
     * @return path with function-name if it is a function.
     */
    private String currentPath() {
        // Stack iterates bottom to top, so the resource name comes first.
        return nameStack.stream().collect(Collectors.joining(SEPARATOR));
    }

}
