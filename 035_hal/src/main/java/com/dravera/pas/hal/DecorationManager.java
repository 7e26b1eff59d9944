/*
 * Coordinates the semantic decoration of an AstController's tree. decorateTreeByElement runs every
 * DecorationType over a batch of elements, creates each DecorationUpdater once by reflection and
 * caches it per manager, then turns the nodes recorded as changed into element ids.
 * removeDecorations reverses this for elements that leave the tree: it walks them with
 * VarDecorationRemover and TypeDecorationRemover, then drops their pending incomplete decorations
 * and call lists. The change sets and the id set last from decoration until clearChanges, while
 * the incomplete decorations and the function call lists carry over from one update to the next.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.DecorationManager.DecorationType.Version;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.decorate.common.UpdateLiteralConstantsToType;
import com.dravera.pas.hal.internal.semantics.decorate.enumerated_values.UpdateEnumRefs;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateConstantInInit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateConstantInParameter;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateDefaultLiteralToTypeDecorator;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateExprTypeRef;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateSubrangeDeclaration;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateAccumTypePerInstruction;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateILExpressionType;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateILInstructionConstantsToType;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateJumpsToLabels;
import com.dravera.pas.hal.internal.semantics.decorate.ld.GraphInputsOutputsDecoration;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateNonFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UndoForStructElemRefReplacer;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRef;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRefsInStatements;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateFunctionCallRefs;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateTypeDeclRef;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateTypeReferences;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateExtensionVarDecltoVarDecl;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateExternalVarToGlobalRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateVariableDeclTypeRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateArrayAndSubVarRefs;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateFBElemRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateVariableRef;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Runs the decoration passes over the elements of an update: each {@link DecorationType} in its
 * order, one {@link DecorationUpdater} per type and manager. It keeps what the passes changed
 * (variables, references, types, ...) for the error setters, and the nodes that wait for a
 * declaration not yet in the tree (incomplete decorations), which the proxies resolve when the
 * declaration comes.
 */
public class DecorationManager {

    /**
     * The AST decorated.
     */
    final AstController _astCtrler;

    /**
     * One slot per DecorationType ordinal, filled lazily by getUpdater and sized from values(), so
     * adding a constant grows it. Each manager has its own array, so updaters are never shared
     * between managers, and an updater created once serves every later update of this manager with
     * whatever fields it has set.
     */
    private final DecorationUpdater[] _updaters = new DecorationUpdater[DecorationType.values().length];

    /**
     * One list per node kind of nodes whose target declaration is missing; removeDecorations drops
     * entries for nodes that leave the tree, and clearChanges leaves these lists alone.
     */
    private final IncompleteDecoration<ITypeReference> _incompleteTypeDecorations = new IncompleteDecoration<ITypeReference>();
    private final IncompleteDecoration<PExternalVariable> _incompleteExtVarDecorations = new IncompleteDecoration<PExternalVariable>();
    private final IncompleteDecoration<PFunctionRef> _incompleteFuncDecorations = new IncompleteDecoration<PFunctionRef>();

    /**
     * Identity-based change sets for the current update: a node recorded by several passes appears
     * once, in the order it was first recorded, until clearChanges empties the set.
     */
    private final ChangedElementsHashSet<PVariable> _changedVars = new ChangedElementsHashSet<PVariable>();
    private final ChangedElementsHashSet<PVariableReference> _changedVarRefs = new ChangedElementsHashSet<PVariableReference>();
    private final ChangedElementsHashSet<PExternalVariable> _changedExtVars = new ChangedElementsHashSet<PExternalVariable>();
    /**
     * This set and _changedEnumValueRefs are emptied with the rest, but decorateTreeByElement does
     * not scan them for ids.
     */
    private final ChangedElementsHashSet<IType> _changedTypes = new ChangedElementsHashSet<IType>();
    private final ChangedElementsHashSet<ITypeReference> _changedTypeRefs = new ChangedElementsHashSet<ITypeReference>();
    private final ChangedElementsHashSet<PStructElementDeclaration> _changedStructElemDecl = new ChangedElementsHashSet<PStructElementDeclaration>();
    private final ChangedElementsHashSet<PFunctionRef> _changedFunctionRefs = new ChangedElementsHashSet<PFunctionRef>();
    private final ChangedElementsHashSet<PEnumeratedValueRef> _changedEnumValueRefs = new ChangedElementsHashSet<PEnumeratedValueRef>();

    /**
     * The ids of the elements an update touched besides its own: their checks run again.
     */
    private final HashSet<String> _accumUpdateIdSet = new HashSet<String>();

    /**
     * Kept across updates; removeDecorations removes an element's entry when the element leaves
     * the tree.
     */
    private final FunctionCallList _functionCallLists = new FunctionCallList();

    /**
     * The updaters are created later, on first use, with this controller and this manager.
     */
    public DecorationManager(AstController astCtrler) {
        _astCtrler = astCtrler;
    }

    /**
     * The decorations this manager runs, in their order; all of them unless a subclass restricts
     * them.
     */
    public Collection<DecorationType> getDecorationTypes() {
        return Arrays.asList(DecorationType.values());
    }

