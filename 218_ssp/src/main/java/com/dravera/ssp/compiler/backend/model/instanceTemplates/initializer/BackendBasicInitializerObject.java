/*
 * Extends a common basic initializer object with a size and an offset that callers set after
 * construction. Converting from the common type leaves both at 0, the copy constructor and clone
 * carry them over, and equality needs matching size, offset and inherited content.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.BasicInitializerObject;

/**
 * Backend version of a {@link BasicInitializerObject}
 *
 */
public class BackendBasicInitializerObject extends BasicInitializerObject implements IBackendInitializerObject {

	/**
	 * Generated SUID
	 */
	private static final long serialVersionUID = -1586287729772188689L;
	private long size;
	private long offset;
	
	public BackendBasicInitializerObject(BasicInitializerObject other) {
		super(other);
		// These values are set separately.
	}
	
	public BackendBasicInitializerObject(BackendBasicInitializerObject other) {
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
	public BackendBasicInitializerObject clone() {
		return new BackendBasicInitializerObject(this);
	}
	
	
	/**
	 * Compares the two long fields first and only then the inherited content through
	 * equalsContent.
	 */
	private boolean fieldsEqual(final BackendBasicInitializerObject other) {
		if (size != other.size){
			return false;
		}
		if (offset != other.offset){
			return false;
		}
		if (!super.equalsContent(other)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact-class test means a common BasicInitializerObject with the same content never
		// equals a backend one, even when both numbers are 0.
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}
		return fieldsEqual((BackendBasicInitializerObject) obj);
	}

}
