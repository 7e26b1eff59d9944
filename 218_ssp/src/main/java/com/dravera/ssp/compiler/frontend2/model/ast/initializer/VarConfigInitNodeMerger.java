package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Implement merging algorithms for AST initializer nodes.
 */
public class VarConfigInitNodeMerger {
    // stack to track traversion into structures or arrays. Contains the initializer nodes for the current POU
    private LinkedList<Node> pouInitNodes = new LinkedList<Node>();
    // stack to track traversion into structures or arrays. Contains the initializer nodes for the current type
    private LinkedList<Node> typeInitNodes = new LinkedList<Node>();

    /**
     * Build initialzer tree for given type that will deliver an initialzer for a variable configuration entry.
     * 
     * @param typeInitNode root node of the variable's type's initialzier
     * @param varInitElems varaible access elements forming the variable's access path
     * @param varType variable type, matching to access path
     * @return root node of initialzer AST tree
     */
    public Node createInitializers(Node typeInitNode, List<Object> varInitElems, Type varType) {
        // The access path must name at least one member or index, because the root kind is chosen
        // from varType.
        Node result;
        if ((varInitElems == null) || varInitElems.isEmpty()) {
            throw new InternalCompilerException("structureAccessElements is not allowed to be empty");
        }
        else if (varType instanceof StructType) {
            result = new Node(NodeType.INITIALIZED_STRUCTURE);
            result.addData(varType);

            pushChildNodes();
            result.addNode(createStructInit(typeInitNode, varInitElems, varType));
            popNodes();
        }
        else if (varType instanceof ArrayType) {
            result = new Node(NodeType.ARRAY_SPEC_INIT);
            result.addData(varType);
            // An empty specification keeps ARRAY_SPEC_INIT with the value at child 1, which is
            // where extractInitializerValue and setTypeInit expect it.
            result.addNode(new Node(NodeType.ARRAY_SPECIFICATION)); // unused specification, nodes used as indices
            result.addNode(createArrayInit(typeInitNode, varInitElems, varType));
        }
        else {
            throw new InternalCompilerException("Found unsupported Type / NodeType combination");
        }
        return result;
    }

    private Node createStructInit(Node endNode, List<Object> accessElements, Type endType) {
        Node rtn;
        if ((accessElements != null) && !accessElements.isEmpty()) {
            rtn = new Node(NodeType.STRUCTURE_INITIALIZATION);
            rtn.addNode(createStructElementInit(endNode, accessElements, endType));
        }
        else {
            rtn = extractInitializerValue(endNode);
        }
        return rtn;
    }

    /**
     * With several access elements, the first must be a String member name of endType, and it
     * selects the member type for the rest of the path.
     */
    private Node createStructElementInit(Node endNode, List<Object> accessElements, Type endType) {
        Node rtn;
        if ((accessElements != null) && !accessElements.isEmpty()) {
            rtn = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
            rtn.addData(accessElements.get(0));
            if (accessElements.size() == 1) {
                rtn.addNode(extractInitializerValue(endNode));
            }
            else {
                List<Object> subElements = accessElements.subList(1, accessElements.size());
                String name = (String) accessElements.get(0);
                Symbol symbol = ((StructType) endType).getNamespace().find(name);
                if (symbol == null) {
                    throw new InternalCompilerException("Could not find symbol");
                }
                Type subType = symbol.getType();

                pushChildNodes();
                // --- push
                if (subElements.get(0) instanceof String) {
                    // struct
                    Node subNode = createStructInit(endNode, subElements, subType);
                    rtn.addNode(subNode);
                }
                else {
                    // array
                    Node subNode = createArrayInit(endNode, subElements, subType);
                    rtn.addNode(subNode);
                }
                // --- pop
                popNodes();
            }
        }
        else {
            rtn = extractInitializerValue(endNode);
        }
        return rtn;
    }

    /**
     * Builds an array initializer up to the flat index. Entries before it are padded from the
     * stacked initializers or with defaults. The access path's value goes at the index itself.
     */
    private Node createArrayInit(Node endNode, List<Object> accessElements, Type endType) {
        Node array;
        if ((accessElements != null) && !accessElements.isEmpty()) {
            array = new Node(NodeType.ARRAY_INITIALIZATION);
            long endIndex = computeFlatArrayIndex((ArrayType) endType, accessElements);

            // first we create from 0 to endIndex-1 so that all entries
            // are padded with default values
            for (int pos = 0; pos < endIndex; pos++) {
                pushIndexedNodes(pos);
                Node element = createPlaceholderElement(endNode, endType);
                array.addNode(element);
                popNodes();
            }

            // compose final element
            pushIndexedNodes(endIndex);
            Node newSubEntries = createArrayInitialElements(endNode, accessElements, endType);
            array.addNode(newSubEntries);
            popNodes();
        }
        else {
            array = extractInitializerValue(endNode);
        }
        return array;
    }

    /**
     * Wraps a single element for the current index. The child push is undone before returning.
     */
    private Node createArrayInitialElements(Node endNode, List<Object> accessElements, Type endType) {
        Node elems;
        if ((accessElements != null) && !accessElements.isEmpty()) {
            elems = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
            pushChildNodes();
            Node subElem = createArrayInitialElement(endNode, accessElements, endType);
            elems.addNode(subElem);
            popNodes();
        }
        else {
            elems = extractInitializerValue(endNode);
        }
        return elems;
    }

