package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each create/append method builds one reduction's result and returns it as a single-element list.
 * The first value from every currentValues() call is what the reduction uses.
 */
public class Parser {

    /**
     * Builds NOT applied to a time literal, wrapped as time constant, then constant expression,
     * then NOT. The result spans from the leading token to the literal.
     */
    ArrayList createNotTimeConstantExpression()
    {
        ArrayList nodeList = new ArrayList();

        // The currentValues() calls must stay in this order. Each call consumes the next set of
        // values, so swapping two would bind the wrong symbol to each variable.
        ArrayList e1stack = this.currentValues();
        ArrayList e6stack = this.currentValues();

        // A ClassCastException is thrown here if the first value is not a PTimeLiteral.
        PTimeLiteral lIteral = (PTimeLiteral) e1stack.get(0);
        ATimeConstant e1 = new ATimeConstant(lIteral);
        // Each wrapper starts with its child's span, so the result is still positioned even if
        // neither override below applies.
        e1.setPos(lIteral.getPos());
        e1.setLine(lIteral.getLine());
        e1.setPosEnd(lIteral.getPosEnd());
        e1.setLineEnd(lIteral.getLineEnd());

        AConstantExpression ce = new AConstantExpression(e1);
        ce.setPos(e1.getPos());
        ce.setLine(e1.getLine());
        ce.setPosEnd(e1.getPosEnd());
        ce.setLineEnd(e1.getLineEnd());

        PExpression e = new ANotExpression(ce);
        e.setPos(ce.getPos());
        e.setLine(ce.getLine());
        e.setPosEnd(ce.getPosEnd());
        e.setLineEnd(ce.getLineEnd());

        // A LinkedList value is not a TextNode and has no position, so only non-list values may
        // move the start.
        if (!(e6stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e6stack.get(0)).getPos());
            e.setLine( ((TextNode) e6stack.get(0)).getLine());
        };

        // This check keeps the end from the literal itself, since the literal is the last value in
        // this rule.
        if (!(e1stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) e1stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) e1stack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT applied to an enumerated value given as a type reference plus identifier.
     */
    ArrayList createNotEnumeratedValueExpression()
    {
        ArrayList nodeList = new ArrayList();

        // This takes four values in this fixed order. pestack is consumed but unused; dropping the
        // call would shift p1stack and e5stack onto the wrong values.
        ArrayList i4stack = this.currentValues();
        ArrayList pestack = this.currentValues();
        ArrayList p1stack = this.currentValues();
        ArrayList e5stack = this.currentValues();

        PTypeReference ptr = (PTypeReference) p1stack.get(0);
        TTkIdentifier ti = (TTkIdentifier) i4stack.get(0);


        AEnumeratedValueRef av = new AEnumeratedValueRef(ptr, ti);
        // The span runs from the start of the type reference to the end of the identifier. For
        // example, a reference at pos 3 and an identifier ending at pos 12 give 3..12.
        av.setPos(ptr.getPos());
        av.setLine(ptr.getLine());
        av.setPosEnd( ti.getPosEnd());
        av.setLineEnd( ti.getLineEnd());

        AEnumeratedValueRefExpression eref = new AEnumeratedValueRefExpression(av);
        eref.setPos(av.getPos());
        eref.setLine(av.getLine());
        eref.setPosEnd(av.getPosEnd());
        eref.setLineEnd(av.getLineEnd());

        PExpression e = new ANotExpression(eref);
        e.setPos(eref.getPos());
        e.setLine(eref.getLine());
        e.setPosEnd(eref.getPosEnd());
        e.setLineEnd(eref.getLineEnd());

        // The start moves back to the first value of the rule, ahead of the type reference.
        if (!(e5stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e5stack.get(0)).getPos());
            e.setLine( ((TextNode) e5stack.get(0)).getLine());
        };

