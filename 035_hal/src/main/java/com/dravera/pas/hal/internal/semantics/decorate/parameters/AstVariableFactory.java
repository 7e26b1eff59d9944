package com.dravera.pas.hal.internal.semantics.decorate.parameters;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A factory for PVariable AST nodes using a cache-ing / map approach
 */
public class AstVariableFactory {

  /**
   * Static cache shared by every caller for the lifetime of the class, keyed by the upper-cased
   * name, so names differing only in case share one node.
   */
  private static HashMap<String, PVariable> _varsCreated = new HashMap<String, PVariable>();


  /** 
   * 
   * @param name the name of the stub variable to create
   * @param direction the parameter direction of the stub variable
   */
  public static ABoolVariable getABoolVariable(String name,ParamDirection direction) {
    // A name is built only once; later calls return the first node even when another direction is
    // passed.
    if (null == _varsCreated.get(name.toUpperCase())) {
		final ABoolVariable v = new ABoolVariable();

		final List<TTkIdentifier> listTTkIdentifier = new ArrayList<TTkIdentifier>();
		listTTkIdentifier.add(new TTkIdentifier(name));
		v.setVarNames(listTTkIdentifier);
		
		// Both directions attach the variable to a new AInputVariables that is not kept, so the
		// direction only decides whether this step runs.
		if (direction.equals(ParamDirection.INPUT)) {			
			ArrayList<PVariable> varNames = new ArrayList<PVariable>();
			varNames.add(v);			
			new AInputVariables().addAllVariable(varNames);
		}else if (direction.equals(ParamDirection.OUTPUT)) {			
			ArrayList<PVariable> varNames = new ArrayList<PVariable>();
			varNames.add(v);			
			new AInputVariables().addAllVariable(varNames);
		}		
		_varsCreated.put(name.toUpperCase(), v);
      }
    
    // The cast holds only while every entry in the map is put there by this method.
    return (ABoolVariable) _varsCreated.get(name.toUpperCase());
  }
  
}
