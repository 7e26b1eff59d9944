/*
 * Represents a program POU built from a variable section and a code section, and doubles as an
 * IType so type analysis can name it and collect references to it. Its name comes from the
 * variable section when that section is an AVarSection, and an explicit typeName set later takes
 * precedence. clone copies only the two sections, so a copy starts with no explicit type name and
 * an empty reference list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AProgramPou extends PPou implements IType
{
    private PSection _varSection_;
    private PSection _codeSection_;

    public AProgramPou()
    {
        // Constructor
    }

    public AProgramPou(
        @SuppressWarnings("hiding") PSection _varSection_,
        @SuppressWarnings("hiding") PSection _codeSection_)
    {
        // Constructor
        setVarSection(_varSection_);

        setCodeSection(_codeSection_);

    }

    @Override
    public Object clone()
    {
        return new AProgramPou(
            cloneNode(this._varSection_),
            cloneNode(this._codeSection_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProgramPou(this);
    }

    public PSection getVarSection()
    {
        return this._varSection_;
    }

    public void setVarSection(PSection node)
    {
        // Releases the old section, detaches the new one from its previous parent, then points it
        // at this node; the code-section setter follows the same steps.
        if(this._varSection_ != null)
        {
            this._varSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varSection_ = node;
    }

    public PSection getCodeSection()
    {
        return this._codeSection_;
    }

    public void setCodeSection(PSection node)
    {
        if(this._codeSection_ != null)
        {
            this._codeSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._codeSection_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varSection_)
            + toString(this._codeSection_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varSection_ == child)
        {
            this._varSection_ = null;
            return;
        }

        if(this._codeSection_ == child)
        {
            this._codeSection_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varSection_ == oldChild)
        {
            setVarSection((PSection) newChild);
            return;
        }

        if(this._codeSection_ == oldChild)
        {
            setCodeSection((PSection) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        // Double dispatch: the recogniser's isAProgramPou receives this node with its exact type.
        recogniser.isAProgramPou(this);
    }

    /**
     * Explicit name from setTypeName; null means fall back to the declared name.
     */
    private String typeName;
    /**
     * Final, so clearTypeRef empties this list rather than replacing it.
     */
    private final ArrayList<ITypeReference> typeRef = new ArrayList<ITypeReference>();

    /**
     * The name set for this type, else the declared name.
     */
    @Override
    public String getTypeName()
    {
        // E.g. with no name set and an AVarSection naming the program, that identifier's text is
        // returned; with another section kind or no name, the result is null.
        if(this.typeName != null)
        {
            return this.typeName;
        }
        TTkIdentifier name = declaredName();
        return name == null ? null : name.getText();
    }

    @Override
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    TTkIdentifier declaredName()
    {
        return getName();
    }

    @Override
    public TextNode getNode()
    {
        return this;
    }

    /**
     * The nodes whose type is this one.
     */
    @Override
    public ArrayList<ITypeReference> getTypeRef()
    {
        // Returns the live list, so callers' additions are seen by later reads and removed by
        // clearTypeRef.
        return this.typeRef;
    }

    @Override
    public void clearTypeRef()
    {
        this.typeRef.clear();
    }

    /**
     * The name of the POU, written in its variable section.
     */
    @Override
    public TTkIdentifier getName()
    {
        // Any section other than an AVarSection, including null, yields null, because instanceof
        // is false for null.
        return getVarSection() instanceof AVarSection ? ((AVarSection) getVarSection()).getName() : null;
    }
}
