/*
 * Turns an EMF ladder-diagram model into line-oriented source text, one statement per rung header
 * and per node, and pushes it into a SourceCreatorController. The switch sends each model object
 * to a case method. Most node cases delegate to processNode, which writes "<node
 * id><EQUALS><symbol token>", an optional COLON plus variable text, bracketed lists of connected
 * neighbour nodes, and a SEMICOLON. Call symbols take their own path: each socket is listed with
 * its connections, and groups are joined by the double-colon separator. Nothing here walks the
 * model, so traversal order is left to the caller, which must also call endRung explicitly.
 */
package com.dravera.pas.iec1131.logic.ld.modelGenerator;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.SymbolsTokens;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

public class LDSourceGeneratorVisitor<T> extends LldSwitch<EObject> {

  /**
   * Output sink shared by every case method; statements appear in it in the order the caller
   * dispatches model objects.
   */
  private SourceCreatorController _sourceController;

  public LDSourceGeneratorVisitor(SourceCreatorController sourceController) {
    super ();
    _sourceController = sourceController;
  }

  /**
   * CRLF line end, written only by endRung.
   */
  private static final String LINE_BREAK = "\r\n";

  private static final String SPACE = " ";

  /**
   * Both markers are the same "$" character; they bracket every model id, so id 12 becomes "$12$".
   */
  private static final String DOLLAR_RIGHT = "$";

  private static final String DOLLAR_LEFT = "$";

  private static final String EMPTY = "";

  private static final String DOT = ".";

  /**
   * Separator placed between socket groups of a call symbol: the DBL_COLON token with one space on
   * each side.
   */
  private static final String INT_SEP = new StringBuilder(SPACE).append(SymbolsTokens.DBL_COLON.get()).append(SPACE).toString();

  /**
   * Matches a builder whose text ends with INT_SEP; stripTrailing uses it to drop the separator
   * after the last socket group.
   */
  private static final Pattern DBL_COLON_PATTERN = Pattern.compile(new StringBuilder(".*")
                                                                       .append(INT_SEP)
                                                                       .append("$")
                                                                       .toString());

  /**
   * Same idea for the COMMA token, dropping the comma after the last connected node in a list.
   */
  private static final Pattern COMMA_PATTERN = Pattern.compile(new StringBuilder(".*")
                                                                   .append(SymbolsTokens.COMMA.get())
                                                                   .append("$")
                                                                   .toString());

  /**
   * These lengths must equal the texts the two patterns end with, because stripTrailing deletes
   * exactly this many characters from the end.
   */
  private int COMMA_LENGTH = SymbolsTokens.COMMA.get().length();

  private int DBL_COLON_LENGTH = INT_SEP.length();

  /**
   * Writes the rung header without a line end, then the label, then ends the line. With label name
   * "Start" and id 4, RUNG COLON is followed by " Start $4$". With a null or blank name it is
   * followed directly by "$4$", with no space. A non-null, non-empty suppression list first emits
   * the "{codingRuleSuppressAll}" marker in its own append. The label itself is dereferenced, so
   * it must not be null.
   */
  @Override
  public PLadderObject caseRung(final Rung object) {
    if (!(Objects.isNull(object.getSuppressions()) || object.getSuppressions().isEmpty())) {
      _sourceController.append("{codingRuleSuppressAll}");
    }
    _sourceController.appendNoCR(new StringBuilder().append(SymbolsTokens.RUNG.get())
                                    .append(SymbolsTokens.COLON.get())
                                    .toString());

    if (!(object.getLabel().getName() == null || object.getLabel().getName().trim().length() <= 0)) {
      _sourceController.appendNoCR(new StringBuilder().append(SPACE)
                                      .append(object.getLabel()
                                                  .getName())
                                      .append(SPACE)
                                      .append(DOLLAR_RIGHT)
                                      .append(object.getLabel()
                                                  .getId())
                                      .append(DOLLAR_LEFT)
                                      .toString());
    }
    else {
      _sourceController.appendNoCR(new StringBuilder().append(DOLLAR_RIGHT)
                                      .append(object.getLabel()
                                                  .getId())
                                      .append(DOLLAR_LEFT)
                                      .toString());
    }
    _sourceController.appendCR();

    // Returning the non-null object tells the EMF switch that this case handled it, so doSwitch
    // does not fall through to supertype cases; every case here does the same.
    return object;
  }

