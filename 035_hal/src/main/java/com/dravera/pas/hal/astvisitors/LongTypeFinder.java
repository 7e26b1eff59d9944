/*
 * Walks a parsed IEC 61131 program tree depth-first and records the nodes where the LINT, ULINT or
 * LWORD types appear. It records declarations of those kinds outright and checks array and user
 * types through their equivalent-type lists. Constants are checked by type name. IL arithmetic is
 * checked by the common supertype of the accumulator and the operand, and labelled instructions by
 * their accumulator type list. The first POU, function or types element visited supplies the
 * controller and resolver and fills the shared static type set; the arithmetic checks need these.
 * Hits collect in one list, and in find-first mode the first hit raises the inherited stop flag.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is an analyser to find an appearance of certain data types along the AST. The intention is to warn about usage of
 * unsupported data types like lword, lint and ulint.
 */
public class LongTypeFinder extends DepthFirstAdapter implements ITypeFinder {
    /**
     * When true, each call to addToList also raises the stop flag.
     */
    private boolean _findFirstOnly = false;
    /**
     * Nodes recorded so far, in visit order. It stays null until the first hit, so getFoundList
     * returns null, not an empty list, when nothing matched. The same node can appear more than
     * once.
     */
    private ArrayList<TextNode> _foundInNodeList = null;
    /**
     * Set once by initialise and kept across reset, so a reused instance keeps the first
     * controller it saw.
     */
    private AstController _astCntrl;
    /**
     * Shared by every arithmetic check, so resetValues must be called before each recogniseType or
     * the previous result would carry over.
     */
    private UserDefinedResolver _udtresolver;

    /**
     * List of numeric types which are unsupported and therefore searched for
     */
    static String[] _unsupportedNumericConstants = {"LINT", "ULINT", "LWORD"};
    /**
     * Static, so all instances share it. It holds the library's own names for the three constants,
     * and candidate names are upper-cased before the lookup.
     */
    static HashSet<String> _unsupportedNumericTypes = new LinkedHashSet<String>();

    /**
     * @param findFirstOnly if True the analysis stops at the first occurrence, if False all occurrences of unsupported types are stored in the list.
     */
    public LongTypeFinder(boolean findFirstOnly) {
        _findFirstOnly = findFirstOnly;
    }

    @Override
    public void reset() {
        // Clears only the results and the stop flag, so the instance can walk another tree with
        // the same controller and resolver.
        _foundInNodeList = null;
        _stopVisiting = false;
    }

