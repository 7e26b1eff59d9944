package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * This class is only a container for object instances with the same user defined
 * data type
 */
public class InstanceTemplate implements IInstanceTemplate {

	private static final long	serialVersionUID	= 8698395948255502648L;

	/** true, if instance of template is global */
	private boolean global = false;

	/** true, if instance of template is implicit declared */
	private boolean implicitDeclared = false;

	/** template name */
	private String name = "";

	/** type enum */
	private ETypeData typeEnum = ETypeData.UNDEFINED;

	/** Map of instance objects by their lower-case element name */
	private final TreeMap<String, IInstanceObject> objectsByName = new TreeMap<>();

	/** list of instance objects with the same type */
	private final ArrayList<IInstanceObject> instanceObjects = new ArrayList<>();

	/** true, if the list of instance objects has to be sorted before use */
	private boolean sortPending = false;

	/** list of header files used by this instance */
	private ArrayList<IInstanceHeaderFile> headerFiles = null;

	/** type of instance template */
	private EInstanceTemplateType instanceTemplateType;

	/** type of POU for elements by type POU only */
	private PouTypeEnum pouType = null;

	/** true, if instance is only used in channel A */
	private boolean channelAOnly = false;

	/** true, if this instance is protected */
	private boolean protectedFlag = false;

	/** protection state of this instance */
	private EProtectionState protectionState;

	/**
	 * Starts with an UNDEFINED template type and no protection state; the other flags keep their
	 * field defaults.
	 */
	public InstanceTemplate(final String name, final ETypeData typeEnum) {
		this.name = name;
		this.typeEnum = typeEnum;
		this.instanceTemplateType = EInstanceTemplateType.UNDEFINED;
	}

	public InstanceTemplate(String newName, ETypeData newTypeEnum, EInstanceTemplateType type) {
		this.name = newName;
		this.typeEnum = newTypeEnum;
		this.instanceTemplateType = type;
	}

	/**
	 * Copies the attributes of the given template; header files and instance objects are rebuilt
	 * as new wrapper objects instead of being shared. The protected flag is not read from the
	 * source, so it stays false here.
	 */
	public InstanceTemplate(IInstanceTemplate copyme) {
		this.name = copyme.getName();
		this.typeEnum = copyme.getTypeEnum();
		this.implicitDeclared = copyme.isImplcitDeclared();
		this.channelAOnly = copyme.isChannelAonly();
		this.global = copyme.isGlobal();
		this.protectionState = copyme.getProtectionState();
		this.pouType = copyme.getPouType();
		this.instanceTemplateType = copyme.getInstanceTemplateType();

		// Header files are copied before the objects; both go through add(), so the copied objects
		// are marked for sorting and indexed by lower-case name.
		this.copyHeaderFiles(copyme);
		this.copyInstanceObjects(copyme);
	}

	/**
	 * A null object list on the source yields an empty template, not an error.
	 */
	protected void copyInstanceObjects(IInstanceTemplate copyme) {
		if(copyme.getInstanceObjects() != null) {
			for(final IInstanceObject instanceObject : copyme.getInstanceObjects()) {
				this.add(new InstanceObject(instanceObject));
			}
		}
	}

	private void copyHeaderFiles(IInstanceTemplate copyme) {
		if(copyme.getHeaderFiles() != null) {
			for(final IInstanceHeaderFile headerFile : copyme.getHeaderFiles()) {
				this.add(new InstanceHeaderFile(headerFile));
			}
		}
	}

	@Override
	public List<IInstanceObject> getInstanceObjects() {
		// Sorting happens lazily here, so callers always see the natural order; the returned list
		// is a read-only view of the live list, not a snapshot.
		sortIfNeeded();
		return Collections.unmodifiableList(instanceObjects);
	}

	@Override
	public void clearElements() {
		this.instanceObjects.clear();
		this.objectsByName.clear();
		// Both the list and the name index are emptied together so lookups never find objects that
		// are gone from the list.
		this.sortPending = false;
	}