  /**
   * Power rail writes only its output list, with no variable part: "<id><EQUALS><PR token>", the
   * outputs, then SEMICOLON.
   */
  @Override
  public INode casePowerRail(final PowerRail object) {
    processNode(object, null, SymbolsTokens.PR, false, true, false);

    return object;
  }

  /**
   * Ground rail is the mirror image: inputs only, no variable part.
   */
  @Override
  public INode caseGroundRail(final GroundRail object) {
    processNode(object, null, SymbolsTokens.GR, true, false, false);

    return object;
  }

  /**
   * Contacts and coils all share one shape: id, symbol token, COLON, the variable reference, then
   * input and output lists. Only the token differs between these cases.
   */
  @Override
  public INode caseNormalContact(final NormalContact object) {
    processNode(object, object.getVarName(), SymbolsTokens.NOC);

    return object;
  }

  @Override
  public INode caseNegatedContact(final NegatedContact object) {
    processNode(object, object.getVarName(), SymbolsTokens.NCC);

    return object;
  }

  @Override
  public INode casePositiveTransitionContact(final PositiveTransitionContact object) {
    processNode(object, object.getVarName(), SymbolsTokens.PTSC);

    return object;
  }

  @Override
  public INode caseNegativeTransitionContact(final NegativeTransitionContact object) {
    processNode(object, object.getVarName(), SymbolsTokens.NTSC);

    return object;
  }

  @Override
  public INode caseNormalCoil(final NormalCoil object) {
    processNode(object, object.getVarName(), SymbolsTokens.COIL);

    return object;
  }

  @Override
  public INode caseNegatedCoil(final NegatedCoil object) {
    processNode(object, object.getVarName(), SymbolsTokens.NCOIL);

    return object;
  }

  @Override
  public INode caseSetCoil(final SetCoil object) {
    processNode(object, object.getVarName(), SymbolsTokens.SCOIL);

    return object;
  }

  @Override
  public INode casePositiveTransitionCoil(final PositiveTransitionCoil object) {
    processNode(object, object.getVarName(), SymbolsTokens.PTSCOIL);

    return object;
  }

  @Override
  public INode caseNegativeTransitionCoil(final NegativeTransitionCoil object) {
    processNode(object, object.getVarName(), SymbolsTokens.NTSCOIL);

    return object;
  }

  @Override
  public INode caseResetCoil(final ResetCoil object) {
    processNode(object, object.getVarName(), SymbolsTokens.RSCOIL);

    return object;
  }

  /**
   * Writes a call statement: "<id><EQUALS>", then CALL for a NamedCallSymbol or FUNC otherwise,
   * then COLON and the instance name (named) or the type (unnamed). A named call also gets " COLON
   * " and its type followed by a space. Then come the input and output bracket lists and
   * SEMICOLON. Example: a named call with instance "t1" (id 3) and type "TON" (id 9) yields CALL
   * COLON "t1$3$", " COLON ", "TON$9$ ", then the lists. Here no space separates a name from its
   * "$" marker, unlike in processNode.
   */
  @Override
  public EObject caseCallSymbol(final CallSymbol object) {
    final StringBuilder sb = new StringBuilder();
    // id
    sb.append(new StringBuilder().append(LadderModelUtils.getNodeId(object))
                  .append(SymbolsTokens.EQUALS.get())
                  .toString());
    // call or func
    sb.append((object instanceof NamedCallSymbol) ? SymbolsTokens.CALL.get() : SymbolsTokens.FUNC.get());
    sb.append(SymbolsTokens.COLON.get());
    // NamedCallSymbol name or type
    sb.append(getCSNameOrType(object));
    // only NamedCallSymbol references a type - add it
    if (object instanceof NamedCallSymbol) {
      sb.append(new StringBuilder().append(SPACE)
                    .append(SymbolsTokens.COLON.get())
                    .append(SPACE)
                    .toString());
      sb.append(new StringBuilder().append(getCSType(object))
                    .append(SPACE)
                    .toString());
    }
    // add the connected input and output strings.
    sb.append(getConnectedCallInputsString(object));
    sb.append(getConnectedCallOutputsString(object));

    sb.append(SymbolsTokens.SEMICOLON.get());

    _sourceController.append(sb.toString());

    return object;
  }

