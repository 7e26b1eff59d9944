package com.dravera.pas.motion.common.logic.machete;

import com.dravera.pas.motion.common.logic.machete.internal.MacheteFactoryImpl;

/**
 * Factory for Machete stuff.
 */
public interface MacheteFactory {
    /** The single static machete factory. **/
    public static final MacheteFactory eINSTANCE = MacheteFactoryImpl.init();
    
    /** @return a MacheteData instance. **/
    public MacheteData createMacheteData();

    /** 
     * Create a machete instance, includes configure, query, get info
     * Return a machete instance
     * @see Machete
     * @return a Machete instance.
     * @param evtListener Event listener
     **/
    public Machete createMachete(MacheteEvent evtListener);
}
