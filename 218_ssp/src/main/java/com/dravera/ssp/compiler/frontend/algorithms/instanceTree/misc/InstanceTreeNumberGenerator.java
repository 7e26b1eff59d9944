package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * This {@link InstanceTreeBaseVisitor} assigns logical instance numbers which are used for code generation.<br>
 * <br>
 * <b>Instance numbers</b> are consecutive numbers, starting at one.<br>
 * <b>Task numbers</b> start at one but the <i>pseudo task</i> gets a task number of 65535.
 */
public class InstanceTreeNumberGenerator extends InstanceTreeBaseVisitor {

	// fields
	private int instanceCounter = 1;
	private int taskCounter = 1;

	// methods

	@Override
	public VisitorStateEnum actOnPouNodeBegin(final PouNode pouNode) {

		// Pre-order numbering: a parent gets a lower number than its children, counting 1, 2, 3 in
		// visit order.
		pouNode.setInstanceNumber(instanceCounter);
		instanceCounter++;

		// continue visiting
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(final TaskNode taskNode) {

		// Normal tasks count from 1 in visit order; 65535 is left for the pseudo task.
		taskNode.setTaskNumber(taskCounter);
		taskCounter++;

		// continue visiting
		return VisitorStateEnum.WORKING;
	}

}
