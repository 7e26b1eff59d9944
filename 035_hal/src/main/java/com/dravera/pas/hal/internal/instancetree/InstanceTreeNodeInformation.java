package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstancePathComputer;
import com.dravera.pas.hal.instancetree.InstanceTreeVisitor;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Represents a single node in an instance tree.
 *
 */
public class InstanceTreeNodeInformation implements IInstanceTreeNode {

    private static final String SPACE = " ";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    protected List<IInstanceTreeNode> children = null;
    protected Node astNode = null;
    protected IInstanceTreeNode parent = null;
    protected String dataType = "";
    protected String nodeName = "";
    protected int tokenIndex = -1;
    
    @Override
	public void apply(InstanceTreeVisitor visitor) {
		visitor.caseInstTreeNode(this);
	}

	/**
	 * Creates an instance tree node with a given type name.
	 * 
	 * @param nodeInfo
	 *            the node information
	 * @param dataType
	 *            the datatype
	 */
    public InstanceTreeNodeInformation(final Node nodeInfo, final String dataType)
    {
        super();
        this.astNode = nodeInfo;
        this.dataType = dataType;
        // getNodeName returns the data type whenever it is non-empty. This constructor therefore
        // sets nodeName equal to dataType unless dataType is empty.
        this.nodeName = getNodeName();
    }

	/**
	 * Creates an instance tree node with an empty type name.
	 * 
	 * @param nodeInfo
	 *            the node information
	 */
    public InstanceTreeNodeInformation(final Node nodeInfo)
    {
        super();
        this.astNode = nodeInfo;
        // Order matters. The name is computed while dataType is still "", so it comes from the
        // AST. getDataType then fills in the type.
        this.nodeName = getNodeName();
        this.dataType = getDataType();
        // The first index defaults to zero.
        this.tokenIndex = 0;
    }

	/**
	 * Constructor for a specified token index.
	 * 
	 * @param nodeInfo
	 *            the node information
	 * @param idx
	 *            the index
	 */
    public InstanceTreeNodeInformation(final Node nodeInfo, final int idx)
    {
        super();
        this.astNode = nodeInfo;
        // The index must be set before the name is computed, because getNodeName picks the
        // comma-separated name at this position.
        this.tokenIndex = idx;
        // Store the calculated node name.
        this.nodeName = getNodeName();
        this.dataType = getDataType();
    }

    /**
     * Creates a copy of the specified node that shares its AST node.
     * @param clone the node to be cloned 
     */
    public InstanceTreeNodeInformation(IInstanceTreeNode clone) {
    	super();
    	if (clone != null){
    		this.astNode = clone.getASTNode();
    		
    		if (clone.isFolderNode()){
    			this.dataType = clone.getDataType();
    		}
    		this.tokenIndex = clone.getTokenIndex();
    		this.nodeName = clone.getNodeName();
    		// Overwrites the value copied for folder nodes, so every clone takes the source's data
    		// type.
    		this.dataType = clone.getDataType();
    	} 
	}
    
    /*
     * (non-Javadoc)
     *  @see com.dravera.pas.hal.instancetree.IInstanceTreeNode#getNodeName()
     */
	@Override
	public String getNodeName() {
		// If a name was previously set, it is returned without calculating it again.

		if (this.nodeName == null) {
			return EMPTY;
		} else if (this.nodeName.length() > 0) {
			return this.nodeName;
		} else {

			// The name is derived from the AST only while no data type is set. Otherwise the data
			// type is returned as the name.
			if (this.dataType.isEmpty()) {
				final NameAndTypeGetter nameAndTypeGetter = new NameAndTypeGetter();
				if(getASTNode() != null) {
					getASTNode().apply(nameAndTypeGetter);
				}
				String declaredVarName = nameAndTypeGetter.getName();
				
				// set the type label as well while the getter result is at hand
				if (this.dataType.length() > 0)
				{
					// leave the data type at its current value
				}
				else
				{
					// set data type label
					dataType = nameAndTypeGetter.getType();
				}
				
				// for array nodes, build the correct variable reference (append index)
				StringBuilder varNameBuffer = new StringBuilder();
				
				if (this instanceof InstanceTreeArrayNode) {
					try{
						varNameBuffer.append(((InstanceTreeArrayNode)this).getArrayIndex().toString().replace(SPACE, EMPTY));
					} catch (NullPointerException npe){
						ExceptionLogger.logException(npe);
						System.out.println("NPE");
					}
				}

				// The declared name may be a comma list. With index 1 and "a, b", the result is
				// "b".
				final StringTokenizer tokenizer = new StringTokenizer(declaredVarName, COMMA, false);

				// pick the declared name at the token index
				if (this.tokenIndex > -1) {
					if (tokenizer.hasMoreTokens()) {
						// A token index past the number of names throws NoSuchElementException.
						for (int i = 0; i < this.tokenIndex; i++) {
							tokenizer.nextToken();
						}
						// concatenate possible index to array name
						return varNameBuffer.insert(0, tokenizer.nextToken().trim()).toString();
					} else {
						return varNameBuffer.insert(0, declaredVarName).toString();
					}
				}
				else {
					return varNameBuffer.insert(0, declaredVarName).toString(); 
				}
			} else {
				return this.dataType;
			}
		}
	}
    
