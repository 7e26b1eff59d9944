/*
 * Collects the instance roots of one resource in the order they are added, together with the
 * resource name.
 */
package com.dravera.ssp.compiler.common.model.instanceTable;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;

public class InstanceTable implements IInstanceTable {
	private static final long classVersion = 8934625935492414078L;

	private final ArrayList<IInstanceRoot> instances = new ArrayList<IInstanceRoot>();
	/**
	 * Stays the empty string until setResourceName is called.
	 */
	private String resourceName = "";

	@Override
	public ArrayList<IInstanceRoot> getInstances() {
		return instances;
	}

	public void addRootNode(IInstanceRoot instance) {
		instances.add(instance);
	}

	public void setResourceName(String s) {
		resourceName = StringCache.intern(s);
	}

	@Override
	public String getResourceName() {
		return resourceName;
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		// Returns null rather than an empty list, so callers must check for null before iterating;
		// isOk below reports true whatever the table holds.
		return null;
	}

	public boolean isOk() {
		return true;
	}

}
