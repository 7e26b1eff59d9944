package com.dravera.ssp.compiler.common.model.stack;

import com.dravera.ssp.compiler.common.interfaces.IDeviceStackLimit;

/**
 * Implementation of the {@link IDeviceStackLimit} interface for a dynamic system stack.
 */
public class DynamicDeviceStackLimit implements IDeviceStackLimit {

    /**
     * All three values are fixed at construction, so an instance is immutable.
     */
    private final long minimumUserStackUsage;
    private final long plcTaskStackSize;
    private final long overallStack;

    /**
     * Constructor
     * @param plcTaskStackSize Stack size assigned to the PLC task.
     * @param minimumUserStackUsage Minimum stack usage which has to be assigned to every user task.
     * @param overallStack Overall stack size which is available to split the task stack assignments.
     */
    public DynamicDeviceStackLimit(long plcTaskStackSize, long minimumUserStackUsage, long overallStack) {
        // The constructor order is PLC task, minimum, overall, which differs from the field order;
        // swapping arguments compiles without error.
        this.minimumUserStackUsage = minimumUserStackUsage;
        this.plcTaskStackSize = plcTaskStackSize;
        this.overallStack = overallStack;
    }

    @Override
    public boolean isDynamicStack() {
        return true;
    }

    /**
     * Total stack to be shared by the PLC task and all user tasks.
     */
    public long getOverallStack() {
        return overallStack;
    }

    /**
     * Every user task is given at least this much, so the count of user tasks that fit is limited
     * by the overall stack.
     */
    public long getMinimumUserStackUsage() {
        return minimumUserStackUsage;
    }

    public long getPlcTaskStackSize() {
        return plcTaskStackSize;
    }
}
