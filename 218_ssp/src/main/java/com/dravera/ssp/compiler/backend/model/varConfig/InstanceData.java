/*
 * Holds the variable configuration of one instance: an instance number fixed at construction and
 * four lists of RAM variables, NV variables, global references and function references. Each list
 * getter creates an empty ArrayList on first use, so no getter returns null and callers can add to
 * the returned list directly. Setters replace a list outright, and setting null makes the next
 * getter start a fresh empty list.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;

import java.util.ArrayList;
import java.util.List;

public class InstanceData implements IVarInstanceData {

	private static final long serialVersionUID = 2733288759389062584L;
	private final long instanceNumber;
	
	private List<IRamVariable> ramVariables;
	private List<INVVariable> nvVariables;
	private List<IGlobalReference> globalReferences;
	private List<IVarConfigFunctionReference> functionReferences;
	
	public InstanceData(long instanceNumber) {
		this.instanceNumber = instanceNumber;
	}
	
	public long getInstanceNumber() {
		return this.instanceNumber;
	}

	/**
	 * Returns the stored list itself, so anything a caller adds becomes part of this instance's
	 * data.
	 */
	public List<IGlobalReference> getGlobalReferences() {
		if(this.globalReferences==null){
			this.globalReferences = new ArrayList<IGlobalReference>();
		}
		return this.globalReferences;
	}
	
	public List<IRamVariable> getRamVariables() {
		if(this.ramVariables==null){
			this.ramVariables = new ArrayList<IRamVariable>();
		}
		return this.ramVariables;
	}
	
	public List<IVarConfigFunctionReference> getFunctionReferences() {
		if(this.functionReferences==null){
			this.functionReferences = new ArrayList<IVarConfigFunctionReference>();
		}
		return this.functionReferences;
	}

	public void setGlobalReferences(List<IGlobalReference> globalReferences) {
		this.globalReferences = globalReferences;
	}

	public void setRamVariables(List<IRamVariable> ramVariables) {
		this.ramVariables = ramVariables;
	}

	/**
	 * The passed list is stored by reference, so later changes made through the caller's reference
	 * or through getNVVariables are seen by both.
	 */
	public void setNVVariables(List<INVVariable> variables) {
		this.nvVariables = variables;
	}

	public void setFunctionReferences(
			List<IVarConfigFunctionReference> functionReferences) {
		this.functionReferences = functionReferences;
	}

	public List<INVVariable> getNVVariables() {
		if(this.nvVariables==null){
			this.nvVariables = new ArrayList<INVVariable>();
		}
		return this.nvVariables;
	}
}
