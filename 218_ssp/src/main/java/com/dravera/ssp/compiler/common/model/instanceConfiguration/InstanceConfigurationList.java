/*
 * Collects the result of instance configuration: function references, pointer offsets, variable
 * initializers and the problems found. Callers fill it through the setters and error adders, then
 * check isOk and read the lists. Every list starts null, and only getErrors replaces null with an
 * empty list.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InstanceConfigurationList implements IInstanceConfigurationList {

	private static final long serialVersionUID = -1628059722844592073L;
	List<IFunctionReference> functionReferences = null;
	List<IExternalReference> pointerOffsets = null;
	List<IVariableInitializer> variableInitializers = null;
	List<IProblem> errors = null;

	@Override
	public List<IFunctionReference> getFunctionReference() {
		return this.functionReferences;
	}
	
	@Override
	public List<IExternalReference> getPointerOffsets() {
		return this.pointerOffsets;
	}
	
	@Override
	public List<IVariableInitializer> getVariableInitializers() {
		return this.variableInitializers;
	}
	
	/**
	 * Copies the collection into a fresh ArrayList, so later changes to the argument do not show
	 * here; a null argument keeps the previous value. The other two setters keep the caller's list
	 * by reference.
	 */
	public void setFunctionReferences(Collection<IFunctionReference> functionReferences){
		if(functionReferences!=null){
			this.functionReferences = new ArrayList<>();
			this.functionReferences.addAll(functionReferences);
		}
	}

	public void setPointerOffsets(List<IExternalReference> pointerOffsets){
		this.pointerOffsets = pointerOffsets;
	}

	public void setVarInitializers(List<IVariableInitializer> variableInitializers){
		this.variableInitializers = variableInitializers;
	}

		/**
		 * Before any error is added, each call returns a new empty list, so adding to that list
		 * records nothing; use addError or addAllErrors instead.
		 */
		@Override
	public List<IProblem> getErrors() {
		if(errors==null){
			return new ArrayList<>(0);
		}else{
			return errors;
		}
	}
	
	public void addAllErrors(Collection<IProblem> errors){
		if(this.errors == null){
			this.errors = new ArrayList<>();
		}
		this.errors.addAll(errors);
	}

	public void addError(IProblem e){
		if(this.errors == null){
			this.errors = new ArrayList<>();
		}
		this.errors.add(e);
	}
	
	/**
	 * True when no error list exists or the list is empty; a single addError call makes it false.
	 */
	public boolean isOk() {
		if(errors!=null && !errors.isEmpty()){
			return false;
		}else{
			return true;
		}
	}

}
