/*
 * Builds, for each containing element of the parse tree, a list of the text tokens that name or
 * reference a type. The recognition callbacks inherited from TypeRecogniserAdapter are overridden
 * for the plain and safe simple types and for the string, array, enumerated, structure, subrange,
 * user, program and function block cases. Each override runs the base implementation first. It
 * then passes the node's type references and its name token to a shared helper. That helper finds
 * the PElem enclosing each token and appends the token to that element's list in one lazily
 * created map, which callers read with getTypeRefMap and discard with reset before reusing the
 * collector.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instances keep state across callbacks, so one collector gathers tokens from every node it is
 * handed until reset is called; nothing clears the map automatically between runs.
 */
public class TypeRefsCollector extends TypeRecogniserAdapter
{
    /**
     * Keyed by the element that Utilities.getContainingElem returns; each value keeps tokens in
     * the order they were added, and the same token appears twice if it is added twice. Stays null
     * until the first token is recorded.
     */
    private HashMap<PElem,ArrayList<TextNode>> _referencesMap = null;

    /**
     * Returns the live map rather than a copy, or null when no token has been recorded since
     * construction or the last reset, so callers need a null check.
     */
    public HashMap<PElem, ArrayList<TextNode>> getTypeRefMap()
    {
        return _referencesMap;
    }

    @Override
    public void isAArrayType(AArrayType node)
    {
        // The base handling runs before any token is recorded, so whatever it does with the node
        // happens first.
        super.isAArrayType(node);
        {
            // Referenced types go in before the declared name: for a node whose reference list
            // holds tokens T1 and T2 and whose name token is N, the enclosing element's list gains
            // T1, T2, N in that order.
            addTypeToMap(node.getTypeRef());
            // A null name is ignored by addToMap, so a node without a name token contributes only
            // its references.
            addToMap(node.getName());
        }
    }

