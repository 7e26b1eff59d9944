package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PROVIDE A STRUCTURE INITIALIZER FOR A SPECIFIC {@link StructType}.
 */
public class StructInitializer extends AInitializer {

    private static final long serialVersionUID = -4436021430843757518L;

    LinkedHashMap<String, AInitializer> elements = new LinkedHashMap<String, AInitializer>();

    /**
     * Shared static indentation counter for nested toString calls. It is not thread-safe, and if
     * an element's toString throws, the decrement never runs and the counter stays raised.
     */
    static int depth = 1;

    /**
     * CONSTRUCTOR FOR A COMPLETED INITIALIZER.
     * <p>
     * A STRUCTURE INITIALIZER IS BUILT FROM A STRUCTURE TYPE AND A NODE. THE INITIAL DATA OF THE STRUCTURED INITIALIZER IS TAKEN FROM THE GIVEN TREE.
     * 
     * @param type
     *            THE STRUCT TYPE USED FOR THE INITIALIZER.
     * @param structtree
     *            A NODE STRUCT INITIALIZER (i.e. '#RESULT(1,2,3)' OR WITHOUT CONSTANT SPECIFICATION SUCH AS '(1,2,3)').
     */
    public StructInitializer(StructType type, Node structtree, IExtractorCallBack caller) {
        if (null != structtree) {
            switch (structtree.getType()) {
            case INITIALIZED_STRUCTURE:
                // AN INITIALIZED STRUCT MUST HAVE A TYPE TO CHECK

                Object object = structtree.getData(0);

                if (null != object) {
                    // GET THE TYPE
                    Type tmptype = (Type) object;
                    // TODO: THIS DOES NOT MEAN THAT THESE TWO TYPES ARE EXACTLY THE SAME!

                    if (!tmptype.getSymbol().getName().equals(type.getSymbol().getName())) {
                        throw new InternalCompilerException("Initializer does not fit to type");
                    }
                    // Swap the wrapper node for its inner positional/named initialization so
                    // findElementNode walks the element entries rather than the type-tagged
                    // wrapper.
                    structtree = structtree.getNode(0);
                } else {
                    throw new InternalCompilerException("Could not find object.");
                }
            // Deliberate fall-through: after the INITIALIZED_STRUCTURE case has checked the type
            // name and replaced structtree with its first child, control falls into this case, so
            // both node forms end up parsed as a plain STRUCTURE_INITIALIZATION.
            case STRUCTURE_INITIALIZATION:
                // LET STRUCT INITIALIZATION PASS

                break;// dont return -> break!!!!!
                // $CASES-OMITTED$
            default:
                throw new InternalCompilerException("Different initializer node type expected");
            }
        }

        name = type.getSymbol().getName();
        this.type = ETypeData.STRUCT;
        // The DIAG_ITEM type name is matched case-insensitively, while the other name comparisons
        // in this class are case-sensitive.
        if (type.getSymbol().getName().equalsIgnoreCase(ETypeData.DIAG_ITEM.getTypeName())) {
            this.type = ETypeData.DIAG_ITEM;
        }

        // AGGREGATE ALL STRUCTURE ELEMENTS AND CORRESPONDING INITIALIZERS
        for (Symbol symbol : type.getNamespace().getSymbols()) {
            // When structtree is null, every element is built only from its declared initializer.
            initElement(caller, symbol, findElementNode(symbol.getName(), structtree));
        }
    }

    /**
     * CONSTRUCTOR FOR A COMPLETED INITIALIZER.
     * <p>
     * A STRUCTURE INITIALIZER IS BUILT FROM A STRUCTURE TYPE AND A NODE. THE INITIAL DATA OF THE STRUCTURED INITIALIZER IS TAKEN FROM THE GIVEN TREE.
     * 
     * @param type
     *            THE STRUCT TYPE USED FOR THE INITIALIZER.
     * @param structtree
     *            A HASHMAP OF NODES FOR EACH STRUCT ELEMNT. THIS ARE THE ALREADY AGGREGATED INITIALIZER NODES. THE COMPLETION FOR MISSING ELEMENTS IS DONE
     *            THROUGH CALLBACK METHODS.
     */
    public StructInitializer(StructType type, LinkedHashMap<String, Node> structtree, IExtractorCallBack caller) {
        name = type.getSymbol().getName();
        this.type = ETypeData.STRUCT;
        if (type.getSymbol().getName().equalsIgnoreCase(ETypeData.DIAG_ITEM.getTypeName())) {
            this.type = ETypeData.DIAG_ITEM;
        }

        // AGGREGATE ALL STRUCTURE ELEMENTS AND CORRESPONDING INITIALIZERS
        for (Symbol symbol : type.getNamespace().getSymbols()) {
            // Elements missing from the map get a null explicit initializer and fall back to their
            // declared initializer in initElement.
            initElement(caller, symbol, lookupElementNode(symbol.getName(), structtree));
        }
    }

