package com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid;

import java.util.Collection;

/**
 * This class generates sequential unique PIDs
 * 
 */
public class SNpV1PIDGenerator implements IPIDGenerator {

    private int _latestPID;

    /**
     * Creates a generator starting from PID 0
     */
    public SNpV1PIDGenerator() {
        _latestPID = 0;
    }

    /**
     * Generate unique PID
     * 
     * @return unique PID
     */
    public int generateUniquePID() {
        // PIDs go up in steps of 10 from 0, so the first is 10, then 20; 0 is never returned.
        _latestPID += 10;
        return _latestPID;
    }

    /**
     * Always reports failure, because sequential PIDs do not take existing values into account.
     */
    @Override
    public boolean addExistingPIDs(Collection<Integer> existingPIDs) {
        // Can't use it because use sequential ids
        return false;
    }
}
