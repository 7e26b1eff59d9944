/*
 * Walks an instance template tree and turns its leaves, together with pointer, in-out and I/O
 * structure members, into flat BackendInstanceObject copies. Each copy gets an absolute offset, a
 * dotted element name, and the storage and symbol classes of the top-level structure around it.
 * The structure begin and end callbacks push and pop absolute offsets on offsetStack and info
 * records on complexInfos and elementInfos. The ends of leaves and structures advance the index of
 * the enclosing array record, which buildInstancePath turns into index text. When the outermost
 * template ends and a structure was visited, the template's elements are replaced by the collected
 * flat list.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
	Flattens the structured instance data of a template in a tree walking algorithm.
	The input for this class is a tree-struct of the instance data.
	The result is a list of flat instance objects with absolute offsets, which replaces
	the elements of the walked template.
*/

public class FlattenIODataVisitor extends ALnsInstanceTemplateVisitor {
	/**
	 * Absolute offsets of the open structures. The bottom entry is 0, so size 1 means no structure
	 * is open and size 2 means a top-level structure is open.
	 */
	private final LinkedList<Long> offsetStack = new LinkedList<Long>();
	/**
	 * Storage class, symbol class and channel-A flag of the open top-level structure, applied to
	 * every flat object nested below it and reset when that structure closes.
	 */
	private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
	private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
	private boolean channelAonly = false;
	/**
	 * Base offset added to every flat object's offset; it is zero unless setStartOffset is called
	 * before the walk.
	 */
	private long startOffset;
	/**
	 * True for production or consumption templates; then LOCAL objects with an input or output
	 * location keep their own type instead of becoming EXTERNAL_PTR.
	 */
	private boolean flatTemplate = false;

	/**
	 * Only structures push here. A struct inside an array is recorded as the ARRAY-typed
	 * baseObject placeholder, and a struct in a redefined template gets a record with a null
	 * object.
	 */
	private final LinkedList<ComplexTypeInfo> elementInfos = new LinkedList<>();     // list of current element in walking direction
	/**
	 * Pushed for every leaf and structure; buildInstancePath reads it from the last (outermost)
	 * entry to the first (innermost). Arrays inside redefined templates are not pushed.
	 */
	private final LinkedList<ComplexTypeInfo> complexInfos = new LinkedList<>(); 	 // list of current element in walking direction including implicit structs
	private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<>();  // stack of object in walking direction

	private final BackendInstanceObject baseObject = new BackendInstanceObject(new InstanceObject(""));
	private boolean inRedefined;
	/**
	 * Set when any structure object is visited; only then does the end of the outermost template
	 * replace the template's elements with flatObjects.
	 */
	private boolean hasStructure = false;
	private final ArrayList<BackendInstanceObject> flatObjects = new ArrayList<>();
	/**
	 * Used by buildInstancePath to resolve array reference names; it throws if this is null.
	 */
	private IInstanceTemplateList<IInstanceTemplate> templateList = null;
	private boolean inImplicit = false;

