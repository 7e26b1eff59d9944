/*
 * Extends a task configuration, copied through the superclass constructor, with backend values: a
 * code index, an instance number, a maximum stack usage and an output mask. The stack usage is
 * given at construction and can be replaced later. The code index and instance number start at
 * zero, and the mask starts as null.
 */
package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigData;

public class BackendTaskConfigData extends TaskConfigData implements IBackendTaskConfiguration {

	private static final long serialVersionUID = -8439308148764492205L;
	private long codeIndex;
	private long programmInstanceNumber;
	private long maximumStackUsage;

	private byte[] outputMask;

	/**
	 * The stack usage is the only backend value the constructor takes, so callers must set the
	 * code index, instance number and mask through the setters.
	 */
	public BackendTaskConfigData(ITaskConfiguration taskConfigData,
			long maximumStackUsage) {
		super(taskConfigData);
		this.maximumStackUsage = maximumStackUsage;
	}

	public long getCodeIndex() {
		return this.codeIndex;
	}

	public void setCodeIndex(long codeIndex) {
		this.codeIndex = codeIndex;
	}

	public long getProgrammInstanceNumber() {

		return this.programmInstanceNumber;
	}

	public void setProgrammInstanceNumber(long programmInstanceNumber) {

		this.programmInstanceNumber = programmInstanceNumber;
	}

	/**
	 * Never returns null. An unset mask, or one cleared with setOutputMask(null), is replaced by a
	 * stored empty array, so later calls return that same array.
	 */
	public byte[] getOutputMask() {
		if(this.outputMask == null){
			this.outputMask = new byte[0];
		}
		return this.outputMask;
	}

	public void setOutputMask(byte[] outputMask) {
		this.outputMask = outputMask;		
	}

	public long getMaximumStackUsage() {
		return this.maximumStackUsage;
	}

	public void setMaximumStackUsage(long maximumStackUsage) {
		this.maximumStackUsage=maximumStackUsage;		
	}

}
