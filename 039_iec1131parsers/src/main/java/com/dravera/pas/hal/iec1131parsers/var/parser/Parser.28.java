package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Holds the reduction actions for variable declarations. Each method takes a fixed number of
 * entries in a fixed order and returns a one-element list holding the new PVariable.
 */
public class Parser
{
    /**
     * Builds an ADateAndTimeVariable from eight entries. It uses entry 1 (closing token, sets the
     * end), 4 (location prefix), 6 (list of parts) and 8 (identifier, sets the start); the rest
     * are discarded.
     */
    ArrayList parseDateAndTimeVariable()
    {
        ArrayList finalList = new ArrayList();
        // The order of these calls decides which entry each nodeListN receives: nodeList1 is the
        // first entry taken and nodeList8 the eighth. The calls whose result is dropped must stay.
        // Removing one shifts every later entry by one, and the casts below, such as TTkIdentifier
        // on nodeList8, then throw ClassCastException.
        ArrayList nodeList1 = currentStack();
        currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        // Only one identifier is taken per declaration, so identifiers holds at most one element
        // and its first and last entries are the same token.
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        // When variableParts is still null, the popped list is passed on as the same object, not a
        // copy. Changes to it later also show up in the new variable.
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        // The span is first set from the identifier and then overwritten by the two checks below.
        // Those checks must stay after this block so that the closing entry sets the end. For
        // example, an identifier covering pos 4..9 and a closing token ending at pos 31 give a
        // span of 4..31, not 4..9.
        PVariable dateAndTimeVariable = new ADateAndTimeVariable(identifiers, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ADateAndTimeVariable) dateAndTimeVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ADateAndTimeVariable) dateAndTimeVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ADateAndTimeVariable) dateAndTimeVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) dateAndTimeVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        // the variable spans from its first popped token to its last one
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            dateAndTimeVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            dateAndTimeVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        // If the closing entry is a list rather than a token, this is skipped and the end stays at
        // the identifier's end.
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            dateAndTimeVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            dateAndTimeVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(dateAndTimeVariable);
        return finalList;
    }

    /**
     * This uses the same eight-entry layout and builds the same ADateAndTimeVariable as
     * parseDateAndTimeVariable. A change to one should be made to the other too.
     */
    ArrayList parseDateAndTimeVariableAlt()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        PVariable dateAndTimeVariable = new ADateAndTimeVariable(identifiers, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ADateAndTimeVariable) dateAndTimeVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ADateAndTimeVariable) dateAndTimeVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ADateAndTimeVariable) dateAndTimeVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) dateAndTimeVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            dateAndTimeVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            dateAndTimeVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            dateAndTimeVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            dateAndTimeVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(dateAndTimeVariable);
        return finalList;
    }

    /**
     * Builds an ATimeVariable from the same eight-entry layout as the date-and-time form: closing
     * token 1, location prefix 4, parts 6, identifier 8.
     */
    ArrayList parseTimeVariable()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        PVariable timeVariable = new ATimeVariable(identifiers, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ATimeVariable) timeVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ATimeVariable) timeVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ATimeVariable) timeVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ATimeVariable) timeVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            timeVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            timeVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            timeVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            timeVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(timeVariable);
        return finalList;
    }

    /**
     * Like the time form, but entry 2 also carries the subrange spec, which is wrapped in an
     * ASubrangeType.
     */
    ArrayList parseSubrangeVariable()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        ArrayList nodeList2 = currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PSubrangeSpecInit subrangeSpecInit = (PSubrangeSpecInit) nodeList2.get(0);
        // The subrange type takes exactly the span of its spec. subrangeSpecInit must not be null,
        // since its positions are read straight away.
        ASubrangeType subrangeType = new ASubrangeType(subrangeSpecInit, null, null);
        ((ASubrangeType) subrangeType).setPos(subrangeSpecInit.getPos());
        ((ASubrangeType) subrangeType).setLine(subrangeSpecInit.getLine());
        ((ASubrangeType) subrangeType).setPosEnd(subrangeSpecInit.getPosEnd());
        ((ASubrangeType) subrangeType).setLineEnd(subrangeSpecInit.getLineEnd());
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        PVariable subrangeVariable = new ASubrangeVariable(identifiers, subrangeType, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ASubrangeVariable) subrangeVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASubrangeVariable) subrangeVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((ASubrangeVariable) subrangeVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASubrangeVariable) subrangeVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            subrangeVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            subrangeVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            subrangeVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            subrangeVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(subrangeVariable);
        return finalList;
    }

    /**
     * Like the subrange form, but entry 2 carries the list of enumerated values, which becomes an
     * AEnumeratedType.
     */
    ArrayList parseEnumVariable()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        ArrayList nodeList2 = currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        LinkedList enumValues = null;
        Object nullNode = null;
        // When enumValues is still null, the popped list becomes the type's value list itself, not
        // a copy.
        LinkedList poppedValues = (LinkedList) nodeList2.get(0);
        if (poppedValues != null)
        {
            if (enumValues == null)
            {
                enumValues = poppedValues;
            }
            else
            {
                enumValues.addAll(poppedValues);
            }
        }
        // The type spans from its first to its last enumerated value, so every element of
        // enumValues must be a TextNode. If the list is null or empty, no position is set on the
        // type.
        AEnumeratedType enumType = new AEnumeratedType(enumValues, null, null);
        if (enumValues != null && enumValues.size() > 0)
        {
            ((AEnumeratedType) enumType).setPos(((TextNode) enumValues.get(0)).getPos());
            ((AEnumeratedType) enumType).setLine(((TextNode) enumValues.get(0)).getLine());
        }
        if (enumValues != null && enumValues.size() > 0)
        {
            ((AEnumeratedType) enumType).setPosEnd(((TextNode) enumValues.get(enumValues.size() - 1)).getPosEnd());
            ((AEnumeratedType) enumType).setLineEnd(((TextNode) enumValues.get(enumValues.size() - 1)).getLineEnd());
        }
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode1 = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        PVariable enumVariable = new AEnumVariable(identifiers, enumType, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AEnumVariable) enumVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AEnumVariable) enumVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AEnumVariable) enumVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AEnumVariable) enumVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            enumVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            enumVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            enumVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            enumVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(enumVariable);
        return finalList;
    }

    /**
     * Like the subrange form, but entry 2 carries the array specification, which is wrapped first
     * in an AArraySpecInit and then in an AArrayType.
     */
    ArrayList parseArrayVariable()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        ArrayList nodeList2 = currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PArraySpecification arraySpecification = (PArraySpecification) nodeList2.get(0);
        // The spec, the spec-init wrapper and the array type all end up with the same span, each
        // copied from the one it wraps. Building them in this order is what lets each copy read a
        // span that is already set.
        AArraySpecInit arraySpecInit = new AArraySpecInit(arraySpecification, null);
        ((AArraySpecInit) arraySpecInit).setPos(arraySpecification.getPos());
        ((AArraySpecInit) arraySpecInit).setLine(arraySpecification.getLine());
        ((AArraySpecInit) arraySpecInit).setPosEnd(arraySpecification.getPosEnd());
        ((AArraySpecInit) arraySpecInit).setLineEnd(arraySpecification.getLineEnd());
        AArrayType arrayType = new AArrayType(null, arraySpecInit);
        ((AArrayType) arrayType).setPos(arraySpecInit.getPos());
        ((AArrayType) arrayType).setLine(arraySpecInit.getLine());
        ((AArrayType) arrayType).setPosEnd(arraySpecInit.getPosEnd());
        ((AArrayType) arrayType).setLineEnd(arraySpecInit.getLineEnd());
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        PVariable arrayVariable = new AArrayVariable(identifiers, arrayType, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AArrayVariable) arrayVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AArrayVariable) arrayVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AArrayVariable) arrayVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AArrayVariable) arrayVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            arrayVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            arrayVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            arrayVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            arrayVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(arrayVariable);
        return finalList;
    }

    /**
     * Builds an AStringVariable with no declared length, from the eight-entry layout.
     */
    ArrayList parseStringVariable()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        // The length argument is null here. parseSizedStringVariable passes the declared length in
        // this position to the same constructor.
        PVariable stringVariable = new AStringVariable(identifiers, null, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) stringVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AStringVariable) stringVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) stringVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AStringVariable) stringVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            stringVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            stringVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            stringVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            stringVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(stringVariable);
        return finalList;
    }

    /**
     * This has the same layout as parseStringVariable but builds an AWideStringVariable, also
     * without a declared length.
     */
    ArrayList parseWideStringVariable()
    {
        ArrayList finalList = new ArrayList();
        ArrayList nodeList1 = currentStack();
        currentStack();
        currentStack();
        ArrayList nodeList4 = currentStack();
        currentStack();
        ArrayList nodeList6 = currentStack();
        currentStack();
        ArrayList nodeList8 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList8.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList4.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList6.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        PVariable wideStringVariable = new AWideStringVariable(identifiers, null, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AWideStringVariable) wideStringVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AWideStringVariable) wideStringVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AWideStringVariable) wideStringVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AWideStringVariable) wideStringVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        if (!(nodeList8.get(0) instanceof LinkedList))
        {
            wideStringVariable.setPos(((TextNode) nodeList8.get(0)).getPos());
            wideStringVariable.setLine(((TextNode) nodeList8.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            wideStringVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            wideStringVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(wideStringVariable);
        return finalList;
    }

    /**
     * Builds an AStringVariable that carries a declared length. It takes three more entries than
     * parseStringVariable.
     */
    ArrayList parseSizedStringVariable()
    {
        ArrayList finalList = new ArrayList();
        // Eleven entries are taken here, not eight. The identifier is in entry 11, the location
        // prefix in 7, the parts list in 9 and the declared length in 3. A change to this
        // production's length moves all of these indices together.
        ArrayList nodeList1 = currentStack();
        currentStack();
        ArrayList nodeList3 = currentStack();
        currentStack();
        currentStack();
        currentStack();
        ArrayList nodeList7 = currentStack();
        currentStack();
        ArrayList nodeList9 = currentStack();
        currentStack();
        ArrayList nodeList11 = currentStack();
        LinkedList identifiers = null;
        LinkedList variableParts = null;
        TTkIdentifier identifier = (TTkIdentifier) nodeList11.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }
            identifiers.add(identifier);
        }
        // declared string length
        TTkInteger length = (TTkInteger) nodeList3.get(0);
        PLocationPrefix locationPrefix = (PLocationPrefix) nodeList7.get(0);
        Object nullNode = null;
        LinkedList parts = (LinkedList) nodeList9.get(0);
        if (parts != null)
        {
            if (variableParts == null)
            {
                variableParts = parts;
            }
            else
            {
                variableParts.addAll(parts);
            }
        }
        // The declared length is handed over as the TTkInteger token itself, with no numeric
        // conversion.
        PVariable stringVariable = new AStringVariable(identifiers, length, null, locationPrefix, variableParts, null, null);
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) stringVariable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AStringVariable) stringVariable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) stringVariable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AStringVariable) stringVariable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }
        // The start comes from entry 11 here, because of the longer layout. Entry 8 would be one
        // of the discarded entries.
        if (!(nodeList11.get(0) instanceof LinkedList))
        {
            stringVariable.setPos(((TextNode) nodeList11.get(0)).getPos());
            stringVariable.setLine(((TextNode) nodeList11.get(0)).getLine());
        }
        if (!(nodeList1.get(0) instanceof LinkedList))
        {
            stringVariable.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            stringVariable.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        finalList.add(stringVariable);
        return finalList;
    }
}