  /**
   * Prime input writes its variable and output list but no input list. A null variable name still
   * writes " $id$" with a leading space, so the id is never dropped. The variable reference itself
   * is dereferenced and must not be null.
   */
  @Override
  public EObject casePrimeInput(final PrimeInput object) {
    // => don't process input here
    // => PI ALWAYS includes variable name
    if (!Objects.isNull(object.getVarName()
                    .getName())) {
      processNode(object,
              new StringBuilder().append(object.getVarName()
                                             .getName())
                      .append(SPACE)
                      .append(DOLLAR_RIGHT)
                      .append(object.getVarName()
                                      .getId())
                      .append(DOLLAR_LEFT)
                      .toString(),
              SymbolsTokens.PI, false, true, true);
    } else {
      processNode(object, new StringBuilder().append(SPACE)
              .append(DOLLAR_RIGHT)
              .append(object.getVarName()
                              .getId())
              .append(DOLLAR_LEFT)
              .toString(), SymbolsTokens.PI, false, true, true);
    }

    return object;
  }

  /**
   * Prime output mirrors the prime input: it writes its variable and input list, but no output
   * list.
   */
  @Override
  public EObject casePrimeOutput(final PrimeOutput object) {
    // => don't process output here
    // => PO ALWAYS includes variable name
    if (!Objects.isNull(object.getVarName()
                    .getName())) {
      processNode(object, new StringBuilder().append(object.getVarName()
                      .getName())
              .append(SPACE)
              .append(DOLLAR_RIGHT)
              .append(object.getVarName()
                              .getId())
              .append(DOLLAR_LEFT)
              .toString(), SymbolsTokens.PO, true, false, true);
    } else {
      processNode(object, new StringBuilder().append(SPACE)
              .append(DOLLAR_RIGHT)
              .append(object.getVarName()
                              .getId())
              .append(DOLLAR_LEFT)
              .toString(), SymbolsTokens.PO, true, false, true);
    }

    return object;
  }

  /**
   * Jump writes its label in the variable position, with both input and output lists.
   */
  @Override
  public EObject caseJmp(final Jmp object) {
    processNode(object, object.getLabel(), SymbolsTokens.JMP);

    return object;
  }

  /**
   * Comparison contacts put both operands in the variable position via getCMPVarNamesString; only
   * the symbol token differs across the six cases.
   */
  @Override
  public EObject caseEQContact(final EQContact object) {
    processNode(object, getCMPVarNamesString(object), SymbolsTokens.EQ);

    return object;
  }

  @Override
  public EObject caseGEContact(final GEContact object) {
    processNode(object, getCMPVarNamesString(object), SymbolsTokens.GE);

    return object;
  }

  @Override
  public EObject caseGTContact(final GTContact object) {
    processNode(object, getCMPVarNamesString(object), SymbolsTokens.GT);

    return object;
  }

  @Override
  public EObject caseLEContact(final LEContact object) {
    processNode(object, getCMPVarNamesString(object), SymbolsTokens.LE);

    return object;
  }

  @Override
  public EObject caseLTContact(final LTContact object) {
    processNode(object, getCMPVarNamesString(object), SymbolsTokens.LT);

    return object;
  }

  @Override
  public EObject caseNEContact(final NEContact object) {
    processNode(object, getCMPVarNamesString(object), SymbolsTokens.NE);

    return object;
  }

  /**
   * Return writes connections on both sides but no variable part.
   */
  @Override
  public EObject caseReturn(final Return object) {
    processNode(object, null, SymbolsTokens.RETURN, true, true, false);

    return object;
  }

  /**
   * Not a switch case, so dispatch never reaches it; the caller must invoke it after a rung's
   * nodes to append the ENDRUNG token plus CRLF.
   */
  public void endRung() {
    _sourceController.append(new StringBuilder().append(SymbolsTokens.ENDRUNG.get())
                                .append(LINE_BREAK)
                                .toString());
  }

  /**
   * Builds "first $id1$" COMMA "second $id2$"; a null name becomes empty, leaving " $id$".
   * Example: operand A (id 1) and an unnamed operand (id 2) give "A $1$" COMMA " $2$".
   */
  private String getCMPVarNamesString(IWithTwoVars object) {
    final StringBuilder sb = new StringBuilder();

    sb.append((object.getFirstVar()
                    .getName() != null) ? object.getFirstVar()
                    .getName() : EMPTY);
    sb.append(new StringBuilder().append(SPACE)
                  .append(DOLLAR_RIGHT)
                  .append(object.getFirstVar()
                                  .getId())
                  .append(DOLLAR_LEFT)
                  .toString());
    sb.append(SymbolsTokens.COMMA.get());
    sb.append((object.getSecondVar()
                    .getName() != null) ? object.getSecondVar()
                    .getName() : EMPTY);
    sb.append(new StringBuilder().append(SPACE)
                  .append(DOLLAR_RIGHT)
                  .append(object.getSecondVar()
                                  .getId())
                  .append(DOLLAR_LEFT)
                  .toString());

    return sb.toString();
  }

