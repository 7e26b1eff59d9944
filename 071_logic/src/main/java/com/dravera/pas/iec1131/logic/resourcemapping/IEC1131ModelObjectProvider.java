/*
 * Maps Eclipse workspace resources of IEC 61131 sources (below src/-IEC61131P, -IEC61131D and
 * -IEC61131G) to model objects for display, and turns changed repository paths into display
 * entries with a name, grouping key, display path and icon. getDisplayableModelObject loads the
 * model object behind each resource's folder. When it can't, it falls back to one deleted
 * placeholder per folder, and it hides resources of hidden programs or below certified POUs.
 * populateIconType then picks an icon for such placeholders with the same path patterns that
 * getDisplayableModelObjectFromRepoPaths uses after it has tried a lazily built list of filename
 * identifiers, and in both places the first match in list order wins. The remaining methods decide
 * conflict resolvability and lockability, and find and follow up on duplicate IDs.
 */
package com.dravera.pas.iec1131.logic.resourcemapping;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.iec1131.model.util.ProgSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.ADeletedPBaseObject;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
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
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;

public class IEC1131ModelObjectProvider extends AModelObjectProvider
{
    /**
     * Used as the CONTAINS filename in setFilelist, so any path containing it is grouped into the
     * library entry.
     */
    public static final String PROJECT_LIBRARY = "ProjectLibrary";
    
    private static final String LIBRARY = "Library";
    /**
     * Grouping key shared by both library identifiers, built as LIBRARY wrapped in dollar signs,
     * so library.xml changes and ProjectLibrary paths collapse into one entry.
     */
    private static final String PROJECT_LIBRARY_KEY = "$" + LIBRARY + "$";
    private static final String FSLASH = "/";
    
    /**
     * Regex strings handed to the filename identifiers in setFilelist; group 1 is the project
     * prefix before /src. The globals pattern accepts anything starting with -IEC61131G below src,
     * while the types and POU container patterns accept only the container folder itself or its
     * container xmi or .metadata file, e.g. "/p/src/-IEC61131D/.dtcontainerxmi" but not
     * "/p/src/-IEC61131D/D$T".
     */
    protected static final String PATTERN_GLOBALS_PATHS = "(^.+)/src/-IEC61131G.*$";
    protected static final String PATTERN_TYPES_CONTAINER_PATHS = "(^.+)/src/-IEC61131D(?:/(?:\\.dtcontainerxmi|\\.metadata))?$";
    protected static final String PATTERN_IEC1131_CONTAINER_PATHS = "(^.+)/src/-IEC61131P(?:/(?:\\.poucontainerxmi|\\.metadata))?$";
    
    /**
     * Group 1 is the project prefix, group 2 the folder chain between the container and the
     * element (null when the element sits directly in the container), group 3 the element name
     * after the P$, R$ or W$ prefix, optionally followed by one file. For
     * "/p/src/-IEC61131P/a/b/P$Motor/x.pouxmi" the groups are "/p", "a/b" and "Motor"; since [^$]
     * can't cross a dollar sign, the folder chain holds no prefixed segment.
     */
    private static final Pattern POU_PATH_PATTERN =     Pattern.compile("(^.+)/src/-IEC61131P/(?:([^$]+)/)*P\\$(.+?)(?:/(?:.*?\\..+)?)?$");
    private static final Pattern RP_POU_PATH_PATTERN =  Pattern.compile("(^.+)/src/-IEC61131P/(?:([^$]+)/)*R\\$(.+?)(?:/(?:.*?\\..+)?)?$");
    private static final Pattern WP_POU_PATH_PATTERN =  Pattern.compile("(^.+)/src/-IEC61131P/(?:([^$]+)/)*W\\$(.+?)(?:/(?:.*?\\..+)?)?$");
    
    
    /**
     * Same group layout as the POU patterns, but below -IEC61131D with D$, R$ and W$ prefixes.
     */
    private static final Pattern DDT_PATH_PATTERN =     Pattern.compile("(^.+)/src/-IEC61131D/(?:([^$]+)/)*D\\$(.+?)(?:/(?:.*?\\..+)?)?$");
    private static final Pattern RP_DDT_PATH_PATTERN =  Pattern.compile("(^.+)/src/-IEC61131D/(?:([^$]+)/)*R\\$(.+?)(?:/(?:.*?\\..+)?)?$");
    private static final Pattern WP_DDT_PATH_PATTERN =  Pattern.compile("(^.+)/src/-IEC61131D/(?:([^$]+)/)*W\\$(.+?)(?:/(?:.*?\\..+)?)?$");
    