    /**
     * GET ALL ELEMENTS IN THIS INITIALIZER.
     * 
     * @return all elements of the initializer.
     */
    public LinkedHashMap<String, AInitializer> getInitElements() {
        return elements;
    }

    /**
     * INITIALIZE A STRUCT ELEMENT.
     * 
     * @param extractor
     *            THE CALLBACK THAT CREATES THE ELEMENT INITIALIZER.
     * @param element
     *            THE ELEMENT SYMBOL.
     * @param initialisierungscode
     *            THE INITIALIZER OF THE ELEMENT IF IT HAS BEEN SPECIFIED OTHERWISE null.
     */
    private void initElement(final IExtractorCallBack extractor, final Symbol element, final Node initialisierungscode) {
        final Type eleType = element.getType();
        int puretypetype = eleType.getType();

        // GET THE PURE TYPE FOR FOR COMPATIBILITY CHECKS (TYPEDEFS...)
        if (eleType.isRedefined()) {
        	// isRedefined() is taken to guarantee a RedefinedType here; any other runtime class
        	// makes this cast throw ClassCastException.
        	RedefinedType redefType = (RedefinedType) eleType;
            Type basetype = redefType.getBaseType();

            if (null != basetype) {
                puretypetype = basetype.getType();
            } else {
                throw new InternalCompilerException("Could not find base type.");
            }
        }
        // LOOK FOR THE ELEMENTS INITIALIZER IF A NODE WAS GIVEN
        Node initelemlookup = null;
        final String elemname = element.getName();
        Node decl = initialisierungscode;

        // LOOK FOR THE INITIALIZER OF THE ELEMENT (1151: STRUCT TYPE, 1101: ARRAY TYPE).
        if ((null == initialisierungscode) || (puretypetype == 1151) || (puretypetype == 1101)) {
            // IF NO INTIALIZATION IS GIVEN:
            // AN EMTPY INIT IS PROVIDED THAT CONTAINS THE INITIALIZER GIVEN IN THE STRUCT ELEMENT DECLARATION
            // STRUCT ELEMENTS ALWAYS GET A POSITIONAL STRUCTURE INITIALIZATION. MISSING ELEMENTS ARE MADE INVALID
            // ARRAY ELEMENTS MUST ALWAYS BE INITIALIZED OVERWRITTEN BY THE DECLARED INITIALIZER BECAUSE THEY CAN BE
            // INITIALIZED PARTIALLY ({4,))
            initelemlookup = extractElementNode(element.getName(), element.getNode());
        }

        // REFINE ELEMENT SPECIFIC STRUCT CHANGES
        // MERGE SPECIFIED INITIALIZATION AND DECLARED INITIALIZATION
        if (puretypetype == 1101) {
            if (null != initelemlookup) {
                // ARRAY INITIALIZERS MUST BE FOUND THROUGH THE node.data ARRAY SPEC INIT NODE
                if (initelemlookup.getType() == NodeType.SIMPLE_SPEC_INIT) {
                    // SIMPLE SPEC INIT FOR ARRAY

                } else if (initelemlookup.getType() == NodeType.ARRAY_SPEC_INIT) {
                    // ARRAY SPEC INIT FOR ARRAY

                    // SEARCH BOTH VARIANTS FIRST ELEMENT <b>,{<a>}
                    Node tmp = initelemlookup.getNode(1);
                    if ((null != tmp) && (null != initialisierungscode)) {
                        // Both an explicit and a declared array initializer exist: merge them so
                        // that a partial explicit initializer keeps the declared values for the
                        // positions it leaves out.
                        decl = ArrayInitializer.mergeNodes(initialisierungscode, tmp);
                    } else {
                        // Only one side exists, so it is used unchanged; the explicit one takes
                        // precedence.
                        decl = (null != initialisierungscode) ? initialisierungscode : tmp;
                    }
                } else {
                    throw new InternalCompilerException("Different initializer node expected");
                }
            } else {
                throw new InternalCompilerException("Initializer node expected");
            }
        } else if (puretypetype == 1151) {
            // STRUCTURE INITIALIZERS MUST BE FOUND THROUGH THE node.data INITILAIZED STRUCTURE NODE
            if ((null != initelemlookup) && (initelemlookup.getType() != NodeType.SIMPLE_SPEC_INIT)) {
                if (initelemlookup.getType() != NodeType.INITIALIZED_STRUCTURE) {
                    throw new InternalCompilerException("Struct element of a structured type must have an 'INITIALIZED_STRUCTURE' node assigned");
                }

                // TEST FOR ERROR IN TYPE FOR THE TREE
                String strucname = eleType.getSymbol().getName();
                if (eleType.isRedefined()) {
                    Symbol basetypsymb = ((RedefinedType) eleType).getBaseTypeSymbol();
                    if (null != basetypsymb) {
                        strucname = basetypsymb.getName();
                    } else {
                        throw new InternalCompilerException("Could not find symbol.");
                    }
                }

                Object object = initelemlookup.getData(0);
                if (null != object) {
                    // TEST IF THE TYPE MATCHES THE DECLARED TYPE
                    Type tmptype = (Type) object;
                    // TODO: THIS DOES NOT MEAN THAT THESE TWO TYPES ARE EXACTLY THE SAME!
                    if (!strucname.equals(tmptype.getSymbol().getName())) {
                        throw new InternalCompilerException("Initializer does not fit to type");
                    }
                    Node tmp = initelemlookup.getNode(0);
                    if (null != initialisierungscode) {
                        // The explicit initializer is passed first; mergeNodes keeps the first
                        // node's entries and order and only appends declared entries for keys it
                        // lacks.
                        decl = mergeNodes(initialisierungscode, tmp);
                    } else {
                        decl = tmp;
                    }
                } else {
                    throw new InternalCompilerException("Could not find object.");
                }
            }
        } else if (initialisierungscode != null) {
            decl = initialisierungscode;
        } else {
            // SIMPLE TYPE LOOKUP IS ONLY NEEDED FOR THE SPECIAL CASE WHEN NO INITIALIZER CODE WAS PROVIDED
            decl = initelemlookup;
        }

        // PERFORM THE INITIALIZATION AND STORE IT
        AInitializer eleInit = extractor.extractTypeData(eleType, decl);
        // Insertion follows the namespace symbol order, so the LinkedHashMap keeps the declaration
        // order of the struct elements.
        elements.put(elemname, eleInit);
    }

