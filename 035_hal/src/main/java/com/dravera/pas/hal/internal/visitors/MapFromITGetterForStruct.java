/*
 * Searches a parsed declaration tree for the structure or array type whose name matches typeName,
 * ignoring case, and turns it into a map from element name to instance-tree node. On a match,
 * ITFromNodeBuilder builds the type node into an instance tree. ITStructTypeExpandedWalker,
 * configured with the expanded flag, then walks that tree and supplies the map. The empty
 * overrides stop the walk from entering POUs, global declarations, functions, unrecognised
 * elements and the other type kinds. Read getNameTypeMap only after applying the visitor to the
 * tree.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.libraryaccess.ITStructTypeExpandedWalker;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapFromITGetterForStruct extends DepthFirstAdapter
{
	private AstController astController;
	/**
	 * Passed unchanged to each ITStructTypeExpandedWalker; this class does not read it itself.
	 */
	private final boolean expanded;
	private final String typeName;
	/**
	 * Stays the initial empty map when no type matches. A match replaces the map rather than
	 * merging into it, so when two types share the name, the one visited last wins.
	 */
	private LinkedHashMap<String, IITNode> nameTypeMap = new LinkedHashMap<>();

	public MapFromITGetterForStruct(AstController astController, boolean expanded, String typeName)
	{
		this.astController = astController;
		this.expanded = expanded;
		this.typeName = typeName;
	}
	
	public Map<String, IITNode> getNameTypeMap()
	{
		// Returns the field itself, so what it holds depends on whether and where the visitor has
		// already been applied.
		return nameTypeMap;
	}
	
	@Override
	public void caseAStructureType(AStructureType node)
	{
		// Unnamed type nodes are skipped; for example, a typeName of "motor_t" matches a
		// declaration named MOTOR_T.
		if(node.getName() != null && typeName.equalsIgnoreCase(node.getName().getText()))
		{
			ITFromNodeBuilder ITBuilder = new ITFromNodeBuilder(astController);
			node.apply(ITBuilder);
			IITNode nodeIT =  ITBuilder.getIT();
			ITStructTypeExpandedWalker structTypeWalker = new ITStructTypeExpandedWalker(expanded);
			nodeIT.apply(structTypeWalker);
			nameTypeMap = structTypeWalker.getNameTypeMap();
		}
	}
	
	@Override
	public void caseAArrayType(AArrayType node)
	{
		// Arrays go through the same build-and-walk path as structures, so a named array type also
		// yields a map.
		if(node.getName() != null && typeName.equalsIgnoreCase(node.getName().getText()))
		{
			ITFromNodeBuilder ITBuilder = new ITFromNodeBuilder(astController);
			node.apply(ITBuilder);
			IITNode nodeIT =  ITBuilder.getIT();
			ITStructTypeExpandedWalker structTypeWalker = new ITStructTypeExpandedWalker(expanded);
			nodeIT.apply(structTypeWalker);
			nameTypeMap = structTypeWalker.getNameTypeMap();
		}
	}
	
	// ###### empty bodies: these nodes are not traversed ##########
		@Override
		public void caseAPouElem(final APouElem node) {
		}

		@Override
		public void caseAGlobalDeclarationsElem(
				final AGlobalDeclarationsElem node) {
		}
		
		@Override
		public void caseAFunctionElem(AFunctionElem node)
		{
			
		}
		
		@Override
		public void caseAUnrecognisedElem(AUnrecognisedElem node)
		{
			
		}
	
		@Override
		public void caseAStringType(AStringType node)
		{
		}
		
		@Override
		public void caseAEnumeratedType(AEnumeratedType node)
		{
		}
		
		@Override
		public void caseAUserType(AUserType node)
		{
		}
		
		@Override
		public void caseASubrangeType(ASubrangeType node)
		{
		}
		
		
}
