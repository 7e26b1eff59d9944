/*
 * Extends a common complex initializer object with a size and an offset set after construction,
 * and converting from the common type leaves both at 0. Copies keep both numbers, and two objects
 * are equal only with the same exact class, size, offset, inherited content and reference name.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ComplexInitializerObject;

/**
 * Backend version of a {@link ComplexInitializerObject}
 * 
 */
public class BackendComplexInitializerObject extends ComplexInitializerObject implements IBackendInitializerObject {
	
	/**
	 * Generated SUID
	 */
	private static final long serialVersionUID = -7225672454566558573L;
	
	private long size;
	private long offset;
	
	public BackendComplexInitializerObject(ComplexInitializerObject other) {
		super(other);
		//These values are set separately
	}
	
	public BackendComplexInitializerObject(BackendComplexInitializerObject other) {
		super(other);
		offset = other.offset;
		size = other.size;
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
	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}
	
	@Override
	public BackendComplexInitializerObject clone() {
		// The copy constructor already brings size and offset across, so the copy matches this
		// object.
		BackendComplexInitializerObject result = new BackendComplexInitializerObject(this);
		result.offset = offset;
		result.size = size;
		return result;
	}
	

	/**
	 * Checks size and offset, then inherited content, then referenceName through equalsStrings;
	 * the first mismatch returns false.
	 */
	private boolean fieldsEqual(final BackendComplexInitializerObject other) {
		if (size != other.size){
			return false;
		}
		if (offset != other.offset){
			return false;
		}
		if (!super.equalsContent(other)) {
			return false;
		}
		if (!super.equalsStrings(this.referenceName, other.referenceName)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != this.getClass()) {
			// Exact-class match: a common ComplexInitializerObject or any subclass never equals
			// this object.
			return false;
		}
		return fieldsEqual((BackendComplexInitializerObject) obj);
	}
}
