/*
 * Maps workspace resources and changed repository paths below src/-HWDEVICES to device model
 * objects or display entries. getDisplayableModelObject loads the model for each device resource
 * and puts in one DeviceDeletedPBaseObject per folder when nothing can be loaded.
 * getDisplayableModelObjectFromRepoPaths first tries the container identifier built by
 * setFilelist, then the device path regex, then a generic device entry.
 * deriveObjectsWithDuplicateID checks device_config nodes in the given folders for ids they share
 * among themselves or with the project's other devices.
 */
package com.dravera.pas.device.logic.resourcemapping;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;

public class DeviceModelObjectProvider extends AModelObjectProvider
{
	 // matches .../src/-HWDEVICES/<folders>/H$<name> with an optional /.<extension>
	private static final Pattern DEVICE_PATH_PATTERN = Pattern.compile
			("(^.+)/src/-HWDEVICES/(?:(.+)/)*H\\$(.+?)(?:/\\.(.+?))?$");
	 /**
	  * Matches the -HWDEVICES folder itself or a .hwcontainerxmi or .metadata file directly inside
	  * it, e.g. /proj/src/-HWDEVICES/.metadata, but nothing deeper.
	  */
	 protected static final String PATTERN_DEVICE_CONTAINER_PATH =
	            "(^.+)/src/-HWDEVICES(?:/(?:\\.hwcontainerxmi|\\.metadata))?$";
	 
