package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Type;

/**
 * This class represents the task type.
 * 
 * @see Type
 */
@SuppressWarnings("PMD.CommentSize")
public class TaskType extends Type {

	private static final long SERIAL_VERSION = 4090238547178672111L;

	/**
	 * Constructor for task type object.
	 */
	public TaskType() {
		// Fixed type code for tasks; the class adds no state.
		super(1152);
	}
}
