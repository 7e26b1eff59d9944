/*
 * A variable declaration node made of a list of name identifiers, an initial value, a location
 * prefix, a list of extensions, an extensible marker and a reference to the variable it extends.
 * Only initialValue is declared here; the other slots and their setters are inherited. Every slot
 * holds children whose parent link points back at this node. Lists are kept null rather than empty
 * once their last element is removed. removeChild and replaceChild check the slots in constructor
 * order, stop at the first match, and throw when none matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ALfixedVariable extends PVariable
{
    /**
     * Declared here rather than inherited; null when no initial value was given.
     */
    private PConstant initialValue;

    public ALfixedVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter in this order; a null argument leaves that slot empty.
     */
    public ALfixedVariable(
            @SuppressWarnings("hiding") List<TTkIdentifier> varNames,
            @SuppressWarnings("hiding") PConstant initialValue,
            @SuppressWarnings("hiding") PLocationPrefix locationPrefix,
            @SuppressWarnings("hiding") List<PExtension> extension,
            @SuppressWarnings("hiding") PExtensible extensible,
            @SuppressWarnings("hiding") PVariableReference extensionOf)
    {
        // Constructor
        setVarNames(varNames);

        setInitialValue(initialValue);

        setLocationPrefix(locationPrefix);

        setExtension(extension);

        setExtensible(extensible);

        setExtensionOf(extensionOf);

    }

    /**
     * Lists are copied with cloneList and single children with cloneNode, and the constructor
     * adopts all of them as children of the new node.
     */
    @Override
    public Object clone()
    {
        return new ALfixedVariable(
                cloneList(this.varNames),
                cloneNode(this.initialValue),
                cloneNode(this.locationPrefix),
                cloneList(this.extension),
                cloneNode(this.extensible),
                cloneNode(this.extensionOf));
    }

    /**
     * Double dispatch into the visitor; the cast fails with ClassCastException for a Switch that
     * is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALfixedVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * The old value is unlinked, and the incoming one is removed from its previous parent before
     * being linked and stored.
     */
    public void setInitialValue(PConstant node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.parent(null);
        }

        if(node != null)
        {
            // The previous parent's removeChild clears its own slot, so the constant ends up in
            // one tree only.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        this.initialValue = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.varNames)
                + toString(this.initialValue)
                + toString(this.locationPrefix)
                + toString(this.extension)
                + toString(this.extensible)
                + toString(this.extensionOf);
    }

    /**
     * List slots match by equals through List.remove, and single slots by identity; the child's
     * parent link is left to the caller.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.varNames != null && this.varNames.remove(child))
        {
            // For varNames [x, y], removing y leaves [x]; removing x afterwards sets varNames to
            // null.
            if(this.varNames.isEmpty())
            {
                this.varNames = null;
            }
            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
            return;
        }

        if(this.locationPrefix == child)
        {
            this.locationPrefix = null;
            return;
        }

        // Extensions follow the same null-when-empty rule as the name list.
        if(this.extension != null && this.extension.remove(child))
        {
            if(this.extension.isEmpty())
            {
                this.extension = null;
            }
            return;
        }

        if(this.extensible == child)
        {
            this.extensible = null;
            return;
        }

        if(this.extensionOf == child)
        {
            this.extensionOf = null;
            return;
        }

        // Reached when the node is in no slot of this variable.
        throw new RuntimeException("Not a child.");
    }

    /**
     * List slots are checked by the type of oldChild first. If oldChild has that type but is not
     * in the list, the search moves on to the later slots.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this.varNames != null)
            {
                int index = this.varNames.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            // The new identifier keeps the old one's position; the old one is
                            // released, and the new one is linked here.
                            oldChild.parent(null);
                            this.varNames.set(index, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the name and nulls the list if it was the
                        // last one.
                        oldChild.parent(null);
                        this.varNames.remove(index);
                        if(this.varNames.isEmpty())
                        {
                            this.varNames = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // No list yet: start one with the new child
                this.varNames = new LinkedList<>();
                this.varNames.add((TTkIdentifier) newChild);
                newChild.parent(this);
            }
        }

        // Single slots delegate to their setters, so null clears them and a mismatched type fails
        // the cast.
        if(this.initialValue == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this.locationPrefix == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions are replaced or deleted under the same rules as names, with PExtension as the
        // type check.
        if(oldChild instanceof PExtension)
        {
            if(this.extension != null)
            {
                int index = this.extension.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            // The extension is swapped at the same index, with the old one
                            // unlinked and the new one linked here.
                            oldChild.parent(null);
                            this.extension.set(index, (PExtension) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // Deleting the last extension leaves the field null rather than an empty
                        // list.
                        oldChild.parent(null);
                        this.extension.remove(index);
                        if(this.extension.isEmpty())
                        {
                            this.extension = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // No list yet: start one with the new child
                this.extension = new LinkedList<>();
                this.extension.add((PExtension) newChild);
                newChild.parent(this);
            }
        }

        if(this.extensible == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if(this.extensionOf == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
