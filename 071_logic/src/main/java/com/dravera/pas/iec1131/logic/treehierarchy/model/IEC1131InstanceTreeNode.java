package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITImageGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITLabelDisplayer;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITContainingVarFinder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPasProjectViaAncestorFinder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.List;
import java.util.Optional;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.graphics.Image;

/**
 * Platform instance tree representation for IEC1131
 */
public class IEC1131InstanceTreeNode extends PlatformInstanceTreeNode implements IAdaptable
{
	public IEC1131InstanceTreeNode(Object pou)
    {
        super(pou);
    }

    public String getLabel()
    {
        ITLabelDisplayer labelDisplayer = new ITLabelDisplayer(this);
        ((IITNode)_innerNode).getASTNode().apply(labelDisplayer);
        return labelDisplayer.geLabel();
    }

    public Image getImage()
    {
        ITImageGetter imageGetter = new ITImageGetter(this);
        ((IITNode)_innerNode).getASTNode().apply(imageGetter);
        return imageGetter.getImage();
    }

    @Override
    public String getName()
    {
        String name = ((IITNode)_innerNode).getNodeName();
        if (name == null)
        {
            // lazy name creation
            ITNameDisplayer nameDisplayer = new ITNameDisplayer();
            ((IITNode)_innerNode).getASTNode().apply(nameDisplayer);
            return nameDisplayer.getName();
        }
        else
        {
            return name;
        }
    }
    
    /**
     * Returns A highly user readable name of the node's type.
     * 
     * @return A highly user readable name of the node's type.
     */
    public String getTypeName()
    {
        IType type = getType();

        if (type != null)
        {
            // get the astController for the variable
            IAstController astController = getAstControllerFor();

            // A user-defined variable of array type reports the array type's own name, without
            // resolving it further.
            if ((((IITNode) _innerNode).getASTNode() instanceof AUserDefinedVariable) && 
            	(type instanceof AArrayType))
            {
                
                return type.getTypeName();
            }

            // For array instance nodes, the element's underlying type names the node instead of
            // the array type.
            if (((IITNode) _innerNode) instanceof ITArrayNode && type instanceof AArrayType)
            {
                // if the node represents an array instance, get the type
                // from the underlying non elementary type
                UserDefinedResolver resolver = new UserDefinedResolver(
                    astController);
                type.recogniseType(resolver);
                if (resolver.getNonElementaryType() != null)
                {
                    return resolver.getNonElementaryType().getTypeName();
                }
                else
                {
                    // With no non-elementary type resolved, the array type is cast to a user-type
                    // array specification; any other specification kind throws ClassCastException.
                    return ((AUsertypeArraySpecification)((PArrayType) type).getArraySpecInit()
                            .getSpecification()).getType().getName()
                            .getText();
                }
            }

            // start the type name getter
            PrintableTypeNameGetter typeNameGetter = new PrintableTypeNameGetter(
                astController);
            type.recogniseType(typeNameGetter);
            return typeNameGetter.getPrintableTypeName();
        }

        return null;
    }

    /**
     * Returns the type of the node or <code>null</code> when no type could be
     * found.
     * 
     * @return The type of the node or <code>null</code> when no type could be
     *         found.
     */
    public IType getType()
    {
        // get the type of the variable
        IAstController astController = getAstControllerFor();

        ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
        ((IITNode) _innerNode).getASTNode().apply(typeGetter);

        // Returns the visitor's type, or null when it found none.
        if (typeGetter.getIType() != null)
        {
            return typeGetter.getIType();
        }

        return null;
    }


    /**
     * Returns the astController attached to the underlying AST node. If none is attached,
     * the astController of the active project is used.
     * 
     * @return The IAstController for the currently inspected node.
     */
    private IAstController getAstControllerFor()
    {
        // Casts the inner node to ITNode, so only instance tree nodes backed by ITNode can use
        // this.
        IAstController astController = ((ITNode) getNode()).getASTNode().getAstControllerFor();
        if (astController == null)
        {
            // no astController attached, use the one of the active project
            Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
            // The active project is a fallback only; for a node from another project it can give
            // the wrong controller.
            astController = AstControllerFactory.getInstance().getAstController(project);
        }

        return astController;
    }
    
