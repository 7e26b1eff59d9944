/*
 * Collects ladder-diagram source elements for powerflow variable references and regroups the ones
 * nested inside array references into text layouts for each array reference. Walking the AST with
 * the inherited cases calls the two add hooks, which fill one list of active and complex active
 * elements. handleVarVefArrayIndexes must run after that walk. It groups nested elements under
 * their outermost containing reference, finds the matching ladder node by id, and gives each group
 * a passive element spanning that reference's text. mergeArraySourceElements then cuts the passive
 * text around each active piece and stores the pieces, ordered by start position, in the GUI parts
 * map under the node's model id.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ArrayElementsLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.PassiveSourceElementLD;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Visitor to record the source elements that can be associated with active
 * powerflow variable references and create instances of classes that derive
 * from <code>ASourceElement</code>, which will be used to set the appropriate
 * colour on the screen.
 */
public class GenerateSourceElementsVisitorLD extends AGenerateSourceElementsVisitorGraphical {
    /**
     * a reference to the list being constructed.
     */
    private List<ASourceElementLD> _aSourceElementsLD = new ArrayList<ASourceElementLD>();

    /**
     * a <code>Map</code> associating array reference TextNode elements with
     * graphical array variable objects.
     */
    private Map<TextNode, ArrayElementsLD> _textNodeToArrayElem = new HashMap<TextNode, ArrayElementsLD>();

    /**
     * Model id of a graphical node mapped to the ordered passive and active pieces of its array
     * reference text; filled only by handleVarVefArrayIndexes.
     */
    private Map<String, List> _guiElemParts = new HashMap<String, List>();

    @Override
    protected void addActiveSourceElement(TextNode pNode) {
        this._aSourceElementsLD.add(new ActiveSourceElementLD(Utilities.reverseUpToContainingVarRef(pNode)));
    }

    @Override
    protected void addComplexActiveSourceElement(TextNode pNode) {
        // Unlike the active case, pNode itself is kept, without first passing it through
        // reverseUpToContainingVarRef.
        this._aSourceElementsLD.add(new ComplexActiveSourceElementLD(pNode));
    }

    public List<ASourceElementLD> getSourceElements() {
        return _aSourceElementsLD;
    }

