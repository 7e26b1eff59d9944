/*
 * Reports references to enumerated values that resolve to no declaration, and picks the message
 * from the declaration the reference sits in. A full tree walk tracks that context in
 * _lhsEnumeration. The case methods for user types and user-defined variables clear the flag when
 * the declared type does not resolve to an enumeration, and set it back to true after their
 * children. setErrorsFromCollection instead revisits only the changed references. It first
 * rebuilds the flag from each reference's ancestors with isEnumerationOnLHS, so both paths can
 * reach the same message.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

public class EnumeratedValueNotDeclared extends ErrorSetter {

    /**
     * True means an unresolved reference is reported as undeclared. False means it is reported as
     * an invalid initializer in a declaration whose type is not an enumeration. Outside the case
     * methods it is held at true.
     */
    private boolean _lhsEnumeration;

    public EnumeratedValueNotDeclared(AstController astCtrler) {
        super(astCtrler);
        _lhsEnumeration = true;
    }

    @Override
    public void setErrorsFromCollection() {
        for (PEnumeratedValueRef node : _astCtrler.getDecorationManager()
                .getChangedEnumValueRefs()) {
            // Applying the visitor to the reference alone starts below any enclosing declaration,
            // so the flag the full walk would hold there has to be computed first.
            _lhsEnumeration = isEnumerationOnLHS(node);
            node.apply(this);
        }
        // Restored so that a later full walk starts from the default.
        _lhsEnumeration = true;
    }

    /**
     * Gives the flag the tree walk would hold at this reference, taken from the nearest enclosing
     * declaration.
     */
    private boolean isEnumerationOnLHS(Node node) {
        // The first matching ancestor wins. For example, a reference inside a struct element
        // initializer yields true before any outer variable is reached. Ancestors whose type is
        // null are passed over, and with no matching ancestor the result is true.
        for (Node p = node.parent(); p != null; p = p.parent()) {
            if (p instanceof AEnumStructElemInit) {
                return true;
            }
            UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
            if (p instanceof AUserType && null != ((AUserType) p).getType()) {
                ((AUserType) p).getType().recogniseType(udr);
                return udr.getElementaryIType() instanceof AEnumeratedType;
            }
            if (p instanceof AUserDefinedVariable && null != ((AUserDefinedVariable) p).getType()) {
                ((AUserDefinedVariable) p).getType().recogniseType(udr);
                return udr.getElementaryIType() instanceof AEnumeratedType;
            }
        }
        return true;
    }

    @Override
    public void caseAEnumStructElemInit(AEnumStructElemInit node) {
        // Struct element initializers count as enumeration context even when they sit inside a
        // variable whose type is not an enumeration.
        _lhsEnumeration = true;
        super.caseAEnumStructElemInit(node);
    }

    /**
     * AUserType includes both aggregates and aliases
     */
    @Override
    public void caseAUserType(AUserType node) {

        // With no type the children are not visited, so enumerated references below this node get
        // no error from this setter.
        if (null != node.getType()) {
            UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
            node.getType().recogniseType(udr);
            if (!(udr.getElementaryIType() instanceof AEnumeratedType)) {
                _lhsEnumeration = false;
            }
            super.caseAUserType(node);
            _lhsEnumeration = true;
        }
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        if (null != node.getType()) {
            UserDefinedResolver udr = new UserDefinedResolver(_astCtrler);
            node.getType().recogniseType(udr);
            if (!(udr.getElementaryIType() instanceof AEnumeratedType)) {
                _lhsEnumeration = false;
            }
            super.caseAUserDefinedVariable(node);
            _lhsEnumeration = true;
        }
    }

    @Override
    public void caseAEnumeratedValueRef(AEnumeratedValueRef node) {

        // Cleared first so that a reference whose context changed does not keep an earlier
        // invalid-initializer error.
        removeError(node, ErrorCodes.TYPE_AND_VAR_INVALID_ENUM_INIT);

        if (node.getEnumValueDecl() == null) {
            if (_lhsEnumeration) {
                createNotDeclaredError(node);
            } else {
                createNotEnumerationOnLHSError(node);
            }

        } else {
            // Once the reference resolves, any undeclared error left from an earlier pass is
            // dropped.
            removeError(node, ErrorCodes.TYPE_ENUM_VAL_UNDECLARED);
        }
    }

    private void createNotDeclaredError(AEnumeratedValueRef node) {
        TextError te = null;
        ArrayList<String> args = new ArrayList<String>();
        args.add(node.getName().getText());

        PIdable id = null;
        // Graphical languages report against the node id of the enclosing identifiable element.
        // Textual ones report against the text position of the name and carry the name as two
        // arguments.
        if (Utilities.isGraphLanguage(node)) {
            id = Utilities.ReverseUpToPIdableLDNode(node);
            te = new IdableTextError(ErrorCodes.TYPE_ENUM_VAL_UNDECLARED, args,
                    id.getNodeId().getText());
        } else {
            TextPosition tp = Utilities.createTextPositionFromNode(node
                    .getName());
            args.add(node.getName().getText());
            te = new TextError(ErrorCodes.TYPE_ENUM_VAL_UNDECLARED, args, tp);
        }
        node.addError(te);
    }

    private void createNotEnumerationOnLHSError(AEnumeratedValueRef node) {

        // In later steps the unresolved reference is left with no error at all.
        if (!Activator.isStep1())
            return; // only generated in Step 1

        TextPosition tp = Utilities.createTextPositionFromNode(node.getName());
        TextError te = new TextError(
                ErrorCodes.TYPE_AND_VAR_INVALID_ENUM_INIT, tp);
        node.addError(te);
    }

}
