/*
 * A use-tree visitor that records the first element below its starting node that the map marks as
 * certified, then stops the walk. The first node visited becomes the start and is skipped. The
 * start is never reset, so each walk needs a fresh instance.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Map;

/**
 * Walks the POUs used below the node it is applied to and stops at the first certified one
 * (an element the given map marks true). The node applied to is not checked itself.
 */
public class CertifiedElementUsageChecker extends POUUsageTreeVisitor {
	private final AstController _astController;
	private final Map<PElem, Boolean> _certifiedElems;
	private IPOUUsageNode _start;
	private PElem _firstCertifiedOnPath;

	public CertifiedElementUsageChecker(AstController astController, Map<PElem, Boolean> certifiedElems) {
		_astController = astController;
		_certifiedElems = certifiedElems;
	}

	/**
	 * The first certified element found below the start node, null if none.
	 */
	public PElem getFirstCertifiedOnPath() {
		return _firstCertifiedOnPath;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		if (_start == null) {
			_start = node;
			return;
		}
		Node astNode = node.getASTNode();
		if (astNode instanceof PElem && _certifiedElems != null
				&& Boolean.TRUE.equals(_certifiedElems.get(astNode))) {
			_firstCertifiedOnPath = (PElem) astNode;
			// Sets the flag inherited from POUUsageTreeVisitor that stops the walk, so the first
			// hit in visiting order is the one kept.
			_stopVisiting = true;
		}
	}
}
