package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable-declaration nodes from lists returned by successive currentStack calls. Each
 * call's result has a fixed role in its method, so reordering or dropping a call moves every later
 * list into the wrong role. Every parse method returns a new one-element ArrayList holding the
 * node it built.
 */
public class Parser
{
    /**
     * Builds an ASafeRealVariable from three stack lists. The first supplies the end position, the
     * second is discarded, and the third holds the identifier token and the start position.
     */
    ArrayList parseSafeRealVariable()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist70 = currentStack();
        // The returned list is unused, but the call still counts in the sequence, so the next call
        // is the one read for the identifier.
        currentStack();
        ArrayList nodelist68 = currentStack();


        // Always null here and passed unchanged to the constructor.
        List pSafeRealVariablePrivate = null;
        LinkedList pSafeRealVariableX7 = null;


        //Identifier
        TTkIdentifier tSafeRealVariableIdentifier30 = (TTkIdentifier)nodelist68.get(0);
        // The head of the third list must be a TTkIdentifier or null; any other type fails the
        // cast above with ClassCastException. A null head leaves X7 null, so the identifier-based
        // span below is skipped.
        if (tSafeRealVariableIdentifier30 != null)
        {
          if (pSafeRealVariableX7 == null)
            pSafeRealVariableX7 = new LinkedList();
          pSafeRealVariableX7.add(tSafeRealVariableIdentifier30);
        }

        // Only the identifier list and the null Private are passed; the other four arguments are
        // always null.
        PVariable pVariable = new ASafeRealVariable(pSafeRealVariableX7, null, null, pSafeRealVariablePrivate, null, null);


        // With exactly one identifier, start and end both come from the same token. For example, a
        // token covering positions 10 to 14 gives the node the span 10 to 14.
        if (pSafeRealVariableX7 !=null && pSafeRealVariableX7.size() > 0)
        {
          ((ASafeRealVariable)pVariable).setPos(((TextNode)pSafeRealVariableX7.get(0)).getPos());
          ((ASafeRealVariable)pVariable).setLine(((TextNode)pSafeRealVariableX7.get(0)).getLine());
        }

        if (pSafeRealVariableX7 !=null && pSafeRealVariableX7.size() > 0)
        {
          ((ASafeRealVariable)pVariable).setPosEnd(((TextNode)pSafeRealVariableX7.get(pSafeRealVariableX7.size()-1)).getPosEnd());
          ((ASafeRealVariable)pVariable).setLineEnd(((TextNode)pSafeRealVariableX7.get(pSafeRealVariableX7.size()-1)).getLineEnd());
        }