    /**
     * Decorates the given elements: runs each decoration over them in turn, and afterwards notes
     * the elements holding nodes the passes changed (see {@link #getAccumUpdateIdSet()}).
     */
    public void decorateTreeByElement(Collection<PElem> elements) {
        // Passes run in the order getDecorationTypes returns, and each one finishes over all the
        // elements before the next starts, so a pass sees every link that earlier passes set in
        // any element of the batch.
        for (DecorationType type : getDecorationTypes()) {
            // The constant is passed as its own type, so its updater comes from its own slot, and
            // a failure message names the constant whose slot stayed empty.
            DecorationUpdater updater = type.getUpdater(_astCtrler, this, _updaters, type);
            // Always STEP1 here: ALL and STEP1 passes run, while
            // Step1AILInstructionConstantsToType, the only STEP1A constant, is skipped by this
            // method.
            type.applyToElements(elements, updater, Version.STEP1);
        }
        // the declarations of the decorated elements are new: the checks of changed variables
        // (initial values, arrays, structures) take them too
        for (PElem element : elements) {
            // Every variable declaration anywhere in the batch is recorded, not only those a pass
            // changed; an element declaring three variables adds three entries, or none if a pass
            // already recorded them.
            element.apply(new DepthFirstAdapter() {
                @Override
                public void defaultIn(Node node) {
                    if (node instanceof PVariable) {
                        _changedVars.add((PVariable) node);
                    }
                }
            });
        }
        // Six change sets are scanned. Each entry adds the id of its own node, and type references
        // and function references also add the id of their target.
        for (Collection<? extends Object> changed : Arrays.<Collection<? extends Object>>asList(_changedVars,
                _changedVarRefs, _changedExtVars, _changedTypeRefs, _changedStructElemDecl, _changedFunctionRefs)) {
            for (Object node : changed) {
                // An entry that is not a type reference must be an AST node, or the cast throws
                // ClassCastException.
                Node astNode = node instanceof ITypeReference ? ((ITypeReference) node).getNode() : (Node) node;
                // A node with no id, or a type reference with no node, adds nothing; the set
                // ignores repeats, so a node present in several change sets counts once.
                if (astNode != null && astNode.getId() != null) {
                    _accumUpdateIdSet.add(astNode.getId());
                }
                // the referenced type's element too: whether its type is used changed with the reference
                IType type = node instanceof ITypeReference ? ((ITypeReference) node).getType() : null;
                if (type != null && type.getNode() != null && type.getNode().getId() != null) {
                    _accumUpdateIdSet.add(type.getNode().getId());
                }
                // the called function's element too: whether it is used changed with the call
                if (node instanceof PFunctionRef && ((PFunctionRef) node).getFunctionDefinition() != null) {
                    // addToAccumUpdateIdSet drops a null id, so a definition without an id adds
                    // nothing.
                    addToAccumUpdateIdSet(((PFunctionRef) node).getFunctionDefinition().getId());
                }
            }
        }
    }

    /**
     * Takes the decorations off the given elements, which are about to leave the tree, and forgets
     * the nodes of theirs that wait for a declaration.
     */
    public void removeDecorations(Collection<PElem> elements) {
        // One remover of each kind serves the whole batch; neither keeps any state besides the
        // manager it holds.
        final VarDecorationRemover varRemover = new VarDecorationRemover(this);
        final TypeDecorationRemover typeRemover = new TypeDecorationRemover(this);
        for (PElem element : elements) {
            // Variables are stripped first; VarDecorationRemover does not descend below the
            // declarations it handles, and the type nodes beneath them are reset by the type walk
            // on the next line.
            element.apply(varRemover);
            element.apply(typeRemover);
            // The three checks are independent, so a node of several kinds is removed from each
            // matching list, and no incomplete list keeps a node that has left the tree.
            element.apply(new DepthFirstAdapter() {
                @Override
                public void defaultIn(Node node) {
                    if (node instanceof ITypeReference) {
                        _incompleteTypeDecorations.removeNode((ITypeReference) node);
                    }
                    if (node instanceof PExternalVariable) {
                        _incompleteExtVarDecorations.removeNode((PExternalVariable) node);
                    }
                    if (node instanceof PFunctionRef) {
                        _incompleteFuncDecorations.removeNode((PFunctionRef) node);
                    }
                }
            });
            // The element's recorded calls go too, so the check of recursive calls no longer sees
            // them.
            _functionCallLists.remove(element);
        }
    }

    /**
     * Forgets what the last update changed; called when the next update starts.
     */
    public void clearChanges() {
        _changedVars.clear();
        _changedVarRefs.clear();
        _changedExtVars.clear();
        _changedTypes.clear();
        _changedTypeRefs.clear();
        _changedStructElemDecl.clear();
        _changedFunctionRefs.clear();
        _changedEnumValueRefs.clear();
        // The id set is emptied together with the change sets, so ids from the last update do not
        // cause their checks to run again.
        _accumUpdateIdSet.clear();
    }

    public IncompleteDecoration<ITypeReference> getIncompleteTypeDecorations() {
        return _incompleteTypeDecorations;
    }

    public IncompleteDecoration<PExternalVariable> getIncompleteExtVarDecorations() {
        return _incompleteExtVarDecorations;
    }

    public IncompleteDecoration<PFunctionRef> getIncompleteFuncDecorations() {
        return _incompleteFuncDecorations;
    }

    public ChangedElementsHashSet<PVariable> getChangedVars() {
        // Returned as the live set, not a copy: whatever callers add or remove is what
        // decorateTreeByElement scans and clearChanges empties.
        return _changedVars;
    }

    public ChangedElementsHashSet<PVariableReference> getChangedVarRefs() {
        return _changedVarRefs;
    }

    public void addToChangedVarRef(PVariableReference varRef) {
        // Goes through the identity set, so recording the same reference twice keeps one entry.
        _changedVarRefs.add(varRef);
    }

    public ChangedElementsHashSet<PExternalVariable> getChangedExtVars() {
        return _changedExtVars;
    }

    public ChangedElementsHashSet<IType> getChangedTypes() {
        return _changedTypes;
    }

    public ChangedElementsHashSet<ITypeReference> getChangedTypeRefs() {
        return _changedTypeRefs;
    }

    public ChangedElementsHashSet<PStructElementDeclaration> getChangedStructElemDecl() {
        return _changedStructElemDecl;
    }

    public ChangedElementsHashSet<PFunctionRef> getChangedFunctionRefs() {
        return _changedFunctionRefs;
    }

    /** The references to enumerated values linked by the last decoration pass. */
    public ChangedElementsHashSet<PEnumeratedValueRef> getChangedEnumValueRefs() {
        return _changedEnumValueRefs;
    }

    public HashSet<String> getAccumUpdateIdSet() {
        return _accumUpdateIdSet;
    }

    public void addToAccumUpdateIdSet(String id) {
        // Null ids are dropped, because the set is read back as the ids of elements whose checks
        // run again.
        if (id != null) {
            _accumUpdateIdSet.add(id);
        }
    }

    /**
     * The calls each POU makes, kept for the check of recursive calls.
     */
    public FunctionCallList getFunctionCallLists() {
        return _functionCallLists;
    }

