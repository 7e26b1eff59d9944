package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.Initializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.VariableInitializer;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Converts an instance initializer of the AST into a variable initializer.
 */
public class InstanceInitializerConverter extends StateControlledVisitor
{
    /**
     * A new initializer is created for each InstanceInitializer, in actOnInstanceInitializerBegin.
     * It is null until the first one is visited.
     */
    private VariableInitializer variableInitializer = null;
    /**
     * This is used as a stack: push adds at the head, so the head is the last segment.
     * buildInstancePath walks it in reverse to restore the source order.
     */
    private LinkedList<String> nameStack = new LinkedList<String>();
    
    /**
     * Once the path cannot be resolved any more, this collects the remaining member names and
     * array indices, in source order.
     */
    private LinkedList<Object> structuredAccessNames = new LinkedList<Object>();
    
    /**
     * The head is the deepest resolved node. Its size gives the level: 1 for a resource, 2 or more
     * below it.
     */
    private LinkedList<InstanceTreeNode> nodeStack = new LinkedList<InstanceTreeNode>();
    // TODO: nested structured access - last nesting level may have reached the scope of a POU before structured access begins
    // TODO: structured access only starts at two levels of nesting below POU
    // TODO: structured access can be expressed by using alias names
    private boolean pathUnresolved = false;
    

    private IInstanceTemplateList<IInstanceTemplate> templateList;
    private ConfigurationNode configurationNode;
    
    
    public InstanceInitializerConverter(IInstanceTemplateList<IInstanceTemplate> templateList, ConfigurationNode confNode )
    {
        this.templateList = templateList;
        this.configurationNode = confNode;
    }
    
    /** Get the variable initializer created by this visitor. */
    public IVariableInitializer getVarInitializer()
    {
        return variableInitializer;
    }
    