    /**
     * @see com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode#getLink()
     */
    @Override
    public Link getLink()
    {
    	// Once stored, the link is never recomputed, so later changes to the parent's link do not
    	// reach this node.
    	if (_link == null) // check if already set. 
        {
    		LinkBuilder builder = new LinkBuilder();
    		Link parentLink = null;
    		
    		if (_parent != null)
    		{
    			parentLink = _parent.getLink();
    		}
    		
    		// A node under a linked parent appends its own part to the parent's link.
    		if (parentLink != null)
    		{
    			// if parent has a link
    			Link link = LogicUtils.buildInstanceTypePartOfLink((IITNode) getNode());
            	builder.add(parentLink);
            	builder.add(link);
    		}
    		else if (_parent instanceof IEC1131ArrayGroupTreeNode)
    		{
    			// Assumes a group node always has a parent; without one this throws
    			// NullPointerException.
    			parentLink = _parent.getParent().getLink();
    			
    			// if I am the root of an PITArrayNode, link for parent has to be retrieved from greatParent 
    			Link link = LogicUtils.buildInstanceTypePartOfLink((IITNode) getNode());
            	builder.add(parentLink);
            	builder.add(link);
    		}
    		else
    		{
    			// Root case: the link starts from the IEC1131 domain.
    			Node astNode = ((IITNode) getNode()).getASTNode();
    			
    			builder.addDomain(Link.Domain.IEC1131);
    			// For the instance tree root (an aspect), the link holds only the domain.
    			if (!(astNode instanceof AAspect)) // check if not the instance tree root
    			{
    				/*
    				 * Global variables links does not have a prefix for project. It is just domain . VAR_GLOBAL
    				 * When creating Link from instance tree root, must check if I am a part of global section,
    				 * then directly set the prefix Project to VAR_GLOBAL. Otherwise, prefix will be POU.
    				 * FIXME: What if somebody added a POU with the same name as VAR_GLOBAL?
    				 */
    				if ((astNode.parent() instanceof AGlobalVariables) || (astNode instanceof PExternalVariable))
    				{
    					// Special handling lnks of global direct variable
    					builder.add("VAR_GLOBAL", "VAR_GLOBAL"); //$NON-NLS-1$ //$NON-NLS-2$
    				}
    				Link link = LogicUtils.buildInstanceTypePartOfLink((IITNode) getNode());
                	builder.add(link);
    			}
    		}
            
    		// Leaves are not cached, so their link is rebuilt on each call.
    		if (getChildren() == null)
    		{
    			// leaf node, don't store instance path in cache
    			return builder.toLink();
    		}
    		
            _link = builder.toLink();
        }
        
        return _link;
    }
    

	/**
     * @return the mappings of this node
     */
    public List<String> getMappings()
    {
        return PITUtils.getMappingsFor(this);
    }
	
	@Override
	public String toString()
	{
		return getLabel();
	}

	/**
	 * In case node is not stale, the AST node will be returned.
	 * In case node is stale, it tries to get a new node from the POU
	 */
	public TextNode getAstNodeFor(boolean skipLibraryDecl)
	{
		// Both lookups read the same AST node through different casts; the second serves trees
		// restored from serialized form.
		TextNode astNode = (TextNode) ((IITNode) getNode()).getASTNode();
		
		
		if (astNode == null)
		{
			astNode = (TextNode) ((ITNode) getNode()).getASTNode();				// de-serialized tree contains ASTNode in the ITNode part.
		}

		// A stale node is swapped for a fresh one only when both the project and the POU with the
		// node's id can be found; otherwise the stale node is returned.
		if (Utilities.isNodeStale(astNode))
		{
			// in case the node is stale, replace it
			PITPasProjectViaAncestorFinder aspectIDFinder = new PITPasProjectViaAncestorFinder();
			// Walks up the ancestors to find the project that owns this node.
			applyUp(aspectIDFinder);
			
			Optional<IPasProject> optionalProject = aspectIDFinder.getPasProjectOpt();
			if (optionalProject.isPresent())
			{
				POU pou = ProjectNavigation.getPOUByID(optionalProject.get().getModel(), astNode.getId());
				if (pou != null)
				{
					AstController astCtrl = AstControllerFactory.getInstance().getAstController(pou.getProject());
					astNode = InstanceTreeUtils.getNewAstNodeForStaleIT(astNode, astCtrl, InstanceTreeUtils.getRootFor(this));
				}
			}
		}

		return astNode;
	}
	
	/**
	 * @return whether the AST node of the containing variable is stale
	 */
	public boolean isNodeStale()
	{
		// Staleness is judged on the containing variable, falling back to this node's own AST node
		// when no variable is found.
		PITContainingVarFinder varFinder = new PITContainingVarFinder(this, true);
		applyUp(varFinder);
		TextNode astNode = varFinder.getVar();
		if (astNode == null)
		{
			astNode = (TextNode) ((ITNode) getNode()).getASTNode();
		}
		if (Utilities.isNodeStale(astNode))
		{
			return true;
		}
		return false;
		
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object getAdapter(Class adapter)
	{
		if (adapter == IPasProject.class)
		{
			Optional<IPasProject> proj = getIPasProject();
			if (proj.isPresent())
			{
				// Calls getIPasProject a second time, which repeats the stale-node check and AST
				// lookup.
				return getIPasProject().get();
			}
		}
		return null;
	}
	
	/**
	 * Get the IPasProject associated to the Instance Tree Node, determined from its AST node.
	 * @return the project, or an empty optional if there is no AST node
	 */
	public Optional<IPasProject> getIPasProject()
	{
		// The skip flag is passed through, but getAstNodeFor does not use it.
		TextNode astNode = getAstNodeFor(true);
		if (astNode != null) {
			return Utilities.getIPasProjectForTextNode(astNode);
		}
		
		return Optional.empty();
	}
}