  /**
   * Named calls write their instance variable as "name$id$", or "$id$" when the name is null.
   * Unnamed calls fall back to the type, so FUNC statements are identified by their type.
   */
  private String getCSNameOrType(final CallSymbol object) {
    if (object instanceof NamedCallSymbol) {
      if (((NamedCallSymbol) object).getVarName()
              .getName() != null) {
        return new StringBuilder().append(((NamedCallSymbol) object).getVarName()
                .getName())
                .append(DOLLAR_RIGHT)
                .append(((NamedCallSymbol) object).getVarName()
                                .getId())
                .append(DOLLAR_LEFT)
                .toString();
      } else {
        return new StringBuilder().append(DOLLAR_RIGHT)
                .append(((NamedCallSymbol) object).getVarName()
                                .getId())
                .append(DOLLAR_LEFT)
                .toString();
      }

    } else {
      return getCSType(object);
    }
  }

  /**
   * Applies the same "name$id$" / "$id$" rule to the call's type reference; no space precedes the
   * id marker here.
   */
  private String getCSType(final CallSymbol object) {
    if (object.getType()
                    .getName() != null) {
      return new StringBuilder().append(object.getType()
              .getName())
              .append(DOLLAR_RIGHT)
              .append(object.getType()
                              .getId())
              .append(DOLLAR_LEFT)
              .toString();
    } else {
      return new StringBuilder().append(DOLLAR_RIGHT)
              .append(object.getType()
                              .getId())
              .append(DOLLAR_LEFT)
              .toString();
    }
  }

  /**
   * Formats a name-and-id reference for the variable slot: "name $id$", or " $id$" when the name
   * is null. It then writes the statement with all three parts included. withName is dereferenced
   * and must not be null.
   */
  private void processNode(final INode object, final WithName withName, final SymbolsTokens type) {
    if (withName.getName() != null) {
      processNode(object, new StringBuilder().append(withName.getName())
              .append(SPACE)
              .append(DOLLAR_RIGHT)
              .append(withName.getId())
              .append(DOLLAR_LEFT)
              .toString(), type, true, true, true);
    } else {
      processNode(object, new StringBuilder().append(SPACE)
              .append(DOLLAR_RIGHT)
              .append(withName.getId())
              .append(DOLLAR_LEFT)
              .toString(), type, true, true, true);
    }
  }

  /**
   * For variable text the caller has already formatted, such as comparison operands; inputs,
   * outputs and the variable part are all included.
   */
  private void processNode(final INode object, final String cmpVarNamesString, final SymbolsTokens type) {
    processNode(object, cmpVarNamesString, type, true, true, true);
  }

  /**
   * Core writer. The three flags pick which parts appear, in a fixed order: id and token, COLON
   * and variable, input list, output list, SEMICOLON. A null varName with includeVarname still
   * writes COLON followed by nothing. The whole statement is built first and handed to the
   * controller in one append.
   */
  private void processNode(final INode object, String varName, final SymbolsTokens type, final boolean includeInputs, final boolean includeOutputs,
                           final boolean includeVarname) {
    final StringBuilder sb = new StringBuilder();

    // id + type
    sb.append(new StringBuilder().append(LadderModelUtils.getNodeId(object))
            .append(SymbolsTokens.EQUALS.get())
            .append(type.get())
            .toString());
    // varname - check for null conditions
    if (includeVarname) {
      sb.append(new StringBuilder().append(SymbolsTokens.COLON.get())
              .append((varName != null) ? varName : EMPTY)
              .toString());
    }
    if (includeInputs) {
      // inputs
      sb.append(getConnectedInputsString(object));
    }
    if (includeOutputs) {
      // outputs
      sb.append(getConnectedOutputsString(object));
    }
    sb.append(SymbolsTokens.SEMICOLON.get());
    _sourceController.append(sb.toString());
  }

