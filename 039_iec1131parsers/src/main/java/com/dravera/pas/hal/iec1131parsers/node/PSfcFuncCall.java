/*
 * Abstract text node with a single statement child; its setter unlinks the replaced statement and
 * pulls the new one away from whatever parent held it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PSfcFuncCall extends TextNode
{
    protected PStatement statement;

    public PStatement getStatement()
    {
        return statement;
    }

    public void setStatement(PStatement node)
    {
        if(statement != null)
        {
            statement.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        statement = node;
    }

}
