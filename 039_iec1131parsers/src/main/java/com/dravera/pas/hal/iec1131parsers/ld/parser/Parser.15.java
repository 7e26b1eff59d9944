package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// This file is an excerpt of the Parser class, covering the methods that turn parsed
// numeric and real literal tokens into constant expressions.
// Members used here but declared elsewhere in the class:
//   ArrayList currentNodes()
public class Parser {

  /**
   * Wraps the integer token into a signed numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ASignedNumericLiteral
   *       TTkInteger
   * </pre>
   */
  ArrayList buildSignedIntegerConstant(){
    // Each builder returns a new list holding exactly one expression node.
    ArrayList result = new ArrayList();
      // currentNodes() is expected to return a list whose element 0 is the token; an empty list
      // throws IndexOutOfBoundsException before any node is built.
      ArrayList currItem = currentNodes();    
    // The token fills the last of the four child slots; the other slots stay null. The qualified
    // variant uses the first slot instead, and the slot order must match the ASignedNumericLiteral
    // constructor.
    ASignedNumericLiteral realLit = new ASignedNumericLiteral(null, null, null, (TTkInteger) currItem.get(0));
    // Each wrapper level copies the token's start and end, so every node in the chain reports the
    // same source span as the token.
    realLit.setPos( ((TTkInteger) currItem.get(0)).getPos());
        realLit.setLine( ((TTkInteger) currItem.get(0)).getLine());
        realLit.setPosEnd( ((TTkInteger) currItem.get(0)).getPosEnd());
        realLit.setLineEnd( ((TTkInteger) currItem.get(0)).getLineEnd());
    // Positions are copied bottom-up: each parent reads its span from the child built just before
    // it. Reordering these blocks would leave a parent with unset positions.
    ANumericConstant anc = new ANumericConstant(realLit);
    anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
    PExpression exp = new AConstantExpression(anc);
    exp.setPos( anc.getPos() );
    exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );

