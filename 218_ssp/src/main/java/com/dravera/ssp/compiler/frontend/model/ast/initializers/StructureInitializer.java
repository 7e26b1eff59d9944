/*
 * Holds a structure initializer as a map from lower-cased member name to its
 * StructureElementInitializer, kept in insertion order by LinkedHashMap. Children arrive through
 * addChildInitializer or addElementInitializer. hasElement and lookupElement lower-case the name
 * first, so member names match regardless of case. toString and getElementInitializers follow
 * insertion order, while equality ignores order.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

// {
//  .el0 = {
//      [[65504..65504] = 42,
//       [ 3          ] = 12
//      ]
//      }
// }
public class StructureInitializer extends ABaseInitializer implements IHaveChildInitializers
{
    private static final long serialVersionUID = 3192603640475305180L;

    private static final Logger logger = Logger.getLogger(StructureInitializer.class);

    /**
     * Keys are lower-cased names, while each value keeps the name's original spelling.
     */
    private final LinkedHashMap<String, StructureElementInitializer> elementInitializers = new LinkedHashMap<>();

    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseStructureInitializer(this);
    }

    public boolean addElementInitializer(final StructureElementInitializer elementInitializer)
    {
        boolean result = true;
        // The element name must be non-null. For example, adding .Foo and then .foo keeps only the
        // second under key "foo", in the first one's slot, and returns false.
        final StructureElementInitializer old = elementInitializers.put(elementInitializer.getElementName().toLowerCase(), elementInitializer);
        if (old != null)
            result = false;
        return result;
    }

    public Collection<StructureElementInitializer> getElementInitializers()
    {
        // This is a live view of the map's values, not a snapshot.
        return this.elementInitializers.values();
    }

    @Override
    public void addChildInitializer(final ABaseInitializer child)
    {
        // Any other child type is dropped and only an error is logged. The boolean from
        // addElementInitializer is ignored, so a replaced duplicate is not reported to the caller.
        if (child instanceof StructureElementInitializer)
        {
            addElementInitializer((StructureElementInitializer) child);
        }
        else
        {
            logger.error("addChild(ABaseInitializer) - [Internal error] trying to add a non StructureElementInitializer", null);
        }
    }

    public StructureElementInitializer lookupElement(final String elementname)
    {
        return elementInitializers.get(elementname.toLowerCase());
    }

    public boolean hasElement(final String elementname)
    {
        return elementInitializers.containsKey(elementname.toLowerCase());
    }

    @Override
    public String toString()
    {
        return "{"
                + this.elementInitializers.values().stream()
                        .map(Objects::toString).collect(Collectors.joining(", "))
                + "}";
    }

    @Override
    public StructureInitializer copy()
    {
        final StructureInitializer copy = new StructureInitializer();
        // Entries whose copied name is null are skipped. Keys are recomputed from the copied
        // names.
        for (final StructureElementInitializer i : elementInitializers.values())
        {
            if (i != null)
            {
                final StructureElementInitializer newi = i.copy();
                final String s = newi.getElementName();
                if (s != null)
                    copy.elementInitializers.put(s.toLowerCase(), newi);
            }
        }
        return copy;
    }

    private boolean containsAllElements(final StructureInitializer o)
    {
        // Both must hold the same members under the same keys; order does not matter.
        return elementInitializers.equals(o.elementInitializers);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        return o != null && o.getClass() == getClass() && containsAllElements((StructureInitializer) o);
    }

    @Override
    public int hashCode()
    {
        // Map hashing sums the entry hashes regardless of order, which matches the order-free
        // equality above.
        return Objects.hash(elementInitializers);
    }
}
