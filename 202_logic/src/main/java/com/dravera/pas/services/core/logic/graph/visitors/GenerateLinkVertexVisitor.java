package com.dravera.pas.services.core.logic.graph.visitors;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;

/**
 * Visits a linked chain of vertex nodes and derives a {@link Link} to represent
 * the chain.
 */
public class GenerateLinkVertexVisitor extends NSVertexAdapter
{
    /**
     * Null until a domain vertex is visited. Every other callback calls the builder directly, so
     * the chain must start with a domain vertex or those callbacks throw NullPointerException.
     */
    private LinkBuilder _builder;
    private ITypeVertex _currentLeafVertex;
    private Domain _currentDomain;

    private static final String ARRAY_OF = "ARRAY OF ";
    private static final String ARRAY_REGEX_REMOVAL = "\\s+|\\[|\\]";

    /**
     * Prepares this builder for deriving a new {@link Link}.
     *
     * @param leafVertex the leaf vertex that forms the end of the chain
     *                   which this builder will be applied to.
     */
    public void reset(ITypeVertex leafVertex)
    {
        // Clearing the builder makes getDerivedLink return null until the next domain vertex has
        // been visited. Stale results from the previous chain cannot leak into the new one.
        _builder = null;
        _currentLeafVertex = leafVertex;
        _currentDomain = null;
    }

    /**
     * @return the derived {@link Link} for the visited vertex chain
     * or <code>null</code> if the link cannot be constructed.
     */
    public Link getDerivedLink()
    {
        return _builder == null ? null : _builder.toLink();
    }

    @Override
    public void inDomainVertex(NSDomainVertex v)
    {
        final NSDomain domain = v.getDomain();

        // A null domain makes this switch throw NullPointerException. Any domain other than the
        // two cases below throws UnsupportedOperationException.
        switch(domain)
        {
            // NSDomain.IEC61131 maps to the Link domain named IEC1131. The domain is kept as well
            // so that block vertices can tell a Multi parent from an IEC1131 parent.
            case IEC61131: _builder = new LinkBuilder(Domain.IEC1131); _currentDomain = Domain.IEC1131; break;
            case MULTI: _builder = new LinkBuilder(Domain.MULTI); _currentDomain = Domain.MULTI; break;
            default: throw new UnsupportedOperationException("The GenerateLinkVertexVisitor only supports Link building for 1131 and Multi type links.");
        }
    }

    @Override
    public void inVariableVertex(NSVariableVertex v)
    {
        _builder.addInstance(v.getName());
    }

    @Override
    public void inProgramVertex(NSProgramVertex v)
    {
        _builder.add(v.getName(), v.getName());
    }

    @Override
    public void inSimpleTypeVertex(NSSimpleTypeVertex v)
    {
        _builder.addType(v.getTypeName());
    }

    @Override
    public void inStructTypeVertex(NSStructTypeVertex v)
    {
        _builder.addType(v.getTypeName());
    }

    @Override
    public void inArrayTypeVertex(NSArrayTypeVertex v)
    {
        final String referenceName = v.getReferenceName();

        // The alias name wins when one is set. Otherwise the type is built from the element type,
        // e.g. type name INT gives "ARRAY OF INT".
        _builder.addType(null == referenceName ? ARRAY_OF + v.getTypeName() : referenceName);
        // The index location must be set, or this throws NullPointerException. Example: [1, -2, 6]
        // prints as "[1, -2, 6]", and removing whitespace and brackets leaves "1,-2,6". Minus
        // signs and commas are kept.
        String arrayIndexedLocation = v.getCurrentIndexLocation().toString().replaceAll(ARRAY_REGEX_REMOVAL, "");
        _builder.addInstance(arrayIndexedLocation);

        // If this is the last element in the chain then we also add
        // extra type information.
        if(v.equals(_currentLeafVertex))
        {
            _builder.addType(v.getTypeName());
        }
    }

    @Override
    public void inBlockTypeVertex(NSBlockTypeVertex v)
    {
        // If the parent domain is a multi domain and the block is
        // a 1131, we need to include the IEC1131 domain information.
        if(_currentDomain == Domain.MULTI && v.getOwnerDomain() == NSDomain.IEC61131)
        {
            _builder.addInstance(Domain.IEC1131.getLinkClass());
            _builder.addType("-");
            _builder.add(v.getTypeName(), v.getTypeName());
        }
        else
        {
            // In every other case, including an IEC1131 block under an IEC1131 domain, only the
            // block type is added.
            _builder.addType(v.getTypeName());
        }
    }

    @Override
    public void inGlobalRootVertex(NSGlobalRootVertex v)
    {
        // Global variables are placed under the fixed name VAR_GLOBAL, used as both instance and
        // type.
        _builder.add("VAR_GLOBAL", "VAR_GLOBAL");
    }
}
