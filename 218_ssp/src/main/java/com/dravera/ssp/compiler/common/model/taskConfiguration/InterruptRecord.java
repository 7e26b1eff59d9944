/*
 * Holds four settings for one interrupt-driven task: an edge class, the name of the interrupt
 * variable, a storage class and a memory location. All four are set together by the constructor,
 * and each can then be replaced on its own through its setter, with no checks, so any of them may
 * be null.
 */
package com.dravera.ssp.compiler.common.model.taskConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.IInterruptRecord;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;

public class InterruptRecord implements IInterruptRecord {
	private EdgeClassEnum edgeClass;
	private String interruptVarName;
	private StorageClassEnum storageClass;
	private LocationTypeEnum memLocation;
	/**
	 * Stores the arguments as given; none is validated or given a default.
	 */
	public InterruptRecord(final EdgeClassEnum edgeClass, final String interruptVarName, final StorageClassEnum storageClass, final LocationTypeEnum memLocation) { 
		this.edgeClass = edgeClass;
		this.interruptVarName = interruptVarName;
		this.storageClass = storageClass;
		this.memLocation = memLocation;
	}
	
	public EdgeClassEnum getEdgeClass() {
		return edgeClass;
	}
	
	public void setEdgeClass(final EdgeClassEnum edgeClass) {
		this.edgeClass = edgeClass;
	}
	
	public String getInterruptVarName() {
		return interruptVarName;
	}
	
	public void setInterruptVarName(final String interruptVarName) {
		this.interruptVarName = interruptVarName;
	}
	
	public StorageClassEnum getStorageClass() {
		return storageClass;
	}

	public void setStorageClass(final StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	public LocationTypeEnum getMemLocation() {
		return memLocation;
	}

	public void setMemLocation(final LocationTypeEnum memLocation) {
		this.memLocation = memLocation;
	}
	
}
