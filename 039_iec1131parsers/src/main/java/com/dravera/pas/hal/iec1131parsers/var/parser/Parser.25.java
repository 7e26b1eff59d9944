package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method pops the entries of one matched rule through currentStack() and returns a
 * one-element list holding the resulting node. The first popped entry gives the end position
 * (posEnd, lineEnd) and the last gives the start (pos, line).
 */
@SuppressWarnings("rawtypes")
public class Parser
{
    /**
     * Builds a safe REAL external variable from four entries. Only the first and last are read.
     */
    ArrayList buildSafeRealExternalVariables()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      // The first currentStack() call supplies the end position and the fourth supplies the start,
      // so these four calls must stay in this order. Reordering them would swap the node's start
      // and end.
      end = currentStack();
      // the two middle entries are popped and discarded
      currentStack();
      currentStack();
      start = currentStack();

      // start.get(0) must be a TTkIdentifier or this cast throws ClassCastException. The
      // identifier becomes the node's child and supplies its default span.
      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeRealExternalVariable(tmp);
              ((ASafeRealExternalVariable)match).setPos(tmp.getPos());
              ((ASafeRealExternalVariable)match).setLine(tmp.getLine());
              ((ASafeRealExternalVariable)match).setPosEnd(tmp.getPosEnd());
              ((ASafeRealExternalVariable)match).setLineEnd(tmp.getLineEnd());

      // This runs after the identifier defaults, so a single node in the start entry overrides the
      // start position. A list entry keeps the identifier's values.
      if(!(start.get(0) instanceof LinkedList)) {
          match.setPos(((TextNode) start.get(0)).getPos());
          match.setLine(((TextNode)start.get(0)).getLine());

      }


