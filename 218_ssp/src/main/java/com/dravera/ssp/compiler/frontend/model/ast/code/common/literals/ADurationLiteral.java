/*
 * Literal base whose subclasses store their value as a BigInteger behind this getter and setter
 * pair.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import java.math.BigInteger;

public abstract class ADurationLiteral extends ALiteral {

    private static final long serialVersionUID = -5109855874145124576L;

    public abstract BigInteger getValue();

    public abstract void setValue(BigInteger value);
}
