/*
 * Wraps a common array initializer template as a backend one that also carries layout numbers:
 * size, offset and the size of its largest element, all starting at 0 and set by callers. Building
 * from a common template converts every value in the inherited range map into a backend
 * initializer object in place, so each element has its own size and offset. The copy constructor
 * and clone carry the layout numbers across.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ArrayInitializerTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Backend implementation of {@link ArrayInitializerTemplate}. 
 * 
 */
public class BackendArrayInitializerTemplate extends ArrayInitializerTemplate implements IBackendInitializerTemplate, Cloneable {

	private static final long serialVersionUID = 4670198944939571181L;
	
	private long size = 0;
	private long offset = 0;
	private long alignment = 0;
	private long sizeOfLargestElement = 0;

	public BackendArrayInitializerTemplate(ArrayInitializerTemplate value) {
		super(value);
		
		/*
		 * Careful, do not put any content of the reference maps into local copies.
		 * This will lead to two kind of different pointer objects later. 
		 */ 
		
		/*
		 * Replace the widened initializer objects from common by backend ones.
		 */
		getObjectList();	

	}
	
	/**
	 * Copies the layout numbers; the elements are kept as super(value) leaves them, with no
	 * conversion pass.
	 */
	public BackendArrayInitializerTemplate(BackendArrayInitializerTemplate value) {
		super(value);
		size = value.size;
		offset = value.offset;
		alignment = value.alignment;
		sizeOfLargestElement = value.sizeOfLargestElement;
	}


	@Override
	public List<IInitializerObject> getInitializerObjects() {
		List<IInitializerObject> result = new ArrayList<IInitializerObject>();
		IInitializerObject content;
		Map.Entry<Range, IInitializerObject> mapEntry;
		
		for (Iterator<Map.Entry<Range,IInitializerObject>> iterator = elementMap.entrySet().iterator(); iterator.hasNext();) {
			mapEntry = iterator.next();
			content = mapEntry.getValue();
			result.add(content);
		}
		
		return Collections.unmodifiableList(result);
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public long getOffset() {
		return offset;
	}


	@Override
	public long getSizeOfLargestElement() {
		return sizeOfLargestElement;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public void setOffset(long offset) {
		this.offset = offset;
	}


	@Override
	public void setSizeOfLargestElement(long sizeOfLargestElement) {
		this.sizeOfLargestElement = sizeOfLargestElement;
	}

	@Override
	public BackendArrayInitializerTemplate clone() {
		return new BackendArrayInitializerTemplate(this); 
	}
	
	
	/**
	 * For each range, asks the factory for a new backend object and replaces the map value under
	 * the same key; a value of an unsupported class makes the factory throw
	 * InternalCompilerException, which aborts construction.
	 */
	private void getObjectList() {
		IInitializerObject tempObject;
		
		for (Map.Entry<Range,IInitializerObject> mapEntry : elementMap.entrySet()) {	
			tempObject = BackendInitializerObjectFactory.generateBackendInitializer(mapEntry.getValue());
			((ArrayInitializerTemplate.RangeMap) elementMap).replace(mapEntry.getKey(), tempObject);
		}
	}
}
