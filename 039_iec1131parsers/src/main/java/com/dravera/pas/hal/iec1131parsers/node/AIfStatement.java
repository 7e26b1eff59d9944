/*
 * Syntax-tree node for a conditional statement made of one PIfPart child, an ordered list of
 * PElsifPart children and an ordered list of PStatement children for the else branch. Each list
 * field is null when it has no elements, never an empty list, so the getters can return null. The
 * setters keep every child's parent link pointing here and take a child away from its previous
 * parent before adopting it. removeChild and replaceChild check the if part, then the elsif list,
 * then the else list, stopping at the first match and throwing if none matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AIfStatement extends PStatement
{
    private PIfPart _ifPart_;
    private LinkedList<PElsifPart> _elsifPart_ = null;
    private LinkedList<PStatement> _elseStatements_ = null;

    public AIfStatement()
    {
        // Constructor
    }

    public AIfStatement(
        @SuppressWarnings("hiding") PIfPart _ifPart_,
        @SuppressWarnings("hiding") List<?> _elsifPart_,
        @SuppressWarnings("hiding") List<?> _elseStatements_)
    {
        // Constructor
        setIfPart(_ifPart_);

        setElsifPart(_elsifPart_);

        setElseStatements(_elseStatements_);

    }

    @Override
    public Object clone()
    {
        // Each list is cloned element by element, and the constructor's setters adopt the copies
        // for the new node.
        return new AIfStatement(
            cloneNode(this._ifPart_),
            cloneList(this._elsifPart_),
            cloneList(this._elseStatements_));
    }

    /**
     * Double dispatch; throws ClassCastException if sw is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIfStatement(this);
    }

    public PIfPart getIfPart()
    {
        return this._ifPart_;
    }

    public void setIfPart(PIfPart node)
    {
        // Detaching the old if part first means it no longer names this node as parent after being
        // replaced.
        if(this._ifPart_ != null)
        {
            this._ifPart_.parent(null);
        }

        if(node != null)
        {
            // If node already belongs to another parent, removeChild takes it out there so only
            // one parent holds it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ifPart_ = node;
    }

    public LinkedList<PElsifPart> getElsifPart()
    {
        return this._elsifPart_;
    }

    public void setElsifPart(List<?> list)
    {
        // Every current elsif part is detached up front; those that also appear in list get their
        // parent set back in the loop below.
        if(this._elsifPart_ != null)
        {
            for(PElsifPart e : this._elsifPart_)
            {
                e.parent(null);
            }
        }
        // Null or empty input leaves the field null, so getElsifPart returns null rather than an
        // empty list.
        if((list == null) || list.size() <= 0)
        {
            this._elsifPart_ = null;
            return;
        }
        if(this._elsifPart_ == null)
        {
            this._elsifPart_ = new LinkedList<PElsifPart>();
        }
        // The copy is built before the clear so that passing this node's own list, as in
        // setElsifPart(getElsifPart()), does not empty the source; an element that is not a
        // PElsifPart throws ClassCastException.
        List<PElsifPart> copy = new LinkedList<PElsifPart>();
        for(Object o : list)
        {
            copy.add((PElsifPart) o);
        }
        this._elsifPart_.clear();
        this._elsifPart_.addAll(copy);
        for(PElsifPart e : this._elsifPart_)
        {
            // Parts whose parent is null, including the ones just detached, or already this node
            // are only re-parented; any other owner first has the part removed.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addElsifPart(PElsifPart node)
    {
        if(this._elsifPart_ == null)
        {
            this._elsifPart_ = new LinkedList<PElsifPart>();
        }
        // Adding a part that is already present does nothing.
        if(this._elsifPart_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._elsifPart_.add(node);
    }

    public void addAllElsifPart(Collection<? extends PElsifPart> c)
    {
        if(c == null)
        {
            return;
        }
        // The copy lets c be another node's live list: each addElsifPart removes the part from
        // that list, which would otherwise change it while it is being iterated.
        for(PElsifPart e : new LinkedList<PElsifPart>(c))
        {
            addElsifPart(e);
        }
    }

    public LinkedList<PStatement> getElseStatements()
    {
        return this._elseStatements_;
    }

    public void setElseStatements(List<?> list)
    {
        // Same steps as setElsifPart: detach all current statements, leave null for empty input,
        // copy, refill, then re-parent.
        if(this._elseStatements_ != null)
        {
            for(PStatement e : this._elseStatements_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._elseStatements_ = null;
            return;
        }
        if(this._elseStatements_ == null)
        {
            this._elseStatements_ = new LinkedList<PStatement>();
        }
        List<PStatement> copy = new LinkedList<PStatement>();
        for(Object o : list)
        {
            copy.add((PStatement) o);
        }
        this._elseStatements_.clear();
        this._elseStatements_.addAll(copy);
        for(PStatement e : this._elseStatements_)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addElseStatements(PStatement node)
    {
        if(this._elseStatements_ == null)
        {
            this._elseStatements_ = new LinkedList<PStatement>();
        }
        // A statement already in the else list is ignored.
        if(this._elseStatements_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._elseStatements_.add(node);
    }

    public void addAllElseStatements(Collection<? extends PStatement> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates a copy for the same reason as addAllElsifPart, since each add may shrink c's
        // source list.
        for(PStatement e : new LinkedList<PStatement>(c))
        {
            addElseStatements(e);
        }
    }

    @Override
    public String toString()
    {
        // Renders the if part, then the elsif parts, then the else statements, each list in order.
        return ""
            + toString(this._ifPart_)
            + toString(this._elsifPart_)
            + toString(this._elseStatements_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ifPart_ == child)
        {
            this._ifPart_ = null;
            return;
        }

        // A child not found among the elsif parts falls through to the else list; emptying either
        // list resets that field to null.
        if(this._elsifPart_ != null && this._elsifPart_.remove(child))
        {
            if(this._elsifPart_.isEmpty())
            {
                this._elsifPart_ = null;
            }
            return;
        }

        if(this._elseStatements_ != null && this._elseStatements_.remove(child))
        {
            if(this._elseStatements_.isEmpty())
            {
                this._elseStatements_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ifPart_ == oldChild)
        {
            setIfPart((PIfPart) newChild);
            return;
        }

        if(this._elsifPart_ != null)
        {
            // indexOf finds the first matching position; the new part takes that position and
            // oldChild is detached afterwards. With a null newChild the entry is dropped, so
            // replacing the only elsif part with null leaves the field null.
            int index = this._elsifPart_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._elsifPart_.set(index, (PElsifPart) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._elsifPart_.remove(index);
                    if(this._elsifPart_.isEmpty())
                    {
                        this._elsifPart_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        // Reached only when oldChild was neither the if part nor an elsif part; applies the same
        // position-keeping replacement to the else branch.
        if(this._elseStatements_ != null)
        {
            int index = this._elseStatements_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._elseStatements_.set(index, (PStatement) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._elseStatements_.remove(index);
                    if(this._elseStatements_.isEmpty())
                    {
                        this._elseStatements_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
