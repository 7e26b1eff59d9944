/*
 * Models one designated member initializer of a structure, pairing a member name with the child
 * initializer for that member. Names are interned through StringCache, whether they come from a
 * parser token or from setElementName. StructureInitializer stores these nodes keyed by the
 * lower-cased name.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Objects;

public class StructureElementInitializer extends ABaseInitializer implements IHaveAChildInitializer
{
    private static final long serialVersionUID = -5037911971283227239L;

    private String elementName;
    private ABaseInitializer initializer = null;

    public StructureElementInitializer()
    {
        super();
    }

    public StructureElementInitializer(final CToken tok)
    {
        super();
        // The token's position is recorded on this node before its text is read as the member
        // name.
        setTextCoordinates(tok);
        elementName = StringCache.intern(tok.getText());

    }

    public String getElementName()
    {
        return elementName;
    }

    public void setElementName(final String elementName)
    {
        this.elementName = StringCache.intern(elementName);
    }

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseStructureElementInitializer(this);
    }

    @Override
    public ABaseInitializer getInitializer()
    {
        return initializer;
    }

    @Override
    public void setInitializer(final ABaseInitializer initializer)
    {
        this.initializer = initializer;
    }

    @Override
    public StructureElementInitializer copy()
    {
        // The no-argument constructor is used, so no token is needed. The child is deep-copied and
        // the interned name is shared. Text coordinates are not set on the copy here.
        final StructureElementInitializer copy = new StructureElementInitializer();
        if (initializer != null)
            copy.initializer = initializer.copy();
        if (elementName != null)
            copy.elementName = elementName;
        return copy;
    }

    @Override
    public String toString()
    {
        return Objects.toString(elementName) + ": " + Objects.toString(initializer);
    }

    private boolean elementEquals(final StructureElementInitializer o)
    {
        // Names are compared case-sensitively here, even though StructureInitializer looks names
        // up without regard to case.
        return Objects.equals(elementName, o.getElementName()) && Objects.equals(initializer, o.getInitializer());
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        return o != null && o.getClass() == getClass() && elementEquals((StructureElementInitializer) o);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(initializer, elementName);
    }
}