    /**
     * Consumes getNumDims() indices. When nothing is left, endNode's value becomes the element.
     * Otherwise the next element decides the kind: a String means a structure member, and anything
     * else means an array index.
     */
    private Node createArrayInitialElement(Node endNode, List<Object> accessElements, Type endType) {
        Node elem;
        if ((accessElements != null) && !accessElements.isEmpty()) {
            elem = new Node(NodeType.ARRAY_INITIAL_ELEMENT);
            Type elemType = ((ArrayType) endType).getBase();
            List<Object> subElements = accessElements.subList(((ArrayType) endType).getNumDims(), accessElements.size());
            if (subElements.isEmpty()) {
                Node elemInit = extractInitializerValue(endNode);
                elem.addNode(elemInit);
            }
            else {
                pushChildNodes();
                Node subElem;
                if (subElements.get(0) instanceof String) {
                    // struct
                    subElem = createStructInit(endNode, subElements, elemType);
                }
                else {
                    // array
                    subElem = createArrayInit(endNode, subElements, elemType);
                }
                elem.addNode(subElem);
                popNodes();
            }
        }
        else {
            elem = extractInitializerValue(endNode);
        }
        return elem;
    }

    /**
     * Walk initialzier tree for given type.
     * 
     * @param typeInitNode root node of the variable's type's initialzier
     * @param pouInitNode root node of the pou configuration's initializer
     * @param varInitElems varaible access elements, including array indices and structure member names, in order of
     *            access
     * @param varType variable type, matching to access path
     */
    public Node walkInitializers(Node typeInitNode, Node pouInitNode, List<Object> varInitElems, Type varType) {
        // With an empty access path, the two whole initializers are merged. Otherwise the root is
        // copied and only the branch on the access path is rebuilt.
        Node rtn;
        if ((varInitElems == null) || varInitElems.isEmpty()) {
            rtn = mergeInitializers(typeInitNode, pouInitNode);
        }
        else if (typeInitNode.getType() == NodeType.INITIALIZED_STRUCTURE) {
            rtn = new Node(NodeType.INITIALIZED_STRUCTURE);
            rtn.addData(typeInitNode.getData(0));
            Node structInitNode = typeInitNode.getNode(0);
            if (structInitNode == null) {
                throw new InternalCompilerException("Node is null, AST is incomplete.");
            }
            Node merge = mergeStructInit(structInitNode, pouInitNode, varInitElems, varType);
            rtn.addNode(merge);
        }
        else if (typeInitNode.getType() == NodeType.ARRAY_SPEC_INIT) {
            rtn = new Node(NodeType.ARRAY_SPEC_INIT);
            rtn.addData(typeInitNode.getData(0));
            // The array specification node is reused as it is, and only the initialization at
            // child 1 is rebuilt.
            rtn.addNode(typeInitNode.getNode(0));
            Node arrayInitNode = typeInitNode.getNode(1);
            if (arrayInitNode == null) {
                throw new InternalCompilerException("Node is null, AST is incomplete.");
            }
            Node merge = mergeArrayInit(arrayInitNode, pouInitNode, varInitElems, varType);
            rtn.addNode(merge);
        }
        else {
            throw new InternalCompilerException("Found unsupported NodeType combination");
        }
        return rtn;
    }

    /**
     * Rebuilds a structure initializer and routes the access path into the member with the same
     * name. A name match ignores case. All other members are copied by reference. When no member
     * matches, a new branch is built from the POU node.
     */
    private Node mergeStructInit(Node typeInitNode, Node pouInitNode, List<Object> varInitElems, Type varType) {
        Node rtn;
        if ((varInitElems == null) || varInitElems.isEmpty()) {
            rtn = mergeInitializers(typeInitNode, pouInitNode);
        }
        else {
            rtn = new Node(NodeType.STRUCTURE_INITIALIZATION);

            String elemName = (String) varInitElems.get(0);
            boolean merged = false;
            // FIRST: try to find the correct element for rest resolutionin typeInitNode
            for (Node curTypeInitNode : typeInitNode.getNodes()) {
                String curElemName = (String) (curTypeInitNode.getData(0));
                if (curElemName == null) {
                    throw new InternalCompilerException("Segment name is missing, AST is incomplete");
                }
                // If the type initializer lists the same member more than once, each match is
                // merged.
                if (curElemName.equalsIgnoreCase(elemName)) {
                    // found right element for recursion
                    pushNamedNodes(elemName);
                    Node initNode = mergeStructElementInit(curTypeInitNode, pouInitNode, varInitElems, varType);
                    rtn.addNode(initNode);
                    popNodes();
                    merged = true;
                }
                else {
                    // does not match, just copy
                    rtn.addNode(curTypeInitNode);
                }
            }
            // FINALLY: merged indication whether to add a new element branch if no matching element in existing tree
            // found
            if (!merged) {
                pushNamedNodes(elemName);
                Node initNode = createStructElementInit(pouInitNode, varInitElems, varType);
                rtn.addNode(initNode);
                popNodes();
            }
        }
        return rtn;
    }

