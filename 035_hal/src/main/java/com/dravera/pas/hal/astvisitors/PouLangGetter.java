/*
 * Visitor that records the language of a body node it reaches and raises _stopVisiting.
 * Declaration sections, types and global declarations are overridden to do nothing, so their
 * subtrees are never visited. Call reset before reusing an instance on another element.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

/**
 * To get the language of pou
 * To set status alwyas set it to true so as to stop futher escalating.
 */
public class PouLangGetter extends DepthFirstAdapter
{
	public enum Language
	{
		IL,
		STL,
		LD,
		SFC
	}
	
	private Language _language;
	
	 /**
	  * Each body case sets the language and raises _stopVisiting without calling the inherited
	  * traversal, so the body's own children are not visited.
	  */
	 @Override
	public void caseASfcDiagramBody(ASfcDiagramBody node) 
	 {
		 _language = Language.SFC;
		 _stopVisiting = true;
	 }
	 
	 @Override
	public void caseAStatementsBody(AStatementsBody node) 
	 {
		 // A statements body is reported as STL.
		 _language = Language.STL;
		 _stopVisiting = true;
	 }

	public void caseAIlInstructionsBody(AIlInstructionsBody node) 
	 {
		 _language = Language.IL;
		 _stopVisiting = true;
	 }
	 @Override
	public void caseALDDiagramBody(ALDDiagramBody node) 
	 {
		 _language = Language.LD;
		 _stopVisiting = true;
	 }
	 
	 /**
	  * Returns null until a body has been visited, and again after reset.
	  */
	 public Language getLanguage()
	 {
		 return _language;
	 }
	
	 @Override
	public void caseAVarSection(AVarSection node) 
	 {		
	 }
	 
	 @Override
	public void caseAFunctionVarSection(AFunctionVarSection node) 
	 {		
	 } 
	 
	@Override
	public void caseATypesElem(ATypesElem node) 
	{
		//not apply visitor to TYPE declaration
	}	


	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) 
	{		//	-- not apply visitor
	}	
	
	 public void reset()
	{
		 _stopVisiting = false;
		 _language = null;
	}
}
