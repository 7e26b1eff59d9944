/*
 * Abstract node of the LNS tree, holding one instance's type, access mode, storage, symbol and I/O
 * location classes, offset, size, task number, instance id and flags, plus the child list that
 * builds the tree. The node's name is not stored here; it is read from and written to the
 * ISspIdType given at construction. The binary access record is produced by the IAccessInformation
 * strategy, which reads this node through its getters. clone deep-copies the children, the count
 * array, the instance id and the dynamic data, but shares the id type and the access information
 * with the original.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public abstract class ALnsNode implements IInternalLnsNode {

	private static final long serialVersionUID = -1598287246578284073L;

	/**
	 * Stays null until addChildNode is first called; clone keeps a null list null.
	 */
	private ArrayList<ILnsNode> childNodes; // must be of a serializable list
											// type
	private boolean accessInformationValid;
	private ETypeData type;
	private String typeName;
	/**
	 * Starts as INVALID rather than null, so toString and the access record see a defined mode
	 * before one is set.
	 */
	private EAccessMode accessMode = EAccessMode.INVALID;
	private LocationTypeEnum ioLocationClass;
	private StorageClassEnum storageClass;
	private SymbolClassEnum symbolClass;
	/**
	 * Offset and size each take four bytes in the record written by AccessInformation.
	 */
	private long offset;
	private long size;
	private byte[] instanceID = null;
	private ISspIdType instanceType;
	private String referenceName;
	private IRange[] count;
	private boolean deleteFlag = false;
	/**
	 * Written as two bytes at index 6 of the access record.
	 */
	private int taskNumber;
	private EProtectionState protectionState = EProtectionState.UNPROTECTED;
	private boolean dynamic = false;
	private ILnsDynamicData dynamicData = null;
	private IAccessInformation accessInformation;
	/**
	 * Read by the two dynamic access information writers, which put it in the first four bytes of
	 * their records.
	 */
	private long startOffset = 0;
	private String instanceObjectName = null;
	private String instanceTemplateName = null;
	private boolean removing = false;
	private boolean extension = false;

	protected ALnsNode(ISspIdType instanceType, IAccessInformation accessInformation) {
		this.instanceType = instanceType;
		this.accessInformation = accessInformation;
	}

	@Override
	public List<ILnsNode> getChildNodes() {
		// With no children yet, this returns a fresh empty list that is not stored, so adding to
		// it does not add a child. Use addChildNode instead.
		if (childNodes == null) {
			return new ArrayList<ILnsNode>();
		}
		return childNodes;
	}

	public void addChildNode(ILnsNode child) {
		if (childNodes == null) {
			// The list is created on the first child; from then on getChildNodes returns this
			// stored list.
			childNodes = new ArrayList<ILnsNode>();
		}

		childNodes.add(child);
	}

	public void removeNode(boolean remove) {
		// Only records the flag; removingRequired reports it back and clone carries it over.
		this.removing = remove;
	}

	public boolean removingRequired() {
		return this.removing;
	}

	@Override
	public String getName() {
		// A null instance type throws NullPointerException here and in toString, while setName
		// does nothing in that case.
		return instanceType.getInstanceName();
	}

	public void setName(String name) {
		setInstanceName(name);
	}

	public boolean isAccessInformationValid() {
		return accessInformationValid;
	}

	public void setAccessInformationValid(boolean accessInformationValid) {
		this.accessInformationValid = accessInformationValid;
	}

	@Override
	public ETypeData getType() {
		return type;
	}

	public void setType(ETypeData type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		// Type and reference names are passed through StringCache.intern before being stored.
		this.typeName = StringCache.intern(typeName);
	}

	@Override
	public EAccessMode getAccessMode() {
		return accessMode;
	}

	public void setAccessMode(EAccessMode accessMode) {
		this.accessMode = accessMode;
	}

	@Override
	public LocationTypeEnum getIOLocationClass() {
		return ioLocationClass;
	}

	public void setIOLocationClass(LocationTypeEnum ioLocationClass) {
		this.ioLocationClass = ioLocationClass;
	}

	@Override
	public StorageClassEnum getStorageClass() {
		return storageClass;
	}

	public void setStorageClass(StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	@Override
	public SymbolClassEnum getSymbolClass() {
		return symbolClass;
	}

	public void setSymbolClass(SymbolClassEnum symbolClass) {
		this.symbolClass = symbolClass;
	}

	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public long getSize() {
		return size;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public byte[] getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(byte[] instanceID) {
		this.instanceID = instanceID;
	}

	public boolean isPou() {
		// Returns false for every node unless a subclass overrides it.
		return false;
	}

	/**
	 * Returns the task number.
	 * 
	 * @return the task number.
	 */
	@Override
	public int getTaskNumber() {
		return taskNumber;
	}

	/**
	 * Sets the task number.
	 * 
	 * @param taskNumber
	 *            the task number.
	 */
	public void setTaskNumber(int taskNumber) {
		this.taskNumber = taskNumber;
	}

	@Override
	public ISspIdType getInstanceType() {
		return instanceType;
	}

	/**
	 * Protected so subclasses can swap the id type, as LnsGlobalVariableClassNode.clone does to
	 * keep the clone from sharing it with the original.
	 */
	protected void setInstanceType(ISspIdType instanceType) {
		this.instanceType = instanceType;
	}

	/**
	 * Sets the instance name on the instance type, if one is set.
	 * @param instanceName the new instance name.
	 */
	private void setInstanceName(String instanceName) {
		if (instanceType != null) {
			instanceType.setInstanceName(instanceName);
		}
	}

	@Override
	public String getReferenceName() {
		return referenceName;
	}

	@Override
	public void setReferenceName(String referenceName) {
		this.referenceName = StringCache.intern(referenceName);
	}

	public IRange[] getCount() {
		return count;
	}

	@Override
	public void setCount(IRange[] count) {
		this.count = count;
	}

	@Override
	public boolean getDeleteFlag() {
		return deleteFlag;
	}

	@Override
	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	@Override
	public EProtectionState getProtectionState() {
		return this.protectionState;
	}

	@Override
	public void setProtectionState(EProtectionState protectionState) {
		this.protectionState = protectionState;
	}

	public boolean isDynamic() {
		return this.dynamic;
	}

	@Override
	public void setDynamic(boolean isDynamic) {
		this.dynamic = isDynamic;
	}

	public boolean isExtension() {
		return this.extension;
	}

	public void setExtention() {
		this.extension = true;
	}

	public ILnsDynamicData getDynamicData() {
		return this.dynamicData;
	}

	@Override
	public void setDynamicData(ILnsDynamicData dynamicData) {
		this.dynamicData = dynamicData;
	}

	@Override
	public void setAccessInformation(IAccessInformation info) {
		this.accessInformation = info;
	}

	public IAccessInformation getAccessInformation() {
		return this.accessInformation;
	}

	@Override
	public void setStartOffset(long startOffset) {
		this.startOffset = startOffset;
	}

	@Override
	public long getStartOffset() {
		return this.startOffset;
	}

	public byte[] getBinaryAccessInformation(ByteOrder bo) {
	    // Builds the access record with a CRC field of zero; addCrc builds the same record with a
	    // value supplied by the caller.
	    return addCrc(0, bo);
	}

	public byte[] addCrc(int crc, ByteOrder bo) {
		// Passes this node to the strategy, which reads its fields. A node built without access
		// information throws NullPointerException here. With the writers in this package, the
		// array returned is the writer's own buffer, so a later call overwrites an earlier result.
		return accessInformation.createBinary(bo, this, crc);
	}

	@Override
	public String toString() {
		return String.format(
				"%s: Access-Mode: %s, Type: %s, Storage-Class: %s, Symbol-Class: %s, Location: %s, valid: %s",
				instanceType.getInstanceName(), this.accessMode, this.type, this.storageClass, this.symbolClass,
				this.ioLocationClass, this.accessInformationValid);
	}

	@Override
	public ALnsNode clone() {
		try {
			// super.clone first copies every field shallowly; the steps below replace the fields
			// that must not be shared.
			ALnsNode clonedNode = (ALnsNode) super.clone();

			clonedNode.removing = this.removing;

			// Note, that the access information is not cloned; the clone
			// takes over the reference of the original object.

			if (this.count != null) {
				// Copies the array but not the IRange objects in it, so both nodes point at the
				// same ranges.
				clonedNode.count = this.count.clone();
			} else {
				clonedNode.count = null;
			}

			if (this.childNodes != null) {
				// A new list is needed because the shallow copy would leave both nodes sharing one
				// child list.
				clonedNode.childNodes = new ArrayList<ILnsNode>();
				for (ILnsNode child : childNodes) {
					// clone recursively lns nodes
					ILnsNode clonedChild = child.clone();
					clonedNode.childNodes.add(clonedChild);
				}
			} else {
				clonedNode.childNodes = null;
			}

			if (this.instanceID != null) {
				// Copies the bytes into a new array, so changing one node's id leaves the other's
				// unchanged.
				clonedNode.instanceID = new byte[this.instanceID.length];
				for (int index = 0; index < this.instanceID.length; index++) {
					clonedNode.instanceID[index] = this.instanceID[index];
				}
			} else {
				clonedNode.instanceID = null;
			}

			// Strings are immutable, so sharing the reference is enough for both names.
			if (this.instanceObjectName != null) {
				clonedNode.instanceObjectName = this.instanceObjectName;
			} else {
				clonedNode.instanceObjectName = null;
			}

			if (this.instanceTemplateName != null) {
				clonedNode.instanceTemplateName = this.instanceTemplateName;
			} else {
				clonedNode.instanceTemplateName = null;
			}

			clonedNode.protectionState = this.protectionState;

			clonedNode.dynamic = this.dynamic;
			if (this.dynamicData != null) {
				// LnsDynamicData.clone also copies its range, so the copy's dynamic data is
				// independent.
				clonedNode.dynamicData = this.dynamicData.clone();
			} else {
				clonedNode.dynamicData = null;
			}

			return clonedNode;
		} catch (CloneNotSupportedException ex) {
			// If Object.clone refuses, the checked exception becomes an InternalError, so callers
			// need no try block.
			throw new InternalError();
		}
	}

	@Override
	public String getInstanceObjectName() {
		return this.instanceObjectName;
	}

	public void setInstanceObjectName(String instanceName) {
		this.instanceObjectName = instanceName;
	}

	@Override
	public String getInstanceTemplateName() {
		return this.instanceTemplateName;
	}

	public void setInstanceTemplateName(String instanceTemplateName) {

		this.instanceTemplateName = instanceTemplateName;
	}
}
