/*
 * Describes how one variable inside an instance gets its initial value: the initializer, the
 * instance path, the local name and a structured access path kept as a list of segments. The
 * access list starts null and must be set through setStructuredAccessName before either of its
 * getters is called.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.tools.StringCache;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.stream.Collectors;

public class VariableInitializer implements IVariableInitializer {

	private static final long serialVersionUID = 5371912632129445300L;
	private IInitializer initializer= null;
	private String instancePath;
	private String localName;
	private LinkedList<Object> structuredAccessList = null;

	@Override
	public IInitializer getInitializer() {
		return initializer;
	}

	@Override
	public String getInstancePath() {
		return instancePath;
	}

	@Override
	public String getLocalName() {
		return localName;
	}
	
	public void setInitializer(IInitializer initializer) {
		this.initializer = initializer;
	}

	public void setInstancePath(String iePath) {
		this.instancePath = StringCache.intern(iePath);
	}

	public void setLocalName(String localName) {
		this.localName = StringCache.intern(localName);
	}
	
	/**
	 * Replaces any earlier path with the given segments, clearing and reusing the existing list
	 * instead of keeping the caller's list.
	 */
	public void setStructuredAccessName(LinkedList<Object> name){
		if(structuredAccessList == null){
			structuredAccessList = new LinkedList<>();
		}else{
			structuredAccessList.clear();
		}

		structuredAccessList.addAll(name);
	}
	
	/**
	 * Joins each segment's toString with dots; for example, the segments "motor", 3, "speed" give
	 * "motor.3.speed".
	 */
	public String getStructuredAccessName(){
		return structuredAccessList
				.stream()
				.map(Object::toString)
				.collect(Collectors.joining("."));
	}
	
	/**
	 * Returns a fresh copy, so callers can change the result without touching the stored path.
	 */
	public ArrayList<Object> getStructuredAccessList(){
		ArrayList<Object> returnList = new ArrayList<>();
		returnList.addAll(structuredAccessList);
		
		return returnList;
	}
}