      // The end entry stretches the span to the end of the first popped entry rather than the
      // identifier's own end.
      if(!(end.get(0) instanceof LinkedList)) {
          match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
          match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }
      gotoArray.add(match);
      return gotoArray;
    }
  
    ArrayList buildSafeLrealExternalVariables()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      // This uses the same four-call order as the REAL builder: the first result is the end, the
      // fourth is the start, and the middle two are discarded.
      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeLrealExternalVariable(tmp);

      ((ASafeLrealExternalVariable)match).setPos(tmp.getPos());
      ((ASafeLrealExternalVariable)match).setLine(tmp.getLine());
      ((ASafeLrealExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeLrealExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }
      gotoArray.add(match);
      return gotoArray;
    }
    
    ArrayList buildSafeDateExternalVariables()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      // This uses the same four-call order: end, two discarded entries, then start.
      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeDateExternalVariable(tmp);

      ((ASafeDateExternalVariable)match).setPos(tmp.getPos());
      ((ASafeDateExternalVariable)match).setLine(tmp.getLine());
      ((ASafeDateExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeDateExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }
      gotoArray.add(match);
      return gotoArray;
    }

    ArrayList buildSafeTodExternalVariables()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      // This uses the same four-call order: end, two discarded entries, then start.
      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeTodExternalVariable(tmp);
      ((ASafeTodExternalVariable)match).setPos(tmp.getPos());
      ((ASafeTodExternalVariable)match).setLine(tmp.getLine());
      ((ASafeTodExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeTodExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }
      gotoArray.add(match);
      return gotoArray;
    }
    
        /**
         * Builds the same node type from the same four entries as buildSafeTodExternalVariables,
         * so keep both in step when either changes.
         */
        ArrayList buildSafeTodExternalVariableList()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeTodExternalVariable(tmp);
      ((ASafeTodExternalVariable)match).setPos(tmp.getPos());
      ((ASafeTodExternalVariable)match).setLine(tmp.getLine());
      ((ASafeTodExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeTodExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }
      gotoArray.add(match);
      return gotoArray;
    }
    
    ArrayList buildSafeDateAndTimeExternalVariables()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeDateAndTimeExternalVariable(tmp);

      ((ASafeDateAndTimeExternalVariable)match).setPos(tmp.getPos());
      ((ASafeDateAndTimeExternalVariable)match).setLine(tmp.getLine());
      ((ASafeDateAndTimeExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeDateAndTimeExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }

      gotoArray.add(match);
      return gotoArray;
    }
    
    /**
     * Builds the same node type from the same four entries as
     * buildSafeDateAndTimeExternalVariables, so keep both in step when either changes.
     */
    ArrayList buildSafeDateAndTimeExternalVariableList()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeDateAndTimeExternalVariable(tmp);

      ((ASafeDateAndTimeExternalVariable)match).setPos(tmp.getPos());
      ((ASafeDateAndTimeExternalVariable)match).setLine(tmp.getLine());
      ((ASafeDateAndTimeExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeDateAndTimeExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }
      gotoArray.add(match);
      return gotoArray;
    }
    
    ArrayList buildSafeTimeExternalVariables()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList start, end;

      // This uses the same four-call order: end, two discarded entries, then start.
      end = currentStack();
      currentStack();
      currentStack();
      start = currentStack();

      TTkIdentifier tmp = (TTkIdentifier) start.get(0);
      PExternalVariable match = new ASafeTimeExternalVariable(tmp);

      ((ASafeTimeExternalVariable)match).setPos(tmp.getPos());
      ((ASafeTimeExternalVariable)match).setLine(tmp.getLine());
      ((ASafeTimeExternalVariable)match).setPosEnd(tmp.getPosEnd());
      ((ASafeTimeExternalVariable)match).setLineEnd(tmp.getLineEnd());

      if(!(start.get(0) instanceof LinkedList)) {
        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());

      }


      if(!(end.get(0) instanceof LinkedList)) {
        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

      }

      gotoArray.add(match);
      return gotoArray;
    }
    
    ArrayList buildOrdinaryVariables() {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      ArrayList start, end;
      LinkedList body;
      PVarQualifier rwType;
      
      // Two entries: the first call gives the end, the second gives the start.
      end = currentStack();
      start = currentStack();
      body = null;
      rwType = null;
  
      // body is null here, so the node receives a null list and the two body checks below do not
      // apply. Its span comes only from the start and end entries.
      PVariables match = new AOrdinaryVariables((PVarQualifier)rwType, body);
      if(body != null && body.size() > 0) {
        ((AOrdinaryVariables)match).setPos(((TextNode)body.get(0)).getPos());
        ((AOrdinaryVariables)match).setLine(((TextNode)body.get(0)).getLine());
       
      }

      if(body != null && body.size() > 0) {
        ((AOrdinaryVariables)match).setPosEnd(((TextNode)body.get(body.size()-1)).getPosEnd());
        ((AOrdinaryVariables)match).setLineEnd(((TextNode)body.get(body.size()-1)).getLineEnd());
      }
      // This is applied after any body-based positions, so the start and end entries win whenever
      // they are single nodes rather than lists.
      if(!(start.get(0) instanceof LinkedList)) {

        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());
      }


      if(!(end.get(0) instanceof LinkedList)) {

        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());


      }

      gotoArray.add(match);
      return gotoArray;
    }

    ArrayList buildQualifiedOrdinaryVariables() {
    final ArrayList<Object> gotoArray = new ArrayList<Object>();
    ArrayList start, end, rwTypeStart;
    LinkedList body;
    PVarQualifier rwType;

    // Three entries, end first: end, qualifier, start.
    end = currentStack();

    rwTypeStart=currentStack();
    start = currentStack();
    body = null;
    // The middle entry must be a PVarQualifier or this cast throws ClassCastException. Its
    // position is the default start, and it is replaced below when the start entry is a single
    // node.
    rwType = (PVarQualifier) rwTypeStart.get(0);
    PVariables match = new AOrdinaryVariables((PVarQualifier)rwType, body);
    ((AOrdinaryVariables)match).setPos(rwType.getPos());
    ((AOrdinaryVariables)match).setLine(rwType.getLine());
    if(body != null && body.size() > 0) {
    ((AOrdinaryVariables)match).setPosEnd(((TextNode)body.get(body.size()-1)).getPosEnd());
    ((AOrdinaryVariables)match).setLineEnd(((TextNode)body.get(body.size()-1)).getLineEnd());
    }
    if(!(start.get(0) instanceof LinkedList)) {

    match.setPos(((TextNode) start.get(0)).getPos());
    match.setLine(((TextNode)start.get(0)).getLine());

    }


    if(!(end.get(0) instanceof LinkedList)) {

    match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
    match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

    }

    gotoArray.add(match);
    return gotoArray;
    }

    ArrayList buildMergedOrdinaryVariables() {
    final ArrayList<Object> gotoArray = new ArrayList<Object>();
    ArrayList start, end, bodyPart1;
    LinkedList body;
    PVarQualifier rwType;

    end = currentStack();
    // Three entries, end first: end, variable list, start.
    bodyPart1=currentStack();
    start = currentStack();
    body = null;
    Object test=null;


    // The middle entry must hold a LinkedList or null. With null, body stays null and no body
    // positions are set. With an empty list, the size checks skip them too.
    LinkedList part1=(LinkedList) bodyPart1.get(0);
    if(part1!=null)
    {
    if(body == null)
    {
      // body now refers to the same list object as part1, not a copy.
      body = part1;
    }
    else
    {
    body.addAll(part1);
    }
    }

    rwType = null;
    PVariables match = new AOrdinaryVariables((PVarQualifier)rwType, body);
    // The first and last list elements must be TextNodes for these casts. They give a provisional
    // span that the start and end entries below overwrite when those are single nodes.
    if(body != null && body.size() > 0) {
      ((AOrdinaryVariables)match).setPos(((TextNode)body.get(0)).getPos());
      ((AOrdinaryVariables)match).setLine(((TextNode)body.get(0)).getLine());

    }

    if(body != null && body.size() > 0) {
      ((AOrdinaryVariables)match).setPosEnd(((TextNode)body.get(body.size()-1)).getPosEnd());
      ((AOrdinaryVariables)match).setLineEnd(((TextNode)body.get(body.size()-1)).getLineEnd());
    }
    if(!(start.get(0) instanceof LinkedList)) {

      match.setPos(((TextNode) start.get(0)).getPos());
      match.setLine(((TextNode)start.get(0)).getLine());

    }


    if(!(end.get(0) instanceof LinkedList)) {

      match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
      match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

    }

    gotoArray.add(match);
    return gotoArray;
    }

    ArrayList buildQualifiedMergedOrdinaryVariables() {
    final ArrayList<Object> gotoArray = new ArrayList<Object>();
    ArrayList start, end, rwTypeStart, bodyPart1;
    LinkedList body;
    PVarQualifier rwType;

    end = currentStack();
    // Four entries, end first: end, variable list, qualifier, start. The qualifier sits below the
    // list, so reordering these calls would cast the wrong entries.
    bodyPart1=currentStack();
    rwTypeStart=currentStack();
    start = currentStack();
    body = null;
    rwType = (PVarQualifier) rwTypeStart.get(0);
      Object test;

    test=null;
    LinkedList part1=(LinkedList) bodyPart1.get(0);
    if(part1!=null)
    {
    if(body == null)
    {
      body = part1;
    }
    else
    {
    body.addAll(part1);
    }
    }

    // The qualifier sets the default start even when the list is non-empty. The list contributes
    // only the end.
    PVariables match = new AOrdinaryVariables((PVarQualifier)rwType, body);
    ((AOrdinaryVariables)match).setPos(rwType.getPos());
    ((AOrdinaryVariables)match).setLine(rwType.getLine());
    if(body != null && body.size() > 0) {
    ((AOrdinaryVariables)match).setPosEnd(((TextNode)body.get(body.size()-1)).getPosEnd());
    ((AOrdinaryVariables)match).setLineEnd(((TextNode)body.get(body.size()-1)).getLineEnd());
    }
    if(!(start.get(0) instanceof LinkedList)) {

    match.setPos(((TextNode) start.get(0)).getPos());
    match.setLine(((TextNode)start.get(0)).getLine());

    }


    if(!(end.get(0) instanceof LinkedList)) {

    match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
    match.setLineEnd(((TextNode)end.get(0)).getLineEnd());

    }


    gotoArray.add(match);
    return gotoArray;
    }

    ArrayList buildVariable()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList identifierArray;
      PVariable pVar;
      
      // This reads exactly one entry. Its first element must already be a PVariable, and it is
      // passed up as is with its own positions re-applied.
      identifierArray = currentStack();
      pVar = (PVariable) identifierArray.get(0);
      if(!(identifierArray.get(0) instanceof LinkedList)) {
        pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
        pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
      }
      if(!(identifierArray.get(0) instanceof LinkedList)) {
        pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
        pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
      }

      gotoArray.add(pVar);
      return gotoArray;
    }
    
    /**
     * Same as buildVariable: the single PVariable is passed through with its own span.
     */
    ArrayList buildVariableList()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList identifierArray;
      PVariable pVar;
      
      identifierArray = currentStack();
      pVar = (PVariable) identifierArray.get(0);
      if(!(identifierArray.get(0) instanceof LinkedList)) {
        pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
        pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
      }
      if(!(identifierArray.get(0) instanceof LinkedList)) {
        pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
        pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
      }

      gotoArray.add(pVar);
        return gotoArray;
    }
    

    /**
     * Same as buildVariable: the single PVariable is passed through with its own span.
     */
    ArrayList buildVariableNode()
    {
    final ArrayList<Object> gotoArray = new ArrayList<Object>();
    final ArrayList identifierArray;
    PVariable pVar;

    identifierArray = currentStack();
    pVar = (PVariable) identifierArray.get(0);
    if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
    pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
    }
    if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
    pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
    }

    gotoArray.add(pVar);
    return gotoArray;
    }

    /**
     * Same as buildVariable: the single PVariable is passed through with its own span.
     */
    ArrayList buildVariableItem()
    {
    final ArrayList<Object> gotoArray = new ArrayList<Object>();
    final ArrayList identifierArray;
    PVariable pVar;

    identifierArray = currentStack();
    pVar = (PVariable) identifierArray.get(0);
    if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
    pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
    }
    if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
    pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
    }

    gotoArray.add(pVar);
    return gotoArray;
    }

    /**
     * Same as buildVariable: the single PVariable is passed through with its own span.
     */
    ArrayList buildVariableEntry()
    {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      final ArrayList identifierArray;
      PVariable pVar;
      
      
      
      identifierArray = currentStack();

      pVar = (PVariable) identifierArray.get(0);
      if(!(identifierArray.get(0) instanceof LinkedList)) {
        pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
        pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
      }
      if(!(identifierArray.get(0) instanceof LinkedList)) {
        pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
        pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
      }

      gotoArray.add(pVar);
      return gotoArray;
    }

    ArrayList buildConstantVarQualifier()
  {
  final ArrayList<Object> gotoArray = new ArrayList<Object>();
  final ArrayList identifierArray;

      PVarQualifier pVar;

  identifierArray = currentStack();

   // A fresh constant qualifier is built here. The popped entry supplies only its span, not its
   // content.
   pVar = new AConstantVarQualifier();
  if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
    pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
  }
  if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
    pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
  }

  gotoArray.add(pVar);
  return gotoArray;
  }

  ArrayList buildVarQualifier()
    {
    final ArrayList<Object> gotoArray = new ArrayList<Object>();
    final ArrayList identifierArray;

        PVarQualifier pVar;

    identifierArray = currentStack();

    // The existing qualifier is passed through unchanged apart from its span, and the entry must
    // already be a PVarQualifier.
    pVar =(PVarQualifier) identifierArray.get(0);
    if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPos(((TextNode) identifierArray.get(0)).getPos());
    pVar.setLine(((TextNode)identifierArray.get(0)).getLine());
    }
    if(!(identifierArray.get(0) instanceof LinkedList)) {
    pVar.setPosEnd(((TextNode)identifierArray.get(0)).getPosEnd());
    pVar.setLineEnd(((TextNode)identifierArray.get(0)).getLineEnd());
    }

    gotoArray.add(pVar);
      return gotoArray;
    }



    ArrayList buildTempVariables() {
      final ArrayList<Object> gotoArray = new ArrayList<Object>();
      ArrayList start, end;
      LinkedList body;
      
      // Two entries, end first. body stays null, so ATempVariables gets a null list and its span
      // comes only from the start and end entries.
      end = currentStack();
      start = currentStack();
      body = null;
  
      PVariables match = new ATempVariables(body);
      if(body != null && body.size() > 0) {
        ((ATempVariables)match).setPos(((TextNode)body.get(0)).getPos());
        ((ATempVariables)match).setLine(((TextNode)body.get(0)).getLine());
       
      }

      if(body != null && body.size() > 0) {
        ((ATempVariables)match).setPosEnd(((TextNode)body.get(body.size()-1)).getPosEnd());
        ((ATempVariables)match).setLineEnd(((TextNode)body.get(body.size()-1)).getLineEnd());
      }
      if(!(start.get(0) instanceof LinkedList)) {

        match.setPos(((TextNode) start.get(0)).getPos());
        match.setLine(((TextNode)start.get(0)).getLine());
      }


      if(!(end.get(0) instanceof LinkedList)) {

        match.setPosEnd(((TextNode)end.get(0)).getPosEnd());
        match.setLineEnd(((TextNode)end.get(0)).getLineEnd());


      }

      gotoArray.add(match);
      return gotoArray;
    }
    
  }
