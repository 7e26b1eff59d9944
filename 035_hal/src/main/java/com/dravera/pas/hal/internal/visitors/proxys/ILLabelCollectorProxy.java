/*
 * Caches, per syntax-tree node, the jump-label map built by applying an ILLabelDeclCollector
 * visitor to that node. Each getLabelsFor overload runs the visitor on the first request for a
 * node and serves later requests from labelsByNode until clearMaps empties it. The overload used
 * depends on the argument's static type.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.ILLabelDeclCollector;

import java.util.ArrayList;
import java.util.HashMap;

public class ILLabelCollectorProxy {

   /**
     * Maps a TextNode to the corresponding jump labels.
     */
    private final HashMap<TextNode, HashMap<String, ArrayList<PJumpTarget>>> labelsByNode = new HashMap<>();
    
    /**
     * Only diagram bodies, IL instruction bodies and POU elements are collected here; any other
     * node gets only what an earlier call cached, else null. An AUnrecognisedElem passed with
     * static type TextNode lands here rather than in its own overload, so it is not collected.
     */
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(TextNode node) {
        if(  (node instanceof ALDDiagramBody || node instanceof AIlInstructionsBody 
                || node instanceof ASfcDiagramBody || node instanceof APouElem)
                && !labelsByNode.containsKey(node)) {
            collectLabels(node);
        }
        return labelsByNode.get(node);
    }
    
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(ALDDiagramBody node) {
        if(!labelsByNode.containsKey(node)) {
            collectLabels(node);
        }
        return labelsByNode.get(node);
    }
    
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(AIlInstructionsBody node) {
        if(!labelsByNode.containsKey(node)) {
            collectLabels(node);
        }
        return labelsByNode.get(node);
    }
    
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(ASfcDiagramBody node) {
        if(!labelsByNode.containsKey(node)) {
            collectLabels(node);
        }
        return labelsByNode.get(node);
    }
    
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(AUnrecognisedElem node) {
        if(!labelsByNode.containsKey(node)) {
            collectLabels(node);
        }
        return labelsByNode.get(node);
    }
   
    /**
     * The visitor result is stored only when it has at least one entry, so a node with no labels
     * is never cached. It is walked again on each request, and getLabelsFor returns null for it
     * rather than an empty map.
     */
    private void collectLabels(TextNode node) {
        ILLabelDeclCollector labelCollector = new ILLabelDeclCollector();
        node.apply(labelCollector);
        
        if(labelCollector.getLabelReferences().size() > 0) {
            labelsByNode.put(node, labelCollector.getLabelReferences());
        }
    }
    
    public void clearMaps() {
        this.labelsByNode.clear();
    }
    
}
