package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each create method reduces one simple-type rule. It pops that rule's entries off the parse
 * stack, builds one node, sets its source span, and returns the node in a one-element list. The
 * number of topNodes calls must match the number of symbols in the rule, or every later reduction
 * reads the wrong entries.
 */
public class Parser {

   // The reduced nodes come off the stack last one first: the closing token,
   // then the middle ones, then the type's identifier.
   ArrayList createUsintSimpleType() {
      ArrayList nodeList = new ArrayList();
      // There are exactly four pops here. The two middle results are thrown away, but the calls
      // are still needed to clear those entries off the stack before the identifier can be
      // reached.
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      // The first entry of the last popped list must be a TTkIdentifier. Anything else fails here
      // with a ClassCastException, and an empty list fails with an IndexOutOfBoundsException.
      TTkIdentifier identifier = (TTkIdentifier) start.get(0);
       // This form has no constant, so the node holds a null constant and its span first covers
       // only the identifier.
       PConstant constant = null;
       PSimpleType  simpleType = new AUsintSimpleType((TTkIdentifier)identifier,(PConstant)constant);
       ((AUsintSimpleType)simpleType).setPos(((TTkIdentifier) identifier).getPos());
       ((AUsintSimpleType)simpleType).setLine(((TTkIdentifier) identifier).getLine());
       ((AUsintSimpleType)simpleType).setPosEnd(((TTkIdentifier) identifier).getPosEnd());
       ((AUsintSimpleType)simpleType).setLineEnd(((TTkIdentifier) identifier).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      // When the closing entry is a node rather than a LinkedList, its end replaces the
      // identifier's end, so the span reaches the closing token. For example, an identifier
      // starting at line 2, pos 4 and a closing token ending at line 2, pos 15 give a span of 2:4
      // to 2:15. When it is a LinkedList, the identifier's own end is kept.
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
       
      // Callers receive a list holding exactly this one node.
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * The form with a constant takes five pops: closing element, constant, two dropped entries,
    * then the identifier. Leaving out any pop shifts the identifier and constant onto the wrong
    * entries.
    */
   ArrayList createUsintConstantSimpleType() {
     ArrayList nodeList = new ArrayList();
     ArrayList endList = topNodes();
     // The constant sits directly below the closing element, and the first entry of its list must
     // be a PConstant or the cast below fails.
     ArrayList constant = topNodes();
     topNodes();
     topNodes();
     ArrayList start = topNodes();
     TTkIdentifier identifier = (TTkIdentifier) start.get(0);
     // Here the default end comes from the constant rather than the identifier. If the closing
     // entry is a LinkedList, the span stops after the constant.
     PSimpleType simpleType = new AUsintSimpleType((TTkIdentifier)identifier,(PConstant)constant.get(0));
    ((AUsintSimpleType)simpleType).setPos(((TTkIdentifier) identifier).getPos());
     ((AUsintSimpleType)simpleType).setLine(((TTkIdentifier) identifier).getLine());
     ((AUsintSimpleType)simpleType).setPosEnd(((PConstant)constant.get(0)).getPosEnd());
     ((AUsintSimpleType)simpleType).setLineEnd(((PConstant)constant.get(0)).getLineEnd());
     if(!(start.get(0) instanceof LinkedList)) {
      simpleType.setPos((((TextNode)start.get(0)).getPos()));
      simpleType.setLine((((TextNode)start.get(0)).getLine()));
                   
       }
       // A node as closing entry moves the end past the constant to the closing token. Example: a
       // constant ending at 5:12 and a closing token ending at 5:13 give an end of 5:13.
       if(!(endList.get(0) instanceof LinkedList)) {
        simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
      simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
       
       }                                               
     nodeList.add(simpleType);
     return nodeList;
   }
   
   /**
    * This has the same four-pop layout as createUsintSimpleType. Only the node class differs, and
    * the constant is null.
    */
   ArrayList createUintSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier uintToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AUintSimpleType((TTkIdentifier)uintToken,(PConstant)constant);
       ((AUintSimpleType)simpleType).setPos(((TTkIdentifier) uintToken).getPos());
       ((AUintSimpleType)simpleType).setLine(((TTkIdentifier) uintToken).getLine());
       ((AUintSimpleType)simpleType).setPosEnd(((TTkIdentifier) uintToken).getPosEnd());
       ((AUintSimpleType)simpleType).setLineEnd(((TTkIdentifier) uintToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This has the same five-pop layout as createUsintConstantSimpleType. The constant comes from
    * the second list popped.
    */
   ArrayList createUintConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList intConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier uintToken = (TTkIdentifier) start.get(0);
       // intConstant's first entry must be a PConstant. It supplies both the node's constant and
       // its default end.
       PConstant constant = (PConstant) intConstant.get(0);
       PSimpleType  simpleType = new AUintSimpleType((TTkIdentifier)uintToken,(PConstant)constant);
       ((AUintSimpleType)simpleType).setPos(((TTkIdentifier) uintToken).getPos());
       ((AUintSimpleType)simpleType).setLine(((TTkIdentifier) uintToken).getLine());
       ((AUintSimpleType)simpleType).setPosEnd(((PConstant)intConstant.get(0)).getPosEnd());
       ((AUintSimpleType)simpleType).setLineEnd(((PConstant)intConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for AUdintSimpleType with no constant, so the span starts and
    * by default ends on the identifier.
    */
   ArrayList createUdintSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier udintToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AUdintSimpleType((TTkIdentifier)udintToken,(PConstant)constant);
       ((AUdintSimpleType)simpleType).setPos(((TTkIdentifier) udintToken).getPos());
       ((AUdintSimpleType)simpleType).setLine(((TTkIdentifier) udintToken).getLine());
       ((AUdintSimpleType)simpleType).setPosEnd(((TTkIdentifier) udintToken).getPosEnd());
       ((AUdintSimpleType)simpleType).setLineEnd(((TTkIdentifier) udintToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for AUdintSimpleType. The pop order must stay closing element,
    * constant, two dropped entries, identifier.
    */
   ArrayList createUdintConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList intConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier udintToken = (TTkIdentifier) start.get(0);
       // The constant is taken from the second pop. A non-PConstant entry there throws a
       // ClassCastException.
       PConstant constant = (PConstant) intConstant.get(0);
       PSimpleType  simpleType = new AUdintSimpleType((TTkIdentifier)udintToken,(PConstant)constant);
       ((AUdintSimpleType)simpleType).setPos(((TTkIdentifier) udintToken).getPos());
       ((AUdintSimpleType)simpleType).setLine(((TTkIdentifier) udintToken).getLine());
       ((AUdintSimpleType)simpleType).setPosEnd(((PConstant)intConstant.get(0)).getPosEnd());
       ((AUdintSimpleType)simpleType).setLineEnd(((PConstant)intConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for AUlintSimpleType with a null constant.
    */
   ArrayList createUlintSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier ulintToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AUlintSimpleType((TTkIdentifier)ulintToken,(PConstant)constant);
       ((AUlintSimpleType)simpleType).setPos(((TTkIdentifier) ulintToken).getPos());
       ((AUlintSimpleType)simpleType).setLine(((TTkIdentifier) ulintToken).getLine());
       ((AUlintSimpleType)simpleType).setPosEnd(((TTkIdentifier) ulintToken).getPosEnd());
       ((AUlintSimpleType)simpleType).setLineEnd(((TTkIdentifier) ulintToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for AUlintSimpleType. The span runs from the identifier to the
    * constant, or to the closing token when that entry is a node.
    */
   ArrayList createUlintConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList intConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier ulintToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) intConstant.get(0);
       PSimpleType  simpleType = new AUlintSimpleType((TTkIdentifier)ulintToken,(PConstant)constant);
       ((AUlintSimpleType)simpleType).setPos(((TTkIdentifier) ulintToken).getPos());
       ((AUlintSimpleType)simpleType).setLine(((TTkIdentifier) ulintToken).getLine());
       ((AUlintSimpleType)simpleType).setPosEnd(((PConstant)intConstant.get(0)).getPosEnd());
       ((AUlintSimpleType)simpleType).setLineEnd(((PConstant)intConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ARealSimpleType with a null constant.
    */
   ArrayList createRealSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier realToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ARealSimpleType((TTkIdentifier)realToken,(PConstant)constant);
       ((ARealSimpleType)simpleType).setPos(((TTkIdentifier) realToken).getPos());
       ((ARealSimpleType)simpleType).setLine(((TTkIdentifier) realToken).getLine());
       ((ARealSimpleType)simpleType).setPosEnd(((TTkIdentifier) realToken).getPosEnd());
       ((ARealSimpleType)simpleType).setLineEnd(((TTkIdentifier) realToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ARealSimpleType, with the constant from the second pop.
    */
   ArrayList createRealConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList realConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier realToken = (TTkIdentifier) start.get(0);
       // realConstant's first entry becomes the constant. Its end is the default end of the span.
       PConstant constant = (PConstant) realConstant.get(0);
       PSimpleType  simpleType = new ARealSimpleType((TTkIdentifier)realToken,(PConstant)constant);
       ((ARealSimpleType)simpleType).setPos(((TTkIdentifier) realToken).getPos());
       ((ARealSimpleType)simpleType).setLine(((TTkIdentifier) realToken).getLine());
       ((ARealSimpleType)simpleType).setPosEnd(((PConstant)realConstant.get(0)).getPosEnd());
       ((ARealSimpleType)simpleType).setLineEnd(((PConstant)realConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ALrealSimpleType with a null constant.
    */
   ArrayList createLrealSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lrealToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ALrealSimpleType((TTkIdentifier)lrealToken,(PConstant)constant);
       ((ALrealSimpleType)simpleType).setPos(((TTkIdentifier) lrealToken).getPos());
       ((ALrealSimpleType)simpleType).setLine(((TTkIdentifier) lrealToken).getLine());
       ((ALrealSimpleType)simpleType).setPosEnd(((TTkIdentifier) lrealToken).getPosEnd());
       ((ALrealSimpleType)simpleType).setLineEnd(((TTkIdentifier) lrealToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ALrealSimpleType. The constant list is named realConstant
    * here as well.
    */
   ArrayList createLrealConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList realConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lrealToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) realConstant.get(0);
       PSimpleType  simpleType = new ALrealSimpleType((TTkIdentifier)lrealToken,(PConstant)constant);
       ((ALrealSimpleType)simpleType).setPos(((TTkIdentifier) lrealToken).getPos());
       ((ALrealSimpleType)simpleType).setLine(((TTkIdentifier) lrealToken).getLine());
       ((ALrealSimpleType)simpleType).setPosEnd(((PConstant)realConstant.get(0)).getPosEnd());
       ((ALrealSimpleType)simpleType).setLineEnd(((PConstant)realConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for AFixedSimpleType with a null constant.
    */
   ArrayList createFixedSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier fixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AFixedSimpleType((TTkIdentifier)fixedToken,(PConstant)constant);
       ((AFixedSimpleType)simpleType).setPos(((TTkIdentifier) fixedToken).getPos());
       ((AFixedSimpleType)simpleType).setLine(((TTkIdentifier) fixedToken).getLine());
       ((AFixedSimpleType)simpleType).setPosEnd(((TTkIdentifier) fixedToken).getPosEnd());
       ((AFixedSimpleType)simpleType).setLineEnd(((TTkIdentifier) fixedToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for AFixedSimpleType, with the constant from the second pop.
    */
   ArrayList createFixedConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList fixedConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier fixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) fixedConstant.get(0);
       PSimpleType  simpleType = new AFixedSimpleType((TTkIdentifier)fixedToken,(PConstant)constant);
       ((AFixedSimpleType)simpleType).setPos(((TTkIdentifier) fixedToken).getPos());
       ((AFixedSimpleType)simpleType).setLine(((TTkIdentifier) fixedToken).getLine());
       ((AFixedSimpleType)simpleType).setPosEnd(((PConstant)fixedConstant.get(0)).getPosEnd());
       ((AFixedSimpleType)simpleType).setLineEnd(((PConstant)fixedConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ALfixedSimpleType with a null constant.
    */
   ArrayList createLfixedSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lfixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ALfixedSimpleType((TTkIdentifier)lfixedToken,(PConstant)constant);
       ((ALfixedSimpleType)simpleType).setPos(((TTkIdentifier) lfixedToken).getPos());
       ((ALfixedSimpleType)simpleType).setLine(((TTkIdentifier) lfixedToken).getLine());
       ((ALfixedSimpleType)simpleType).setPosEnd(((TTkIdentifier) lfixedToken).getPosEnd());
       ((ALfixedSimpleType)simpleType).setLineEnd(((TTkIdentifier) lfixedToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ALfixedSimpleType. The constant list is named fixedConstant
    * as in the AFixedSimpleType method.
    */
   ArrayList createLfixedConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList fixedConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lfixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) fixedConstant.get(0);
       PSimpleType  simpleType = new ALfixedSimpleType((TTkIdentifier)lfixedToken,(PConstant)constant);
       ((ALfixedSimpleType)simpleType).setPos(((TTkIdentifier) lfixedToken).getPos());
       ((ALfixedSimpleType)simpleType).setLine(((TTkIdentifier) lfixedToken).getLine());
       ((ALfixedSimpleType)simpleType).setPosEnd(((PConstant)fixedConstant.get(0)).getPosEnd());
       ((ALfixedSimpleType)simpleType).setLineEnd(((PConstant)fixedConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ADateSimpleType with a null constant.
    */
   ArrayList createDateSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier dateToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ADateSimpleType((TTkIdentifier)dateToken,(PConstant)constant);
       ((ADateSimpleType)simpleType).setPos(((TTkIdentifier) dateToken).getPos());
       ((ADateSimpleType)simpleType).setLine(((TTkIdentifier) dateToken).getLine());
       ((ADateSimpleType)simpleType).setPosEnd(((TTkIdentifier) dateToken).getPosEnd());
       ((ADateSimpleType)simpleType).setLineEnd(((TTkIdentifier) dateToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ADateSimpleType, with the constant from the second pop.
    */
   ArrayList createDateConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList dateConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier dateToken = (TTkIdentifier) start.get(0);
       // dateConstant's first entry must be a PConstant. It becomes the node's constant and its
       // default end.
       PConstant constant = (PConstant) dateConstant.get(0);
       PSimpleType  simpleType = new ADateSimpleType((TTkIdentifier)dateToken,(PConstant)constant);
       ((ADateSimpleType)simpleType).setPos(((TTkIdentifier) dateToken).getPos());
       ((ADateSimpleType)simpleType).setLine(((TTkIdentifier) dateToken).getLine());
       ((ADateSimpleType)simpleType).setPosEnd(((PConstant)dateConstant.get(0)).getPosEnd());
       ((ADateSimpleType)simpleType).setLineEnd(((PConstant)dateConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ATimeOfDaySimpleType with a null constant. No form with a
    * constant is built for this type here.
    */
   ArrayList createTimeOfDaySimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier timeOfDayToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType simpleType = new ATimeOfDaySimpleType((TTkIdentifier)timeOfDayToken,(PConstant)constant);
       ((ATimeOfDaySimpleType)simpleType).setPos(((TTkIdentifier) timeOfDayToken).getPos());
       ((ATimeOfDaySimpleType)simpleType).setLine(((TTkIdentifier) timeOfDayToken).getLine());
       ((ATimeOfDaySimpleType)simpleType).setPosEnd(((TTkIdentifier) timeOfDayToken).getPosEnd());
       ((ATimeOfDaySimpleType)simpleType).setLineEnd(((TTkIdentifier) timeOfDayToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   
}
