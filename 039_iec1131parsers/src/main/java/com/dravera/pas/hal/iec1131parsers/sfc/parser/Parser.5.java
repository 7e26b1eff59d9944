package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings("unchecked")
public class Parser
{
    private boolean sawNonRetainFlag = false;
    private boolean sawRetainFlag = false;

    //collect comments
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    //collect pragmas
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();
    //Token getter for the LD parser
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    //Token getter for the SFC parser
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    //keeps track of which parser is active
    private ParserType parserType = ParserType.SFC;
    //the last token read by the parser
    private Token lastToken = null;


    /*******************************************************************************
     * SFC Extensions Methods
     *******************************************************************************/

    /**
     * Creates a new AJumpSfcNode instance with an empty label reference in the
     * jump
     *
     * @return ArrayList holding the new Sfc Node.
     */
    ArrayList createJumpNodeWithLabel()
    {
        // Each currentValues() call takes the next reduced symbol, so p1 is the last symbol of the
        // production and higher numbers are earlier ones; the order of these calls must not
        // change.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        // This value must still be taken even though it is not used, otherwise p6 and p7 would
        // read the wrong symbols.
        currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ati0 = (TTkIdentifier) p6.get(0);
        // The label reference has no identifier here, so it is built with null and keeps no
        // position of its own; the idable below copies that empty position.
        ALabelRef aClass = new ALabelRef(null);
        TTkIdentifier ati2 = (TTkIdentifier) p4.get(0);
        ALabelRefIdable tmp4 = new ALabelRefIdable(aClass, ati2, null);
        tmp4.setPos(aClass.getPos());
        tmp4.setLine(aClass.getLine());
        tmp4.setPosEnd(aClass.getPosEnd());
        tmp4.setLineEnd(aClass.getLineEnd());
        LinkedList l2 = null;
        LinkedList l3 = (LinkedList) p3.get(0);
        if (l3 != null)
        {
            // l2 always starts as null, so this branch only adopts the list from p3 and never
            // appends to another one.
            if (l2 == null)
            {
                l2 = l3;
            } else
            {
                l2.addAll(l3);
            }
        }
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p2.get(0);
        if (l5 != null)
        {
            if (l4 == null)
            {
                l4 = l5;
            } else
            {
                l4.addAll(l5);
            }
        }
        // The jump node takes the identifier from p6, the label idable built from p4, the list
        // from p3 and the list from p2, in that order.
        PSfcNode newSfcNode = new AJumpSfcNode(ati0, tmp4, l2, l4);
        newSfcNode.setPos(ati0.getPos());
        newSfcNode.setLine(ati0.getLine());
        //use last element in l4 for setting position End of new node
        if (l4 != null && l4.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l4.get(l4.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        // p7 can hold either a list or a token. Only a token carries a start position, and when it
        // does it replaces the start taken from ati0.
        if (!(p7.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p7.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p7.get(0)).getLine());
        }

        // p1 works the same way for the end position. When it holds a token it replaces the end
        // taken from the last element of l4.
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * Creates a new AJumpSfcNode instance accepting a step reference in the
     * jump
     *
     * @return ArrayList holding the new Sfc Node.
     */
    ArrayList createJumpNodeWithLabelRef()
    {
        // This reads eight symbols, one more than createJumpNodeWithLabel, because the label
        // identifier in p5 is also present. p8 is the first symbol and p1 the last.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();
        ArrayList p8 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ati0 = (TTkIdentifier) p7.get(0);
        TTkIdentifier ti1 = (TTkIdentifier) p5.get(0);
        // Unlike the variant without a reference, this label reference has an identifier, so it
        // copies its full span from ti1 and the idable then copies that span from it.
        ALabelRef aClass = new ALabelRef(ti1);
        aClass.setPos(ti1.getPos());
        aClass.setLine(ti1.getLine());
        aClass.setPosEnd(ti1.getPosEnd());
        aClass.setLineEnd(ti1.getLineEnd());
        TTkIdentifier ati3 = (TTkIdentifier) p4.get(0);
        ALabelRefIdable tmp5 = new ALabelRefIdable(aClass, ati3, null);
        tmp5.setPos(aClass.getPos());
        tmp5.setLine(aClass.getLine());
        tmp5.setPosEnd(aClass.getPosEnd());
        tmp5.setLineEnd(aClass.getLineEnd());
        LinkedList l2 = null;
        LinkedList l3 = (LinkedList) p3.get(0);
        if (l3 != null)
        {
            // l0 and l1 are still null at this point, so these checks only adopt the lists from p3
            // and p2 without copying them.
            if (l0 == null)
            {
                l0 = l3;
            } else
            {
                l0.addAll(l3);
            }
        }
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p2.get(0);
        if (l5 != null)
        {
            if (l1 == null)
            {
                l1 = l5;
            } else
            {
                l1.addAll(l5);
            }
        }
        PSfcNode newSfcNode = new AJumpSfcNode(ati0, tmp5, l0, l1);
        newSfcNode.setPos(ati0.getPos());
        newSfcNode.setLine(ati0.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p8
        if (!(p8.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p8.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p8.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }


    /**
     * Creates a divergent sfc node
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createDivergentNode()
    {
        // This reads five symbols. The identifier is in p4 and the two lists are in p3 and p2; p5
        // and p1 only bound the source span.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p4.get(0);
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p3.get(0);
        if (l7 != null)
        {
            if (l0 == null)
            {
                l0 = l7;
            } else
            {
                l0.addAll(l7);
            }
        }
        LinkedList l8 = null;
        LinkedList l9 = (LinkedList) p2.get(0);
        if (l9 != null)
        {
            if (l1 == null)
            {
                l1 = l9;
            } else
            {
                l1.addAll(l9);
            }
        }
        // A plain divergent node passes null for the TRUE token, while createDivergentNodeWithTrue
        // passes the TTkTrue taken from p4.
        PSfcNode newSfcNode = new ADivergentSfcNode(ti1, null, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p5
        if (!(p5.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p5.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p5.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * Creates a divergent sfc node carrying a TRUE token.
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createDivergentNodeWithTrue()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        // This takes one symbol more than createDivergentNode because of the TRUE token, so the
        // identifier is in p5 and the token in p4. A cast on either one fails if the grammar does
        // not match.
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p5.get(0);
        TTkTrue ti2 = (TTkTrue) p4.get(0);
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p3.get(0);
        if (l5 != null)
        {
            if (l0 == null)
            {
                l0 = l5;
            } else
            {
                l0.addAll(l5);
            }
        }
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p2.get(0);
        if (l7 != null)
        {
            if (l1 == null)
            {
                l1 = l7;
            } else
            {
                l1.addAll(l7);
            }
        }
        PSfcNode newSfcNode = new ADivergentSfcNode(ti1, ti2, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p6
        if (!(p6.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p6.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p6.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * Creates a convergent sfc node.
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createConvergentNode()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        // This uses the same five-symbol layout as createDivergentNode: identifier in p4, lists in
        // p3 and p2, and bounds in p5 and p1.
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p4.get(0);
        // With no TRUE token in this form, ti2 stays null when the convergent node is built.
        TTkTrue ti2 = null;
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p3.get(0);
        if (l5 != null)
        {
            if (l0 == null)
            {
                l0 = l5;
            } else
            {
                l0.addAll(l5);
            }
        }
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p2.get(0);
        if (l7 != null)
        {
            if (l1 == null)
            {
                l1 = l7;
            } else
            {
                l1.addAll(l7);
            }
        }
        PSfcNode newSfcNode = new AConvergentSfcNode(ti1, ti2, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p5
        if (!(p5.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p5.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p5.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }


    /**
     * Creates a new AConvergentSfcNode instance carrying a TRUE token.
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createConvergentNodeWithTrue()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        // This uses the same six-symbol layout as createDivergentNodeWithTrue, with the identifier
        // in p5 and the TRUE token in p4.
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p5.get(0);
        TTkTrue ti2 = (TTkTrue) p4.get(0);
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p3.get(0);
        if (l5 != null)
        {
            if (l0 == null)
            {
                l0 = l5;
            } else
            {
                l0.addAll(l5);
            }
        }
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p2.get(0);
        if (l7 != null)
        {
            if (l1 == null)
            {
                l1 = l7;
            } else
            {
                l1.addAll(l7);
            }
        }
        PSfcNode newSfcNode = new AConvergentSfcNode(ti1, ti2, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p6
        if (!(p6.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p6.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p6.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * This builds "variable := function(args)" from seven symbols. p7 is the target identifier, p5
     * is the function name and p3 is the argument list. p6, p4 and p2 are read only so the later
     * values line up.
     */
    ArrayList createFunctionAssignmentStatement()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();
        TTkIdentifier varti = (TTkIdentifier) p7.get(0);
        AVariableReference var = new AVariableReference(varti, null, null);
        var.setPos(varti.getPos());
        var.setLine(varti.getLine());
        var.setPosEnd(varti.getPosEnd());
        var.setLineEnd(varti.getLineEnd());

        LinkedList l1 = null;

        TTkIdentifier fncti = (TTkIdentifier) p5.get(0);
        AFunctionRef fn = new AFunctionRef(fncti);
        fn.setPos(fncti.getPos());
        fn.setLine(fncti.getLine());
        fn.setPosEnd(fncti.getPosEnd());
        fn.setLineEnd(fncti.getLineEnd());

        // l1 is null, so a non-null list from p3 becomes the argument list directly. If it is null
        // the function expression gets null arguments.
        LinkedList arl = null;
        LinkedList ar2 = (LinkedList) p3.get(0);
        if (ar2 != null)
        {
            if (l1 == null)
            {
                l1 = ar2;
            } else
            {
                l1.addAll(ar2);
            }
        }

        AFunctionExpression fnCall = new AFunctionExpression(fn, l1);
        fnCall.setPos(fn.getPos());
        fnCall.setLine(fn.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            fnCall.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            fnCall.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        // Assignment
        PStatement vfa = new AAssignmentStatement(var, fnCall);
        vfa.setPos(var.getPos());
        vfa.setLine(var.getLine());
        // The assignment first spans from the target variable to the end of the call. The p7 and
        // p1 checks below can widen that span.
        vfa.setPosEnd(fnCall.getPosEnd());
        vfa.setLineEnd(fnCall.getLineEnd());

        //set position with details from p7
        if (!(p7.get(0) instanceof LinkedList))
        {
            vfa.setPos(((TextNode) p7.get(0)).getPos());
            vfa.setLine(((TextNode) p7.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            vfa.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            vfa.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(vfa);
        return p_result;
    }

    /** Creates an assignment of a function call to an already parsed
     * variable reference.
     *
     * @return placeholder list
     */
    ArrayList createVariableFunctionAssignmentStatement() {
        // This has the same seven-symbol layout as createFunctionAssignmentStatement, except that
        // p7 already holds a parsed PVariableReference instead of a bare identifier.
        ArrayList p_result;
        p_result = new ArrayList();

        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();

        PVariableReference var = (PVariableReference) p7.get(0);

        LinkedList l1 = null;
        //get function call arguments
        TTkIdentifier fncti = (TTkIdentifier) p5.get(0);
        AFunctionRef fn = new AFunctionRef(fncti);
        fn.setPos(fncti.getPos());
        fn.setLine(fncti.getLine());
        fn.setPosEnd(fncti.getPosEnd());
        fn.setLineEnd(fncti.getLineEnd());
        LinkedList arl = null;
        LinkedList ar2 = (LinkedList) p3.get(0);
        if (ar2 != null) {
            if (l1 == null) {
                l1 = ar2;
            } else {
                l1.addAll(ar2);
            }
        }

        AFunctionExpression fnCall = new AFunctionExpression(fn, l1);
        fnCall.setPos(fn.getPos());
        fnCall.setLine(fn.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0) {
            fnCall.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            fnCall.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        // Assignment
        PStatement vfa = new AAssignmentStatement(var, fnCall);
        // The start of the statement comes from the variable reference as it was already
        // positioned, and it is then overwritten from p7 if p7 is not a list.
        vfa.setPos(var.getPos());
        vfa.setLine(var.getLine());
        vfa.setPosEnd(fnCall.getPosEnd());
        vfa.setLineEnd(fnCall.getLineEnd());

        //set position with details from p7
        if (!(p7.get(0) instanceof LinkedList)) {
            vfa.setPos(((TextNode) p7.get(0)).getPos());
            vfa.setLine(((TextNode) p7.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList)) {
            vfa.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            vfa.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(vfa);
        return p_result;
    }

    /**
     * Creates a fb invocation statement.
     *
     * @return ArrayList holding the new statement.
     */
    ArrayList createFbInvocationStatement()
    {
        // This reads five symbols: p5 is the function block instance identifier and p3 is the
        // parameter list. p4 and p2 are read only to keep the order.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        LinkedList l0 = null;
        TTkIdentifier varti = (TTkIdentifier) p5.get(0);
        AVariableReference var = new AVariableReference(varti, null, null);
        var.setPos(varti.getPos());
        var.setLine(varti.getLine());
        var.setPosEnd(varti.getPosEnd());
        var.setLineEnd(varti.getLineEnd());


        LinkedList l1 = null;
        LinkedList l2 = (LinkedList) p3.get(0);
        if (l2 != null)
        {
            if (l0 == null)
            {
                l0 = l2;
            } else
            {
                l0.addAll(l2);
            }
        }
        // If p3 holds null, the invocation is built with a null parameter list and its end
        // position is left to p1.
        PStatement fbi = new AFbInvocationStatement(var, l0);
        fbi.setPos(var.getPos());
        fbi.setLine(var.getLine());
        //use last element in l0 for setting position End of new node
        if (l0 != null && l0.size() > 0)
        {
            fbi.setPosEnd(((TextNode) l0.get(l0.size() - 1)).getPosEnd());
            fbi.setLineEnd(((TextNode) l0.get(l0.size() - 1)).getLineEnd());
        }

        //set position with details from p5
        if (!(p5.get(0) instanceof LinkedList))
        {
            fbi.setPos(((TextNode) p5.get(0)).getPos());
            fbi.setLine(((TextNode) p5.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            fbi.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            fbi.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(fbi);
        return p_result;
    }
}
