/*
 * Groups the top-level instances that belong to one task, which has a name, a number and a type.
 */
package com.dravera.ssp.compiler.common.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.ETaskType;

import java.util.ArrayList;

public interface IInstanceRoot {

	ArrayList<IInstance> getInstances();

	String getTaskName();

	int getTaskNumber();

	ETaskType getTaskType();

}
