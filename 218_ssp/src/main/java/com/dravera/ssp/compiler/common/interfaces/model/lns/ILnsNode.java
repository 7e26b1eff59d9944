/*
 * Models one node of a tree: its name, type, access mode, IO location, storage and symbol classes,
 * instance data, child nodes and optional dynamic data. Binary access information and the CRC
 * bytes are built for a byte order the caller passes in. Nodes are serializable and cloneable, so
 * a whole tree can be stored or copied.
 */
package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IDataAlignInformation;
import com.dravera.ssp.compiler.common.interfaces.ISspIdClass;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.io.Serializable;
import java.nio.ByteOrder;
import java.util.List;

public interface ILnsNode extends IDataAlignInformation, ISspIdClass, Serializable, Cloneable {

	String getName();

	boolean isAccessInformationValid();

	/**
	 * The wildcard list type lets callers read children but not add to the list through it, so new
	 * children go through addChildNode.
	 */
	List<? extends ILnsNode> getChildNodes();

	void addChildNode(ILnsNode node);

	String getTypeName();

	ETypeData getType();
	
	EAccessMode getAccessMode();

	void setAccessMode(EAccessMode accessMode);

	LocationTypeEnum getIOLocationClass();

	StorageClassEnum getStorageClass();

	SymbolClassEnum getSymbolClass();

	byte[] getInstanceID();

	int getTaskNumber();

	byte[] getBinaryAccessInformation(ByteOrder targetByteOrder);

	byte[] addCrc(int offset, ByteOrder targetByteOrder);

	boolean isDynamic();

	ILnsDynamicData getDynamicData();

	ILnsNode clone();

	String getInstanceObjectName();

	String getInstanceTemplateName();

	IRange[] getCount();
	
	boolean isExtension();

	/**
	 * Takes no argument, so it can only mark a node as an extension and never clear that mark.
	 */
	void setExtention();

}
