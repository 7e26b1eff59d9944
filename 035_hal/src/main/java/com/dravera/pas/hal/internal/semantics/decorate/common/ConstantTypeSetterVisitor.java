/*
 * Gives a type to each literal constant in a visited subtree and copies that type onto an
 * enclosing constant expression. Boolean and numeric constants are typed by LiteralTypeResolver,
 * while string, time and wide-string constants use DefaultConstantTypeResolver. Each visit builds
 * a fresh resolver, so no type carries over from one constant to the next.
 */
package com.dravera.pas.hal.internal.semantics.decorate.common;

import com.dravera.pas.hal.astvisitors.DefaultConstantTypeResolver;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;

class ConstantTypeSetterVisitor extends DepthFirstAdapter {
    /**
     * The owner supplies the AstController whose library manager both kinds of resolver read types
     * from.
     */
    final UpdateLiteralConstantsToType owner;

    ConstantTypeSetterVisitor(UpdateLiteralConstantsToType owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node) {
        // The children are visited before the type is set, so the typing of nested nodes does not
        // depend on this node's type.
        super.caseABooleanConstant(node);
        LiteralTypeResolver resolve =
            new LiteralTypeResolver(owner);
        node.apply(resolve);
        node.setType(resolve.getType());
        propogateToParent(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node) {
        super.caseANumericConstant(node);
        LiteralTypeResolver resolve =
            new LiteralTypeResolver(owner);
        node.apply(resolve);
        // This may store null: an unqualified integer gets DINT only if it passes the DINT bounds
        // check, so a value outside that range leaves the type unset.
        node.setType(resolve.getType());
        propogateToParent(node);
    }


    /**
     * Only a direct AConstantExpression parent is updated; any other parent keeps the type it
     * already had.
     */
    private void propogateToParent(PConstant node) {
        if (node.parent() instanceof AConstantExpression)
            ((AConstantExpression)node.parent()).setType(node.getType());
    }


    @Override
    public void caseAStringConstant(AStringConstant node) {
        super.caseAStringConstant(node);
        DefaultConstantTypeResolver resolve =
            new DefaultConstantTypeResolver(owner._astController.getLibManager());
        node.apply(resolve);
        node.setType(resolve.getType());
        propogateToParent(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node) {
        super.caseATimeConstant(node);
        DefaultConstantTypeResolver resolve =
            new DefaultConstantTypeResolver(owner._astController.getLibManager());
        node.apply(resolve);
        node.setType(resolve.getType());
        propogateToParent(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node) {
        super.caseAWideStringConstant(node);
        DefaultConstantTypeResolver resolve =
            new DefaultConstantTypeResolver(owner._astController.getLibManager());
        node.apply(resolve);
        node.setType(resolve.getType());
        propogateToParent(node);

    }


}