    @Override
    public void isABoolSimpleType(ABoolSimpleType node)
    {
        super.isABoolSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAByteSimpleType(AByteSimpleType node)
    {
        super.isAByteSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        super.isADateAndTimeSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isADateSimpleType(ADateSimpleType node)
    {
        super.isADateSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isADintSimpleType(ADintSimpleType node)
    {
        super.isADintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isADwordSimpleType(ADwordSimpleType node)
    {
        super.isADwordSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAEnumeratedType(AEnumeratedType node)
    {
        super.isAEnumeratedType(node);
        {
            // Enumerated types take the same two steps; only the tokens reached through getTypeRef
            // and getName are recorded, not the individual values unless that reference list
            // includes them.
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    /**
     * Function block and program units are treated like data types: their references and name
     * token are filed under whatever element encloses each token.
     */
    @Override
    public void isAFunctionblockPou(AFunctionblockPou node)
    {
        super.isAFunctionblockPou(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAIntSimpleType(AIntSimpleType node)
    {
        super.isAIntSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isALintSimpleType(ALintSimpleType node)
    {
        super.isALintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isALrealSimpleType(ALrealSimpleType node)
    {
        super.isALrealSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isALwordSimpleType(ALwordSimpleType node)
    {
        super.isALwordSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAProgramPou(AProgramPou node)
    {
        super.isAProgramPou(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isARealSimpleType(ARealSimpleType node)
    {
        super.isARealSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASintSimpleType(ASintSimpleType node)
    {
        super.isASintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAStringType(AStringType node)
    {
        super.isAStringType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }

    }

    @Override
    public void isAStructureType(AStructureType node)
    {
        super.isAStructureType(node);
        {
            // A structure type records only what its getTypeRef list reports plus its name, so
            // member tokens appear only if that list contains them.
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASubrangeType(ASubrangeType node)
    {
        super.isASubrangeType(node);
        {
            // Subrange types follow the same pattern; any bounds are recorded only if they arrive
            // through the reference list as ATypeReference entries.
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        super.isATimeOfDaySimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isATimeSimpleType(ATimeSimpleType node)
    {
        super.isATimeSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAUdintSimpleType(AUdintSimpleType node)
    {
        super.isAUdintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAUintSimpleType(AUintSimpleType node)
    {
        super.isAUintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAUlintSimpleType(AUlintSimpleType node)
    {
        super.isAUlintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    /**
     * User types follow the same two steps; a reference to another type is kept only when it is an
     * ATypeReference, as filtered in addTypeToMap.
     */
    @Override
    public void isAUserType(AUserType node)
    {
        super.isAUserType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAUsintSimpleType(AUsintSimpleType node)
    {
        super.isAUsintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAWideStringType(AWideStringType node)
    {
        super.isAWideStringType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isAWordSimpleType(AWordSimpleType node)
    {
        super.isAWordSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    // N.B. Safe types will also be included
    @Override
    public void isASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        // Safe variants record exactly the same tokens as their plain counterparts, and the map
        // stores only tokens, so it does not distinguish safe from plain kinds.
        super.isASafeBoolSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }

    }

    @Override
    public void isASafeByteSimpleType(ASafeByteSimpleType node)
    {
        super.isASafeByteSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        super.isASafeDateAndTimeSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeDateSimpleType(ASafeDateSimpleType node)
    {
        super.isASafeDateSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeDintSimpleType(ASafeDintSimpleType node)
    {
        super.isASafeDintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        super.isASafeDwordSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeIntSimpleType(ASafeIntSimpleType node)
    {
        super.isASafeIntSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeLintSimpleType(ASafeLintSimpleType node)
    {
        super.isASafeLintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        super.isASafeLrealSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        super.isASafeLwordSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeRealSimpleType(ASafeRealSimpleType node)
    {
        super.isASafeRealSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeSintSimpleType(ASafeSintSimpleType node)
    {
        super.isASafeSintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        super.isASafeTimeOfDaySimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        super.isASafeTimeSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        super.isASafeUdintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeUintSimpleType(ASafeUintSimpleType node)
    {
        super.isASafeUintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        super.isASafeUlintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        super.isASafeUsintSimpleType(node);
        {
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    @Override
    public void isASafeWordSimpleType(ASafeWordSimpleType node)
    {
        super.isASafeWordSimpleType(node);
        {
            // As in every override, references come before the name token in the element's list.
            addTypeToMap(node.getTypeRef());
            addToMap(node.getName());
        }
    }

    /**
     * Walks the node's reference list and forwards each qualifying entry to addToMap; for a list
     * [a, b] where only a is an ATypeReference, only a's token is recorded. An empty list records
     * nothing.
     */
    private void addTypeToMap(ArrayList<ITypeReference> typeRefs)
    {
        for(ITypeReference typeRef : typeRefs)
        {
            // The instanceof test is the only filter, so other ITypeReference implementations are
            // skipped even when they carry a token.
            if (typeRef instanceof ATypeReference)
            {
                // getNode supplies the reference's token; if it is null, addToMap drops it.
                addToMap(typeRef.getNode());
            }
        }
    }

    /**
     * Records one token under its enclosing element and creates the map and that element's list on
     * first use.
     */
    private void addToMap(TextNode textNode)
    {
        if (textNode == null) return;
        // Tokens are grouped by this enclosing element, so two references inside the same element
        // share one list.
        PElem containingElem = Utilities.getContainingElem(textNode);
        // A token with no enclosing element is skipped before the map is touched, so such tokens
        // alone leave getTypeRefMap returning null.
        if (containingElem == null) return;
        // Add the token!

        if (_referencesMap == null)
        {
            // Created here rather than at construction, so getTypeRefMap reports null until
            // something has been collected.
            _referencesMap = new HashMap<PElem, ArrayList<TextNode>>();
        }

        // The first token for an element starts a new one-item list, and later tokens for that
        // element are appended; tokens A then B in element E give E mapped to [A, B].
        if (!_referencesMap.containsKey(containingElem))
        {
            ArrayList<TextNode> lineNumList = new ArrayList<TextNode>();
            lineNumList.add(textNode);
            _referencesMap.put(containingElem,lineNumList);
        }
        else
        {
            _referencesMap.get(containingElem).add(textNode);
        }
    }

    /**
     * Drops the whole map so the next run starts empty, and the next recorded token builds a fresh
     * one. A map obtained earlier from getTypeRefMap keeps its contents, because it is released
     * rather than cleared.
     */
    public void reset()
    {
        if (_referencesMap != null)
            _referencesMap = null;
    }
}
