/*
 * Logs the instance tree at debug level, one entry per node, indented by nesting depth. Each
 * traverse override widens a shared line prefix, delegates to the standard walk, and then narrows
 * the prefix again. The inner ConsoleTypeOutAction visitor reads that prefix from its enclosing
 * instance, so each node's toString is printed at the depth where the node was reached. Only the
 * begin hooks log, and all of them return WORKING, so the whole tree is printed.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import org.apache.log4j.Logger;

/**
 * Class to log the instance tree with indentation at debug level by processing configurations
 */
public class ConsoleTypeOut extends InstanceTreeStandardVisitor
{

    /**
     * Number of spaces added per nesting level; it is also the length of indentUnit.
     */
    private final int indentWidth;
    private final int maxWidth;
    /**
     * Current prefix length in spaces. It is kept equal to linePrefix.length() so that dedent can
     * cut the prefix with substring.
     */
    private int indentLevel;
    private String indentUnit = "";
    private String linePrefix = "";

    private static final int defaultIndentWidth = 2;
    private static final int defaultMaxWidth = 80;

    public ConsoleTypeOut()
    {
        super();
        indentWidth = defaultIndentWidth;
        maxWidth = defaultMaxWidth;
        // setup indent unit
        StringBuilder indentBuilder = new StringBuilder();
        for (int i = 0; i < defaultIndentWidth; i++)
        {
            indentBuilder.append(" ");
        }
        indentUnit = indentBuilder.toString();
        // Replaces the base visitor installed by super() with the logging visitor. Because the
        // logging visitor is an inner class, it shares this walker's linePrefix.
        setVisitor(new ConsoleTypeOutAction());
    }

    private class ConsoleTypeOutAction extends InstanceTreeBaseVisitor
    {
        private final Logger logger = Logger.getLogger(ConsoleTypeOutAction.class);

        /**
         * Default constructor
         */
        public ConsoleTypeOutAction()
        {
            super();
        }

        /**
         * Prefixes every line of the string with the current indentation.
         * 
         * @param string The string to be indented
         * @return The indented multiline string
         */
        private String indentMultiline(String string)
        {
            // Every newline in a multiline toString is followed by the prefix, so continuation
            // lines line up; e.g. prefix "    " and text "A\nB" give "    A\n    B".
            return linePrefix + string.replaceAll("\n", "\n" + linePrefix);
        }

        @Override
        public VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode configuration)
        {
            // This guard skips building toString and the indented text when debug output is off.
            if (logger.isDebugEnabled())
            {
                logger.debug("actOnConfigurationNodeBegin(ConfigurationNode) - " + indentMultiline(configuration.toString())); //$NON-NLS-1$
            }
            return VisitorStateEnum.WORKING;
        }

        @Override
        public VisitorStateEnum actOnTaskNodeBegin(TaskNode task)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("actOnTaskNodeBegin(TaskNode) - " + indentMultiline(task.toString())); //$NON-NLS-1$
            }
            return VisitorStateEnum.WORKING;
        }

        @Override
        public VisitorStateEnum actOnResourceNodeBegin(ResourceNode resource)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("actOnResourceNodeBegin(ResourceNode) - " + indentMultiline(resource.toString())); //$NON-NLS-1$
            }
            return VisitorStateEnum.WORKING;
        }

        @Override
        public VisitorStateEnum actOnPouNodeBegin(PouNode pou)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("actOnPouNodeBegin(PouNode) - " + indentMultiline(pou.toString())); //$NON-NLS-1$
            }
            return VisitorStateEnum.WORKING;
        }

    }

    @Override
    public void traverseConfigurationNode(ConfigurationNode node)
    {
        // Indenting before the delegated call means even the root node gets one unit. For example,
        // a configuration, a resource under it and a POU under that are printed with 2, 4 and 6
        // spaces.
        indent();
        super.traverseConfigurationNode(node);
        dedent();
    }

    @Override
    public void traverseTaskNode(TaskNode node)
    {
        indent();
        super.traverseTaskNode(node);
        dedent();
    }

    @Override
    public void traverseResourceNode(ResourceNode node)
    {
        indent();
        super.traverseResourceNode(node);
        dedent();
    }

    @Override
    public void traversePouNode(PouNode node)
    {
        indent();
        super.traversePouNode(node);
        dedent();
    }

    /**
     * increment indent
     */
    private void indent()
    {
        // The guard compares the two fixed widths. With the defaults 2 and 80 it holds on every
        // call, so each call adds one unit whatever the depth.
        if (indentWidth < maxWidth)
        {
            indentLevel += indentWidth;
            linePrefix += indentUnit;
        }
    }

    /**
     * decrement indent
     */
    private void dedent()
    {
        // This guard keeps indentLevel from going negative. For example, at level 6 a dedent
        // leaves level 4 and a 4-space prefix.
        if (indentLevel >= indentWidth)
        {
            indentLevel -= indentWidth;
            linePrefix = linePrefix.substring(0, indentLevel);
        }
    }

}
