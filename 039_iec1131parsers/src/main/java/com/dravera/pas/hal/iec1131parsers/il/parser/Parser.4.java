package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions that turn parsed entries into IL operation and instruction nodes. Each action
 * returns a one-element list holding the new node, with its source span (pos, line, posEnd,
 * lineEnd) filled in.
 */
@SuppressWarnings("all")
public class Parser
{

  private final TokenIndex tokenIndex = new TokenIndex();

  private final int[] actionResult = new int[2];

  private boolean eofReached = false;

  private boolean atEnd = false;

  private ArrayList<AComment> comments = new ArrayList<>();
  private ArrayList<APragma> pragmas = new ArrayList<>();

  private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();

  private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();

  private ParserType parserType = ParserType.IL;
  private Token lastToken = null;

  /**
   * Wraps an operation in an instruction. It reads two entries: the first one fetched gives the
   * end of the span, and the second gives the operation and its start.
   */
  ArrayList wrapInstruction()
  {
    ArrayList result = new ArrayList();
    // The order of these calls fixes which entry is which. Swapping them would swap start and end
    // and cast the wrong entry to PIlOperation.
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();

    PIlOperation calNode1;
    calNode1 = (PIlOperation) nodes1.get(0);

    // The span is first copied from the operation. The two checks below then replace the start and
    // end with the entries' own positions, but only where an entry is a single node and not a
    // list.
    PIlInstruction ilInstruction = new AIlInstruction(calNode1);
    ((AIlInstruction) ilInstruction).setPos(calNode1.getPos());
    ((AIlInstruction) ilInstruction).setLine(calNode1.getLine());
    ((AIlInstruction) ilInstruction).setPosEnd(calNode1.getPosEnd());
    ((AIlInstruction) ilInstruction).setLineEnd(calNode1.getLineEnd());
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilInstruction.setPos(((TextNode) nodes1.get(0)).getPos());
      ilInstruction.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilInstruction.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilInstruction.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilInstruction);
    return result;
  }

  /**
   * Passes an operation through unchanged in kind, and re-reads its span from its own entry.
   */
  ArrayList toOperationList()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes1 = this.currentStateNodes();

    PIlOperation calNode1;
    calNode1 = (PIlOperation) nodes1.get(0);

    if (!(nodes1.get(0) instanceof LinkedList))
    {
      calNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      calNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      calNode1.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
      calNode1.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
    }
    result.add(calNode1);
    return result;
  }

  /**
   * Lifts an expression into an operation node. The span is copied from the expression, so both
   * nodes cover the same text.
   */
  ArrayList expressionToOperation()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes1 = this.currentStateNodes();

    PIlExpression ilExpressionNode1;
    ilExpressionNode1 = (PIlExpression) nodes1.get(0);

    PIlOperation ilExpressionIlOperation = new AIlExpressionIlOperation(ilExpressionNode1);
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setPos(ilExpressionNode1.getPos());
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setLine(ilExpressionNode1.getLine());
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setPosEnd(ilExpressionNode1.getPosEnd());
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setLineEnd(ilExpressionNode1.getLineEnd());
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilExpressionIlOperation.setPos(((TextNode) nodes1.get(0)).getPos());
      ilExpressionIlOperation.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilExpressionIlOperation.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
      ilExpressionIlOperation.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
    }
    result.add(ilExpressionIlOperation);
    return result;
  }

  /**
   * Same pass-through as toOperationList, used for a different rule.
   */
  ArrayList passOperation()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes1 = this.currentStateNodes();

    PIlOperation ilOperationNode1;
    ilOperationNode1 = (PIlOperation) nodes1.get(0);

    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilOperationNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      ilOperationNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilOperationNode1.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
      ilOperationNode1.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
    }
    result.add(ilOperationNode1);
    return result;
  }

  /**
   * CAL with an argument list, read from six entries in fetch order. nodes0 gives the end, nodes1
   * the argument list (possibly null), nodes4 the called identifier and nodes5 the start. Entries
   * 2 and 3 are not used.
   */
  ArrayList parseCalWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    // These results are thrown away, but the calls must stay. Dropping one would shift nodes4 and
    // nodes5 onto the wrong entries and break the TTkIdentifier cast.
    this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes4 = this.currentStateNodes();
    ArrayList nodes5 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode5;

    tTkIdentifierNode5 = (TTkIdentifier) nodes4.get(0);


    // The callee reference holds only the identifier; its other two parts are null.
    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode5, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode5.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode5.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode5.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode5.getLineEnd());

    LinkedList ilPVarOutList = null;

    // The argument entry may be null when there are no arguments. The list is taken by reference,
    // so the operation shares it and does not get a copy.
    LinkedList wrappedResult6 = (LinkedList) nodes1.get(0);
    if (null != wrappedResult6)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult6;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult6);
      }
    }
    // The first span comes from the identifier for the start and from the last argument for the
    // end. For example, an identifier at pos 4 on line 2 with a last argument ending at pos 20 on
    // line 3 gives a span of 4/2 to 20/3.
    PIlOperation ilPOperationCalNode1 = new ACalIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    // With a null or empty list the end is left unset at this point and can only come from nodes0
    // below.
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    // The start moves to the first entry of the rule when that entry is a single node, so the span
    // also covers text before the identifier.
    if (!(nodes5.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes5.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes5.get(0)).getLine());
    }
    // When nodes0 holds a list, this override is skipped and the end stays at the last argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * CAL without arguments, read from four entries. nodes0 gives the end, nodes2 the identifier and
   * nodes3 the start. Entry 1 is fetched only to keep the others aligned.
   */
  ArrayList parseCalNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();
    ArrayList nodes3 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode3;

    tTkIdentifierNode3 = (TTkIdentifier) nodes2.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());
    // No arguments is stored as null, not as an empty list. Code that reads the operation must
    // accept a null argument list.
    LinkedList ilPVarOutList = null;

    PIlOperation ilPOperationCalNode1 = new ACalIlOperation(ilPContactNode1, ilPVarOutList);
    ((ACalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes3.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes3.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes3.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Non-formal CAL without arguments, read from two entries. The identifier is nodes0 itself, so
   * the end override sets the end to the identifier's own end. The start comes from nodes1.
   */
  ArrayList parseNonFormalCalNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode1;

    tTkIdentifierNode1 = (TTkIdentifier) nodes0.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode1, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode1.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode1.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode1.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode1.getLineEnd());
    LinkedList ilPVarOutList = null;

    // The argument list is always null here, so the end set from nodes0 below is the only one.
    PIlOperation ilPOperationCalNode1 = new ANonFormalCalIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Non-formal CAL with arguments, read from three entries. nodes0 gives the argument list, nodes1
   * the identifier and nodes2 the start.
   */
  ArrayList parseNonFormalCalWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode3;

    tTkIdentifierNode3 = (TTkIdentifier) nodes1.get(0);


    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());

    LinkedList ilPVarOutList = null;

    // nodes0 is the argument list itself, so it serves both as the arguments and as the end entry
    // below.
    LinkedList wrappedResult4 = (LinkedList) nodes0.get(0);
    if (null != wrappedResult4)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult4;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult4);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ANonFormalCalIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes2.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes2.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes2.get(0)).getLine());
    }
    // For a non-null argument list this override is skipped, so the end stays at the last
    // argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseCalWithArgs, with the same six fetches that must keep their order,
   * but it builds an ACalcIlOperation.
   */
  ArrayList parseCalcWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    // Fetched only to keep nodes4 and nodes5 aligned.
    this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes4 = this.currentStateNodes();
    ArrayList nodes5 = this.currentStateNodes();

    TTkIdentifier tTkIdentifierNode5;
    tTkIdentifierNode5 = (TTkIdentifier) nodes4.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode5, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode5.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode5.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode5.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode5.getLineEnd());

    LinkedList ilPVarOutList = null;

    LinkedList wrappedResult6 = (LinkedList) nodes1.get(0);
    if (null != wrappedResult6)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult6;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult6);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ACalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes5.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes5.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes5.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseCalNoArgs, but it builds an ACalcIlOperation.
   */
  ArrayList parseCalcNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    // Fetched only to keep nodes2 and nodes3 aligned.
    this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();
    ArrayList nodes3 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode3;

    tTkIdentifierNode3 = (TTkIdentifier) nodes2.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());
    // No arguments is stored as null, not as an empty list.
    LinkedList ilPVarOutList = null;

    PIlOperation ilPOperationCalNode1 = new ACalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes3.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes3.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes3.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseNonFormalCalNoArgs, but it builds an ANonFormalCalcIlOperation. The
   * end ends up at the identifier's own end.
   */
  ArrayList parseNonFormalCalcNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode1;

    tTkIdentifierNode1 = (TTkIdentifier) nodes0.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode1, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode1.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode1.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode1.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode1.getLineEnd());
    LinkedList ilPVarOutList = null;

    PIlOperation ilPOperationCalNode1 = new ANonFormalCalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseNonFormalCalWithArgs, but it builds an ANonFormalCalcIlOperation.
   * nodes0 is both the argument list and the end entry.
   */
  ArrayList parseNonFormalCalcWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();

    TTkIdentifier tTkIdentifierNode3;
    tTkIdentifierNode3 = (TTkIdentifier) nodes1.get(0);


    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());

    LinkedList ilPVarOutList = null;

    LinkedList wrappedResult4 = (LinkedList) nodes0.get(0);
    if (null != wrappedResult4)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult4;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult4);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ANonFormalCalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes2.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes2.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes2.get(0)).getLine());
    }
    // For a non-null argument list this override is skipped, so the end stays at the last
    // argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }


  /**
   * Same six-entry layout as parseCalWithArgs, but it builds an ACalcnIlOperation. The discarded
   * fetches must stay to keep nodes4 and nodes5 aligned.
   */
  ArrayList parseCalcnWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    // Fetched only to keep nodes4 and nodes5 aligned.
    this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes4 = this.currentStateNodes();
    ArrayList nodes5 = this.currentStateNodes();

    TTkIdentifier tTkIdentifierNode5;
    tTkIdentifierNode5 = (TTkIdentifier) nodes4.get(0);


    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode5, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode5.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode5.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode5.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode5.getLineEnd());

    LinkedList ilPVarOutList = null;

    // The argument entry may be null. The list is shared with the operation and is not copied.
    LinkedList wrappedResult6 = (LinkedList) nodes1.get(0);
    if (null != wrappedResult6)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult6;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult6);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ACalcnIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalcnIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalcnIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalcnIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalcnIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes5.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes5.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes5.get(0)).getLine());
    }
    // When nodes0 holds a list, this override is skipped and the end stays at the last argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  private int tokenPos;

  private int depth;

  private Token currentToken;
}
