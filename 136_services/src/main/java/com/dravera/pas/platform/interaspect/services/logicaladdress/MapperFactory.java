package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.CachedMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MappingRegistryImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;

/**
 * This is a factory to return the {@link IMapper} interface. It does this by
 * checking for the instance of the mapper stored on the PAS project. If this
 * does not exist then it creates a new {@link IMapper} and inserts it onto the
 * PAS project.
 */
public class MapperFactory {
	
	
	
	
	/**
	 * <p>
	 * Return a reference to the mapper stored on the (IPasProject).
	 * <p>
	 * If no mapper is stored yet, a new {@link MapperImpl} is created for the project
	 * and stored on it.
	 * 
	 * @param pasProject the project being mapped. Must not be null.
	 * @return (IMapper) the IMapper for this project.
	 */
	public static IMapper getMapper(IPasProject pasProject) {
		
		// Fails fast, because the project is also the lock and the storage place below.
		Assert.isNotNull(pasProject);
		
		IMapper mapper = (IMapper) pasProject.getMappedObject(MapperImpl.class);

		// Double-checked creation under the project's monitor, so that only one mapper is ever
		// stored per project. The second lookup inside the lock catches a mapper stored by another
		// thread while this one waited.
		if (mapper == null) {
			synchronized (pasProject) {
				mapper = (IMapper) pasProject.getMappedObject(MapperImpl.class);
				if (mapper == null) {
					mapper = new MapperImpl(pasProject);
					pasProject.mapObject(mapper);
				}
			}
		}
		return mapper;
	}

	/**
	 * <p>
	 * This method returns a mapping registry containing all mappings of the project,
	 * without a link preparer.
	 * 
	 * @param pasProject 
	 * @return
	 */
	public static IMappingRegistry getMappingRegistry(IPasProject pasProject) {
		return getMappingRegistry(pasProject, null, false);
	}

	/**
	 * This method returns either all mappings or
	 *  internal mappings only. 
	 * 
	 * @param isInternalMappingOnly
	 * @return
	 */
	public static IMappingRegistry getMappingRegistry(IPasProject pasProject, boolean isInternalMappingOnly) {
		return getMappingRegistry(pasProject, null, isInternalMappingOnly);
	}
	
	/**
	 * <p>
	 * This method returns a mapping registry. The caller may specify their own link preparer.
	 * This can be null.
	 * </p>
	 * <p>
	 * If the mapper is a CachedMappingRegistry then we can take advantage of having a cached set of links.
	 * </p>
	 * 
	 * @param pasProject the project that is being mapped.
	 * @param linkPreparer the link preparer to use, may be null.
	 * @param isInternalMappingOnly flag to tell the mapping registry to use internal mappings only.
	 * @return a mapping registry. This will never be null.
	 */
	public static IMappingRegistry getMappingRegistry(IPasProject pasProject, ILinkPreparer linkPreparer, boolean isInternalMappingOnly) {
		IMapper mapper = getMapper(pasProject);
		// Only a cached mapper lets its mappings be reused. Any other mapper falls back to a
		// registry built from the project alone, which ignores both linkPreparer and
		// isInternalMappingOnly.
		if(mapper instanceof CachedMappingRegistry){
			if(isInternalMappingOnly){
				return new MappingRegistryImpl(mapper.getInternalMappings(),
											   mapper.getAgreeMappings(), 
											   pasProject, 
											   linkPreparer);
			}
			return new MappingRegistryImpl(mapper.getMappings(),
										   mapper.getAgreeMappings(), 
										   pasProject, 
										   linkPreparer);
		}
		return new MappingRegistryImpl(pasProject);
	}
}
