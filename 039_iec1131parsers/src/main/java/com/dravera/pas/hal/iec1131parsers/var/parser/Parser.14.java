package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each build method turns the elements of one matched variable declaration, taken off the parser
 * stack, into a single typed variable node and returns it wrapped in a one-element list. The DINT
 * pair is commented in full; the other types repeat its steps with only the node class changed.
 */
public class Parser
{
    /* SAFEDINT */

    ArrayList buildSafeDintVariable()
    {
    // Builds a safe DINT variable with no initial value. Four stack entries are consumed, and only
    // the first and the last one taken are kept.
    final ArrayList nodeList = new ArrayList();
    // the stack yields the production's elements last to first
    final ArrayList nodeArrayListsafeDintCompound = currentStack();
    // These two entries are taken only to keep the stack aligned; dropping either call would make
    // the next assignment read the wrong element.
    currentStack();
    currentStack();
    // Because the order is reversed, the entry taken last is the production's first element, which
    // holds the list of declared names.
    final ArrayList nodeArrayListfirstSafeDint = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    // A null element leaves varList null, so the node is built with no names and gets no position
    // from them.
    final LinkedList listFirstSafeDint = (LinkedList)nodeArrayListfirstSafeDint.get(0);
    if (listFirstSafeDint != null)
    {
        // varList is still null here, so the list from the stack is used as is, not copied; the
        // node and the stack entry then share one list object.
        if (varList == null)
        {
        varList = listFirstSafeDint;
        }
        else
        {
        varList.addAll(listFirstSafeDint);
        }
    }
    // In these builders the third, fifth and sixth constructor arguments are always null, and
    // initialization is null in this form.
    write = new ASafeDintVariable(varList, initialization, null, extraList, null, null);
    // The span starts at the first name. The isEmpty guard keeps get(0) from throwing on an empty
    // list.
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeDintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeDintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    // The span ends at the last name. For names a, b, c, size()-1 is 2, so c supplies the end
    // position and end line.
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeDintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeDintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    // This runs after the name-based start, so when the first element is a single node rather than
    // a list, its position replaces the one taken from the names.
    if (!(nodeArrayListfirstSafeDint.get(0) instanceof LinkedList) ) {
      ((ASafeDintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeDint.get(0)).getPos());
      ((ASafeDintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeDint.get(0)).getLine());
    }
    // Whenever the compound element is not a list, it supplies the end. This step runs last, so it
    // replaces the end taken from the last name.
    if (!(nodeArrayListsafeDintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeDintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeDintCompound.get(0)).getPosEnd());
      ((ASafeDintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeDintCompound.get(0)).getLineEnd());
    }
    // Callers get a list that holds exactly this one node.
    nodeList.add(write);
    return nodeList;
    }

    /**
     * Builds a safe DINT variable whose initial value is a constant. It consumes five stack
     * entries, one more than the plain form, because the initialization sits between the compound
     * element and the two skipped entries.
     */
    ArrayList buildSafeDintVariableWithConstant()
    {
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeDintCompound = currentStack();
    // This is second from the top, so it has to be taken before the two skipped entries; swapping
    // the calls would read a skipped entry as the constant.
    final ArrayList nodeArrayListinitializationWithConstant = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeDint = currentStack();

    LinkedList varList = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeDint = (LinkedList)nodeArrayListfirstSafeDint.get(0);
    if (listFirstSafeDint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeDint;
        }
        else
        {
        varList.addAll(listFirstSafeDint);
        }
    }
    // Element 0 must be a PConstant or null, or this cast throws. The constant never sets the
    // node's start or end.
    final PConstant initialization = (PConstant)(nodeArrayListinitializationWithConstant.get(0));
    write = new ASafeDintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeDintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeDintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeDintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeDintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeDint.get(0) instanceof LinkedList) ) {
      ((ASafeDintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeDint.get(0)).getPos());
      ((ASafeDintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeDint.get(0)).getLine());
    }
    // As in the plain form, the compound element sets the end, so the span ends at it rather than
    // at the constant.
    if (!(nodeArrayListsafeDintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeDintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeDintCompound.get(0)).getPosEnd());
      ((ASafeDintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeDintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /* SAFELINT */

    ArrayList buildSafeLintVariable()
    {
    // Same steps as buildSafeDintVariable, building an ASafeLintVariable: four entries are
    // consumed, the names come from the last one taken, and the span comes from the names unless a
    // single node overrides it.
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeLintCompound = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeLint = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeLint = (LinkedList)nodeArrayListfirstSafeLint.get(0);
    if (listFirstSafeLint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeLint;
        }
        else
        {
        varList.addAll(listFirstSafeLint);
        }
    }
    write = new ASafeLintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeLintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeLintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeLintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeLintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeLint.get(0) instanceof LinkedList) ) {
      ((ASafeLintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeLint.get(0)).getPos());
      ((ASafeLintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeLint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeLintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeLintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeLintCompound.get(0)).getPosEnd());
      ((ASafeLintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeLintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /**
     * Same steps as buildSafeDintVariableWithConstant, building an ASafeLintVariable from five
     * entries, with the second from the top read as the initial constant.
     */
    ArrayList buildSafeLintVariableWithConstant()
    {
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeLintCompound = currentStack();
    final ArrayList nodeArrayListinitializationWithConstant = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeLint = currentStack();

    LinkedList varList = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeLint = (LinkedList)nodeArrayListfirstSafeLint.get(0);
    if (listFirstSafeLint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeLint;
        }
        else
        {
        varList.addAll(listFirstSafeLint);
        }
    }
    final PConstant initialization = (PConstant)(nodeArrayListinitializationWithConstant.get(0));
    write = new ASafeLintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeLintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeLintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeLintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeLintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeLint.get(0) instanceof LinkedList) ) {
      ((ASafeLintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeLint.get(0)).getPos());
      ((ASafeLintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeLint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeLintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeLintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeLintCompound.get(0)).getPosEnd());
      ((ASafeLintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeLintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /* SAFEUSINT */

    ArrayList buildSafeUsintVariable()
    {
    // Same steps as buildSafeDintVariable, building an ASafeUsintVariable: four entries are
    // consumed, and only the first and last taken are kept.
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUsintCompound = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUsint = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUsint = (LinkedList)nodeArrayListfirstSafeUsint.get(0);
    if (listFirstSafeUsint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUsint;
        }
        else
        {
        varList.addAll(listFirstSafeUsint);
        }
    }
    write = new ASafeUsintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUsintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUsintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUsintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUsintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUsint.get(0) instanceof LinkedList) ) {
      ((ASafeUsintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUsint.get(0)).getPos());
      ((ASafeUsintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUsint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUsintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUsintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUsintCompound.get(0)).getPosEnd());
      ((ASafeUsintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUsintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /**
     * Same steps as buildSafeDintVariableWithConstant, building an ASafeUsintVariable. The initial
     * constant is the second entry taken and must be cast-compatible with PConstant.
     */
    ArrayList buildSafeUsintVariableWithConstant()
    {
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUsintCompound = currentStack();
    final ArrayList nodeArrayListinitializationWithConstant = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUsint = currentStack();

    LinkedList varList = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUsint = (LinkedList)nodeArrayListfirstSafeUsint.get(0);
    if (listFirstSafeUsint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUsint;
        }
        else
        {
        varList.addAll(listFirstSafeUsint);
        }
    }
    final PConstant initialization = (PConstant)(nodeArrayListinitializationWithConstant.get(0));
    write = new ASafeUsintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUsintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUsintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUsintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUsintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUsint.get(0) instanceof LinkedList) ) {
      ((ASafeUsintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUsint.get(0)).getPos());
      ((ASafeUsintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUsint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUsintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUsintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUsintCompound.get(0)).getPosEnd());
      ((ASafeUsintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUsintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /* SAFEUINT */

    ArrayList buildSafeUintVariable()
    {
    // Same steps as buildSafeDintVariable, building an ASafeUintVariable. The two middle entries
    // are popped only to keep alignment.
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUintCompound = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUint = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUint = (LinkedList)nodeArrayListfirstSafeUint.get(0);
    if (listFirstSafeUint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUint;
        }
        else
        {
        varList.addAll(listFirstSafeUint);
        }
    }
    write = new ASafeUintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUint.get(0) instanceof LinkedList) ) {
      ((ASafeUintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUint.get(0)).getPos());
      ((ASafeUintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUintCompound.get(0)).getPosEnd());
      ((ASafeUintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /**
     * Same steps as buildSafeDintVariableWithConstant, building an ASafeUintVariable from five
     * entries, with the constant taken second.
     */
    ArrayList buildSafeUintVariableWithConstant()
    {
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUintCompound = currentStack();
    final ArrayList nodeArrayListinitializationWithConstant = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUint = currentStack();

    LinkedList varList = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUint = (LinkedList)nodeArrayListfirstSafeUint.get(0);
    if (listFirstSafeUint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUint;
        }
        else
        {
        varList.addAll(listFirstSafeUint);
        }
    }
    final PConstant initialization = (PConstant)(nodeArrayListinitializationWithConstant.get(0));
    write = new ASafeUintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUint.get(0) instanceof LinkedList) ) {
      ((ASafeUintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUint.get(0)).getPos());
      ((ASafeUintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUintCompound.get(0)).getPosEnd());
      ((ASafeUintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /* SAFEUDINT */

    ArrayList buildSafeUdintVariable()
    {
    // Same steps as buildSafeDintVariable, building an ASafeUdintVariable. The names list is
    // shared with the stack entry, not copied.
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUdintCompound = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUdint = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUdint = (LinkedList)nodeArrayListfirstSafeUdint.get(0);
    if (listFirstSafeUdint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUdint;
        }
        else
        {
        varList.addAll(listFirstSafeUdint);
        }
    }
    write = new ASafeUdintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUdintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUdintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUdintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUdintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUdint.get(0) instanceof LinkedList) ) {
      ((ASafeUdintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUdint.get(0)).getPos());
      ((ASafeUdintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUdint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUdintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUdintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUdintCompound.get(0)).getPosEnd());
      ((ASafeUdintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUdintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /**
     * Same steps as buildSafeDintVariableWithConstant, building an ASafeUdintVariable from five
     * entries, with the constant taken second.
     */
    ArrayList buildSafeUdintVariableWithConstant()
    {
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUdintCompound = currentStack();
    final ArrayList nodeArrayListinitializationWithConstant = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUdint = currentStack();

    LinkedList varList = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUdint = (LinkedList)nodeArrayListfirstSafeUdint.get(0);
    if (listFirstSafeUdint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUdint;
        }
        else
        {
        varList.addAll(listFirstSafeUdint);
        }
    }
    final PConstant initialization = (PConstant)(nodeArrayListinitializationWithConstant.get(0));
    write = new ASafeUdintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUdintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUdintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUdintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUdintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUdint.get(0) instanceof LinkedList) ) {
      ((ASafeUdintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUdint.get(0)).getPos());
      ((ASafeUdintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUdint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUdintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUdintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUdintCompound.get(0)).getPosEnd());
      ((ASafeUdintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUdintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /* SAFEULINT */

    ArrayList buildSafeUlintVariable()
    {
    // Same steps as buildSafeDintVariable, building an ASafeUlintVariable: four entries are
    // consumed, and the span comes from the names unless a single node overrides it.
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUlintCompound = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUlint = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUlint = (LinkedList)nodeArrayListfirstSafeUlint.get(0);
    if (listFirstSafeUlint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUlint;
        }
        else
        {
        varList.addAll(listFirstSafeUlint);
        }
    }
    write = new ASafeUlintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUlintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUlintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUlintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUlintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUlint.get(0) instanceof LinkedList) ) {
      ((ASafeUlintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUlint.get(0)).getPos());
      ((ASafeUlintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUlint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUlintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUlintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUlintCompound.get(0)).getPosEnd());
      ((ASafeUlintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUlintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /**
     * Same steps as buildSafeDintVariableWithConstant, building an ASafeUlintVariable from five
     * entries, with the constant taken second.
     */
    ArrayList buildSafeUlintVariableWithConstant()
    {
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeUlintCompound = currentStack();
    final ArrayList nodeArrayListinitializationWithConstant = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeUlint = currentStack();

    LinkedList varList = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeUlint = (LinkedList)nodeArrayListfirstSafeUlint.get(0);
    if (listFirstSafeUlint != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeUlint;
        }
        else
        {
        varList.addAll(listFirstSafeUlint);
        }
    }
    final PConstant initialization = (PConstant)(nodeArrayListinitializationWithConstant.get(0));
    write = new ASafeUlintVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUlintVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeUlintVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeUlintVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeUlintVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeUlint.get(0) instanceof LinkedList) ) {
      ((ASafeUlintVariable)write).setPos(((TextNode)nodeArrayListfirstSafeUlint.get(0)).getPos());
      ((ASafeUlintVariable)write).setLine(((TextNode)nodeArrayListfirstSafeUlint.get(0)).getLine());
    }
    if (!(nodeArrayListsafeUlintCompound.get(0) instanceof LinkedList) ) {
      ((ASafeUlintVariable)write).setPosEnd(((TextNode)nodeArrayListsafeUlintCompound.get(0)).getPosEnd());
      ((ASafeUlintVariable)write).setLineEnd(((TextNode)nodeArrayListsafeUlintCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }

    /* SAFEFIXED */

    ArrayList buildSafeFixedVariable()
    {
    // Same steps as buildSafeDintVariable, building an ASafeFixedVariable. This class builds only
    // the form without an initial value for this type.
    final ArrayList nodeList = new ArrayList();
    final ArrayList nodeArrayListsafeFixedCompound = currentStack();
    currentStack();
    currentStack();
    final ArrayList nodeArrayListfirstSafeFixed = currentStack();

    LinkedList varList = null;
    final PConstant initialization = null;
    final List extraList = null;
    PVariable write = null;

    final LinkedList listFirstSafeFixed = (LinkedList)nodeArrayListfirstSafeFixed.get(0);
    if (listFirstSafeFixed != null)
    {
        if (varList == null)
        {
        varList = listFirstSafeFixed;
        }
        else
        {
        varList.addAll(listFirstSafeFixed);
        }
    }
    write = new ASafeFixedVariable(varList, initialization, null, extraList, null, null);
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeFixedVariable)write).setPos(((TextNode)varList.get(0)).getPos());
      ((ASafeFixedVariable)write).setLine(((TextNode)varList.get(0)).getLine());
    }
    if ( varList != null && !varList.isEmpty()) {
      ((ASafeFixedVariable)write).setPosEnd(((TextNode)varList.get(varList.size()-1)).getPosEnd());
      ((ASafeFixedVariable)write).setLineEnd(((TextNode)varList.get(varList.size()-1)).getLineEnd());
    }
    if (!(nodeArrayListfirstSafeFixed.get(0) instanceof LinkedList) ) {
      ((ASafeFixedVariable)write).setPos(((TextNode)nodeArrayListfirstSafeFixed.get(0)).getPos());
      ((ASafeFixedVariable)write).setLine(((TextNode)nodeArrayListfirstSafeFixed.get(0)).getLine());
    }
    if (!(nodeArrayListsafeFixedCompound.get(0) instanceof LinkedList) ) {
      ((ASafeFixedVariable)write).setPosEnd(((TextNode)nodeArrayListsafeFixedCompound.get(0)).getPosEnd());
      ((ASafeFixedVariable)write).setLineEnd(((TextNode)nodeArrayListsafeFixedCompound.get(0)).getLineEnd());
    }
    nodeList.add(write);
    return nodeList;
    }
}
