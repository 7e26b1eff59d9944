package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;

// Builds the coil nodes of a ladder diagram from the token groups collected by the parser.
public class Parser
{
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();    
    
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();    
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    
    private ParserType parserType = ParserType.LD;
    
    private Token lastToken = null;
       
    /**
     * Builds one ANCoilLDNode from the node groups of a coil whose operand is a bare identifier,
     * and returns it as the only element of a new list.
     */
    ArrayList buildNCoil() 
    {
      ArrayList result = new ArrayList();
      // Each currentNodes() call yields a different group, so the call order decides which group
      // lands in which variable. The first group read supplies the end position and the last one
      // supplies the coil token.
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      // These three groups are read only to step past them. Removing or reordering any of these
      // calls shifts the coil identifier onto the wrong group.
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      // The cast requires the first element of this group to be a TTkIdentifier, so any other
      // content fails here with a ClassCastException.
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      // A plain operand has no primary part, so null is passed and the operand span is exactly
      // that of its identifier.
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head is still null at this point, so it takes this list itself rather than a copy. Later
      // changes to head also change the group's list. If no comments were collected, head stays
      // null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      // tail follows the same rule as head: it is the very list from the group, or null when the
      // element is null.
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The node is created before its span is final. The steps below set the span, and later
      // steps override earlier ones.
      PLDNode coil = new ANCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      // If there are trailing comments, the end defaults to the end of the last one. An empty or
      // null tail leaves the end unset here.
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      // A coil token that arrived as a LinkedList carries no single position, so the start set
      // above from coilTokenIdentifier is kept.
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      // A closing node that is not a LinkedList wins over the trailing-comment end, because this
      // step runs last.
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same as buildNCoil, but the operand has a primary part followed by an identifier, so one
     * extra group is read before the skipped ones.
     */
    ArrayList buildNCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      // The call order fixes the mapping: end node, trailing comments, leading comments,
      // identifier, then primary. Note that c2 is read before c1.
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      // Three groups are read only to step past them. Their count must stay at three for
      // cxxxyyyzzz to receive the coil token.
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      // b3's first element must be a POperand, or the cast throws.
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the start of the primary to the end of the identifier. For example,
      // a primary starting at line 4, pos 10 and an identifier ending at line 4, pos 18 give a
      // span from 4:10 to 4:18.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      // As in buildNCoil, head aliases the group's list, or stays null.
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span rules match buildNCoil: start at the coil token, end at the last trailing
      // comment, and ed overrides that end when it is not a LinkedList.
      PLDNode coil = new ANCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      // This check runs after the tail check, so ed's end takes precedence.
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }
    
    /**
     * Same steps as buildNCoil, but produces an ASCoilLDNode. Keep the group order and the three
     * skipped reads in step with it.
     */
    ArrayList buildSCoil() 
    {
      ArrayList result = new ArrayList();
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head aliases the group's list, or stays null when the element is null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span follows the same override order: coil token start, last trailing comment end,
      // then p's end if p is not a LinkedList.
      PLDNode coil = new ASCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }
    
    /**
     * Same steps as buildNCoilWithOperand, but produces an ASCoilLDNode.
     */
    ArrayList buildSCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the primary's start to the identifier's end.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The end from ed, when present, overrides the end from the trailing comments.
      PLDNode coil = new ASCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same steps as buildNCoil, but produces an ARSCoilLDNode. The group order and the skipped
     * reads must stay identical.
     */
    ArrayList buildRSCoil() 
    {
      ArrayList result = new ArrayList();
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head aliases the group's list, or stays null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span follows the same override order as the other builders.
      PLDNode coil = new ARSCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same steps as buildNCoilWithOperand, but produces an ARSCoilLDNode.
     */
    ArrayList buildRSCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the primary's start to the identifier's end.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // ed's end, when it is not a LinkedList, replaces the end taken from the trailing comments.
      PLDNode coil = new ARSCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }   

    /**
     * Same steps as buildNCoil, but produces an APTSCCoilLDNode.
     */
    ArrayList buildPtscCoil() 
    {
      ArrayList result = new ArrayList();
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head aliases the group's list, or stays null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span follows the same override order as the other builders.
      PLDNode coil = new APTSCCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same steps as buildNCoilWithOperand, but produces an APTSCCoilLDNode.
     */
    ArrayList buildPtscCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the primary's start to the identifier's end.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // ed's end, when it is not a LinkedList, replaces the end taken from the trailing comments.
      PLDNode coil = new APTSCCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    } 
}