    /**
     * Merges one member initializer. With one access element left, the POU value goes straight
     * into the member. With more, the call recurses into an array or structure member; any other
     * member type is rejected.
     */
    private Node mergeStructElementInit(Node typeInitNode, Node pouInitNode, List<Object> varInitElems, Type varType) {
        Node rtn;
        if ((varInitElems == null) || varInitElems.isEmpty()) {
            rtn = mergeInitializers(typeInitNode, pouInitNode);
        }
        else {
            rtn = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
            rtn.addData(typeInitNode.getData(0));
            if (varInitElems.size() > 1) {
                String elemName = (String) varInitElems.get(0);
                Symbol symbol = ((StructType) varType).getNamespace().find(elemName);
                if (symbol == null) {
                    throw new InternalCompilerException("Symbol is missing, AST is incomplete");
                }
                Type elemType = symbol.getType();
                List<Object> subElems = varInitElems.subList(1, varInitElems.size());
                Node subNode = typeInitNode.getNode(0);
                if (subNode == null) {
                    throw new InternalCompilerException("Subnode is missing, AST is incomplete");
                }

                pushChildNodes();
                if (elemType instanceof ArrayType) {
                    rtn.addNode(mergeArrayInit(subNode, pouInitNode, subElems, elemType));
                }
                else if (elemType instanceof StructType) {
                    rtn.addNode(mergeStructInit(subNode, pouInitNode, subElems, elemType));
                }
                else {
                    throw new InternalCompilerException("Unknown complex type element");
                }
                popNodes();
            }
            else {
                pushChildNodes();
                rtn.addNode(mergeInitializers(typeInitNode.getNode(0), extractInitializerValue(pouInitNode)));
                popNodes();
            }
        }
        return rtn;
    }

    /**
     * Returns the repeat count held as a BigDecimal in data 0, or 1 when the node has no data.
     * intValue truncates any fraction.
     */
    private int getNodeElementCount(Node node) {
        if ((node.getData() == null) || node.getData().isEmpty()) {
            return 1;
        }
        else {
            return ((BigDecimal) node.getData(0)).intValue();
        }
    }

