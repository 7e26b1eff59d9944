package com.dravera.pas.motion.common.logic.machete.internal;

import com.dravera.pas.motion.common.logic.machete.Machete;
import com.dravera.pas.motion.common.logic.machete.MacheteData;
import com.dravera.pas.motion.common.logic.machete.MacheteEvent;
import com.dravera.pas.motion.common.logic.machete.MacheteFactory;

/**
 * Factory of the Machete industry.
 */
public class MacheteFactoryImpl implements MacheteFactory {
    /**
     * Create a new instance of this class.
     *
     * @return the MacheteFactory instance
     */
    public static MacheteFactoryImpl init() {
        // Each call returns a new factory. The shared one is MacheteFactory.eINSTANCE.
        MacheteFactoryImpl theMacheteFactory = new MacheteFactoryImpl();

        return theMacheteFactory;
    }
    
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.machete.MacheteFactory#createMacheteData()
	 */
	public MacheteData createMacheteData() {
		return new MacheteData();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.machete.MacheteFactory#createMachete(com.dravera.pas.motion.common.logic.machete.MacheteEvent)
	 */
	public Machete createMachete(MacheteEvent evtListener) {
		// Each Machete gets its own state, so concurrent tasks should use separate instances.
		return new MacheteImpl(evtListener);
	}
}
