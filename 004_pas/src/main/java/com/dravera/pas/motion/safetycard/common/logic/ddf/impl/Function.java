/*
 * Holds one function definition read-only: name, type, instance bounds, axis flag and its input
 * and output lists.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import java.util.Collections;
import java.util.List;

public class Function {
		  
    final String     _name;
    final String     _type;
    final int        _typeId;
    final int        _min_instances;
    final int        _max_instances;
    final boolean    _axis_related; 
    final List<Io>   _inputs; 
    final List<Io>   _outputs;    
	
	/**
	 * Package-private, so only classes in this package create functions; the lists are stored as
	 * passed.
	 */
	Function(String name, String type, int typeId, int min_instances, int max_instances, boolean axis_related, List<Io> inputs, List<Io> outputs){
		this._name = name;
		this._min_instances = min_instances;
        this._max_instances = max_instances;
        this._axis_related = axis_related;   
        this._type = type;
        this._typeId = typeId;
		this._inputs = inputs;
		this._outputs = outputs;
	}
	
	public String getName() {
		return _name;
	}
	
	public String getType(){
		return _type;
	}
	
	public int getTypeId(){
		return _typeId;
	}

	public int getMin_instances() {
		return _min_instances;
	}


	public int getMax_instances() {
		return _max_instances;
	}


	public boolean getAxis_related() {
		return _axis_related;
	}
	
	
	public List<Io> getInputs() {
        // Callers get a read-only view, yet changes made through the list handed to the
        // constructor still show through.
        return Collections.unmodifiableList(_inputs);
    }
	
	public List<Io> getOutputs() {
        return Collections.unmodifiableList(_outputs);
    }
			
}