  /**
   * Collects, for each upstream node, the output sockets that feed any of this node's input
   * sockets. LinkedHashMap keeps the order in which nodes are first met, so the list follows
   * socket order. A node feeding two inputs appears once as a key holding both sockets.
   */
  private String getConnectedInputsString(final INode node) {
    final Map<PLadderObject, List<ISocket>> inputNodes = new LinkedHashMap<>();

    for (InputSocket inputSocket : node.getInputSockets()) {
      for (OutputSocket outputSocket : inputSocket.getOutputs()) {
        final INode parent = outputSocket.getParent();
        // Grouping changes only the order: all sockets of one parent are listed together, even
        // when they feed different inputs of this node.
        if (inputNodes.containsKey(parent)) {
          List<ISocket> connectedSockets = inputNodes.get(parent);
          connectedSockets.add(outputSocket);
        } else {
          List<ISocket> connectedSockets = new ArrayList<>();
          connectedSockets.add(outputSocket);
          inputNodes.put(parent, connectedSockets);
        }
      }
    }
    return getGenericConnectedNodesString(inputNodes);
  }

  /**
   * Downstream counterpart: groups the input sockets driven by this node's outputs by their parent
   * node, in first-seen order.
   */
  private String getConnectedOutputsString(final INode node) {
    final Map<PLadderObject, List<ISocket>> outputNodes = new LinkedHashMap<>();

    for (OutputSocket outputSocket : node.getOutputSockets()) {
      for (InputSocket inputSocket : outputSocket.getInputs()) {
        final INode parent = inputSocket.getParent();
        if (outputNodes.containsKey(parent)) {
          List<ISocket> connectedSockets = outputNodes.get(parent);
          connectedSockets.add(inputSocket);
        } else {
          List<ISocket> connectedSockets = new ArrayList<>();
          connectedSockets.add(inputSocket);
          outputNodes.put(parent, connectedSockets);
        }
      }
    }
    return getGenericConnectedNodesString(outputNodes);
  }

  /**
   * Renders LB, then one entry per socket: the parent node's id, plus DOT and "name $id$" when the
   * socket has a named identifier, each entry followed by COMMA. The last comma is stripped and RB
   * closes the list. Example: parent n5 reached via an unnamed socket and parent n6 via socket "Q"
   * (id 8) give LB "n5" COMMA "n6.Q $8$" RB. An empty map gives just LB RB.
   */
  private String getGenericConnectedNodesString(final Map<PLadderObject, List<ISocket>> nodes) {
    final StringBuilder sb = new StringBuilder(SymbolsTokens.LB.get());

    final Iterator<Map.Entry<PLadderObject, List<ISocket>>> iter = nodes.entrySet()
                                                                   .iterator();
    while (iter.hasNext()) {
      final Map.Entry<PLadderObject, List<ISocket>> entry = iter.next();
      final PLadderObject node = entry.getKey();
      final List<ISocket> sockets = entry.getValue();

      for (Iterator<ISocket> iterator = sockets.iterator(); iterator.hasNext();) {
        final ISocket inSocket = (ISocket) iterator.next();

        sb.append(LadderModelUtils.getNodeId(node));
        // With no identifier, or one whose name is null, only the node id is written for this
        // connection.
        if (inSocket.getSocketIdentifier() != null && inSocket.getSocketIdentifier().getName() != null) {
          sb.append(DOT);
          sb.append(new StringBuilder().append(inSocket.getSocketIdentifier().getName()).append(SPACE).append(DOLLAR_RIGHT).append(inSocket.getSocketIdentifier().getId()).append(DOLLAR_LEFT).toString());
        }
        sb.append(SymbolsTokens.COMMA.get());
      }
    }
    // Removes the comma left after the last entry; with no entries there is nothing to remove.
    stripTrailing(sb, COMMA_PATTERN, COMMA_LENGTH);
    sb.append(SymbolsTokens.RB.get());

    return sb.toString();
  }