    /**
     * Group 2 is the folder chain, which may hold no dollar signs or dots, optionally followed by
     * the folder xmi or .metadata; "/p/src/-IEC61131P/a/b/.poufolderxmi" yields "/p" and "a/b".
     */
    private static final Pattern POU_FOLDER_PATTERN =   Pattern.compile("(^.+)/src/-IEC61131P/([^\\$\\.]+?)/?(\\.poufolderxmi|\\.metadata)*$");
    private static final Pattern DDT_FOLDER_PATTERN =   Pattern.compile("(^.+)/src/-IEC61131D/([^\\$\\.]+?)/?(\\.dtfolderxmi|\\.metadata)*$");
    
    /*-------------------------------------------------------IEC-61131/Codesys constants-----------------------------------------------------------*/
    /**
     * Matches paths of certified POUs (Function Blocks).
     */
    public static final Pattern CERTIFY_PATTERN = Pattern.compile("(^.+)/src/-IEC61131P/(?:([^$]+)/)*C\\$([^$]+?)\\$[^$]+$");

    /**
     * Matches paths of resources below a certified POU, which are not displayed.
     */
    public static final Pattern HIDDEN_PATTERN = Pattern.compile("(^.+)/src/-IEC61131P/(?:([^$]+)/)*C\\$([^$]+?)(\\$[^$]+)/.\\$.*$");
    /*--------------------------------------------------------------------------------------------------------------------------------------------*/

    private List<FilenameDiscernableDomainObject> _fileIdentifiers;
    