    /**
     * MERGE TWO NODES COMING FROM AN INITIALIZATION.
     * 
     * @param one
     *            THE FIRST INITIALIZATION NODE.
     * @param two
     *            THE SECOND INITIALIZATION NODE.
     * @return A NEW MERGED NODE. OR null OF NO MATCHING NODE WAS FOUND.
     */
    public static Node mergeNodes(final Node one, final Node two) {
        Node result = null;

        if ((null != one) && (null != two)) {
            // INITIALIZATION REFINEMENT OF CONSTANTS
            final NodeType onetype = one.getType();
            // Differing node types cannot be combined; this also rules out mixing struct and array
            // initializers.
            if (onetype != two.getType()) {
                throw new InternalCompilerException("Only nodes of the same type can be merged");
            }

            // MERGE (AND SUPERSET ALGORITHM) FOR STRUCTURE ELEMENT INITIALIZERS
            if (onetype == NodeType.STRUCTURE_INITIALIZATION) {
                // CALIBRATE THE ONES BY ONES
                final LinkedHashMap<String, Node> strucelems = new LinkedHashMap<String, Node>();

                for (final Node nodeone : one.getNodes()) {
                    // Entries are keyed by element name in data slot 0. If the first node holds a
                    // duplicate name, the later entry replaces the earlier one in the map while
                    // keeping the first entry's position.
                    strucelems.put((String) nodeone.getData(0), nodeone);
                }

                // TRAVERSE THE TWOS
                for (final Node nodetwo : two.getNodes()) {
                    final String key = (String) nodetwo.getData(0);
                    final Node mapnode = strucelems.get(key);

                    if (null == mapnode) {
                        // JUST ADD THE ELEMENT TO THE MAP
                        strucelems.put(key, nodetwo);
                    } else {
                        final NodeType altkeytyp = nodetwo.getType();
                        Node internalnode = strucelems.get(key);
                        NodeType internaltype = null;

                        if (null != internalnode) {
                            internaltype = internalnode.getType();
                        } else {
                            throw new InternalCompilerException("Could not find node.");
                        }

                        // INTERNAL MERGE
                        if ((altkeytyp == NodeType.STRUCTURE_ELEMENT_INITIALIZATION) && (internaltype == NodeType.STRUCTURE_ELEMENT_INITIALIZATION)) {
                            Node old = strucelems.get(key);
                            if ((null != key) && (null != old)) {
                                if (key.equals(old.getData(0))) {
                                    // Both sides initialize the same element, so their value nodes
                                    // are merged recursively; the result is rebuilt as a fresh
                                    // element node, which leaves the input trees unchanged.
                                    final Node mergedvalue = mergeNodes(old.getNode(0), nodetwo.getNode(0));
                                    // Value nodes that cannot be merged keep the first (explicit) value.
                                    final Node merged = (null != mergedvalue) ? mergedvalue : old.getNode(0);
                                    final Node newelem = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
                                    newelem.addData(old.getData(0));
                                    newelem.addNode(merged);
                                    strucelems.put(key, newelem);
                                } else {
                                    throw new InternalCompilerException("Unable to merge nodes of diferent element initializer");
                                }
                            }
                        } else if (altkeytyp != internaltype) {
                            throw new InternalCompilerException("Unable to merge nodes of diferent type");
                        }
                    }
                }

                // REBUILD THE NODE
                result = new Node(NodeType.STRUCTURE_INITIALIZATION);
                for (Node element : strucelems.values()) {
                    result.addNode(element);
                }
            } else if (onetype == NodeType.ARRAY_INITIALIZATION) {
                // MERGE ALGORITHM FOR ARRAY ELEMENT INTIALIZER
                result = ArrayInitializer.mergeNodes(one, two);
            } else if (onetype == NodeType.CONSTANT) {
                // For constants the first node wins outright. Example: an explicit 5 merged with a
                // declared 3 yields 5.
                result = one;
            } else {
                // Any other node type of the same kind cannot be merged, and null is returned.
                result = null;
            }
        } else {
            // With one side null the other is returned as is; with both null the result is null.
            result = (null != one) ? one : two;
        }
        return result;
    }

