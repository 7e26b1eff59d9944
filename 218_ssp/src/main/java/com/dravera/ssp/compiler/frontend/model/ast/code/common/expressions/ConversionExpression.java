/*
 * An expression that converts the value of a source expression as directed by a TypeConvertEnum
 * command, optionally with a destination expression. The source and destination types are not
 * stored but read from the command. Only the source can be replaced by tree rewrites.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

import org.apache.log4j.Logger;

public class ConversionExpression
        extends Expression {

    private static final long serialVersionUID = -4157989745074477735L;

    private static final Logger log = Logger.getLogger(ConversionExpression.class);

    private Expression conversionSource;
    private Expression conversionDestination;
    /**
     * Null until setConversionCommand is called; toString and getDestinationType both depend on it
     * being set.
     */
    private TypeConvertEnum conversionCommand;

    public ConversionExpression() {
        super();
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseConversionExpression(this);
    }

    @Override
    public String toString() {
        String infoString = "[ConversionExpression]\n";
        infoString += this.getClass().toString() + "\n";
        infoString += String.format("inserted implicit: %s\n", isImplicit());

        // The command is dereferenced directly, so it must be set before this node is printed.
        infoString += this.conversionCommand.toString() + "\n";

        infoString += this.describeLocation();

        return infoString;
    }

    public Expression getConversionSource() {
        return conversionSource;
    }

    public Expression getConversionDestination() {
        return conversionDestination;
    }

    public void setConversionSource(Expression conversionSource) {
        this.conversionSource = conversionSource;
    }

    public void setConversionDestination(Expression conversionDestination) {
        this.conversionDestination = conversionDestination;
    }

    /**
     * True only when a destination was set; a null destination means the conversion has only a
     * source.
     */
    public boolean hasDestination() {
        if (this.conversionDestination != null) {
            return true;
        }
        return false;
    }

    public TypeConvertEnum getConversionCommand() {
        return conversionCommand;
    }

    public void setConversionCommand(TypeConvertEnum conversionCommand) {
        this.conversionCommand = conversionCommand;
    }

    /**
     * The two type getters treat a missing command differently: this one throws
     * InternalCompilerException, which is unchecked since no throws clause is declared, while
     * getSourceType returns null.
     */
    public ETypes getDestinationType() {
        if (this.conversionCommand != null) {
            return this.conversionCommand.getDestinationType();
        }
        throw new InternalCompilerException("unexpected convertion type.");
    }

    public ETypes getSourceType() {
        ETypes type = null;
        if (this.conversionCommand != null) {
            type = this.conversionCommand.getSourceType();
        }
        return type;
    }

    // Helpers
    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // Both conditions must hold: the old node must be the current source by identity, and the
        // new one must be an Expression. The destination can never be replaced here, so a request
        // naming it is only logged.
        if (this.conversionSource == oldNode && newNode instanceof Expression) {
            this.conversionSource = (Expression) newNode;
        } else {
            log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                    null);
        }
    }
}
