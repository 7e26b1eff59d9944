/*
 * Immutable description of a non-volatile variable: identifier, data type, data string, offset,
 * size and storage class.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.StorageClassEnum;

public class NVVariable implements INVVariable {

	private static final long serialVersionUID = 5376147546122226703L;
	
	private String data;
	private String id;
	private long offsetInRamInstance;
	private long size;
	private String dataType;
	private StorageClassEnum storageClass;
	
	/**
	 * The getters return the results of StringCache.intern for the three strings, not the
	 * arguments themselves. The parameter offsetInInstance is stored as the offset that
	 * getOffsetInRamInstance returns.
	 */
	public NVVariable(String id,String dataType,String data,long offsetInInstance,long size,StorageClassEnum storageClass){
		this.id=StringCache.intern(id);
		this.dataType=StringCache.intern(dataType);
		this.data=StringCache.intern(data);
		this.offsetInRamInstance=offsetInInstance;
		this.size=size;
		this.storageClass=storageClass;
	}
	
	public String getData() {
		return this.data;
	}

	public String getId() {
		return this.id;
	}

	public long getOffsetInRamInstance() {
		return this.offsetInRamInstance;
	}

	public long getSize() {
		return this.size;
	}

	public StorageClassEnum getStorageClass() {
		return this.storageClass;
	}

	public String getDataType() {
		return this.dataType;
	}
}
