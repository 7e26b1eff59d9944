/*
 * Represents one node of the instance tree, holding its parent and its children; a parent's child
 * list is filled by each child's constructor. The link, interface instances and domain object are
 * made on first use and then kept, and setLink replaces the cached link. The error status,
 * execution number and end flag are plain state set by callers such as MultiInstanceController.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Instance of a block in the instance tree. A program (page definition) is a root instance
 * without a block; a compound block is an instance of its component block type, whose page holds
 * the child instances. The link is the parent's link followed by the block's link.
 */
public class TBlockInstance implements ITInstance
{
	/**
	 * Whether the instance's block (for a program: its page) is in error.
	 */
	public enum BlockError
	{
		NoError, HasError
	}

	/**
	 * Stays NoError until updateErrorStatus is called.
	 */
	private BlockError _currentStatus = BlockError.NoError;

	/** The power flow page whose instance tree this instance roots; null for the project's tree. */
	private PfTBlockKey _parentPfTbKey = null;

	private final TBlockInstance _parent;

	private final AbstractBlock _abstractBlock;

	private final Page _rootPage;

	private final IPasProject _project;

	/**
	 * Filled only through the child constructor; getBlockInstances returns this same list, not a
	 * copy.
	 */
	private final List<TBlockInstance> _blockInstances = new ArrayList<TBlockInstance>();

	@SuppressWarnings("rawtypes")
	private EList<TInterfaceInstance> _interfaceInstances = null;

	/**
	 * Computed once on the first getLink; setLink is the only way to change it afterwards.
	 */
	private Link _link = null;

	private MultiDomainBlock _domainObject = null;

	private String _address = null;

	/**
	 * An empty string means no place has been given; MultiInstanceController saves only non-empty
	 * values.
	 */
	private String _executionSeqNum = ""; //$NON-NLS-1$

	private boolean _endBlock = false;

	/**
	 * The root instance of a page: the program of a top page.
	 */
	public TBlockInstance(Page page, IPasProject project)
	{
		_parent = null;
		_abstractBlock = null;
		_rootPage = page;
		_project = project;
	}

	/**
	 * The instance of a block below its parent instance.
	 */
	public TBlockInstance(TBlockInstance parent, AbstractBlock abstractBlock, IPasProject project)
	{
		_parent = parent;
		_abstractBlock = abstractBlock;
		_rootPage = null;
		_project = project;
		if (parent != null)
		{
			// Adding the child here is what builds the child lists; the tree builders create
			// instances and never add children themselves.
			parent._blockInstances.add(this);
		}
	}

	/**
	 * The block of this instance; null for a program.
	 */
	public AbstractBlock getAbstractBlock()
	{
		return _abstractBlock;
	}

	/**
	 * The page definition of a program, null for a block.
	 */
	public PageDefinition getPageDefinition()
	{
		return _rootPage != null ? _rootPage.getPageDefinition() : null;
	}

	/**
	 * The component block type of a compound block instance, otherwise null.
	 */
	public ComponentBlockType getCbType()
	{
		if (_abstractBlock instanceof CompoundBlock)
		{
			return ((CompoundBlock) _abstractBlock).getCbType();
		}
		return null;
	}

	/**
	 * The page whose blocks are the children of this instance: the program's page or the page of
	 * the compound block's type; null for any other block.
	 */
	public Page getPage()
	{
		if (_rootPage != null)
		{
			return _rootPage;
		}
		ComponentBlockType cbType = getCbType();
		// A type with no wrapped object yields no page, so its compound block gets no children.
		if (cbType != null && cbType.getWrappedObject() != null)
		{
			return cbType.getWrappedObject().getPage();
		}
		return null;
	}

	public TBlockInstance getParent()
	{
		return _parent;
	}

	public TBlockInstance getParentInstance()
	{
		return _parent;
	}

	/**
	 * The child block instances.
	 */
	public List<TBlockInstance> getBlockInstances()
	{
		return _blockInstances;
	}

