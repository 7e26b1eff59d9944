package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each create method builds one variable-declaration node from the values on top of the parse
 * stack and returns it as a one-element list. Each pop() removes one symbol of the rule, last
 * symbol first, so the end value comes off first and the name comes off last.
 */
public class Parser {

    // Reduces an array variable declaration.
    ArrayList createArrayVariable()
    {
        ArrayList nodeList = new ArrayList<>();
        // The number and order of pops must match the rule exactly. One extra or missing pop
        // shifts every later slot, and the casts below then fail with ClassCastException.
        ArrayList endNodes = pop();
        ArrayList specNodes = pop();
        // Discarded symbols must still be popped so the prefix and the name are read from the
        // right depth.
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        // identifiers is still null here, so the list is always created fresh and holds exactly
        // this one name. A null name leaves the list null, and the node is built with no names.
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PArraySpecification specification = (PArraySpecification) specNodes.get(0);
        // The array has no initial value. The init node copies the specification's span, and the
        // array type copies the init node's, so all three report the same source range.
        AArraySpecInit arraySpecInit = new AArraySpecInit(specification, null);
        ((AArraySpecInit) arraySpecInit).setPos(specification.getPos());
        ((AArraySpecInit) arraySpecInit).setLine(specification.getLine());
        ((AArraySpecInit) arraySpecInit).setPosEnd(specification.getPosEnd());
        ((AArraySpecInit) arraySpecInit).setLineEnd(specification.getLineEnd());
        AArrayType arrayType = new AArrayType(null, arraySpecInit);
        ((AArrayType) arrayType).setPos(arraySpecInit.getPos());
        ((AArrayType) arrayType).setLine(arraySpecInit.getLine());
        ((AArrayType) arrayType).setPosEnd(arraySpecInit.getPosEnd());
        ((AArrayType) arrayType).setLineEnd(arraySpecInit.getLineEnd());
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // optionalList is always null at this point, so the node is built with no optional list
        // and no initial value.
        PVariable newVariableDeclOptionalList = new AArrayVariable(identifiers, arrayType, prefix, optionalList, null, null);

        // With a single identifier, the first and last name are the same token, so both start and
        // end first come from that one name.
        if (identifiers != null && identifiers.size() > 0)
        {
            ((AArrayVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AArrayVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AArrayVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AArrayVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // These setters run after the identifier-based ones and win. The start is set again from
        // the same name token. The end moves to the end symbol, so the span covers the whole
        // declaration. For example, a name at line 3, pos 4 and an end symbol ending at line 3,
        // pos 31 give 3:4 to 3:31.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        // If the end value is a LinkedList rather than a token, this is skipped and the span still
        // ends at the name.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        // The caller always gets exactly one node in the list.
        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a STRING variable declaration without a length.
    ArrayList createStringVariable3()
    {
        ArrayList nodeList = new ArrayList<>();
        // The stack layout matches createArrayVariable, but the two symbols between the prefix and
        // the end are both discarded, so no type node is kept.
        ArrayList endNodes = pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        // As in createArrayVariable, the list is created here and holds only this name.
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // A null length marks the unsized form. createSizedStringVariable2 passes the popped
        // integer in this slot instead.
        PVariable newVariableDeclOptionalList = new AStringVariable(identifiers, null, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AStringVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AStringVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The later setters win: the start stays at the name and the end moves to the end symbol,
        // unless that value is a LinkedList.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a WSTRING variable declaration without a length.
    ArrayList createWideStringVariable4()
    {
        ArrayList nodeList = new ArrayList<>();
        // Same layout as createStringVariable3. Only the node class differs.
        ArrayList endNodes = pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // A null length marks the unsized WSTRING form. createSizedWideStringVariable2 fills this
        // slot.
        PVariable newVariableDeclOptionalList = new AWideStringVariable(identifiers, null, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AWideStringVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AWideStringVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AWideStringVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AWideStringVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol, as in the other create methods.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a STRING variable declaration with an integer length.
    ArrayList createSizedStringVariable2()
    {
        ArrayList nodeList = new ArrayList<>();
        // This rule has nine symbols: end, one discarded, length, three discarded, prefix, one
        // discarded, name. Changing the grammar means changing these pops in step.
        ArrayList endNodes = pop();
        pop();
        ArrayList lengthNodes = pop();
        pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        // The length is kept as the raw integer token and is not converted to a number here. Its
        // range is not checked.
        TTkInteger integerList = (TTkInteger) lengthNodes.get(0);
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // Same constructor as the unsized form, with the length in the slot that
        // createStringVariable3 leaves null.
        PVariable newVariableDeclOptionalList = new AStringVariable(identifiers, integerList, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AStringVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AStringVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AStringVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol, so it includes the length.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a WSTRING variable declaration with an integer length.
    ArrayList createSizedWideStringVariable2()
    {
        ArrayList nodeList = new ArrayList<>();
        // Same nine-symbol layout as createSizedStringVariable2. Only the node class differs.
        ArrayList endNodes = pop();
        pop();
        ArrayList lengthNodes = pop();
        pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        // The length stays an integer token, as for STRING.
        TTkInteger integerList = (TTkInteger) lengthNodes.get(0);
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        PVariable newVariableDeclOptionalList = new AWideStringVariable(identifiers, integerList, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AWideStringVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AWideStringVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AWideStringVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AWideStringVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol, as in the other create methods.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a variable declaration of a user-defined type.
    ArrayList createUserDefinedVariable4()
    {
        ArrayList nodeList = new ArrayList<>();
        ArrayList endNodes = pop();
        // The type reference is the symbol just before the end. It is passed on as popped, with no
        // wrapper node, so no span is copied.
        ArrayList typeNodes = pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PTypeReference typeReference = (PTypeReference) typeNodes.get(0);
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // The initial value is null, like every other node built in this class.
        PVariable newVariableDeclOptionalList = new AUserDefinedVariable(identifiers, typeReference, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AUserDefinedVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AUserDefinedVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AUserDefinedVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AUserDefinedVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a safe BOOL variable declaration.
    ArrayList createSafeBoolVariable5()
    {
        ArrayList nodeList = new ArrayList<>();
        // Only the name and prefix are kept. The two symbols between the prefix and the end carry
        // nothing stored in the node.
        ArrayList endNodes = pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // This constructor has no length or type slot, only the name list, a null initial value,
        // the prefix and a null optional list.
        PVariable newVariableDeclOptionalList = new ASafeBoolVariable(identifiers, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ASafeBoolVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeBoolVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ASafeBoolVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeBoolVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a subrange variable declaration.
    ArrayList createSubrangeVariable2()
    {
        ArrayList nodeList = new ArrayList<>();
        ArrayList endNodes = pop();
        // The subrange specification sits just before the end.
        ArrayList specNodes = pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PSubrangeSpecInit subrangeSpecInit = (PSubrangeSpecInit) specNodes.get(0);
        // The subrange type gets no initial value and copies the specification's span, so both
        // report the same range.
        ASubrangeType initialisationSubrangeRestList = new ASubrangeType(subrangeSpecInit, null, null);
        ((ASubrangeType) initialisationSubrangeRestList).setPos(subrangeSpecInit.getPos());
        ((ASubrangeType) initialisationSubrangeRestList).setLine(subrangeSpecInit.getLine());
        ((ASubrangeType) initialisationSubrangeRestList).setPosEnd(subrangeSpecInit.getPosEnd());
        ((ASubrangeType) initialisationSubrangeRestList).setLineEnd(subrangeSpecInit.getLineEnd());
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        PVariable newVariableDeclOptionalList = new ASubrangeVariable(identifiers, initialisationSubrangeRestList, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ASubrangeVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASubrangeVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ASubrangeVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASubrangeVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces an enumerated variable declaration.
    ArrayList createEnumVariable2()
    {
        ArrayList nodeList = new ArrayList<>();
        ArrayList endNodes = pop();
        // The enum values arrive as one LinkedList, not as a single token.
        ArrayList enumNodes = pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        LinkedList fullEnumSpecInitList = null;
        // fullEnumSpecInitList starts null, so the popped list is taken over as the same object,
        // not copied, and the addAll branch is not reached here. A null list leaves the enumerated
        // type with no values.
        LinkedList enumValues = (LinkedList) enumNodes.get(0);
        if (enumValues != null)
        {
            if (fullEnumSpecInitList == null)
            {
                fullEnumSpecInitList = enumValues;
            }
            else
            {
                fullEnumSpecInitList.addAll(enumValues);
            }
        }

        // Every value must be a TextNode, since the first and last are cast for the span. An empty
        // or null list leaves the type's position unset.
        AEnumeratedType fullEnumSpecInit = new AEnumeratedType(fullEnumSpecInitList, null, null);
        // The enumerated type spans from its first value to its last. With one value, both ends
        // come from that one value.
        if (fullEnumSpecInitList != null && fullEnumSpecInitList.size() > 0)
        {
            ((AEnumeratedType) fullEnumSpecInit).setPos(((TextNode) fullEnumSpecInitList.get(0)).getPos());
            ((AEnumeratedType) fullEnumSpecInit).setLine(((TextNode) fullEnumSpecInitList.get(0)).getLine());
        }

        if (fullEnumSpecInitList != null && fullEnumSpecInitList.size() > 0)
        {
            ((AEnumeratedType) fullEnumSpecInit).setPosEnd(((TextNode) fullEnumSpecInitList.get(fullEnumSpecInitList.size() - 1)).getPosEnd());
            ((AEnumeratedType) fullEnumSpecInit).setLineEnd(((TextNode) fullEnumSpecInitList.get(fullEnumSpecInitList.size() - 1)).getLineEnd());
        }

        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        PVariable newVariableDeclOptionalList = new AEnumVariable(identifiers, fullEnumSpecInit, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AEnumVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AEnumVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((AEnumVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AEnumVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The variable's own span still runs from the name to the end symbol, so it covers the
        // value list too.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a TIME variable declaration.
    ArrayList createTimeVariable5()
    {
        ArrayList nodeList = new ArrayList<>();
        // Same five-symbol layout as createSafeBoolVariable5. Only the name and prefix are kept.
        ArrayList endNodes = pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // Like the safe BOOL node, this constructor takes no length or type, only names, a null
        // initial value, the prefix and a null optional list.
        PVariable newVariableDeclOptionalList = new ATimeVariable(identifiers, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ATimeVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ATimeVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ATimeVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ATimeVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }

    // Reduces a DATE_AND_TIME variable declaration.
    ArrayList createDateAndTimeVariable6()
    {
        ArrayList nodeList = new ArrayList<>();
        // Same layout as createTimeVariable5. Only the node class differs.
        ArrayList endNodes = pop();
        pop();
        pop();
        ArrayList prefixNodes = pop();
        pop();
        ArrayList nameNodes = pop();
        LinkedList identifiers = null;
        List optionalList = null;
        TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
        if (identifier != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
        // Names, a null initial value, the prefix and a null optional list are the only values
        // stored.
        PVariable newVariableDeclOptionalList = new ADateAndTimeVariable(identifiers, null, prefix, optionalList, null, null);

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ADateAndTimeVariable) newVariableDeclOptionalList).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ADateAndTimeVariable) newVariableDeclOptionalList).setLine(((TextNode) identifiers.get(0)).getLine());
        }

        if (identifiers != null && identifiers.size() > 0)
        {
            ((ADateAndTimeVariable) newVariableDeclOptionalList).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ADateAndTimeVariable) newVariableDeclOptionalList).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // The span runs from the name to the end symbol.
        if (!(nameNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPos(((TextNode) nameNodes.get(0)).getPos());
            newVariableDeclOptionalList.setLine(((TextNode) nameNodes.get(0)).getLine());
        }

        if (!(endNodes.get(0) instanceof LinkedList))
        {
            newVariableDeclOptionalList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            newVariableDeclOptionalList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        nodeList.add(newVariableDeclOptionalList);
        return nodeList;
    }
}
