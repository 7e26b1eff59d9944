/*
 * Base for fixed identifiers whose name and separator come from subclasses; getFullName joins
 * them, so "task" and ":" give "task:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.tools.StringCache;

import java.io.Serializable;

public abstract class ASspClassIdType implements ISspIdType, Serializable {

	private static final long serialVersionUID = -1073784326969226295L;

	/**
	 * Ignores the new name, so the subclass fixes the name.
	 */
	public void setInstanceName(String newName) {
		
	}

	public String getFullName() {
		return StringCache.intern(getInstanceName()+getSeparator());
	}
}
