/*
 * Describes one element of an instance template: a lower-cased element name, an optional instance
 * path that prefixes it to form the full element name, storage, symbol, edge, location and
 * data-type classes, array ranges per dimension, extension data and several flags. Setters build
 * an object step by step, and the copy constructor duplicates one. Walkers visit it through
 * acceptWalker. equals and hashCode compare names ignoring case, compareTo orders by symbol class
 * alone, and compareContent checks a narrower set of fields.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InstanceObject implements IInstanceObject {
	private static final long classVersion = 528655981580992667L;

	/**
	 * Joins instance path and element name in computeElementName, so path "main.fb1" and name "x"
	 * give "main.fb1.x".
	 */
	private static final String pathSeparator = ".";

	/**
	 * The element name without path, lower-cased by the String constructor and setElementName;
	 * elementName is derived from it.
	 */
	private String pureElementName;

	private String shortElementName;

	private StorageClassEnum storageClass;

	private SymbolClassEnum symbolClass;

	private EdgeClassEnum edgeClass;

	private LocationTypeEnum ioLocationClass;

	private ETypeData typeEnum = ETypeData.UNDEFINED;

	/**
	 * Array ranges, one per dimension in the order added; null until the first range arrives,
	 * which getCount and compareContent treat differently from an empty list.
	 */
	private ArrayList<IRange> count;

	private boolean failsafe = false;

	private String extensionOf;

	private boolean channelAonly = false;

	private ArrayList<ExtensionType> extensionParameters;

	/**
	 * elementName is derived and must be recomputed whenever pureElementName or instancePath
	 * changes; the setter stores referenceName lower-cased.
	 */
	private String elementName, referenceName;

	private boolean leaf = false;

	private String instancePath;

	private boolean lnsNodeLinked = false;

	public InstanceObject(String s) {
		// Lower-cases before storing, so a null argument throws NullPointerException here. With no
		// path set yet, computeElementName makes elementName equal to this name.
		pureElementName = StringCache.intern(s.toLowerCase());
		computeElementName();
	}

	/**
	 * Copies the derived elementName as stored instead of recomputing it from path and name.
	 */
	public InstanceObject(IInstanceObject instanceObject) {
		pureElementName = instanceObject.getPureElementName();
		storageClass = instanceObject.getStorageClass();
		symbolClass = instanceObject.getSymbolClass();
		edgeClass = instanceObject.getEdgeClass();
		ioLocationClass = instanceObject.getIOLocationClass();
		referenceName = instanceObject.getReferenceName();
		leaf = instanceObject.isLeaf();
		typeEnum = instanceObject.getTypeEnum();
		failsafe = instanceObject.isFailsafe();
		shortElementName = instanceObject.getShortElementName();
		instancePath = instanceObject.getInstancePath();
		elementName = instanceObject.getElementName();

		// An empty range array leaves count null, so the copy's getCount returns null rather than
		// an empty array. Each range passes through clone() before it is stored.
		if (instanceObject.getCount() != null
				&& instanceObject.getCount().length > 0) {
			count = new ArrayList<IRange>(3);
			for (IRange range : instanceObject.getCount()) {
				count.add(range.clone());
			}
		}

		extensionOf = instanceObject.getExtensionOf();

		// Entries go into a new list, so later additions to either object's list do not show in
		// the other; an empty source list leaves the field null.
		if (instanceObject.getExtensionParameters() != null
				&& !instanceObject.getExtensionParameters().isEmpty()) {
			extensionParameters = new ArrayList<ExtensionType>(2);
			for (ExtensionType extType : (List<ExtensionType>) (List) instanceObject.getExtensionParameters()) {
				extensionParameters.add(extType);
			}
		}

		channelAonly = instanceObject.isChannelAonly();

	}

	/**
	 * Leaves every name null, including elementName, until setElementName is called.
	 */
	public InstanceObject() {
	}

	@Override
	public IRange[] getCount() {
		// Returns a new array on each call; null means no range was ever added, while an empty
		// array follows clearRanges.
		if (count == null) {
			return null;
		} else {
			return count.toArray(new IRange[0]);
		}
	}

	/**
	 * Creates the list on first use and appends, so the order of calls becomes the dimension order
	 * that compareContent checks pair by pair.
	 */
	public void addRangeElement(IRange range) {
		if (count == null) {
			count = new ArrayList<IRange>(3);
		}

		count.add(range);
	}

	@Override
	public String getElementName() {
		return elementName;
	}

	private void computeElementName() {
		// A null or empty path leaves the bare name; otherwise path and name are joined with the
		// separator.
		if (instancePath == null || instancePath.isEmpty()) {
			elementName = pureElementName;
		} else {
			elementName = StringCache.intern(instancePath + pathSeparator
					+ pureElementName);
		}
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
	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String s) {
		// A null argument is ignored and keeps the previous reference name.
		if (s != null) {
			referenceName = StringCache.intern(s.toLowerCase());
		}
	}

	@Override
	public void setElementName(String s) {
		// Recomputes elementName so it keeps the current instance path as its prefix.
		pureElementName = StringCache.intern(s.toLowerCase());
		computeElementName();
	}

	@Override
	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	@Override
	public boolean isFailsafe() {
		return failsafe;
	}

	public void setFailsafe(boolean failsafe) {
		this.failsafe = failsafe;
	}

	@Override
	public EdgeClassEnum getEdgeClass() {
		return edgeClass;
	}

	public void setEdgeClass(EdgeClassEnum edgeClass) {
		this.edgeClass = edgeClass;
	}

	@Override
	public LocationTypeEnum getIOLocationClass() {
		return ioLocationClass;
	}

	public void setIOLocationClass(LocationTypeEnum ioLocationClass) {
		this.ioLocationClass = ioLocationClass;
	}

	@Override
	public <T extends IBaseTemplate> void acceptWalker(
			IInstanceTemplateListWalker<T> w) {
		// Double dispatch: the walker receives this object through its traverseInstanceObject
		// method; both overloads work the same way for their walker type.
		w.traverseInstanceObject(this);
	}

	@Override
	public <T extends IBaseTemplate> void acceptWalker(
			ILnsInstanceTemplateWalker<T> walker) {
		walker.traverseInstanceObject(this);
	}

	public void setTypeEnum(ETypeData typeEnum) {
		this.typeEnum = typeEnum;
	}

	@Override
	public ETypeData getTypeEnum() {
		return typeEnum;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Strings that equals compares ignoring case are hashed in lower case.
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false. elementName and
		// lnsNodeLinked are left out, as in equals; elementName derives from instancePath and
		// pureElementName anyway.
		result = prime * result + (channelAonly ? 1231 : 1237);
		result = prime * result + ((edgeClass == null) ? 0 : edgeClass.hashCode());
		result = prime * result + ((extensionParameters == null) ? 0 : extensionParameters.hashCode());
		result = prime * result + ((extensionOf == null) ? 0 : extensionOf.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + (failsafe ? 1231 : 1237);
		result = prime * result + ((instancePath == null) ? 0 : instancePath.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + ((ioLocationClass == null) ? 0 : ioLocationClass.hashCode());
		result = prime * result + (leaf ? 1231 : 1237);
		result = prime * result + ((pureElementName == null) ? 0 : pureElementName.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((shortElementName == null) ? 0 : shortElementName.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + ((storageClass == null) ? 0 : storageClass.hashCode());
		result = prime * result + ((symbolClass == null) ? 0 : symbolClass.hashCode());
		result = prime * result + ((typeEnum == null) ? 0 : typeEnum.hashCode());
		result = prime * result + ((referenceName == null) ? 0 : referenceName.toLowerCase(Locale.ROOT).hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means an instance of a subclass never equals an InstanceObject,
		// even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		InstanceObject other = (InstanceObject) obj;
		if (channelAonly != other.channelAonly)
			return false;
		if (edgeClass != other.edgeClass)
			return false;
		// Both lists, extension parameters here and ranges below, are compared element by element
		// with their own equals, so order matters.
		if (extensionParameters == null) {
			if (other.extensionParameters != null)
				return false;
		} else if (!extensionParameters.equals(other.extensionParameters))
			return false;
		if (extensionOf == null) {
			if (other.extensionOf != null)
				return false;
		} else if (!extensionOf.equalsIgnoreCase(other.extensionOf))
			return false;
		if (failsafe != other.failsafe)
			return false;
		if (instancePath == null) {
			if (other.instancePath != null)
				return false;
		} else if (!instancePath.equalsIgnoreCase(other.instancePath))
			return false;
		if (ioLocationClass != other.ioLocationClass)
			return false;
		if (leaf != other.leaf)
			return false;
		if (pureElementName == null) {
			if (other.pureElementName != null)
				return false;
		} else if (!pureElementName.equalsIgnoreCase(other.pureElementName))
			return false;
		if (count == null) {
			if (other.count != null)
				return false;
		} else if (!count.equals(other.count))
			return false;
		if (shortElementName == null) {
			if (other.shortElementName != null)
				return false;
		} else if (!shortElementName.equalsIgnoreCase(other.shortElementName))
			return false;
		if (storageClass != other.storageClass)
			return false;
		if (symbolClass != other.symbolClass)
			return false;
		if (typeEnum != other.typeEnum)
			return false;
		if (referenceName == null) {
			if (other.referenceName != null)
				return false;
		} else if (!referenceName.equalsIgnoreCase(other.referenceName))
			return false;
		return true;
	}

	@Override
	public int compareTo(IInstanceObject instObj) {
		// Orders by symbolPriority alone, lower priority first. Example: this INPUT (3) against an
		// OUTPUT (4) gives cInst1 3 and cInst2 4, so the result is -1. Objects of the same
		// priority compare as 0 whatever their names.
		int cInst2 = symbolPriority(instObj.getSymbolClass(), instObj
				.getTypeEnum());
		int cInst1 = symbolPriority(getSymbolClass(), getTypeEnum());

		if (cInst1 == cInst2) {
			return 0;
		} else if (cInst2 > cInst1) {
			return -1;
		} else if (cInst2 < cInst1) {
			return 1;
		}

		return 0;
	}

	/**
	 * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.
	 *      IInstanceObject#compareContent(com.dravera.ssp.compiler.common.interfaces
	 *      .model.instanceTemplates.IInstanceObject)
	 */
	@Override
	public boolean compareContent(IInstanceObject object) {
		boolean equal = true;

		// Checks the classes, leaf flag, pure name and reference name; failsafe, channel flag,
		// extension data, instance path and short name are not compared. pureElementName and
		// referenceName of this object must be non-null, or equalsIgnoreCase throws
		// NullPointerException.
		if (!(edgeClass == object.getEdgeClass()
				&& leaf == object.isLeaf()
				&& ioLocationClass == object.getIOLocationClass()
				&& pureElementName.equalsIgnoreCase(object.getPureElementName())
				&& storageClass == object.getStorageClass()
				&& symbolClass == object.getSymbolClass()
				&& typeEnum == object.getTypeEnum() && referenceName
					.equalsIgnoreCase(object.getReferenceName()))) {
			equal = false;
		} else {
			IRange[] objectCount = object.getCount();
			// With both range lists present, sizes must match and each pair must agree on lower
			// and upper bound, in order. Two null lists count as equal, one null and one present
			// as different, and an empty list against an empty array as equal.
			if ((objectCount != null && count != null)) {
				if (count.size() == objectCount.length) {
					int i = 0;
					for (IRange elem : objectCount) {
						IRange elem2 = count.get(i);
						if (!((elem2.lower() == elem.lower()) && (elem2.upper() == elem
								.upper()))) {
							equal = false;
							break;
						}

						i++;
					}
				} else {
					equal = false;
				}
			} else if ((objectCount == null && count != null)
					|| (objectCount != null && count == null))
				equal = false;
		}

		return equal;
	}

	private int symbolPriority(SymbolClassEnum klasse, ETypeData typeEnum) {
		int value;

		// A null symbol class makes the switch throw NullPointerException.
		switch (klasse) {
		case RETURN_VALUE:
			value = 1;
			break;
		case EXTERNAL:
			value = 2;
			break;
		case INPUT:
			value = 3;
			break;
		case OUTPUT:
			value = 4;
			break;
		case IN_OUT:
			value = 5;
			break;
		case TEMPORARY:
			value = 6;
			break;
		// Every other symbol class gets 7, or 8 when the data type is ACCUMULATOR, so such objects
		// sort after the parameter and temporary classes above.
		default:
			if (typeEnum == ETypeData.ACCUMULATOR) {
				value = 8;
			} else {
				value = 7;
			}
			break;
		}

		return value;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\t"); // for nice alignment
		if (pureElementName != null) {
			sb.append(pureElementName + " | ");
		}
		sb.append("EDGE: " + edgeClass + " | ");
		sb.append("SToCl: " + storageClass + " | ");
		sb.append("SyCl: " + symbolClass + " | ");
		sb.append("IOloc: " + ioLocationClass + " | ");
		sb.append("FS: " + failsafe + " | ");
		sb.append("Leaf: " + leaf + " | ");
		sb.append("TypeEn: " + typeEnum + " | ");
		// The Ref label is written even when the reference name is null; extension parts appear
		// only when non-empty.
		sb.append("Ref: ");

		if (referenceName != null) {
			sb.append(referenceName + " | ");
		}

		sb.append("chA: " + channelAonly + " | ");

		if (extensionOf != null && !extensionOf.isEmpty()) {
			sb.append("ExtOf: " + extensionOf + " | ");
		}

		if (extensionParameters != null && !extensionParameters.isEmpty()) {
			sb.append("ExtParam: ");

			for (ExtensionType ext : extensionParameters) {
				sb.append(ext + " ");
			}
		}

		sb.append("\n");

		return sb.toString();
	}

	/**
	 * 
	 * @param extension
	 *            Name of the extension
	 */
	public void setExtensionOf(String extension) {
		// Stored as given, not lower-cased, although equals compares it ignoring case.
		extensionOf = StringCache.intern(extension);
	}

	/**
	 * 
	 * @param params
	 *            Types of the extension
	 */
	public void setExtensionParameters(List<ExtensionType> params) {
		// Appends to any parameters already present instead of replacing them; a null list throws
		// NullPointerException from addAll.
		if (extensionParameters == null) {
			extensionParameters = new ArrayList<ExtensionType>(2);
		}

		extensionParameters.addAll(params);
	}

	/**
	 * 
	 * @param param
	 *            type of the extension
	 */
	public void setExtensionParameters(ExtensionType param) {
		if (extensionParameters == null) {
			extensionParameters = new ArrayList<ExtensionType>(2);
		}
		extensionParameters.add(param);
	}

	@Override
	public String getExtensionOf() {
		return extensionOf;
	}

	@Override
	public List<ExtensionType> getExtensionParameters() {
		// Returns the live list, or null when no parameter was ever added.
		return extensionParameters;
	}

	@Override
	public boolean isChannelAonly() {
		return channelAonly;
	}

	@Override
	public void setChannelAonly() {
		channelAonly = true;
	}

	@Override
	public void setShortElementName(String s) {
		// Stored without lower-casing or StringCache.intern, unlike the other names.
		shortElementName = s;
	}

	@Override
	public String getShortElementName() {
		return shortElementName;
	}

	public void clearRanges() {
		// Empties the list but keeps it, so getCount then returns an empty array and
		// getNumberOfElements 0.
		if (count != null) {
			count.clear();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.
	 * IInstanceObject#getNumberOfElements()
	 */
	@Override
	public int getNumberOfElements() {
		int numberOfElements = 0;
		// Multiplies the extent of each range: ranges 0..3 and 1..2 give 4 * 2 = 8. No ranges
		// gives 0, not 1. The int product wraps on overflow without error.
		if (count != null && !count.isEmpty()) {
			numberOfElements = 1;
			for (IRange r : count) {
				numberOfElements *= (r.upper() - r.lower() + 1);
			}
		}

		return numberOfElements;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject
	 * #setInstancePath(java.lang.String)
	 */
	@Override
	public void setInstancePath(String path) {
		// Recomputes elementName; an empty path leaves it equal to the pure name.
		instancePath = StringCache.intern(path);
		computeElementName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject
	 * #getInstancePath()
	 */
	@Override
	public String getInstancePath() {
		return instancePath;
	}

	@Override
	public String getPureElementName() {
		return pureElementName;
	}

	@Override
	public boolean isIoObject() {
		// True for any location other than UNSPECIFIED_LOCATION, including a location class that
		// was never set and is still null.
		return getIOLocationClass() != LocationTypeEnum.UNSPECIFIED_LOCATION;
	}

	@Override
	public boolean isGlobalSymbol() {
		// GLOBAL, EXTERNAL, GLOBAL_POU and GLOBAL_RES count as global; other symbol classes, and
		// null, do not.
		return getSymbolClass() == SymbolClassEnum.GLOBAL
				|| getSymbolClass() == SymbolClassEnum.EXTERNAL
				|| getSymbolClass() == SymbolClassEnum.GLOBAL_POU
				|| getSymbolClass() == SymbolClassEnum.GLOBAL_RES;
	}

	@Override
	public boolean isLnsNodeLinked() {
		return lnsNodeLinked;
	}

	@Override
	public void setLnsNodeLink() {
		// One-way flag: nothing here clears it, and the copy constructor does not carry it over,
		// so a copy starts unlinked.
		lnsNodeLinked = true;
	}
}