    /**
     * Resolves one named path segment: the first segment names a resource, the
     * second a POU instance, further segments members. Once the path cannot be
     * resolved any more, the remaining segments are collected as structured names.
     */
    @Override
    public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment refSegment)
    {
        if (nodeStack.isEmpty())
        {
            // This is the first segment, so we have to search in resources
            Iterator<InstanceTreeNode>nodeIter = configurationNode.getChildNodeIterator();
            // without a match the path is unresolved
            ResourceNode foundResource = null;
            while (nodeIter.hasNext() && foundResource == null)
            {
                ResourceNode resNode = (ResourceNode)nodeIter.next();
                if( resNode.getNodeName().equalsIgnoreCase( refSegment.getSegmentName() ) )
                {
                    foundResource = resNode;
                }
            }
            if( foundResource == null )
                pathUnresolved = true;
            nodeStack.push(foundResource);
            nameStack.push(refSegment.getSegmentName());
        } else
        {
            // If stack size is one, we are one instance level below resource,
            // so this must be a program instance
            if (nodeStack.size() == 1)
            {
                PouNode pouNode = null;
                // first check for nested POU instances, this is important that more than 
                // two levels of nesting are not checked!
                if( !pathUnresolved )
                {
                    pouNode = findNestedPou(refSegment.getSegmentName(), (ResourceNode)nodeStack.peekFirst() );
                    if( pouNode == null )
                        pouNode = findPou(refSegment.getSegmentName(), (ResourceNode)nodeStack.peekFirst() );
                }
                if( pouNode != null ) 
                   nodeStack.push( pouNode );
                else
                {
                   // Unresolved POU names are still recorded in nameStack, so they appear in the
                   // instance path.
                   pathUnresolved = true;
                }
                
                nameStack.push(refSegment.getSegmentName());
            } else
            {
                if( !pathUnresolved )
                {
                    // We are deeper than named POU instances, so if path has been
                    // resolved this means, member names have been found.
                    // The next member name has to be determined by looking up
                    // the type of the top instance in the node stack.
                    InstanceTreeNode topInstance = nodeStack.peek();
                    // Get data type name to check whether this is a POINTER
                    IInstanceTemplate topTemplate = templateList.getInstanceTemplateByName(topInstance.getTypeName());
                    // TODO: If top level object is no POINTER, then this may be an additional structured access
                    // e.g. A,B,C FB_PTR,D,E  etc. But what to do here?
                    if (topTemplate.getInstanceObjectByName(refSegment.getSegmentName())
                          .getTypeEnum() == ETypeData.FB_PTR)
                    {
                        Iterator<InstanceTreeNode> nodeIter = nodeStack.peek().getChildNodeIterator();
                        InstanceTreeNode structuredNode = null;
                        //TODO: re-use this code in several places
                        while (nodeIter.hasNext() && structuredNode == null)
                        {
                            InstanceTreeNode tmpNode = nodeIter.next();
                            if (tmpNode.getNodeName().equalsIgnoreCase(refSegment.getSegmentName()))
                            {
                                structuredNode = tmpNode;
                            }
                        }
                        // TODO: Can the fully resolved path be used to query the runtime engine for a pointer
                        // to an FB instance?
                        nodeStack.push( structuredNode );
                        nameStack.push(refSegment.getSegmentName());
                    } else
                    {
                        // Path is unresolved, can use only name
                        pathUnresolved = true;
                        nameStack.push(refSegment.getSegmentName());
                    }
                } else
                {
                    structuredAccessNames.add(refSegment.getSegmentName());
                }
            }
        }
    }
    /**
     * Find the POU instance for the given name among the nodes three levels
     * below the given resource node.
     */
    private PouNode findNestedPou( String pouName, ResourceNode resNode )
    {
        PouNode resultNode = null;
        Iterator<InstanceTreeNode >nodeIter = resNode.getChildNodeIterator();
        while( nodeIter.hasNext() && resultNode == null )
        {
            InstanceTreeNode instNode = nodeIter.next();
            // now take all children
            Iterator< InstanceTreeNode> treeIter = instNode.getChildNodeIterator();
            while( treeIter.hasNext() && resultNode == null )
            {
                
                InstanceTreeNode level2Node = treeIter.next();
                // now check in level 3, can contain nested nodes
                Iterator<InstanceTreeNode> leafIter = level2Node.getChildNodeIterator();
                while( leafIter.hasNext() && resultNode == null )
                {
                    InstanceTreeNode lowestLevelNode = leafIter.next();
                    // Only the third level is searched, and names are compared case-insensitively.
                    // The first match wins.
                    if( lowestLevelNode.getNodeName().equalsIgnoreCase(pouName ) )
                    {
                        // The cast assumes that every third-level node with a matching name is a
                        // PouNode.
                        resultNode = (PouNode)lowestLevelNode;
                    }
                }
            }
        }
        return resultNode;
    }
    
    /**
     * Find the POU instance for the given name among the nodes two levels
     * below the given resource node.
     */
    private PouNode findPou( String pouName, ResourceNode resNode )
    {
        PouNode resultNode = null;
        Iterator<InstanceTreeNode >nodeIter = resNode.getChildNodeIterator();
        while( nodeIter.hasNext() && resultNode == null )
        {
            InstanceTreeNode instNode = nodeIter.next();
            // now take all children
            Iterator< InstanceTreeNode> treeIter = instNode.getChildNodeIterator();
            // check in level 2, can contain POUs directly
            while( treeIter.hasNext() && resultNode == null )
            {
                InstanceTreeNode lowestLevelNode = treeIter.next();
                // Only the second level is searched, and names are compared case-insensitively.
                // The first match wins.
                if( lowestLevelNode.getNodeName().equalsIgnoreCase(pouName ) )
                {
                    resultNode = (PouNode)lowestLevelNode;
                }
            }
        }
        return resultNode;
    }
    
    
    /**
     * The integer index values of an index segment are added to the
     * structured access names as strings.
     */
    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment idxSegment)
    {
        for (Expression expr : idxSegment.getContainedExpressions())
        {
            if (expr instanceof OperandExpression)
            {
                OperandExpression op = (OperandExpression) expr;
                // Each index has to be a literal integer operand. Any other expression form throws
                // an InternalCompilerException. For example, [2,5] adds "2" and "5".
                IntegerLiteral literal = (IntegerLiteral) op.getOperand();
                structuredAccessNames.add(String.valueOf(literal.getValue()));
            } else
            {
                throw new InternalCompilerException("Unexpected expression");
            }
        }
        // we don't want to process the expression in the ArrayIndex so we prevent that here
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    @Override
    public void actOnInitializerValueBegin(InitializerValue element)
    {
        // TODO: Use visitor to parse initializer
        // This always sets the initializer "0"
        Initializer initializer = new Initializer("0");
        // The initializer value is always the literal "0", whatever the source value is.
        variableInitializer.setInitializer(initializer);
    }
    
    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer init)
    {
        // All per-initializer state is reset, so one converter can process several initializers in
        // turn.
        nameStack.clear();
        structuredAccessNames.clear();
        nodeStack.clear();
        pathUnresolved = false;
        variableInitializer = new VariableInitializer();
    }
    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer init)
    {
        // The last pushed name becomes the local variable name. The names that remain form the
        // instance path. An empty nameStack would throw NoSuchElementException.
        String localVariableName = nameStack.pop();
        variableInitializer.setLocalName(localVariableName);
        
        String instanceName = buildInstancePath();
        variableInitializer.setInstancePath(instanceName);
        
        // The list is handed over and then cleared. If the receiver keeps the same list reference,
        // it will see the list empty.
        variableInitializer.setStructuredAccessName(structuredAccessNames);
        structuredAccessNames.clear();
    }
    
    @Override
    public void traverseInstanceInitializer(InstanceInitializer inst)
    {
        actOnInstanceInitializerBegin(inst);
        if (getState() == VisitorStateEnum.WORKING)
        {
            VariableReference varRef = inst.getReferencedVariable();
            if (varRef != null) 
            {
                varRef.acceptWalker(this);
            }
        }
        if (getState() == VisitorStateEnum.WORKING)
        {
            ABaseInitializer baseInit = inst.getInitializer();
            if (baseInit != null) 
            {
                baseInit.acceptWalker(this);
            }
        }
        // A NO_TRAVERSAL state set while visiting an index segment is cleared here, so
        // actOnInstanceInitializerEnd still runs.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) 
        {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING)
        {
            actOnInstanceInitializerEnd(inst);
        }
    }
    
    private String buildInstancePath()
    {
        StringBuilder builder = new StringBuilder();
        
        // The walk goes from the oldest entry to the newest, joined with dots. For example, pushes
        // of R, P, FB give "R.P.FB".
        Iterator<String> nameIter = nameStack.descendingIterator();
        while (nameIter.hasNext())
        {
            builder.append(nameIter.next());
            builder.append(".");
        }
        // For an empty stack, the result is an empty string.
        if (builder.length() > 0)
        {
            builder.deleteCharAt(builder.length()-1); //Remove trailing dot.
        }
        return builder.toString();
    }
}
