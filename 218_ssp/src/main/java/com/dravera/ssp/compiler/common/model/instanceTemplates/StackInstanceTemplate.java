package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

/**
 * Marks a template as a stack instance; InstanceTemplate.compareTo sorts it after a plain template
 * with the same name.
 */
public class StackInstanceTemplate extends InstanceTemplate {

	private static final long	serialVersionUID	= 3808325685713968698L;

	/**
	 * Creates a deep copy of an instance template
	 * 
	 * @param copyme
	 */
	public StackInstanceTemplate(IInstanceTemplate copyme) {
		super(copyme);
	}

	/**
	 * Creates a new Stack-Instance Template
	 * 
	 * @param name			
	 * @param typeData
	 */
	public StackInstanceTemplate(String name, ETypeData typeData) {
		// Its instance template type is UNDEFINED.
		super(name, typeData);
	}
	
}
