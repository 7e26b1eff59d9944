/*
 * Collects the name and type text of every variable declared in global variable sections into a
 * map keyed by variable name. POU, type, function and unrecognised elements are overridden with
 * empty bodies, so the traversal does not descend into them. Array variables get a composed type
 * string built from their subranges, while other variables use their type node's name. A name
 * declared twice keeps the type of the declaration visited last.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 
 * GlobalVariableGetterVisitor used to get names and types of global variables.
 * Array types are written like "ARRAY[1..4] OF INT".
 */
public class GlobalVariableGetterVisitor extends DepthFirstAdapter {

	private Map<String, String> _globalVarNamesAndTypes = new HashMap<String, String>();
	private static final String ARRAY_SUFFIX = "] OF ";

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		if(node.getVariable() != null) {
			for (PVariable elem : node.getVariable()) {
				LinkedList<TTkIdentifier> names = elem.getVarNames();
				for (TTkIdentifier ident : names) {
					String varName = ident.getText();
					String typeName = null;
					if (elem instanceof AArrayVariable) {
						// The element type is read through casts that assume an array variable's
						// type node is an AArrayType.
						String arrayType = ((AArrayType) ((AArrayVariable)elem).getType()).getType().getTypeName();
						PArraySpecInit initSpec = ((AArrayVariable)elem).getAnonType().getArraySpecInit();
						LinkedList<PSubrange> ranges = initSpec.getSpecification().getSubranges();
						StringBuilder typeNameSb = new StringBuilder();
						typeNameSb.append("ARRAY");
						typeNameSb.append("[");
						// Each range is appended as "low..high,". For ranges 1..4 and 0..2 of INT
						// this builds "ARRAY[1..4,0..2,] OF INT", which becomes "ARRAY[1..4,0..2]
						// OF INT" after the replacement below.
						for (PSubrange range : ranges) {
							typeNameSb.append(String.valueOf(range.getLowerBound()).trim()); //$NON-NLS-1$
							typeNameSb.append("..");
							typeNameSb.append(String.valueOf(range.getUpperBound()).trim()); //$NON-NLS-1$
							typeNameSb.append(",");
						}
						typeNameSb.append(ARRAY_SUFFIX); //$NON-NLS-1$
						typeNameSb.append(arrayType);
						// drop the separator after the last range
						typeName = typeNameSb.toString().replaceAll(",\\]", "]");
						
					} else {
						// A non-array variable without a type node is stored with a null type.
						if (elem.getType() != null)
							typeName = elem.getType().getTypeName();
					}
					_globalVarNamesAndTypes.put(varName, typeName);
				}
			}
		}
	}

	/**
	 * The internal map itself is returned, so changes made by the caller affect this visitor's
	 * result.
	 */
	public Map<String, String> getGlobalVariableNamesAndTypes() {
		return _globalVarNamesAndTypes;
	}
	
	/**
	 * Skipping these elements keeps declarations inside POUs, types and functions out of the
	 * collected globals.
	 */
	public void caseAPouElem(APouElem node) {
		// skip
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		// skip
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// skip
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		// skip
	}
	
	
}