	/**
	 * Built lazily by setFilelist on the first repository-path lookup and reused afterwards.
	 */
	private List<FilenameDiscernableDomainObject> _fileIdentifiers;
		
	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources)
	{
		final Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
		final Map<String, PBaseObject> deletedObjects = new HashMap<>();
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName( project.getName());
		// A closed Eclipse project yields an empty map without any resource being looked at.
		if(!pasProject.isEclipseProjectOpen())
		{
			return modelObjectToResources;
		}

		for (IResource resource : allResources)
		{
			  if (resource != null && DeviceFileUtils.isDeviceModelObjectPath(resource.getFullPath().toString()))
                    {
                      PBaseObject modelObject = getModelFromResource(resource, pasProject);
                      // Resources whose model cannot be loaded share one placeholder per folder
                      // path; the first such resource seen becomes the placeholder's resource, and
                      // later ones in that folder map to the same object.
                      if( modelObject == null )
                      {
                          final String resourcePath = FileUtils.getFolderPath( resource ).toString();
                          if( ! deletedObjects.containsKey( resourcePath ))
                          {
                              DeviceDeletedPBaseObject object = new DeviceDeletedPBaseObject( resourcePath );
                              object.setResource( resource );
                              deletedObjects.put( resourcePath, object );
                          }
                          modelObject = deletedObjects.get( resourcePath );
                      }
                      addToMap(modelObjectToResources, resource, modelObject);
                  }
		}
		postProcessMappings(modelObjectToResources);
		return modelObjectToResources;
	}
	
	  private PBaseObject getModelFromResource(IResource resource, IPasProject pasProject)
      {
          PBaseObject modelObject = null;
          // A resource that no longer exists yields null, so the caller maps it to a deleted
          // placeholder.
          if( resource.exists() )
          {
             Collection<String> extnsOfInterest = Arrays.asList( "device_config",
                                                                "hwcontainerxmi");
              IPath parentPath = FileUtils.getFolderPath( resource );
              // Looks for device_config and hwcontainerxmi elements under the folder path taken
              // from the resource, passing a depth limit of 1.
              Collection<PBaseObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(
                      Collections.singletonList(parentPath), extnsOfInterest, pasProject, Optional.of(1));

              // Only a single result counts: zero or several elements give null, which the caller
              // also treats as deleted.
              modelObject = modelObjects != null && modelObjects.size() == 1 ?
                      modelObjects.iterator().next() : null;

          }
          return modelObject;
      }

	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData)
	{
		 DomainMatchResult result = null;

	        // The container identifier is checked first, so files of the -HWDEVICES folder itself
	        // are matched before the device pattern is tried.
	        if( _fileIdentifiers == null )
	        {
	            setFilelist();
	        }

	        for( FilenameDiscernableDomainObject checker : _fileIdentifiers )
	        {
	            ChangedPathData match = checker.match( originalData );
	            if( match != null )
	            {
	                // Return the match with no additional resource requests (empty set)
	                return new DomainMatchResult( match, Collections.emptySet() );
	            }
	        }

	        // Paths outside the device folder skip this block and return null.
	        if( DeviceFileUtils.isDeviceModelObjectPath(originalData.getFullResourcePath()) )
	        {
	            Optional<DomainMatchResult> resultOptional = getMatchForType(originalData, DEVICE_PATH_PATTERN);
	            if( resultOptional.isPresent() )
	            {
	                result = resultOptional.get();
	            }
	            else
	            {	            	
	                // A device path that does not fit DEVICE_PATH_PATTERN, such as a folder with
	                // no H$ segment, still gets a generic DEVICE entry with the container image
	                // and a key from getKeyViaPath.
	                ChangedPathData data = new ChangedPathData( originalData.action, DeviceLogicConstants.DEVICE, getKeyViaPath( originalData ),
	                		DeviceLogicConstants.DEVICE, ExtendedImageRegistry.getInstance()
	                            .getImageDescriptor( ContainerEditPlugin.INSTANCE
	                                    .getImage( "full/obj16/DeviceContainer" ) ));
	                result = new DomainMatchResult( data, Collections.emptySet() );
	            }
	        }

	        return result;

	}

	  /**
	   * Builds the display entry from the pattern's groups. Example:
	   * /proj/src/-HWDEVICES/H$Pump/.profinet gives the node name Pump followed by a slash and the
	   * Profinet navigator label, and shows /proj as the path; with /.device_config, which has no
	   * label, the name stays Pump.
	   */
	  private Optional<DomainMatchResult> getMatchForType(ChangedPathData originalData, Pattern pathPattern)
	    {
	        Optional<DomainMatchResult> matchResult = Optional.empty();
	        Matcher matcher = pathPattern.matcher( originalData.getFullResourcePath() );

	        if( matcher.matches() )
	        {

	            String nodeName = matcher.group( 3 );
	            String possibleExtension = matcher.group( 4 );
	            if( possibleExtension != null )
	            {
	                String childType = getLabelFromFileType(possibleExtension );
	                if( childType != null )
	                {
	                    nodeName += "/" + childType;
	                }
	            }

	            String groupingKey = getKeyViaPath( originalData );
	            StringBuilder pathToShow = new StringBuilder( matcher.group( 1 ));
	            ChangedPathData data = new ChangedPathData( originalData.action, nodeName, groupingKey,
	                    pathToShow.toString(),
	                    ExtendedImageRegistry.getInstance().getImageDescriptor
	                    (ContainerEditPlugin.INSTANCE.getImage( "full/device/generic_Device.png" )));
	            matchResult = Optional.of( new DomainMatchResult( data, Collections.emptySet() ));
	        }
	        return matchResult;
	    }

	 /**
	  * Returns null for any type other than the four listed, which leaves the node name unchanged
	  * in getMatchForType.
	  */
	 private String getLabelFromFileType( String type )
	    {
	        String label = null;
	        switch( type )
	        {
	            case "ethip":
	                label = Messages.EthipNavigatorName;
	                break;
	            case "profibus":
	                label = Messages._UI_ProfibusConfiguration_type;
	                break;
	            case "profinet":
	                label = Messages.ProfinetNavigatorName;
	                break;
	            case "modbusconfig":
	                label = Messages._UI_HardwareDevice_As_Modulebus;
	                break;
	            default:
	                break;
	        }
	        return label;
	    }


	    /**
	     * Creates the single container identifier. Its key supplier always returns DEVICE, so all
	     * container files group under one entry, and its display path comes from the same
	     * container pattern.
	     */
	    private void setFilelist()
            {

                _fileIdentifiers = new ArrayList<>();

                FilenameDiscernableDomainObject iecDeviceContainerIdentifier =
                        new FilenameDiscernableDomainObject( PATTERN_DEVICE_CONTAINER_PATH,
                                FilenameDiscernableDomainObject.CompareType.REGEX, DeviceLogicConstants.DEVICE,
                                FilenameDiscernableDomainObject.Depth.SRC,
                                ExtendedImageRegistry.getInstance().getImageDescriptor(
                                ContainerEditPlugin.INSTANCE.getImage( "full/obj16/DeviceContainer" )));
                iecDeviceContainerIdentifier
                        .setUniqueKeySupplier( cData -> DeviceLogicConstants.DEVICE );
                iecDeviceContainerIdentifier
                        .setDisplayPathSupplier( new ContainerPathSupplier( PATTERN_DEVICE_CONTAINER_PATH ));
                              _fileIdentifiers.add( iecDeviceContainerIdentifier );
            }

	@Override
	public boolean isSupportedModelObjectResource(String resourcePath)
	{
	    return DeviceFileUtils.isDeviceModelObjectPath(resourcePath);
	}

	@Override
	public boolean isLockableNode(Object domainModelObject)
	{
		 // Only the whole container is lockable; individual Device objects give false.
		 return domainModelObject instanceof DeviceContainer;
	}
	
	/**
	 * Looks only at folder and project resources, so files in the collection are ignored. Nodes
	 * are collected from device_config files below those paths with no depth limit, then reported
	 * if their id appears more than once among them or on any other device of the project. The
	 * LinkedHashSet keeps the order in which nodes are first added and holds a node only once when
	 * it fails both checks.
	 */
	@Override
	public Collection<PBaseObject> deriveObjectsWithDuplicateID( IProject project,
                                                                 Collection<IResource> resources )
        {
        // nodes whose ids collide
        Collection<PBaseObject> nodesWithIDCollision = new LinkedHashSet<>();

        // collect paths in scope
        Collection<IPath> pathsAffected =
                resources.stream().filter( r -> r.getType() == IResource.FOLDER
                        || r.getType() == IResource.PROJECT ).map( r -> r.getFullPath() )
                        .collect( Collectors.toSet() );

        IPasProject pasProject =
                PlatformLogicPlugin.getProjectManager().getProjectByName( project.getName() );

        Collection<String> extnsOfInterest =
                Arrays.asList( "device_config" );

        // collect tree files that should be in scope
        Collection<PBaseObject> nodesForIDCheck =
                 ModelResourceUtil.deriveAllElementsBelow( pathsAffected,
                        extnsOfInterest, pasProject, Optional.empty() );

        // Find Duplications -  in affected stuff
        Map<String, List<PBaseObject>> idToNodeMap = nodesForIDCheck.stream()
                .collect( Collectors.groupingBy( PBaseObject::getId ) );

        // Every node of an id group larger than one is added. Example: A and B share id 1 and C
        // has id 2; A and B are added, C is not yet.
        Iterator<String> idsIter = idToNodeMap.keySet().iterator();
        while( idsIter.hasNext() )
        {
            String id = idsIter.next();
            List<PBaseObject> nodesWithID = idToNodeMap.get( id );
            if( nodesWithID.size() > 1 )
            {
                nodesWithIDCollision.addAll( nodesWithID );
            }
        }

        // Find collisions with the remaining devices of the project
        IPBaseObjectCollector<Device> deviceCollector =
                new ChildrenByTypeCollector<>( Device.class );

        // collect all other hw nodes in the project
        DeviceContainer hwContainer =
                (DeviceContainer) pasProject.getModel().getChild( DeviceContainer.class );
        // Walks the project's device container to collect its Device objects; the result also
        // holds the devices in scope, which the next step filters out.
        hwContainer.accept( (Consumer) deviceCollector );
        List<Device> allDevices = deviceCollector.getResult();

        // Ids of devices outside the scoped set; continuing the example, a device D elsewhere in
        // the project with id 2 makes C a collision too.
        Set<String> allOtherDeviceIds = allDevices.stream()
                .filter( p -> !nodesForIDCheck.contains( p ) ).map( p -> p.getId() )
                .collect( Collectors.toSet() );

        // With no other devices the second check is skipped; both returns give the same set.
        if( !allOtherDeviceIds.isEmpty() )
        {
            for( PBaseObject node : nodesForIDCheck )
            {
                if( allOtherDeviceIds.contains( node.getId() ) )
                {
                    nodesWithIDCollision.add( node );
                }
            }
            return nodesWithIDCollision;
        }

        return nodesWithIDCollision;
        }
}