    /*
     * get the label for the data type
     */
    @Override
    public String getDataType() {

    	// Only the shown protected constructor or a subclass can leave dataType null.
    	if (this.dataType == null){
    		return EMPTY;
    	} else if (this.dataType.length() > 0) {
    		return this.dataType;
        } else {
        	// Array nodes with no stored type report the element base type.
        	if(this instanceof InstanceTreeArrayNode)
        	{
        		return getBaseType();
        	}
        	
        	// lazily construct type label 
    		if (this.dataType.isEmpty()) {
    			// construct nameAndTypeGetter
    			final NameAndTypeGetter nameAndTypeGetter = new NameAndTypeGetter();
    			if(getASTNode() != null) {
    				getASTNode().apply(nameAndTypeGetter);
    				
    				if(nodeName.length() > 0)
    				{
    					// keep an already set node name
    				}
    				else
    				{
    					nodeName = nameAndTypeGetter.getName();
    				}
    			}
    			
    			// The computed type is returned but not stored, so each call walks the AST again.
    			return nameAndTypeGetter.getType();
    		} else {
    			return this.dataType;
    		}
        }
    }
    
    @Override
    public IType getIType() {
    	// construct nameAndTypeGetter
    	final NameAndTypeGetter nameAndTypeGetter = new NameAndTypeGetter();
    	if(getASTNode() != null) {
			getASTNode().apply(nameAndTypeGetter);
		}
    	
		return nameAndTypeGetter.getIType();
    }

    /*
     * get the base type label
     */
    @Override
    public String getBaseType() {
    	
    	String baseType = EMPTY;
    	
    	// construct nameAndTypeGetter
		final NameAndTypeGetter nameAndTypeGetter = new NameAndTypeGetter();
		if(getASTNode() != null) {
			getASTNode().apply(nameAndTypeGetter);
		}
		
		baseType = nameAndTypeGetter.getBaseType();
		
		// If no base type was found, default to data type.
		if(baseType.isEmpty())
		{
			if(this instanceof InstanceTreeArrayNode && this.dataType != null && this.dataType.isEmpty())
			{
				// getDataType would call back into getBaseType here, so use the declared type
				baseType = nameAndTypeGetter.getType();
			}
			else
			{
				baseType = getDataType();
			}
		}
		
		return baseType;
    }

    @Override
    public void addChild(final IInstanceTreeNode child)
    {
        if (this.children == null)
        {
            this.children = new ArrayList<IInstanceTreeNode>();
        }
        if (child != null){
        	this.children.add(child);
        	child.setParent(this);
        }
    }

    @Override
    public void removeChild(IInstanceTreeNode child) {
        // The child list may be null here, when no child was ever added.
        this.children.remove(child);
        child.setParent(null);
        // After the last child is removed the list returns to null, matching a node that never had
        // children.
        if(this.children.size() == 0)
        {
            this.children = null;
        }
    }
    
    @Override
	public void setParent(IInstanceTreeNode parent) {
		this.parent = parent;
	}

    @Override
    public IInstanceTreeNode getParent()
    {
        return this.parent;
    }
    
    @Override
    public List<IInstanceTreeNode> getChildren()
    {
        return this.children;
    }
    
    @Override
    public Node getASTNode() {
        return this.astNode;
    }
    
    @Override
    public void setASTNode(Node node)
    {
        this.astNode = node;
    }