        if (!(i4stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) i4stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) i4stack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT applied to a plain variable named by a single identifier.
     */
    ArrayList createNotVariableIdentifierExpression()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList i2stack = this.currentValues();
        ArrayList e4stack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) i2stack.get(0);

        // Make nodes.
        AVariableReference vr = new AVariableReference(ti2, null, null);
        vr.setPos(ti2.getPos());
        vr.setLine(ti2.getLine());
        vr.setPosEnd(ti2.getPosEnd());
        vr.setLineEnd(ti2.getLineEnd());

        AVariableExpression e1 = new AVariableExpression(vr);
        e1.setPos(vr.getPos());
        e1.setLine(vr.getLine());
        e1.setPosEnd(vr.getPosEnd());
        e1.setLineEnd(vr.getLineEnd());

        PExpression e = new ANotExpression(e1);
        e.setPos(e1.getPos());
        e.setLine(e1.getLine());
        e.setPosEnd(e1.getPosEnd());
        e.setLineEnd(e1.getLineEnd());

        if (!(e4stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e4stack.get(0)).getPos());
            e.setLine( ((TextNode) e4stack.get(0)).getLine());
        };

        if (!(i2stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) i2stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) i2stack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT applied to a variable reference that was already built by an earlier reduction.
     */
    ArrayList createNotVariableReferenceExpression()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList p2stack = this.currentValues();
        ArrayList e3stack = this.currentValues();

        PVariableReference pv = (PVariableReference) p2stack.get(0);
        AVariableExpression e2 = new AVariableExpression(pv);
        e2.setPos(pv.getPos());
        e2.setLine(pv.getLine());
        e2.setPosEnd(pv.getPosEnd());
        e2.setLineEnd(pv.getLineEnd());

        // Make nodes.
        PExpression e = new ANotExpression(e2);
        e.setPos(e2.getPos());
        e.setLine(e2.getLine());
        e.setPosEnd(e2.getPosEnd());
        e.setLineEnd(e2.getLineEnd());

        if (!(e3stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e3stack.get(0)).getPos());
            e.setLine( ((TextNode) e3stack.get(0)).getLine());
        };

        if (!(p2stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) p2stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) p2stack.get(0)).getLineEnd());
        };
        
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT around an already reduced expression found between a leading value and a trailing
     * value.
     */
    ArrayList createNotExpression()
    {
        ArrayList nodeList = new ArrayList();
        // Four values are consumed. rstack is read only to keep the order aligned, and the
        // trailing value comes first.
        ArrayList endstack = this.currentValues();
        ArrayList estack = this.currentValues();
        ArrayList rstack = this.currentValues();
        ArrayList e3stack = this.currentValues();


        // Make nodes.
        PExpression e2 = (PExpression) estack.get(0);
        PExpression e = new ANotExpression(e2);
        e.setPos(e2.getPos());
        e.setLine(e2.getLine());
        e.setPosEnd(e2.getPosEnd());
        e.setLineEnd(e2.getLineEnd());
        
        if (!(e3stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e3stack.get(0)).getPos());
            e.setLine( ((TextNode) e3stack.get(0)).getLine());
        };

        // The end moves to the trailing value, so the span covers everything after the inner
        // expression too.
        if (!(endstack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) endstack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) endstack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }


    /**
     * Builds NOT applied to a function call. The call's arguments come from a list built by
     * createParamAssignmentList or appendParamAssignment.
     */
    ArrayList createNotFunctionExpression()
    {
        ArrayList nodeList = new ArrayList();

        // Five values are consumed, with the trailing value first. rcstack is read only so that
        // the later calls line up.
        ArrayList endstack = this.currentValues();
        ArrayList pastack = this.currentValues();
        ArrayList rcstack = this.currentValues();
        ArrayList i2stack = this.currentValues();
        ArrayList e3stack = this.currentValues();
        
        LinkedList list = null;
        PParamAssignment p = null;

        TTkIdentifier ti2 = (TTkIdentifier) i2stack.get(0);

        // Make nodes.
        AFunctionRef fr = new AFunctionRef(ti2);
        fr.setPos(ti2.getPos());
        fr.setLine(ti2.getLine());
        fr.setPosEnd(ti2.getPosEnd());
        fr.setLineEnd(ti2.getLineEnd());

        // The parameter list may be null when no assignment was collected. In that case the
        // function expression gets a null argument list.
        list = (LinkedList) pastack.get(0);
        if (list != null) {
            LinkedList pas = null;
            if( pas == null) pas = list;
            else pas.addAll(list);
        }

        AFunctionExpression e2 = new AFunctionExpression(fr, list);
        e2.setPos(fr.getPos());
        e2.setLine(fr.getLine());
        // With a null or empty list, the call ends where the function name ends. Otherwise it ends
        // at the last assignment.
        if(list!=null && list.size()>0)
        {
            e2.setPosEnd( ((TextNode)list.get(list.size()-1)).getPosEnd());
            e2.setLineEnd( ((TextNode)list.get(list.size()-1)).getLineEnd());
        }

        PExpression e = new ANotExpression(e2);
        e.setPos(e2.getPos());
        e.setLine(e2.getLine());
        e.setPosEnd(e2.getPosEnd());
        e.setLineEnd(e2.getLineEnd());
        
        if (!(e3stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e3stack.get(0)).getPos());
            e.setLine( ((TextNode) e3stack.get(0)).getLine());
        };

        // The end is finally taken from the trailing value, overriding the end derived from the
        // arguments.
        if (!(endstack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) endstack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) endstack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Starts a parameter list from one assignment. A null assignment yields a null entry rather
     * than an empty list.
     */
    ArrayList createParamAssignmentList()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList pstack = this.currentValues();
        LinkedList list = null;
        PParamAssignment p = null;

        p = (PParamAssignment) pstack.get(0);
        // The list is created lazily, so callers must accept null in place of an empty list.
        if (p != null) { if( list== null) list = new LinkedList(); list.add(p); }

        nodeList.add(list);
        return nodeList;
    }

    /**
     * Adds one assignment to the end of an existing list and keeps argument order.
     */
    ArrayList appendParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList pstack  = this.currentValues();
        // This value is consumed but discarded. The call must stay so that pastack receives the
        // list.
        this.currentValues();
        ArrayList pastack = this.currentValues();
        LinkedList list = null;
        LinkedList list2 = null;
        PParamAssignment p = null;

        // The earlier list is reused and extended in place, not copied.
        list2 = (LinkedList) pastack.get(0);
        
        p = (PParamAssignment) pstack.get(0);
        if(list2!=null) {
            if( list == null) list = list2;
            else list.addAll(list2);
        }
        // If both the earlier list and the assignment are null, the result stays null.
        if (p != null) { if( list== null) list = new LinkedList(); list.add(p); }

        nodeList.add(list);
        return nodeList;
    }

    /**
     * Consumes no values. It returns an assignment holding a null expression with no positions
     * set.
     */
    ArrayList createEmptyParamAssignmentList()
    {
        ArrayList nodeList = new ArrayList();
        PExpression p = null;

        PParamAssignment pa = new AExpressionParamAssignment(p); 

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Wraps a single expression as a positional argument. The span equals the expression's span.
     */
    ArrayList createExpressionParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList estack = this.currentValues();

        PExpression e = (PExpression) estack.get(0);
        PParamAssignment pa = new AExpressionParamAssignment(e); 
        pa.setPos(e.getPos());
        pa.setLine(e.getLine());
        pa.setPosEnd(e.getPosEnd());
        pa.setLineEnd(e.getLineEnd());

        if (!(estack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) estack.get(0)).getPos());
            pa.setLine( ((TextNode) estack.get(0)).getLine());
        };

        if (!(estack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) estack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) estack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Builds a named input assignment from a name, a middle value and an expression.
     */
    ArrayList createInputParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList estack = this.currentValues();
        // i2stack is consumed but unused. It keeps the name, which is the first value of the rule,
        // in rstack.
        ArrayList i2stack = this.currentValues();
        ArrayList rstack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) rstack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        PExpression e = (PExpression) estack.get(0);
        PParamAssignment pa = new AInputParamAssignment(pvr, e); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        // The span runs from the start of the parameter name to the end of the assigned
        // expression.
        pa.setPosEnd(e.getPosEnd());
        pa.setLineEnd(e.getLineEnd());

        if (!(rstack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) rstack.get(0)).getPos());
            pa.setLine( ((TextNode) rstack.get(0)).getLine());
        };

        if (!(estack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) estack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) estack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Builds a named output assignment whose target is a plain identifier.
     */
    ArrayList createOutputParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList e3stack = this.currentValues();
        // i2stack is consumed but unused. It is needed only for alignment, so that r4stack gets
        // the parameter name.
        ArrayList i2stack = this.currentValues();
        ArrayList r4stack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) r4stack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        // This cast fails unless the last value is an identifier. A structured target goes through
        // createOutputParamAssignmentFromReference instead.
        TTkIdentifier ti3 = (TTkIdentifier) e3stack.get(0);
        
        AVariableReference vr = new AVariableReference(ti3, null, null);
        vr.setPos(ti3.getPos());
        vr.setLine(ti3.getLine());
        vr.setPosEnd(ti3.getPosEnd());
        vr.setLineEnd(ti3.getLineEnd());

        PParamAssignment pa = new AOutputParamAssignment(pvr, vr); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        pa.setPosEnd(vr.getPosEnd());
        pa.setLineEnd(vr.getLineEnd());
        
        if (!(r4stack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) r4stack.get(0)).getPos());
            pa.setLine( ((TextNode) r4stack.get(0)).getLine());
        };

        if (!(e3stack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) e3stack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) e3stack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }
    


    /**
     * Same as createOutputParamAssignment, but the target is a variable reference that was already
     * reduced.
     */
    ArrayList createOutputParamAssignmentFromReference()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList v2stack = this.currentValues();
        ArrayList i2stack = this.currentValues();
        ArrayList rstack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) rstack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        PVariableReference vr = (PVariableReference) v2stack.get(0);
        
        PParamAssignment pa = new AOutputParamAssignment(pvr, vr); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        pa.setPosEnd(vr.getPosEnd());
        pa.setLineEnd(vr.getLineEnd());
        
        if (!(rstack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) rstack.get(0)).getPos());
            pa.setLine( ((TextNode) rstack.get(0)).getLine());
        };

        if (!(v2stack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) v2stack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) v2stack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Builds an inverted output assignment. It takes one value more than the plain output rule,
     * and that value comes before the parameter name.
     */
    ArrayList createInvertedOutputParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList e3stack = this.currentValues();
        ArrayList i2stack = this.currentValues();
        ArrayList r4stack = this.currentValues();
        // nstack holds the first value of the rule, which is why it is read last.
        ArrayList nstack  = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) r4stack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        TTkIdentifier ti3 = (TTkIdentifier) e3stack.get(0);

        AVariableReference vr = new AVariableReference(ti3, null, null);
        vr.setPos(ti3.getPos());
        vr.setLine(ti3.getLine());
        vr.setPosEnd(ti3.getPosEnd());
        vr.setLineEnd(ti3.getLineEnd());

        PParamAssignment pa = new AInvertedOutputParamAssignment(pvr, vr); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        pa.setPosEnd(vr.getPosEnd());
        pa.setLineEnd(vr.getLineEnd());
        
        // The start comes from that leading value, not from the parameter name, so the span covers
        // the inversion marker as well.
        if (!(nstack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) nstack.get(0)).getPos());
            pa.setLine( ((TextNode) nstack.get(0)).getLine());
        };

        if (!(e3stack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) e3stack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) e3stack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }


}
