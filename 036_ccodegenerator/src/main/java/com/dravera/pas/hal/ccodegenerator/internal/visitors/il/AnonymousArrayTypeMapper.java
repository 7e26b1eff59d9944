/*
 * Walks an IL tree and, after visiting each EQ or NE expression, checks the accumulator type in
 * the execution-flow info of its parent operation. A structure or array type with no type name
 * gets a generated name: the prefix followed by a counter. Equal types share one name, and each
 * expression node is linked to its type's name. Both maps are created on first use, so the getters
 * return null until something is recorded; reset drops both maps and restarts the numbering.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * AnonymousArrayTypeMapper class visits the IL EQ/NE expressions and generates
 * a type name for each unnamed structure or array accumulator type.
 */
public class AnonymousArrayTypeMapper extends DepthFirstAdapter {

	private HashMap<TextNode, String> nodeTypeNames = null;
	/**
	 * Keeps insertion order, so types come back in the order their names were generated, e.g.
	 * prefix0 before prefix1.
	 */
	private LinkedHashMap<IType,String> anonArrayTypeNames = null;

	private String typeNamePrefix;
	
	private int anonTypeCounter = 0;

	public AnonymousArrayTypeMapper(AstController controller,String prefix) {
		typeNamePrefix = prefix;
	}

	public void reset() {
		this.anonArrayTypeNames = null;
		this.nodeTypeNames = null;
		this.anonTypeCounter = 0;
	}
	
	public void caseAEqIlExpression(AEqIlExpression node) {
		super.caseAEqIlExpression(node);			
		recordAnonymousType(node);
	}

	public void caseANeIlExpression(ANeIlExpression node) {
		super.caseANeIlExpression(node);				
		recordAnonymousType(node);
	}

	private void recordAnonymousType(PIlExpression exp) {
		// Assumes the EQ/NE node sits directly under an IL operation, whose flow info holds the
		// accumulator type at that point.
		IlExecutionFlowInfo efi = ((PIlOperation)exp.parent()).getExecutionFlowInfo();
		if((efi.getAccumType() instanceof AStructureType
				|| efi.getAccumType() instanceof AArrayType)
				&&
				efi.getAccumType().getTypeName() == null) {
			mapNodeToAnonType(exp, efi.getAccumType());
		}				
	}
	
	private void mapNodeToAnonType(TextNode node,IType type) {
		
		if(anonArrayTypeNames == null) {
			this.anonArrayTypeNames =  
					new LinkedHashMap<IType,String>();
		}
		String typeName = null;
		// Reuse depends on IType key equality. With prefix "T", the first new type gets "T0" and
		// the counter becomes 1; a later equal type gets "T0" again.
		if(!anonArrayTypeNames.containsKey(type)) {
			typeName = typeNamePrefix+anonTypeCounter;
			anonTypeCounter++;
			anonArrayTypeNames.put(type,typeName);
		} else {
			typeName = anonArrayTypeNames.get(type);
		} 
		if(nodeTypeNames==null) {
			this.nodeTypeNames = new HashMap<TextNode, String>();
		}
		nodeTypeNames.put(node, typeName);
	}
		
	public LinkedHashMap<IType,String> getAnonArrayVarTypeDecl() {
		return anonArrayTypeNames;
	}
	
	public HashMap<TextNode, String> getAnonTextNodeTypeDecl() {
		return nodeTypeNames;
	}


	/**
	 * Declarations are not descended into, so only expressions in instruction bodies are recorded.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		return;
	}

	
}
