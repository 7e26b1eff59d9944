/*
 * Rebuilds a common initializer template as a backend one: the name and type enum are passed up,
 * and each initializer object is converted through the factory and added. It also holds size,
 * offset and size of the largest element, which start at 0 and are set by callers.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;

/**
 * Backend implementation of {@link InitializerTemplate}.
 * 
 */
public class BackendInitializerTemplate extends InitializerTemplate implements IBackendInitializerTemplate , Cloneable{

	/**
	 * Generated SUID.
	 */
	private static final long serialVersionUID = 4857828873831794911L;
	
	private long size = 0;
	private long offset = 0;
	private long sizeOfLargestElement = 0;
	
	@Override
	public BackendInitializerTemplate clone() {
		// The only constructor here is the widening one, which yields newly converted elements but
		// zeroed layout numbers; the three assignments below restore them.
		BackendInitializerTemplate result = new BackendInitializerTemplate(this);
		
		result.size = size;
		result.offset = offset;
		result.sizeOfLargestElement = sizeOfLargestElement;
		
		return result;
	}
	
	/**
	 *  Creates a {@link IBackendInitializerTemplate} by widening a {@link IInitializerTemplate}.
	 * 
	 * @param binaryInitializer a frontend model
	 */
	public BackendInitializerTemplate(IInitializerTemplate binaryInitializer) {
		super(binaryInitializer.getName(), binaryInitializer.getTypeEnum());
		// A null object list gives a template with no elements instead of failing;
		// getInitializerObjects is called a second time for the loop.
		if (binaryInitializer.getInitializerObjects() != null) {
			for (IInitializerObject object : binaryInitializer.getInitializerObjects()) {
				add(BackendInitializerObjectFactory.generateBackendInitializer(object));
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
	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public long getSizeOfLargestElement() {
		return sizeOfLargestElement;
	}


	@Override
	public void setSizeOfLargestElement(long sizeOfLargestElement) {
		this.sizeOfLargestElement = sizeOfLargestElement;
	}
}
