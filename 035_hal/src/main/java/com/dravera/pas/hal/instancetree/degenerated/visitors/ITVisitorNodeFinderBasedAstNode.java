/*
 * Walks the instance tree and collects, in visiting order and without duplicates, every node that
 * relates to one AST node of interest. A tree node matches when its AST node is that very node;
 * or, when the node of interest is a type, when the type getter resolves the tree node's type or
 * elementary type to it; or, when it is an element, when the element ITUtils returns for the tree
 * node is the element containing the node of interest. A match may set the inherited stop flag and
 * end the walk early. Call reset before reusing an instance so earlier results are cleared.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class ITVisitorNodeFinderBasedAstNode extends ITVisitor {
    private TextNode _nodeOfInterest;
    private LinkedHashSet<IITNode> _foundNodeList = new LinkedHashSet<IITNode>();
    private AstController _astController;
    private final ITNodeTypeGetter _typeGetter;
    private boolean _stopAtFirstOcuurance = false;

    public ITVisitorNodeFinderBasedAstNode(TextNode nodeOfInterest,
            boolean stopAtFirstOccurance) {
        _nodeOfInterest = nodeOfInterest;
        // The controller comes from the node given here and is not replaced by setNodeOfInterest,
        // so a later node of interest keeps this controller and type getter.
        _astController = (AstController) nodeOfInterest.getAstControllerFor();
        _typeGetter = new ITNodeTypeGetter(_astController);
        _stopAtFirstOcuurance = stopAtFirstOccurance;
    }

    @Override
    public void reset() {
        super.reset();
        _foundNodeList.clear();
    }

    public void setNodeOfInterest(TextNode nodeOfInterest) {
        _nodeOfInterest = nodeOfInterest;
    }

    public void setStopAtFistOccurance(boolean stop) {
        _stopAtFirstOcuurance = stop;

    }

    @Override
    public void inInstTreeNode(IITNode node) {

    }

    @Override
    public void caseInstTreeNode(IITNode node) {
        if (node.getASTNode() == _nodeOfInterest) {
            addToFoundList(node);
        } else if (_nodeOfInterest instanceof IType) {
            // One type getter is shared across all visited nodes, so it is reset before each node
            // is applied to it.
            _typeGetter.reset();
            node.getASTNode().apply(_typeGetter);
            if (_typeGetter.getIType() == _nodeOfInterest
                    || _typeGetter.getElementaryIType() == _nodeOfInterest) {
                addToFoundList(node);
            }
        } else if ((_nodeOfInterest instanceof PElem)) {
            PElem nodeForProgOfInterest = ITUtils
                    .getElemForITNode(node, _astController);
            PElem containingElemOfCurNode = Utilities.getContainingElem(_nodeOfInterest);
            if (nodeForProgOfInterest == containingElemOfCurNode) {
                addToFoundList(node);
            }
        }
        // Children are visited in every branch, including after a match.
        super.caseInstTreeNode(node);
    }

    private void addToFoundList(IITNode node) {
        if (_foundNodeList == null) {
            _foundNodeList = new LinkedHashSet<IITNode>();
        }
        _foundNodeList.add(node);
        // With stop-at-first set, any match ends the search. Otherwise a PVariable with exactly
        // one variable name, or any PExternalVariable, also stops after its first match. A
        // declaration listing two names keeps collecting, so both resulting nodes can be found.
        if (_stopAtFirstOcuurance == true) {
            _stopVisiting = true;
        } else if (_nodeOfInterest instanceof PVariable) {
            if (((PVariable) _nodeOfInterest).getVarNames().size() == 1) {
                _stopVisiting = true;
            }
        } else if (_nodeOfInterest instanceof PExternalVariable) {
            _stopVisiting = true;
        }
    }

    @Override
    public void outInstTreeNode(IITNode node) {
        super.outInstTreeNode(node);
    }

    /**
     * Returns the live set rather than a copy, so a later reset also empties a set a caller still
     * holds.
     */
    public HashSet<IITNode> getFoundNodeList() {
        return _foundNodeList;
    }

}
