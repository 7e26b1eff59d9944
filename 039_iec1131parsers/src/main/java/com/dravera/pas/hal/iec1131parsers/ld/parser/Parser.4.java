package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds ladder-diagram nodes from the symbols of a reduced production. Each build method pops one
 * production's symbols and returns a one-element list holding the new node.
 */
public class Parser 
{

    private Lexer lexer;
    private int pos;
    private int inputPosition;
  
    private Token currentToken;
    private final TokenIndex tokenIndex = new TokenIndex();
    /**
     * Holds two values per table lookup. It is reused across lookups, so its contents are only
     * valid until the next lookup.
     */
    private final int[] actionPair = new int[2];
    
    private boolean recovering = false;
    private boolean endOfInput = false;
    
    /**
     * Shared by every parser instance because it is static. It stays null until something assigns
     * it.
     */
    static int[] ruleLengths = null;
    
    /**
     * Reduces a normally open contact that has an operand. It pops nine symbol lists and returns a
     * list holding exactly one ANOCLDNode. The order of the pops must match the production. One
     * pop too many or too few shifts every later symbol, and the casts below then fail with
     * ClassCastException.
     */
    ArrayList parseNormallyOpenContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three pops discard symbols the node does not use. They must stay, because point1 is
      // the ninth symbol popped, not the sixth.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      // The first symbol must be an identifier token. Any other object makes this cast throw.
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand span runs from the start of the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      // nonohComment is still null here, so a non-null list is adopted by reference rather than
      // copied. Later changes to either list show in both. The addAll branch cannot run with the
      // shown code. A null list leaves the node with no comment of that kind.
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      // Same rule as above: a non-null pre-comment list becomes the node's list by reference.
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      // The positions set below are layered, and the last setter to run wins. The start comes from
      // q1, possibly overwritten by the first symbol. The end comes from the last pre-comment,
      // possibly overwritten by the last symbol.
      PLDNode ldNode = new ANOCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANOCLDNode)ldNode).setPos(q1.getPos());     
      ((ANOCLDNode)ldNode).setLine(q1.getLine());
      
      
      // An empty or null pre-comment list leaves the end position as the node constructor left it.
      // The end may still be set from guard below.
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANOCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANOCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      // A LinkedList in the first slot would skip this override. In that case the q1 cast above
      // would already have thrown.
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      // When the last symbol is a token rather than a list, its end replaces any end taken from
      // the pre-comment. Example: a guard ending at line 12 wins over a comment ending at line 10.
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      // Callers receive a list, even though it always holds this single node.
      ret.add(ldNode);
      return ret;
  }



    /**
     * Reduces a normally closed contact without an operand value. It pops eight symbols, one fewer
     * than the operand form, because there is no operand symbol. It returns a single ANCCLDNode.
     */
    ArrayList parseNormallyClosedContactWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These three pops are discarded, but they are needed so that point1 lands on the eighth
      // symbol.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // With no operand value, the operand holds null and takes its whole span from the variable
      // name.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      // Adopted by reference when non-null. See the same step in parseNormallyOpenContact.
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANCCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANCCLDNode)ldNode).setPos(q1.getPos());     
      ((ANCCLDNode)ldNode).setLine(q1.getLine());
      
      
      // The end from the pre-comment applies only to a non-empty list, and a token in guard
      // overrides it.
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANCCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANCCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;  
    }




    /**
     * Reduces a normally closed contact with an operand value. It pops nine symbols and returns a
     * single ANCCLDNode. The span and comment rules are the same as in parseNormallyOpenContact.
     */
    ArrayList parseNormallyClosedContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three pops are unused, but they keep point1 aligned with the first symbol of the
      // production.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span starts at the operand value and ends at the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANCCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANCCLDNode)ldNode).setPos(q1.getPos());     
      ((ANCCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANCCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANCCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      // When the last symbol is a token, its end wins over the pre-comment end.
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }



    /**
     * Reduces a positive transition contact without an operand value. It pops eight symbols and
     * returns a single APTSCLDNode.
     */
    ArrayList parsePositiveTransitionContactWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These three discarded pops must match the production length, or point1 will be the wrong
      // symbol.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand value is null, so the span comes from the variable name alone.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new APTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((APTSCLDNode)ldNode).setPos(q1.getPos());     
      ((APTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((APTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((APTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;      
    }



    /**
     * Reduces a positive transition contact with an operand value. It pops nine symbols and
     * returns a single APTSCLDNode.
     */
    ArrayList parsePositiveTransitionContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three unused symbols are popped so the stack stays in step with the production.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span runs from the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new APTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((APTSCLDNode)ldNode).setPos(q1.getPos());     
      ((APTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((APTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((APTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }



    /**
     * Reduces a negative transition contact without an operand value. It pops eight symbols and
     * returns a single ANTSCLDNode.
     */
    ArrayList parseNegativeTransitionContactWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These discarded pops must stay so that point1 is the eighth symbol.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand value is null, and the span is taken from the variable name.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANTSCLDNode)ldNode).setPos(q1.getPos());     
      ((ANTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;      
    }



    /**
     * Reduces a negative transition contact with an operand value. It pops nine symbols and
     * returns a single ANTSCLDNode.
     */
    ArrayList parseNegativeTransitionContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three symbols are popped and ignored to keep the stack aligned.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span runs from the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANTSCLDNode)ldNode).setPos(q1.getPos());     
      ((ANTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }



    /**
     * Reduces a coil without an operand value. It pops eight symbols and returns a single
     * ACoilLDNode.
     */
    ArrayList parseCoilWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These pops are required for alignment even though their symbols are unused.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand value is null, so the whole span comes from the variable name.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ACoilLDNode(q1,operand,nonohComment,preComment);
      
      ((ACoilLDNode)ldNode).setPos(q1.getPos());     
      ((ACoilLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ACoilLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ACoilLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;  
    }




    /**
     * Reduces a coil with an operand value. It pops nine symbols and returns a single ACoilLDNode.
     * The span and comment rules are the same as for the contacts.
     */
    ArrayList parseCoil()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three unused symbols are popped so that point1 is the first symbol of the
      // production.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span runs from the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ACoilLDNode(q1,operand,nonohComment,preComment);
      
      ((ACoilLDNode)ldNode).setPos(q1.getPos());     
      ((ACoilLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ACoilLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ACoilLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      // When the last symbol is a token, its end overrides the end taken from the pre-comment.
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }


}