    /**
     * Returns an empty map, leaving allResources untouched, when the Eclipse project is closed.
     * Otherwise each 1131 resource maps to its loaded model object or, when none can be loaded, to
     * one IEC131DeletedPBaseObject shared by all resources of the same folder. Resources of hidden
     * programs and below certified POUs are removed from the caller's allResources set as a side
     * effect.
     */
    @Override
    public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources)
    {
        Map<Object, List<IResource>> modelObjectToResources = new HashMap<Object, List<IResource>>();
        List<IResource> hiddenResources = new ArrayList<IResource>();
        Map<String, PBaseObject> deletedObjects = new HashMap<String, PBaseObject>();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());

        if (!pasProject.isEclipseProjectOpen())
        {
            return modelObjectToResources;
        }

        for (IResource resource : allResources)
        {
            // Null entries and non-1131 paths are skipped and stay in allResources.
            if (resource != null && SourceFileUtils.is1131ModelObjectPath(resource.getFullPath().toString()))
            {
                PBaseObject modelObject = getModelFromResource(resource, pasProject);

                if (modelObject != null)
                {
                    if (modelObject instanceof Program && ((Program) modelObject).isHidden())
                    {
                        hiddenResources.add(resource);
                        continue;
                    }
                }
                else
                {
                    // Keyed by folder, so all resources of one element folder share one
                    // placeholder, and the first resource seen in that folder becomes the
                    // placeholder's resource.
                    String resourcePath = FileUtils.getFolderPath(resource).toString();

                    if (!deletedObjects.containsKey(resourcePath))
                    {
                        // Hidden folders never enter deletedObjects, so every resource of such a
                        // folder goes through this check and is hidden.
                        Matcher m = HIDDEN_PATTERN.matcher(resourcePath.toString());
                        if (m.matches())
                        {
                            hiddenResources.add(resource);
                            continue;
                        }

                        IEC131DeletedPBaseObject object = new IEC131DeletedPBaseObject(resourcePath);
                        object.setResource(resource);

                        deletedObjects.put(resourcePath, object);
                    }

                    modelObject = deletedObjects.get(resourcePath);
                }

                addToMap(modelObjectToResources, resource, modelObject);
            }
        }

        // Removal waits until after the loop so the set isn't changed while it is being iterated.
        allResources.removeAll(hiddenResources);
        postProcessMappings(modelObjectToResources);

        return modelObjectToResources;
    }

    /**
     * Loads the objects at depth 1 under the resource's folder for the listed xmi extensions. Only
     * a single result counts: zero or several objects, or a resource that no longer exists, give
     * null, and the caller then treats the folder as deleted.
     */
    private PBaseObject getModelFromResource(IResource resource, IPasProject pasProject)
    {
        PBaseObject modelObject = null;

        if (resource.exists())
        {
            Collection<String> extnsOfInterest = Arrays.asList("poufolderxmi", "pouxmi", "dtfolderxmi", "dtxmi", "pougvxmi", "poucontainerxmi", "dtcontainerxmi");
            IPath parentPath = FileUtils.getFolderPath(resource);

            Collection<PBaseObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(Collections.singletonList(parentPath),
                                                        extnsOfInterest, pasProject, Optional.of(1));
            modelObject = (modelObjects != null && modelObjects.size() == 1) ? (PBaseObject) modelObjects.iterator().next() : null;
        }

        return modelObject;
    }

    /**
     * The caller must pass an IEC131DeletedPBaseObject, as it is cast without a check. The first
     * resource whose path matches any pattern decides the type and ends the loop; if none match,
     * the type stays unset.
     */
    protected void populateIconType(ADeletedPBaseObject deletedObject, List<IResource> resourcesForElement)
    {
        for (IResource resource : resourcesForElement)
        {
            String resourcePath = resource.getFullPath().toString();

            // Stream.of evaluates every pattern and findFirst keeps the first match in argument
            // order, so this order is the priority when a path fits more than one pattern.
            Optional<ModelIconsUtils.Type> iconTypeOptional = Stream.of(
                    isMatchByPattern(resourcePath, POU_PATH_PATTERN, ModelIconsUtils.Type.POU),
                    isMatchByPattern(resourcePath, DDT_PATH_PATTERN, ModelIconsUtils.Type.TYPE),
                    isMatchByPattern(resourcePath, RP_DDT_PATH_PATTERN, ModelIconsUtils.Type.DDT_READ_PROTECTED),
                    isMatchByPattern(resourcePath, WP_DDT_PATH_PATTERN, ModelIconsUtils.Type.DDT_WRITE_PROTECTED),
                    isMatchByPattern(resourcePath, CERTIFY_PATTERN, ModelIconsUtils.Type.CERTIFIED),
                    isMatchByPattern(resourcePath, RP_POU_PATH_PATTERN, ModelIconsUtils.Type.READ_PROTECTED),
                    isMatchByPattern(resourcePath, WP_POU_PATH_PATTERN, ModelIconsUtils.Type.WRITE_PROTECTED),
                    isMatchByPattern(resourcePath, POU_FOLDER_PATTERN, ModelIconsUtils.Type.FOLDER),
                    isMatchByPattern(resourcePath, DDT_FOLDER_PATTERN, ModelIconsUtils.Type.FOLDER))
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .findFirst();

            if (iconTypeOptional.isPresent())
            {
                ((IEC131DeletedPBaseObject) deletedObject).setType(iconTypeOptional.get());
                break;
            }
        }
    }

    private Optional<ModelIconsUtils.Type> isMatchByPattern(String resourcePath, Pattern pattern, ModelIconsUtils.Type iconType)
    {
        Matcher m = pattern.matcher(resourcePath);
        return m.matches() ? Optional.of(iconType) : Optional.empty();
    }

    /**
     * Returns null when the path matches neither a filename identifier nor a 1131 pattern; each
     * match is wrapped with an empty second set.
     */
    @Override
    public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData)
    {
        DomainMatchResult result = null;

        // The identifier list is built on the first call and reused afterwards.
        if(_fileIdentifiers == null)
        {
            setFilelist();
        }
        
        // Checked in the order setFilelist added them: library file, ProjectLibrary, globals,
        // types container, POU container. The first non-null match is returned before any element
        // pattern is tried.
        for(FilenameDiscernableDomainObject checker : _fileIdentifiers)
        {
            ChangedPathData match = checker.match(originalData);
            if(match != null)
            {
                return new DomainMatchResult(match, Collections.emptySet());
            }
        }

        if (SourceFileUtils.is1131ModelObjectPath(originalData.getFullResourcePath()))
        {
            Optional<DomainMatchResult> resultOptional = Stream.of(
                    getMatchForType(originalData, POU_PATH_PATTERN, ModelIconsUtils.Type.POU),
                    getMatchForType(originalData, DDT_PATH_PATTERN, ModelIconsUtils.Type.TYPE),
                    getMatchForType(originalData, RP_DDT_PATH_PATTERN, ModelIconsUtils.Type.DDT_READ_PROTECTED),
                    getMatchForType(originalData, WP_DDT_PATH_PATTERN, ModelIconsUtils.Type.DDT_WRITE_PROTECTED),
                    getMatchForType(originalData, CERTIFY_PATTERN, ModelIconsUtils.Type.CERTIFIED),
                    getMatchForType(originalData, RP_POU_PATH_PATTERN, ModelIconsUtils.Type.READ_PROTECTED),
                    getMatchForType(originalData, WP_POU_PATH_PATTERN, ModelIconsUtils.Type.WRITE_PROTECTED),
                    getMatchForFolder(originalData, POU_FOLDER_PATTERN),
                    getMatchForFolder(originalData, DDT_FOLDER_PATTERN))
                    .filter(Optional::isPresent).map(Optional::get).findFirst();
            
            result = resultOptional.orElse(null);
        }
        
        return result;
    }

    /**
     * Splits the matched folder chain at its last slash, so the entry shows the innermost folder
     * and the rest joins the display path. "/p/src/-IEC61131P/a/b/.poufolderxmi" gives name "b"
     * and display path "/p/a"; a single folder "a" gives name "a" and path "/p". The grouping key
     * comes from the inherited getKeyViaPath.
     */
    private Optional<DomainMatchResult> getMatchForFolder(ChangedPathData originalData, Pattern pathPattern)
    {
        Optional<DomainMatchResult> matchResult = Optional.empty();
        
        Matcher m = pathPattern.matcher(originalData.getFullResourcePath());
        if (m.matches())
        {
            String folderName = m.group(2);
            String parentFolderNames = null;
            
            int lastSeparatorIndex = folderName.lastIndexOf(FSLASH);
            // Skips the split for a chain ending in a slash, where it would leave an empty name.
            if(lastSeparatorIndex != -1 && lastSeparatorIndex != folderName.length() - 1)
            {
                parentFolderNames = folderName.substring(0, lastSeparatorIndex);
                folderName = folderName.substring(lastSeparatorIndex + 1, folderName.length());
            }
            
            StringBuilder pathToShow = new StringBuilder(m.group(1));
            if(parentFolderNames != null)
            {
                pathToShow.append(FSLASH).append(parentFolderNames);
            }
            
            String groupingKey = getKeyViaPath(originalData);
            
            ChangedPathData data = new ChangedPathData(originalData.action, folderName, 
                    groupingKey, pathToShow.toString(), ModelIconsUtils.getDefaultImageForType(ModelIconsUtils.Type.FOLDER));

            matchResult = Optional.of(new DomainMatchResult(data, Collections.emptySet()));
        }
        return matchResult;
    }

    /**
     * Builds the entry from group 3 as name and group 1 plus group 2 as display path, with the
     * default image of metaType. "/p/src/-IEC61131P/a/P$Motor/x.pouxmi" with POU_PATH_PATTERN
     * gives name "Motor" and path "/p/a"; without a folder chain the path is just "/p".
     */
    private Optional<DomainMatchResult> getMatchForType(ChangedPathData originalData, Pattern pathPattern, ModelIconsUtils.Type metaType)
    {
        Optional<DomainMatchResult> matchResult = Optional.empty();
        
        Matcher m = pathPattern.matcher(originalData.getFullResourcePath());
        if (m.matches())
        {
            String nodeName = m.group(3);
            String groupingKey = getKeyViaPath(originalData);
            
            StringBuilder pathToShow = new StringBuilder(m.group(1));
            if(m.group(2) != null)
            {
                pathToShow.append(FSLASH).append(m.group(2));
            }
            
            ChangedPathData data = new ChangedPathData(originalData.action, nodeName, 
                    groupingKey, pathToShow.toString(), ModelIconsUtils.getDefaultImageForType(metaType));
            matchResult =  Optional.of(new DomainMatchResult(data, Collections.emptySet()));
        }
        return matchResult;
    }
    
    /**
     * The two library identifiers share one key supplier, so both report PROJECT_LIBRARY_KEY.
     * library.xml must equal the file name at SRC depth, while ProjectLibrary only needs to be
     * contained at TOP depth.
     */
    private void setFilelist()
    {
        _fileIdentifiers = new ArrayList<FilenameDiscernableDomainObject>();
        
        FilenameDiscernableDomainObject libraryIdentifier1 = new FilenameDiscernableDomainObject("library.xml",
                FilenameDiscernableDomainObject.CompareType.EQUALS, LIBRARY, FilenameDiscernableDomainObject.Depth.SRC,
                ModelIconsUtils.getDefaultImageForType(ModelIconsUtils.Type.FOLDER));

        FilenameDiscernableDomainObject libraryIdentifier2 = new FilenameDiscernableDomainObject(PROJECT_LIBRARY,
                FilenameDiscernableDomainObject.CompareType.CONTAINS, LIBRARY, FilenameDiscernableDomainObject.Depth.TOP,
                ModelIconsUtils.getDefaultImageForType(ModelIconsUtils.Type.FOLDER));

        Function<ChangedPathData, String> projLibraryKeySupplier = cData -> PROJECT_LIBRARY_KEY;
        libraryIdentifier1.setUniqueKeySupplier(projLibraryKeySupplier);
        libraryIdentifier2.setUniqueKeySupplier(projLibraryKeySupplier);

        _fileIdentifiers.add(libraryIdentifier1);
        _fileIdentifiers.add(libraryIdentifier2);
        
        // Globals, types container and POU container each use a PATTERN_ regex, a constant label
        // as grouping key so all changes in that container group together, and a display path
        // supplier.
        FilenameDiscernableDomainObject globalIdentifier = new FilenameDiscernableDomainObject(PATTERN_GLOBALS_PATHS,
                FilenameDiscernableDomainObject.CompareType.REGEX, ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL, FilenameDiscernableDomainObject.Depth.SRC,
                ExtendedImageRegistry.getInstance().getImageDescriptor(Activator.getDefault().getImageRegistry().get("images.global_editor.gif")));
        
        globalIdentifier.setUniqueKeySupplier(cData -> ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL);
        globalIdentifier.setDisplayPathSupplier(new GlobalPathSupplier());
        
        _fileIdentifiers.add(globalIdentifier);
        
        FilenameDiscernableDomainObject ddtContainerIdentifier = new FilenameDiscernableDomainObject(PATTERN_TYPES_CONTAINER_PATHS,
                FilenameDiscernableDomainObject.CompareType.REGEX, ResourceMessages.DERIVED_TYPES_FOLDER_LABEL, FilenameDiscernableDomainObject.Depth.SRC,
                ModelIconsUtils.getDefaultImageForType(ModelIconsUtils.Type.TYPE));
        
        ddtContainerIdentifier.setUniqueKeySupplier(cData -> ResourceMessages.DERIVED_TYPES_FOLDER_LABEL);
        ddtContainerIdentifier.setDisplayPathSupplier(new TypesContainerPathSupplier());
        
        _fileIdentifiers.add(ddtContainerIdentifier);
        
        FilenameDiscernableDomainObject iec1131ContainerIdentifier = new FilenameDiscernableDomainObject(PATTERN_IEC1131_CONTAINER_PATHS,
                FilenameDiscernableDomainObject.CompareType.REGEX, ResourceMessages.POUS_FOLDER, FilenameDiscernableDomainObject.Depth.SRC,
                ModelIconsUtils.getDefaultImageForType(ModelIconsUtils.Type.CONTAINER));
        
        iec1131ContainerIdentifier.setUniqueKeySupplier(cData -> ResourceMessages.POUS_FOLDER);
        iec1131ContainerIdentifier.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_IEC1131_CONTAINER_PATHS));
        
        _fileIdentifiers.add(iec1131ContainerIdentifier);
    }
    
    /**
     * Non-EObject domain objects are never resolvable. For EObjects the switch below sets the
     * flag, and types it has no case for keep the default false.
     */
    @Override
    public boolean isResolvable(Object domainObject, List<IResource> conflictedResources)
    {
        if (domainObject instanceof EObject)
        {
            IsResolvableConflictedObjectProvider isResolvableProvider = new IsResolvableConflictedObjectProvider(conflictedResources);
            isResolvableProvider.doSwitch((EObject) domainObject);
            return isResolvableProvider.isResolvable();
        }
        return false;
    }
    
    /**
     * Each case sets _isResolvable from the file names of the conflicted resources; a new instance
     * per isResolvable call keeps the flag from carrying over between calls.
     */
    private class IsResolvableConflictedObjectProvider extends ProgSwitch<Object>
    {
        private Collection<IResource> _conflictedResources;
        private boolean _isResolvable;

        public IsResolvableConflictedObjectProvider(Collection<IResource> resources)
        {
            _conflictedResources = resources;
            _isResolvable = false;
        }

        public boolean isResolvable()
        {
            return _isResolvable;
        }

        @Override
        public Object caseTypeDefinitions(TypeDefinitions object)
        {
            // Not resolvable when any conflicted file is a .dtxmi.
            _isResolvable = !_conflictedResources.stream().anyMatch(e -> e.getName().endsWith(".dtxmi"));
            return object;
        }

        @Override
        public Object caseProgram(Program object)
        {
            // Not resolvable when any conflicted file is a .pouxmi, and for LD or SFC programs
            // also not when a conflicted name ends with CS.pou. Other languages ignore CS.pou
            // files: an LD program with conflicts {Main.metadata, MainCS.pou} is not resolvable,
            // an ST program with the same conflicts is.
            _isResolvable = !_conflictedResources.stream().anyMatch(e -> e.getName().endsWith(".pouxmi"));
            _isResolvable &= (!(object.getLanguage().equals(POULanguage.LD)
                    || object.getLanguage().equals(POULanguage.SFC))
                    || (!_conflictedResources.stream().anyMatch(e -> e.getName().endsWith("CS.pou"))));
            return object;
        }

        @Override
        public Object caseGlobalVariables(GlobalVariables object)
        {
            // Not resolvable when any conflicted file is a .pougvxmi.
            _isResolvable = !_conflictedResources.stream().anyMatch(e -> e.getName().endsWith(".pougvxmi"));
            return object;
        }
    }

    @Override
    public boolean isSupportedModelObjectResource(String resourcePath)
    {
        return SourceFileUtils.is1131ModelObjectPath(resourcePath);
    }

    /**
     * True only for IEC1131Container and GlobalVariables instances.
     */
    @Override
    public boolean isLockableNode(Object domainModelObject)
    {
        if (!(domainModelObject instanceof IEC1131Container)
                && !(domainModelObject instanceof GlobalVariables))
        {
            return false;
        }
        return true;

    }

    /**
     * Reports nodes below the given folder or project resources that share an ID with each other
     * or with a Program elsewhere in the POU or type container. Checked nodes A and B with ID 1
     * and C with ID 2, plus a model Program D with ID 2 outside the checked set, give A, B, C. The
     * LinkedHashSet keeps each node once, in insertion order, even when both checks add it.
     */
    @Override
    public Collection<PBaseObject> deriveObjectsWithDuplicateID(IProject project, Collection<IResource> resources)
    {
        Collection<PBaseObject> nodesWithIDCollision = new LinkedHashSet<PBaseObject>();

        // File resources are dropped; only folder and project paths are searched.
        Collection<IPath> pathsAffected = resources.stream()
                .filter(r -> r.getType() == IResource.FOLDER || r.getType() == IResource.PROJECT)
                .map(r -> r.getFullPath()).collect(Collectors.toSet());

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());

        Collection<String> extnsOfInterest = Arrays.asList("pouxmi", "dtxmi");
        // Optional.empty sets no depth limit, unlike the depth of 1 in getModelFromResource.
        Collection<PBaseObject> nodesForIDCheck = ModelResourceUtil.deriveAllElementsBelow(pathsAffected, extnsOfInterest, pasProject, Optional.empty());

        IPBaseObjectCollector<Program> pouCollector = new ChildrenByTypeCollector<>(Program.class);
        POUContainer pouContainer = ProjectNavigation.getPOUContainer(pasProject.getModel());
        TypeContainer typeContainer = ProjectNavigation.getTypeContainer(pasProject.getModel());

        // Both containers are visited by the same collector, so its result holds Programs from
        // both.
        pouContainer.accept(pouCollector);
        typeContainer.accept(pouCollector);

        List<Program> allPOUsAndTypes = pouCollector.getResult();
        Map<String, List<PBaseObject>> idToNodeMap = nodesForIDCheck.stream().collect(Collectors.groupingBy(PBaseObject::getId));

        Iterator<String> idsIter = idToNodeMap.keySet().iterator();
        while (idsIter.hasNext())
        {
            String id = idsIter.next();
            List<PBaseObject> nodesWithID = idToNodeMap.get(id);

            if (nodesWithID.size() > 1)
            {
                // more than 1 objects for this ID
                nodesWithIDCollision.addAll(nodesWithID);
            }
        }

        // Model Programs already among the checked nodes are excluded, so a node can't collide
        // with itself here.
        Set<String> allOtherPOUIds = allPOUsAndTypes.stream().filter(p -> !nodesForIDCheck.contains(p)).map(p -> p.getId()).collect(Collectors.toSet());
        if (!allOtherPOUIds.isEmpty())
        {
            for (PBaseObject node : nodesForIDCheck)
            {
                if (allOtherPOUIds.contains(node.getId()))
                {
                    nodesWithIDCollision.add(node);
                }
            }
            return nodesWithIDCollision;
        }

        return nodesWithIDCollision;
    }

    /**
     * Collects the POUs among the objects given new IDs, plus the POU that still holds each old ID
     * in the model, and refreshes AST and problem markers for all of them. Nothing is refreshed
     * when that list is empty.
     */
    @Override
    public void postIDCollisionResolve(IProject project, Map<String, Set<PBaseObject>> oldIDToObjectsWithNewIDs)
    {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());

        Set<PBaseObject> collisionResolvedNodes = oldIDToObjectsWithNewIDs.values().stream().flatMap(Collection::stream).collect(Collectors.toSet());

        List<POU> pousAndDDTs = collisionResolvedNodes.stream().filter(o -> o instanceof POU).map(o -> (POU) o).collect(Collectors.toList());

        for (String id : oldIDToObjectsWithNewIDs.keySet())
        {
            // Old IDs with no POU in the model are skipped.
            POU collidingPOU = ProjectNavigation.getPOUByID(pasProject.getModel(), id);
            if (collidingPOU != null)
            {
                pousAndDDTs.add(collidingPOU);
            }
        }

        if (!pousAndDDTs.isEmpty())
        {
            updateAstAndProblemMarkers(pasProject.getModel(), pousAndDDTs);
        }
    }

    /**
     * Hands the POUs to SyncManager first and refreshes the project's problem markers after that.
     */
    private void updateAstAndProblemMarkers(Project project, List<POU> pousToSendToAST)
    {
        SyncManager.getInstance().updateWithAllClosedPOUs(project, pousToSendToAST);
        EditorController.updateProblemMarkers(project);
    }
}
