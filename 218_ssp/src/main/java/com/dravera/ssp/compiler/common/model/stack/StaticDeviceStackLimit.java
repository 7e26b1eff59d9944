package com.dravera.ssp.compiler.common.model.stack;

import com.dravera.ssp.compiler.common.interfaces.IDeviceStackLimit;

/**
 * Implementation of the {@link IDeviceStackLimit} interface for a static system stack.
 */
public class StaticDeviceStackLimit implements IDeviceStackLimit {

    /**
     * Fixed per-task limit, the same value as the dynamic minimum per user task.
     */
    private long taskLimit = 24000;

    /**
     * Only the static variant has a per-task limit; callers check isDynamicStack first.
     */
    public long getTaskLimit() {
        return this.taskLimit;
    }

    @Override
    public boolean isDynamicStack() {
        return false;
    }
}
