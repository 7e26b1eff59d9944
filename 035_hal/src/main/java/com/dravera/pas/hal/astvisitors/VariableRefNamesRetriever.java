/*
 * Walks variable references and maps each referenced name to the first reference node seen using
 * it, so later uses never replace an entry. Plain, struct-element, sub-field and parameter names
 * all share one map. Call reset before reusing the visitor.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.HashMap;

/**
 * The VariableRefNamesRetriever returns a map with variable names and the 
 * place where they are used in the script
 */
public class VariableRefNamesRetriever extends DepthFirstAdapter {

	//contains first occurrence of a name!
	private HashMap<String, PVariableReference> _nameNodeMap = new HashMap<String, PVariableReference>();
	
	@Override
	public void caseAVariableReference(AVariableReference node) {
		// A non-empty plain name takes precedence. The struct element name is only tried when the
		// plain name is missing, empty or already mapped. Children are not visited further.
		if (node.getName() != null 
				&& node.getName().getText().length() > 0 
				&& !_nameNodeMap.containsKey(node.getName().getText())) {
			_nameNodeMap.put(node.getName().getText(), node);
		} else if (node.getStructElemRef() != null && node.getStructElemRef().getName() != null
				&& !_nameNodeMap.containsKey(node.getStructElemRef().getName().getText())) {
			_nameNodeMap.put(node.getStructElemRef().getName().getText(), node); 
		}
	}
	
	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		// The nested references are visited first, so their names are registered before this
		// field's name.
		super.caseASubVariableReference(node);
		// The field name maps to the whole sub-reference node, not to the field.
		if (node.getField() != null && node.getField().getName() != null) {
			if (!_nameNodeMap.containsKey(node.getField().getName().getText())) {
				_nameNodeMap.put(node.getField().getName().getText(), node);
			}
		}
	}
	
	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		if (node.getName() != null 
				&& node.getName().getText().length() > 0 
				&& !_nameNodeMap.containsKey(node.getName().getText())) {
			_nameNodeMap.put(node.getName().getText(), node);
		}
	}
	
	public HashMap<String, PVariableReference> getNameNodeMap() {
		return _nameNodeMap;
	}
	
	/**
	 * Clears in place, so a map obtained earlier from getNameNodeMap is emptied too.
	 */
	public void reset() {
		_nameNodeMap.clear();
	}
}
