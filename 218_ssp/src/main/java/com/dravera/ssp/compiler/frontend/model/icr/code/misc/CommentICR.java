/*
 * Represents a source comment as a statement node in the intermediate code tree. It carries a code
 * number and optional text, renders as a single C line comment at a given indent, and dispatches
 * itself to the walker's comment handler.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class CommentICR extends AICRNode implements IICRStatement {

    private long codeNumber = -1;
    private String comment;
    /**
     * This flag is read and written only through the statement interface and has no effect on how
     * the comment is rendered.
     */
    private boolean markedForModification;

    public CommentICR(long codeNumber) {
        this.codeNumber = codeNumber;
    }

    public CommentICR(long codeNumber, String comment) {
        this.codeNumber = codeNumber;
        this.comment = comment;
    }

    @Override   public String toString(int indent) {
        StringBuilder sb = new StringBuilder();

        // With indent 2 and comment "init", this emits the IcrUtil indent string, then "// init"
        // and a newline; a null comment prints as "// null".
        sb.append(IcrUtil.indent(indent))
                .append("// ")
                .append(comment)
                .append("\n");

        return sb.toString();
    }

    @Deprecated
    @Override
    public void setCodeNumber(long codeNumber) {
        this.codeNumber = codeNumber;
    }

    @Override
    public long getCodeNumber() {
        return codeNumber;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseCommentICR(this);
    }

    @Override
    public boolean isMarkForModification() {
        return markedForModification;
    }

    @Override
    public void setMarkForModification(boolean markedForModification) {
        this.markedForModification = markedForModification;
    }

}
