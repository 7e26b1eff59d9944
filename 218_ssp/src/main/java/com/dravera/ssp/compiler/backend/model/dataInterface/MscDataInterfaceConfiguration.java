/*
 * Holds an array of task configurations for the data interface contract; the array is set by the
 * constructor or by the varargs setter and returned by the getter.
 */
package com.dravera.ssp.compiler.backend.model.dataInterface;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.IMscDataInterfaceConfiguration;

public class MscDataInterfaceConfiguration implements IMscDataInterfaceConfiguration{

	private static final long serialVersionUID = -6416391034412959452L;
	
	IMscTaskConfiguration[] taskConfigData = null;
	
	public MscDataInterfaceConfiguration(IMscTaskConfiguration[] taskConfigData)
	{
		this.taskConfigData = taskConfigData;
	}
	
	/**
	 * Varargs accepts separate configurations or one array; a passed array is kept by reference,
	 * not copied.
	 */
	public void setTaskConfigData(IMscTaskConfiguration... taskConfigData) 
	{
		this.taskConfigData = taskConfigData;
	}

	@Override
	public IMscTaskConfiguration[] getTaskConfigData()
	{
		return this.taskConfigData;
	}
}
