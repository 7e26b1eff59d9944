package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.RealTypeFinder;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 
 * This visitor checks whether the AST below the POU use nodes contains real
 * types.
 * 
 */

public class POUUseTreeVisitorRealTypeUsed extends POUUsageTreeVisitor {

    private RealTypeFinder realTypeFinder;
    private boolean stopAtFirst;
    private HashSet<PElem> targetElems;
    private TextNode activeElem;

    private HashMap<PElem, ArrayList<TextNode>> realsByPou = null;

    /**
     * Creates a new POU use tree visitor for real types. This visitor checks if
     * real type is used in POUs.
     * 
     * @param stopAtFirst
     *            If true, the visitor ends after the first RealType is found
     * @param targetElems
     *            All elements that are searched in the POU use nodes. Can be
     *            null which means that all elements are searched
     */
    public POUUseTreeVisitorRealTypeUsed(boolean stopAtFirst,
            HashSet<PElem> targetElems) {
        this.stopAtFirst = stopAtFirst;
        this.targetElems = targetElems;
        realTypeFinder = new RealTypeFinder(this.stopAtFirst);
    }

 
    @Override
    public void casePOUUsageNode(IPOUUsageNode node) {   
        // The cast assumes every use node's AST node is a TextNode.
        PElem curElem = Utilities.getContainingElem((TextNode) node.getASTNode());
        // A containing element already present in the map is skipped entirely, including its
        // subtree, so each POU is scanned at most once per run.
        if ((realsByPou != null && !realsByPou.containsKey(curElem))
                || realsByPou == null) {
            // start only if no other POU name had been found yet.
            if (activeElem == null && targetElems != null
                    && targetElems.contains(curElem)) {
                // Only the first matching target in a branch becomes active; nested targets below
                // it are recorded under that outer element.
                activeElem = curElem;
            }
            if (node.getASTNode() != null) {
                realTypeFinder.reset();
                node.getASTNode().apply(realTypeFinder);
                if (realTypeFinder.getRealFoundList() != null) {
                    // While a target is active, reals found below it are recorded under the target
                    // rather than under their own containing elements.
                    if (activeElem != null) {
                        // a POU has already been found, add this elem to map
                        addNode(activeElem);
                    } else {
                        // otherwise add all found elements to the list
                        addNodes(realTypeFinder.getRealFoundList());
                    }
                }
            }

            // Children are visited while activeElem is still set, so their findings are attributed
            // to it.
            super.casePOUUsageNode(node);

            // Clears the target only when leaving the node that set it, restoring the state for
            // sibling branches.
            if (activeElem == curElem) {
                // reset this element
                activeElem = null;
            }
        }
    }

    private void addNodes(ArrayList<TextNode> list) {
        for (TextNode pouName : list) {
            addNode(pouName);
        }
    }

    private void addNode(TextNode name) {
        if (realsByPou == null) {
            realsByPou = new HashMap<PElem, ArrayList<TextNode>>();
        }
        // Same containing element is recomputed for lookup and insert; the list keeps each
        // TextNode once.
        if (realsByPou.get(Utilities.getContainingElem(name)) == null) {
            ArrayList<TextNode> list = new ArrayList<TextNode>();
            list.add(name);
            realsByPou.put(Utilities.getContainingElem(name), list);

        } else {
            if (!realsByPou.get(Utilities.getContainingElem(name)).contains(
                    name)) {
                realsByPou.get(Utilities.getContainingElem(name)).add(name);
            }
        }
        // Sets the base visitor's stop flag once any real is recorded.
        if (stopAtFirst) {
            _stopVisiting = true;
        }
    }
    
    /**
     * Returns the name of the POU that contains the first found real type. Returns null if no real type was found.
     * @return name of the POU containing the real
     */
    public String getNameOfPOUContainingReal() {        
        if (realsByPou != null && realsByPou.size() > 0) {
            // The map is a HashMap, so "first" is whichever key iteration yields, not discovery
            // order.
            PElem first = realsByPou.keySet().iterator().next();
            PouNameGetter getter = new PouNameGetter();
            first.apply(getter);
            return getter.getName();
        } else {
            return null;
        }
    }

    /**
     * @return the map with founded elements that contain reals
     */

    public HashMap<PElem, ArrayList<TextNode>> getPOUsToRealsMap() {
        return realsByPou;
    }
    
    /**
     * The finder keeps the stopAtFirst given at construction; only this visitor's flag changes
     * here.
     */
    public void reset(boolean stopAtFirst,
            HashSet<PElem> targetElems) {
        this.realsByPou = null;
        this.stopAtFirst = stopAtFirst;
        this.targetElems = targetElems;
    }
}
