/*
 * Turns a supported initializer object into a new backend object: basic ones become
 * BackendBasicInitializerObject and complex ones BackendComplexInitializerObject, and the source
 * is never returned itself.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.BasicInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ComplexInitializerObject;

public class BackendInitializerObjectFactory {

	
	
	public static IInitializerObject generateBackendInitializer(IInitializerObject source) {
		
		// Backend subtypes are tested inside each branch because they also pass the common
		// instanceof test; they go through the copy constructor so their size and offset survive,
		// while common ones start at 0.
		if (source instanceof BasicInitializerObject){
			if (source instanceof BackendBasicInitializerObject){
				return new BackendBasicInitializerObject((BackendBasicInitializerObject)source);
			}
			return new BackendBasicInitializerObject((BasicInitializerObject)source);
		}
		
		if (source instanceof ComplexInitializerObject){
			if (source instanceof BackendComplexInitializerObject){
				return new BackendComplexInitializerObject((BackendComplexInitializerObject)source);
			}
			return new BackendComplexInitializerObject((ComplexInitializerObject)source);
		}
		
		// Reached for any other class and also for null, since instanceof is false for null.
		throw new InternalCompilerException("Class of IInitializerObject is not supported.");
	}
	
	
}
