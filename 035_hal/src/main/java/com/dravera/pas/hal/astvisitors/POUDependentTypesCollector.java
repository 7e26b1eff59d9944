/*
 * Collects the user-defined types that a POU or type element depends on by walking its
 * declarations depth-first. Wherever a variable, external variable, user type or user-type array
 * element refers to a definition, the walk jumps into that definition. Structure nodes and named
 * arrays outside structures add themselves to the set. Code sections are never walked. With a root
 * node given, it also gathers referenced types whose referencing node lies in the same containing
 * element as that root.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/**
 * This class collects all types which are dependent from the current pou/type element.
 */
public class POUDependentTypesCollector extends DepthFirstAdapter {

    /**
     * Null until the first addTypeToSet call, and an empty set after a call with a null type.
     */
    private Set<IType> _depTypes = null;
    /*
        only descendants that are created in POU block which is passed in to the constructor
     */
    private Set<IType> _directDescendantTypes = null;
    /**
     * Without a root, addToDescendant returns at once, so getDirectDescendantTypes stays null.
     */
    private Optional<TextNode> _root = Optional.empty();

    public POUDependentTypesCollector() {
        super();
    }

    public POUDependentTypesCollector(TextNode pEnclosing) {
        _root = Optional.of(pEnclosing);
    }

    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
        // Generic types have no definition node and are skipped; otherwise the walk recurses into
        // the definition to pick up nested dependencies.
        if (node.getType() != null && node.getType().getNode() != null) { // non generic
            addTypeToSet(node.getType());
            node.getType().getNode().apply(this);
            addToDescendant(node, node.getType());
        }
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        // Variables flagged with a recursion error are skipped, so the walk does not follow their
        // definition.
        if (node.getType() != null && node.getType().getNode() != null &&
                // only get nodes with no recursion error
                !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) { // non generic
            addTypeToSet(node.getType());
            node.getType().getNode().apply(this);
            addToDescendant(node, node.getType());
        }
    }

    @Override
    public void caseAUserType(AUserType node) {
        if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR))    // do not apply on type with recursion errors
            return;
        if (node.getType() == null)
            return;
        // Elementary and generic types have no user definition to walk into.
        if (Utilities.isElemType(node.getType()) || Utilities.isGenericType(node.getType()))
            return;
        node.getType().getNode().apply(this);
        addToDescendant(node, node.getType());
    }

    /**
     * @param node Usser defined Array of Array Specification
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
        // Visits the children first, then follows the element type's own definition.
        super.caseAUsertypeArraySpecification(node);
        if (ITUtils.isRecursionErrorOnNode(node) || node.getType() == null ||
                node.getType().getType() == null)
            return;
        if (Utilities.isElemType(node.getType().getType()) || Utilities.isGenericType(node.getType().getType()))
            return;
        node.getType().getType().getNode().apply(this);
        addToDescendant(node, node.getType().getType());
    }

    @Override
    public void caseAStructureType(AStructureType node) {
        addTypeToSet(node);
        super.caseAStructureType(node);
    }

    @Override
    public void caseAArrayType(AArrayType node) {
        if (!Utilities.isStructElement(node)) {
            // Arrays nested in structures and unnamed inline arrays are not added, though their
            // children are still visited through super.
            if (node.getName() != null)    // do not process inplace elements
                addTypeToSet(node);
        }
        super.caseAArrayType(node);
    }

    @Override
    public void caseACodeSection(ACodeSection codeSection) {
        // overwrite this function as we do not want to process the code sections of pous
    }


    private void addTypeToSet(IType type) {
        if (_depTypes == null)
            _depTypes = new HashSet<IType>();
        if (type != null)
            _depTypes.add(type);
    }

    private void addToDescendant(TextNode node, IType type) {
        if (!_root.isPresent() || type == null)
            return;
        if (Utilities.getContainingElem(node) == null)
            return;
        if (_directDescendantTypes == null)
            _directDescendantTypes = new HashSet<>();
        // Compares containing elements by identity. The set is created before this test, so it can
        // be empty rather than null when no node matches.
        if (Utilities.getContainingElem(node) == Utilities.getContainingElem(_root.get()))
            _directDescendantTypes.add(type);

    }

    public HashSet<IType> getTypes() {
        // The cast holds because _depTypes is only ever null or a HashSet.
        return (HashSet<IType>) _depTypes;
    }

    public Set<IType> getDirectDescendantTypes() {
        return _directDescendantTypes;
    }

    /**
     * Reset the collector for another session.
     */
    public void reset() {
        _depTypes = null;
        _directDescendantTypes = null;
        // The root is cleared too, so after reset direct descendants are no longer collected.
        _root = Optional.empty();
    }
}
