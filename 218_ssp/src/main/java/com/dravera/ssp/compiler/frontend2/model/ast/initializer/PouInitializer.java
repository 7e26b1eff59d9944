/*
 * Groups the initializers of a POU's elements under the interned POU name, with type POU, keyed by
 * element name in insertion order. toString prints one tab-indented line per element.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.LinkedHashMap;
import java.util.Map;

public class PouInitializer extends AInitializer {


	private static final long serialVersionUID = -4158209500062832206L;

	LinkedHashMap<String, AInitializer> elements = new LinkedHashMap<String, AInitializer>();
	
	public PouInitializer(String pouName) {
		super();
		this.name = StringCache.intern(pouName);
		this.type = ETypeData.POU;
	}
	
	/**
	 * An existing name has its initializer replaced but keeps its original position.
	 */
	public void addElement(String name, AInitializer init) {
		elements.put(name, init);
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	public LinkedHashMap<String, AInitializer> getELementList() {
		return elements;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PouInitializer [name=");
		builder.append(name);
		builder.append("\n");
		
		for (Map.Entry<String, AInitializer> entry : elements.entrySet()) {
			builder.append("\t" + entry.getKey() + ": " + entry.getValue().toString());
			builder.append("\n");
		}		
		
		builder.append("]");
		return builder.toString();
	}	
}