    @Override
    public void caseAPouElem(APouElem node) {
        // Initialises before descending, so handlers for nested nodes already have the controller,
        // resolver and type set.
        initialise(node);
        super.caseAPouElem(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        initialise(node);
        super.caseAFunctionElem(node);
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        initialise(node);
        super.caseATypesElem(node);
    }

    /**
     * Get a reference to the symbol table controller and the user defined type resolver
     */
    private void initialise(TextNode node) {
        // Only the first call does any work; later elements, from any tree, reuse the same
        // controller.
        if (_astCntrl == null) {
            _astCntrl = (AstController) node.getAstControllerFor();
            _udtresolver = new UserDefinedResolver(_astCntrl);
            // Must run after _astCntrl is assigned, because it reads the library manager from it.
            populateUnsupportedNumericTypes();
        }
    }

    /**
     * Check array types for unsupported numeric types.
     *
     * @param node array type
     */
    @Override
    public void caseAArrayType(AArrayType node) {
        // Does not call super, so the array's children are not visited by this finder. The element
        // type is worked out by ArraySpecInitVisitor and then checked against the equivalent-type
        // map.
        if (node.getType() != null) {
            ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(node.getAstControllerFor());
            node.apply(visitor);
            checkType(node, visitor.getArrayType());
        }
    }

    /**
     * Check array type (anonymous) for unsupported numeric types.
     *
     * @param node array variable
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node) {// inline array variables of functions
        if (node.getType() != null) {
            ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(node.getAstControllerFor());
            // For an inline array variable the helper visitor walks the anonymous type child
            // rather than the variable node.
            node.getAnonType().apply(visitor);
            checkType(node, visitor.getArrayType());
        }
    }

    /**
     * Check local variables (function) anonymous type definitions for unsupported numeric types.
     *
     * @param node UDT variable
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        // Follows the referenced definition only when it sits inside a types element. Applying
        // this finder there records the hit on the definition node (through caseAUserType and the
        // others), not on the variable, so a definition used by two variables is recorded twice.
        if ((node.getType()) != null && node.getType().getNode() != null &&
            Utilities.getContainingElem(node.getType().getNode()) instanceof ATypesElem)
            node.getType().getNode().apply(this); // inline UDT variables of functions
    }

    /**
     * Check UDT for unsupported numeric types.
     *
     * @param node UDT definition
     */
    @Override
    public void caseAUserType(AUserType node) {
        // Children are not visited; only the resolved type goes through checkType.
        checkType(node, node.getType());
    }

    /**
     * Check if the variable is an unsupported numeric type.
     *
     * @param node signed long integer variable
     */
    @Override
    public void caseALintVariable(ALintVariable node) {
        // Declaration nodes of a long kind are recorded unconditionally, because the node kind
        // alone fixes the type; the same holds for the handlers below.
        addToList(node);
    }

    /**
     * Check if the variable is an unsupported numeric type.
     *
     * @param node signed long integer variable
     */
    @Override
    public void caseASafeLintVariable(ASafeLintVariable node) {
        addToList(node);
    }

    /**
     * Check if the variable/type is an unsupported numeric type.
     *
     * @param node signed long integer simple type
     */
    @Override
    public void caseALintSimpleType(ALintSimpleType node) {
        addToList(node);
    }

    /**
     * Check if the variable/type is an unsupported numeric type.
     *
     * @param node signed long integer simple type
     */
    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
        addToList(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node) {
        addToList(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node) {
        addToList(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node) {
        addToList(node);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
        addToList(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node) {
        addToList(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node) {
        addToList(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node) {
        addToList(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
        addToList(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) {
        addToList(node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
        addToList(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node) {
        if (node.getType() != null) {
            // A constant without a resolved type is skipped. The name is upper-cased before the
            // set lookup.
            String s = node.getType().getTypeName().toUpperCase();
            if (_unsupportedNumericTypes.contains(s))
                addToList(node);
        }
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) {
        addToList(node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
        addToList(node);
    }

    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node) {
        addToList(node);
    }

    @Override
    public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node) {
        addToList(node);
    }

    @Override
    public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node) {
        addToList(node);
    }

    @Override
    public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node) {
        addToList(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node) {
        addToList(node);
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
        addToList(node);
    }

    public void caseALintArraySpecification(ALintArraySpecification node) {
        addToList(node);
    }

    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node) {
        addToList(node);
    }

    public void caseAUlintArraySpecification(AUlintArraySpecification node) {
        addToList(node);
    }

    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node) {
        addToList(node);
    }

    public void caseALwordArraySpecification(ALwordArraySpecification node) {
        addToList(node);
    }

    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node) {
        addToList(node);
    }

    @Override
    public void caseAAddIlOperation(AAddIlOperation node) {
        // Like the other operation handlers, this one does not call super, so operands inside the
        // operation are not visited separately.
        processAnyNumOp(node);
    }

    @Override
    public void caseASubIlOperation(ASubIlOperation node) {
        processAnyNumOp(node);
    }

    @Override
    public void caseAModIlOperation(AModIlOperation node) {
        processAnyNumOp(node);
    }

    @Override
    public void caseADivIlOperation(ADivIlOperation node) {
        processAnyNumOp(node);
    }

    @Override
    public void caseAMulIlOperation(AMulIlOperation node) {
        processAnyNumOp(node);
    }

    private void processAnyNumOp(PIlOperation node) {
        // The getter works out the operand's type, and the resolver reduces it to an elementary
        // type so that aliases of numeric types are compared by their base type.
        ILOperationOperandTypeGetter getter = new ILOperationOperandTypeGetter(_astCntrl);
        node.apply(getter);
        IType type = getter.getType();
        if (type == null)
            return;

        _udtresolver.resetValues();
        type.recogniseType(_udtresolver);
        IType opType = _udtresolver.getElementaryIType();
        // Only a single known accumulator type is compared; with zero or several accumulator types
        // nothing is recorded.
        if (node.getExecutionFlowInfo().getAccumTypeCount() == 1 && (opType != null)) {
            IType accuType = (IType) node.getExecutionFlowInfo().getAccumTypeList().iterator().next();
            _udtresolver.resetValues();
            accuType.recogniseType(_udtresolver);
            IType UDTType = _udtresolver.getElementaryIType();
            TypeRoleChecker trc = TypeRoleChecker.getInstance();
            // Both sides must be ANY_NUM. If getSmallestCommonSuperTypeAnyMag returns, for
            // example, "lint" for the pair, upper-casing gives LINT, which matches, and the
            // operation is recorded.
            if (trc.isAnyNum(UDTType) && trc.isAnyNum(opType)) {
                String commontype = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(UDTType, opType);
                if (commontype != null)
                    if (_unsupportedNumericTypes.contains(commontype.toUpperCase())) {
                        addToList(node);
                    }
            }
        }
    }

    /**
     * Check arithmetic expressions if they contain large signed long according to the accumulator type and the expression type.
     */
    public void outAAddIlExpression(AAddIlExpression node) {
        // Runs in the out phase, after the expression's children have been visited.
        processAnyNumExpr(node);
    }

    /**
     * Check arithmetic expressions if they contain large signed long according to the accumulator type and the expression type.
     */
    public void outASubIlExpression(ASubIlExpression node) {
        processAnyNumExpr(node);
    }

    /**
     * Check arithmetic expressions if they contain large signed long according to the accumulator type and the expression type.
     */
    public void outADivIlExpression(ADivIlExpression node) {
        processAnyNumExpr(node);
    }

    /**
     * Check arithmetic expressions if they contain large signed long according to the accumulator type and the expression type.
     */
    public void outAMulIlExpression(AMulIlExpression node) {
        processAnyNumExpr(node);
    }

    /**
     * Check arithmetic expressions if they contain large signed long according to the accumulator type and the expression type.
     */
    public void outAModIlExpression(AModIlExpression node) {
        processAnyNumExpr(node);
    }

    private void processAnyNumExpr(PIlExpression node) {
        AIlExpressionIlOperation enclosingOperation = null;
        TypeRoleChecker typeChecker = TypeRoleChecker.getInstance();
        // Assumes the expression's parent is an AIlExpressionIlOperation; any other parent makes
        // the cast throw ClassCastException.
        enclosingOperation = (AIlExpressionIlOperation) node.parent();
        // Unlike processAnyNumOp, the expression's own type is compared as it is; only the
        // accumulator type goes through the resolver.
        if (enclosingOperation.getExecutionFlowInfo().getAccumTypeCount() == 1 && node.getType() != null) {
            _udtresolver.resetValues();
            IType accuType = (IType) enclosingOperation.getExecutionFlowInfo().getAccumTypeList().iterator().next();
            accuType.recogniseType(_udtresolver);
            IType UDTType = _udtresolver.getElementaryIType();
            if (typeChecker.isAnyNum(UDTType) && typeChecker.isAnyNum(node.getType())) {
                String commontype = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(UDTType, node.getType());
                if (commontype != null && _unsupportedNumericTypes.contains(commontype.toUpperCase())) {
                    addToList(node);
                }
            }
        }
    }

    /**
     * Check IL-instructions if the use unsupported data types according to the accumulator type list.
     */
    @Override
    public void caseALabelledIlInstruction(ALabelledIlInstruction node) {
        // Visits nested instructions first, so their hits come before this instruction in the
        // list.
        super.caseALabelledIlInstruction(node); // get into subinstructions
        if (node.getIlOperation().getExecutionFlowInfo() != null)
            for (IType t : (Set<IType>) (Set) node.getIlOperation().getExecutionFlowInfo().getAccumTypeList()) {
                // Each matching accumulator type adds the node again. An instruction whose list
                // holds both LINT and ULINT is recorded twice, and the loop does not stop after a
                // hit even in find-first mode.
                if (t != null && t.getTypeName() != null && _unsupportedNumericTypes.contains(t.getTypeName().toUpperCase()))
                    addToList(node);
            }
    }

    private void checkType(TextNode node, IType type) {
        if (type == null)
            return;
        // The map is keyed by type name and gives the names the type is equivalent to; a type with
        // no entry is skipped. Names here are compared without upper-casing.
        List<String> equivlist = (List<String>) TypeRoleChecker.getInstance().getTypeEquivalentMap().get(type.getTypeName());
        if (equivlist == null)
            return;
        for (String s : equivlist) {
            if (_unsupportedNumericTypes.contains(s)) {
                addToList(node);
                // Break ensures a single call records the node at most once.
                break;
            }
        }
    }

    private void addToList(TextNode node) {
        if (_foundInNodeList == null)
            _foundInNodeList = new ArrayList<TextNode>();
        _foundInNodeList.add(node);
        if (_findFirstOnly) {
            _stopVisiting = true;
        }
    }

    @Override
    public ArrayList<TextNode> getFoundList() {
        return _foundInNodeList;
    }

    private void populateUnsupportedNumericTypes() {
        // Filled by whichever instance initialises first; later instances find the set non-empty
        // and skip the library lookups.
        if (_unsupportedNumericTypes.isEmpty()) {
            for (int i = 0; i < _unsupportedNumericConstants.length; i++) {
                _unsupportedNumericTypes.add(_astCntrl.getLibManager().getTypeFromInternalLibraryByName(_unsupportedNumericConstants[i]).getTypeName());
            }
        }
    }

    @Override
    public boolean getStopAtFirstOccurence() {
        return _findFirstOnly;
    }
}
