package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds syntax nodes for external variable declarations from the entries returned by
 * currentStack(). Each reduce method reads a fixed number of entries in a fixed order and returns
 * a one-element list holding the new node.
 */
public class Parser
{
  /**
   * Passes the single child through unchanged, and no new node is built. Element 0 of the entry
   * must already be a PVariables, or the cast throws ClassCastException.
   */
  ArrayList reduceVariables2()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();

      PVariables localVar = null;

      // set text positions
      localVar = (PVariables) endNodes.get(0);
      // For a TextNode child this copies the node's own positions back onto it, so they stay as
      // they were.
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) endNodes.get(0)).getPos()); localVar.setLine(((TextNode) endNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Reads three entries and drops the middle one. The result always carries a newly created
     * constant qualifier.
     */
    ArrayList reduceConstantVariables()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      // The start and end entries decide the final position range. The qualifier's positions are
      // only used where those entries hold a LinkedList.
      ArrayList startNodes = currentStack();
      LinkedList variableList = null;
      AConstantVarQualifier qualifier = new AConstantVarQualifier();

      PVariables localVar = new AExternalVariables(qualifier, variableList);

      // set text positions
      ((AExternalVariables)localVar).setPos(qualifier.getPos()); ((AExternalVariables)localVar).setLine(qualifier.getLine());
      if (variableList != null && variableList.size() > 0)
          {
              ((AExternalVariables)localVar).setPosEnd(((TextNode) variableList.get(variableList.size() - 1)).getPosEnd());
              ((AExternalVariables)localVar).setLineEnd(((TextNode) variableList.get(variableList.size() - 1)).getLineEnd());
      }
      if (!(startNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) startNodes.get(0)).getPos()); localVar.setLine(((TextNode) startNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Reads four entries: the end symbol, the variable list, one entry that is dropped, and the
     * start symbol. The order of the calls must match the rule's symbols, or each variable gets
     * the wrong node.
     */
    ArrayList reduceQualifiedVariables()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      ArrayList listNodes = currentStack();
      currentStack();
      ArrayList startNodes = currentStack();
      LinkedList variableList = null;
      AConstantVarQualifier qualifier = new AConstantVarQualifier();

      Object nullNode = null;
      // Element 0 of the middle entry must be a LinkedList or null. Any other node type throws
      // ClassCastException here.
      LinkedList appended = (LinkedList) listNodes.get(0);
      // append the popped variable list
      if (appended != null)
          {
              // variableList is still null here, so the popped list itself is used rather than a
              // copy. The new node and the stack entry share one list, and a later change through
              // either shows in both.
              if (variableList == null)
                 variableList = appended;
              else
                  variableList.addAll(appended);
          }

      PVariables localVar = new AExternalVariables(qualifier, variableList);

      // set text positions
      ((AExternalVariables)localVar).setPos(qualifier.getPos()); ((AExternalVariables)localVar).setLine(qualifier.getLine());
      if (variableList != null && variableList.size() > 0)
      {
          ((AExternalVariables)localVar).setPosEnd(((TextNode) variableList.get(variableList.size() - 1)).getPosEnd());
          ((AExternalVariables)localVar).setLineEnd(((TextNode) variableList.get(variableList.size() - 1)).getLineEnd());
      }
      // These assignments run last, so they override the qualifier- and list-based positions. The
      // node spans from the first symbol to the last whenever those entries hold TextNodes. A
      // LinkedList at index 0 leaves the earlier values in place.
      if (!(startNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) startNodes.get(0)).getPos()); localVar.setLine(((TextNode) startNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);
      return result;
    }

    /**
     * Builds a node with no qualifier and no variable list from two entries, the start and end
     * symbols.
     */
    ArrayList reduceEmptyVariables()
    {
          ArrayList result = new ArrayList();

          // extract elements
          ArrayList endNodes = currentStack();
          ArrayList startNodes = currentStack();
          LinkedList variableList = null;

          PVariables localVar = new AExternalVariables(null, variableList);

          // set text positions
          if (variableList != null && variableList.size() > 0)
          {
              ((AExternalVariables)localVar).setPos(((TextNode) variableList.get(0)).getPos());
              ((AExternalVariables)localVar).setLine(((TextNode) variableList.get(0)).getLine());
          }
          if (variableList != null && variableList.size() > 0)
          {
              ((AExternalVariables)localVar).setPosEnd(((TextNode) variableList.get(variableList.size() - 1)).getPosEnd());
              ((AExternalVariables)localVar).setLineEnd(((TextNode) variableList.get(variableList.size() - 1)).getLineEnd());
          }
          // With no children, only these two entries can set positions. If both hold a LinkedList,
          // the node keeps whatever positions it was created with.
          if (!(startNodes.get(0) instanceof LinkedList))
          {localVar.setPos(((TextNode) startNodes.get(0)).getPos()); localVar.setLine(((TextNode) startNodes.get(0)).getLine());}
          if (!(endNodes.get(0) instanceof LinkedList))
          {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

          // put generated element on stack
          result.add(localVar);

          return result;
      }


      /**
       * Like reduceQualifiedVariables but without a qualifier. It reads three entries, and the
       * middle one holds the variable list.
       */
      ArrayList reduceVariableList2()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      ArrayList listNodes = currentStack();
      ArrayList startNodes = currentStack();
      LinkedList variableList = null;

      Object nullNode = null;
      // Element 0 of the middle entry must be a LinkedList or null. Any other node type throws
      // ClassCastException.
      LinkedList appended = (LinkedList) listNodes.get(0);
      // append the popped variable list
      if (appended != null)
      {
          // As in reduceQualifiedVariables, variableList is null at this point, so the node takes
          // the popped list by reference, not a copy.
          if (variableList == null)
          variableList = appended;
          else
          variableList.addAll(appended);
      }

      // Positions are taken first from the list's first and last items. A null or empty list skips
      // that step and leaves the outer symbols as the only source.
      PVariables localVar = new AExternalVariables(null, variableList);

      // set text positions
      if (variableList != null && variableList.size() > 0)
      {
          ((AExternalVariables)localVar).setPos(((TextNode) variableList.get(0)).getPos());
          ((AExternalVariables)localVar).setLine(((TextNode) variableList.get(0)).getLine());
      }
      if (variableList != null && variableList.size() > 0)
      {
          ((AExternalVariables)localVar).setPosEnd(((TextNode) variableList.get(variableList.size() - 1)).getPosEnd());
              ((AExternalVariables)localVar).setLineEnd(((TextNode) variableList.get(variableList.size() - 1)).getLineEnd());
      }
      // These run after the list-based positions and override them, so the outer symbols set the
      // final bounds when they are TextNodes.
      if (!(startNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) startNodes.get(0)).getPos()); localVar.setLine(((TextNode) startNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);
      return result;
    }

      /**
       * Reads four entries: the closing symbol, two entries that are skipped, then the identifier.
       * It wraps the identifier in a BOOL external variable.
       */
      ArrayList reduceBoolVariable2()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      // The two middle entries are read only to step past them. Removing these calls would make
      // identifierNodes read the wrong symbol.
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      // Precondition: the fourth entry read holds a TTkIdentifier at index 0. Anything else throws
      // ClassCastException, and an empty entry throws IndexOutOfBoundsException.
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new ABoolExternalVariable(identifier);

      // set text positions
      ((ABoolExternalVariable)localVar).setPos(identifier.getPos());
      ((ABoolExternalVariable)localVar).setLine(identifier.getLine());
      ((ABoolExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((ABoolExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      // identifierNodes.get(0) is the identifier itself, so the start stays at the identifier and
      // only the end is widened to the last symbol. For example, an identifier at line 4,
      // positions 2 to 6, followed by a closing symbol ending at position 12 gives a node spanning
      // line 4, positions 2 to 12.
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Same layout as reduceBoolVariable2: closing symbol, two skipped entries, then the
     * identifier, which becomes a BYTE variable.
     */
    ArrayList reduceByteVariable2()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AByteExternalVariable(identifier);

      // set text positions
      ((AByteExternalVariable)localVar).setPos(identifier.getPos());
      ((AByteExternalVariable)localVar).setLine(identifier.getLine());
      ((AByteExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AByteExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      // The end position moves from the identifier to the closing symbol when that entry is a
      // TextNode. Otherwise the node ends where the identifier ends.
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Same layout as reduceBoolVariable2, producing a WORD variable. The identifier must be the
     * fourth entry read.
     */
    ArrayList reduceWordVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AWordExternalVariable(identifier);

      // set text positions
      ((AWordExternalVariable)localVar).setPos(identifier.getPos());
      ((AWordExternalVariable)localVar).setLine(identifier.getLine());
      ((AWordExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AWordExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }
     /**
      * Same layout as reduceBoolVariable2, producing a DWORD variable. The identifier must be the
      * fourth entry read.
      */
     ArrayList reduceDwordVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new ADwordExternalVariable(identifier);

      // set text positions
      ((ADwordExternalVariable)localVar).setPos(identifier.getPos());
      ((ADwordExternalVariable)localVar).setLine(identifier.getLine());
      ((ADwordExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((ADwordExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

      /**
       * Same layout as reduceBoolVariable2, producing an LWORD variable. The identifier must be
       * the fourth entry read.
       */
      ArrayList reduceLwordVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new ALwordExternalVariable(identifier);

      // set text positions
      ((ALwordExternalVariable)localVar).setPos(identifier.getPos());
      ((ALwordExternalVariable)localVar).setLine(identifier.getLine());
      ((ALwordExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((ALwordExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Same layout as reduceBoolVariable2, producing an INT variable. The identifier must be the
     * fourth entry read.
     */
    ArrayList reduceIntVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AIntExternalVariable(identifier);

      // set text positions
      ((AIntExternalVariable)localVar).setPos(identifier.getPos());
      ((AIntExternalVariable)localVar).setLine(identifier.getLine());
      ((AIntExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AIntExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

      /**
       * Same layout as reduceBoolVariable2, producing a SINT variable. The identifier must be the
       * fourth entry read.
       */
      ArrayList reduceSintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new ASintExternalVariable(identifier);

      // set text positions
      ((ASintExternalVariable)localVar).setPos(identifier.getPos());
      ((ASintExternalVariable)localVar).setLine(identifier.getLine());
      ((ASintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((ASintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

      /**
       * Same layout as reduceBoolVariable2, producing a DINT variable. The identifier must be the
       * fourth entry read.
       */
      ArrayList reduceDintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new ADintExternalVariable(identifier);

      // set text positions
      ((ADintExternalVariable)localVar).setPos(identifier.getPos());
      ((ADintExternalVariable)localVar).setLine(identifier.getLine());
      ((ADintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((ADintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

        /**
         * Same layout as reduceBoolVariable2, producing an LINT variable. The identifier must be
         * the fourth entry read.
         */
        ArrayList reduceLintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new ALintExternalVariable(identifier);

      // set text positions
      ((ALintExternalVariable)localVar).setPos(identifier.getPos());
      ((ALintExternalVariable)localVar).setLine(identifier.getLine());
      ((ALintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((ALintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Same layout as reduceBoolVariable2, producing a USINT variable. The identifier must be the
     * fourth entry read.
     */
    ArrayList reduceUsintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AUsintExternalVariable(identifier);

      // set text positions
      ((AUsintExternalVariable)localVar).setPos(identifier.getPos());
      ((AUsintExternalVariable)localVar).setLine(identifier.getLine());
      ((AUsintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AUsintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

        /**
         * Same layout as reduceBoolVariable2, producing a UINT variable. The identifier must be
         * the fourth entry read.
         */
        ArrayList reduceUintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AUintExternalVariable(identifier);

      // set text positions
      ((AUintExternalVariable)localVar).setPos(identifier.getPos());
      ((AUintExternalVariable)localVar).setLine(identifier.getLine());
      ((AUintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AUintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

    /**
     * Same layout as reduceBoolVariable2, producing a UDINT variable. The identifier must be the
     * fourth entry read.
     */
    ArrayList reduceUdintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AUdintExternalVariable(identifier);

      // set text positions
      ((AUdintExternalVariable)localVar).setPos(identifier.getPos());
      ((AUdintExternalVariable)localVar).setLine(identifier.getLine());
      ((AUdintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AUdintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }

            /**
             * Same layout as reduceBoolVariable2, producing a ULINT variable. The identifier must
             * be the fourth entry read.
             */
            ArrayList reduceUlintVariable()
    {
      ArrayList result = new ArrayList();

      // extract elements
      ArrayList endNodes = currentStack();
      currentStack();
      currentStack();
      ArrayList identifierNodes = currentStack();
      TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);

      PExternalVariable localVar = new AUlintExternalVariable(identifier);

      // set text positions
      ((AUlintExternalVariable)localVar).setPos(identifier.getPos());
      ((AUlintExternalVariable)localVar).setLine(identifier.getLine());
      ((AUlintExternalVariable)localVar).setPosEnd(identifier.getPosEnd());
      ((AUlintExternalVariable)localVar).setLineEnd(identifier.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {localVar.setPos(((TextNode) identifierNodes.get(0)).getPos()); localVar.setLine(((TextNode) identifierNodes.get(0)).getLine());}
      if (!(endNodes.get(0) instanceof LinkedList))
      {localVar.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd()); localVar.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());}

      // put generated element on stack
      result.add(localVar);

      return result;
    }


}
