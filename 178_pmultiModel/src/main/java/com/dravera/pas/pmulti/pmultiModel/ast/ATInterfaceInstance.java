/*
 * Models one interface slot of a block instance in the instance tree, along with the struct
 * elements below it, and builds from it the link, address and variable that the mapping and online
 * views use. The link, the child instances and the variable are each made on first call and then
 * kept, so each reflects the state at that moment: the owner's link, the qualified name and the
 * safety type. Children are TInterfaceInstance objects built with this instance as parent, and
 * getRootInterface and the link building walk up through those parents.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Instance of a block interface in the instance tree: an interface of a block instance, or a sub
 * interface (struct element) of another interface instance. Its link is the owner's link followed
 * by the interface name; its domain object is the variable that the mapping and the online views
 * use. The members live here, outside the generic {@link TInterfaceInstance}, so that they keep
 * their types where a caller uses TInterfaceInstance without type argument.
 */
public abstract class ATInterfaceInstance implements ITInstance
{
	private final TBlockInstance _block;

	private final ATInterfaceInstance _parentInterface;

	private final BlockInterface _blockInterface;

	private final IPasProject _project;

	private String _interfaceName;

	private Safetytype _safetytype;

	/**
	 * Filled by getMultiDomainObject; once it is set, setSafetytype also passes each new safety
	 * type on to it.
	 */
	protected IMAbstractVariable _domainObject = null;

	@SuppressWarnings("rawtypes")
	private List<TInterfaceInstance> _interfaceInstances = null;

	private Link _link = null;

	private boolean _interResource = false;

	private boolean _loopBackBreak = false;

	/**
	 * An interface of a block instance.
	 */
	protected ATInterfaceInstance(TBlockInstance block, BlockInterface blockInterface, IPasProject project)
	{
		_block = block;
		_parentInterface = null;
		_blockInterface = blockInterface;
		_project = project;
		_interfaceName = blockInterface.getName();
		_safetytype = blockInterface.getSafetytype();
	}

	/**
	 * A sub interface of an interface instance.
	 */
	protected ATInterfaceInstance(ATInterfaceInstance parentInterface, BlockInterface blockInterface, IPasProject project)
	{
		// A sub interface always belongs to the same block instance as its parent, however deeply
		// it is nested.
		_block = parentInterface.getBlock();
		_parentInterface = parentInterface;
		_blockInterface = blockInterface;
		_project = project;
		_interfaceName = blockInterface.getName();
		_safetytype = blockInterface.getSafetytype();
	}

	/**
	 * An element of the array interface instance, with the element's link.
	 */
	protected ATInterfaceInstance(ATInterfaceInstance arrayInstance, BlockInterface blockInterface, IPasProject project,
			Link elementLink)
	{
		this(arrayInstance, blockInterface, project);
		// Setting the link here keeps getLink from building one out of the parent's link and the
		// name, so the element keeps the link it was given.
		_link = elementLink;
	}

	public BlockInterface getBlockInterface()
	{
		return _blockInterface;
	}

	/**
	 * The block instance the interface belongs to.
	 */
	public TBlockInstance getBlock()
	{
		return _block;
	}

	/**
	 * The interface instance this one is a sub interface of, null for an interface of a block.
	 */
	public TInterfaceInstance<?> getParentInterface()
	{
		// The cast expects every parent to be a TInterfaceInstance, which holds for the children
		// made in getInterfaceInstances.
		return (TInterfaceInstance<?>) _parentInterface;
	}

	/**
	 * The interface of the block this (sub) interface belongs to.
	 */
	public TInterfaceInstance<?> getRootInterface()
	{
		// Climbs one parent per call. For element speed of a block's interface Motor it returns
		// Motor, and Motor returns itself.
		return _parentInterface == null ? (TInterfaceInstance<?>) this : _parentInterface.getRootInterface();
	}

	public boolean isComplexChild()
	{
		return _parentInterface != null;
	}

	public String getName()
	{
		return _blockInterface.getName();
	}

	/**
	 * The qualified name; a sub interface is named after its parent, e.g. "Motor.speed".
	 */
	public String getInterfaceName()
	{
		return _interfaceName;
	}

