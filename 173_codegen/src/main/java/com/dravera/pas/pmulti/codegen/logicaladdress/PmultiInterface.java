package com.dravera.pas.pmulti.codegen.logicaladdress;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class PmultiInterface implements IInterface
{

	private static Logger logger = null;
	
	private static Logger getLogger()
	{
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(PmultiInterface.class);
		return logger;
	}
	
	
	/**
	 * Path to the interface
	 */
	private final Link _link;

	/**
	 * The datatype of the interface
	 */
	private final AIfaceDataType _datatype;
	
	/**
	 * the corresponding blockinterfaceinstance
	 */
	private final BlockInterfaceInstance _blockInterfaceInstance;
	
	/**
	 * Pmulti parent interface
	 */
	private final PmultiInterface _parent;
	
	private final IPasProject _pasProject;
	
	public PmultiInterface(IPasProject pPasProject, final Link pMultiLink, final AIfaceDataType pDatatype, final BlockInterfaceInstance pBlock, final PmultiInterface pParent)
	{
		if (pPasProject == null || pMultiLink == null || pDatatype == null)
			throw new IllegalArgumentException("Parameter cannot be null");
		
		_pasProject = pPasProject;
		
		_link = pMultiLink;
		// With a block, the passed datatype is ignored and the block's own datatype is copied;
		// without one, the parent's block supplies the safety type.
		_datatype = getCorrectDataTypeFromBii(pBlock, pDatatype, pParent);
		_blockInterfaceInstance = pBlock;
		_parent = pParent;
	}
	
	public PmultiInterface(IPasProject pPasProject, final Link pMultiLink, final BlockInterfaceInstance pBlock, final PmultiInterface pParent)
	{
		if (pPasProject == null || pMultiLink == null)
			throw new IllegalArgumentException("Parameter cannot be null");
		
		_pasProject = pPasProject;
		
		_link = pMultiLink;
		_blockInterfaceInstance = pBlock;
		_parent = pParent;
		// The block is dereferenced here, so this constructor needs a non-null block even though
		// only the link is checked.
		_datatype = getCorrectDataTypeFromBii(pBlock);	
	}

	public Collection<IInterface> getChildren()
	{
		Collection<IInterface> theChildren = null;

		if (_datatype instanceof IfaceDataTypeArray)
		{
			final IfaceDataTypeArray theArray = (IfaceDataTypeArray)_datatype;

			final int[] dims = DatatypeUtilities.parseArraySize((IfaceDataTypeArray)_datatype);
			theChildren = new ArrayList<>();
			final AIfaceDataType theElementType = getElementTypeFromArrayType(theArray);

			// Array children are built for every index from the first bound to the second, both
			// inclusive, so bounds 1..3 give three elements with instances "1", "2" and "3"; only
			// the first dimension is read.
			for (int i = dims[0]; i <= dims[1]; i++)
			{
				final Link theElementLink = new LinkBuilder(_link).addInstance(String.valueOf(i)).toLink();
				
				// Element children get no block, so the element type's safe flag comes from this
				// interface's block, which must not be null.
				PmultiInterface theNewElement = new PmultiInterface(_pasProject, theElementLink, theElementType, null, this);
				theChildren.add(theNewElement);
			}
		}
		else if (_datatype instanceof IfaceDataTypeUserDefined)
		{
			theChildren = new ArrayList<>();

			// Struct children come only from the block's sub-interface instances, so a struct
			// without a block cannot be expanded.
			if(_blockInterfaceInstance == null)
			{
				String err = "getChildren() called on struct or array that has no block";
				getLogger().error(err);
				throw new RuntimeException(err);
			}
			EList<BlockInterfaceInstance> subInterfaces = _blockInterfaceInstance.getSubInterfaceInstances();
			for (BlockInterfaceInstance blockInterfaceInstance : subInterfaces)
			{
				final Link theElementLink = new LinkBuilder(_link).addInstance(blockInterfaceInstance.getName()).toLink();
				PmultiInterface theElement = new PmultiInterface(_pasProject, theElementLink, blockInterfaceInstance, this);
				theChildren.add(theElement);
			}
		}

		// Null for any type that is neither an array nor a user-defined struct; an empty list only
		// when the struct block has no sub-interfaces.
		return theChildren;
	}
	/**
	 *  This method manually copies the datatype from the datatype array allowing us to set the 'safe' value
	 * @param pArrayType	IfaceDataTypeArray
	 * @return				The TypeImpl of the elements in the passed array
	 */
	private AIfaceDataType getElementTypeFromArrayType(IfaceDataTypeArray pArrayType)
	{
		final AIfaceDataType ARRAY_DATATYPE = pArrayType.getArrayType();
		
		// Create a new datatype that is a copy of this one
		final AIfaceDataType DATA_TYPE_NEW = ARRAY_DATATYPE.copy();
		
		//Set the safe boolean for this array's elements
		DATA_TYPE_NEW.setSafe(pArrayType.isSafe());
		
		return DATA_TYPE_NEW;
	}
	/**
	 *  Helper method used by the constructors to ensure the
	 *   TypeImpl is created with the correct 'safe' value
	 * @param pBlockInterfaceInstance	Block Interface Instance providing the datatype and safety type
	 */
	private AIfaceDataType getCorrectDataTypeFromBii(final BlockInterfaceInstance pBlockInterfaceInstance)
	{
		final Safetytype SAFETYTYPE = pBlockInterfaceInstance.getSafetytype();
		
		// All TypeImpl classes need to create a new instance in order to set the 'safe' boolean properly.
		final AIfaceDataType DATA_TYPE_NEW = pBlockInterfaceInstance.getDatatype().copy();
		
		// The safe flag is true for SAFE and SAFEANDSTANDARD, and false for any other safety type.
		DATA_TYPE_NEW.setSafe(		SAFETYTYPE.equals(Safetytype.SAFE) 
				|| 	SAFETYTYPE.equals(Safetytype.SAFEANDSTANDARD));
		
		return DATA_TYPE_NEW;
	}
	/**
	 * Helper method used by the constructor that receives a AIfaceDataType to ensure the 'safe' value is set correctly.
	 * Without a block the safety type is taken from the parent's block.
	 * @param pBlockInterfaceInstance	Block Interface Instance of interface
	 * @param pDatatype					Datatype of the interface
	 * @param pParent					Parent interface to this one
	 */
	private AIfaceDataType getCorrectDataTypeFromBii(final BlockInterfaceInstance pBlockInterfaceInstance, final AIfaceDataType pDatatype, final PmultiInterface pParent)
	{
		AIfaceDataType dataTypeReturn = null;
		
		if(pBlockInterfaceInstance != null)
		{
			dataTypeReturn = getCorrectDataTypeFromBii(pBlockInterfaceInstance);
		}
		else
		{
			// Both the parent and the parent's block must be non-null when no block is given.
			final Safetytype SAFETYTYPE = pParent._blockInterfaceInstance.getSafetytype();
			
			final AIfaceDataType DATA_TYPE_NEW = pDatatype.copy();
			
			DATA_TYPE_NEW.setSafe(		SAFETYTYPE.equals(Safetytype.SAFE) 
								||  SAFETYTYPE.equals(Safetytype.SAFEANDSTANDARD));
			
			dataTypeReturn = DATA_TYPE_NEW;
		}
		
		return dataTypeReturn;
	}

	public IMInterface getIMInterface()
	{		
		return _blockInterfaceInstance;
	}

	@Override
	public Link getLink()
	{
		return _link;
	}

	public IInterface getParent()
	{
		return _parent;
	}

	public AIfaceDataType getType()
	{
		return _datatype;
	}
	
	@Override
	public String toString()
	{
		return _link.toString() + " :" + _datatype.getClass().getSimpleName();
	}


	public PmultiInterface getGeneratedInterface()
	{
		Link runtimeLink = getGeneratedLink();
		if(runtimeLink == null)
			return null;
		// The new interface keeps this interface's datatype, block and parent and swaps only the
		// link.
		return new PmultiInterface(_pasProject, runtimeLink, _datatype, _blockInterfaceInstance, _parent);
	}

	/**
	 * Returns the runtime link of the multi address
	 * 
	 * @return the runtime link, or null if the link is not a multi address or has no runtime name
	 */
	private Link getGeneratedLink()
	{
		if(_link.getDomain() != Link.Domain.MULTI)
			return null;
		
		Link interfaceLink = null;
		
		String rtName = null;
		if(_parent != null)
		{
			// for sub-sub-interfaces
			rtName = getRuntimeName(_parent._blockInterfaceInstance);
			
			String instance = _link.getInstance();
			// An instance such as "arr[3]" becomes "arr.3", which then turns into the path segment
			// "arr/3".
			instance = instance.replace('[', '.');
			if(instance.endsWith("]"))
				instance = instance.substring(0, instance.length() - 1);
			if(rtName != null)
				rtName += "." + instance;
		}
		else
		{
			// for main-interfaces
			rtName = getRuntimeName(_blockInterfaceInstance);
		}
		
		if(rtName != null)
		{
			StringBuilder logAddr = new StringBuilder();
			// For example "task:x.prog.var" ends up as "1131:-/prog/var", with the whole address
			// in lower case.
			logAddr.append(PmultiLinkResolverProvider.LOCATOR_1131_PREFIX).append('/');
			if(rtName != null)
				rtName = rtName.replace(PmultiLinkResolverProvider.DOT, '/');
			logAddr.append(rtName);
			String logicalAddress = logAddr.toString().toLowerCase();
			interfaceLink = new Link(logicalAddress);
		}
		
		return interfaceLink;
		
	}

	private String getRuntimeName(BlockInterfaceInstance bii)
	{
		String rtName = MultiFlatteningConverter.getRuntimeName(bii);
		if(rtName != null)
		{
			// Strip everything up to and including the first '.' after "task:"
			rtName = rtName.substring(rtName.indexOf("task:"));
			rtName = rtName.substring(rtName.indexOf('.') + 1);
		}
		return rtName;
	}
	
}
