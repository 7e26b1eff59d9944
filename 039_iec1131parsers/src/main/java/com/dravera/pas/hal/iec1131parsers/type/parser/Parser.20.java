package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds array-specification nodes for each elementary type. Every builder takes the same six
 * topNodes results in the same order and differs only in the node class it creates.
 */
public class Parser {
  /**
   * Returns a one-element list holding an ATimeArraySpecification. Its parts come from the fourth
   * topNodes result, and its span covers those parts unless single-token results override it.
   */
  ArrayList buildTimeArraySpec() {
    ArrayList list = new ArrayList();
    // Results are used by their position in this call sequence: the first supplies the end token,
    // the fourth the parts list and the sixth the start token. Dropping or reordering any call,
    // used or not, changes which result lands in each variable.
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    // The first element must be a LinkedList or null, or this throws ClassCastException. An empty
    // result list throws IndexOutOfBoundsException.
    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      // parts1 is still null here, so parts1 refers to the same list as parts2 and no copy is
      // made.
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // parts may be null and is passed to the constructor as it is.
    PArraySpecification arraySpecification = new ATimeArraySpecification(parts);

    // With a null or empty parts list, no span is set from the parts. For three parts, the start
    // comes from index 0 and the end from index 2.
    if (parts != null && parts.size() > 0) {
      ((ATimeArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ATimeArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ATimeArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ATimeArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element also reaches this line, because instanceof is false for null, and
      // getPos then throws NullPointerException. A non-TextNode throws ClassCastException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    // This check runs after the parts-based end, so an end token from the first result wins over
    // the last part.
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    // The list always holds exactly one node, even when parts is null.
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ATimeOfDayArraySpecification. The first result
   * sets the end, the fourth the parts and the sixth the start.
   */
  ArrayList buildTimeOfDayArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    // A non-LinkedList first element throws ClassCastException, and null leaves the span to the
    // single-token results.
    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ATimeOfDayArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ATimeOfDayArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ATimeOfDayArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element gets here and throws NullPointerException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps and node class as buildTimeOfDayArraySpec, consuming the same six results in the
   * same order.
   */
  ArrayList buildTimeOfDayArraySpecCopy() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // The node shares the parts list from the fourth result rather than a copy made here.
    PArraySpecification arraySpecification = new ATimeOfDayArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ATimeOfDayArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ATimeOfDayArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ADateArraySpecification. The start token from
   * the sixth result and the end token from the first override the parts span.
   */
  ArrayList buildDateArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ADateArraySpecification(parts);

    // For a null or empty parts list, only the single-token results can set the span.
    if (parts != null && parts.size() > 0) {
      ((ADateArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADateArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADateArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADateArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ADateAndTimeArraySpecification from the fourth
   * result's parts.
   */
  ArrayList buildDateAndTimeArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ADateAndTimeArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADateAndTimeArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADateAndTimeArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element reaches this line and throws NullPointerException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps and node class as buildDateAndTimeArraySpec, consuming the same six results in the
   * same order.
   */
  ArrayList buildDateAndTimeArraySpecCopy() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // parts may be null here and is passed on as it is.
    PArraySpecification arraySpecification = new ADateAndTimeArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADateAndTimeArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADateAndTimeArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an AFixedArraySpecification. The call order fixes
   * which result gives the start, the parts and the end.
   */
  ArrayList buildFixedArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new AFixedArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((AFixedArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((AFixedArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    // With one part, the start and end both come from index 0 before any override.
    if (parts != null && parts.size() > 0) {
      ((AFixedArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((AFixedArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ALfixedArraySpecification.
   */
  ArrayList buildLongFixedArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ALfixedArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ALfixedArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ALfixedArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ALfixedArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ALfixedArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    // This check runs after the parts-based end, so the first result's token wins.
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ARealArraySpecification from the fourth result's
   * parts.
   */
  ArrayList buildRealArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    // A non-LinkedList first element throws ClassCastException.
    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ARealArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ARealArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ARealArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ARealArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ARealArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ALrealArraySpecification.
   */
  ArrayList buildLongRealArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ALrealArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ALrealArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ALrealArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ALrealArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ALrealArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element reaches this line and throws NullPointerException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an AWordArraySpecification. The start comes from
   * the sixth result and the end from the first when they are single tokens.
   */
  ArrayList buildWordArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new AWordArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((AWordArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((AWordArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    // For five parts, the end comes from index 4 before any override.
    if (parts != null && parts.size() > 0) {
      ((AWordArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((AWordArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ALwordArraySpecification.
   */
  ArrayList buildLongWordArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // parts may be null here, and the node still goes into the returned list.
    PArraySpecification arraySpecification = new ALwordArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ALwordArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ALwordArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ALwordArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ALwordArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ADwordArraySpecification from the fourth
   * result's parts.
   */
  ArrayList buildDwordArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ADwordArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ADwordArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADwordArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADwordArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADwordArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    // This check runs after the parts-based end, so an end token from the first result replaces
    // the last part's end.
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

}