    //Tokens that came from a list carry no position of their own; otherwise the position
    // is taken from the token itself.
    if(!(currItem.get(0) instanceof LinkedList)) {
      exp.setPos(((TextNode) currItem.get(0)).getPos());
      exp.setLine(((TextNode) currItem.get(0)).getLine());
    }
    // Start and end are guarded separately so that a mixed-source variant can take them from
    // different lists, as buildRealConstantWithSpan does.
    if(!(currItem.get(0) instanceof LinkedList)) {
      exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
      exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
    }
    result.add(exp);
    return result;
  }

  /**
   * Wraps the qualified signed integer token into a signed numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ASignedNumericLiteral
   *       TTkQualifiedSignedInteger
   * </pre>
   */
  ArrayList buildQualifiedSignedIntegerConstant(){
      ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // A qualified token goes in the first slot and the plain-integer slot stays null, which is
        // how later code can tell the two forms apart.
        ASignedNumericLiteral realLit = new ASignedNumericLiteral((TTkQualifiedSignedInteger) currItem.get(0), null, null, null);
        realLit.setPos(((TTkQualifiedSignedInteger) currItem.get(0)).getPos());
        realLit.setLine(((TTkQualifiedSignedInteger) currItem.get(0)).getLine());
        realLit.setPosEnd(((TTkQualifiedSignedInteger) currItem.get(0)).getPosEnd());
        realLit.setLineEnd(((TTkQualifiedSignedInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(realLit);
        anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the binary integer token into a binary numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ABinaryNumericLiteral
   *       TTkBinaryInteger
   * </pre>
   */
  ArrayList buildBinaryIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The plain binary token occupies the third slot; the two leading slots are left null.
        ABinaryNumericLiteral binLit = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger) currItem.get(0));
        binLit.setPos( ((TTkBinaryInteger) currItem.get(0)).getPos());
        binLit.setLine( ((TTkBinaryInteger) currItem.get(0)).getLine());
        binLit.setPosEnd( ((TTkBinaryInteger) currItem.get(0)).getPosEnd());
        binLit.setLineEnd( ((TTkBinaryInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(binLit);
        anc.setPos(binLit.getPos());
        anc.setLine(binLit.getLine());
        anc.setPosEnd(binLit.getPosEnd());
        anc.setLineEnd(binLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified binary integer token into a binary numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ABinaryNumericLiteral
   *       TTkQualifiedBinaryInteger
   * </pre>
   */
  ArrayList buildQualifiedBinaryIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The qualified binary token takes the first slot and the remaining two stay null, the
        // reverse of the unqualified case.
        ABinaryNumericLiteral binLit = new ABinaryNumericLiteral((TTkQualifiedBinaryInteger) currItem.get(0), null, null);
        binLit.setPos(((TTkQualifiedBinaryInteger) currItem.get(0)).getPos());
        binLit.setLine(((TTkQualifiedBinaryInteger) currItem.get(0)).getLine());
        binLit.setPosEnd(((TTkQualifiedBinaryInteger) currItem.get(0)).getPosEnd());
        binLit.setLineEnd(((TTkQualifiedBinaryInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(binLit);
        anc.setPos(binLit.getPos());
        anc.setLine(binLit.getLine());
        anc.setPosEnd(binLit.getPosEnd());
        anc.setLineEnd(binLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the octal integer token into an octal numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AOctalNumericLiteral
   *       TTkOctalInteger
   * </pre>
   */
  ArrayList buildOctalIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // Slot layout is the same as for binary literals: a plain token goes last and the leading
        // slots are null.
        AOctalNumericLiteral octLit = new AOctalNumericLiteral(null, null, (TTkOctalInteger) currItem.get(0));
        octLit.setPos( ((TTkOctalInteger) currItem.get(0)).getPos());
        octLit.setLine( ((TTkOctalInteger) currItem.get(0)).getLine());
        octLit.setPosEnd( ((TTkOctalInteger) currItem.get(0)).getPosEnd());
        octLit.setLineEnd( ((TTkOctalInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(octLit);
        anc.setPos(octLit.getPos());
        anc.setLine(octLit.getLine());
        anc.setPosEnd(octLit.getPosEnd());
        anc.setLineEnd(octLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified octal integer token into an octal numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AOctalNumericLiteral
   *       TTkQualifiedOctalInteger
   * </pre>
   */
  ArrayList buildQualifiedOctalIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The qualified octal token goes in the first slot, with the plain-token slots null.
        AOctalNumericLiteral octLit = new AOctalNumericLiteral((TTkQualifiedOctalInteger) currItem.get(0), null, null);
        octLit.setPos( ((TTkQualifiedOctalInteger) currItem.get(0)).getPos());
        octLit.setLine( ((TTkQualifiedOctalInteger) currItem.get(0)).getLine());
        octLit.setPosEnd( ((TTkQualifiedOctalInteger) currItem.get(0)).getPosEnd());
        octLit.setLineEnd( ((TTkQualifiedOctalInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(octLit);
        anc.setPos(octLit.getPos());
        anc.setLine(octLit.getLine());
        anc.setPosEnd(octLit.getPosEnd());
        anc.setLineEnd(octLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the hex integer token into a hex numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AHexNumericLiteral
   *       TTkHexInteger
   * </pre>
   */
  ArrayList buildHexIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // A plain hex token goes in the third slot, matching the binary and octal layout.
        AHexNumericLiteral hexLit = new AHexNumericLiteral(null, null, (TTkHexInteger) currItem.get(0));
        hexLit.setPos( ((TTkHexInteger) currItem.get(0)).getPos());
        hexLit.setLine( ((TTkHexInteger) currItem.get(0)).getLine());
        hexLit.setPosEnd( ((TTkHexInteger) currItem.get(0)).getPosEnd());
        hexLit.setLineEnd( ((TTkHexInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(hexLit);
        anc.setPos(hexLit.getPos());
        anc.setLine(hexLit.getLine());
        anc.setPosEnd(hexLit.getPosEnd());
        anc.setLineEnd(hexLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified hex integer token into a hex numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AHexNumericLiteral
   *       TTkQualifiedHexInteger
   * </pre>
   */
  ArrayList buildQualifiedHexIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The qualified hex token takes the first slot and the other two stay null.
        AHexNumericLiteral hexLit = new AHexNumericLiteral((TTkQualifiedHexInteger) currItem.get(0), null, null);
        hexLit.setPos( ((TTkQualifiedHexInteger) currItem.get(0)).getPos());
        hexLit.setLine( ((TTkQualifiedHexInteger) currItem.get(0)).getLine());
        hexLit.setPosEnd( ((TTkQualifiedHexInteger) currItem.get(0)).getPosEnd());
        hexLit.setLineEnd( ((TTkQualifiedHexInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(hexLit);
        anc.setPos(hexLit.getPos());
        anc.setLine(hexLit.getLine());
        anc.setPosEnd(hexLit.getPosEnd());
        anc.setLineEnd(hexLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified real token and inserts the missing grammar nodes around it.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ARealNumericLiteral
   *       AQualRealPpToken
   *         TTkRealQualifiedLiteral
   * </pre>
   */
  ArrayList buildQualifiedRealConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // Real literals need an extra pp-token node between the token and ARealNumericLiteral, so
        // the chain here is one level deeper than for integers.
        AQualRealPpToken realPp = new AQualRealPpToken(
            (TTkRealQualifiedLiteral) currItem.get(0));
        realPp.setPos(((TTkRealQualifiedLiteral) currItem.get(0)).getPos());
        realPp.setLine(((TTkRealQualifiedLiteral) currItem.get(0)).getLine());
        realPp.setPosEnd(((TTkRealQualifiedLiteral) currItem.get(0)).getPosEnd());
        realPp.setLineEnd(((TTkRealQualifiedLiteral) currItem.get(0)).getLineEnd());
        // Only the first of the six child slots is filled; the other five stay null for a bare
        // literal. The pp-token must already carry its positions, because the next lines copy them
        // upward.
        ARealNumericLiteral realLit = new ARealNumericLiteral(realPp, null, null, null, null, null);
        realLit.setPos(realPp.getPos());
        realLit.setLine(realPp.getLine());
        realLit.setPosEnd(realPp.getPosEnd());
        realLit.setLineEnd(realPp.getLineEnd());
        ANumericConstant anc = new ANumericConstant(realLit);
        anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the non-qualified real token and inserts the missing grammar nodes around it.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ARealNumericLiteral
   *       ANoqualRealPpToken
   *         TTkRealLiteral
   * </pre>
   */
  ArrayList buildRealConstant(){
    ArrayList result = new ArrayList();
    ArrayList currItem = currentNodes();
        // An unqualified real token is wrapped in ANoqualRealPpToken instead of AQualRealPpToken;
        // the rest of the chain is identical.
        ANoqualRealPpToken realPp = new ANoqualRealPpToken((TTkRealLiteral) currItem.get(0));
        realPp.setPos( ((TTkRealLiteral) currItem.get(0)).getPos());
        realPp.setLine( ((TTkRealLiteral) currItem.get(0)).getLine());
        realPp.setPosEnd( ((TTkRealLiteral) currItem.get(0)).getPosEnd());
        realPp.setLineEnd( ((TTkRealLiteral) currItem.get(0)).getLineEnd());
        // Only the first of the six slots is filled, the same as in the qualified case.
        ARealNumericLiteral realLit = new ARealNumericLiteral(realPp, null, null, null, null, null);
        realLit.setPos(realPp.getPos());
        realLit.setLine(realPp.getLine());
        realLit.setPosEnd(realPp.getPosEnd());
        realLit.setLineEnd(realPp.getLineEnd());
        ANumericConstant anc = new ANumericConstant(realLit);
        anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
        
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Like {@link #buildRealConstant()}, but the expression starts at the first node of a
   * second node list and ends at the real token.
   */
  ArrayList buildRealConstantWithSpan(){
    ArrayList result = new ArrayList();
    ArrayList currItem = currentNodes();
    // A second currentNodes() call yields a separate node list, so the start position comes from
    // that list while the end position comes from currItem. Swapping the two calls swaps which
    // list supplies the start and which supplies the end of the span.
    ArrayList tempidxminusone = currentNodes();

    // currItem.get(0) must be a TTkRealLiteral, otherwise the cast throws ClassCastException; an
    // empty list throws IndexOutOfBoundsException before any node is built.
    ANoqualRealPpToken realPp = new ANoqualRealPpToken((TTkRealLiteral) currItem.get(0));
    realPp.setPos( ((TTkRealLiteral) currItem.get(0)).getPos());
    realPp.setLine( ((TTkRealLiteral) currItem.get(0)).getLine());
    realPp.setPosEnd( ((TTkRealLiteral) currItem.get(0)).getPosEnd());
    realPp.setLineEnd( ((TTkRealLiteral) currItem.get(0)).getLineEnd());
    ARealNumericLiteral realLit = new ARealNumericLiteral(realPp, null, null, null, null, null);
    realLit.setPos(realPp.getPos());
    realLit.setLine(realPp.getLine());
    realLit.setPosEnd(realPp.getPosEnd());
    realLit.setLineEnd(realPp.getLineEnd());
    ANumericConstant anc = new ANumericConstant(realLit);
    anc.setPos(realLit.getPos());
    anc.setLine(realLit.getLine());
    anc.setPosEnd(realLit.getPosEnd());
    anc.setLineEnd(realLit.getLineEnd());
    PExpression exp = new AConstantExpression(anc);
    exp.setPos( anc.getPos() );
    exp.setLine( anc.getLine() );
    exp.setPosEnd( anc.getPosEnd() );
    exp.setLineEnd( anc.getLineEnd() );
    
    //Tokens that came from a list carry no position of their own; otherwise the position
    // is taken from the token itself.
    if(!(tempidxminusone.get(0) instanceof LinkedList)) {
      exp.setPos(((TextNode) tempidxminusone.get(0)).getPos());
      exp.setLine(((TextNode) tempidxminusone.get(0)).getLine());
    }
    // The end always follows the real token itself, so the span runs from the first node of the
    // second list to the end of the literal.
    if(!(currItem.get(0) instanceof LinkedList)) {
      exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
      exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
    }
    result.add(exp);
    return result;
  }
}
