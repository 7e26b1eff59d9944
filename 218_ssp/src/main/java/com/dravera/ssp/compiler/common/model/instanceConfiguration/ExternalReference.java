/*
 * Records one external reference for instance configuration: the referenced name, the instance
 * path, a local name and a memory location. The memory location starts null and the string fields
 * stay null until set; the string setters store what StringCache.intern returns.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;

public class ExternalReference implements IExternalReference {

	private static final long serialVersionUID = 7966547188043761547L;
	
	private LocationTypeEnum memoryLocation = null;
	private String referencedName;
	private String instancePath;
	private String localName;

	@Override
	public LocationTypeEnum getMemoryLocation() {
		return memoryLocation;
	}

	@Override
	public String getReferencedName() {
		return referencedName;
	}

	@Override
	public String getInstancePath() {
		return instancePath;
	}

	@Override
	public String getLocalName() {
		return localName;
	}
	
	/**
	 * The setter name differs from its getter: setReferencedInstance fills the value that
	 * getReferencedName returns.
	 */
	public void setReferencedInstance(String name) {
		this.referencedName = StringCache.intern(name);
	}

	public void setInstancePath(String iePath) {
		this.instancePath = StringCache.intern(iePath);
	}

	public void setLocalName(String localName) {
		this.localName = StringCache.intern(localName);
	}

	public void setMemoryLocation(LocationTypeEnum memoryLocation) {
		this.memoryLocation = memoryLocation;
	}
	
}