	public FlattenIODataVisitor(IBackendInstanceTemplate template, IInstanceTemplateList<IInstanceTemplate> templateList) {
		super();
		this.templateList = templateList;
		this.baseObject.setTypeEnum(ETypeData.ARRAY);
		// Without this entry offsetStack.peek() would be null and the offset sums would fail.
		Long initialOffset = Long.valueOf(0);
		offsetStack.push(initialOffset);
		if (template != null) {
			flatTemplate = template.isConsumptionTemplate() || template.isProductionTemplate();
		}
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate template) {
		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		templateStack.push(template);

		inRedefined = false;
		inImplicit = false;
		// An enum template is handled as its first instance object alone. NO_TRAVERSAL then stops
		// the walker from visiting that object again, while an error state from those calls is
		// returned unchanged.
		if (template.getTypeEnum() == ETypeData.ENUM) {
			List<? extends IInstanceObject> instanceObjects = template.getInstanceObjects();
			if (instanceObjects.size() > 0) {
				IInstanceObject object = instanceObjects.get(0);
				vse = actOnBaseObjectBegin(object);
				if (vse == VisitorStateEnum.WORKING) {
					vse = actOnBaseObjectEnd(object);
				}
			}
			if (vse == VisitorStateEnum.WORKING) {
				vse = VisitorStateEnum.NO_TRAVERSAL;
			}
		} else if (template.getTypeEnum() == ETypeData.REDEFINED) {
			this.inRedefined = true;
		}

		if (template.isImplcitDeclared()) {
			inImplicit = true;
		}
		return vse;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate template) {
		this.inRedefined = false;
		inImplicit = false;
		// COMPLETE when the template is not a backend template; toBackendTemplate has already
		// recorded the error.
		VisitorStateEnum vse = (toBackendTemplate(template) == null) ? 
				VisitorStateEnum.COMPLETE :
				VisitorStateEnum.WORKING;

		templateStack.pop();

		// Only the end of the outermost template flattens, so nested templates all add to the same
		// flatObjects list.
		if (templateStack.size() == 0) {
			if (hasStructure) {
				// The cast assumes the outermost template is an InstanceTemplate. flatObjects and
				// hasStructure are reset so the next outermost template starts empty.
				template.clearElements();
				((InstanceTemplate) template).addAll(flatObjects, false);
				flatObjects.clear();
				hasStructure = false;
			}
		}
		return vse;
	}

	
	/**
	 * Entry point for leaf elements.
	 */
	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject object) {
		// Leaves are pushed so that buildInstancePath ends with the leaf; the two-argument
		// constructor leaves the implicit flag false.
		complexInfos.push(new ComplexTypeInfo(object, inRedefined));
		IBackendInstanceObject backendObject = toBackendObject(object);

		final VisitorStateEnum vse;
		if (backendObject == null) {
			vse = VisitorStateEnum.COMPLETE;
		} else {
			 // Accumulator objects still take part in index counting but produce no flat object.
			 if (object.getTypeEnum() != ETypeData.ACCUMULATOR) {
				 addFlatObject(backendObject, startOffset);
			 }
			 vse = VisitorStateEnum.WORKING;
		}
		return vse;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject object) {
		VisitorStateEnum vse = VisitorStateEnum.WORKING;
		// Each finished leaf moves the enclosing array record to its next element, so the next
		// leaf's path gets the next index.
		if (elementInfos.size() > 0 && elementInfos.peek().getInstanceObject() != null &&
			elementInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
			elementInfos.peek().incrementCurrentIndex();
		}
		// Pops this leaf's own record, then advances the enclosing array record in complexInfos
		// the same way.
		complexInfos.pop();
		if (complexInfos.size() > 0 && complexInfos.peek().getInstanceObject() != null &&
			complexInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
			complexInfos.peek().incrementCurrentIndex();
		}
		return vse;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject object) {
		hasStructure = true;
		// An array inside a redefined template gets no complexInfos record, so no index text is
		// built for it; actOnStructureObjectEnd pops only when the top record is this object.
		if (complexInfos.size() > 0) {
			// Skip arrays inside redefined templates
			if (! (object.getTypeEnum() == ETypeData.ARRAY && inRedefined)) {
				complexInfos.push(new ComplexTypeInfo(object, inRedefined, inImplicit));
			}
		} else {
			complexInfos.push(new ComplexTypeInfo(object, inRedefined, inImplicit));
		}

		// A struct directly inside an array gets the baseObject placeholder, so its leaves advance
		// the placeholder and the real array advances once per finished struct.
		if (object.getTypeEnum() == ETypeData.STRUCT && ! elementInfos.isEmpty()) {
			if (inRedefined) {
				elementInfos.push(new ComplexTypeInfo(null, inRedefined, inImplicit));
			} else if (elementInfos.peek().getInstanceObject() != null && 
				elementInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
				elementInfos.push(new ComplexTypeInfo(baseObject, inRedefined, inImplicit));
			} else {
				elementInfos.push(new ComplexTypeInfo(object, inRedefined, inImplicit));
			}
		} else if (elementInfos.size() > 0 && elementInfos.peek().getInstanceObject() != null && 
			elementInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY &&
			! elementInfos.peek().getInstanceObject().getElementName().isEmpty()) {
			elementInfos.push(new ComplexTypeInfo(baseObject, inRedefined, inImplicit));
		} else {
			elementInfos.push(new ComplexTypeInfo(object, inRedefined, inImplicit));
		}
		
		IBackendInstanceObject backendObject = toBackendObject(object);
		IBackendInstanceTemplate parentBackendTemplate = toBackendTemplate(templateStack.peek());

		final VisitorStateEnum vse;

		// Null from either cast means an error was recorded, so the walk of this object stops.
		if (parentBackendTemplate == null) {
			vse = VisitorStateEnum.COMPLETE;
		} else if (backendObject == null) {
			vse = VisitorStateEnum.COMPLETE;
		} else if (object.getTypeEnum() == ETypeData.FB_PTR ||
			object.getTypeEnum() == ETypeData.FCT_PTR ||
			object.getSymbolClass() == SymbolClassEnum.IN_OUT ||
			((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION ||
				object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) &&
			!parentBackendTemplate.isProductionTemplate() &&
			!parentBackendTemplate.isConsumptionTemplate())) {
			vse = VisitorStateEnum.NO_TRAVERSAL;
			addFlatObject(backendObject, startOffset);
		} else {
			// Example: with 16 on top and an object offset of 4, 20 is pushed; a leaf at offset 2
			// inside it then gets 20 + 2 + startOffset.
			Long offset = backendObject.getOffset();
			offsetStack.push(offset + offsetStack.peek());
			vse = VisitorStateEnum.WORKING;
			// Size 2 means this is a top-level structure, whose classes are inherited by
			// everything flattened below it.
			if (offsetStack.size() == 2) {
				storageClass = object.getStorageClass();
				symbolClass = object.getSymbolClass();
				channelAonly = object.isChannelAonly();
			}
		}
		return vse;
	}

	
	/**
	 * Exit point for multiple element.
	 */
	@Override
	public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject object) {
		VisitorStateEnum vse = VisitorStateEnum.WORKING;
		IBackendInstanceObject backendObject = toBackendObject(object);
		IBackendInstanceTemplate parentBackendTemplate = toBackendTemplate(templateStack.peek());

		// These branches must mirror actOnStructureObjectBegin so offsetStack stays balanced:
		// objects returned as NO_TRAVERSAL pushed nothing and pop nothing.
		if (parentBackendTemplate == null) {
			return VisitorStateEnum.COMPLETE;
		} else if (backendObject == null) {
			vse = VisitorStateEnum.COMPLETE;
		} else if (backendObject.getTypeEnum() == ETypeData.FB_PTR ||
			backendObject.getTypeEnum() == ETypeData.FCT_PTR ||
			backendObject.getSymbolClass() == SymbolClassEnum.IN_OUT ||
			((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION ||
				object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) &&
			!parentBackendTemplate.isProductionTemplate() &&
			!parentBackendTemplate.isConsumptionTemplate())) {
			// no traversal don't affect end walking
		} else {
			offsetStack.pop();
			// Back at the root entry the top-level structure has closed, so the inherited values
			// are cleared.
			if (offsetStack.size() == 1) {
				storageClass = StorageClassEnum.UNDEFINED;
				symbolClass = SymbolClassEnum.UNDEFINED;
				channelAonly = false;
			}
		}

		// Pops the record pushed at begin; the enclosing array record then moves to its next
		// element.
		elementInfos.pop();
		if (elementInfos.size() > 0 && elementInfos.peek().getInstanceObject() != null &&
			elementInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
			elementInfos.peek().incrementCurrentIndex();
		}

		// Identity check, because arrays inside redefined templates pushed no record.
		if (complexInfos.peek().getInstanceObject() == object) {
			complexInfos.pop();
		}
		if (complexInfos.size() > 0 && complexInfos.peek().getInstanceObject() != null &&
			complexInfos.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
			complexInfos.peek().incrementCurrentIndex();
		}
		return vse;
	}


	/**
	 * Returns null and records the conversion error when the template is not a backend template;
	 * callers turn null into COMPLETE.
	 */
	private IBackendInstanceTemplate toBackendTemplate(IInstanceTemplate template) {
		IBackendInstanceTemplate backendTemplate;
		try {
			backendTemplate = InstanceDataConverter.castInstanceTemplate(template);
		} catch (InternalCompilerBackendException e) {
			backendTemplate = null;
			addError(e);
		}
		return backendTemplate;
	}
	
	/**
	 * Returns null and records the conversion error when the object is not a backend object.
	 */
	private IBackendInstanceObject toBackendObject(IInstanceObject object) {
		IBackendInstanceObject backendObject;
		try {
			backendObject = InstanceDataConverter.castInstanceObject(object);
		} catch (InternalCompilerBackendException e) {
			backendObject = null;
			addError(e);
		}
		return backendObject;
	}

	
	/**
	 * Appends a copy of instanceObject to flatObjects with its flattened name, absolute offset,
	 * size, classes and type. Returns the object's own size, or 0 for null.
	 */
	private long addFlatObject(IBackendInstanceObject instanceObject, long baseOffset) {
		long size = 0;

		if (instanceObject != null) {
			BackendInstanceObject flatObject = new BackendInstanceObject(instanceObject);
			String elementName;
			String shortName;
			// Inside a structure, the instance path comes from the outermost record and the
			// element name is built from the whole record stack. A top-level leaf uses its own
			// names instead.
			if (elementInfos.size() > 0) {
				String instancePath = complexInfos.getLast().getInstanceObject().getInstancePath();
				flatObject.setInstancePath(instancePath);
				elementName = buildInstancePath();
				int indexOf = instancePath.indexOf(".");
				// The short name drops the first dotted part of the instance path: path "R.T.P"
				// with element "s.x" gives "T.P.s.x", while a path without a dot gives just the
				// element name.
				if (indexOf != -1) { 
					shortName = instancePath.substring(indexOf+1) + "." + elementName;
				} else {
					shortName = elementName;
				}
			} else {
				elementName = instanceObject.getPureElementName();
				String instancePath = instanceObject.getInstancePath();
				int indexOf = instancePath.indexOf(".");
				if (indexOf != -1) { 
					shortName = instancePath.substring(indexOf+1) + "." + elementName;
				} else {
					shortName = elementName;
				}
			}
			flatObject.clearRanges();
			flatObject.setShortElementName(shortName);
			flatObject.setElementName(elementName);
			// Absolute offset = the enclosing structure's absolute offset + the object's own
			// offset + startOffset.
			flatObject.setOffset(offsetStack.peek() + instanceObject.getOffset() + baseOffset);
			flatObject.setIOLocationClass(instanceObject.getIOLocationClass());
			flatObject.setSymbolClass(instanceObject.getSymbolClass());
			if (instanceObject.isChannelAonly() || channelAonly) {
				flatObject.setChannelAonly();
			}
			// Strings end flattening with an exception rather than a recorded error.
			if ((instanceObject.getTypeEnum() == ETypeData.STRING) || (instanceObject.getTypeEnum() == ETypeData.WSTRING)) {
				throw new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented");
			}
			// A packed array's size is the size of the PACKED_ARRAY type entry times the number of
			// elements.
			if (instanceObject.getTypeEnum() == ETypeData.PACKED_ARRAY) {
				flatObject.setSize(instanceObject.getTypeEnum().getSize() * instanceObject.getNumberOfElements());
			} else {
				flatObject.setSize(instanceObject.getTypeEnum().getSize());
			}

			// Inside a structure, the classes set above are overridden by those of the top-level
			// structure.
			if (offsetStack.size() > 1) {
				flatObject.setStorageClass(storageClass);
				flatObject.setSymbolClass(symbolClass);
			} else {
				flatObject.setStorageClass(instanceObject.getStorageClass());
				flatObject.setSymbolClass(instanceObject.getSymbolClass());				
			}

			// The type choice uses the object's own symbol class, not the inherited one; pointer
			// types also replace the size computed above.
			if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL) { // Pointers in variable instances
				flatObject.setTypeEnum(ETypeData.EXTERNAL_PTR);
				flatObject.setSize(ETypeData.EXTERNAL_PTR.getSize());
			} else if (instanceObject.getSymbolClass() == SymbolClassEnum.IN_OUT) { // Pointers in variable instances
				flatObject.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
				flatObject.setSize(ETypeData.VAR_IN_OUT_PTR.getSize());
			} else if (! flatTemplate && instanceObject.getSymbolClass() == SymbolClassEnum.LOCAL && 
					(instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION ||
					instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)) {
				flatObject.setTypeEnum(ETypeData.EXTERNAL_PTR);
				flatObject.setSize(ETypeData.EXTERNAL_PTR.getSize());
			} else {
				flatObject.setTypeEnum(instanceObject.getTypeEnum());
			}

			flatObjects.add(flatObject);
			size = instanceObject.getSize();
		}
		return size;
	}

	
	/**
	 * Builds a dotted name by reading complexInfos from the outermost record to the innermost,
	 * appending a name and a trailing dot per level and dropping the last dot at the end. Example:
	 * a struct with pure name motor holding a leaf with element name speed gives "motor." then
	 * "speed.", returned as "motor.speed".
	 */
	private String buildInstancePath() {
		int afterArray = 0;
		StringBuilder instanceName = new StringBuilder();
		boolean nextPoint = false;
		int lastIndex = complexInfos.size() - 1;
		ComplexTypeInfo[] infos = complexInfos.toArray(new ComplexTypeInfo[lastIndex+1]);
		for (int i = lastIndex; i >= 0; i--) {
			ComplexTypeInfo info = infos[i];
			if (info.getInstanceObject() != null) {
				// An array appends its name and the index text of its current element. An array
				// directly after another one deletes the trailing dot instead of adding its own
				// name, so nested arrays extend the first array's name.
				if (info.getInstanceObject().getTypeEnum() == ETypeData.ARRAY) {
					if (! info.isRedefined()) {
						if (afterArray == 0)
							instanceName.append(info.getInstanceObject().getPureElementName());
						else {
							instanceName.deleteCharAt(instanceName.length() - 1);
						}
						String refName = info.getInstanceObject().getReferenceName();
						// deref redefined_table
						IInstanceTemplate refTemplate = null;
						IInstanceObject refObject = null;

						// Follows reference names through REDEFINED templates until a
						// non-redefined template supplies the dimension ranges used to format the
						// index.
						do {
							if (templateList == null) {
								throw new InternalCompilerException("Could not find template list.");
							}
							refTemplate = templateList.getInstanceTemplateByName(refName);
							refObject = (IInstanceObject) refTemplate.getInstanceObjects().get(0);
							refName = refObject.getReferenceName();
						} while (refTemplate.getTypeEnum() == ETypeData.REDEFINED);

						IRange[] countList = refObject.getCount();
						if (countList.length > 0) {
							String arrayIndexString = ArrayIndexHandler.getDimStringFromIndex(countList, (int) info.getCurrentIndex(), false);
							instanceName.append("." + arrayIndexString);
						}
						nextPoint = true;
					}
					afterArray = 1;
				} else { 
					// Structures, and enums that are outermost or directly inside a struct, add
					// their pure name. They do so only when outermost, or when not right after an
					// array, not implicit and not a redefined struct.
					if (! info.getInstanceObject().isLeaf() && info.getInstanceObject().getTypeEnum() != ETypeData.ENUM ||
						info.getInstanceObject().getTypeEnum() == ETypeData.ENUM && 
						((i == lastIndex) || 
						(infos[i+1].getInstanceObject().getTypeEnum() == ETypeData.STRUCT))) {
						String pureName = info.getInstanceObject().getPureElementName();			    
						if ((i == lastIndex) || (afterArray == 0 && ! info.isImplicit() &&  
							(! info.isRedefined() || 
							 info.getInstanceObject().getTypeEnum() != ETypeData.STRUCT))) {
							instanceName.append(pureName);
							nextPoint = true;
						}
					} else if (info.getInstanceObject().isLeaf() && ! info.isRedefined() && i < lastIndex) { // not last
						int i2 = (i + 1);
						ETypeData nextType = infos[i2].getInstanceObject().getTypeEnum();
						if (nextType != ETypeData.ARRAY) {
							if (nextType != ETypeData.ENUM) {
								instanceName.append(info.getInstanceObject().getElementName());
								nextPoint = true;
							}
						}
					}
					afterArray = 0;
				}
			
				
				if (nextPoint) {
					instanceName.append(".");
				}
				nextPoint = false; 			   	
			}
		}
		int length = instanceName.length(); 
		if (length > 0) {
			instanceName.deleteCharAt(length - 1);
		}
		return instanceName.toString();
	}

	
	/**
	 * Must be called before the walk; the value is added to every flat object's offset.
	 */
	public void setStartOffset(long startOffset) {
		this.startOffset = startOffset;
	}

	/**
	 * Record of one open level: the object, the element index advanced by the ends of its
	 * children, and the redefined and implicit flags captured when it was pushed.
	 */
	static class ComplexTypeInfo {
		private IInstanceObject instanceObject = null;
		private long currentIndex = 0;
		private boolean redefined = false;
		private boolean implicit = false;
		
		public ComplexTypeInfo(IInstanceObject instanceObject, boolean redefined) {
			super();
			this.instanceObject = instanceObject;
			this.redefined = redefined;
		}
		
		public ComplexTypeInfo(IInstanceObject instanceObject, boolean redefined, boolean implicit) {
			super();
			this.instanceObject = instanceObject;
			this.redefined = redefined;
			this.implicit = implicit;
		}

		public IInstanceObject getInstanceObject() {
			return instanceObject;
		}

		public long getCurrentIndex() {
			return currentIndex;
		}

		public void incrementCurrentIndex() {
			this.currentIndex++;
		}

		public boolean isRedefined() {
			return redefined;
		}

		public boolean isImplicit() {
			return implicit;
		}
	}
}