    /**
     * EXTRACT THE DATA ELEMENT, IF AVAILABLE.
     * <p>
     * A DATA ELEMENT IS OPTIONAL AND MAY BE NULL. IF IT IS AVAILABLE IT CHECK ITS CORRECTNESS
     * 
     * @param elemname
     *            THE NAME OF THE ELEMENT TO FIND.
     * @param node
     *            THE TREE WITH THE NODE INFO.
     * @return A NODE TO THE SPECIFIC ELEMENT OR A NULL NOT EXISTING.
     */
    private Node extractElementNode(final String elemname, final Node node) {
        Node result = null;

        if (null != node) {
            // node is taken from the element symbol's declaration, so it must be the element
            // declaration node whose symbol matches the requested name.
            if (node.getType() != NodeType.STRUCTURE_ELEMENT_DECLARATION) {
                throw new InternalCompilerException("Expected STRUCTURE_ELEMENT_DECLARATION node");
            }
            Symbol data = node.getSymbol(0);

            if (null != data) {
                if (!elemname.equals(data.getName())) {
                    throw new InternalCompilerException("Name of structure element does not correspond to name of expected type element");
                }
                // The first child is the declared initializer; the result is null when the
                // declaration has none.
                result = node.getNode(0);
            } else {
                throw new InternalCompilerException("Could not find symbol.");
            }
        }
        return result;
    }

    /**
     * LOOK FOR AN INITIALIZER FOR A STRUCT ELEMENT.
     * <p>
     * FIND A MATCHING ELEMENT FOR A SPECIFIC NAME
     * 
     * @param elemname
     *            THE NAME FOR WHICH TO LOOK THE VALUE.
     * @param structtree
     *            THE TREE OF GIVEN STRUCT INITIALIZER VALUES.
     * @return A NODE TO THE SPECIFIC ELEMENT RESULT OR A NULL.
     */
    private Node findElementNode(final String elemname, final Node structtree) {
        Node result = null;

        if (null != structtree) {
            // FIND THE CORRESPONDING ELEMENT IN THE INITIALIZATION TREE
            for (Node node : structtree.getNodes()) {
                // TRY TO MATCH THE NODE KEY WITH THE ELEMETN NAME
                Object data = node.getData(0);

                if (null != data) {
                    // Name matching is case-sensitive and returns the first match, so a later
                    // duplicate entry for the same name is ignored.
                    if (data.equals(elemname)) {
                        // THE NODE IS THE ELEMENT, RETURN IT!
                        result = node.getNode(0);
                        break;
                    }
                } else {
                    throw new InternalCompilerException("Structure initialization element must have an element name set");
                }
            }
        }
        return result;
    }

    /**
     * FIND A MATCHING ELEMENT FOR A SPECIFIC NAME.
     * 
     * @param elemname
     *            THE NAME FOR WHICH TO LOOK THE VALUE.
     * @param structtree
     *            AN ALREADY AGGREGATED TREE OF METHOD NODES.
     * @return A NODE OR NULL.
     */
    private Node lookupElementNode(final String elemname, final LinkedHashMap<String, Node> structtree) {
        Node result = null;

        if (null != structtree) {
            result = structtree.get(elemname);
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("StructInitializer [name=");
        builder.append(name);
        builder.append("\n");
        depth += 1;
        for (Map.Entry<String, AInitializer> element : elements.entrySet()) {
            // The loop runs depth+1 times, so the top level (depth 2 during the call) gets three
            // tabs and each nesting level adds one more.
            for (int i = 0; i <= depth; i++) {
                builder.append("\t");
            }
            builder.append(element.getKey() + ": " + element.getValue().toString());
            builder.append("\n");
        }
        builder.append("]");
        depth -= 1;
        return builder.toString();
    }
}
