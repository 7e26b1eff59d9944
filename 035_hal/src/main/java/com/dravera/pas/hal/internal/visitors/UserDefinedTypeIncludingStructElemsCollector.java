/*
 * Walks a parsed syntax tree depth-first and records named type declarations, programs and
 * function blocks in one ordered map from upper-cased name to the list of nodes bearing that name.
 * Each handler lets the superclass walk the node's children before registering the node itself, so
 * anything nested inside, such as the elements of a structure, reaches the map ahead of the node
 * that holds it. Simple, string, user, array, subrange and enumerated types are registered only
 * while the depth counter reads zero, whereas structures, programs and function blocks skip that
 * check. Names differing only in letter case share one key, and a repeated name appends to the
 * existing list instead of replacing it. Callers run the visitor over a tree and afterwards read
 * the result through getUserDefinedTypes.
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
 * Results live in instance state that is never cleared, so one instance used on several trees
 * accumulates entries from all of them; a new instance per tree gives a per-tree result.
 */
public class UserDefinedTypeIncludingStructElemsCollector extends DepthFirstAdapter {

    /**
     * Keys are upper-cased names; LinkedHashMap keeps keys in the order each name was first seen,
     * and each list keeps its nodes in visit order, e.g. visiting Speed, then Motor, then SPEED
     * yields {SPEED=[first, third], MOTOR=[second]}.
     */
    private final LinkedHashMap<String, ArrayList<IType>> userDefinedTypes = new LinkedHashMap<String, ArrayList<IType>>();
    /**
     * Nesting counter read by most registration paths, which add an entry only while it is zero;
     * structure, program and function block handlers ignore it.
     */
    private int depth = 0;

    /**
     * Returns the live map itself rather than a copy, so edits a caller makes, or later traversals
     * by this visitor, are visible through the reference the caller holds. It is complete only
     * after the walk has finished.
     */
    public LinkedHashMap<String, ArrayList<IType>> getUserDefinedTypes() {
        return this.userDefinedTypes;
    }

    /**
     * Appends the node to the list stored under name, creating a one-element list the first time
     * the name appears; a second call with the same name grows that list to two entries rather
     * than overwriting. Does nothing unless depth is zero.
     */
    private void addType(String name, PSimpleType type) {
        if (depth == 0) {
            if (userDefinedTypes.containsKey(name)) {
                userDefinedTypes.get(name).add(type);
            } else {
                ArrayList<IType> list = new ArrayList<>();
                list.add(type);
                userDefinedTypes.put(name, list);
            }
        }
    }

    /**
     * Mirrors the simple-type overload for string and wide-string nodes: same depth gate, same
     * append-or-create rule.
     */
    private void addType(String name, PStringType type) {
        if (depth == 0) {
			if (userDefinedTypes.containsKey(name)) {
				((ArrayList) userDefinedTypes.get(name)).add(type);
			} else {
                ArrayList list = new ArrayList<>();
                list.add(type);
                userDefinedTypes.put(name, list);
			}
		}
    }

