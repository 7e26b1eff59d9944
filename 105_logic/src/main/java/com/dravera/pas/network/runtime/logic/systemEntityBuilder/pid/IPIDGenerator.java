package com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid;

import java.util.Collection;

/**
 * This class defines the interface of SNP PID generator. It allows for the
 * generation of both SNPv1 and SNPv2 PIDs
 */
public interface IPIDGenerator {

    /**
     * Allow injection of all existing PIDs of non standard device types or
     * devices that might use PIDs in HMS, RA, previous natter builds etc...
     * Will only work for SNPv2 - useful to do this first
     * 
     * @return whether or not the injection was successful
     */
    public boolean addExistingPIDs(Collection<Integer> existingPIDs);

}