  /**
   * Lists only connected input sockets, as "name $id$ " ASSIGN followed by the comma-separated
   * sources, with groups joined by INT_SEP. Example: input IN (id 2) fed by node n1 and an
   * unconnected input PT give LB "IN $2$ " ASSIGN "n1" RB; PT is skipped.
   */
  private String getConnectedCallInputsString(final CallSymbol cs) {
    final StringBuilder sb = new StringBuilder(SymbolsTokens.LB.get());

    final List<InputSocket> inputSockets = cs.getInputSockets();

    for (Iterator<InputSocket> iterator = inputSockets.iterator(); iterator.hasNext();) {
      final InputSocket inSocket = iterator.next();
      final List<OutputSocket> connectedOutputSockets = inSocket.getOutputs();

      // CS Inputs always have a socketIdentifier. Do not process if no CS input is connected
      if (!connectedOutputSockets.isEmpty()) {
        sb.append(new StringBuilder().append(inSocket.getSocketIdentifier().getName())
                .append(SPACE)
                .append(DOLLAR_RIGHT)
                .append(inSocket.getSocketIdentifier()
                                .getId())
                .append(DOLLAR_LEFT)
                .append(SPACE)
                .append(SymbolsTokens.ASSIGN.get())
                .toString());

        for (Iterator<OutputSocket> iterator2 = connectedOutputSockets.iterator(); iterator2.hasNext();) {
          final OutputSocket socket = iterator2.next();

          sb.append(LadderModelUtils.getNodeId(socket.getParent()));
          if (socket.getSocketIdentifier() != null && socket.getSocketIdentifier().getName() != null) {
            sb.append(DOT);
            sb.append(new StringBuilder().append(socket.getSocketIdentifier().getName()).append(SPACE).append(DOLLAR_RIGHT).append(socket.getSocketIdentifier().getId()).append(DOLLAR_LEFT).toString());
          }
          sb.append(SymbolsTokens.COMMA.get());
        }
        // Drops the last source's comma before closing the group with INT_SEP.
        stripTrailing(sb, COMMA_PATTERN, COMMA_LENGTH);
        sb.append(INT_SEP);
      }
    }
    // After the loop the final group's INT_SEP is dropped. If no input was connected, the builder
    // holds only LB and stays unchanged.
    stripTrailing(sb, DBL_COLON_PATTERN, DBL_COLON_LENGTH);
    sb.append(SymbolsTokens.RB.get());

    return sb.toString();
  }

  /**
   * Unlike inputs, every output socket is listed, connected or not, as "name $id$ " POINT followed
   * by its targets. An unconnected output leaves its entry ending at POINT. Groups are joined by
   * INT_SEP, as for inputs.
   */
  private String getConnectedCallOutputsString(final CallSymbol cs) {
    final StringBuilder sb = new StringBuilder(SymbolsTokens.LB.get());
    final List<OutputSocket> outputSockets = cs.getOutputSockets();

    for (Iterator<OutputSocket> iterator = outputSockets.iterator(); iterator.hasNext();) {
      final OutputSocket outSocket = iterator.next();
      final List<InputSocket> connectedInputSockets = outSocket.getInputs();

      // The output socket's identifier is read without a null check, so each call output must
      // carry one.
      sb.append(new StringBuilder().append(outSocket.getSocketIdentifier().getName())
              .append(SPACE)
              .append(DOLLAR_RIGHT)
              .append(outSocket.getSocketIdentifier()
                              .getId())
              .append(DOLLAR_LEFT)
              .append(SPACE)
              .append(SymbolsTokens.POINT.get())
              .toString());

      for (Iterator<InputSocket> iterator2 = connectedInputSockets.iterator(); iterator2.hasNext();) {
        final InputSocket socket = iterator2.next();
        sb.append(LadderModelUtils.getNodeId(socket.getParent()));
        if (socket.getSocketIdentifier() != null && socket.getSocketIdentifier().getName() != null) {
          sb.append(DOT);
          sb.append(new StringBuilder().append(socket.getSocketIdentifier().getName()).append(SPACE).append(DOLLAR_RIGHT).append(socket.getSocketIdentifier().getId()).append(DOLLAR_LEFT).toString());
        }
        sb.append(SymbolsTokens.COMMA.get());
      }
      stripTrailing(sb, COMMA_PATTERN, COMMA_LENGTH);
      sb.append(INT_SEP);
    }
    // Only the last group's separator is removed; separators between groups stay.
    stripTrailing(sb, DBL_COLON_PATTERN, DBL_COLON_LENGTH);

    sb.append(SymbolsTokens.RB.get());

    return sb.toString();
  }

  /**
   * Deletes the last stringToMatchLength characters when the builder text matches pattern, that
   * is, when it ends with the separator; otherwise the builder is left untouched. The length must
   * equal the separator that the pattern ends with, or the wrong characters are cut.
   */
  private void stripTrailing(final StringBuilder sb, final Pattern pattern, final int stringToMatchLength) {
    final Matcher m = pattern.matcher(sb);
    if (m.matches()) {
      sb.delete(sb.length() - stringToMatchLength, sb.length());
    }
  }

}