    /**
     * Each constant binds one DecorationUpdater class to the pass version it runs in. Its ordinal is
     * the slot in the instances array that getUpdater reads and fills, so the array must hold at least
     * as many entries as there are constants, and reordering, inserting or removing a constant changes
     * which slot every later constant uses.
     */
    public enum DecorationType {
            /**
             * Declaration order is the run order of decorateTreeByElement (through values()):
             * TypeDeclRef runs before VariableDeclTypeRef, and JumpsToLabels runs last. A pass
             * that reads links set by another pass must stay below it.
             */
            LDGraphDecoration(GraphInputsOutputsDecoration.class),
            TypeDeclRef(UpdateTypeDeclRef.class),
            VariableDeclTypeRef(UpdateVariableDeclTypeRef.class),
            ExternalVarToGlobalRef(UpdateExternalVarToGlobalRef.class),
            VariableRef(UpdateVariableRef.class),
            FBElemRef(UpdateFBElemRef.class),
            StructElemRefsInStatements(UpdateStructElemRefsInStatements.class),
            FunctionCallRefs(UpdateFunctionCallRefs.class),
            TypeReferences(UpdateTypeReferences.class),
            FormalParamsToVariable(UpdateFormalParamsToVariable.class),
            NonFormalParamsToVariable(UpdateNonFormalParamsToVariable.class),
            StructElemRef(UpdateStructElemRef.class),
            EnumRefs(UpdateEnumRefs.class),
            /**
             * These constants carry STEP1 and run only when the caller passes STEP1; constants built
             * without a version default to ALL and run in every pass.
             */
            DefaultLiteralToTypeDecorator(UpdateDefaultLiteralToTypeDecorator.class, Version.STEP1),
            ConstantInInit(UpdateConstantInInit.class, Version.STEP1),
            SubrangeDeclaration(UpdateSubrangeDeclaration.class, Version.STEP1),
            ConstantInParameter(UpdateConstantInParameter.class, Version.STEP1),
            ILInstructionConstantsToType(UpdateILInstructionConstantsToType.class, Version.STEP1),
            /**
             * Built without a version, so it runs in STEP1 and STEP1A passes alike, between the
             * STEP1 constants and the STEP1A one.
             */
            ExtensionVarDecl(UpdateExtensionVarDecltoVarDecl.class),
            /**
             * This is the only constant tied to STEP1A, so it is skipped in STEP1 passes and runs only
             * in STEP1A passes.
             */
            Step1AILInstructionConstantsToType(UpdateLiteralConstantsToType.class, Version.STEP1A),     
            /**
             * This constant and the four after it carry ALL and run in every pass.
             */
            ILExpressionType(UpdateILExpressionType.class), 
            ConstAndExprTypeRef(UpdateExprTypeRef.class), 
            AccumTypePerInstruction(UpdateAccumTypePerInstruction.class),
            UpdateArrayAndSubVarRefs(UpdateArrayAndSubVarRefs.class),
            JumpsToLabels(UpdateJumpsToLabels.class);

            /**
             * Constants made with this constructor get version ALL, so the version check in
             * applyToElements and applyToAst never skips them.
             */
            private DecorationType(Class<? extends DecorationUpdater> updaterClass) {
                this.updaterClass = updaterClass;
                this.version = Version.ALL;
            }
        
            /**
             * Used by the constants that name STEP1 or STEP1A; passing ALL here behaves like the
             * one-argument constructor.
             */
            private DecorationType(Class<? extends DecorationUpdater> updaterClass, Version version) {
                this.updaterClass = updaterClass;
                this.version = version;
            }

            /**
             * Set once by the constructor and read only by getUpdater.
             */
            private Class<? extends DecorationUpdater> updaterClass;
            /**
             * The initializer runs before either constructor body, which then assigns the value,
             * so the initializer never decides the result.
             */
            private Version version = Version.ALL;
        
            /**
             * Lazily creates the updater and caches it in instances at the ordinal of type, not of
             * this constant, so later calls with the same array and type return the same object. The
             * updater class must declare a public constructor taking (AstController,
             * DecorationManager), or NoSuchMethodException is wrapped and thrown.
             */
            final DecorationUpdater getUpdater(AstController controller, 
                                               DecorationManager manager, 
                                               DecorationUpdater[] instances, 
                                               DecorationType type) {
                // A slot is filled only while it is null, so an instance that is already cached is
                // reused even if controller or manager differ on a later call.
                if(instances[type.ordinal()] == null) {
                    try {
                        // getConstructor finds only public constructors, so a protected or
                        // package-private constructor with the right parameters also ends in
                        // NoSuchMethodException.
                        instances[type.ordinal()] = updaterClass.getConstructor(AstController.class, DecorationManager.class).newInstance(controller, manager);
                    } 
                    catch (IllegalArgumentException e) {
                        // Each wrapped failure logs first and then names this constant; because
                        // decorateTreeByElement passes the constant itself as type, the name
                        // matches the slot that stayed empty.
                        ExceptionLogger.logException(e);
                        throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                    } 
                    catch (SecurityException e) {
                        // Thrown when the reflective lookup is denied; it is handled like the
                        // other failures.
                        ExceptionLogger.logException(e);
                        throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                    } 
                    catch (InstantiationException e) {
                        // Raised by newInstance when the updater class is abstract.
                        ExceptionLogger.logException(e);
                        throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                    } 
                    catch (IllegalAccessException e) {
                        // Raised when the constructor is not accessible from this enum.
                        ExceptionLogger.logException(e);
                        throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                    } 
                    catch (InvocationTargetException e) {
                        // An exception thrown inside the updater's constructor arrives wrapped in
                        // InvocationTargetException; it goes to ExceptionLogger.rethrow instead of
                        // into the message used by the other branches.
                        ExceptionLogger.rethrow(e);
                    } 
                    catch (NoSuchMethodException e) {
                        ExceptionLogger.logException(e);
                        throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                    }
                }
                // Read from the slot rather than from a local, so a cached instance and a newly
                // made one are returned the same way.
                return instances[type.ordinal()];
            } 
        
