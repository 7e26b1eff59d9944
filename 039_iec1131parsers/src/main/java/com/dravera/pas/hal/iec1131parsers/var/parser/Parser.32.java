package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Reduce actions that each turn six values from currentStack() into one typed variable node
 * holding an identifier and a location prefix. Every method runs the same steps and differs only
 * in the node class it builds.
 */
public class Parser {

    /**
     * Builds an ALintVariable. Only the first, fourth and sixth values taken are read. The
     * returned list always holds exactly one node.
     */
    ArrayList parseLintVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // These unread calls stay so that element4 and element6 remain the fourth and sixth values
        // taken. Dropping or reordering any call would change which value each name receives.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        // classes starts null on every call, so the null check below is always true. The list ends
        // up with at most one entry, the identifier from element6.
        LinkedList classes=null;
        // Never assigned, so the constructor always receives null in this position.
        List optionalList=null;
        // The first entry of element6 must be a TTkIdentifier or null, or this cast throws
        // ClassCastException.
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        // A null identifier leaves classes null rather than empty, and both classes blocks below
        // are then skipped.
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        // The first entry of element4 must be a PLocationPrefix or null, or this cast throws.
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        // The second, fifth and sixth constructor arguments are always null in these actions.
        PVariable result = new ALintVariable(classes,null, prefix,optionalList,null,null);
        // classes holds a single entry, so the first and last entries are the same node. The start
        // here and the end in the next block both come from that identifier.
        if (classes!= null && classes.size() > 0){
              ((ALintVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ALintVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ALintVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ALintVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        // This start overrides the one set from classes. Both come from element6's first entry, so
        // the values match.
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        // The start comes from element6 and the end from element1, so the node spans from the
        // sixth value taken to the first. For example, an identifier starting at pos 10 on line 3
        // and an element1 node ending at pos 25 on line 4 give a span of 10/3 to 25/4. When
        // element1's first entry is a LinkedList, this is skipped and the end stays at the
        // identifier's end.
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            // The result goes back wrapped in a new single-entry list, never the raw node.
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an AUsintVariable.
     */
    ArrayList  parseUsintVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        // classes is still null here, so a non-null identifier always creates a fresh one-entry
        // list.
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new AUsintVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((AUsintVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((AUsintVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((AUsintVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((AUsintVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an AUintVariable.
     */
    ArrayList  parseUintVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new AUintVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((AUintVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((AUintVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((AUintVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((AUintVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an AUdintVariable.
     */
    ArrayList  parseUdintVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new AUdintVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((AUdintVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((AUdintVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((AUdintVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((AUdintVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an AUlintVariable.
     */
    ArrayList  parseUlintVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new AUlintVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((AUlintVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((AUlintVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((AUlintVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((AUlintVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an AFixedVariable. It reads the same three
     * positions as the other actions.
     */
    ArrayList  parseFixedVariable4()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new AFixedVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((AFixedVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((AFixedVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((AFixedVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((AFixedVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an ALfixedVariable.
     */
    ArrayList  parseLfixedVariable4()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ALfixedVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ALfixedVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ALfixedVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ALfixedVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ALfixedVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an ARealVariable.
     */
    ArrayList  parseRealVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ARealVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ARealVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ARealVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ARealVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ARealVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an ALrealVariable.
     */
    ArrayList  parseLrealVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ALrealVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ALrealVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ALrealVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ALrealVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ALrealVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an ADateVariable.
     */
    ArrayList  parseDateVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ADateVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ADateVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ADateVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ADateVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ADateVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an ATodVariable.
     */
    ArrayList  parseTodVariable2()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ATodVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ATodVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ATodVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ATodVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ATodVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Does exactly what parseTodVariable2 does. It builds an ATodVariable from the same three
     * positions, so a change to one should be matched in the other.
     */
    ArrayList  parseTodVariableAlternate()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ATodVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ATodVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ATodVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ATodVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ATodVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


    /**
     * Same steps as parseLintVariable3, building an ADateAndTimeVariable.
     */
    ArrayList  parseDateAndTimeVariable2()
    {
        ArrayList list = new ArrayList();
        ArrayList element1 = currentStack();
        // Kept only to preserve the position of element4 and element6.
        currentStack();
        currentStack();
        ArrayList element4 = currentStack();
        currentStack();
        ArrayList element6 = currentStack();
        LinkedList classes=null;
        List optionalList=null;
        TTkIdentifier n = (TTkIdentifier) element6.get(0);
        if(n!=null){
              if(classes ==null) {
                  classes = new LinkedList();
              }
              classes.add(n);
        }
        PLocationPrefix prefix = (PLocationPrefix) element4.get(0);
        PVariable result = new ADateAndTimeVariable(classes,null, prefix,optionalList,null,null);
        if (classes!= null && classes.size() > 0){
              ((ADateAndTimeVariable) result).setPos(((TextNode) classes.get(0)).getPos());
              ((ADateAndTimeVariable) result).setLine(((TextNode) classes.get(0)).getLine());
        }
        if (classes!= null && classes.size() > 0){
              ((ADateAndTimeVariable) result).setPosEnd(((TextNode) classes.get(classes.size() - 1)).getPosEnd());
              ((ADateAndTimeVariable) result).setLineEnd(((TextNode) classes.get(classes.size() - 1)).getLineEnd());
        }
        if(!(element6.get(0) instanceof LinkedList)){
              result.setPos(((TextNode) element6.get(0)).getPos());
              result.setLine(((TextNode) element6.get(0)).getLine());
        }
        if(!(element1.get(0) instanceof LinkedList)){
              result.setPosEnd(((TextNode) element1.get(0)).getPosEnd());
              result.setLineEnd(((TextNode) element1.get(0)).getLineEnd());
        }
            list.add(result);
        return list;
    }


}
