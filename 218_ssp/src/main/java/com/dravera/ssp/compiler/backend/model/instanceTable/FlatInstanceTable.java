package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.common.tools.StringCache;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class is used to store all information of the created instance table
 * which should be written into the output.
 *
 */
public class FlatInstanceTable implements IFlatInstanceTable {


	/**
	 * Serialized with the output model; keep the ID in step with field changes.
	 */
	private static final long serialVersionUID = 7515529792428477589L;

	/**
	 * Instances of this instance table
	 */
	private ArrayList<IFlatInstance> instances;

	/**
	 * The resource name of this instance table
	 */
	private String resourceName;
	/**
	 * The global instance of this instance table
	 */
	private IFlatInstance globalInstance;

	/**
	 * The instance list and segementation
	 */
	private IInstanceTableLnsNode instanceLns;

	public FlatInstanceTable() {

	}

	@Override
	public List<IFlatInstance> getInstances() {
		// The list is created lazily, so callers always receive a live, modifiable list and never
		// null; adding to the returned list changes this table.
		if (instances == null) {
			instances = new ArrayList<IFlatInstance>();
		}
		return instances;
	}

	@Override
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * Sets the resource name of this instance table
	 * @param resourceName The resource name
	 */
	public void setResourceName(final String resourceName) {
		// Interned like the other shared names to avoid duplicate strings across tables.
		this.resourceName = StringCache.intern(resourceName);
	}

	@Override
	public IFlatInstance getGlobalInstance() {
		return globalInstance;
	}

	/**
	 * Sets the global instance of this flat instance table.
	 * @param flatInstance The global instance
	 */
	public void setGlobalInstance(final FlatInstance flatInstance) {
		// Takes the concrete FlatInstance, although the getter returns the interface type.
		this.globalInstance = flatInstance;
	}

	@Override
	public IInstanceTableLnsNode getInstanceLns() {
		return instanceLns;
	}


	/**
	 * Sets the instance lns for this flat instance table
	 * @param instanceLns The instance lns root
	 */
	public void setInstanceLns(final IInstanceTableLnsNode instanceLns) {
		this.instanceLns = instanceLns;
	}


}
