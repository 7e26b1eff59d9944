/*
 * Holds one node of an instance tree: the instance name, the POU it instantiates, its data and
 * code access IDs, its POU type, an SSP ID, a channel-A-only flag, a protection state and an
 * ordered list of child instances. Setters fill the fields one at a time, and children are
 * attached through addChild, so a tree is built top-down by appending nodes to their parents.
 */
package com.dravera.ssp.compiler.common.model.instanceTable;

import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;

public class InstanceNode implements ICommonTableNode, IInstance {
	private static final long classVersion = 3531213278561236375L;

	private String instanceName, pouName, dataAccessID, codeAccessID;

	private PouTypeEnum pouType;

	private String sspId;

	private boolean channelAonly = false;

	/**
	 * Children keep the order in which they were added; the field is final, so the same list
	 * object lasts as long as the node.
	 */
	private final ArrayList<IInstance> childInstances = new ArrayList<IInstance>();

	private EProtectionState protectionState = EProtectionState.UNPROTECTED;

	/**
	 * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTable
	 *      .IInstance#getChildInstances()
	 */
	@Override
	public ArrayList<IInstance> getChildInstances() {
		// Returns the live list, not a copy, so a caller that adds or removes entries changes this
		// node's children.
		return childInstances;
	}

	/**
	 * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTable
	 *      .IInstance#getInstanceName()
	 */
	@Override
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTable
	 *      .IInstance#getPouName()
	 */
	@Override
	public String getPouName() {
		return pouName;
	}

	public void setInstanceName(String s) {
		instanceName = StringCache.intern(s);
	}

	public void setPouName(String s) {
		pouName = StringCache.intern(s);
	}

	/**
	 * Both addChild overloads append without checking for duplicates, so adding the same instance
	 * twice lists it twice.
	 */
	public void addChild(InstanceNode instance) {
		childInstances.add(instance);
	}

	@Override
	public void addChild(IInstance instance) {
		childInstances.add(instance);
	}

	@Override
	public String getCodeAccessID() {
		return codeAccessID;
	}

	@Override
	public String getDataAccessID() {
		return dataAccessID;
	}

	public void setDataAccessID(String id) {
		dataAccessID = id;
	}

	public void setCodeAccessID(String id) {
		codeAccessID = id;
	}

	public void setPouType(PouTypeEnum nodePouType) {
		pouType = nodePouType;
	}

	@Override
	public PouTypeEnum getPouType() {
		return pouType;
	}

	/**
	 * The flag can only be switched on; no method here sets it back to false.
	 */
	public void setChannelAonly() {
		channelAonly = true;
	}

	@Override
	public boolean isChannelAonly() {
		return channelAonly;
	}

	@Override
	public String getSspID() {
		return sspId;
	}

	public void setSspID(String id) {
		sspId = StringCache.intern(id);
	}

	@Override
	public EProtectionState getProtectionState() {
		return protectionState;
	}

	public void setProtectionState(EProtectionState protectionState) {
		this.protectionState = protectionState;
	}
}
