/*
 * Holds an ordered list of intermediate statements and renders them as C-like text, optionally
 * with a banner comment before each new code number. The backing list is created on the first add.
 * getStatements returns a read-only view, while getRawList returns the backing list itself. Branch
 * and case nodes keep one of these as their body and delegate their own adds and code-number
 * options to it. Code numbers are emitted by default.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StatementListICR extends AICRNode implements IICRWithStatements
{

    /**
     * Package-private and null until the first add, so callers of getRawList must allow for null.
     */
    ArrayList<IICRStatement> statements    = null;
    private CodeNumbersOption codeNumbersOption = CodeNumbersOption.EMIT;

    public StatementListICR()
    {

    }

    public StatementListICR(CodeNumbersOption codeNumbersOption)
    {
        this.codeNumbersOption = codeNumbersOption;
    }

    @Override
    public void addStatement(IICRStatement statement)
    {
        if (null == statements)
        {
            this.statements = new ArrayList<>();
        }
        this.statements.add(statement);
    }

    @Override
    public void addStatementList(StatementListICR statementList)
    {
        if (null == statements)
        {
            this.statements = new ArrayList<>();
        }
        // Copies the other list's statements by reference and leaves that list unchanged.
        this.statements.addAll(statementList.getStatements());
    }

    public List<IICRStatement> getStatements()
    {
        if (null == statements)
        {
            // With nothing added, a fresh empty read-only list is returned, so callers never
            // receive null.
            return Collections.unmodifiableList(new ArrayList<>());
        }
        return Collections.unmodifiableList(statements);
    }

    public void deleteStatement(IICRStatement statementToDelete)
    {
        if (null != statements)
        {
            // ArrayList.remove(Object) removes only the first element equal to the argument.
            statements.remove(statementToDelete);
        }
    }

    @Override
    public String toString(int indentSize)
    {
        StringBuilder result = new StringBuilder();

        // An empty list renders as a do-nothing statement, so an enclosing brace block always has
        // a body.
        if ((statements == null) || (statements.isEmpty()))
        {
            result.append(IcrUtil.indent(indentSize)).append("; // do nothing\n");
            return result.toString();
        }

        // Starting at -100 makes the first statement with a higher code number print a banner. A
        // banner is printed only when the number rises above the last one printed: numbers 5, 5,
        // 7, 6, 8 get banners before 5, 7 and 8 only.
        long lastCodeNumber = -100;
        boolean first = true;

        for (IICRStatement statement : statements)
        {
            if (CodeNumbersOption.EMIT == this.codeNumbersOption)
            {
                long codeNumber = statement.getCodeNumber();
                if (codeNumber > lastCodeNumber)
                {
                    // A blank line separates banner groups but never comes before the first one.
                    if (!first)
                    {
                        result.append("\n");
                    }
                    first = false;
                    result.append(IcrUtil.indent(indentSize)).append(
                            "// -------------------------------------------------------------------------- \\\\").append("\n");
                    result.append(IcrUtil.indent(indentSize)).append("// code number: ").append(codeNumber).append("\n");
                    lastCodeNumber = codeNumber;
                }
            }

            // Every statement is printed at the list's indent, whether or not a banner came before
            // it.
            result.append(statement.toString(indentSize));
        }

        return result.toString();
    }

    public boolean isEmpty()
    {
        return null == this.statements || this.statements.isEmpty();
    }

    public void clear()
    {
        // Empties the existing list object, so a view obtained from getRawList sees the change.
        if (null != this.statements)
        {
            this.statements.clear();
        }
    }

    @Override
    public void setCodeNumbersOption(CodeNumbersOption codeNumbersOption)
    {
        this.codeNumbersOption = codeNumbersOption;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseStatementListICR(this);
    }

    @Override
    public StatementListICR getStatementList()
    {
        return this;
    }

    public void replaceAllStatements(IICRStatement oldStatement, IICRStatement newStatement)
    {
        int count = 0;
        // Each pass searches from the start and replaces the first match, repeating until indexOf
        // finds none.
        while ((count = this.statements.indexOf(oldStatement)) >= 0)
        {
            this.statements.set(count, newStatement);
        }
    }

    public ArrayList<IICRStatement> getRawList()
    {
        // Returns the backing list itself, or null when nothing has been added; changes made
        // through it change this list.
        return statements;
    }
}
