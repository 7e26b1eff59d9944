package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Traverse IN the POU.
 * Collects, per certified element, the elements that contain its instances.
 */
public class ITVisitorCertifiedPOUCollector extends ITVisitorPOUInstOnly {

	private AstController _astCtrler = null;
	private HashMap<PElem, Boolean> _certifiedMap = null;
		
	//Elem : encapsulates the hit element
	//HashSet<Elem>: sub-Elems that are certified
	private HashMap<PElem, HashSet<PElem>> _certifiedWithinTree = null;
	
	public ITVisitorCertifiedPOUCollector(AstController theAstCtrler, HashMap<PElem, Boolean> certifiedMap)
	{
		super(theAstCtrler);
		_astCtrler = theAstCtrler;
		_certifiedMap = certifiedMap;
	}
	
	public HashMap<PElem, HashSet<PElem>> getCertifiedPOUs()
	{
		return _certifiedWithinTree;
	}
	
	@Override
	public void inInstTreeNode(IITNode node) {
		// nothing to do here
	}

	/**
	 * The subtree is visited first, then this node is checked, so entries are added bottom-up.
	 */
	@Override
	public void caseInstTreeNode(IITNode node) {
		super.caseInstTreeNode(node);
		
		//check if the node marks a POU instance
		if(ITUtils.getElemForITNode(node, _astCtrler) != null)
		{			
			PElem elem = ITUtils.getElemForITNode(node, _astCtrler);
			// Only keys of the certified map matter; the Boolean stored under them is never read.
			if(_certifiedMap.containsKey(elem))
			{
				// The result map stays null until the first certified hit, so getCertifiedPOUs
				// returns null when nothing was found.
				if(_certifiedWithinTree == null)
				{
					_certifiedWithinTree = new HashMap<PElem, HashSet<PElem>>();				
				}
				
				if(_certifiedWithinTree.get(elem) == null)
				{
					HashSet<PElem> aCertifiedSubSet = new HashSet<PElem>();
					_certifiedWithinTree.put(elem, aCertifiedSubSet);
				}
				
				//get certified sub POU of calling hit without qualifier
				PElem calledCertified = Utilities.getContainingElem((TextNode) node.getASTNode());
				_certifiedWithinTree.get(elem).add(calledCertified);
			}
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		// Nothing to do here
	}

	@Override
	public void reset() {
		super.reset();
		// Clearing keeps the map object, so after reset the getter returns an empty map instead of
		// null if a hit ever occurred.
		if(_certifiedWithinTree != null)
		{
			_certifiedWithinTree.clear();
		}
	}

}
