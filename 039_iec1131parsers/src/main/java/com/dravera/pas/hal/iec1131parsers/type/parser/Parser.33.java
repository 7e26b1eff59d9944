package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class Parser
{
  public final Analysis analysis = new AnalysisAdapter();
  private Lexer lexer;
  
  // The backing LinkedList is reachable only through this iterator, so every read and removal must
  // go through it. The cursor position marks the latest entry.
  final ListIterator tokenIterator = new LinkedList().listIterator();
  
  private int tokenLine;
  private boolean recovering = false;
  private boolean finished = false;
  

  private ArrayList<AComment> comments = new ArrayList<AComment>();
  private ArrayList<APragma> pragmas = new ArrayList<APragma>();
  
  static int[][][] parseTables;
  
  @SuppressWarnings("rawtypes")
  ArrayList collectParamAssignments2()
  {
    // The first topNodes() value is read as the new assignment and the third as the list built so
    // far. The second is discarded, so the calls must stay in this order.
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll1 = (LinkedList)ot3[0];
    LinkedList llResult = null;
    PParamAssignment nd = (PParamAssignment)ot1[0];
    // llResult is always null here, so the earlier list object is reused and extended in place,
    // not copied. For example, [a, b] plus c gives the same list object holding [a, b, c].
    if (ll1 != null) {
      if (llResult == null) {
        llResult = ll1;
      } else {
        llResult.addAll(ll1);
      }
    }

    // A null assignment leaves the list unchanged. If both values are null the result is null, not
    // an empty list.
    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
        
    list.add(result[0]);
    return list;    
  }

  
  
    // Takes no values and sets no position, so the node's span is unset.
    ArrayList emptyExpressionParam()
        {
          ArrayList list = new ArrayList();
          
          Object[] result = new Object[1];
          
          PParamAssignment nd = new AExpressionParamAssignment(null);
          result[0] = nd;
          
          list.add(result[0]);
          return list;    
        }
  
    
    
  ArrayList expressionParam()
      {
        ArrayList list = new ArrayList();
        
        Object[] ot1 = new Object[1];
        ArrayList ott1 = topNodes();
        ot1[0] = ott1.get(0);
        
        Object[] result = new Object[1];
        PParamAssignment nd = new AExpressionParamAssignment((PExpression)ot1[0]);
        ((AExpressionParamAssignment)nd).setPos((((PExpression)ot1[0])).getPos());
        ((AExpressionParamAssignment)nd).setLine((((PExpression)ot1[0])).getLine());
        ((AExpressionParamAssignment)nd).setPosEnd((((PExpression)ot1[0])).getPosEnd());
        ((AExpressionParamAssignment)nd).setLineEnd((((PExpression)ot1[0])).getLineEnd());
        
         // This repeats the span copy through TextNode, and only when the value is a single node
         // rather than a list.
         if (!(ot1[0] instanceof LinkedList ))
       {
         nd.setPos(((TextNode) ot1[0]).getPos());
       nd.setLine(((TextNode )ot1[0]).getLine());
       } 
        if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
       nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
      }
        
        result[0] = nd;
        
        list.add(result[0]);
        return list;    
      }
  
  

  // Rule values arrive as: first the expression, second discarded, third the parameter name. The
  // span runs from the name's start to the expression's end.
  ArrayList inputParam()
    {
      ArrayList list = new ArrayList();
      
      Object ot1[] = new Object[1];
      ArrayList ott1 = topNodes();
      ot1[0] = ott1.get(0);
      
      topNodes();
      
      Object ot3[] = new Object[1];
      ArrayList ott3 = topNodes();
      ot3[0] = ott3.get(0);
      
      Object result[] = new Object[1];
      
      AParamVariableReference ad =  new AParamVariableReference((TTkIdentifier)ot3[0]);
      ad.setPos(((TTkIdentifier)ot3[0]).getPos());
      ad.setLine(((TTkIdentifier)ot3[0]).getLine());
      ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
      ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
      PParamAssignment nd = new AInputParamAssignment(
                                     ad,
                                      (PExpression)ot1[0]);     
                                
      ((AInputParamAssignment)nd).setPos(ad.getPos());
      ((AInputParamAssignment)nd).setLine(ad.getLine());
      ((AInputParamAssignment)nd).setPosEnd(((PExpression)ot1[0]).getPosEnd());
      ((AInputParamAssignment)nd).setLineEnd((((PExpression)ot1[0])).getLineEnd());
      
      if (!(ot3[0] instanceof LinkedList ))
      {
        nd.setPos(((TextNode )ot3[0]).getPos());
        nd.setLine(((TextNode )ot3[0]).getLine());
      }
      if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
        nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
      }
      
      result[0] = nd;
      
      list.add(result[0]);
      return list;    
    }

  
  // Same layout as inputParam, but the first value is a bare identifier wrapped as a variable
  // reference with null extra children.
  ArrayList outputParam()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object result[] = new Object[1];
    
    AParamVariableReference ad =  new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
    AVariableReference ad2 = new AVariableReference((TTkIdentifier)ot1[0],null,null);
    ad2.setPos(((TTkIdentifier)ot1[0]).getPos());
    ad2.setLine(((TTkIdentifier)ot1[0]).getLine());
    ad2.setPosEnd(((TTkIdentifier)ot1[0]).getPosEnd());
    ad2.setLineEnd(((TTkIdentifier)ot1[0]).getLineEnd());
    PParamAssignment nd =      
        new AOutputParamAssignment(
          ad, ad2);   
    
    ((AOutputParamAssignment)nd).setPos(ad.getPos());
    ((AOutputParamAssignment)nd).setLine(ad.getLine());
    ((AOutputParamAssignment)nd).setPosEnd(ad2.getPosEnd());
    ((AOutputParamAssignment)nd).setLineEnd(ad2.getLineEnd());
    
    if (!(ot3[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot3[0]).getPos());
      nd.setLine(((TextNode )ot3[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  // Differs from outputParam only in that the first value is already a variable reference and is
  // used as is.
  ArrayList outputParamRef()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object result[] = new Object[1];
    
    AParamVariableReference ad =       new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
    PParamAssignment nd =      new AOutputParamAssignment(
          ad, 
          (PVariableReference)ot1[0]);   
    ((AOutputParamAssignment)nd).setPos(ad.getPos());
    ((AOutputParamAssignment)nd).setLine(ad.getLine());
    ((AOutputParamAssignment)nd).setPosEnd(((PVariableReference)ot1[0]).getPosEnd());
    ((AOutputParamAssignment)nd).setLineEnd((((PVariableReference)ot1[0])).getLineEnd());
    
    if (!(ot3[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot3[0]).getPos());
      nd.setLine(((TextNode )ot3[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  // Takes four values. The start position is first taken from the name (third value), then
  // overwritten from the fourth value, so the span begins at the fourth value.
  ArrayList invertedOutputParam()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object ot4[] = new Object[1];
    ArrayList ott4 = topNodes();
    ot4[0] = ott4.get(0);
    
    
    Object result[] = new Object[1];
    
    
    AParamVariableReference ad =       new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
    AVariableReference ad2 = new AVariableReference((TTkIdentifier)ot1[0],null,null);
    ad2.setPos(((TTkIdentifier)ot1[0]).getPos());
    ad2.setLine(((TTkIdentifier)ot1[0]).getLine());
    ad2.setPosEnd(((TTkIdentifier)ot1[0]).getPosEnd());
    ad2.setLineEnd(((TTkIdentifier)ot1[0]).getLineEnd());         
         
    PParamAssignment nd =        new AInvertedOutputParamAssignment(
          ad,
          ad2);     
    
    ((AInvertedOutputParamAssignment)nd).setPos(ad.getPos());
    ((AInvertedOutputParamAssignment)nd).setLine(ad.getLine());
    ((AInvertedOutputParamAssignment)nd).setPosEnd(ad2.getPosEnd());
    ((AInvertedOutputParamAssignment)nd).setLineEnd(ad2.getLineEnd());
    
    // The fourth value is cast to TextNode here, so it must be a single node whenever it is not a
    // list.
    if (!(ot4[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot4[0]).getPos());
      nd.setLine(((TextNode )ot4[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  // Like invertedOutputParam, but the first value is already a variable reference.
  ArrayList invertedOutputParamRef()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);    



    Object ot4[] = new Object[1];
    ArrayList ott4 = topNodes();
    ot4[0] = ott4.get(0);        
    
    Object result[] = new Object[1];
    
    AParamVariableReference ad = new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
         
    PParamAssignment nd =      new AInvertedOutputParamAssignment(
          ad,
          (PVariableReference)ot1[0]);      
          
    ((AInvertedOutputParamAssignment)nd).setPos(ad.getPos());
    ((AInvertedOutputParamAssignment)nd).setLine(ad.getLine());
    ((AInvertedOutputParamAssignment)nd).setPosEnd(((PVariableReference)ot1[0]).getPosEnd());
    ((AInvertedOutputParamAssignment)nd).setLineEnd((((PVariableReference)ot1[0])).getLineEnd());
    
    if (!(ot4[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot4[0]).getPos());
      nd.setLine(((TextNode )ot4[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  
  ArrayList expressionList()
  {
      ArrayList list = new ArrayList();      
      
      Object ot1[] = new Object[1];
      ArrayList ott1 = topNodes();
      ot1[0] = ott1.get(0);
      
      Object result[] = new Object[1];
      
      // The expression is passed through unchanged. The position calls only write its own values
      // back onto it.
      PExpression nd = (PExpression)ot1[0];
     
      
      if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPos(((TextNode )ot1[0]).getPos());
        nd.setLine(((TextNode )ot1[0]).getLine());
      }
      if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
        nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
      }
      
      result[0] = nd;  
      
      list.add(result[0]); 
      return list;
  }
  
  
  // Starts a new list from one block. A null block yields a null list, not an empty one.
  ArrayList typeBlockList()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList llResult = null;
    PTypeBlock nd = (PTypeBlock) ot1[0]; 

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    list.add(result[0]);
    return list;
  }
  
  // The first value is the new block and the second the list so far. The block is appended to that
  // same list object, at its end.
  ArrayList appendTypeBlocks()
  {
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object ot2[] = new Object[1];
    ArrayList ott2 = topNodes();
    ot2[0] = ott2.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll2 = (LinkedList) ot2[0];
    LinkedList llResult = null;
    PTypeBlock nd = (PTypeBlock) ot1[0];
    if (ll2 != null) {
      if (llResult == null) {
        llResult = ll2;
      } else {
        llResult.addAll(ll2);
      }
    }

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    
    list.add(result[0]);
    
    return list;    
  }  
  
  
  
  // Same rules as typeBlockList, for type declarations.
  ArrayList typeDeclList()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList llResult = null;
    PTypeDecl nd = (PTypeDecl)ot1[0]; 
    

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;

    list.add(result[0]);

    return list;    
  }

  // Same rules as appendTypeBlocks: the declaration is appended in place to the list from the
  // second value.
  ArrayList appendTypeDecls()
  {
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object ot2[] = new Object[1];
    ArrayList ott2 = topNodes();
    ot2[0] = ott2.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll2 = (LinkedList) ot2[0];
    LinkedList llResult = null;
    PTypeDecl nd = (PTypeDecl)ot1[0];
    if (ll2 != null) {
      if (llResult == null) {
        llResult = ll2;
      } else {
        llResult.addAll(ll2);
      }
    }

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    
    list.add(result[0]);
    
    return list;    
  }
  
  
  // Same rules as typeBlockList, for struct elements.
  ArrayList structElementList()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList llResult = null;
    PStructElementDeclaration nd = (PStructElementDeclaration)ot1[0]; 
    
    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;

    list.add(result[0]);

    return list;    
  }

  // Same rules as appendTypeBlocks: the element is appended in place to the list from the second
  // value.
  ArrayList appendStructElements()
  {
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object ot2[] = new Object[1];
    ArrayList ott2 = topNodes();
    ot2[0] = ott2.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll2 = (LinkedList) ot2[0];
    LinkedList llResult = null;
    PStructElementDeclaration nd = (PStructElementDeclaration)ot1[0];
    if (ll2 != null) {
      if (llResult == null) {
        llResult = ll2;
      } else {
        llResult.addAll(ll2);
      }
    }

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    
    list.add(result[0]);
    
    return list;    
  }
  

  
  // Stream layout, all big-endian ints: set count, then for each set a node number, an item count
  // and that many items. For example 1, 7, 2, 4, 9 registers set {4, 9} for node 7. A count of
  // zero or less reads no sets, and a negative item count throws when the array is created.
  private static void readTokenSets(DataInputStream in) throws IOException
  {
    int ts_nodeNr;
    int ts_tokenSetItems;
    int ts_index;
    int[] ts_rep;
    int ts_nrTokenSets = in.readInt();
    for(int ts_i=0; ts_i<ts_nrTokenSets; ts_i++)
    {
      ts_nodeNr = in.readInt();
      ts_tokenSetItems = in.readInt();
      ts_rep = new int[ts_tokenSetItems];
      for(int ts_j=0; ts_j<ts_tokenSetItems; ts_j++)
      {
        ts_index =  in.readInt();
        ts_rep[ts_j] = ts_index;
      }
      ErrorRecovery.addTokenSet(ts_nodeNr,ts_rep);
    }
  }
  
  // Mutates the given aspect and returns the same object. Its element list is replaced by a new
  // one holding a single unrecognised element.
  private PAspect unrecognisedAspect(AAspect aspect)
  { 
    AUnrecognisedElem dummyUnrecognisedElem = new AUnrecognisedElem();
    LinkedList dummyElemList = new LinkedList();
    dummyElemList.add(dummyUnrecognisedElem);
    aspect.setElem(dummyElemList);
    return aspect;
  } 
  
  
  // Only peeks, so the comment token is not consumed and the caller must still advance the lexer.
  private void collectComment() 
      throws LexerException, IOException
      {
        // add the comments to a holding ArrayList
        
        // Convert Lexer Component Tokens into Node Tokens.
        int tidx = getCaseIndex(lexer.peek());
        
        // -2 is the case index of a comment token
        if (tidx == -2)
        {
          TTkComment tkc = (TTkComment)lexer.peek();
          // The comment text is stored wrapped in an identifier token, and the source span is
          // copied from the comment token.
          TTkIdentifier tid = new TTkIdentifier(tkc.getText());
          AComment xml = new AComment();
          xml.setText(tid);
          xml.setPos(tkc.getPos());
          xml.setPosEnd(tkc.getPosEnd());
          xml.setLine(tkc.getLine());
          xml.setLineEnd(tkc.getLineEnd());
          
          comments.add(xml);
        }          
      }
  
  // Like collectComment, this consumes nothing except in the channelAonly branch.
  private void collectPragma() 
      throws LexerException, IOException
      {
        // add the pragmas to a holding ArrayList
        // Convert Lexer Component Tokens into Node Tokens.
        int tidx = getCaseIndex(lexer.peek());
        // -3 is the case index of a pragma token
        if (tidx == -3)
        {
          if (((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly start}"))
          {
            // The tokens following this pragma are skipped up to the next pragma;
            // pragmas other than "{channelAonly end}" met on the way are skipped as well
            lexer.next();  
            while(    !(getCaseIndex(lexer.peek()) == -3)
                      && !(lexer.peek() instanceof EOF)) {
              lexer.next();
              if (lexer.peek() instanceof TTkPragma) {
                if (!((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")) {
                  lexer.next();
                };
              }
            };
          }
          else
          {
            
            TTkPragma tkc = (TTkPragma)lexer.peek();
            TTkIdentifier tid = new TTkIdentifier(tkc.getText());
            APragma xml = new APragma();
            xml.setText(tid);
            xml.setPos(tkc.getPos());
            xml.setPosEnd(tkc.getPosEnd());
            xml.setLine(tkc.getLine());
            xml.setLineEnd(tkc.getLineEnd());     
            pragmas.add(xml);
          }       
          
        }          
      }



  // remove() is only valid right after next() or previous(), so the cursor first moves to the end
  // and entries are then removed walking backwards. The list ends up empty.
  private void clearHistory()
    {
      while (tokenIterator.hasNext()) {tokenIterator.next();}
      while (tokenIterator.hasPrevious()) {tokenIterator.previous(); tokenIterator.remove();}
    }
    
    
    // Returns the entries before the cursor, newest first, and then puts the cursor back where it
    // was. Entries after the cursor are left out. For example, [s0, s1, s2] with the cursor after
    // s2 gives [s2, s1, s0] and the cursor is restored after s2. With the cursor at the start, the
    // result is an empty list.
    LinkedList<State> takeHistory()
    {
      LinkedList<State> ll = new LinkedList<State>();
      int cursor;
      if (tokenIterator.hasPrevious()) {
        cursor = tokenIterator.previousIndex();
        while (tokenIterator.hasPrevious()) {
          ll.add((State)tokenIterator.previous());
        }
        // cursor holds the old previousIndex. Stepping forward until they match restores the
        // position: previousIndex 2 is reached after three next() calls from the start.
        while (tokenIterator.hasNext() && tokenIterator.previousIndex() != cursor) {
          tokenIterator.next();
        }
      }
      return ll;
    }
    
    
  /**
   * Collect the contents of the history buffer and print it.
   */
  private void printHistory() {
    // Prints nothing unless both recovering and finished are set.
    if (recovering && finished) printStates(takeHistory());
  }
  
  /**
   * Print the contents of a parser buffer, ll.
   */
  private void printStates(LinkedList<State> ll) {
    // The same check is repeated so that direct calls are gated as well.
    if (recovering && finished) {
      //we are printing the contents of the list to check on error recovery
      System.out.println(" [ Size=" + Integer.toString(ll.size()) + ":");
      for (int x = 0 ; x< ll.size() ;x++) {
        System.out.print("\t["+"("+x+"-"+((State)ll.get(x)).analysis+")");
        if (((State)ll.get(x)).parseStack != null) {
          for (Object nd : ((State)ll.get(x)).parseStack) {
            if (nd != null) System.out.print(nd.getClass().getSimpleName() + " " + nd.toString());
            else System.out.print("null");
          } //for state
        }    
        else System.out.print("null");
        System.out.println("]");
      } //for
      System.out.println(" ] ");
    } //if
  } //printStates
  
    
  
} // end class Parser
