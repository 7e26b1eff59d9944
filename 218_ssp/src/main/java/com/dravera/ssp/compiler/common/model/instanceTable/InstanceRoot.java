/*
 * Groups the top-level instances of one task under a task name, number and type, and acts as the
 * root above InstanceNode trees. The task type is fixed when the root is created, and the other
 * fields are set afterwards.
 */
package com.dravera.ssp.compiler.common.model.instanceTable;

import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETaskType;

import java.util.ArrayList;

public class InstanceRoot implements ICommonTableNode, IInstanceRoot {
	private static final long classVersion = -2548393648566485661L;

	private int taskNumber = 0;

	private final ArrayList<IInstance> instances = new ArrayList<IInstance>();

	private String taskName;

	private ETaskType taskType = ETaskType.UNDEFINED;

	/**
	 * Overwrites the UNDEFINED default, so a root's type is whatever the constructor received,
	 * including null.
	 */
	public InstanceRoot(ETaskType taskType) {
		this.taskType = taskType;
	}

	/**
	 * @return instances
	 */
	@Override
	public ArrayList<IInstance> getInstances() {
		return instances;
	}

	/**
	 * @return name
	 */
	@Override
	public String getTaskName() {
		return taskName;
	}

	/**
	 * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTable
	 *      .IInstanceRoot#getTaskNumber()
	 */
	@Override
	public int getTaskNumber() {
		return taskNumber;
	}

	public void setTaskNumber(int i) {
		taskNumber = i;
	}

	public void setTaskName(String s) {
		taskName = StringCache.intern(s);
	}

	public void add(IInstance instance) {
		instances.add(instance);
	}

	/**
	 * Routes the shared tree-building call through add, so roots and nodes can be filled the same
	 * way.
	 */
	@Override
	public void addChild(IInstance instance) {
		add(instance);
	}

	@Override
	public ETaskType getTaskType() {
		return taskType;
	}

	/**
	 * A root reports false in every case.
	 */
	@Override
	public boolean isChannelAonly() {
		return false;
	}
}