    /**
     * Rebuilds the array initializer so that the flat entry at index takes the configured value. A
     * run that spans the index is split into up to three parts: the entries before it, the merged
     * entry, and the entries after it. The type's other entries are kept in order.
     */
    private Node mergeArrayInit(Node typeInitNode, Node pouInitNode, List<Object> varInitElems, Type varType) {
        Node rtn = new Node(NodeType.ARRAY_INITIALIZATION);
        long index = computeFlatArrayIndex((ArrayType) varType, varInitElems);

        // currIndex is the last flat index covered so far, and it starts at -1 so the first run
        // covers 0..count-1. For example, a run of count 5 with index 2 gives a head of 2 entries,
        // the merged entry at 2, and a tail of (-1+5)-2 = 2 entries.
        int currIndex = -1;
        // FIRST: check for entry to fill in type initialization
        // the typed initialization contains the full entry
        boolean initTypeField = false;
        for (Node node : typeInitNode.getNodes()) {
            if (initTypeField) {
                // for the rest we just copy
                rtn.addNode(node);
            }
            else {
                long elementCount = getNodeElementCount(node);
                // The run ends at currIndex+elementCount, and if that end is before index the run
                // is copied whole.
                if ((currIndex + elementCount) < index) {
                    // current element does not reach requested entry
                    rtn.addNode(node);
                }
                else {
                    // the current element starts before or inclusive the element but
                    // must be splitted up, even if only its first entry is used
                    // otherwise the result will be wrong, as we have to cover two different branches

                    // --- split first
                    if ((elementCount != 1) && (currIndex + 1 != index)) {
                        // split needed as the range covers more than one element and
                        // does not start at the requested index
                        Node splitElem = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);

                        // only fill count if greater than 1
                        if ((index - currIndex - 1) > 1) {
                            splitElem.addData(new BigDecimal(index - currIndex - 1));
                        }
                        // if the first entry is a complex entry which goes outside of the index range
                        // (end > index) then the end part must be added later as separate entry
                        // if the first entry stops before the index range (end < index) then the new
                        // start must be calculted as index - (old start index)
                        splitElem.addNode(node.getNode(0));
                        rtn.addNode(splitElem);
                    }

                    // create merged element
                    Node mergeBase = node.getNode(0);
                    if (mergeBase == null) {
                        throw new InternalCompilerException("Subnode is missing, AST is incomplete");
                    }
                    Node mergedEntry = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);

                    // push the indexed nodes of both stacks for next traversion
                    pushIndexedNodes(index);
                    // push the child nodes of both stacks for next traversion
                    pushChildNodes();
                    Node mergeInit = mergeArrayInitialElement(mergeBase, pouInitNode, varInitElems, varType);
                    // pop nodes
                    popNodes();
                    popNodes();
                    mergedEntry.addNode(mergeInit);
                    rtn.addNode(mergedEntry);

                    // --- split second
                    if ((elementCount != 1) && ((currIndex + elementCount) > index)) {
                        // the current node still contains another range at the end so we split it up again
                        Node splitElem = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
                        // only fill count if greater than 1
                        if (((currIndex + elementCount) - index) > 1) {
                            splitElem.addData(new BigDecimal((currIndex + elementCount) - index));
                        }
                        splitElem.addNode(mergeBase);
                        rtn.addNode(splitElem);
                    }
                    // Once the target entry has been merged, every later node is copied unchanged.
                    initTypeField = true;
                }
                currIndex += elementCount;
            }
        }
        // This branch runs only when the type initializer ends before index. The gap from its
        // element count up to index is filled with defaults or with the stacked initializers, and
        // then the new entry is appended.
        if (!initTypeField) {
            // --- second: initialize all unknown elements with default types (if defined)
            // for the case that the last entry did not match, we need a separate
            // initialization as the array access seems to be sequential
            long typeElementCount = countListElements(typeInitNode.getNodes());

            // pos starts after the last entry the type covers, so entries the type already
            // provided are not added again.
            for (long pos = typeElementCount; pos < index; pos++) {
                // --- push node stack for traverse
                pushIndexedNodes(pos);

                if (isInitExhausted()) {
                    // entry is not initialized with any type values, use default values
                    Node defaultInit = createDefaultInitializer(NodeType.ARRAY_INITIAL_ELEMENTS, varType);
                    rtn.addNode(defaultInit);
                }
                else {
                    Node mergeBase = mergeArrayInitNodes(typeInitNodes.peek(), pouInitNodes.peek());

                    // just add the row
                    Node mergedEntry = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);

                    if ((mergeBase == null) || (mergeBase.getNode(0) == null)) {
                        throw new InternalCompilerException("Subnode is missing, AST is incomplete");
                    }
                    mergedEntry.addNode(mergeBase.getNode(0));
                    rtn.addNode(mergedEntry);
                }

                // --- pop node stack after sub traverse
                popNodes();
            }

            // --- thrid: handle sub elements or just merge existing
            if (!varInitElems.isEmpty()) {
                // push node stack for traverse
                pushIndexedNodes(index);
                Node mergeEntry = createArrayInitialElements(pouInitNode, varInitElems, varType);
                rtn.addNode(mergeEntry);
                // pop node stack after sub traverse
                popNodes();
            }
            else {
                // push node stack for traverse
                pushIndexedNodes(index);
                Node mergeBase = mergeInitializers(typeInitNodes.peek(), pouInitNodes.peek());
                // just add the row
                if (pouInitNode.getType() != NodeType.SIMPLE_SPEC_INIT) {
                    throw new InternalCompilerException("expected a SIMPLE_SPEC_INIT node");
                }
                Node tmp = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
                Node tmp2 = new Node(NodeType.ARRAY_INITIAL_ELEMENT);
                if (pouInitNode.getNode(1) == null) {
                    throw new InternalCompilerException("Subnode is missing, AST is incomplete");
                }
                tmp2.addNode(pouInitNode.getNode(1));
                tmp.addNode(tmp2);
                Node mergedEntry = mergeArrayInitNodes(mergeBase, tmp);
                // pop node stack after sub traverse
                popNodes();
                rtn.addNode(mergedEntry);
            }
        }
        return rtn;
    }

    /**
     * dims indices are consumed by this array level, and rest holds the access elements for the
     * element type.
     */
    private Node mergeArrayInitialElement(Node typeInitNode, Node pouInitNode, List<Object> varInitElems, Type varType) {
        if ((varInitElems == null) || varInitElems.isEmpty()) {
            return mergeInitializers(typeInitNode, pouInitNode);
        }
        Node rtn = new Node(NodeType.ARRAY_INITIAL_ELEMENT);
        // FILL SubNode = get subtype from current type using varInitElems
        int dims = ((ArrayType) varType).getNumDims();
        Type subType = ((ArrayType) varType).getBase();
        Node typeInitSubNode = typeInitNode.getNode(0);
        if (typeInitSubNode == null) {
            throw new InternalCompilerException("Subnode is missing, AST is incomplete");
        }
        List<Object> rest = varInitElems.subList(dims, varInitElems.size());
        if (rest.isEmpty()) {
            pushChildNodes();
            // merge declaration/typed and configuration initialization nodes. Since we walk the structure,
            // the configuration must already be present
            Node merge = mergeInitializers(typeInitNode.getNode(0), extractInitializerValue(pouInitNode));
            // pop node stack after sub traverse
            popNodes();
            rtn.addNode(merge);
        }
        else {
            // rest array handling. Just continue the next recursion with the remaining access elements
            pushChildNodes();
            if (subType instanceof ArrayType) {
                rtn.addNode(mergeArrayInit(typeInitSubNode, pouInitNode, rest, subType));
            }
            else if (subType instanceof StructType) {
                rtn.addNode(mergeStructInit(typeInitSubNode, pouInitNode, rest, subType));
            }
            else {
                throw new InternalCompilerException("Unknown complex type element");
            }
            // pop node stack after sub traverse
            popNodes();
        }
        return rtn;
    }

    /**
     * Merge base initializer NODES with sub initializer node
     * 
     * @param typeInitNode Base initializer node (typed if declaration with initialzier)
     * @param pouInitNode configuration initializer node
     * @return merged initializer node
     */
    public Node mergeInitializers(Node typeInitNode, Node pouInitNode) {
        Node merged;
        if ((typeInitNode == null) && (pouInitNode == null)) {
            merged = null;
        }
        else if ((typeInitNode == null)) {
            merged = pouInitNode;
        }
        else if ((pouInitNode == null)) {
            merged = typeInitNode;
        }
        // --- both entries contain some value
        // it is important that the left part of foruther recursion matches the
        // right part
        else if (typeInitNode.getType() != pouInitNode.getType()) {
            // not supported (FB or multiplicity cannot be initialized)
            throw new InternalCompilerException("Could not merge initializers of different types");
        }
        else if (typeInitNode.getType() == NodeType.ARRAY_SPEC_INIT) {
            merged = new Node(NodeType.ARRAY_SPEC_INIT);
            // array must match each other or is not initialized separatly
            merged.addData(pouInitNode.getData(0));
            merged.addNode(pouInitNode.getNode(0)); // keep from configuration
            pushChildNodes();
            merged.addNode(mergeArrayInitNodes(typeInitNode.getNode(1), pouInitNode.getNode(1)));
            popNodes();
        }
        else if (typeInitNode.getType() == NodeType.ARRAY_INITIALIZATION) {
            merged = mergeArrayInitNodes(typeInitNode, pouInitNode);
        }
        else if (typeInitNode.getType() == NodeType.INITIALIZED_STRUCTURE) {
            merged = new Node(NodeType.INITIALIZED_STRUCTURE);
            // structure must match each other or is not initialized separatly
            merged.addData(pouInitNode.getData(0));
            // just use the same structure but the configuration must be the same as the
            // typed entry otherwise pouInitNode.getData(0) is not valid
            merged.addNode(mergeStructNodes(typeInitNode.getNode(0), pouInitNode.getNode(0)));
        }
        else if (typeInitNode.getType() == NodeType.STRUCTURE_INITIALIZATION) {
            merged = mergeStructNodes(typeInitNode, pouInitNode);
        }
        // NOTE configuration can also set constants...
        else if (typeInitNode.getType() == NodeType.CONSTANT) {
            // keep from POUEntry node
            merged = pouInitNode;
        }
        // simple types annotated with an initializer based on redefined types
        else if ((typeInitNode.getType() == NodeType.SIMPLE_SPEC_INIT) &&
            (typeInitNode.getData(0) != null) && (typeInitNode.getData(0) instanceof RedefinedType) &&
            (pouInitNode.getData(0) != null) && (pouInitNode.getData(0) instanceof RedefinedType)) {
            Type leftBase = ((RedefinedType) (typeInitNode.getData(0))).getBaseType();
            Type rightBase = ((RedefinedType) (pouInitNode.getData(0))).getBaseType();
            if ((leftBase == null) || (rightBase == null)) {
                throw new InternalCompilerException("Redefined type information is missing, AST is incomplete");
            }
            if (!leftBase.equals(rightBase)) {
                throw new InternalCompilerException("Redefined type initializers with different base types cannot be merged.");
            }
            merged = mergeSimpleSpecInit(typeInitNode, pouInitNode);
        }
        else {
            throw new InternalCompilerException("unsupported node type");
        }
        return merged;
    }

    /**
     * Merges the value children at index 1. A missing value counts as null, so the side that has a
     * value wins. The type node and data are taken from the configuration.
     */
    private Node mergeSimpleSpecInit(Node typeInitNode, Node pouInitNode) {
        Node lval = null;
        Node rval = null;
        if (typeInitNode.getNodes().size() > 1) {
            lval = typeInitNode.getNode(1);
        }
        if (pouInitNode.getNodes().size() > 1) {
            rval = pouInitNode.getNode(1);
        }
        Node mergedValue = mergeInitializers(lval, rval);
        Node merged = new Node(NodeType.SIMPLE_SPEC_INIT);
        merged.addNode(pouInitNode.getNode(0));
        merged.addNode(mergedValue);
        merged.addData(pouInitNode.getData(0));
        return merged;
    }

    /**
     * Merge base array initializer NODES with sub initializer node
     * 
     * @param typeInitNode Base initializer node (typed if declaration with initialzier)
     * @param pouInitNode configuration initializer node
     * @return merged initializer node
     */
    private Node mergeArrayInitNodes(Node typeInitNode, Node pouInitNode) {
        Node merged;
        if ((typeInitNode == null) && (pouInitNode == null)) {
            merged = null;
        }
        else if ((typeInitNode == null)) {
            merged = pouInitNode;
        }
        else if ((pouInitNode == null)) {
            merged = typeInitNode;
        }
        else {
            if (typeInitNode.getType() == NodeType.ARRAY_INITIALIZATION) {
                merged = new Node(NodeType.ARRAY_INITIALIZATION);
                // merge all sub elements
                ArrayInitIndexAccess typeInitTable = new ArrayInitIndexAccess(typeInitNode);
                ArrayInitIndexAccess pouInitTable = new ArrayInitIndexAccess(pouInitNode);

                // Walks the indices until both sides run out, so the result is as long as the
                // longer initializer. Each index becomes its own entry, which expands repeat
                // counts into single entries.
                int index = 0;
                Node typeInitSub = typeInitTable.get(index);
                Node pouInitSub = pouInitTable.get(index);
                // This is a do-while, so index 0 is merged even when both lookups return null. In
                // that case mergedSub is null and getNode fails.
                do {
                    pushIndexedNodes(index);

                    Node mergedSub = mergeArrayInitNodes(typeInitSub, pouInitSub);

                    Node innerRtn = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
                    // Only child 0 of the merged sub-node is kept, and any repeat count on it is
                    // dropped because this entry covers exactly one index.
                    innerRtn.addNode(mergedSub.getNode(0));
                    merged.addNode(innerRtn);

                    popNodes();

                    index++;

                    typeInitSub = typeInitTable.get(index);
                    pouInitSub = pouInitTable.get(index);
                    // walk for the maximum number of elements
                } while ((pouInitSub != null) || (typeInitSub != null));
            }
            else if (typeInitNode.getType() == NodeType.ARRAY_INITIAL_ELEMENTS) {
                merged = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
                pushChildNodes();
                Node subMerge = mergeArrayInitNodes(typeInitNode.getNode(0), pouInitNode.getNode(0));
                merged.addNode(subMerge);
                popNodes();
            }
            else if (typeInitNode.getType() == NodeType.ARRAY_INITIAL_ELEMENT) {
                merged = new Node(NodeType.ARRAY_INITIAL_ELEMENT);
                pushChildNodes();
                Node subMerge = mergeInitializers(typeInitNode.getNode(0), pouInitNode.getNode(0));
                merged.addNode(subMerge);
                popNodes();
            }
            else {
                throw new InternalCompilerException("unsupported node type");
            }
        }
        return merged;
    }

    private Node mergeStructNodes(Node tag, Node root) {
        Node merged;
        if ((tag == null) && (root == null)) {
            merged = null;
        }
        else if ((tag == null)) {
            merged = root;
        }
        else if ((root == null)) {
            merged = tag;
        }
        else {
            if (tag.getType() == NodeType.STRUCTURE_INITIALIZATION) {
                merged = new Node(NodeType.STRUCTURE_INITIALIZATION);

                // A HashSet collects the member names from both sides, so members set on either
                // side are kept. The order of the output members follows the set, not the
                // declaration order.
                HashSet<String> elemNames = new HashSet<String>();
                for (Node n : tag.getNodes()) {
                    elemNames.add((String) (n.getData(0)));
                }
                for (Node n : root.getNodes()) {
                    String rName = (String) (n.getData(0));
                    boolean known = false;
                    for (String e : elemNames) {
                        if ((e != null) && e.equalsIgnoreCase(rName)) {
                            known = true;
                        }
                    }
                    if (!known) {
                        elemNames.add(rName);
                    }
                }

                for (String name : elemNames) {
                    Node lval = null;
                    Node rval = null;
                    for (Node m : tag.getNodes()) {
                        String mName = (String) (m.getData(0));
                        if (mName == null) {
                            throw new InternalCompilerException("Name is missing, AST is incomplete");
                        }
                        // Names are matched ignoring case, as in pushNamedNodes and
                        // mergeStructInit.
                        if (mName.equalsIgnoreCase(name)) {
                            lval = m;
                            break;
                        }
                    }
                    for (Node m : root.getNodes()) {
                        String mName = (String) (m.getData(0));
                        if (mName == null) {
                            throw new InternalCompilerException("Name is missing, AST is incomplete");
                        }
                        if (mName.equalsIgnoreCase(name)) {
                            rval = m;
                            break;
                        }
                    }
                    // push
                    pushNamedNodes(name);
                    Node mergedValue = mergeStructNodes(lval, rval);
                    // pop
                    popNodes();
                    merged.addNode(mergedValue);
                }

            }
            else if (tag.getType() == NodeType.STRUCTURE_ELEMENT_INITIALIZATION) {
                merged = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
                // The member name is taken from the configuration side.
                merged.addData(root.getData(0)); // keep own
                pushChildNodes();
                Node mergedChild = mergeInitializers(tag.getNode(0), root.getNode(0));
                merged.addNode(mergedChild);
                popNodes();
            }
            else {
                throw new InternalCompilerException("unsupported node type");
            }
        }
        return merged;
    }

    /**
     * Finds the initializer entry that covers a flat index by adding up the repeat counts. It is
     * forward-only, so a fresh instance is needed for any index lower than the last one asked for.
     */
    private class ArrayInitIndexAccess {
        private long offset = -1;
        private Iterator<Node> iterator;
        private Node current = null;

        public ArrayInitIndexAccess(Node search) {
            iterator = search.getNodes().iterator();
        }

        /**
         * Returns the node whose range contains index, or null when the list ends first. With
         * counts [3,2], get(4) returns the second node because offset goes from -1 to 2 and then
         * to 4.
         */
        public Node get(long index) {
            while (offset < index) {
                if (iterator.hasNext()) {
                    current = iterator.next();
                    offset += getNodeElementCount(current);
                }
                else {
                    current = null;
                    break;
                }
            }
            return current;
        }
    }

    private long countListElements(LinkedList<Node> nodes) {
        long index = 0;
        for (Node node : nodes) {
            index += getNodeElementCount(node);
        }
        return index;
    }

    /**
     * Flattens the indices row-major, taking the last dimension first. For dims [3][4] and access
     * [2][1], index = 1*1 + 2*4 = 9. Index values are used as they are, with no lower-bound
     * offset. Only the first getNumDims() elements are read, and any that follow are left for the
     * element type.
     */
    private long computeFlatArrayIndex(ArrayType arrayType, java.util.List<Object> accessElements) {
        if (arrayType.getNumDims() > accessElements.size()) {
            throw new InternalCompilerException("missing indices for array access");
        }
        long entrySize = 1;
        long index = 0;
        // Walks from the last dimension to the first so that entrySize has built up the product of
        // the inner dimension sizes before each index is multiplied by it.
        for (int accessIndex = arrayType.getNumDims() - 1; accessIndex >= 0; accessIndex--) {
            if (!(accessElements.get(accessIndex) instanceof NumericLiteral)) {
                throw new InternalCompilerException("missing indices for array access");
            }
            NumericLiteral constant = (NumericLiteral) accessElements.get(accessIndex);
            index += constant.getValue().longValue() * entrySize;
            entrySize *= arrayType.getDim(accessIndex).size(); // for unlimited this should be 1
        }
        return index;
    }

    private boolean isRepeatCountElement(Node node) {
        // contains a repeat count
        return (node.getType() == NodeType.ARRAY_INITIAL_ELEMENTS) &&
            (node.getData(0) instanceof BigDecimal);
    }

    /**
     * True when neither stack has a concrete entry at this level. A null entry or a repeat-count
     * entry counts as exhausted, and in that case defaults are used.
     */
    private boolean isInitExhausted() {
        Node typeTop = typeInitNodes.peek();
        Node pouTop = pouInitNodes.peek();
        // the case that the current type is exhausted but POU are not, which means an insertion
        // of a value directly at a POU array entry my cause a invalid behaviour (actually should
        // generate an exception)
        return ((typeTop == null) || isRepeatCountElement(typeTop)) &&
            ((pouTop == null) || isRepeatCountElement(pouTop));
    }

    /**
     * Fills one padding entry. It returns a default count element when both initializers are
     * exhausted, and otherwise the merged entry the stacks point at.
     */
    private Node createPlaceholderElement(Node pouInitNode, Type varType) {
        if (isInitExhausted()) {
            // entry is not initialized with any type values, use default values
            return createDefaultInitializer(NodeType.ARRAY_INITIAL_ELEMENTS, varType);
        }
        else {
            Node mergeBase = mergeArrayInitNodes(typeInitNodes.peek(), pouInitNodes.peek());

            // just add the row
            Node mergedEntry = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);

            if ((mergeBase == null) || (mergeBase.getNode(0) == null)) {
                throw new InternalCompilerException("Subnode is missing, AST is incomplete");
            }
            mergedEntry.addNode(mergeBase.getNode(0));
            return mergedEntry;
        }
    }

    private Node createCountedNode(NodeType type) {
        Node elementCount = new Node(type);
        elementCount.addData(new BigDecimal(1));
        return elementCount;
    }

    /**
     * Builds a minimal default initializer. Arrays become one count element. Structures set only
     * their first member from the key-set iterator, so which member that is depends on the
     * namespace's set order. Unsupported kinds return null.
     */
    private Node createDefaultInitializer(NodeType type, Type varType) {
        if (type == NodeType.ARRAY_INITIALIZATION) {
            // initialize array
            Node rtn = new Node(NodeType.ARRAY_INITIALIZATION);
            // createDefaultInitializer(ARRAY_INITIAL_ELEMENTS) must be a count element
            Node elementCount = createDefaultInitializer(NodeType.ARRAY_INITIAL_ELEMENTS, varType);
            rtn.addNode(elementCount);
            return rtn;
        }
        else if (type == NodeType.ARRAY_INITIAL_ELEMENTS) {
            // return just a count element which can be used either by array or structures
            return createCountedNode(NodeType.ARRAY_INITIAL_ELEMENTS);
        }
        else if (type == NodeType.ARRAY_INITIAL_ELEMENT) {
            // return just a count element which can be used either by array or structures
            return createCountedNode(NodeType.ARRAY_INITIAL_ELEMENT);
        }
        else if (type == NodeType.STRUCTURE_INITIALIZATION) {
            // create node for structure
            Node node = new Node(NodeType.STRUCTURE_INITIALIZATION);
            // build initializer using the first member of the structure (just for
            // structure typed elements are initialized this way)
            Node subNode = createDefaultInitializer(NodeType.STRUCTURE_ELEMENT_INITIALIZATION, varType);
            node.addNode(subNode);

            return node;
        }
        else if (type == NodeType.STRUCTURE_ELEMENT_INITIALIZATION) {
            // initialize first member of structure (or POU variable, aka. "member")
            // so this means only for structures (but maybe not only)
            StructType structType = (StructType) varType;
            // we just create the first elements entry
            Set<String> keys = structType.getNamespace().getKeySet();
            if (keys.isEmpty()) {
                throw new InternalCompilerException("Struct is missing type information");
            }
            String elemName = keys.iterator().next();

            Symbol symbol = structType.getNamespace().find(elemName);
            if (symbol == null) {
                throw new InternalCompilerException("Symbol is missing, AST is incomplete");
            }
            Type elemType = symbol.getType();

            Node elemNode = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
            // use struct element name as data
            elemNode.addData(elemName);
            // A member that is neither elementary, an array nor a structure gets no child node.
            if (elemType.isElementary()) {
                Node subNode = createDefaultInitializer(NodeType.CONSTANT, elemType);
                elemNode.addNode(subNode);
            }
            else if (elemType instanceof ArrayType) {
                Node subNode = createDefaultInitializer(NodeType.ARRAY_INITIALIZATION, elemType);
                elemNode.addNode(subNode);
            }
            else if (elemType instanceof StructType) {
                Node subNode = createDefaultInitializer(NodeType.STRUCTURE_INITIALIZATION, elemType);
                elemNode.addNode(subNode);
            }
            return elemNode;
        }
        else if (type == NodeType.CONSTANT) {
            return createCountedNode(NodeType.CONSTANT);
        }
        else {
            return null;
        }
    }

    /**
     * Based on the root node type extract the value node, which could be placed below either a
     * INITIALIZED_STRUCTURE, SIMPLE_SPEC_INIT or ARRAY_SPEC_INIT node.
     * 
     * @param whereNode Node for which the value node should be found
     * @return Requested value node
     * @throws InternalCompilerException if the root node is not a known initializer root
     */
    private Node extractInitializerValue(Node whereNode) {

        int count = whereNode.getNodes().size();

        if ((whereNode.getType() == NodeType.INITIALIZED_STRUCTURE) && (count == 1)) {
            // __STRUCT_INIT doesn't use the name, just the data type
            return whereNode.getNode(0);
        }
        else if ((whereNode.getType() == NodeType.SIMPLE_SPEC_INIT) && (count == 2)) {
            // __SIMPLE_SPEC_INIT doesn't use the name, just the data type
            return whereNode.getNode(1);
        }
        else if ((whereNode.getType() == NodeType.ARRAY_SPEC_INIT) && (count == 2)) {
            // the value follows the array specification
            return whereNode.getNode(1);
        }
        else {
            throw new InternalCompilerException("Unknown Initializer Root");
        }
    }

    /**
     * Set type initializer entry.
     * 
     * @param node type initializer node
     */
    public void setTypeInit(Node node) {
        Node result = null;
        if (node != null) {
            // An array type declaration wraps its ARRAY_SPEC_INIT as child 0.
            if (node.getType() == NodeType.ARRAY_TYPE_DECLARATION) {
                node = node.getNodes().get(0);
            }
            if (node.getType() == NodeType.ARRAY_SPEC_INIT) {
                if (node.getNodes().size() >= 2) {
                    result = node.getNode(1);
                }
                else {
                    result = null;
                }
            }
            else if (node.getType() == NodeType.INITIALIZED_STRUCTURE) {
                if ((node.getNodes().size() == 1) &&
                    (node.getNode(0) != null) &&
                    (node.getNode(0).getType() == NodeType.STRUCTURE_INITIALIZATION)) {
                    result = node.getNode(0);
                }
                else if ((node.getNodes().size() == 2) &&
                    (node.getNode(1) != null) &&
                    (node.getNode(1).getType() == NodeType.STRUCTURE_INITIALIZATION)) {
                    // With two children the structure initialization is child 1.
                    result = node.getNode(1);
                }
                else {
                    result = null;
                }
            }
            else {
                result = null;
            }
        }
        // Clearing drops any entries left over from an earlier variable before the new root is
        // pushed.
        typeInitNodes.clear();
        typeInitNodes.push(result);
    }

    /**
     * Set POU initializer entry.
     * 
     * @param node POU initializer node
     */
    public void setPouInit(Node node) {
        Node result = null;
        if (node.getType() == NodeType.ARRAY_SPEC_INIT) {
            if (node.getNodes().size() >= 2) {
                result = node.getNode(1);
            }
            else {
                result = null;
            }
        }
        else if (node.getType() == NodeType.INITIALIZED_STRUCTURE) {
            if ((node.getNodes().size() == 1) &&
                (node.getNode(0) != null) &&
                (node.getNode(0).getType() == NodeType.STRUCTURE_INITIALIZATION)) {
                result = node.getNode(0);
            }
            else if ((node.getNodes().size() == 2) &&
                (node.getNode(1) != null) &&
                (node.getNode(1).getType() == NodeType.STRUCTURE_INITIALIZATION)) {
                // With two children the structure initialization is child 1.
                result = node.getNode(1);
            }
            else {
                result = null;
            }
        }
        else {
            result = null;
        }
        pouInitNodes.clear();
        pouInitNodes.push(result);
    }

    /**
     * Pushes the entry at a flat index for both stacks, or null when the parent is null or too
     * short. Each call must be followed by popNodes.
     */
    private void pushIndexedNodes(long index) {
        Node pouTagEntry = null;
        if (!pouInitNodes.isEmpty()) {
            Node pouParent = pouInitNodes.peek();
            if (pouParent != null) {
                ArrayInitIndexAccess access = new ArrayInitIndexAccess(pouParent);
                pouTagEntry = access.get(index);
            }
        }
        pouInitNodes.push(pouTagEntry);

        Node typeTagEntry = null;
        if (!typeInitNodes.isEmpty()) {
            Node typeParent = typeInitNodes.peek();
            if (typeParent != null) {
                ArrayInitIndexAccess access = new ArrayInitIndexAccess(typeParent);
                typeTagEntry = access.get(index);
            }
        }
        typeInitNodes.push(typeTagEntry);
    }

    /**
     * Looks up the member by name ignoring case, and pushes null when there is none.
     */
    private void pushNamedNodes(String memberName) {
        Node pouTagEntry = null;
        if (!pouInitNodes.isEmpty()) {
            Node pouParent = pouInitNodes.peek();
            if (pouParent != null) {
                Iterator<Node> iterator = pouParent.getNodes().iterator();
                while (iterator.hasNext()) {
                    Node node = iterator.next();
                    String nodeName = (String) (node.getData(0));
                    if ((nodeName != null) && nodeName.equalsIgnoreCase(memberName)) {
                        pouTagEntry = node;
                        break;
                    }
                }
            }
        }
        pouInitNodes.push(pouTagEntry);

        Node typeTagEntry = null;
        if (!typeInitNodes.isEmpty()) {
            Node typeParent = typeInitNodes.peek();
            if (typeParent != null) {
                Iterator<Node> iterator = typeParent.getNodes().iterator();
                while (iterator.hasNext()) {
                    Node node = iterator.next();
                    String nodeName = (String) (node.getData(0));
                    if ((nodeName != null) && nodeName.equalsIgnoreCase(memberName)) {
                        typeTagEntry = node;
                        break;
                    }
                }
            }
        }
        typeInitNodes.push(typeTagEntry);
    }

    /**
     * Descends to child 0 on both stacks. A null parent pushes null, so the depths stay in step.
     */
    private void pushChildNodes() {
        Node pouTagEntry = null;
        if (!pouInitNodes.isEmpty()) {
            Node pouParent = pouInitNodes.peek();
            if (pouParent != null) {
                pouTagEntry = pouParent.getNode(0);
            }
        }
        pouInitNodes.push(pouTagEntry);

        Node typeTagEntry = null;
        if (!typeInitNodes.isEmpty()) {
            Node typeParent = typeInitNodes.peek();
            if (typeParent != null) {
                typeTagEntry = typeParent.getNode(0);
            }
        }
        typeInitNodes.push(typeTagEntry);
    }

    /**
     * Pops both stacks together, and the call must follow a push.
     */
    private void popNodes() {
        pouInitNodes.pop();
        typeInitNodes.pop();
    }
}