        // These assignments run after the identifier-based ones and replace them whenever the head
        // is a single node. A LinkedList head cannot report a position, so the earlier values are
        // kept. Any head that is not a list must be a TextNode, or the cast fails.
        if (!(nodelist68.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist68.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist68.get(0)).getLine());
        }


        // The end comes from the first list obtained, not from the identifier list, so start and
        // end can come from different tokens.
        if (!(nodelist70.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist70.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist70.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Same three-list layout as parseSafeRealVariable, producing an ASafeLrealVariable. The first
     * list gives the end, the second is discarded, and the third gives the identifier and the
     * start.
     */
    ArrayList parseSafeLrealVariable()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist94 = currentStack();
        currentStack();
        ArrayList nodelist92 = currentStack();


        List pSafeLrealVariablePrivate = null;
        LinkedList pSafeLrealVariableX7 = null;


        //Identifier
        TTkIdentifier tSafeLrealVariableIdentifier30 = (TTkIdentifier)nodelist92.get(0);
        if (tSafeLrealVariableIdentifier30 != null)
        {
          if (pSafeLrealVariableX7 == null)
            pSafeLrealVariableX7 = new LinkedList();
          pSafeLrealVariableX7.add(tSafeLrealVariableIdentifier30);
        }

        PVariable pVariable = new ASafeLrealVariable(pSafeLrealVariableX7, null, null, pSafeLrealVariablePrivate, null, null);


        if (pSafeLrealVariableX7 !=null && pSafeLrealVariableX7.size() > 0)
        {
          ((ASafeLrealVariable)pVariable).setPos(((TextNode)pSafeLrealVariableX7.get(0)).getPos());
          ((ASafeLrealVariable)pVariable).setLine(((TextNode)pSafeLrealVariableX7.get(0)).getLine());
        }

        if (pSafeLrealVariableX7 !=null && pSafeLrealVariableX7.size() > 0)
        {
          ((ASafeLrealVariable)pVariable).setPosEnd(((TextNode)pSafeLrealVariableX7.get(pSafeLrealVariableX7.size()-1)).getPosEnd());
          ((ASafeLrealVariable)pVariable).setLineEnd(((TextNode)pSafeLrealVariableX7.get(pSafeLrealVariableX7.size()-1)).getLineEnd());
        }


        // Replaces the identifier-based start when the head is a single node, as in
        // parseSafeRealVariable.
        if (!(nodelist92.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist92.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist92.get(0)).getLine());
        }


        if (!(nodelist94.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist94.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist94.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Same three-list layout as parseSafeRealVariable, producing an ASafeDateVariable.
     */
    ArrayList parseSafeDateVariable()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist100 = currentStack();
        currentStack();
        ArrayList nodelist98 = currentStack();


        List pSafeDateVariablePrivate = null;
        LinkedList pSafeDateVariableX7 = null;


        //Identifier
        TTkIdentifier tSafeDateVariableIdentifier30 = (TTkIdentifier)nodelist98.get(0);
        if (tSafeDateVariableIdentifier30 != null)
        {
          if (pSafeDateVariableX7 == null)
            pSafeDateVariableX7 = new LinkedList();
          pSafeDateVariableX7.add(tSafeDateVariableIdentifier30);
        }

        PVariable pVariable = new ASafeDateVariable(pSafeDateVariableX7, null, null, pSafeDateVariablePrivate, null, null);


        if (pSafeDateVariableX7 !=null && pSafeDateVariableX7.size() > 0)
        {
          ((ASafeDateVariable)pVariable).setPos(((TextNode)pSafeDateVariableX7.get(0)).getPos());
          ((ASafeDateVariable)pVariable).setLine(((TextNode)pSafeDateVariableX7.get(0)).getLine());
        }

        if (pSafeDateVariableX7 !=null && pSafeDateVariableX7.size() > 0)
        {
          ((ASafeDateVariable)pVariable).setPosEnd(((TextNode)pSafeDateVariableX7.get(pSafeDateVariableX7.size()-1)).getPosEnd());
          ((ASafeDateVariable)pVariable).setLineEnd(((TextNode)pSafeDateVariableX7.get(pSafeDateVariableX7.size()-1)).getLineEnd());
        }


        if (!(nodelist98.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist98.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist98.get(0)).getLine());
        }


        if (!(nodelist100.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist100.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist100.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Same three-list layout as parseSafeRealVariable, producing an ASafeTodVariable.
     */
    ArrayList parseSafeTodVariable()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist106 = currentStack();
        currentStack();
        ArrayList nodelist104 = currentStack();


        List pSafeTodVariablePrivate = null;
        LinkedList pSafeTodVariableX7 = null;


        //Identifier
        TTkIdentifier tSafeTodVariableIdentifier30 = (TTkIdentifier)nodelist104.get(0);
        if (tSafeTodVariableIdentifier30 != null)
        {
          if (pSafeTodVariableX7 == null)
            pSafeTodVariableX7 = new LinkedList();
          pSafeTodVariableX7.add(tSafeTodVariableIdentifier30);
        }

        PVariable pVariable = new ASafeTodVariable(pSafeTodVariableX7, null, null, pSafeTodVariablePrivate, null, null);


        if (pSafeTodVariableX7 !=null && pSafeTodVariableX7.size() > 0)
        {
          ((ASafeTodVariable)pVariable).setPos(((TextNode)pSafeTodVariableX7.get(0)).getPos());
          ((ASafeTodVariable)pVariable).setLine(((TextNode)pSafeTodVariableX7.get(0)).getLine());
        }

        if (pSafeTodVariableX7 !=null && pSafeTodVariableX7.size() > 0)
        {
          ((ASafeTodVariable)pVariable).setPosEnd(((TextNode)pSafeTodVariableX7.get(pSafeTodVariableX7.size()-1)).getPosEnd());
          ((ASafeTodVariable)pVariable).setLineEnd(((TextNode)pSafeTodVariableX7.get(pSafeTodVariableX7.size()-1)).getLineEnd());
        }


        if (!(nodelist104.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist104.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist104.get(0)).getLine());
        }


        if (!(nodelist106.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist106.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist106.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Builds the same ASafeTodVariable as parseSafeTodVariable from the same three-list layout.
     * Only one identifier, the head of the third list, is collected.
     */
    ArrayList parseSafeTodVariableList()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist112 = currentStack();
        currentStack();
        ArrayList nodelist110 = currentStack();


        List pSafeTodVariableListPrivate = null;
        LinkedList pSafeTodVariableListX7 = null;


        //Identifier
        TTkIdentifier tSafeTodVariableListIdentifier30 = (TTkIdentifier)nodelist110.get(0);
        if (tSafeTodVariableListIdentifier30 != null)
        {
          if (pSafeTodVariableListX7 == null)
            pSafeTodVariableListX7 = new LinkedList();
          pSafeTodVariableListX7.add(tSafeTodVariableListIdentifier30);
        }

        PVariable pVariable = new ASafeTodVariable(pSafeTodVariableListX7, null, null, pSafeTodVariableListPrivate, null, null);


        if (pSafeTodVariableListX7 !=null && pSafeTodVariableListX7.size() > 0)
        {
          ((ASafeTodVariable)pVariable).setPos(((TextNode)pSafeTodVariableListX7.get(0)).getPos());
          ((ASafeTodVariable)pVariable).setLine(((TextNode)pSafeTodVariableListX7.get(0)).getLine());
        }

        if (pSafeTodVariableListX7 !=null && pSafeTodVariableListX7.size() > 0)
        {
          ((ASafeTodVariable)pVariable).setPosEnd(((TextNode)pSafeTodVariableListX7.get(pSafeTodVariableListX7.size()-1)).getPosEnd());
          ((ASafeTodVariable)pVariable).setLineEnd(((TextNode)pSafeTodVariableListX7.get(pSafeTodVariableListX7.size()-1)).getLineEnd());
        }


        if (!(nodelist110.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist110.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist110.get(0)).getLine());
        }


        if (!(nodelist112.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist112.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist112.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Same three-list layout as parseSafeRealVariable, producing an ASafeDateAndTimeVariable.
     */
    ArrayList parseSafeDateAndTimeVariable()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist118 = currentStack();
        currentStack();
        ArrayList nodelist116 = currentStack();


        List pSafeDateAndTimeVariablePrivate = null;
        LinkedList pSafeDateAndTimeVariableX7 = null;


        //Identifier
        TTkIdentifier tSafeDateAndTimeVariableIdentifier30 = (TTkIdentifier)nodelist116.get(0);
        if (tSafeDateAndTimeVariableIdentifier30 != null)
        {
          if (pSafeDateAndTimeVariableX7 == null)
            pSafeDateAndTimeVariableX7 = new LinkedList();
          pSafeDateAndTimeVariableX7.add(tSafeDateAndTimeVariableIdentifier30);
        }

        PVariable pVariable = new ASafeDateAndTimeVariable(pSafeDateAndTimeVariableX7, null, null, pSafeDateAndTimeVariablePrivate, null, null);


        if (pSafeDateAndTimeVariableX7 !=null && pSafeDateAndTimeVariableX7.size() > 0)
        {
          ((ASafeDateAndTimeVariable)pVariable).setPos(((TextNode)pSafeDateAndTimeVariableX7.get(0)).getPos());
          ((ASafeDateAndTimeVariable)pVariable).setLine(((TextNode)pSafeDateAndTimeVariableX7.get(0)).getLine());
        }

        if (pSafeDateAndTimeVariableX7 !=null && pSafeDateAndTimeVariableX7.size() > 0)
        {
          ((ASafeDateAndTimeVariable)pVariable).setPosEnd(((TextNode)pSafeDateAndTimeVariableX7.get(pSafeDateAndTimeVariableX7.size()-1)).getPosEnd());
          ((ASafeDateAndTimeVariable)pVariable).setLineEnd(((TextNode)pSafeDateAndTimeVariableX7.get(pSafeDateAndTimeVariableX7.size()-1)).getLineEnd());
        }


        if (!(nodelist116.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist116.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist116.get(0)).getLine());
        }


        if (!(nodelist118.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist118.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist118.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Builds the same ASafeDateAndTimeVariable as parseSafeDateAndTimeVariable. Only one
     * identifier, the head of the third list, is collected.
     */
    ArrayList parseSafeDateAndTimeVariableList()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist124 = currentStack();
        currentStack();
        ArrayList nodelist122 = currentStack();


        List pSafeDateAndTimeVariableListPrivate = null;
        LinkedList pSafeDateAndTimeVariableListX7 = null;


        //Identifier
        TTkIdentifier tSafeDateAndTimeVariableListIdentifier30 = (TTkIdentifier)nodelist122.get(0);
        if (tSafeDateAndTimeVariableListIdentifier30 != null)
        {
          if (pSafeDateAndTimeVariableListX7 == null)
            pSafeDateAndTimeVariableListX7 = new LinkedList();
          pSafeDateAndTimeVariableListX7.add(tSafeDateAndTimeVariableListIdentifier30);
        }

        PVariable pVariable = new ASafeDateAndTimeVariable(pSafeDateAndTimeVariableListX7, null, null, pSafeDateAndTimeVariableListPrivate, null, null);


        if (pSafeDateAndTimeVariableListX7 !=null && pSafeDateAndTimeVariableListX7.size() > 0)
        {
          ((ASafeDateAndTimeVariable)pVariable).setPos(((TextNode)pSafeDateAndTimeVariableListX7.get(0)).getPos());
          ((ASafeDateAndTimeVariable)pVariable).setLine(((TextNode)pSafeDateAndTimeVariableListX7.get(0)).getLine());
        }

        if (pSafeDateAndTimeVariableListX7 !=null && pSafeDateAndTimeVariableListX7.size() > 0)
        {
          ((ASafeDateAndTimeVariable)pVariable).setPosEnd(((TextNode)pSafeDateAndTimeVariableListX7.get(pSafeDateAndTimeVariableListX7.size()-1)).getPosEnd());
          ((ASafeDateAndTimeVariable)pVariable).setLineEnd(((TextNode)pSafeDateAndTimeVariableListX7.get(pSafeDateAndTimeVariableListX7.size()-1)).getLineEnd());
        }


        if (!(nodelist122.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist122.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist122.get(0)).getLine());
        }


        if (!(nodelist124.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist124.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist124.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Same three-list layout as parseSafeRealVariable, producing an ASafeTimeVariable.
     */
    ArrayList parseSafeTimeVariable()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist130 = currentStack();
        currentStack();
        ArrayList nodelist128 = currentStack();


        List pSafeTimeVariablePrivate = null;
        LinkedList pSafeTimeVariableX7 = null;


        //Identifier
        TTkIdentifier tSafeTimeVariableIdentifier30 = (TTkIdentifier)nodelist128.get(0);
        if (tSafeTimeVariableIdentifier30 != null)
        {
          if (pSafeTimeVariableX7 == null)
            pSafeTimeVariableX7 = new LinkedList();
          pSafeTimeVariableX7.add(tSafeTimeVariableIdentifier30);
        }

        PVariable pVariable = new ASafeTimeVariable(pSafeTimeVariableX7, null, null, pSafeTimeVariablePrivate, null, null);


        if (pSafeTimeVariableX7 !=null && pSafeTimeVariableX7.size() > 0)
        {
          ((ASafeTimeVariable)pVariable).setPos(((TextNode)pSafeTimeVariableX7.get(0)).getPos());
          ((ASafeTimeVariable)pVariable).setLine(((TextNode)pSafeTimeVariableX7.get(0)).getLine());
        }

        if (pSafeTimeVariableX7 !=null && pSafeTimeVariableX7.size() > 0)
        {
          ((ASafeTimeVariable)pVariable).setPosEnd(((TextNode)pSafeTimeVariableX7.get(pSafeTimeVariableX7.size()-1)).getPosEnd());
          ((ASafeTimeVariable)pVariable).setLineEnd(((TextNode)pSafeTimeVariableX7.get(pSafeTimeVariableX7.size()-1)).getLineEnd());
        }


        if (!(nodelist128.get(0) instanceof LinkedList))
        {
          pVariable.setPos(((TextNode) nodelist128.get(0)).getPos());
          pVariable.setLine(((TextNode) nodelist128.get(0)).getLine());
        }


        if (!(nodelist130.get(0) instanceof LinkedList))
        {
          pVariable.setPosEnd(((TextNode) nodelist130.get(0)).getPosEnd());
          pVariable.setLineEnd(((TextNode) nodelist130.get(0)).getLineEnd());
        }


        v.add(pVariable);
        return v;
    }

    /**
     * Passes through the PVariables at the head of a single stack list. Its span is read back from
     * the same node, so it keeps the bounds it already had. The cast fails if the head is not a
     * PVariables.
     */
    ArrayList parseVariablesFirst()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist136 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist136.get(0);


        if (!(nodelist136.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist136.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist136.get(0)).getLine());
        }


        if (!(nodelist136.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist136.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist136.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesSecond()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist142 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist142.get(0);


        if (!(nodelist142.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist142.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist142.get(0)).getLine());
        }


        if (!(nodelist142.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist142.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist142.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesThird()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist148 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist148.get(0);


        if (!(nodelist148.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist148.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist148.get(0)).getLine());
        }


        if (!(nodelist148.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist148.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist148.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesFourth()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist154 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist154.get(0);


        if (!(nodelist154.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist154.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist154.get(0)).getLine());
        }


        if (!(nodelist154.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist154.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist154.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesFifth()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist160 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist160.get(0);


        if (!(nodelist160.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist160.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist160.get(0)).getLine());
        }


        if (!(nodelist160.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist160.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist160.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesSixth()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist166 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist166.get(0);


        if (!(nodelist166.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist166.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist166.get(0)).getLine());
        }


        if (!(nodelist166.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist166.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist166.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesSeventh()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist172 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist172.get(0);


        if (!(nodelist172.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist172.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist172.get(0)).getLine());
        }


        if (!(nodelist172.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist172.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist172.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Same pass-through as parseVariablesFirst.
     */
    ArrayList parseVariablesEighth()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist178 = currentStack();


        PVariables pVarDeclaration = (PVariables)nodelist178.get(0);


        if (!(nodelist178.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist178.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist178.get(0)).getLine());
        }


        if (!(nodelist178.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist178.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist178.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Builds an AOrdinaryVariables with no qualifier and no identifiers from two stack lists. The
     * first list gives the end position and the second gives the start.
     */
    ArrayList parseOrdinaryVariables()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist214 = currentStack();
        ArrayList nodelist213 = currentStack();


        // Stays null, so both X1 blocks below are skipped and the span comes only from the two
        // lists.
        LinkedList pOrdinaryVariablesX1 = null;


        PVariables pVarDeclaration = new AOrdinaryVariables(null, pOrdinaryVariablesX1);


        if (pOrdinaryVariablesX1 !=null && pOrdinaryVariablesX1.size() > 0)
        {
          ((AOrdinaryVariables)pVarDeclaration).setPos(((TextNode)pOrdinaryVariablesX1.get(0)).getPos());
          ((AOrdinaryVariables)pVarDeclaration).setLine(((TextNode)pOrdinaryVariablesX1.get(0)).getLine());
        }

        if (pOrdinaryVariablesX1 !=null && pOrdinaryVariablesX1.size() > 0)
        {
          ((AOrdinaryVariables)pVarDeclaration).setPosEnd(((TextNode)pOrdinaryVariablesX1.get(pOrdinaryVariablesX1.size()-1)).getPosEnd());
          ((AOrdinaryVariables)pVarDeclaration).setLineEnd(((TextNode)pOrdinaryVariablesX1.get(pOrdinaryVariablesX1.size()-1)).getLineEnd());
        }


        // A LinkedList head leaves the start unset here.
        if (!(nodelist213.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist213.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist213.get(0)).getLine());
        }


        if (!(nodelist214.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist214.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist214.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Reads three lists. The first gives the end, the second carries a LinkedList of identifiers,
     * and the third gives the start.
     */
    ArrayList parseOrdinaryVariablesList()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist216 = currentStack();
        ArrayList nodelist215 = currentStack();
        ArrayList nodelist214 = currentStack();


        LinkedList pOrdinaryVariablesListX1 = null;


        //Identifier
        LinkedList tOrdinaryVariablesListIdentifier30 = (LinkedList)nodelist215.get(0);
        // The middle head must be a LinkedList or null, or the cast above fails. Because X1 starts
        // null, X1 takes that list object itself, and the addAll branch is not reached in this
        // method.
        if (tOrdinaryVariablesListIdentifier30 != null)
        {
          if (pOrdinaryVariablesListX1 == null)
            pOrdinaryVariablesListX1 = tOrdinaryVariablesListIdentifier30;
          else
            pOrdinaryVariablesListX1.addAll(tOrdinaryVariablesListIdentifier30);
        }

        // A null or empty identifier list skips the two blocks below, so the span then depends
        // only on the outer lists.
        PVariables pVarDeclaration = new AOrdinaryVariables(null, pOrdinaryVariablesListX1);


        // With identifiers a, b and c, the start comes from a and the end from c.
        if (pOrdinaryVariablesListX1 !=null && pOrdinaryVariablesListX1.size() > 0)
        {
          ((AOrdinaryVariables)pVarDeclaration).setPos(((TextNode)pOrdinaryVariablesListX1.get(0)).getPos());
          ((AOrdinaryVariables)pVarDeclaration).setLine(((TextNode)pOrdinaryVariablesListX1.get(0)).getLine());
        }

        if (pOrdinaryVariablesListX1 !=null && pOrdinaryVariablesListX1.size() > 0)
        {
          ((AOrdinaryVariables)pVarDeclaration).setPosEnd(((TextNode)pOrdinaryVariablesListX1.get(pOrdinaryVariablesListX1.size()-1)).getPosEnd());
          ((AOrdinaryVariables)pVarDeclaration).setLineEnd(((TextNode)pOrdinaryVariablesListX1.get(pOrdinaryVariablesListX1.size()-1)).getLineEnd());
        }


        // Overrides the start taken from the first identifier whenever the third list's head is a
        // single node.
        if (!(nodelist214.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist214.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist214.get(0)).getLine());
        }


        // Overrides the end taken from the last identifier whenever the first list's head is a
        // single node.
        if (!(nodelist216.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist216.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist216.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

    /**
     * Builds a constant declaration: an AOrdinaryVariables with a new AConstantVarQualifier and no
     * identifiers. Of the three lists, the first gives the end, the second is discarded, and the
     * third gives the start.
     */
    ArrayList parseConstantVariables()
    {
        ArrayList v = new ArrayList();

        ArrayList nodelist224 = currentStack();
        currentStack();
        ArrayList nodelist222 = currentStack();


        LinkedList pConstantVariablesX1 = null;


        //VarQualifier
        AConstantVarQualifier aConstantVariablesVarQualifiere3 = new AConstantVarQualifier();

        // The qualifier is created here rather than taken from the stack, so its position is
        // whatever a fresh node reports. The two assignments below copy that into the declaration
        // until the third list's head replaces it.
        PVariables pVarDeclaration = new AOrdinaryVariables(aConstantVariablesVarQualifiere3, pConstantVariablesX1);


        ((AOrdinaryVariables)pVarDeclaration).setPos(aConstantVariablesVarQualifiere3.getPos());
        ((AOrdinaryVariables)pVarDeclaration).setLine(aConstantVariablesVarQualifiere3.getLine());
        // X1 is null here, so this block is skipped and the end comes only from the first list.
        if (pConstantVariablesX1 !=null && pConstantVariablesX1.size() > 0)
        {
          ((AOrdinaryVariables)pVarDeclaration).setPosEnd(((TextNode)pConstantVariablesX1.get(pConstantVariablesX1.size()-1)).getPosEnd());
          ((AOrdinaryVariables)pVarDeclaration).setLineEnd(((TextNode)pConstantVariablesX1.get(pConstantVariablesX1.size()-1)).getLineEnd());
        }


        // Replaces the qualifier-derived start whenever the head is a single node. A LinkedList
        // head keeps the qualifier's values.
        if (!(nodelist222.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPos(((TextNode) nodelist222.get(0)).getPos());
          pVarDeclaration.setLine(((TextNode) nodelist222.get(0)).getLine());
        }


        if (!(nodelist224.get(0) instanceof LinkedList))
        {
          pVarDeclaration.setPosEnd(((TextNode) nodelist224.get(0)).getPosEnd());
          pVarDeclaration.setLineEnd(((TextNode) nodelist224.get(0)).getLineEnd());
        }


        v.add(pVarDeclaration);
        return v;
    }

}