    /**
     * Reads only elements already collected by the AST walk, so it finds nothing unless the
     * visitor has been applied first.
     */
    public void handleVarVefArrayIndexes(LadderDiagram pDiagram) {
        int posStart = 0;
        int posEnd = 0;

        for (ASourceElementLD aSourceElement : _aSourceElementsLD) {
            // Every recorded element is an ActiveSourceElementLD: ComplexActiveSourceElementLD
            // extends it, so the cast holds for complex elements too.
            final TextNode node = ((ActiveSourceElementLD) aSourceElement).getNode();

            TextNode node2 = reverseUpFromArrayIndexVarRefToContainingVarRef(node);
            // node2 is the outermost enclosing reference, subscript or variable expression;
            // identity means the element is not nested in one, so it is left untouched.
            if (node == node2) {
                continue;
            }
            posStart = node2.getPos();
            posEnd = node2.getPosEnd();
            ((ActiveSourceElementLD) aSourceElement).setIsArrayVarRef(true);

            // The id of the enclosing ladder AST node locates the graphical node; rungs are
            // searched in turn and the search stops at the first rung where the visitor reports a
            // node.
            PIdable iDableNode = Utilities.ReverseUpToPIdableLDNode(node);

            String id = iDableNode.getNodeId().getText();

            FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);
            for (Rung aRung : pDiagram.getRungsExcludingComments()) {
                DepthFirstIterator iter = new DepthFirstIterator(aRung);
                iter.visitOnce(findNodeVisitor);

                if (findNodeVisitor.getNode() != null) {
                    break;
                }
            }
            IWithID withId = findNodeVisitor.getNode();
            // With no graphical node for the id, the element stays flagged as an array reference
            // but joins no group.
            if (withId != null) {
                if (!_textNodeToArrayElem.containsKey(node2)) {
                    // The first element under this containing reference creates the group's
                    // passive element, spanning positions 1 to (posEnd - posStart) + 1 and offset
                    // by posStart - 1; for example, posStart 20 and posEnd 27 give end 8 and
                    // offset 19.
                    PassiveSourceElementLD passiveSourceElemenentLD = new PassiveSourceElementLD(((WithName) withId)
                            .getName(), 1, (posEnd - posStart) + 1);

                    passiveSourceElemenentLD.setRelOffSet(posStart - 1);
                    ArrayElementsLD arrayElementsLD = new ArrayElementsLD(id, passiveSourceElemenentLD);
                    arrayElementsLD.addActiveSource((ActiveSourceElementLD) aSourceElement);
                    _textNodeToArrayElem.put(node2, arrayElementsLD);
                } else {
                    // Later elements sharing the same containing reference are added to the
                    // existing group.
                    ArrayElementsLD arrayElementLD = _textNodeToArrayElem.get(node2);
                    arrayElementLD.addActiveSource((ActiveSourceElementLD) aSourceElement);
                }
            }
        }
        // put the new source elements into the gui element parts
        Iterator<TextNode> iter = _textNodeToArrayElem.keySet().iterator();
        while (iter.hasNext()) {
            TextNode key = iter.next();
            ArrayElementsLD arrayElementsLD = _textNodeToArrayElem.get(key);
            List<ASourceElementLD> arraySourceElements = mergeArraySourceElements(arrayElementsLD);
            _guiElemParts.put(arrayElementsLD.getModelId(), arraySourceElements);
        }

    }

    /**
     * Builds the element list for one array reference. The single passive element starts out
     * covering the whole text, and each active element's span is cut out of it. Passive and active
     * pieces are then merged by start position.
     */
    private List mergeArraySourceElements(ArrayElementsLD pArrayElementsLD) {
        List<PassiveSourceElementLD> passiveSourceElementsLD = new ArrayList<PassiveSourceElementLD>();
        List<ASourceElementLD> sourceElements = new ArrayList<ASourceElementLD>();

        passiveSourceElementsLD.add(pArrayElementsLD.getPassiveSourceElementLD());
        String fullContainerStr = pArrayElementsLD.getPassiveSourceElementLD().getText();

        for (ActiveSourceElementLD active : pArrayElementsLD.getActiveSourceElementLDList()) {
            active.adjustForArrayVar(pArrayElementsLD.getPassiveSourceElementLD().getRelOffSet());
            // Positions are 1-based with an exclusive end, so both are shifted down by one for
            // substring.
            active.setText(fullContainerStr.substring(active.getStartPos() - 1, active.getEndPos() - 1));
            boolean splittingComplete = false;
            // Repeats until no passive piece intersects the active span. An intersecting piece is
            // replaced by its left part [passive start, active start) and right part [active end,
            // passive end), each only if non-empty. For example, passive "a[i]" at 1..5 with
            // active 3..4 becomes "a[" at 1..3 and "]" at 4..5.
            while (!splittingComplete) {
                splittingComplete = true;
                List<PassiveSourceElementLD> newPassiveSourceElements = new ArrayList<PassiveSourceElementLD>();
                // Changes go to a copy, so the list being iterated is not modified during the
                // loop.
                newPassiveSourceElements.addAll(passiveSourceElementsLD);
                for (PassiveSourceElementLD passive : passiveSourceElementsLD) {
                    if (passive.intersect(active, active.getStartPos(), active.getEndPos())) {
                        splittingComplete = false;
                        int passiveLeftEnd = active.getStartPos();
                        int passiveRightStart = active.getEndPos();
                        if (passiveLeftEnd > passive.getStartPos()) {
                            PassiveSourceElementLD leftNewPassive = new PassiveSourceElementLD(passive.getText()
                                    .substring(0, passiveLeftEnd - passive.getStartPos()), passive.getStartPos(),
                                    passiveLeftEnd);
                            newPassiveSourceElements.add(leftNewPassive);
                        }
                        if (passiveRightStart < passive.getEndPos()) {
                            PassiveSourceElementLD rightNewPassive = new PassiveSourceElementLD(passive.getText()
                                    .substring(passiveRightStart - passive.getStartPos(),
                                            passive.getEndPos() - passive.getStartPos()), passiveRightStart,
                                    passive.getEndPos());
                            newPassiveSourceElements.add(rightNewPassive);
                        }
                        newPassiveSourceElements.remove(passive);

                    }
                }
                passiveSourceElementsLD = newPassiveSourceElements;
            }
            addASByStartPos(sourceElements, active);

        }
        addPSByStartPos(sourceElements, passiveSourceElementsLD);

        return sourceElements;
    }

    /**
     * Inserts after every element whose start position is less than or equal to its own, keeping
     * the list sorted with ties in arrival order.
     */
    public void addASByStartPos(List<ASourceElementLD> sourceElements, ActiveSourceElementLD activeSourceElementLD) {

        int index = 0;
        for (ASourceElementLD aSourceElement : sourceElements) {
            if (activeSourceElementLD.getStartPos() < aSourceElement.getStartPos()) {
                break;
            }
            index++;
        }
        sourceElements.add(index, activeSourceElementLD);
    }

    /**
     * Each passive piece is inserted the same way, after any element with an equal start position,
     * so it follows an active element that starts at the same place.
     */
    public void addPSByStartPos(List<ASourceElementLD> sourceElements,
            List<PassiveSourceElementLD> passiveSourceElements) {
        for (PassiveSourceElementLD passiveSourceElement : passiveSourceElements) {
            int index = 0;
            for (ASourceElementLD aSourceElement : sourceElements) {
                if (passiveSourceElement.getStartPos() < aSourceElement.getStartPos()) {
                    break;
                }
                index++;
            }
            sourceElements.add(index, passiveSourceElement);
        }
    }

    /**
     * Returns the live map, which stays empty until handleVarVefArrayIndexes has run.
     */
    public Map<String, List> getGuiElemParts() {
        return _guiElemParts;
    }

}
