/*
 * Base for named instance identifiers. The name is lowercased and interned through StringCache
 * whenever it is set, and getFullName appends the "." separator, so "Motor" yields "motor.".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.tools.StringCache;

import java.io.Serializable;

import org.apache.log4j.Logger;

abstract public class ASspInstanceType implements ISspIdType, Serializable {
	private static final long serialVersionUID = -927224810167144691L;

	private static final Logger logger = Logger.getLogger(ASspInstanceType.class);

	private String instanceName;
	
	/**
	 * A null name becomes the empty string and is only logged at debug level.
	 */
	public ASspInstanceType(String instanceName){
		if (null == instanceName){
			this.instanceName = "";
			if(logger.isDebugEnabled())
				logger.debug("No instance name defined for ASspInstanceType object");
		}else{
			this.instanceName = StringCache.intern(instanceName.toLowerCase());
		}
	}
	
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Unlike the constructor, this does not map null to empty: calling toLowerCase on null throws
	 * NullPointerException.
	 */
	public void setInstanceName(String newName) {
		this.instanceName = StringCache.intern(newName.toLowerCase());
	}

	public String getSeparator() {
		return ".";
	}

	/**
	 * Plain concatenation, not passed through StringCache as in ASspClassIdType.
	 */
	public String getFullName() {
		return (this.getInstanceName() + this.getSeparator());
	}
	

}