    /**
     * Searches the errors of a struct element node to see whether it has a
     * recursion error.
     * 
     * @return
     */
    public boolean hasRecursionError() {

    	TextNode type = null;

    	// unfortunately, there is no common interface for type nodes in different
    	// cases, we will have to do it like this:

    	if (this.getASTNode() instanceof AUserTypeStructElementDeclaration) {
    		type = (TextNode) ((AUserTypeStructElementDeclaration)this.astNode).getUserType();
    	} 
    	else if (this.getASTNode() instanceof AArrayStructElementDeclaration) {
    		type = (TextNode) ((AArrayStructElementDeclaration)this.astNode).getArrayType();
    	} 
    	else if (this.getASTNode() instanceof ASubrangeStructElementDeclaration) {
    		type = (TextNode) ((ASubrangeStructElementDeclaration)this.astNode).getSubrangeType();
    	} 
    	else if (this.getASTNode() instanceof AEnumStructElementDeclaration) {
    		type = (TextNode) ((AEnumStructElementDeclaration)this.astNode).getEnumeratedType();
    	}
    	else 
    	{
    		type = (TextNode) this.getASTNode();
    	}

    	final HashSet<TextError> errors = type.getErrors();

    	// if errors is null, that means that there were no errors.
    	if (errors == null || errors.isEmpty()) {
    		return false;
    	} else {
    		final Iterator<TextError> errorIterator = errors.iterator();
    		while (errorIterator.hasNext()) {
    			final TextError error = errorIterator.next();
    			
    			// Only RECURSION_ERROR counts. Other errors on the node are ignored.
    			if (error.getCode() == ErrorCodes.RECURSION_ERROR)
    			{
    				return true;
    			}
    		}
    		
    		return false;
    	}
    }

    /**
     * Searches the errors of an FB instance node to see whether it has a
     * function block in function error.
     * 
     * @return
     */
    public boolean hasFbInFuncError() {

		// The check is skipped and returns false while Activator.isStep1() holds.
		if (!Activator.isStep1())
		{
			TextNode node = (TextNode) this.astNode;
			
			final HashSet<TextError> errors = node.getErrors();
		
			// if errors is null, that means that there were no errors.
			if (errors == null || errors.isEmpty())
			{
				return false;
			}
			else
			{
				final Iterator<TextError> errorIterator = errors.iterator();
				while (errorIterator.hasNext())
				{
					final TextError error = errorIterator.next();
		
					if (error.getCode() == ErrorCodes.VAR_FB_IN_FUNCTION)
					{
						return true;
					}
				}
		
				return false;
			}
		}
		else
		{
			return false;
		}
    }

    @Override
    public boolean isFolderNode()
    {
        if(this.getASTNode() instanceof AAspect)
        	return true;
    	else
    		return false;
    }

    @Override
    public int getTokenIndex()
    {
        return this.tokenIndex;
    }

    public void setTokenIndex(final int tokenIndex)
    {
        this.tokenIndex = tokenIndex;
    }
    
	@Override
	public String getInstancePath(IInstanceTreeNode rootNode) {
		final InstancePathComputer instancePathComputer = new InstancePathComputer();
        instancePathComputer.setInstanceTreeRoot(rootNode);
        List<String> components = instancePathComputer.getInstancePath(this);
        StringBuffer dotPath = new StringBuffer();
        final char dot = '.';
        for (String component : components) {
        	if (!component.isEmpty()) {
        			            
                dotPath.append(dot);
                dotPath.append(component);		
			}
			
        }
        // Empty path components are skipped, and the leading separator is removed. The components
        // "", "P", "x" give "P.x".
        if (dotPath.length() > 0 && dotPath.charAt(0) == dot) {
        	dotPath.deleteCharAt(0);
        }
        return dotPath.toString();
	}
        
 

    @Override
    public String toString()
    {
        if (this.astNode != null && this.children != null)
        {
            return "IT:" + this.astNode.toString() + this.children.toString();
        }
        else if (this.astNode != null)
        {
            return "IT:" + this.astNode.toString();
        }
        else
        {
            return super.toString();
        }
    }
    
    @Override
    public void debugOutput(final PrintStream out, final String indentLevel)
    {
        out.println(indentLevel + "Node: " + this.astNode.toString());
        out.println(indentLevel + "Data type: " + this.dataType);
        if (this.children != null)
        {
        	for (final IInstanceTreeNode child : this.children)
        	{
        		child.debugOutput(out, indentLevel + "\t");
        	}
        }
    }

    /**
     * Compares whether two InstanceTreeNodeInfomations are equal.
     * <b>NOTE:</b>
     * Two given InstanceTreeNodeInformations A and B are treated as equal,
     * if the AST-Nodes and the NodeNames referenced in these objects are equal, regardless
     * of their DataTypes
     */
    @Override
    public boolean equals(Object obj)
    {
        // Two nodes are equal when they share an equal AST node and have names that match
        // case-insensitively. The data type is ignored.
        if(obj instanceof InstanceTreeNodeInformation)
        {
            if(this.getASTNode().equals(((InstanceTreeNodeInformation)obj).getASTNode())
            && this.getNodeName().equalsIgnoreCase(((InstanceTreeNodeInformation)obj).getNodeName()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return super.equals(obj);
        }
    }
    
    /**
     * Protected constructor to let sub-classes have their own behavior.
     */
    protected InstanceTreeNodeInformation()
    {
        super();        
    }
    
    private static final char DOT = '.';
}
