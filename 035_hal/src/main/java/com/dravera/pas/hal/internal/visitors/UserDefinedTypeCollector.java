/*
 * Walks a parsed syntax tree and builds an index from upper-cased type and POU names to every node
 * declared under each name. The inherited DepthFirstAdapter drives the walk. Most case methods
 * call the inherited visit first and then record their node. Named arrays, subranges and
 * enumerations are visited and recorded only when a name token is present. Structures are recorded
 * without any inherited visit. All recording goes into one shared LinkedHashMap, either through
 * the two helpers or through identical inline get-or-create code. Callers create a collector,
 * apply it to a tree, and then read the map through getUserDefinedTypes. Applying the same
 * collector to more trees keeps adding to that one map.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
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
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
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
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * This class is used to collect a mapping between
 * the composed data types name and a list of ASTs
 *
 */
public class UserDefinedTypeCollector extends  DepthFirstAdapter {
    /**
     * Each key is a node's name text passed through String.toUpperCase(), so the JVM's default
     * locale applies. Each value holds every node seen under that key, in visit order. Key order
     * follows the first time each name is met. For example, names Speed, Level, SPEED give the
     * keys SPEED then LEVEL, and SPEED's list holds two nodes.
     */
    private final LinkedHashMap<String, ArrayList<IType>> typesByName;

    public UserDefinedTypeCollector() {
        // Starts empty and is filled only while the collector is applied to a tree; the field
        // itself is never reassigned.
        typesByName = new LinkedHashMap<>();
    }

    public LinkedHashMap<String,ArrayList<IType>> getUserDefinedTypes()
    {
        // Hands out the field itself, not a copy. Later visits keep extending what the caller
        // holds, and any change the caller makes is seen by this collector as well.
        return typesByName;
    }


    /**
     * Adds a new simple type to the collection
     * @param name  Typename
     * @param simpleType New simple type
     */
    private void addSimpleType(String name, PSimpleType simpleType)
    {
        // Get-or-create: a name already present gets the node appended, so duplicate declarations
        // are all kept in order rather than one replacing another.
        if (typesByName.containsKey(name))
        {
            typesByName.get(name).add(simpleType);
        }
        else
        {
            // First occurrence of this name: a one-element list is created and stored, and this
            // also fixes the key's place in the map's iteration order.
            ArrayList<IType> astList = new ArrayList<>();
            astList.add(simpleType);
            typesByName.put(name, astList);
        }
    }

