package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PTypeSection extends TextNode
{
    LinkedList<PComment> comment = null;
    LinkedList<PPragma> pragma = null;
    LinkedList<PSyntaxError> syntaxError = null;

    public LinkedList<PComment> getComment()
    {
        return this.comment;
    }

    public void setComment(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.comment = null;
            return;
        }
        if(this.comment == null)
        {
            this.comment = new LinkedList<PComment>();
        }
        List<PComment> copy = new LinkedList<PComment>();
        for(Object o : list)
        {
            copy.add((PComment) o);
        }
        this.comment.clear();
        this.comment.addAll(copy);
        for(PComment e : this.comment)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addComment(PComment node)
    {
        if(this.comment == null)
        {
            this.comment = new LinkedList<PComment>();
        }
        if(this.comment.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.comment.add(node);
    }

    public void addAllComment(Collection<? extends PComment> c)
    {
        if(c == null)
        {
            return;
        }
        for(PComment e : new LinkedList<PComment>(c))
        {
            addComment(e);
        }
    }

    public LinkedList<PPragma> getPragma()
    {
        return this.pragma;
    }

    public void setPragma(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.pragma = null;
            return;
        }
        if(this.pragma == null)
        {
            this.pragma = new LinkedList<PPragma>();
        }
        List<PPragma> copy = new LinkedList<PPragma>();
        for(Object o : list)
        {
            copy.add((PPragma) o);
        }
        this.pragma.clear();
        this.pragma.addAll(copy);
        for(PPragma e : this.pragma)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addPragma(PPragma node)
    {
        if(this.pragma == null)
        {
            this.pragma = new LinkedList<PPragma>();
        }
        if(this.pragma.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.pragma.add(node);
    }

    public void addAllPragma(Collection<? extends PPragma> c)
    {
        if(c == null)
        {
            return;
        }
        for(PPragma e : new LinkedList<PPragma>(c))
        {
            addPragma(e);
        }
    }

    public LinkedList<PSyntaxError> getSyntaxError()
    {
        return this.syntaxError;
    }

    public void setSyntaxError(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.syntaxError = null;
            return;
        }
        if(this.syntaxError == null)
        {
            this.syntaxError = new LinkedList<PSyntaxError>();
        }
        List<PSyntaxError> copy = new LinkedList<PSyntaxError>();
        for(Object o : list)
        {
            copy.add((PSyntaxError) o);
        }
        this.syntaxError.clear();
        this.syntaxError.addAll(copy);
        for(PSyntaxError e : this.syntaxError)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addSyntaxError(PSyntaxError node)
    {
        if(this.syntaxError == null)
        {
            this.syntaxError = new LinkedList<PSyntaxError>();
        }
        if(this.syntaxError.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.syntaxError.add(node);
    }

    public void addAllSyntaxError(Collection<? extends PSyntaxError> c)
    {
        if(c == null)
        {
            return;
        }
        for(PSyntaxError e : new LinkedList<PSyntaxError>(c))
        {
            addSyntaxError(e);
        }
    }
}