	public void setInterfaceName(String interfaceName)
	{
		_interfaceName = interfaceName;
	}

	public String getDisplayName()
	{
		String displayName = _blockInterface.getDisplayName();
		return displayName != null ? displayName : getName();
	}

	public AIfaceDataType getDatatype()
	{
		return _blockInterface.getDatatype();
	}

	public Safetytype getSafetytype()
	{
		return _safetytype;
	}

	public void setSafetytype(Safetytype safetytype)
	{
		_safetytype = safetytype;
		if (_domainObject != null)
		{
			_domainObject.setSafetytype(safetytype);
		}
	}

	@Override
	public Link getLink()
	{
		if (_link == null)
		{
			// Built once and cached, so the owner's link must be settled before the first call;
			// later changes to the owner are not seen. An interface speed under Motor gets Motor's
			// link followed by speed.
			Link owner = _parentInterface != null ? _parentInterface.getLink() : _block.getLink();
			_link = new LinkBuilder().add(owner).add(new Link(getName())).toLink();
		}
		return _link;
	}

	/**
	 * The address of the instance: its link without the domain.
	 */
	public String getAddress()
	{
		return getLink().removeDomain().toString();
	}

	/**
	 * The sub interface instances, one for each sub interface of the block interface.
	 */
	@SuppressWarnings("rawtypes")
	public List<TInterfaceInstance> getInterfaceInstances()
	{
		if (_interfaceInstances == null)
		{
			_interfaceInstances = new ArrayList<TInterfaceInstance>();
			for (BlockInterface subInterface : _blockInterface.getSubInterfaces())
			{
				TInterfaceInstance<IMAbstractVariable> subInstance = new TInterfaceInstance<IMAbstractVariable>(this, subInterface, _project);
				// The name is set after construction and built from this instance's already
				// qualified name, so nesting adds up: a sub interface max under Motor.speed
				// becomes Motor.speed.max.
				subInstance.setInterfaceName(getInterfaceName() + "." + subInterface.getName()); //$NON-NLS-1$
				_interfaceInstances.add(subInstance);
			}
		}
		return _interfaceInstances;
	}

	/**
	 * The variable of this instance, made on first use from the block interface.
	 */
	public MultiDomainObject getMultiDomainObject()
	{
		// The variable copies the qualified name, display name and safety type as they are at the
		// first call. A later setInterfaceName does not reach it, while setSafetytype does.
		if (_domainObject == null)
		{
			AbstractBlock block = _blockInterface.getBlock();
			Page page = block != null ? block.getPage() : null;
			MultiDomainObject domainObject = new MultiDomainObject(getLink(), _project, page, block);
			domainObject.setDatatype(_blockInterface.getDatatype());
			// a page's input block (InputMulti) holds an input variable, its output block (OutputMulti) an output one
			domainObject.setInput(block instanceof InputMulti || _blockInterface instanceof InputInterface && !(block instanceof OutputMulti));
			// For a block that is neither InputMulti nor OutputMulti, the interface kind decides:
			// an InputInterface gives input true and output false. On an InputMulti block output
			// is always false, and on an OutputMulti block input is always false.
			domainObject.setOutput(block instanceof OutputMulti || _blockInterface instanceof OutputInterface && !(block instanceof InputMulti));
			domainObject.setInterfaceName(getInterfaceName());
			domainObject.setDisplayName(getDisplayName());
			domainObject.setSafetytype(_safetytype);
			_domainObject = domainObject;
		}
		return (MultiDomainObject) _domainObject;
	}

	@Override
	public IPasProject getProject()
	{
		return _project;
	}

	public boolean isInterResource()
	{
		return _interResource;
	}

	public void setInterResource(boolean interResource)
	{
		_interResource = interResource;
	}

	public boolean isLoopBackBreak()
	{
		return _loopBackBreak;
	}

	public void setLoopBackBreak(boolean loopBackBreak)
	{
		_loopBackBreak = loopBackBreak;
	}

	@Override
	public String toString()
	{
		return getLink().toString();
	}
}
