/*
 * Adds nothing to ResourceMappingContext. Its protected constructor lets only subclasses and
 * classes of this package create instances.
 */
package com.dravera.pas.platform.core.resources.mapping;

import org.eclipse.core.resources.mapping.ResourceMappingContext;

/**
 * The resource mapping contexts the platform uses when it asks model elements for their
 * resources. The platform's models live in the local workspace only, so the local context
 * (LOCAL_CONTEXT, inherited) is the one its callers pass.
 */
public class PASResourceMappingContext extends ResourceMappingContext {

	protected PASResourceMappingContext() {
	}
}
