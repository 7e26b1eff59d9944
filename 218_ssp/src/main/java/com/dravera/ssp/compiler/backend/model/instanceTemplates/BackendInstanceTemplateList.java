/*
 * Keeps a template list together with an offset and a size for the output, and turns templates
 * from any source list into their backend forms. copyAndConvert, which the copying constructor
 * also runs, wraps initializers, backend templates and plain templates in backend classes. addAll
 * instead puts the source's elements in as they are, keyed by lowercased name.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer.BackendArrayInitializerTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer.BackendInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ArrayInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.constants.ETemplateListType;

/**
 * This class represents an extension of a TemplateList which adds offset and size
 * of the list. This is used to store the information in the output file.
 * 
 *
 * @param <T> The type of templates stored in this list
 */
public class BackendInstanceTemplateList<T extends IBaseTemplate> extends TemplateList<T> implements IBackendInstanceTemplateList<T> {
	
	private static final long serialVersionUID = 6440120330170183440L;
	/**
	 * Both values start at 0 and change only through the setters or when they are copied from a
	 * backend source list.
	 */
	private long offset = 0;
	private long size = 0;

	public BackendInstanceTemplateList(final ETemplateListType type) {
		super(type);
	}

	/**
	 * copy the values from source
	 * @param type The type of the list
	 * @param source The list to copy from
	 */
	public BackendInstanceTemplateList(final ETemplateListType type, final IInstanceTemplateList<? extends IBaseTemplate> source) {
		// The list type comes from the argument, not from the source; a null source adds no
		// elements.
		super(type);
		copyAndConvert(source);
	}

	@Override
	public long getOffset() {
		return this.offset;
	}
	
	@Override
	public long getSize() {
		return this.size;
	}
	
	@Override
	public void setOffset(final long offset){
		this.offset = offset;
	}
	
	@Override
	public void setSize(final long size) {
		this.size = size;
	}

	/**
	 * Elements go straight into storage under their lowercased name, without conversion. A name
	 * that differs from an existing one only in case replaces it, so 'Motor' replaces 'motor'. A
	 * null source adds nothing.
	 */
	@SuppressWarnings("unchecked")
	public void addAll(final IBackendInstanceTemplateList<? extends T> source) {
		if(source != null) {
			for( final IBaseTemplate templ : source.getElements()) {
				this.storage.put(templ.getName().toLowerCase(), (T)templ);
			}
		}
	}
	
	/**
	 * The BackendArrayInitializerTemplate test comes before the general case so that such a source
	 * uses its own copy constructor. Any initializer that is neither of the first two types is
	 * cast to ArrayInitializerTemplate, which throws ClassCastException for any other type.
	 */
	private IBackendInitializerTemplate toBackendInitializer(final IInitializerTemplate src) {
		IBackendInitializerTemplate result = null; 
		if(src instanceof InitializerTemplate) {
			result = new BackendInitializerTemplate((InitializerTemplate)src);
		}
		else if(src instanceof BackendArrayInitializerTemplate) {
			result = new BackendArrayInitializerTemplate((BackendArrayInitializerTemplate)src);
		}
		else {
			result = new BackendArrayInitializerTemplate((ArrayInitializerTemplate)src);
		}
		return result;
	}
	
	/**
	 * Offset and size are copied only from a backend list; any other source leaves the current
	 * values. Initializers are tested first, then backend templates, which keep their code index
	 * through the copy constructor. Everything else is treated as a plain IInstanceTemplate.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void copyAndConvert(final IInstanceTemplateList<? extends IBaseTemplate> source) {
		if(source != null) {
			if(source instanceof IBackendInstanceTemplateList) {
				this.offset = ((IBackendInstanceTemplateList)source).getOffset();
				this.size = ((IBackendInstanceTemplateList)source).getSize();
			}
			for( final IBaseTemplate templ : source.getElements()) {
				if(templ instanceof IInitializerTemplate) {
					this.add((T) toBackendInitializer((IInitializerTemplate)templ));
				}
				else if(templ instanceof IBackendInstanceTemplate) {
					this.add((T) new BackendInstanceTemplate((IBackendInstanceTemplate)templ)); 
				}
				else {
					this.add((T) new BackendInstanceTemplate((IInstanceTemplate)templ)); 	
				}
			}			
		}
	}


}
