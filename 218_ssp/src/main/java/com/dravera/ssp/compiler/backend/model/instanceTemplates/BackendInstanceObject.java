package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.tools.StringCache;

/**
 * This object represents a configuration value (IDSS or automation) which is member of a 
 * BackendInstanceTemplate object.
 * 
 */
public class BackendInstanceObject extends InstanceObject implements IBackendInstanceObject {


	/**
	 * Serialized within templates; keep the ID in step with field changes.
	 */
	private static final long serialVersionUID = 2239477514868330819L;
	
	/**
	 * stores the offset of this object (relative to BackendInstanceTemplate in which it's cantained) 
	 */
	private long offset;

	/**
	 * stores the size of this object 
	 */
	private long size;
	
	/**
	 * The SSP ID name of this instance template
	 */
	private String sspIdName;
	

	public BackendInstanceObject(final IInstanceObject instanceObject) {
		super(instanceObject);
		// Offset, size and SSP ID name are copied only from backend objects; plain instance
		// objects leave them at 0 and null.
		if(instanceObject instanceof IBackendInstanceObject) {
			this.offset = ((IBackendInstanceObject) instanceObject).getOffset();
			this.size = ((IBackendInstanceObject) instanceObject).getSize();
			// The copied name is assigned directly, bypassing the interning done in setSspIdName.
			this.sspIdName = ((IBackendInstanceObject) instanceObject).getSspIdName();	
		}
	}
	
	/**
	 * 
	 * no arg constructor
	 */
	public BackendInstanceObject() {
		
	}


	@Override
	public long getOffset() {
		return offset;
	}
	
	@Override
	public long getSize() {
		return size;
	}
	
	@Override
	public void setOffset(final long offset) {
		this.offset = offset;
	}
	
	@Override
	public void setSize(final long size) {
		this.size = size;
	}
	
	@Override
	public String getSspIdName() {
		return sspIdName;
	}

	/**
	 * Set the SSP ID name of this instance template
	 * @param sspIdName The SSP ID name
	 */
	public void setSspIdName(final String sspIdName) {
		this.sspIdName = StringCache.intern(sspIdName);
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		// Drops the last character of the base class text so size and offset are appended in the
		// same line before a new line break.
		sb.deleteCharAt(sb.length()-1);
		sb.append("SIZE: " + size + " | ");
		sb.append("OFFSET: " + offset + " | ");
		sb.append("\n");
		return sb.toString();
	}
}
