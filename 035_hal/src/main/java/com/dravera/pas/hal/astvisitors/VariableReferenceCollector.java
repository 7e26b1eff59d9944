package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This visitor collects all the variable references in the passed AST
 * Note, the variable map returned from getVariableReferences will not contain struct refs or enum refs.
 * 
 */
public class VariableReferenceCollector extends DepthFirstAdapter
{

	/**
	 * Keys are upper-cased variable names, so references that differ only in case are grouped
	 * under the same entry.
	 */
	private HashMap<String , ArrayList<AVariableReference>> _variableReferences = new HashMap<String , ArrayList<AVariableReference>>();
	
	/**
	 * returns a hashmap of all the variable names in a program (which returns an array list of instances of those variable references)
	 */
	public HashMap<String , ArrayList<AVariableReference>> getVariableReferences()
	{
		return _variableReferences;
	}
	
	
	@Override
	public void caseAVariableReference(AVariableReference node)
	{
		// Children are visited first, so nested references are collected before this one.
		super.caseAVariableReference(node);
		
		if(node.getName()!=null)
		{
			//We are only interested in the 'root' variable node, not struct member or enum value references
			if(((node.getEnumeratedValueRef())==null)&&(node.getStructElemRef()==null))
			{
				if(_variableReferences.containsKey(node.getName().getText().toUpperCase()))
				{
					_variableReferences.get(node.getName().getText().toUpperCase()).add(node);
				}
				else
				{
					ArrayList<AVariableReference> varList = new ArrayList<AVariableReference>();
					varList.add(node);
					
					_variableReferences.put(node.getName().getText().toUpperCase(),varList);
				}
			}
		}
	}


	public void reset()
	{
		_variableReferences.clear();
	}

}
