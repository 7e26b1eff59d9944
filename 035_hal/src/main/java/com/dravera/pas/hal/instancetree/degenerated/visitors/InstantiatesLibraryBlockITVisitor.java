package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

/**
 * Searches for the first instance of a non-standard block from an external library and records the
 * POU that instantiates it.
 */
public class InstantiatesLibraryBlockITVisitor extends ITVisitorPOUInstOnly {

	
	private AstController _astCtrler = null;
	boolean _foundLibPOU = false;
	private String _instantiatingPOUName = null;
	PouNameGetter _nameGetter = new PouNameGetter();
	
	public InstantiatesLibraryBlockITVisitor(AstController theAstCtrler)
	{
		super(theAstCtrler);
		_astCtrler = theAstCtrler;
	}
	
	public boolean getFoundLibPOU()
	{
		return _foundLibPOU;
	}
	
	public String getInstantiatingPOUName()
	{
		return _instantiatingPOUName;
	}
	
	@Override
	public void inInstTreeNode(IITNode node) {
		// Nothing to do here at all
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		super.caseInstTreeNode(node);
		
		if(ITUtils.getElemForITNode(node, _astCtrler) != null)
		{
			PElem callingElem = ITUtils.getElemForITNode(node, _astCtrler);
			//get the name of the called POU
			_nameGetter.reset();
			callingElem.apply(_nameGetter);

			if(_nameGetter.getName() != null)
			{
				//is the name of that POU the name of a type from an external library?
				if(_astCtrler.getLibManager().isTypeInExternalLibraryByName(_nameGetter.getName()))
				{
					//check for IEC 1131-3 standard blocks only
					if(!_astCtrler.getLibManager().isElementStandard1131ByName(_nameGetter.getName()))
					{
						//it is a non-standard library block
						this._foundLibPOU = true;
						
						//get the name of the instantiating POU
						TextNode astNode = (TextNode) node.getASTNode();
						if(astNode != null)
						{
							this._instantiatingPOUName = Utilities.getContainingPElemName(astNode);
						}
						
						
						
						// Stops at the first hit, so the recorded name belongs to the first
						// instantiating POU.
						_stopVisiting = true;
					}				
				}
			}
		}
		
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		// Nothing to do here
	}
	
	@Override
	public void reset()
	{
		// Only the flag is cleared; the instantiating POU name keeps its last value after reset.
		super.reset();
		this._foundLibPOU = false;
	}

}