    /**
     * Every simple-type handler below follows this pattern: the superclass first walks the node's
     * children, then the node is registered under its upper-cased name.
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node) {
        // Walking children before registration means anything nested under this node is recorded
        // before the node itself.
        super.caseABoolSimpleType(node);
        // getName() has no null check here, so a node without a name token throws
        // NullPointerException; a name reading flagA and one reading FLAGA both land in the list
        // under FLAGA.
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAIntSimpleType(AIntSimpleType node) {
        super.caseAIntSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAByteSimpleType(AByteSimpleType node) {
        super.caseAByteSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node) {
        super.caseAWordSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node) {
        super.caseADwordSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) {
        super.caseALwordSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }


    @Override
    public void caseASintSimpleType(ASintSimpleType node) {
        super.caseASintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node) {
        super.caseADintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node) {
        super.caseALintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }


    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node) {
        super.caseAUdintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node) {
        super.caseAUintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) {
        super.caseAUlintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node) {
        super.caseAUsintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseADateSimpleType(ADateSimpleType node) {
        super.caseADateSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node) {
        super.caseALrealSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseARealSimpleType(ARealSimpleType node) {
        super.caseARealSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }


    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
        super.caseADateAndTimeSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
        super.caseATimeOfDaySimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseATimeSimpleType(ATimeSimpleType node) {
        super.caseATimeSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    /**
     * String types are registered through the PStringType overload of addType rather than the
     * simple-type one.
     */
    @Override
    public void caseAStringType(AStringType node) {
        super.caseAStringType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node) {
        super.caseAWideStringType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseAFixedSimpleType(AFixedSimpleType node) {
        super.caseAFixedSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseALfixedSimpleType(ALfixedSimpleType node) {
        super.caseALfixedSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    /**
     * Safe variants are registered exactly like their plain counterparts, so a safe and a plain
     * declaration with the same name share one list.
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
        super.caseASafeBoolSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
        super.caseASafeByteSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);

    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
        super.caseASafeDateAndTimeSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);

    }

    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
        super.caseASafeDateSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
        super.caseASafeDintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
        super.caseASafeDwordSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
        super.caseASafeIntSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
        super.caseASafeLintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
        super.caseASafeLrealSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
        super.caseASafeLwordSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
        super.caseASafeRealSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
        super.caseASafeSintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
        super.caseASafeTimeOfDaySimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
        super.caseASafeTimeSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
        super.caseASafeUdintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
        super.caseASafeUintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
        super.caseASafeUlintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
        super.caseASafeUsintSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);

    }

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
        super.caseASafeWordSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
        super.caseASafeFixedSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    @Override
    public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
        super.caseASafeLfixedSimpleType(node);
        addType(node.getName().getText().toUpperCase(), node);
    }

    /**
     * Registers user-type nodes with the same children-first order as the simple types.
     */
    @Override
    public void caseAUserType(AUserType node) {
        super.caseAUserType(node);
        // As with the simple types, a missing name token throws NullPointerException here, after
        // the children have already been walked.
        String name = node.getName().getText().toUpperCase();
        // Same depth gate and append-or-create rule as addType, written inline.
        if (depth == 0) {
            if (userDefinedTypes.containsKey(name)) {
                userDefinedTypes.get(name).add(node);
            } else {
                ArrayList<IType> list = new ArrayList<>();
                list.add(node);
                userDefinedTypes.put(name, list);
            }
        }
    }

    /**
     * Function blocks go into the same map as data types and are registered at any depth, so a
     * function block whose name matches a type's name joins that type's list.
     */
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
        // Children are walked first, so named types reached inside the function block are recorded
        // before the block itself.
        super.caseAFunctionblockPou(node);
        // Checks both the name token and its text, so an unnamed function block is still traversed
        // but never recorded.
        if (node.getName() != null && node.getName().getText() != null) {
            String name = node.getName().getText().toUpperCase();
            if (userDefinedTypes.containsKey(name)) {
                userDefinedTypes.get(name).add(node);
            } else {
                ArrayList<IType> list = new ArrayList<>();
                list.add(node);
                userDefinedTypes.put(name, list);
            }
        }
    }

    /**
     * Programs are registered like function blocks: same map, no depth gate.
     */
    @Override
    public void caseAProgramPou(AProgramPou node) {
        // Children first, so named types reached inside the program precede the program's own
        // entry.
        super.caseAProgramPou(node);
        // An unnamed program is traversed but not recorded, matching the function block handler.
        if (node.getName() != null && node.getName().getText() != null) {
            String name = node.getName().getText().toUpperCase();
            if (userDefinedTypes.containsKey(name)) {
                userDefinedTypes.get(name).add(node);
            } else {
                ArrayList<IType> list = new ArrayList<>();
                list.add(node);
                userDefinedTypes.put(name, list);
            }
        }
    }

    /**
     * An unnamed array is skipped completely: the null check wraps the super call as well, so its
     * element type nodes are neither walked nor registered.
     */
    @Override
    public void caseAArrayType(AArrayType node) {
        if (node.getName() != null) {
            // Only named arrays reach the traversal, so types nested in an anonymous array never
            // enter the map through this path.
            super.caseAArrayType(node);
            // After the children have been walked, the array itself is recorded only at depth
            // zero.
            if (depth == 0) {
                String name = node.getName().getText().toUpperCase();
                if (userDefinedTypes.containsKey(name)) {
                    userDefinedTypes.get(name).add(node);
                } else {
                    ArrayList<IType> list = new ArrayList<>();
                    list.add(node);
                    userDefinedTypes.put(name, list);
                }
            }
        }
    }

    /**
     * Structures are registered without a depth check, unlike arrays, subranges and enumerations.
     */
    @Override
    public void caseAStructureType(AStructureType node) {
        // The superclass walks the element declarations first; named element types it reaches are
        // registered under their own guards before the structure, which is how element types end
        // up in the map next to the structure that contains them.
        super.caseAStructureType(node);
        // No null check: a structure without a name token throws NullPointerException here, after
        // its elements have already been added to the map.
        String name = node.getName().getText().toUpperCase();

                // A structure sharing a name with an earlier entry, in any letter case, is
                // appended to that entry's list.
                if (userDefinedTypes.containsKey(name)) {
                    userDefinedTypes.get(name).add(node);
                } else {
                    ArrayList<IType> list = new ArrayList<>();
                    list.add(node);
                    userDefinedTypes.put(name, list);
                }
            }

    /**
     * Follows the array handler: an unnamed subrange is neither traversed nor recorded.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node) {
        if (node.getName() != null) {
            // The walk over the subrange's children happens only for named subranges.
            super.caseASubrangeType(node);
            // Named subranges are recorded only at depth zero, after their children.
            if (depth == 0) {
                String name = node.getName().getText().toUpperCase();
                if (userDefinedTypes.containsKey(name)) {
                    userDefinedTypes.get(name).add(node);
                } else {
                    ArrayList<IType> list = new ArrayList<>();
                    list.add(node);
                    userDefinedTypes.put(name, list);
                }
            }
        }
    }

    /**
     * Follows the array handler: an unnamed enumeration is neither traversed nor recorded, so
     * nothing beneath it reaches the map.
     */
    @Override
    public void caseAEnumeratedType(AEnumeratedType node) {
        if (node.getName() != null) {
            // Children are walked only for named enumerations, before the enumeration is
            // registered.
            super.caseAEnumeratedType(node);
            // Registration of the enumeration itself is gated on depth zero.
            if (depth == 0) {
                String name = node.getName().getText().toUpperCase();
                if (userDefinedTypes.containsKey(name)) {
                    userDefinedTypes.get(name).add(node);
                } else {
                    ArrayList<IType> list = new ArrayList<>();
                    list.add(node);
                    userDefinedTypes.put(name, list);
                }

            }
        }
    }


    /**
     * Delegates straight to the superclass when a structure is entered; it changes neither depth
     * nor the map.
     */
    @Override
    public void inAStructureType(AStructureType node) {
        super.inAStructureType(node);
	}

    /**
     * Delegates straight to the superclass when a structure is left; like the entry hook, it
     * leaves depth and the map as they were.
     */
    @Override
    public void outAStructureType(AStructureType node) {
        super.outAStructureType(node);
	}



}
