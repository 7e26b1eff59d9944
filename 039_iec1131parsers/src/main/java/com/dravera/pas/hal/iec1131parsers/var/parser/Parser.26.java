package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn the parser's stacked results into variable nodes,
// with their positions and line ranges.
public class Parser {

    /**
     * Makes three currentStack calls. The first result supplies the end position, the third the
     * list and the start position, and the second is discarded. Reordering or dropping a call
     * changes which result each variable receives.
     */
    ArrayList buildTempVariables2() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        ArrayList l5 = this.currentStack();
        ArrayList l3 = this.currentStack();
        // v3 is always null when it is tested below, so the list from l5 is handed to the node as
        // is, not copied. The addAll branch never runs here.
        LinkedList v3 = null;
        LinkedList v4 = (LinkedList)l5.get(0);
        if (v4 != null) {
            if (v3 == null) {
                v3 = v4;
            } else {
                v3.addAll(v4);
            }
        }
        PVariables tmp = new ATempVariables(v3);
        // An empty or null list leaves the position unset at this step. The two blocks that follow
        // can still set it.
        if (v3 != null && v3.size() > 0) {
            tmp.setPos(((TextNode)v3.get(0)).getPos());
            tmp.setLine(((TextNode)v3.get(0)).getLine());
        }
        if (v3 != null && v3.size() > 0) {
            tmp.setPosEnd(((TextNode)v3.get(v3.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v3.get(v3.size() - 1)).getLineEnd());
        }
        // These last two blocks run after the list-based ones and overwrite them. When l3 and
        // stack hold plain nodes, the node's span runs from l3's element to stack's element,
        // whatever the list contains.
        if (!(l3.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l3.get(0)).getPos());
            tmp.setLine(((TextNode)l3.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        // The result list always holds exactly one node.
        r.add(tmp);
        return r;
    }

    /**
     * Passes the single stacked variable through unchanged and wraps it in a new one-element list.
     * Its position is reassigned from its own getters, so the values do not change. The numbered
     * variants below are identical.
     */
    ArrayList forwardVariable() {
        ArrayList r = new ArrayList();
        ArrayList l1 = this.currentStack();
        // The element was just cast to PVariable, so it is never a LinkedList. Both guards below
        // run whenever the cast succeeds.
        PVariable tmp = (PVariable)l1.get(0);
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same pass-through as forwardVariable.
     */
    ArrayList forwardVariable2() {
        ArrayList r = new ArrayList();
        ArrayList l1 = this.currentStack();
        PVariable tmp = (PVariable)l1.get(0);
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same pass-through as forwardVariable.
     */
    ArrayList forwardVariable3() {
        ArrayList r = new ArrayList();
        ArrayList l1 = this.currentStack();
        PVariable tmp = (PVariable)l1.get(0);
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same pass-through as forwardVariable.
     */
    ArrayList forwardVariable4() {
        ArrayList r = new ArrayList();
        ArrayList l1 = this.currentStack();
        PVariable tmp = (PVariable)l1.get(0);
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same pass-through as forwardVariable.
     */
    ArrayList forwardVariable5() {
        ArrayList r = new ArrayList();
        ArrayList l1 = this.currentStack();
        PVariable tmp = (PVariable)l1.get(0);
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Builds an ABoolVariable from eight currentStack results. The first gives the end position,
     * the fourth the location prefix, the sixth the list, and the eighth the identifier and start
     * position. The rest are discarded. Each result is picked by its place in the sequence, so
     * adding, removing or reordering a call shifts all of them. The other typed builders below
     * follow the same layout.
     */
    ArrayList buildBoolVariable2() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        // A null identifier leaves v1 null. In that case the node gets no identifier list, and the
        // first two position blocks are skipped.
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // v2 is still null here, so the list from l4 itself goes into the node. The addAll branch
        // never runs.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        // The second, fifth and sixth constructor arguments are always null in this builder.
        PVariable tmp = new ABoolVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        // When v1 holds one element, start and end both come from the identifier. For example, an
        // identifier spanning positions 4 to 9 gives the node 4 to 9 at this step.
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        // The later assignments win. l1's element resets the start to the same identifier
        // position. stack's element then moves the end out to the last matched element, so in the
        // example above the end grows past 9.
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an AByteVariable.
     */
    ArrayList buildByteVariable2() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // Same aliasing as in buildBoolVariable2: the list from l4 is used directly.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new AByteVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an AWordVariable.
     */
    ArrayList buildWordVariable2() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new AWordVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an ADwordVariable.
     */
    ArrayList buildDwordVariable2() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new ADwordVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an ALwordVariable.
     */
    ArrayList buildLwordVariable() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new ALwordVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an AIntVariable.
     */
    ArrayList buildIntVariable() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new AIntVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an ASintVariable.
     */
    ArrayList buildSintVariable() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new ASintVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an ADintVariable.
     */
    ArrayList buildDintVariable() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new ADintVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }

    /**
     * Same layout as buildBoolVariable2, producing an ALintVariable.
     */
    ArrayList buildLintVariable() {
        ArrayList r = new ArrayList();
        ArrayList stack = this.currentStack();
        this.currentStack();
        this.currentStack();
        ArrayList l2 = this.currentStack();
        this.currentStack();
        ArrayList l4 = this.currentStack();
        this.currentStack();
        ArrayList l1 = this.currentStack();
        LinkedList v1 = null;
        LinkedList v2 = null;
        TTkIdentifier v3 = (TTkIdentifier)l1.get(0);
        if (v3 != null) {
            if (v1 == null) {
                v1 = new LinkedList();
            }
            v1.add(v3);
        }
        PLocationPrefix v4 = (PLocationPrefix)l2.get(0);
        // The list from l4 is used directly, not copied.
        LinkedList v6 = (LinkedList)l4.get(0);
        if (v6 != null) {
            if (v2 == null) {
                v2 = v6;
            } else {
                v2.addAll(v6);
            }
        }
        PVariable tmp = new ALintVariable(v1, null, v4, v2, null, null);
        if (v1 != null && v1.size() > 0) {
            tmp.setPos(((TextNode)v1.get(0)).getPos());
            tmp.setLine(((TextNode)v1.get(0)).getLine());
        }
        if (v1 != null && v1.size() > 0) {
            tmp.setPosEnd(((TextNode)v1.get(v1.size() - 1)).getPosEnd());
            tmp.setLineEnd(((TextNode)v1.get(v1.size() - 1)).getLineEnd());
        }
        if (!(l1.get(0) instanceof LinkedList)) {
            tmp.setPos(((TextNode)l1.get(0)).getPos());
            tmp.setLine(((TextNode)l1.get(0)).getLine());
        }
        if (!(stack.get(0) instanceof LinkedList)) {
            tmp.setPosEnd(((TextNode)stack.get(0)).getPosEnd());
            tmp.setLineEnd(((TextNode)stack.get(0)).getLineEnd());
        }
        r.add(tmp);
        return r;
    }
}
