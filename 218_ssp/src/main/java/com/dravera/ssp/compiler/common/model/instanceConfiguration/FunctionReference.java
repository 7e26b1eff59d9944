/*
 * Records one function reference for instance configuration: the referenced instance name,
 * instance path, local name, function reference name and a task number that defaults to 0. Values
 * come in through setters whose names do not all match the getters.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.tools.StringCache;

public class FunctionReference implements IFunctionReference {

	private static final long serialVersionUID = 6612792202475385479L;
	private String referencedInstanceName;
	private String instancePath;
	private String localName;
	private String functionRefName;
	private int taskNumber;
	
	public FunctionReference(){
		super();
	}
	
	/**
	 * Stores the name as passed, while the other string setters store what StringCache.intern
	 * returns.
	 */
	public void  setReferencedInstance(String name) {
		this.referencedInstanceName = name;
	}

	/**
	 * Despite its name, this fills instancePath, which getInstancePath returns.
	 */
	public void  setInstanceName(String path) {
		this.instancePath = StringCache.intern(path);
	}

	public void  setLocalName(String name) {
		this.localName = StringCache.intern(name);
	}

	@Override
	public String getReferencedInstanceName() {
		return referencedInstanceName;
	}

	@Override
	public String getInstancePath() {
		return instancePath;
	}

	@Override
	public String getLocalName() {
		return localName;
	}
	
	public void setFunctionRefName(String name){
		this.functionRefName = StringCache.intern(name);
	}

	@Override
	public String getFunctionRefName() {
		return functionRefName;
	}

	@Override
	public int getTaskNumber() {
		return taskNumber;
	}
	
	public void setTaskNumber(int taskNumber) {
		this.taskNumber = taskNumber;
	}

}
