package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser
{
  public final Analysis analysis = new AnalysisAdapter();

  private Lexer lexer; // Lexer

  /**
   * The stack is used only through this iterator. States before the cursor are the ones
   * snapshotStates reports, with the one just before the cursor on top.
   */
  final ListIterator stack = new LinkedList<State>().listIterator(); // State Stack

  private int parserState;

  private boolean traceStateStack = false; // Trace state stack or not

  private boolean traceVerbose = false;

  private ArrayList<AComment> comments = new ArrayList<AComment>(); // Comment List
                                                                    // Storage

  private ArrayList<APragma> pragmas = new ArrayList<APragma>(); // Pragma List
                                                                 // Storage

  static int[][][] actionTable;

  /**
   * Rebuilds the parameter assignment list from three symbols. The calls to currentStateNodes run
   * from the last symbol to the first, so nodelist1 holds the new assignment and nodelist3 the
   * list built so far. The middle symbol's nodes are not used, but its call must stay so that
   * nodelist3 lines up.
   */
  ArrayList mergeParamAssignments()
  {
    LinkedList param_assignment_list = null;
    PParamAssignment param_assignment = null;
    
    ArrayList result = new ArrayList(); // list of results

    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodelist3 = this.currentStateNodes();
    LinkedList n3 = (LinkedList) nodelist3.get(0);
    PParamAssignment n1 = (PParamAssignment) nodelist1.get(0);
    
    param_assignment = n1;
         // The earlier list is grown in place, not copied, so its elements keep their order and
         // the new assignment goes at the end. If both n3 and the assignment are null, the result
         // holds a single null.
         if (n3 != null) { if (param_assignment_list == null) { param_assignment_list = n3;} else { param_assignment_list.addAll(n3);} }
         
         if (param_assignment != null) { if (param_assignment_list == null) { param_assignment_list = new LinkedList();} 
            param_assignment_list.add(param_assignment);
         }
    result.add(param_assignment_list);
    return result;
  }

  /**
   * Placeholder with a null expression; no position is set on it here.
   */
  ArrayList emptyParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = new AExpressionParamAssignment(null);
    result.add(param_assignment);
    return result;
  }

  /**
   * Wraps the single expression, and the node takes the expression's span.
   */
  ArrayList expressionParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    ArrayList nodelist = null;
    // Get the list of elements from the current state
    nodelist = this.currentStateNodes();
    PExpression n0 = (PExpression) nodelist.get(0);
    
    param_assignment = new AExpressionParamAssignment(n0); 
      ((AExpressionParamAssignment) param_assignment).setPos(n0.getPos());
      ((AExpressionParamAssignment) param_assignment).setLine(n0.getLine());
      ((AExpressionParamAssignment) param_assignment).setPosEnd(n0.getPosEnd());
      ((AExpressionParamAssignment) param_assignment).setLineEnd(n0.getLineEnd());
      
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist.get(0)).getPos());
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist.get(0)).getLine());
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist.get(0)).getPosEnd());
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * nodelist1 is the expression after the parameter name, nodelist3 is the name itself, and the
   * middle symbol is dropped. The node spans from the start of the name to the end of the
   * expression.
   */
  ArrayList inputParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    PExpression n1 = (PExpression) nodelist1.get(0);
    param_assignment = 
      new AInputParamAssignment(paramvarref, n1);
      ((AInputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AInputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AInputParamAssignment) param_assignment).setPosEnd(n1.getPosEnd());
      ((AInputParamAssignment) param_assignment).setLineEnd(n1.getLineEnd());
      
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist3.get(0)).getPos());
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist3.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Same layout as inputParamAssignment, but the last symbol is a bare identifier, which is
   * wrapped here in an AVariableReference with both extra parts null.
   */
  ArrayList outputParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    TTkIdentifier n1 = (TTkIdentifier) nodelist1.get(0);
    AVariableReference varref = 
      new AVariableReference(n1, null, null);
      varref.setPos(n1.getPos());
      varref.setLine(n1.getLine());
      varref.setPosEnd(n1.getPosEnd());
      varref.setLineEnd(n1.getLineEnd());
    
    param_assignment = 
      new AOutputParamAssignment(paramvarref, varref);
      ((AOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AOutputParamAssignment) param_assignment).setPosEnd(varref.getPosEnd());
      ((AOutputParamAssignment) param_assignment).setLineEnd(varref.getLineEnd());
      
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist3.get(0)).getPos());
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist3.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Variant of outputParamAssignment whose target already arrives as a built PVariableReference,
   * so the target keeps its own span.
   */
  ArrayList outputVariableParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);

    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    PVariableReference n1 = (PVariableReference) nodelist1.get(0);
    param_assignment = 
      new AOutputParamAssignment(paramvarref, n1);
      ((AOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AOutputParamAssignment) param_assignment).setPosEnd(n1.getPosEnd());
      ((AOutputParamAssignment) param_assignment).setLineEnd(n1.getLineEnd());
      
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist3.get(0)).getPos());
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist3.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * This rule has four symbols: nodelist4 is the leading one, before the parameter name in
   * nodelist3. The start position is taken from nodelist4, so the node's span also covers that
   * leading symbol, while the AParamVariableReference spans only the name.
   */
  ArrayList invertedOutputParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    ArrayList nodelist4 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    TTkIdentifier n1 = (TTkIdentifier) nodelist1.get(0);
    AVariableReference varref = 
      new AVariableReference(n1, null, null);
      varref.setPos(n1.getPos());
      varref.setLine(n1.getLine());
      varref.setPosEnd(n1.getPosEnd());
      varref.setLineEnd(n1.getLineEnd());
    
    param_assignment = 
      new AInvertedOutputParamAssignment(paramvarref, varref);
      ((AInvertedOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AInvertedOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AInvertedOutputParamAssignment) param_assignment).setPosEnd(varref.getPosEnd());
      ((AInvertedOutputParamAssignment) param_assignment).setLineEnd(varref.getLineEnd());
      
    // This overrides the start position set from the name above. The node in nodelist4 must be a
    // TextNode or a LinkedList, or the cast fails.
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist4.get(0)).getPos());
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist4.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Same layout as invertedOutputParamAssignment, except that the target already arrives as a
   * PVariableReference and keeps its own span.
   */
  ArrayList invertedOutputVariableParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    ArrayList nodelist4 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    PVariableReference n1 = (PVariableReference) nodelist1.get(0);
    param_assignment = 
      new AInvertedOutputParamAssignment(paramvarref, n1);
      ((AInvertedOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AInvertedOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AInvertedOutputParamAssignment) param_assignment).setPosEnd(n1.getPosEnd());
      ((AInvertedOutputParamAssignment) param_assignment).setLineEnd(n1.getLineEnd());
      
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist4.get(0)).getPos());
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist4.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Wraps one identifier, and the reference takes the identifier's span.
   */
  ArrayList structElemRef()
  {
    ArrayList result = new ArrayList(); // list of results
    PStructElemRef structelemref = null;
    ArrayList nodelist = null;
    // Get the list of elements from the current state
    nodelist = this.currentStateNodes();
    TTkIdentifier n1 = (TTkIdentifier) nodelist.get(0);
    
    structelemref =         
      new AStructElemRef(n1); 
      ((AStructElemRef) structelemref).setPos(n1.getPos());
      ((AStructElemRef) structelemref).setLine(n1.getLine());
      ((AStructElemRef) structelemref).setPosEnd(n1.getPosEnd());
      ((AStructElemRef) structelemref).setLineEnd(n1.getLineEnd());
    
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setPos(((TextNode) nodelist.get(0)).getPos());
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setLine(((TextNode) nodelist.get(0)).getLine());
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setPosEnd(((TextNode) nodelist.get(0)).getPosEnd());
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setLineEnd(((TextNode) nodelist.get(0)).getLineEnd());
    
    result.add(structelemref);
    return result;
  }

  /**
   * Starts a list from one element. A null element gives a null list rather than an empty one, and
   * the result always holds exactly one entry.
   */
  ArrayList eolList()
  {
    ArrayList result = new ArrayList(); // list of results

    LinkedList eol_list = null;
    TTkEol instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    instruction = (TTkEol) nodelist.get(0); 
    if (instruction != null)
         { 
           if (eol_list == null) 
           { eol_list = new LinkedList(); } 
           eol_list.add(instruction); 
         }
    result.add(eol_list);
    return result;
  }

  /**
   * Left-recursive append: the first call yields the newest element and the second the list built
   * so far. That list is reused and grown in place, so the new element lands at its end and source
   * order is kept. If both are null, the result holds a single null.
   */
  ArrayList appendEol()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList eol_list = null;
    TTkEol instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    TTkEol n1 = (TTkEol) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    instruction =  n1; 
    
       if (n2 != null) { if (eol_list == null) { eol_list = n2;} else { eol_list.addAll(n2);} }
       if (instruction != null) { if (eol_list == null) { eol_list = new LinkedList();} 
          eol_list.add(instruction);
       }
    result.add(eol_list);
    return result;
  }

  /**
   * Same rule as eolList, for instructions.
   */
  ArrayList instructionList()
  { 
    ArrayList result = new ArrayList(); // list of results

    LinkedList instruction_list = null;
    PIlInstruction instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    instruction = (PIlInstruction) nodelist.get(0); 
    if (instruction != null)
         { 
           if (instruction_list == null) 
           { instruction_list = new LinkedList(); } 
           instruction_list.add(instruction); 
         }
    result.add(instruction_list);
    return result;
  }

  /**
   * Same pattern as appendEol, for instructions.
   */
  ArrayList appendInstruction()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList instruction_list = null;
    PIlInstruction instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    PIlInstruction n1 = (PIlInstruction) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    instruction =  n1; 
    
       if (n2 != null) { if (instruction_list == null) { instruction_list = n2;} else { instruction_list.addAll(n2);} }
       if (instruction != null) { if (instruction_list == null) { instruction_list = new LinkedList();} 
          instruction_list.add(instruction);
       }
    result.add(instruction_list);
    return result;
  }

  /**
   * Same rule as eolList, for operations.
   */
  ArrayList operationList()
  { 
    ArrayList result = new ArrayList(); // list of results

    LinkedList operation_list = null;
    PIlOperation operation = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    operation = (PIlOperation) nodelist.get(0); 
    if (operation != null)
         { 
           if (operation_list == null) 
           { operation_list = new LinkedList(); } 
           operation_list.add(operation); 
         }
    result.add(operation_list);
    return result;
  }

  /**
   * Same pattern as appendEol, for operations.
   */
  ArrayList appendOperation()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList operation_list = null;
    PIlOperation operation = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    PIlOperation n1 = (PIlOperation) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    operation =  n1; 
    
       if (n2 != null) { if (operation_list == null) { operation_list = n2;} else { operation_list.addAll(n2);} }
       if (operation != null) { if (operation_list == null) { operation_list = new LinkedList();} 
          operation_list.add(operation);
       }
    result.add(operation_list);
    return result;
  }

  /**
   * Same rule as eolList, for parameters.
   */
  ArrayList paramList()
  { 
    ArrayList result = new ArrayList(); // list of results

    LinkedList param_list = null;
    PIlParam param = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    param = (PIlParam) nodelist.get(0); 
    if (param != null)
         { 
           if (param_list == null) 
           { param_list = new LinkedList(); } 
           param_list.add(param); 
         }
    result.add(param_list);
    return result;
  }

  /**
   * Same pattern as appendEol, for parameters.
   */
  ArrayList appendParam()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList param_list = null;
    PIlParam param = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    PIlParam n1 = (PIlParam) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    param =  n1; 
    
       if (n2 != null) { if (param_list == null) { param_list = n2;} else { param_list.addAll(n2);} }
       if (param != null) { if (param_list == null) { param_list = new LinkedList();} 
          param_list.add(param);
       }
    result.add(param_list);
    return result;
  }



  /**
   * Reads big-endian ints: a count, then for each set an id, a length and that many token values.
   * A count of zero or less reads nothing more. A negative length throws
   * NegativeArraySizeException, and a stream that ends early throws EOFException.
   */
  private static void readTokenSets(DataInputStream is)
  throws IOException
  {
    int n = is.readInt();

    for(int i = 0; i < n; i++)
    {
      int id = is.readInt();
      int length = is.readInt();
      int[] tokens = new int[length];

      for(int j = 0; j < length; j++)
      {
        tokens[j] = is.readInt();
      }

      ErrorRecovery.addTokenSet(id, tokens);
    }
  }


  /**
   * Replaces the node's whole element list with a single AUnrecognisedElem. The previous elements
   * are dropped, and the same node is returned.
   */
  private PAspect withUnrecognisedElem(AAspect node)
  {
    AUnrecognisedElem rc = new AUnrecognisedElem();
    LinkedList elem_list = new LinkedList();
    elem_list.add(rc);
    node.setElem(elem_list);
    return node;
  }



  private void collectComment()
   throws LexerException, IOException
   {

    // store comment tokens as comment nodes
    if (getSwitchResult(lexer.peek()) == -2) {
      // The comment token is peeked, not consumed, so it is still the next token for the caller.
      // Its text is copied into a new TTkIdentifier rather than reusing the comment token.
      TTkComment tmpcomm=(TTkComment)lexer.peek();
      TTkIdentifier commtext = new TTkIdentifier(tmpcomm.getText());
      AComment node = new AComment();
      node.setText(commtext);
      node.setPos(tmpcomm.getPos());
      node.setPosEnd(tmpcomm.getPosEnd());
      node.setLine(tmpcomm.getLine());
      node.setLineEnd(tmpcomm.getLineEnd());
      comments.add(node);
    }
   }

   private void collectPragma()
   throws LexerException, IOException
   {

    if (getSwitchResult(lexer.peek()) == -3) {
        TTkPragma tmppagma=(TTkPragma)lexer.peek();
        // skip the rest of a channel A only section
        if(tmppagma.getText().equalsIgnoreCase("{channelAonly start}")) {
            lexer.next();
            // This loop stops at the next -3 token or at EOF, so with no end marker the rest of
            // the input is skipped. The token that stops the loop is left unconsumed for the
            // caller.
            while (getSwitchResult(lexer.peek()) != -3 && !(lexer.peek() instanceof EOF)) {
                lexer.next();
                if(lexer.peek() instanceof TTkPragma && 
                   !((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}") ) {
                    lexer.next();
                }
            }

        } else {
            TTkIdentifier pragmatext = new TTkIdentifier(tmppagma.getText());
            APragma node = new APragma();
            node.setText(pragmatext);
            node.setPos(tmppagma.getPos());
            node.setPosEnd(tmppagma.getPosEnd());
            node.setLine(tmppagma.getLine());
            node.setLineEnd(tmppagma.getLineEnd());
            pragmas.add(node);
        }
    }
   }

  private void traceStates()
  {
    // Output requires both traceStateStack and traceVerbose.
    if(traceStateStack && traceVerbose)
      printStates(snapshotStates());
  }

  /**
   * Copies the states before the cursor, nearest first, so index 0 is the top of the stack. The
   * second loop walks forward until previousIndex is back at k, which restores the cursor and
   * leaves the stack as it was.
   */
  @SuppressWarnings("unchecked")
  LinkedList<State> snapshotStates()
  {
    LinkedList<State> tmp = new LinkedList();
    // For an empty stack, an empty list is returned without moving the cursor.
    if(!stack.hasPrevious()) return tmp;
    for(int k = stack.previousIndex(); stack.hasPrevious(); )
      tmp.add((State)stack.previous());

    for(; stack.hasNext() && stack.previousIndex() != k; stack.next());
    return tmp;
  }

  private void printStates(LinkedList<State> result)
  {
    // The flags are checked again so that a direct call prints nothing unless both are set.
    if(!traceStateStack || !traceVerbose) return;
    System.out.println(" [ Size=" + Integer.toString(result.size()) + ":");
    for(int i = 0; i < result.size(); i++)
    {
      System.out.print("\t[(" + i + "-" + ((State)result.get(i)).analysis + ")");
      if(((State)result.get(i)).parseStack != null)
      {
        for(Object elem : ((State)result.get(i)).parseStack)
        {
          if(elem != null)
            System.out.print(elem.getClass().getSimpleName() + " " + elem.toString());
          else
            System.out.print("null");
        }

      } else
      {
        System.out.print("null");
      }
      System.out.println("]");
    }

    System.out.println(" ] ");
  }

  /**
   * Walks to the end first so that entries after the cursor are removed as well; the backing list
   * ends up empty.
   */
  private void clearStates()
  {
    for(; stack.hasNext(); stack.next());
    for(; stack.hasPrevious(); stack.remove())
      stack.previous();

  }
}
