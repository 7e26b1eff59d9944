/*
 * Extends the common instance template with layout data for configuration or non-volatile memory:
 * size, offset, code index and the size of the largest element, all starting at 0. The copy
 * constructors take these values over from backend sources. The overridden copyInstanceObjects
 * wraps every contained object as a BackendInstanceObject, and clone carries the four values onto
 * the copy.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETypeData;

/**
 * This instance template is responsible for instances in configuration
 * memory or non volatile memory and must contain size and offset 
 * information.
 * 
 */
public class BackendInstanceTemplate extends InstanceTemplate implements IBackendInstanceTemplate, Cloneable {

	private static final long serialVersionUID = 6484526476341546706L;

	/**
	 * The size of this instance template
	 */
	private long size = 0;

	/**
	 * The relative offset in parent instance (considers also the size of parents)
	 */
	private long offset = 0;

	/**
	 * The number/index of the POU (used together with the hashcode)
	 */
	private long codeIndex = 0;

	/**
	 * The size of the largest element in this instance
	 */
	private long sizeOfLargestElement = 0;

	/**
	 * Creates a template with no layout data yet; size, offset, codeIndex and the largest element
	 * size stay 0 until their setters are called.
	 */
	public BackendInstanceTemplate(final String name, final ETypeData baseType) {
		super(name,baseType);
	}


	public BackendInstanceTemplate(final String name, final ETypeData baseType, final EInstanceTemplateType instanceTemplateType) {
		super(name,baseType, instanceTemplateType);
	}


	/**
	 * Takes offset, size and the largest element size only when the source is an
	 * IBackendInstanceTemplate. A plain template leaves all three at 0, and codeIndex is not taken
	 * over by this constructor.
	 */
	public BackendInstanceTemplate(final IInstanceTemplate instanceTemplate) {
		super(instanceTemplate);
		if(instanceTemplate instanceof IBackendInstanceTemplate) {
			this.offset = ((IBackendInstanceTemplate) instanceTemplate).getOffset();
			this.size = ((IBackendInstanceTemplate) instanceTemplate).getSize();
			this.sizeOfLargestElement = ((IBackendInstanceTemplate) instanceTemplate).getSizeOfLargestElement();
		}
	}

	/**
	 * Chosen over the IInstanceTemplate overload whenever the argument's static type is
	 * IBackendInstanceTemplate, and copies all four backend values, including codeIndex.
	 */
	public BackendInstanceTemplate(final IBackendInstanceTemplate templ) {
		super(templ);
		this.size = templ.getSize();
		this.offset = templ.getOffset();
		this.codeIndex = templ.getCodeIndex();
		this.sizeOfLargestElement = templ.getSizeOfLargestElement();
	}

	/**
	 * Each contained object is wrapped in a new BackendInstanceObject, which keeps its offset,
	 * size and SSP ID name when it already is a backend object; a null object list adds nothing.
	 */
	@Override
	protected void copyInstanceObjects(final IInstanceTemplate toCopy) {
		if(toCopy.getInstanceObjects() != null) {
			for(final IInstanceObject template : toCopy.getInstanceObjects()) {
				this.add(new BackendInstanceObject(template));
			}
		}
	}


	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public void setOffset(final long commonOffset) {
		this.offset = commonOffset;
	}

	@Override
	public void setSize(final long size) {
		this.size = size;
	}

	@Override
	public long getCodeIndex() {
		return codeIndex;
	}

	/**
	 * Sets the code index for this instance template
	 * @param codeIndex THe code index
	 */
	public void setCodeIndex(final long codeIndex) {
		this.codeIndex = codeIndex;
	}


	/**
	 * Both flags are read from the template type, so they change only when getInstanceTemplateType
	 * returns a different type.
	 */
	@Override
	public boolean isConsumptionTemplate() {
		return getInstanceTemplateType().isConsumption();
	}

	@Override
	public boolean isProductionTemplate() {
		return getInstanceTemplateType().isProduction();
	}


	@Override
	public long getSizeOfLargestElement() {
		return sizeOfLargestElement;
	}

	@Override
	public void setSizeOfLargestElement(final long sizeOfLargestElement) {
		this.sizeOfLargestElement = sizeOfLargestElement;
	}


	@Override
	public String toString() {
		// Builds name, POU type and the labelled values one per line, then appends the instance
		// object list's own string form.
		String result = "";
		result += getName() + "\n";
		result += getPouType();
		result += "\n";
		result += "size: " + this.size;
		result += "\n";
		result += "offset: " + this.offset;
		result += "\n";
		result += "implicit: " + this.isImplcitDeclared();
		result += "\n";
		result += "channelA only: " + this.isChannelAonly();
		result += "\n";
		result += "protected: " + this.isProductionTemplate();
		result += "\n";
		result += getInstanceObjects().toString();
		return result;
	}


	@Override
	public BackendInstanceTemplate clone() throws CloneNotSupportedException {
		// Starts from the parent's clone and then sets the four backend values explicitly on the
		// copy, so it has the same layout data as this template.
		final BackendInstanceTemplate clon = (BackendInstanceTemplate) super.clone();
		clon.codeIndex = this.codeIndex;
		clon.offset = this.offset;
		clon.size = this.size;
		clon.sizeOfLargestElement = this.sizeOfLargestElement;
		return clon;
	}

}