            /**
             * Runs the updater over the given elements only when this constant's version is ALL or
             * equals the requested version. postIterate follows each element's traversal, and
             * postIterateFullAst runs once after all of them, even when elements is empty.
             */
            void applyToElements(Collection<PElem> elements, DecorationUpdater updater, Version version) {         
                // Example: a STEP1 constant asked for STEP1A returns at once, a STEP1 constant
                // asked for STEP1 runs, and an ALL constant runs for either; postIterateFullAst is
                // skipped as well when the pass is filtered out.
                if(this.version != Version.ALL && this.version != version) return;
            
                for(PElem element : elements) {
                    // Each element is fully traversed and post-processed before the next starts,
                    // so postIterate sees only the element just walked.
                    element.apply(updater);
                    updater.postIterate(element);                        
                }

                // Runs after the last element, so work that needs every element of the batch
                // decorated belongs here.
                updater.postIterateFullAst();
            }            
        
            /**
             * Applies the updater through the controller in one traversal, then calls
             * postIterateFullAst once. The same version filter as applyToElements decides whether
             * anything runs.
             */
            void applyToAst(AstController controller, DecorationUpdater updater, Version version) { 
                if(this.version != Version.ALL && this.version != version) return;
            
                // Unlike applyToElements, there is no postIterate per element; only the final hook
                // runs.
                controller.apply(updater);                
                updater.postIterateFullAst();            
            }

            /**
             * The pass a decoration runs in: ALL in every pass, the others only in the pass of their
             * name.
             */
            public enum Version {
                /**
                 * The filter compares for equality, so a request for ALL would run only the ALL
                 * constants: a STEP1 constant fails both tests and returns.
                 */
                ALL,
                STEP1,
                STEP1A
            }
        }

    /**
     * Depth-first visitor that clears resolved type decorations from type nodes so a later decoration
     * pass can set them again. The manager field is stored here but never read in this class.
     */
    static class TypeDecorationRemover extends DepthFirstAdapter {    
        
            final DecorationManager manager;
        
            TypeDecorationRemover(DecorationManager manager) {
                super();
                this.manager = manager;
            }  
        
            /**
             * Simple type leaves have no children, so the overrides that call this skip super and do
             * no traversal.
             */
            private void clearSimpleType(PSimpleType type) {
                type.setType(null);
            }
        
            /**
             * String and wide string types also get no traversal, since their cases skip super.
             */
            private void clearStringType(PStringType type) {            
                type.setType(null);
            }
        
            /**
             * Children are visited first so element types are cleared before the structure's own type
             * reference.
             */
            @Override
            public void caseAStructureType(AStructureType node) {     
                // Worked order for a structure with an INT member and an array member: super
                // resets the INT leaf and the array with its element types, and only then is the
                // structure's own type reference list emptied.
                super.caseAStructureType(node);
                node.clearTypeRef();
            }
        