	/**
	 * One interface instance for each input and output interface of the block, made on first use.
	 */
	@SuppressWarnings("rawtypes")
	public EList<TInterfaceInstance> getInterfaceInstances()
	{
		// Built once: inputs first, then outputs, each in the block's order. A program has no
		// block and gets an empty list, and interfaces added to the block later do not appear.
		if (_interfaceInstances == null)
		{
			_interfaceInstances = new BasicEList<TInterfaceInstance>();
			if (_abstractBlock != null)
			{
				for (BlockInterface blockInterface : _abstractBlock.getInputInterfaces())
				{
					_interfaceInstances.add(new TInterfaceInstance<MultiDomainObject>(this, blockInterface, _project));
				}
				for (BlockInterface blockInterface : _abstractBlock.getOutputInterfaces())
				{
					_interfaceInstances.add(new TInterfaceInstance<MultiDomainObject>(this, blockInterface, _project));
				}
			}
		}
		return _interfaceInstances;
	}

	public String getBlockName()
	{
		if (_abstractBlock != null)
		{
			return _abstractBlock.getName();
		}
		return _rootPage != null ? _rootPage.getName() : null;
	}

	public String getName()
	{
		return getBlockName();
	}

	@Override
	public Link getLink()
	{
		if (_link == null)
		{
			if (_parent == null)
			{
				// a program has the link of its page, as the blocks on the page take it
				String pageName = _rootPage.getName();
				// For example, page Prog gives Prog:Prog in the multi domain, and child links
				// append to it.
				_link = new LinkBuilder(Link.Domain.MULTI).add(new Link(pageName + ':' + pageName)).toLink();
			}
			else
			{
				// The full parent link followed by the block link keeps the instances of one block
				// distinct across different parents.
				_link = new LinkBuilder().add(_parent.getLink()).add(_abstractBlock.getBlockLink()).toLink();
			}
		}
		return _link;
	}

	/**
	 * Gives the instance the link of another one, e.g. a copy the link of the instance it copies.
	 */
	public void setLink(Link link)
	{
		_link = link;
	}

	/**
	 * The names of the instances from the program down to this one, separated by dots.
	 */
	public String getInstancePathAsString()
	{
		if (_parent == null)
		{
			return getBlockName();
		}
		// For example, program Prog, compound block C and inner block B give Prog.C.B.
		return _parent.getInstancePathAsString() + '.' + getBlockName();
	}

	/**
	 * The interface that stands for this instance in the multi domain.
	 */
	@Override
	public MultiDomainBlock getDomainObject()
	{
		if (_domainObject == null)
		{
			_domainObject = new MultiDomainBlock(this);
		}
		return _domainObject;
	}

	@Override
	public IPasProject getProject()
	{
		return _project;
	}

	/**
	 * The address of the instance: the one set, else its link without the domain, which starts
	 * with the program ("Prog:Prog/Block:Type").
	 */
	public String getAddress()
	{
		// A set address wins, and setting null returns to the link-derived form.
		return _address != null ? _address : getLink().removeDomain().toString();
	}

	public void setAddress(String address)
	{
		_address = address;
	}

	/**
	 * The place of the instance in the execution order of its program, "" while none is given.
	 */
	public String getExecutionSeqNum()
	{
		return _executionSeqNum;
	}

	public void setExecutionSeqNum(String executionSeqNum)
	{
		_executionSeqNum = executionSeqNum;
	}

	public boolean isEndBlock()
	{
		return _endBlock;
	}

	public void setEndBlock(boolean endBlock)
	{
		_endBlock = endBlock;
	}

	@Override
	public String toString()
	{
		return getLink().toString();
	}

	/**
	 * Checks again whether the instance is in error: a block by its own errors (a compound block
	 * also by the errors of its type's page), a program by the errors of its page.
	 */
	public void updateErrorStatus()
	{
		boolean hasError;
		if (_abstractBlock != null)
		{
			hasError = BlockUtils.isBlockInvalid(_abstractBlock);
		}
		else
		{
			// A program without a page counts as not in error.
			hasError = _rootPage != null && BlockUtils.pageHasErrors(_rootPage);
		}
		_currentStatus = hasError ? BlockError.HasError : BlockError.NoError;
	}

	/**
	 * The error status found by the last {@link #updateErrorStatus()}.
	 */
	public BlockError getCurrentStatus()
	{
		return _currentStatus;
	}

	/**
	 * Makes this instance the root of the instance tree shown on the power flow page of the key.
	 */
	public void setParentPfTbInstance(PfTBlockKey key)
	{
		_parentPfTbKey = key;
	}

	public PfTBlockKey getParentPfTbInstance()
	{
		return _parentPfTbKey;
	}
}