    /**
     * Adds a new String type to the collection
     * @param name  Typename
     * @param stringType String ast
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addStringType(String name, PStringType stringType)
    {
        // Same get-or-create steps as addSimpleType, but through raw types, so the PStringType
        // node enters a list the map declares as ArrayList<IType> without a compile-time element
        // check.
        if (typesByName.containsKey(name))
        {
            ((ArrayList) typesByName.get(name)).add(stringType);
        }
        else
        {
            ArrayList astList = new ArrayList<>();
            astList.add(stringType);
            typesByName.put(name, astList);
        }
    }

    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        // The inherited visit runs before this node is recorded. Anything the inherited traversal
        // records from inside this node therefore enters the map ahead of it.
        super.caseABoolSimpleType(node);
        // The name token is read without a null check, so the node must carry a name or this call
        // fails. Upper-casing makes Bool and BOOL land under one key.
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAIntSimpleType(AIntSimpleType node) {
        // Same pattern as the BOOL case, shared by every simple-type case that follows: inherited
        // visit first, then record under the upper-cased name with no null check on the name.
        super.caseAIntSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);

    }
    @Override
    public void caseAByteSimpleType(AByteSimpleType node) {
        super.caseAByteSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);

    }
    @Override
    public void caseAWordSimpleType(AWordSimpleType node) {
        super.caseAWordSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);

    }
    @Override
    public void caseADwordSimpleType(ADwordSimpleType node) {
        super.caseADwordSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) {
        super.caseALwordSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASintSimpleType(ASintSimpleType node) {
        super.caseASintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseADintSimpleType(ADintSimpleType node) {
        super.caseADintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseALintSimpleType(ALintSimpleType node) {
        super.caseALintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node) {
        super.caseAUdintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAUintSimpleType(AUintSimpleType node) {
        super.caseAUintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) {
        super.caseAUlintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node) {
        super.caseAUsintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseADateSimpleType(ADateSimpleType node) {
        super.caseADateSimpleType(node);
        // Date and time simple types share addSimpleType with the numeric ones. A date node and an
        // integer node with the same upper-cased name would therefore share one list.
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseALrealSimpleType(ALrealSimpleType node) {
        super.caseALrealSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseARealSimpleType(ARealSimpleType node) {
        super.caseARealSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
        super.caseADateAndTimeSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
        super.caseATimeOfDaySimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseATimeSimpleType(ATimeSimpleType node) {
        super.caseATimeSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAStringType(AStringType node) {
        // String nodes go through addStringType rather than addSimpleType, because the node here
        // is passed as a PStringType, not a PSimpleType.
        super.caseAStringType(node);
        addStringType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAWideStringType(AWideStringType node) {
        super.caseAWideStringType(node);
        // Wide strings are keyed by their own name token in the same way as plain strings. If both
        // use the same upper-cased name, both end up in one list.
        addStringType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
        // Safe variants are recorded exactly like the plain kinds. A safe and a plain node sharing
        // an upper-cased name land in the same list, in the order they are visited.
        super.caseASafeBoolSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
        super.caseASafeByteSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
        super.caseASafeDateAndTimeSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
        super.caseASafeDateSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
        super.caseASafeDintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
        super.caseASafeDwordSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
        super.caseASafeIntSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
        super.caseASafeLintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
        super.caseASafeLrealSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
        super.caseASafeLwordSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
        super.caseASafeRealSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
        super.caseASafeSintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
        super.caseASafeTimeOfDaySimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
        super.caseASafeTimeSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
        super.caseASafeUdintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
        super.caseASafeUintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
        super.caseASafeUlintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
        super.caseASafeUsintSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
        super.caseASafeWordSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAFixedSimpleType(AFixedSimpleType node) {
        super.caseAFixedSimpleType(node);
        // Fixed-point kinds follow the same pattern: inherited visit, then record with an
        // unchecked name.
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseALfixedSimpleType(ALfixedSimpleType node) {
        super.caseALfixedSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
        super.caseASafeFixedSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
        super.caseASafeLfixedSimpleType(node);
        addSimpleType(node.getName().getText().toUpperCase(), node);
    }
    @Override
    public void caseAUserType(AUserType node) {
        super.caseAUserType(node);
        // No null check on the name here either, so a user type node without a name token fails at
        // this call.
        String typeName = node.getName().getText().toUpperCase();
        // Same get-or-create steps as addSimpleType, written inline instead of through a helper.
        // The node is appended when the key exists and stored in a new list otherwise.
        if (typesByName.containsKey(typeName))
        {
            ArrayList<IType> astList = typesByName.get(typeName);
            astList.add(node);
        }
        else
        {
            ArrayList<IType> astList = new ArrayList<>();
            astList.add(node);
            typesByName.put(typeName, astList);
        }
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
        // The inherited visit runs first and regardless of the name, so the body of a function
        // block is traversed even when the block is left out of the map.
        super.caseAFunctionblockPou(node);
        // Both the name token and its text are checked. A function block missing either is skipped
        // silently rather than failing. POUs go into the same map as data types, so a POU and a
        // type with one upper-cased name share a list.
        if (node.getName() != null && node.getName().getText() != null) {
            String typeName = node.getName().getText().toUpperCase();
            if (typesByName.containsKey(typeName)) {
                ArrayList<IType> astList = typesByName.get(typeName);
                astList.add(node);
            } else {
                ArrayList<IType> astList = new ArrayList<>();
                astList.add(node);
                typesByName.put(typeName, astList);
            }

        }
    }
    @Override
    public void caseAProgramPou(AProgramPou node) {

        // As with function blocks, the traversal happens before and independently of the name
        // check below.
        super.caseAProgramPou(node);
        // An unnamed program or one with null text is not recorded. A named one is appended under
        // its upper-cased name, next to any type or function block of that name.
        if (node.getName() != null && node.getName().getText() != null) {
            String typeName = node.getName().getText().toUpperCase();
            if (typesByName.containsKey(typeName)) {
                ArrayList<IType> astList = typesByName.get(typeName);
                astList.add(node);
            } else {
                ArrayList<IType> astList = new ArrayList<>();
                astList.add(node);
                typesByName.put(typeName, astList);
            }
        }
    }
    @Override
    public void caseAArrayType(AArrayType node) {
        // Unnamed arrays are skipped entirely. Because the inherited visit sits inside this check,
        // nothing beneath an unnamed array is visited through this case, and no entry is made for
        // it.
        if (node.getName() != null) {
            super.caseAArrayType(node);
            // Only named arrays reach here. Upper-casing and get-or-create work as in the other
            // cases, after the array's own contents have been visited.
            String typeName = node.getName().getText().toUpperCase();
            if (typesByName.containsKey(typeName)) {
                ArrayList<IType> astList = typesByName.get(typeName);
                astList.add(node);
            } else {
                ArrayList<IType> astList = new ArrayList<>();
                astList.add(node);
                typesByName.put(typeName, astList);
            }
        }
    }

    /**
     * Collects all structures
     * @param node  The structure ast
     */
    @Override
    public void caseAStructureType(AStructureType node) {
        // No inherited visit is made, so nothing nested inside a structure is visited through this
        // case. The name is read without a null check, so a structure without a name token fails
        // here.
        String typeName = node.getName().getText().toUpperCase();
        // A structure whose name matches an earlier type or POU is appended to that list. It does
        // not get a separate entry.
        if (typesByName.containsKey(typeName)) {
            ArrayList<IType> astList = typesByName.get(typeName);
            astList.add(node);
        } else {
            ArrayList<IType> astList = new ArrayList<>();
            astList.add(node);
            typesByName.put(typeName, astList);
        }
    }

