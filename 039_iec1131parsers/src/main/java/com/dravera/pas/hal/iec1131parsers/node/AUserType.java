/*
 * Represents a user-defined type as a syntax-tree node with a name token, a referenced type and an
 * optional initial value, all kept in fields inherited from PUserType and set through its setters.
 * It also implements IType, so type-recognition code can identify it by double dispatch through
 * recogniseType, alongside the usual Analysis visit through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AUserType extends PUserType implements IType
{

    public AUserType()
    {
        // Constructor
    }

    public AUserType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PTypeReference _userType_,
        @SuppressWarnings("hiding") PDefaultAssignment _initialValue_)
    {
        // Constructor
        setName(_name_);

        setUserType(_userType_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        return new AUserType(
            cloneNode(this.name),
            cloneNode(this.userType),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUserType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name)
            + toString(this.userType)
            + toString(this.initialValue);
    }

    /**
     * Identity match in the order name, type, initial value. The slot is nulled but the child's
     * parent link is left to the caller, and a non-child throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        if(this.userType == child)
        {
            this.userType = null;
            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this.userType == oldChild)
        {
            setUserType((PTypeReference) newChild);
            return;
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PDefaultAssignment) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        // Calls back the recogniser's method for this exact class, so the recogniser learns the
        // concrete type without an instanceof chain.
        recogniser.isAUserType(this);
    }
}