	@Override
	public IInstanceObject getInstanceObjectByName(String elementName) {
		// The lookup is case-insensitive because keys are stored lower-case; a null name throws.
		return objectsByName.get(elementName.toLowerCase());
	}

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * Sets a new name.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = StringCache.intern(name);
	}

	/**
	 * Add a element to instance template.
	 * 
	 * @param newElement
	 */
	public void add(IInstanceObject newElement) {
		add(newElement, true);
	}

	/**
	 * Add a element to instance template.
	 * 
	 * @param newElement
	 *        Element that should be added
	 * @param needsSorting
	 *        If `true`, the list of declarations is sorted
	 */
	public void add(IInstanceObject newElement, boolean needsSorting) {
		this.instanceObjects.add(newElement);
		// A second object with the same name (ignoring case) replaces the index entry, but both
		// stay in the list.
		this.objectsByName.put(StringCache.intern(newElement.getElementName().toLowerCase()), newElement);
		// Passing false leaves any earlier pending sort in place; it never clears it.
		if(needsSorting) {
			this.sortPending = true;
		}
	}

	/**
	 * Sorts the instance template if needed.
	 */
	@SuppressWarnings("nls")
	private void sortIfNeeded() {
		if(this.sortPending) {
			// sort the instance objects by their natural order
			this.sortPending = false;
			Collections.sort(this.instanceObjects);
		}
	}

	/**
	 * Add all given elements to instance template.
	 * 
	 * @param newElements
	 */
	public void addAll(List<? extends IInstanceObject> newElements) {
		addAll(newElements, true);
	}

	/**
	 * Add a list of element to instance template.
	 * 
	 * @param element_list
	 *        List of declarations that should be added
	 * @param needsSorting
	 *        If `true`, the list of declarations is sorted
	 */
	public void addAll(final List<? extends IInstanceObject> element_list, final boolean needsSorting) {
		// Each element is added without marking the sort, so a batch sets the flag at most once
		// below.
		for(final IInstanceObject iInstanceObject : element_list) {
			add(iInstanceObject, false);
		}
		if(needsSorting) {
			this.sortPending = true;
		}
	}

	/**
	 * Set/reset implicit declared.
	 * 
	 * @param implicit
	 */
	public void imlicitlyDeclared(boolean implicit) {
		implicitDeclared = implicit;
	}

	@Override
	public ETypeData getTypeEnum() {
		return typeEnum;
	}

	@Override
	public ArrayList<IInstanceHeaderFile> getHeaderFiles() {
		return this.headerFiles;
	}

	/**
	 * Add a header file
	 * 
	 * @param headerFile
	 *        header file to add
	 * @return the result of adding it to the list of header files
	 */
	public boolean add(final IInstanceHeaderFile headerFile) {
		// The header list is created on first use; until then getHeaderFiles() returns null.
		if(headerFiles == null) {
			headerFiles = new ArrayList<>();
		}
		return headerFiles.add(headerFile);
	}

	/**
	 * Accept the iterator
	 * 
	 * @param iterator
	 */
	@Override
	public void acceptWalker(final IInstanceTemplateListWalker<IInstanceTemplate> iterator) {
		iterator.traverseInstanceTemplate(this);
	}

	@Override
	public <T extends IBaseTemplate> void acceptWalker(final ILnsInstanceTemplateWalker<T> walker) {
		walker.traverseInstanceTemplate(this);
	}

	@Override
	public boolean hasObjects() {
		return this.instanceObjects.size() > 0;
	}

	/**
	 *
	 * @return {@code true} if instance template was declared implicitly.
	 */
	@Override
	public boolean isImplcitDeclared() {
		return this.implicitDeclared;
	}

	@Override
	public int compareTo(final IBaseTemplate otherSymbol) {
		// Names compare case-insensitively. With equal names a stack template sorts after a plain
		// one, so of "a" and stack "A" the plain one comes first.
		final int ret = getName().compareToIgnoreCase(otherSymbol.getName());
		if(ret == 0) {
			if(this instanceof StackInstanceTemplate) {
				if(otherSymbol instanceof StackInstanceTemplate) {
					return 0;
				} else {
					return 1;
				}
			} else {
				if(otherSymbol instanceof StackInstanceTemplate) {
					return -1;
				} else {
					return 0;
				}
			}
		}
		return ret;
	}

	@Override
	public boolean compareContent(final IInstanceTemplate other) {
		// Both sides are compared in sorted order, so objects are matched by position after
		// sorting.
		sortIfNeeded();

		boolean retValue = true;
		final int members = this.instanceObjects.size();
		final List<? extends IInstanceObject> otherMembers = other.getInstanceObjects();
		if((members == otherMembers.size())) {
			for(int i = 0; i < members; i++) {
				if(!this.instanceObjects.get(i).compareContent(otherMembers.get(i))) {
					retValue = false;
					break;
				}
			}
			if(retValue) {
				// The type is checked only after all members match, so the cheap check does not
				// short-circuit the loop.
				retValue = (this.typeEnum == other.getTypeEnum());
			}
		} else {
			retValue = false;
		}
		return retValue;
	}

	/**
	 * For toString().
	 */
	@SuppressWarnings("nls")
	@Override
	public String toString() {
		sortIfNeeded();

		String str = "";
		str += this.name + "\n";
		str += this.typeEnum;
		str += "\n";
		str += "implicit: " + this.implicitDeclared;
		str += "\n";
		str += "channelA only: " + this.channelAOnly;
		str += "\n";
		str += "protected: " + this.protectedFlag;
		str += "\n";
		str += this.instanceObjects.toString();
		return str;
	}

	@Override
	public PouTypeEnum getPouType() {
		return this.pouType;
	}

	@Override
	public void setPouType(PouTypeEnum type) {
		this.pouType = type;
	}

	/**
	 * Marks this template and all contained instances as only used in channelA.
	 * 
	 * @param containedInstances
	 */
	@Override
	public void setChannelAonly(boolean containedInstances) {
		// The template flag is always set to true; the argument only decides whether the contained
		// objects are marked too.
		this.channelAOnly = true;
		if(containedInstances) {
			for(IInstanceObject instanceObject : this.instanceObjects) {
				instanceObject.setChannelAonly();
			}
		}
	}

	@Override
	public boolean isChannelAonly() {
		return this.channelAOnly;
	}

	@Override
	public boolean isGlobal() {
		return this.global;
	}

	/** Marks this template as a global template */
	public void setGlobal(boolean global) {
		this.global = global;
	}

	public void setProtectionState(EProtectionState protectionState) {
		this.protectionState = protectionState;
	}

	@Override
	public EProtectionState getProtectionState() {
		return this.protectionState;
	}

	/**
	 * Sorts with the given order right away; a later add that marks sorting will go back to
	 * natural order on the next read.
	 */
	public void sort(final Comparator<IInstanceObject> comparator) {
		this.sortPending = false;
		Collections.sort(this.instanceObjects, comparator);
	}

	/**
	 * Create a (deep) copy of this instance
	 * 
	 * @return a new instance template object with copy of this attributes and objects
	 */
	@Override
	public InstanceTemplate copy() {
		sortIfNeeded();
		// The copy constructor already copies most fields; the assignments below also carry over
		// the protected flag, which the constructor leaves false.
		final InstanceTemplate result = new InstanceTemplate(this);

		result.global = this.global;
		result.implicitDeclared = this.implicitDeclared;
		result.name = this.name;
		result.typeEnum = this.typeEnum;
		result.pouType = this.pouType;
		result.channelAOnly = this.channelAOnly;
		result.protectedFlag = this.protectedFlag;
		result.instanceTemplateType = this.instanceTemplateType;

		// This rebuilds the header list, replacing the one the copy constructor built, so each
		// header appears only once.
		if(this.headerFiles != null) {
			result.headerFiles = new ArrayList<>();
			for(final IInstanceHeaderFile headerFile : this.headerFiles) {
				result.headerFiles.add(new InstanceHeaderFile(headerFile));
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Sorting first makes the hash independent of insertion order, matching equals, which
		// compares sorted lists.
		sortIfNeeded();

		final int prime = 31;
		int result = 1;
		result = prime * result + (this.channelAOnly ? 1231 : 1237);
		result = prime * result + ((this.objectsByName == null) ? 0 : this.objectsByName.hashCode());
		result = prime * result + ((this.instanceObjects == null) ? 0 : this.instanceObjects.hashCode());
		result = prime * result + (this.global ? 1231 : 1237);
		result = prime * result + ((this.headerFiles == null) ? 0 : this.headerFiles.hashCode());
		result = prime * result + (this.implicitDeclared ? 1231 : 1237);
		result = prime * result + ((this.pouType == null) ? 0 : this.pouType.hashCode());
		result = prime * result + (this.protectedFlag ? 1231 : 1237);
		// The name hash uses the lower-case name, since equals compares names ignoring case.
		result = prime * result + ((this.name == null) ? 0 : this.name.toLowerCase().hashCode());
		result = prime * result + ((this.typeEnum == null) ? 0 : this.typeEnum.hashCode());
		result = prime * result + ((this.instanceTemplateType == null) ? 0 : this.instanceTemplateType.hashCode());

		return result;
	}

	@SuppressWarnings("nls")
	@Override
	public boolean equals(final Object obj) {
		sortIfNeeded();

		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}

		final InstanceTemplate other = (InstanceTemplate) obj;

		if(this.channelAOnly != other.channelAOnly) {
			return false;
		}
		if(this.instanceObjects == null) {
			if(other.instanceObjects != null) {
				return false;
			}
		} else if(!getInstanceObjects().equals(other.getInstanceObjects())) {
			return false;
		}

		if(this.global != other.global) {
			return false;
		}

		// A template with headers and one with none (null) are not equal, in either direction.
		if(this.headerFiles == null) {
			if(other.headerFiles != null) {
				return false;
			}
		} else if(other.headerFiles == null) {
			return false;
		} else {
			if(other.headerFiles.size() != this.headerFiles.size()) {
				return false;
			}
			for(int i = 0; i < this.headerFiles.size(); i++) {
				// Header files are compared only by file name, ignoring case and in list order.
				if(!other.headerFiles.get(i).getFileName().equalsIgnoreCase(this.headerFiles.get(i).getFileName())) {
					return false;
				}
			}
		}

		if(this.implicitDeclared != other.implicitDeclared) {
			return false;
		}

		if(this.pouType != other.pouType) {
			return false;
		}

		if(this.protectedFlag != other.protectedFlag) {
			return false;
		}

		if(this.name == null) {
			if(other.name != null) {
				return false;
			}
		} else if(!this.name.equalsIgnoreCase(other.name)) {
			return false;
		}

		if(this.typeEnum != other.typeEnum) {
			return false;
		}

		return true;
	}

	public void replaceElementName(String from, String to) {
		// The key is used as given, so the caller must pass the lower-case name.
		final IInstanceObject object = this.objectsByName.get(from);
		if(object != null) {
			// Only the part after the last dot of the short name is replaced; for "a.b.c" renamed
			// to "d" the result is "a.b.d".
			final StringBuffer bf = new StringBuffer(object.getShortElementName());
			final int lastIndexOfDot = bf.lastIndexOf(".");
			if(lastIndexOfDot != -1) {
				bf.replace(lastIndexOfDot + 1, bf.length(), to);
				object.setShortElementName(bf.toString());
			} else {
				object.setShortElementName(to);
			}
			object.setElementName(to);

			// The old key is removed before the new one is put, so the object is indexed only
			// under its new name.
			this.objectsByName.remove(from);
			this.objectsByName.put(StringCache.intern(object.getElementName().toLowerCase()), object);
		}
	}

	@Override
	public EInstanceTemplateType getInstanceTemplateType() {
		return this.instanceTemplateType;
	}

	public void setInstanceTemplateType(final EInstanceTemplateType type) {
		this.instanceTemplateType = type;
	}

	@Override
	public boolean isFailsafe() {
		// These types return false even when they contain failsafe objects.
		if(this.typeEnum == ETypeData.POU || this.typeEnum == ETypeData.FB_PTR || this.typeEnum == ETypeData.FCT_PTR) {
			// POU and pointer templates are never failsafe
			return false;
		}

		// A single failsafe object makes the whole template failsafe; an empty template is not.
		for(final IInstanceObject instanceObject : this.instanceObjects) {
			if(instanceObject.isFailsafe()) {
				return true;
			}
		}

		return false;
	}
}
