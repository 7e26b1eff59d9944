package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;

import java.util.ArrayList;

/**
 * Root of a parse tree: the aspect and the end-of-input token.
 */
@SuppressWarnings("nls")
public final class Start extends Node
{
    private PAspect _pAspect_;
    private EOF _eof_;
    /**
     * What the parser collected beside the tree: comments, pragmas and syntax errors, in text order.
     */
    private ArrayList<AComment> commentList;
    private ArrayList<APragma> pragmaList;
    private ArrayList<PSyntaxError> syntaxErrorList;
    /**
     * The controller that keeps this tree, if one was set; every node of the tree finds it.
     */
    private IAstController astController;

    public Start()
    {
        // Empty body
    }

    /**
     * Goes through the setters so both children are detached from any former parent and adopted
     * here.
     */
    public Start(
        @SuppressWarnings("hiding") PAspect _pAspect_,
        @SuppressWarnings("hiding") EOF _eof_)
    {
        setPAspect(_pAspect_);
        setEOF(_eof_);
    }

    @Override
    public Object clone()
    {
        return new Start(
            cloneNode(this._pAspect_),
            cloneNode(this._eof_));
    }

    /**
     * The cast to Analysis throws ClassCastException for any other kind of Switch.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseStart(this);
    }

    public PAspect getPAspect()
    {
        return this._pAspect_;
    }

    public void setPAspect(PAspect node)
    {
        if(this._pAspect_ != null)
        {
            this._pAspect_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._pAspect_ = node;
    }

    public EOF getEOF()
    {
        return this._eof_;
    }

    public void setEOF(EOF node)
    {
        if(this._eof_ != null)
        {
            this._eof_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._eof_ = node;
    }

    public ArrayList<AComment> getCommentList()
    {
        return this.commentList;
    }

    public void setCommentList(ArrayList<AComment> commentList)
    {
        this.commentList = commentList;
    }

    public ArrayList<APragma> getPragmaList()
    {
        return this.pragmaList;
    }

    public void setPragmaList(ArrayList<APragma> pragmaList)
    {
        this.pragmaList = pragmaList;
    }

    public ArrayList<PSyntaxError> getSyntaxErrorList()
    {
        return this.syntaxErrorList;
    }

    public void setSyntaxErrorList(ArrayList<PSyntaxError> syntaxErrorList)
    {
        this.syntaxErrorList = syntaxErrorList;
    }

    public IAstController getAstController()
    {
        return this.astController;
    }

    public void setAstController(IAstController astController)
    {
        this.astController = astController;
    }

    @Override
    void removeChild(Node child)
    {
        if(this._pAspect_ == child)
        {
            this._pAspect_ = null;
            return;
        }

        if(this._eof_ == child)
        {
            this._eof_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._pAspect_ == oldChild)
        {
            setPAspect((PAspect) newChild);
            return;
        }

        if(this._eof_ == oldChild)
        {
            setEOF((EOF) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public String toString()
    {
        return "" +
            toString(this._pAspect_) +
            toString(this._eof_);
    }
}
