package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

/**
 * Collects the execution sequence numbers of the blocks inside component block instances and
 * shows their summary on the component block instances.
 */
public interface IComponetExeSeqNumberUpdater {

	/**
	 * Writes the collected summary to every component block instance.
	 */
	void updateComponentBlockInstancesWithSeqNumSummary();

	/**
	 * Records a sequence number for the component block instances from the given instance up.
	 *
	 * @param parentInstance the instance the numbered block is in
	 * @param pPrefix the sequence number's prefix
	 * @param pNumber the sequence number
	 */
	void updateSeqNumber(BlockInstance parentInstance, String pPrefix, int pNumber);

}