    /**
     *  Collects  all subrange types
     * @param node The subrange type ast
     */
    @Override
    public void caseASubrangeType(ASubrangeType node) {
        // As with arrays, the inherited visit runs only for named subranges. An unnamed one is
        // neither recorded nor traversed through this case.
        if (node.getName() != null) {
            super.caseASubrangeType(node);
            // The subrange's contents are visited before the node itself is added under its
            // upper-cased name.
            String typeName = node.getName().getText().toUpperCase();
            if (typesByName.containsKey(typeName)) {
                ArrayList<IType> astList = typesByName.get(typeName);
                astList.add(node);
            } else {
                ArrayList<IType> astList = new ArrayList<>();
                astList.add(node);
                typesByName.put(typeName, astList);
            }
        }
    }

    /**
     * Collects all enumerated types declarations
     * @param node   The ast for the enumerated type
     */
    @Override
    public void caseAEnumeratedType(AEnumeratedType node) {
        // Unnamed enumerations are skipped along with their contents, since the inherited visit
        // sits inside this check.
        if (node.getName() != null) {
            super.caseAEnumeratedType(node);
            // The key is the enumeration's upper-cased type name, so repeated declarations of one
            // enumeration all collect in a single list in visit order.
            String typeName = node.getName().getText().toUpperCase();
            if (typesByName.containsKey(typeName)) {
                ArrayList<IType> astList = typesByName.get(typeName);
                astList.add(node);
            } else {
                ArrayList<IType> astList = new ArrayList<>();
                astList.add(node);
                typesByName.put(typeName, astList);
            }
        }
    }

}