            /**
             * Each simple type case below replaces the adapter's default descent with a single
             * setType(null); a simple type class that has no case here keeps its resolved type
             * after removal.
             */
            @Override
            public void caseABoolSimpleType(ABoolSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * The visitor dispatches on the exact node class, so sharing PSimpleType does not send
             * a leaf here; every width needs its own case.
             */
            @Override
            public void caseAIntSimpleType(AIntSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * Bit-string leaves are reset the same way as the numeric ones.
             */
            @Override
            public void caseAByteSimpleType(AByteSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseAWordSimpleType(AWordSimpleType node) {
                clearSimpleType(node);
            }   
        
            @Override
            public void caseADwordSimpleType(ADwordSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseALwordSimpleType(ALwordSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * The signed integer widths each have their own node class and so their own case, all
             * ending in the same reset.
             */
            @Override
            public void caseASintSimpleType(ASintSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseADintSimpleType(ADintSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseALintSimpleType(ALintSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * The unsigned widths follow the same pattern; any child nodes they may have are left
             * unvisited because super is skipped.
             */
            @Override
            public void caseAUdintSimpleType(AUdintSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseAUintSimpleType(AUintSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseAUlintSimpleType(AUlintSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseAUsintSimpleType(AUsintSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * The date and time leaves are reset like the numeric ones; the order of these cases
             * does not matter, since each node runs only the case for its own class.
             */
            @Override
            public void caseADateSimpleType(ADateSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * Real leaves follow; after the reset their getType returns null until a later pass
             * resolves them again.
             */
            @Override
            public void caseALrealSimpleType(ALrealSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseARealSimpleType(ARealSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
                clearSimpleType(node);
            }
        
            @Override
            public void caseATimeSimpleType(ATimeSimpleType node) {
                clearSimpleType(node);
            }
        
            /**
             * String nodes are PStringType, not PSimpleType, so they go through clearStringType;
             * the effect, setType(null) without descent, is the same.
             */
            @Override
            public void caseAStringType(AStringType node) {
                clearStringType(node);
            }

            /**
             * The wide string form goes through the same helper as the plain string.
             */
            @Override
            public void caseAWideStringType(AWideStringType node) {
                clearStringType(node);          
            }

            /**
             * The nested user type is cleared as well as the node itself. Because super is not called,
             * nothing below this node is visited, and getUserType must not return null.
             */
            @Override
            public void caseAUserType(AUserType node) {
                // The inner user type is reset first; if it were skipped, it would keep its old
                // resolved type after the outer node is cleared.
                node.getUserType().setType(null);
                node.setType(null);
            }

            /**
             * Elements are visited before the array's own type and typeRef collection are cleared.
             * getTypeRef must not return null.
             */
            @Override
            public void caseAArrayType(AArrayType node) {
                // Worked order for an array of INT with one range: super resets the INT leaf and
                // everything else below, then the array's type is nulled, then its typeRef list is
                // emptied.
                super.caseAArrayType(node);
                node.setType(null);
                // clear() empties the existing collection in place, so any holder of the same
                // collection sees it empty rather than stale.
                node.getTypeRef().clear();            
            }

            /**
             * Clears only this node's type. Without a super call, nodes below the reference are not
             * visited.
             */
            @Override
            public void caseATypeReference(ATypeReference node) {
                node.setType(null);
            }

            /**
             * Only the subrange's type is cleared. Without a super call, its bound expressions and
             * base type are not visited and keep their decorations.
             */
            @Override
            public void caseASubrangeType(ASubrangeType node) {
                node.setType(null);            
            }      
        
            /**
             * Safe variants of the simple types are distinct node classes, so each needs its own
             * override or its type would stay set.
             */
            @Override
            public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
                // Like the plain leaves, each safe leaf is reset without any descent.
                clearSimpleType(node);
            }

            @Override
            public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * The safe signed integer widths, each a class of its own and so a case of its own.
             */
            @Override
            public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * The safe unsigned widths, handled exactly like their plain counterparts.
             */
            @Override
            public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * The safe date and time leaves, reset the same way.
             */
            @Override
            public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * The safe real leaves close the list of safe simple types.
             */
            @Override
            public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * Fixed and long fixed types, plain and safe, are cleared the same way as the other simple
             * types.
             */
            @Override
            public void caseAFixedSimpleType(AFixedSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * The long fixed leaf is reset exactly like the fixed one above.
             */
            @Override
            public void caseALfixedSimpleType(ALfixedSimpleType node) {
                clearSimpleType(node);
            }

            /**
             * The safe fixed forms need their own cases for the same reason as the other safe
             * types.
             */
            @Override
            public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
                clearSimpleType(node);
            }

            @Override
            public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
                clearSimpleType(node);
            }
        
        }

    /**
     * Tree walker that strips the semantic decoration (resolved references, types, global
     * declarations) from variable declarations so they can be decorated again. Each overridden case
     * replaces the default descent for that node type, so child nodes of those declarations are not
     * visited unless the case calls super.
     */
    static class VarDecorationRemover extends DepthFirstAdapter {
        /**
         * Owning manager; its AST controller supplies the decoration manager passed to the struct
         * element undo walker.
         */
        final DecorationManager decorationManager;

        VarDecorationRemover(DecorationManager decorationmanager) {
            super();
            decorationManager = decorationmanager;
        }

        /**
         * Removes everything decoration attached to a declared variable: back links from each
         * referencing use site, the reference list, global declaration links and the resolved type.
         */
        private void clearVariableDecoration(PVariable pvariable) {
            // The raw cast only retypes the list returned by getVariableRef; the list is iterated here
            // and cleared only after the loop, so the loop does not see it change.
            for (PVariableReference pvariablereference : (ArrayList<PVariableReference>) (ArrayList) pvariable.getVariableRef()) {
                // Only parameter style references carry a link back to a POU parameter declaration;
                // other reference kinds are dropped by the clear below without further work.
                if (pvariablereference instanceof AParamVariableReference) {
                    // The parent decides which node holds the parameter link; a reference whose parent
                    // is none of the three kinds keeps nothing to undo here.
                    if (((AParamVariableReference) pvariablereference).parent() instanceof PIlParam)
                        ((PIlParam) ((AParamVariableReference) pvariablereference).parent()).setPouParameterVarDecl(null);
                    else if (((AParamVariableReference) pvariablereference).parent() instanceof PParamAssignment)
                        ((PParamAssignment) (((AParamVariableReference) pvariablereference)).parent()).setPouParameterVarDecl(null);
                    else if (pvariablereference.parent() instanceof PStructElemInit) {
                        // Struct element initialisers need more than a nulled link: their element
                        // references were replaced during decoration and must be restored by the undo
                        // walker.
                        PStructElemInit pstructelel = (PStructElemInit) pvariablereference.parent();
                        pstructelel.setPouParameterVarDecl(null);
                        // The undo walker runs after the parameter link is nulled, so it sees the
                        // initialiser already detached from its declaration.
                        pstructelel.apply(new UndoForStructElemRefReplacer(decorationManager._astCtrler.getDecorationManager()));
                    }
                }
            }
            // Cleared after the loop above, which still needs the references to reach their parents.
            pvariable.clearVariableRef();
            // With the line above, this leaves the variable with no reference or global
            // declaration links, so a fresh decoration pass starts from empty lists.
            pvariable.clearGlobalDeclRef();
            // After this the variable has no resolved type, so later passes must not rely on getType
            // until it is decorated again.
            pvariable.setType(null);
            // Array declarations carry an anonymous type node whose own resolved type is cleared as
            // well, or it would keep the old element type.
            if (pvariable instanceof AArrayVariable)
                ((AArrayVariable) pvariable).getAnonType().setType(null);
        }

        /**
         * External declarations drop their reference list, type and the global declaration they were
         * bound to; the anonymous type of an array is reset too.
         */
        private void clearExternalVariableDecoration(PExternalVariable pexternalvariablebase) {
            // Empties the external's reference list in one step; unlike clearVariableDecoration,
            // no parent links are touched here.
            pexternalvariablebase.clearExternalVariableRef();
            pexternalvariablebase.setType(null);
            // Only the array kind has the type of its anonymous type node reset here.
            if (pexternalvariablebase instanceof AArrayExternalVariable)
                ((AArrayExternalVariable) pexternalvariablebase).getAnonType().setType(null);
            // Unbinding from the global declaration comes last; nothing in this method reads it, so
            // the order among these steps does not matter here.
            pexternalvariablebase.setGlobalDecl(null);
        }

        /**
         * Variable cases do not call super, so initial values and anything else below the
         * declaration are not walked by this remover; the type nodes under it are reset by
         * TypeDecorationRemover, which removeDecorations applies next.
         */
        @Override
        public void caseAArrayVariable(AArrayVariable aarrayvariable) {
            // For an array, clearVariableDecoration also resets the type of the anonymous type
            // node.
            clearVariableDecoration(aarrayvariable);
        }

        /**
         * A subrange declaration gets only the shared clearing; its subrange type node is reset by
         * TypeDecorationRemover.
         */
        @Override
        public void caseASubrangeVariable(ASubrangeVariable asubrangevariable) {
            clearVariableDecoration(asubrangevariable);
        }

        /**
         * Enumerated declarations get only the shared clearing; the set of changed enum value
         * references is not touched by this remover.
         */
        @Override
        public void caseAEnumVariable(AEnumVariable aenumvariable) {
            clearVariableDecoration(aenumvariable);
        }

        /**
         * Example for a BOOL variable used by two parameter assignments: both assignments lose
         * their parameter link, then the variable's reference list, global links and type are
         * emptied.
         */
        @Override
        public void caseABoolVariable(ABoolVariable aboolvariable) {
            clearVariableDecoration(aboolvariable);
        }

        /**
         * Integer declarations follow the same path; only the array and user defined cases add a
         * step of their own.
         */
        @Override
        public void caseAIntVariable(AIntVariable aintvariable) {
            clearVariableDecoration(aintvariable);
        }

        /**
         * A user defined variable also holds a type reference node whose resolved type must be reset
         * before the shared clearing.
         */
        @Override
        public void caseAUserDefinedVariable(AUserDefinedVariable auserdefinedvariable) {
            // Reset first so no stale user type survives even though clearVariableDecoration only
            // touches the variable itself.
            auserdefinedvariable.getUserType().setType(null);
            clearVariableDecoration(auserdefinedvariable);
        }

        /**
         * The bit-string declarations are spread through this list; their order has no effect,
         * since the visitor picks a case by node class.
         */
        @Override
        public void caseAByteVariable(AByteVariable abytevariable) {
            clearVariableDecoration(abytevariable);
        }

        /**
         * Date declarations are handled by the shared clearing alone.
         */
        @Override
        public void caseADateVariable(ADateVariable adatevariable) {
            clearVariableDecoration(adatevariable);
        }

        @Override
        public void caseADintVariable(ADintVariable adintvariable) {
            clearVariableDecoration(adintvariable);
        }

        @Override
        public void caseADwordVariable(ADwordVariable adwordvariable) {
            clearVariableDecoration(adwordvariable);
        }

        /**
         * The wider integer and real declarations below take the same single call.
         */
        @Override
        public void caseALintVariable(ALintVariable alintvariable) {
            clearVariableDecoration(alintvariable);
        }

        @Override
        public void caseALrealVariable(ALrealVariable alrealvariable) {
            clearVariableDecoration(alrealvariable);
        }

        @Override
        public void caseALwordVariable(ALwordVariable alwordvariable) {
            clearVariableDecoration(alwordvariable);
        }

        @Override
        public void caseARealVariable(ARealVariable arealvariable) {
            clearVariableDecoration(arealvariable);
        }

        @Override
        public void caseASintVariable(ASintVariable asintvariable) {
            clearVariableDecoration(asintvariable);
        }

        /**
         * String and wide string declarations need only the shared clearing; nothing below them is
         * walked.
         */
        @Override
        public void caseAStringVariable(AStringVariable astringvariable) {
            clearVariableDecoration(astringvariable);
        }

        @Override
        public void caseATimeVariable(ATimeVariable atimevariable) {
            clearVariableDecoration(atimevariable);
        }

        @Override
        public void caseATodVariable(ATodVariable atodvariable) {
            clearVariableDecoration(atodvariable);
        }

        /**
         * The unsigned declarations follow the same path as the signed ones.
         */
        @Override
        public void caseAUdintVariable(AUdintVariable audintvariable) {
            clearVariableDecoration(audintvariable);
        }

        @Override
        public void caseAUintVariable(AUintVariable auintvariable) {
            clearVariableDecoration(auintvariable);
        }

        @Override
        public void caseAUlintVariable(AUlintVariable aulintvariable) {
            clearVariableDecoration(aulintvariable);
        }

        @Override
        public void caseAUsintVariable(AUsintVariable ausintvariable) {
            clearVariableDecoration(ausintvariable);
        }

        @Override
        public void caseAWordVariable(AWordVariable awordvariable) {
            clearVariableDecoration(awordvariable);
        }

        @Override
        public void caseAWideStringVariable(AWideStringVariable awidestringvariable) {
            clearVariableDecoration(awidestringvariable);
        }

        /**
         * A date and time declaration is treated like the other date forms.
         */
        @Override
        public void caseADateAndTimeVariable(ADateAndTimeVariable adateandtimevariable) {
            clearVariableDecoration(adateandtimevariable);
        }

        /**
         * Edge declarations are cleared like the other declarations.
         */
        @Override
        public void caseAFEdgeVariable(AFEdgeVariable afedgevariable) {
            clearVariableDecoration(afedgevariable);
        }

        @Override
        public void caseAREdgeVariable(AREdgeVariable aredgevariable) {
            clearVariableDecoration(aredgevariable);
        }

        /**
         * The safe variants are separate node classes, each with its own case; without it,
         * dispatch would fall back to the default descent and leave their decoration in place.
         */
        @Override
        public void caseASafeBoolVariable(ASafeBoolVariable asafeboolvariable) {
            clearVariableDecoration(asafeboolvariable);
        }

        @Override
        public void caseASafeIntVariable(ASafeIntVariable asafeintvariable) {
            clearVariableDecoration(asafeintvariable);
        }

        @Override
        public void caseASafeByteVariable(ASafeByteVariable asafebytevariable) {
            clearVariableDecoration(asafebytevariable);
        }

        @Override
        public void caseASafeDateVariable(ASafeDateVariable asafedatevariable) {
            clearVariableDecoration(asafedatevariable);
        }

        /**
         * The safe integer widths take the same single call as their plain counterparts.
         */
        @Override
        public void caseASafeDintVariable(ASafeDintVariable asafedintvariable) {
            clearVariableDecoration(asafedintvariable);
        }

        @Override
        public void caseASafeDwordVariable(ASafeDwordVariable asafedwordvariable) {
            clearVariableDecoration(asafedwordvariable);
        }

        @Override
        public void caseASafeLintVariable(ASafeLintVariable asafelintvariable) {
            clearVariableDecoration(asafelintvariable);
        }

        @Override
        public void caseASafeLrealVariable(ASafeLrealVariable asafelrealvariable) {
            clearVariableDecoration(asafelrealvariable);
        }

        @Override
        public void caseASafeLwordVariable(ASafeLwordVariable asafelwordvariable) {
            clearVariableDecoration(asafelwordvariable);
        }

        @Override
        public void caseASafeRealVariable(ASafeRealVariable asaferealvariable) {
            clearVariableDecoration(asaferealvariable);
        }

        @Override
        public void caseASafeSintVariable(ASafeSintVariable asafesintvariable) {
            clearVariableDecoration(asafesintvariable);
        }

        /**
         * The safe time and date forms follow the same path.
         */
        @Override
        public void caseASafeTimeVariable(ASafeTimeVariable asafetimevariable) {
            clearVariableDecoration(asafetimevariable);
        }

        @Override
        public void caseASafeTodVariable(ASafeTodVariable asafetodvariable) {
            clearVariableDecoration(asafetodvariable);
        }

        @Override
        public void caseASafeUdintVariable(ASafeUdintVariable asafeudintvariable) {
            clearVariableDecoration(asafeudintvariable);
        }

        @Override
        public void caseASafeUintVariable(ASafeUintVariable asafeuintvariable) {
            clearVariableDecoration(asafeuintvariable);
        }

        @Override
        public void caseASafeUlintVariable(ASafeUlintVariable asafeulintvariable) {
            clearVariableDecoration(asafeulintvariable);
        }

        @Override
        public void caseASafeUsintVariable(ASafeUsintVariable asafeusintvariable) {
            clearVariableDecoration(asafeusintvariable);
        }

        @Override
        public void caseASafeWordVariable(ASafeWordVariable asafewordvariable) {
            clearVariableDecoration(asafewordvariable);
        }

        @Override
        public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable asafedateandtimevariable) {
            clearVariableDecoration(asafedateandtimevariable);
        }

        /**
         * The safe edge declarations match the plain edge cases.
         */
        @Override
        public void caseASafeFEdgeVariable(ASafeFEdgeVariable asafefedgevariable) {
            clearVariableDecoration(asafefedgevariable);
        }

        @Override
        public void caseASafeREdgeVariable(ASafeREdgeVariable asaferedgevariable) {
            clearVariableDecoration(asaferedgevariable);
        }

        /**
         * The fixed and long fixed declarations, plain and safe, close the list of variable cases.
         */
        @Override
        public void caseAFixedVariable(AFixedVariable afixedvariable) {
            clearVariableDecoration(afixedvariable);
        }

        @Override
        public void caseALfixedVariable(ALfixedVariable alfixedvariable) {
            clearVariableDecoration(alfixedvariable);
        }

        @Override
        public void caseASafeFixedVariable(ASafeFixedVariable asafefixedvariable) {
            clearVariableDecoration(asafefixedvariable);
        }

        @Override
        public void caseASafeLfixedVariable(ASafeLfixedVariable asafelfixedvariable) {
            clearVariableDecoration(asafelfixedvariable);
        }


        /**
         * Unlike plain external variables, the anonymous type cases first descend into children via
         * super, clearing any decorated nodes inside the anonymous type.
         */
        @Override
        public void caseAArrayExternalVariable(AArrayExternalVariable aarrayexternalvariable) {
            // Children are visited while the external still holds its old links, since the
            // clearing runs only after super returns.
            super.caseAArrayExternalVariable(aarrayexternalvariable);
            // Clearing sets the type to null, so the anonymous type has to be restored right after.
            clearExternalVariableDecoration(aarrayexternalvariable);
            // The declared type of such a declaration is its own anonymous type node, so it is put
            // back as the type instead of being left null.
            aarrayexternalvariable.setType(aarrayexternalvariable.getAnonType());
        }

        /**
         * Without the final setType, a subrange external would be left with a null type like the
         * plain kinds.
         */
        @Override
        public void caseASubrangeExternalVariable(ASubrangeExternalVariable asubrangeexternalvariable) {
            // Same order as the array case: visit children, clear, then restore the anonymous type as
            // the type.
            super.caseASubrangeExternalVariable(asubrangeexternalvariable);
            clearExternalVariableDecoration(asubrangeexternalvariable);
            // Result: the external's type is the anonymous subrange node itself, not null.
            asubrangeexternalvariable.setType(asubrangeexternalvariable.getAnonType());
        }

        @Override
        public void caseAEnumExternalVariable(AEnumExternalVariable aenumexternalvariable) {
            // Same order as the array case: visit children, clear, then restore the anonymous type as
            // the type.
            super.caseAEnumExternalVariable(aenumexternalvariable);
            clearExternalVariableDecoration(aenumexternalvariable);
            // Result: the external's type is the anonymous enum node itself, not null.
            aenumexternalvariable.setType(aenumexternalvariable.getAnonType());
        }

        /**
         * Plain externals skip super, so only the declaration itself is cleared; a BOOL external
         * bound to a global loses that binding, its reference list and its type, and getType()
         * returns null.
         */
        @Override
        public void caseABoolExternalVariable(ABoolExternalVariable aboolexternalvariable) {
            clearExternalVariableDecoration(aboolexternalvariable);
        }

        @Override
        public void caseAByteExternalVariable(AByteExternalVariable abyteexternalvariable) {
            clearExternalVariableDecoration(abyteexternalvariable);
        }

        @Override
        public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable adateandtimeexternalvariable) {
            clearExternalVariableDecoration(adateandtimeexternalvariable);
        }

        /**
         * The bit-string externals follow the same single-call path.
         */
        @Override
        public void caseADwordExternalVariable(ADwordExternalVariable adwordexternalvariable) {
            clearExternalVariableDecoration(adwordexternalvariable);
        }

        @Override
        public void caseAIntExternalVariable(AIntExternalVariable aintexternalvariable) {
            clearExternalVariableDecoration(aintexternalvariable);
        }

        /**
         * The wider integer and real externals are cleared the same way.
         */
        @Override
        public void caseALintExternalVariable(ALintExternalVariable alintexternalvariable) {
            clearExternalVariableDecoration(alintexternalvariable);
        }

        @Override
        public void caseALrealExternalVariable(ALrealExternalVariable alrealexternalvariable) {
            clearExternalVariableDecoration(alrealexternalvariable);
        }

        @Override
        public void caseALwordExternalVariable(ALwordExternalVariable alwordexternalvariable) {
            clearExternalVariableDecoration(alwordexternalvariable);
        }

        @Override
        public void caseARealExternalVariable(ARealExternalVariable arealexternalvariable) {
            clearExternalVariableDecoration(arealexternalvariable);
        }

        @Override
        public void caseASintExternalVariable(ASintExternalVariable asintexternalvariable) {
            clearExternalVariableDecoration(asintexternalvariable);
        }

        @Override
        public void caseATimeExternalVariable(ATimeExternalVariable atimeexternalvariable) {
            clearExternalVariableDecoration(atimeexternalvariable);
        }

        @Override
        public void caseATodExternalVariable(ATodExternalVariable atodexternalvariable) {
            clearExternalVariableDecoration(atodexternalvariable);
        }

        /**
         * The unsigned externals match the signed ones.
         */
        @Override
        public void caseAUdintExternalVariable(AUdintExternalVariable audintexternalvariable) {
            clearExternalVariableDecoration(audintexternalvariable);
        }

        @Override
        public void caseAUlintExternalVariable(AUlintExternalVariable aulintexternalvariable) {
            clearExternalVariableDecoration(aulintexternalvariable);
        }

        /**
         * A user defined external gets only the shared clearing.
         */
        @Override
        public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable auserdefinedexternalvariable) {
            clearExternalVariableDecoration(auserdefinedexternalvariable);
        }

        @Override
        public void caseAUsintExternalVariable(AUsintExternalVariable ausintexternalvariable) {
            clearExternalVariableDecoration(ausintexternalvariable);
        }

        @Override
        public void caseAWordExternalVariable(AWordExternalVariable awordexternalvariable) {
            clearExternalVariableDecoration(awordexternalvariable);
        }

        /**
         * String and wide string externals end with a null type like the others.
         */
        @Override
        public void caseAWideStringExternalVariable(AWideStringExternalVariable awidestringexternalvariable) {
            clearExternalVariableDecoration(awidestringexternalvariable);
        }

        @Override
        public void caseAUintExternalVariable(AUintExternalVariable auintexternalvariable) {
            clearExternalVariableDecoration(auintexternalvariable);
        }

        @Override
        public void caseAStringExternalVariable(AStringExternalVariable astringexternalvariable) {
            clearExternalVariableDecoration(astringexternalvariable);
        }

        @Override
        public void caseADateExternalVariable(ADateExternalVariable adateexternalvariable) {
            clearExternalVariableDecoration(adateexternalvariable);
        }

        @Override
        public void caseADintExternalVariable(ADintExternalVariable adintexternalvariable) {
            clearExternalVariableDecoration(adintexternalvariable);
        }

        /**
         * Each safe external kind is a separate class and needs its own case; each one clears the
         * declaration without descending.
         */
        @Override
        public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable asafeboolexternalvariable) {
            clearExternalVariableDecoration(asafeboolexternalvariable);
        }

        @Override
        public void caseASafeByteExternalVariable(ASafeByteExternalVariable asafebyteexternalvariable) {
            clearExternalVariableDecoration(asafebyteexternalvariable);
        }

        @Override
        public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable asafedateandtimeexternalvariable) {
            clearExternalVariableDecoration(asafedateandtimeexternalvariable);
        }

        @Override
        public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable asafedwordexternalvariable) {
            clearExternalVariableDecoration(asafedwordexternalvariable);
        }

        @Override
        public void caseASafeIntExternalVariable(ASafeIntExternalVariable asafeintexternalvariable) {
            clearExternalVariableDecoration(asafeintexternalvariable);
        }

        @Override
        public void caseASafeLintExternalVariable(ASafeLintExternalVariable asafelintexternalvariable) {
            clearExternalVariableDecoration(asafelintexternalvariable);
        }

        @Override
        public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable asafelrealexternalvariable) {
            clearExternalVariableDecoration(asafelrealexternalvariable);
        }

        @Override
        public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable asafelwordexternalvariable) {
            clearExternalVariableDecoration(asafelwordexternalvariable);
        }

        @Override
        public void caseASafeRealExternalVariable(ASafeRealExternalVariable asaferealexternalvariable) {
            clearExternalVariableDecoration(asaferealexternalvariable);
        }

        @Override
        public void caseASafeSintExternalVariable(ASafeSintExternalVariable asafesintexternalvariable) {
            clearExternalVariableDecoration(asafesintexternalvariable);
        }

        /**
         * The safe time and date externals follow the same path.
         */
        @Override
        public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable asafetimeexternalvariable) {
            clearExternalVariableDecoration(asafetimeexternalvariable);
        }

        @Override
        public void caseASafeTodExternalVariable(ASafeTodExternalVariable asafetodexternalvariable) {
            clearExternalVariableDecoration(asafetodexternalvariable);
        }

        @Override
        public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable asafeudintexternalvariable) {
            clearExternalVariableDecoration(asafeudintexternalvariable);
        }

        @Override
        public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable asafeulintexternalvariable) {
            clearExternalVariableDecoration(asafeulintexternalvariable);
        }

        @Override
        public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable asafeusintexternalvariable) {
            clearExternalVariableDecoration(asafeusintexternalvariable);
        }

        @Override
        public void caseASafeWordExternalVariable(ASafeWordExternalVariable asafewordexternalvariable) {
            clearExternalVariableDecoration(asafewordexternalvariable);
        }

        @Override
        public void caseASafeUintExternalVariable(ASafeUintExternalVariable asafeuintexternalvariable) {
            clearExternalVariableDecoration(asafeuintexternalvariable);
        }

        @Override
        public void caseASafeDintExternalVariable(ASafeDintExternalVariable asafedintexternalvariable) {
            clearExternalVariableDecoration(asafedintexternalvariable);
        }

        @Override
        public void caseASafeDateExternalVariable(ASafeDateExternalVariable asafedateexternalvariable) {
            clearExternalVariableDecoration(asafedateexternalvariable);
        }

        /**
         * The fixed externals, plain and safe, also end with a null type and no global binding.
         */
        @Override
        public void caseAFixedExternalVariable(AFixedExternalVariable afixedexternalvariable) {
            clearExternalVariableDecoration(afixedexternalvariable);
        }

        @Override
        public void caseALfixedExternalVariable(ALfixedExternalVariable alfixedexternalvariable) {
            clearExternalVariableDecoration(alfixedexternalvariable);
        }

        /**
         * Like the plain fixed external, the safe one gets the shared clearing and no descent.
         */
        public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable pfixedvariable) {
            clearExternalVariableDecoration(pfixedvariable);
        }

        /**
         * The safe long fixed external is cleared the same way.
         */
        public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable pfixedvariable) {
            clearExternalVariableDecoration(pfixedvariable);
        }
    }
}
