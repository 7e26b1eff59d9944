/*
 * Wraps an Eclipse IProject as the platform's project object. It gives each project its own
 * transactional editing domain and resource set, and loads the EMF Project model from
 * src/pasproject.config on first use. It keeps three property stores, each cached in a field and
 * read from disk on first access: versioned properties in pasproject.properties, unversioned
 * metadata properties, and internal properties under src/NonCRC. Writes to the versioned file and
 * to source files record a checksum in the internal properties or in a sibling .metadata file, and
 * reads compare against it and hand any mismatch to PlatformModelLogicUtil.handleCRCCorruption.
 * init sets up a new project; open clears the caches, reopens the project, locks it and recreates
 * the domain; close disposes the domain, disconnects the model and releases the lock.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.FileRetryUtils;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.core.xmi.impl.MD5InputStream;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.resources.PASDiagramEditingDomainFactory;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.platform.model.util.PasMetadata;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.CRC32;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkingSet;

/**
 * The PasProject class is used to abstract the Eclipse project object for
 * the PAS platform.
 */
public class PasProject extends ProjectPropertiesImpl implements IPasProject,
        ITedProvider, IAdaptable {

    /**
     * Charset for model save options, for encoding strings written by writeIFileContents, and for
     * the charset set on a file after it is written.
     */
    private static final String UTF_8 = "UTF-8";
    /**
     * Source of the project name, location and folders. setEclipseProject can replace it, and
     * getName and getProjectDirectory read it on every call.
     */
    private IProject _eclipseProject;
    /**
     * Cached model root. createProjectModel sets it for a new project and getModel sets it on
     * first load; close sets it back to null.
     */
    private Project _model;
    private Properties _props = null;
    /**
     * Unversioned properties backed by their own metadata file. getUnversionedProperties creates
     * or reads them on first use, and open and setEclipseProject drop them so they are read again.
     */
    private PasMetadata _unversionedProps = null;
    /**
     * Cached internal properties. They hold the stored checksums, keyed by file name, that
     * getVersionedProperties and verifyCRCUsingInternalProps compare against.
     */
    private Properties _internalProperties = null;
    /**
     * Resource holding the Project root. save() requires it to be set, so save works only after
     * init has created it or getModel has loaded it.
     */
    private Resource _resource = null;
    /**
     * Three states: -1 not yet known, 0 no model, 1 has model. hasModel resolves -1 once from the
     * HASMODEL property, and init sets it directly.
     */
    private int _hasModel = -1;
    /**
     * Versioned properties file at the project root. Because the checksum is saved under the IFile
     * name, its internal-property key is this same string.
     */
    public final static String PROPS_FILE = "pasproject.properties";
    public final static String UNVERSIONED_PROPS_FILE =
            "unversioned_project.properties";
    /**
     * Model file name. getSrcURI resolves it inside the src folder.
     */
    public final static String PROJ_FILE = "pasproject.config";
    public final static String USERMANAGEMENTXMI = "usermanagement.platformxmi";
    private static final String FORWARD_SLASH = "/";
    /**
     * In-memory flag kept by setProjectCorruptOnDisk. While it is true, close leaves the Eclipse
     * project open and isEclipseProjectOpen and isProjectCorruptOnDisk report true without reading
     * any file.
     */
    private boolean isProjectCorruptOnDisk = false;
    private DdlManager _projectDdlManager;

    // Use getLogger() to access this object, so we can lazy load it.
    private static Logger logger = null;

    /**
     * Channel that holds the OS lock. It must stay open while the lock is held, because closing it
     * releases the lock, so it is kept until unLock.
     */
    private FileChannel _channel = null;
    /**
     * One static CRC32 shared by all instances. Every use synchronizes on it and calls reset
     * before update, so that checksums of different files are not mixed.
     */
    private static final CRC32 _crc32 = new CRC32();
    /**
     * When true, property changes raise no update notification and
     * populateRestoreDefaultValueProperties does nothing.
     */
    private boolean _isHiddenInGui = false;
    private FileLock _lock = null;

    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PasProject.class);
        }
        return logger;
    }

    /**
     * Maps the runtime class of an object to that object. There is one entry per class, so a later
     * object of the same class replaces the earlier one. close clears it.
     */
    private final Map<Class<?>, Object> _userMap =
            new HashMap<Class<?>, Object>();

    /*
     * There are two different property files.
     * Unversioned_project.properties: This file will have properties like
     * last modified date, last download date, which change after each
     * build due to CRC checks.
     * pasproject.properties: it will have properties which will not change
     * due to checksum calcuation, as any change in any of the properties
     * in this will lead to change in the checksum everytime
     * if a project is built and downloaded from different PAS-IDE versions.
     *
     * Please refer to IPasProject.Prop to determine which properties are
     * versioned and which are unversioned
     * */
    // Name of the lock file used to lock the project while it is opened
    public static String PAS_PROJECT_LOCK_FILE_NAME = "lock.lck";

    /** Creates a PAS project wrapping the given Eclipse project.
     *  @param eclipseProject The Eclipse project.
     */
    public PasProject(IProject eclipseProject) {
        // The editing domain is built in the constructor, so every instance has registered a
        // domain under getDomainID before any property or model work starts.
        _eclipseProject = eclipseProject;
        initTED();
    }

    /**
     * Builds a resource set with a serialized getResource and creates the transactional domain on
     * it. It then registers the domain globally and maps every file extension to the platform XMI
     * factory. The constructor calls it, and open calls it again after close has disposed the
     * previous domain.
     */
    private void initTED() {
        try {
            WorkspaceEditingDomainFactory factory =
                    PASDiagramEditingDomainFactory.getInstance();
            // Anonymous subclass whose getResource serializes any lookup that may load a URI not
            // yet in the map.
            ResourceSetImpl resourceSet = new ResourceSetImpl() {
                @Override
                public Resource getResource(URI uri, boolean loadOnDemand) {
                    Map<URI, Resource> uriResourceMap = getURIResourceMap();
                    // Only a URI missing from the map can lead to a create or load, so only that
                    // path takes the domain and set locks. A URI already in the map goes straight
                    // to getResourcePas.
                    if (null != uriResourceMap
                            && uriResourceMap.get(uri) == null) {
                        // inside the editing domain's exclusive access: a load broadcasts its
                        // notifications under the domain, so every thread takes the domain first
                        // and then the set, and none waits for the domain while holding the set
                        TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(this);
                        if (domain != null) {
                            final ResourceSetImpl set = this;
                            try {
                                // runExclusive runs the block with exclusive access to the domain
                                // and returns the value passed to setResult.
                                return (Resource) domain.runExclusive(new RunnableWithResult.Impl() {
                                    public void run() {
                                        synchronized (set) {
                                            setResult(getResourcePas(uri, loadOnDemand));
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag, then falls through to the load
                                // below, which is guarded only by the set's own monitor.
                                Thread.currentThread().interrupt();
                            }
                        }
                        // Used when no domain is attached to this set, or after an interrupt. The
                        // load is then serialized only by the set's monitor.
                        synchronized (this) {
                            return getResourcePas(uri, loadOnDemand);
                        }
                    }
                    return getResourcePas(uri, loadOnDemand);
                }

                // Uses the same lookup order as EMF's ResourceSetImpl.getResource: the URI map,
                // then a scan of normalized URIs, then delegatedGetResource, then demand create
                // and load. A resource found by any step after the map is added to the map, so the
                // next request for that URI is a plain map hit.
                private Resource getResourcePas(URI uri, boolean loadOnDemand) {
                    Map<URI, Resource> uriResourceMap = getURIResourceMap();
                    if (null != uriResourceMap) {
                        Resource resource = uriResourceMap.get(uri);
                        if (resource != null) {
                            if (loadOnDemand && !resource.isLoaded()) {
                                demandLoadHelper(resource);
                            }
                            return resource;
                        }
                    }

                    URIConverter theURIConverter = getURIConverter();
                    URI normalizedURI = theURIConverter.normalize(uri);
                    // Scans a copy of the resource list, so a demand load that adds resources to
                    // the set does not change the list during the loop.
                    for (Resource resource : getResources().toArray(
                            new Resource[getResources().size()])) {
                        if (theURIConverter.normalize(resource.getURI())
                                .equals(normalizedURI)) {
                            if (loadOnDemand && !resource.isLoaded()) {
                                demandLoadHelper(resource);
                            }

                            if (uriResourceMap != null) {
                                uriResourceMap.put(uri, resource);
                            }
                            return resource;
                        }
                    }

                    Resource delegatedResource =
                            delegatedGetResource(uri, loadOnDemand);
                    if (delegatedResource != null) {
                        if (uriResourceMap != null) {
                            uriResourceMap.put(uri, delegatedResource);
                        }

                        return delegatedResource;
                    }

                    // With loadOnDemand false and no match, it returns null without creating a
                    // resource.
                    if (loadOnDemand) {
                        Resource resource = demandCreateResource(uri);
                        if (resource == null) {
                            // demandCreateResource returns null when no resource factory fits the
                            // URI. A load was requested, so that case fails with an exception
                            // instead of returning null.
                            throw new RuntimeException(
                                    "Cannot create a resource for '" //$NON-NLS-1$
                                            + uri
                                            + "'; a registered resource factory is needed"); //$NON-NLS-1$
                        }

                        demandLoadHelper(resource);
                        if (uriResourceMap != null) {
                            uriResourceMap.put(uri, resource);
                        }

                        return resource;
                    }

                    return null;
                }
            };
            // The map is synchronized because lookups of URIs already in the map read it with no
            // domain or set lock held, while loads write to it under those locks.
            resourceSet.setURIResourceMap(Collections.synchronizedMap(new HashMap<URI, Resource>()));
            // Uses the shared workspace operation history, so this domain's undoable operations
            // sit in the same history whose global undo stack close clears.
            _ted =
                    factory.createEditingDomain(resourceSet,
                            getOperationHistory());
            // EMF.Edit finds an object's editing domain through its resource set: the item
            // property descriptors of the Properties view set a value by a command of the domain
            resourceSet.eAdapters().add(new AdapterFactoryEditingDomain.EditingDomainProvider(_ted));
            String format = "TransactionalEditingDomain for project %s created: %s";
            getLogger().info(String.format(format, getName(), _ted));
        } catch (Throwable t) {
            ExceptionLogger.logException(t);
            ExceptionLogger.rethrow(t);
        }

        // The registry key contains the Eclipse project name at call time. close removes the entry
        // with a freshly built ID, so the name must be the same then for the entry to be found.
        TransactionalEditingDomain.Registry.INSTANCE.add(getDomainID(), _ted);

        Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
        // Changes the global factory registry: the "*" key makes the platform XMI factory the
        // fallback for every file extension, in every resource set that consults the global
        // registry.
        reg.getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl());
    }

    /**
     * Null after close, until open runs initTED again.
     */
    private TransactionalEditingDomain _ted = null;

    @Override
    public TransactionalEditingDomain getTransactionalEditingDomain() {
        return _ted;
    }

    /**
     * For a project named Demo, the ID is this class's fully qualified name followed by ".Demo".
     */
    public String getDomainID() {
        return new StringBuilder(PasProject.class.getName()).append(".")
                .append(_eclipseProject.getName()).toString();
    }

    @Override
    public ResourceSet getResourceSet() {
        // Valid only while a domain exists. Between close and the next open the domain field is
        // null.
        return getTransactionalEditingDomain().getResourceSet();
    }

    @Override
    public IOperationHistory getOperationHistory() {
        return PlatformTransactionUtils.getWorkspaceOperationHistory();
    }

    /**
     * Wraps the runnable in an EMF operation on this project's domain and executes it with no
     * progress monitor or info. Model changes made by the runnable therefore run inside a write
     * transaction that is recorded in the operation history.
     */
    @Override
    public void execute(final Runnable runnable) throws ExecutionException {
        final PASAbstractEMFOperation ope =
                new PASAbstractEMFOperation(getTransactionalEditingDomain(),
                        "Pas project operation") {
                    @Override
                    protected IStatus doExecute(IProgressMonitor monitor,
                            IAdaptable info) throws ExecutionException {
                        runnable.run();
                        return Status.OK_STATUS;
                    }
                };
        ope.execute(null, null);
    }

    public void init(boolean hasModel, String comment, String author,
            IProjectManager.DisableOnlineChange disableOnlineChange,
            List<IProjectProviderModel> providers) throws ExecutionException,
            IOException {
        // Passes a null version, which the full init replaces with the user version from
        // BuildVersionUtil when it writes the VERSION property.
        init(hasModel, comment, author, null, disableOnlineChange, providers);
    }

    public void init(boolean hasModel, String comment, String author,
            String version, IProjectManager.DisableOnlineChange disableOnline,
            List<IProjectProviderModel> providers) throws ExecutionException,
            IOException {
        // Registers this project as the editing-domain provider only when it will have a model.
        if (hasModel) {
            PlatformTransactionUtils.setTedProvider(this);
        }
        // YES becomes "Y". Any other value, null included, becomes "N".
        String disableOnlineChangeValue =
                disableOnline == IProjectManager.DisableOnlineChange.YES ? "Y" : "N";

        // Must come before any property write: the internal properties file lives in src/NonCRC,
        // and getNonCRCFolder throws if that folder is missing.
        createFolders();

        Properties props = new PasProperties();
        props.setProperty(Prop.AUTHOR.name(), author);
        props.setProperty(Prop.COMMENT.name(), comment);
        // Creation date is the current time formatted by Prop.DATE_FORMAT.
        String now = Prop.DATE_FORMAT.format(new Date());
        props.setProperty(Prop.CREATION_DATE.name(), now);

        props.setProperty(Prop.APPROVED_BY.name(), " - ");

        props.setProperty(Prop.VERSION.name(),
                (version == null ? BuildVersionUtil.getUserVersion() : version));
        props.setProperty(Prop.PAS_VERSION.name(),
                BuildVersionUtil.getPASVersion());
        props.setProperty(Prop.MODEL_VERSION.name(),
                BuildVersionUtil.getModelVersion());
        props.setProperty(Prop.PAS_BUILD_VERSION.name(),
                BuildVersionUtil.getVersionNumber());
        props.setProperty(Prop.PAS_COMPATIBILITY_VERSION.name(),
                ProjectCompatibilityManager.getLatestVersion().toString());
        props.setProperty(Prop.DISABLE_ONLINE_CHANGE.name(),
                disableOnlineChangeValue);

        props.setProperty(Prop.APPLY_DOWNLOAD_BACKUP_COPY.name(), "N");
        props.setProperty(Prop.DOWNLOAD_BACKUP_DEVICE.name(), "-");
        props.setProperty(Prop.DOWNLOAD_BACKUP_PASSWORD.name(), "");

        props.setProperty(Prop.ERROR_RECALCULATION_NEEDED.name(), "Y");

        props.setProperty(Prop.DOWNLOAD_LICENSE_CHK.name(), "N");

        // Sets the cached flag directly, so hasModel will not read the HASMODEL property.
        if (hasModel) {
            _hasModel = 1;
            props.setProperty(Prop.HASMODEL.name(), "Y");
        } else {
            _hasModel = 0;
            props.setProperty(Prop.HASMODEL.name(), "N");
        }

        Properties internalProps = new PasProperties();
        internalProps.setProperty(Prop.PROJECT_CORRUPT.name(), "N");
        internalProps.setProperty(Prop.PAS_VERSION_BUILT_WITH.name(),
                BuildVersionUtil.getPASVersion());
        // Written before the versioned file because storing that file saves its checksum through
        // setInternalProperty. That call then works on the internal table cached here, not on a
        // file read from disk.
        setInternalProperties(internalProps);
        storeProperties(props, PropertyCategory.VERSIONED);

        // A project without a model stops here with the two property files written. It gets no
        // unversioned file, model resource or save.
        if (!hasModel) {
            return;
        }

        // The unversioned file is created fresh, without a disk read, and marked as open.
        IFile unversionedPropsFile =
                _eclipseProject.getFile(PropertyCategory.UNVERSIONED
                        .getPropertyFilename());
        initialiseUnversionedProps(unversionedPropsFile);

        // Creates the model resource at src/pasproject.config and a Project with the Eclipse name
        // and a new UUID. That UUID later serves as the project ID written to and checked in
        // .metadata files.
        Project model = createProjectModel();

        // With no providers given, it loads the registered ones that MetaDataReader.canBeParent
        // accepts for the provider's top type and the new model's object type.
        if (providers == null) {
            String projectType = model.getObjectType();
            providers = getRegisteredProviders(projectType);
        }
        // Provider setup and attaching the model to the resource run in one transaction.
        setProviders(providers, model);

        if (model != null) {
            PlatformModelLogicUtil.setAuthor(model, author);
            PlatformModelLogicUtil.setComment(model, comment);
            PlatformModelLogicUtil.setCreationDate(model);
        }

        // The properties were stored above; set the attributes in the model.
        setAuthorInModel(author);
        setApprovedByInModel(" - ");
        setCommentInModel(comment);
        setVersionInModel(version);
        setDisableOnlineChangeInModel(disableOnlineChangeValue);

        // The resource set by createProjectModel satisfies save's precondition, so the new model
        // is written to disk here.
        save(null);
    }

    /**
     * Builds the unversioned metadata in memory, marks the project open, records the current build
     * version as open history, sets a placeholder last download date, and writes the file at once.
     */
    private void initialiseUnversionedProps(IFile unversionedPropsFile) {
        _unversionedProps = new PasMetadata(unversionedPropsFile, true); // bypass
                                                                         // reading
                                                                         // from
                                                                         // disk
                                                                         // because
                                                                         // this
                                                                         // is
                                                                         // a
                                                                         // new
                                                                         // file
        _unversionedProps.getProperties().setProperty(
                IPasProject.Prop.PROJ_OPEN.name(), "Y");
        _unversionedProps.getProperties().setProperty(
                IPasProject.Prop.OPEN_WITH_HISTORY.name(),
                BuildVersionUtil.getPasBuildVersion());

        _unversionedProps.getProperties().setProperty(
                IPasProject.Prop.LAST_DOWNLOAD_DATE.name(), " - ");

        // Written immediately, so the next getUnversionedProperties finds an existing file and
        // reads it with checksum checks.
        storeUnversionedProperties();
    }

    /**
     * Runs every provider's initModel on the model before the model is added to the resource, all
     * in one execute transaction.
     */
    private void setProviders(List<IProjectProviderModel> providers,
            final Project model) throws ExecutionException {
        final List<IProjectProviderModel> finalProviders = providers;
        execute(new Runnable() {
            @Override
            public void run() {
                for (IProjectProviderModel provider : finalProviders) {
                    provider.initModel(model);
                }
                _resource.getContents().add(model);
            }
        });
    }

    /**
     * Creates a new resource at the model URI in this project's resource set and caches both the
     * resource and the new model. Any earlier cached model is replaced.
     */
    private Project createProjectModel() {
        URI projectResourceURI = getSrcURI(PROJ_FILE);
        _resource = getResourceSet().createResource(projectResourceURI);

        Project model = FrameworkFactory.eINSTANCE.createProject();
        String modelName = _eclipseProject.getName();
        model.setName(modelName);
        model.setId(EcoreUtil.generateUUID());

        this._model = model;

        return model;
    }

    /**
     * Builds a new instance for every extension that declares providerClass and keeps those
     * accepted by MetaDataReader.canBeParent. A provider that fails to instantiate is logged and
     * skipped. Each call creates fresh instances, and a missing extension registry throws.
     */
    private List<IProjectProviderModel>
            getRegisteredProviders(String objectType) {
        List<IProjectProviderModel> providers =
                new ArrayList<IProjectProviderModel>();

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        if (registry == null) {
            throw new RuntimeException("No reg!!");
        }
        IExtensionPoint extensionPoint =
                registry.getExtensionPoint("com.dravera.pas.platform.logic.projectProvider"); //$NON-NLS-N
        IConfigurationElement[] elems =
                extensionPoint.getConfigurationElements();
        for (IConfigurationElement elem : elems) {
            if (elem.getAttribute("providerClass") != null) { //$NON-NLS-N
                try {
                    IProjectProviderModel provider =
                            (IProjectProviderModel) elem.createExecutableExtension("providerClass");
                    if (MetaDataReader.INSTANCE.canBeParent(
                            provider.getTopOfMetaModelType(), objectType)) {
                        providers.add(provider);
                    }
                } catch (CoreException ex) {
                    ExceptionLogger.logException(ex);
                    getLogger().error("Failed to create provider from extension point", //$NON-NLS-1$
                                    ex);
                }
            }
        }

        return providers;
    }

    @Override
    public void addChildToModel(final PBaseObject child,
            boolean loadProviders, final boolean save) {
        // Only the add to the model's children runs in the undoable operation. Provider setup,
        // save and the change notification below run after it, outside any transaction started
        // here.
        IUndoableOperation operation =
                new PASAbstractEMFOperation(getTransactionalEditingDomain(),
                        "addChildToModel") {
                    @Override
                    protected IStatus doExecute(IProgressMonitor monitor,
                            IAdaptable info) throws ExecutionException {
                        getModel().getChildren().add(child);
                        return Status.OK_STATUS;
                    }
                };
        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error("addChildToModel failed", e); //$NON-NLS-1$
            throw new RuntimeException("addChildToModel failed"); //$NON-NLS-1$
        }
        // Providers are matched against the child's object type, so the child gets the same
        // provider setup a project of that type would get.
        if (loadProviders) {
            List<IProjectProviderModel> providers =
                    getRegisteredProviders(child.getObjectType());
            for (IProjectProviderModel provider : providers) {
                provider.initModel(child);
            }
        }
        if (save) {
            save(null);
        }
        // Notifies the project manager after every add, whether or not the model was saved.
        PlatformLogicPlugin.getProjectManager().propertyChanged(null);
    }

    /**
     * Returns a new map on each call. It sets UTF-8 encoding and records dangling references
     * instead of failing the save when a referenced object has no resource.
     */
    private static Map<String, String> getSaveOptions() {
        Map<String, String> saveOptions = new HashMap<String, String>();
        saveOptions.put(XMLResource.OPTION_ENCODING, UTF_8);
        saveOptions.put(XMLResource.OPTION_PROCESS_DANGLING_HREF,
                XMLResource.OPTION_PROCESS_DANGLING_HREF_RECORD);
        return saveOptions;
    }

    public IProject getEclipseProject() {
        return _eclipseProject;
    }

    /**
     * For example, "PasProject: Demo Model created? N" before the model is loaded.
     */
    public String toString() {
        return new StringBuilder().append("PasProject: ")
                .append(_eclipseProject.getName())
                .append(" Model created? ")
                .append((_model == null ? "N" : "Y"))
                .toString();
    }

    /**
     * Finds the file category from PropertyMapper, compares the new value with the current one,
     * and rewrites the whole category file only when they differ. A null value removes the key.
     */
    public void setProperty(Prop prop, String value) {
        IPasProject.PropertyCategory propertyCategory =
                PropertyMapper.derivePropertyCategory(prop);

        // avoid writing unversioned props for pas-library as there's no model
        // to write to.
        if (!hasModel() && propertyCategory == PropertyCategory.UNVERSIONED) {
            return;
        }

        // update only if property value being set is different from the current
        // one!
        String existingPropVal = getProperty(prop);
        // Examples: current "A" and new "A" writes nothing; current "A" and new null removes the
        // key and writes; a missing current value always causes a write, even when the new value
        // is null.
        if (existingPropVal == null
                || (existingPropVal != null && !existingPropVal.equals(value))) {
            // The table returned is the cached one, so it changes in memory before the store below
            // runs.
            Properties props = getProperties(propertyCategory);
            // if value is null, remove the property
            if (value == null)
                props.remove(prop.name());
            else
                props.setProperty(prop.name(), value);

            // For VERSIONED this also saves a new checksum. For UNVERSIONED the store writes the
            // cached unversioned metadata, which is the same table changed just above.
            storeProperties(props, propertyCategory);

            if (isNotificationRequired(prop)) {
                PlatformLogicPlugin.getDefault()
                        .notifyPASProjectPropertyUpdate();
            }
        }
    }

    /*
     * Given a property name, removes the property from Project Properties file
     */
    public void removeProperty(Prop prop) {
        // Rewrites the category file even when the key was not present, and notifies for the same
        // six properties as setProperty.
        IPasProject.PropertyCategory propertyCategory =
                PropertyMapper.derivePropertyCategory(prop);
        Properties props = getProperties(propertyCategory);
        props.remove(prop.name());
        storeProperties(props, propertyCategory);

        if (isNotificationRequired(prop)) {
            PlatformLogicPlugin.getDefault().notifyPASProjectPropertyUpdate();
        }
    }

    /**
     * Notification happens only for the six properties shown in the project's settings, and never
     * while the project is hidden in the GUI.
     */
    private boolean isNotificationRequired(Prop prop) {
        if (isHiddenInGui())
            return false;
        else {
            switch (prop) {
            case VERSION:
            case PAS_COMPATIBILITY_VERSION:
            case COMMENT:
            case AUTHOR:
            case APPROVED_BY:
            case DISABLE_ONLINE_CHANGE:
                return true;
            default:
                return false;
            }
        }
    }

    public String getProperty(Prop prop) {
        // For an unversioned property, getProperties returns null when the project has no model.
        // Callers must only ask for unversioned properties of model projects.
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getInternalProperty(Prop prop) {
        return getInternalProperties().getProperty(prop.name());
    }

    @Override
    public String getInternalProperty(String key) throws RuntimeException {
        // Takes any key. Stored checksums use file names as keys, for example
        // "pasproject.properties".
        return getInternalProperties().getProperty(key);
    }

    @Override
    public void removeInternalProperty(String key) throws RuntimeException {
        // Removes the key from the cached table only. The file changes at the next
        // setInternalProperties.
        getInternalProperties().remove(key);
    }

    @Override
    public void setInternalProperty(Prop prop, String value) {
        // The cached table is changed before the write, so if the write fails memory still holds
        // the new value.
        Properties props = getInternalProperties();
        props.setProperty(prop.name(), value);

        setInternalProperties(props);
    }

    @Override
    public void setInternalProperty(String key, String value)
            throws RuntimeException {
        Properties props = getInternalProperties();
        props.setProperty(key, value);

        setInternalProperties(props);
    }

    /**
     * Returns the cached table of the category, loading it if needed. For UNVERSIONED it returns
     * null when hasModel is false.
     */
    private Properties getProperties(PropertyCategory propertyCategory)
            throws RuntimeException {
        Properties properties = null;

        switch (propertyCategory) {
        case VERSIONED:
            properties = getVersionedProperties();
            break;
        case UNVERSIONED:
            // this is not future proof as we use this function to get
            // properties. future enhancements that require getting properties
            // ahead of model will fail.
            if (hasModel())
                properties = getUnversionedProperties();
            break;
        }

        return properties;
    }

    /**
     * Double-checked lazy load. A missing file is created the same way init creates it, which also
     * marks the project open. On a checksum failure the handler reports the corruption and the
     * loaded properties are returned.
     */
    private Properties getUnversionedProperties() {
        if (_unversionedProps != null) {
            return _unversionedProps.getProperties();
        } else synchronized (this) {
            if (_unversionedProps != null)
                return _unversionedProps.getProperties();
            IFile unversionedPropsFile =
                    _eclipseProject.getFile(PropertyCategory.UNVERSIONED
                            .getPropertyFilename());
            try {
                if (unversionedPropsFile.exists() == false) {
                    initialiseUnversionedProps(unversionedPropsFile);
                } else {
                    _unversionedProps =
                            new PasMetadata(unversionedPropsFile, false); // full
                                                                          // read
                                                                          // with
                                                                          // crc
                                                                          // checks
                }
            } catch (PASCRCException e) {
                String message =
                        NLS.bind(
                                PASMessages.PAS_ERROR_LOADING_CRC,
                                new String[] { this.getName(),
                                        unversionedPropsFile.getFullPath()
                                                .toString() });
                PlatformModelLogicUtil.handleCRCCorruption(this, message, e);
            }

            return _unversionedProps.getProperties();
        }
    }

    /**
     * Double-checked lazy load. The file is read through a checksumming stream, so the checksum
     * covers exactly the bytes parsed. The result is then compared with the checksum stored under
     * the file name in the internal properties.
     */
    private Properties getVersionedProperties() {
        if (_props != null)
            return _props;

        synchronized (this) {
            if (_props != null)
                return _props;

            Properties props = new PasProperties();

            IFile propsFile = _eclipseProject.getFile(PROPS_FILE);

            InputStream istream = null;
            try {

                istream = propsFile.getContents(true);
                // a stored CRC longer than 10 characters is an MD5 hash,
                // otherwise fall back to the old CRC
                String storedCRC = getInternalProperty(propsFile.getName());
                StringBuffer calculatedCRC = new StringBuffer();

                // For example, a 32-character MD5 hex string takes the MD5 path, while a CRC32 hex
                // string of at most 8 characters, or no stored value, takes the CRC path.
                if (storedCRC != null && storedCRC.length() > 10) {
                    MD5InputStream md5IntputStream =
                            new MD5InputStream(istream);
                    props.load(md5IntputStream);
                    calculatedCRC.append(md5IntputStream.getMD5HexString());
                } else {
                    CRCInputStream crcInputStream =
                            new CRCInputStream(istream);
                    props.load(crcInputStream);
                    calculatedCRC.append(crcInputStream.getCRCHex());
                }

                // verify against the CRC stored in the internal properties
                verifyCRCUsingInternalProps(propsFile.getName(),
                        calculatedCRC.toString());
            } catch (Throwable t) {
                // Any read failure becomes a RuntimeException naming the project. The cache stays
                // null, so the next call reads the file again.
                ExceptionLogger.logException(t);
                throw new RuntimeException(
                        "Failed to read properties for project " + getName(), t);
            } finally {
                if (istream != null) {
                    try {
                        istream.close();
                    } catch (IOException e) {
                        ExceptionLogger.logException(e);
                        throw new RuntimeException(e);
                    }
                }
            }
            _props = props;
            return _props;
        }
    }

    /**
     * Double-checked lazy load. These are read without any checksum check because they hold the
     * checksums of other files. The file comes from the linked-project variant while the project
     * manager is linking to a project.
     */
    private Properties getInternalProperties() throws RuntimeException {
        if (_internalProperties != null)
            return _internalProperties;

        synchronized (this) {
            if (_internalProperties != null)
                return _internalProperties;

            try {
                IFolder nonCRCfolder = getNonCRCFolder();

                Properties props = new PasProperties();
                IFile propsFile = null;
                // Requires the project manager to be a ProjectManager, otherwise the cast fails.
                if (((ProjectManager) PlatformLogicPlugin.getProjectManager()).isLinkingToProject()) {
                    propsFile =
                            PASInternalProperties
                                    .getInternalPropertiesFileForLinkedProject(
                                            this, nonCRCfolder);
                } else {
                    propsFile =
                            PASInternalProperties.getInternalPropertiesFile(
                                    this, nonCRCfolder);
                }

                InputStream istream = null;
                try {
                    istream = propsFile.getContents(true);
                    props.load(istream);
                } catch (Throwable t) {
                    ExceptionLogger.logException(t);
                    throw new RuntimeException(
                            "Failed to read internal properties for project "
                                    + getName(), t);
                } finally {
                    // Unlike the versioned read, a failure to close the stream is only logged.
                    if (istream != null) {
                        try {
                            istream.close();
                        } catch (IOException e) {
                            ExceptionLogger.logException(e);
                        }
                    }
                }
                _internalProperties = props;
                return this._internalProperties;
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Serializes the table in memory, then creates the file or overwrites it with FileRetryUtils.
     * The cache is replaced only after the write succeeds. Writes always go to
     * getInternalPropertiesFile, even when reads used the linked-project variant.
     */
    private synchronized void setInternalProperties(Properties props) {
        localAssert(props != null);

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            props.store(os, "Internal Properties");
            InputStream is = new ByteArrayInputStream(os.toByteArray());
            os.close();
            IFolder nonCRCfolder = getNonCRCFolder();
            IFile propsFile =
                    PASInternalProperties.getInternalPropertiesFile(this,
                            nonCRCfolder);

            if (!propsFile.exists()) {
                getLogger()
                        .debug(new StringBuilder()
                                .append(
                                        "Creating internal properties at ")
                                .append(propsFile.getLocation().toOSString())
                                .toString());
                propsFile.create(is, true, null);
            } else {
                FileRetryUtils.repeatSetContents(propsFile, is, true, false,
                        null);
            }
        } catch (Throwable t) {
            ExceptionLogger.logException(t);
            getLogger().error("Failed to write internal properties", t);
            throw new RuntimeException(t);
        }
        this._internalProperties = props;
    }

    /**
     * For UNVERSIONED the props argument is not used: the cached unversioned metadata is stored
     * instead.
     */
    private synchronized void storeProperties(Properties props,
            PropertyCategory propertyCategory) {
        switch (propertyCategory) {
        case VERSIONED:
            storeVersionedProperties(props);
            break;
        case UNVERSIONED:
            storeUnversionedProperties();
            break;
        }
    }

    /**
     * Requires the unversioned metadata to be loaded. A PASException from the store becomes a
     * RuntimeException.
     */
    private synchronized void storeUnversionedProperties() {
        localAssert(_unversionedProps != null);

        try {
            _unversionedProps.store();
        } catch (PASException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The CRC is computed by CRCInputStream while Eclipse reads the stream to write the file. Only
     * after create or setContents returns does getCRCHex cover the written bytes. The result is
     * always a CRC, so the next read takes the CRC path, since a CRC32 hex string is never longer
     * than 10 characters.
     */
    private synchronized void storeVersionedProperties(Properties props) {
        localAssert(props != null);

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            props.store(os, "PAS Project Properties");
            InputStream is = new ByteArrayInputStream(os.toByteArray());
            os.close();
            CRCInputStream platformInputStream = new CRCInputStream(is);
            IFile propsFile = _eclipseProject.getFile(PROPS_FILE);
            if (!propsFile.exists()) {
                getLogger()
                        .debug(new StringBuilder()
                                .append("Creating project properties at ")
                                .append(propsFile.getLocation().toOSString())
                                .toString());
                propsFile.create(platformInputStream, true, null);
            } else {
                // Overwrites with force true and keepHistory false.
                propsFile.setContents(platformInputStream, true, false, null);
            }
            // The CRC is stored under the file name as Eclipse reports it.
            saveCRC(propsFile.getName(), platformInputStream.getCRCHex());
            platformInputStream.close();
        } catch (Throwable t) {
            ExceptionLogger.logException(t);
            getLogger().error("Failed to write project properties", t);
            throw new RuntimeException(t);
        }
        // The cache is replaced only after the file and its checksum are written.
        _props = props;
    }

    /**
     * On the first call reads HASMODEL: "Y" gives 1, and any other value or no value gives 0. The
     * result is cached for the life of the object unless init sets it.
     */
    public boolean hasModel() {
        if (_hasModel < 0) {
            String hasModel = null;
            try {
                hasModel = getProperty(Prop.HASMODEL);
            } catch (Throwable e) {
                // ignore failures caused by a ResourceException
                if (!(e.getCause() instanceof ResourceException)) {
                    throw new RuntimeException(e.getMessage(), e.getCause());
                }
            }
            if ((hasModel != null) && (hasModel.equals("Y"))) {
                _hasModel = 1;
            } else {
                _hasModel = 0;
            }
        }

        if (_hasModel == 1) {
            return true;
        }

        return false;
    }

    /**
     * Get the EMF model associated with this project. This may trigger on demand model
     * loading.
     *
     * NB: for all other access to the model please use TED! (Read & write operations!)
     *
     * @return The EMF model.
     */
    public Project getModel() throws RuntimeException {
        if (_model != null)
            return _model;

        // If you really want this, use getModelButDoNotAutoLoad()
        if (!hasModel()) {
            RuntimeException ex =
                    new RuntimeException(
                            "Tried to get a model for a project ("
                                    + getName()
                                    + ") that does not have the hasModel property set to true: ");
            getLogger().error("getModel()", ex);
            throw ex;
        }

        // Double-checked load under the instance monitor, so concurrent first calls load the model
        // only once.
        synchronized (this) {
            if (_model != null)
                return _model;
            getLogger()
                    .debug(new StringBuilder()
                            .append("Loading emf model for project ")
                            .append(getName())
                            .toString());

            try {
                URI prjFileResUri = getSrcURI(PROJ_FILE);
                // Loading assumes no resource is cached yet. close clears both the model and the
                // resource, so the model can be loaded again after a reopen.
                localAssert(this._resource == null);

                // Reuses a resource the set already knows for this URI, for example one created
                // through a reference, without loading it. Otherwise it creates one.
                this._resource =
                        getResourceSet().getResource(prjFileResUri, false);

                if (this._resource == null) {
                    this._resource =
                            getResourceSet().createResource(prjFileResUri);
                }

                Map<Object, Object> loadOptions =
                        _resource.getResourceSet().getLoadOptions();
                // Changes the set's shared load options, so deferred IDREF resolution applies to
                // every later load in this resource set, not only to the model file.
                loadOptions.put(
                        org.eclipse.emf.ecore.xmi.XMLResource.OPTION_DEFER_IDREF_RESOLUTION,
                        Boolean.TRUE);

                // unload if the model is modified
                if (_resource.isModified()) {
                    _resource.unload();
                }

                // Loads only if the resource is not loaded yet, so an already loaded and unchanged
                // resource is used as it is.
                if (!_resource.isLoaded())
                    _resource.load(loadOptions);

                EList<EObject> projects = this._resource.getContents();
                // The model file must hold exactly one root, and it must be a Project. Otherwise
                // localAssert throws.
                localAssert(projects.size() == 1);

                EObject eObj = projects.get(0);
                localAssert(eObj instanceof Project);

                this._model = (Project) eObj;

                return this._model;
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                getLogger().error("Failed to load emf project", e); //$NON-NLS-1$
                throw new RuntimeException(e);
            }
        }
    }

    public boolean isModelLoaded() {
        if (_model != null)
            return true;
        return false;
    }

    @Override
    public Project getXModel() {
        return getModel();
    }

    public Project getModelButDoNotAutoLoad() {
        return _model;
    }

    /**
     * Throws whether or not Java assertions are enabled, unlike the assert statement in
     * getMappedObject.
     */
    private static void localAssert(boolean condition) throws RuntimeException {
        if (!condition)
            throw new RuntimeException("localAssert failed");
    }

    public IFile getSrcFile(String filename) throws RuntimeException {
        // Searches the src folder and its subfolders by file name.
        return getFileFromFolder(filename, _eclipseProject.getFolder("src"));
    }

    /**
     * A name containing a separator is taken as a path relative to the folder. A bare name is
     * searched for with ResourceByNameFinder. If nothing is found, or the match is not a file, it
     * returns the handle folder.getFile(filename), which may not exist. Example: "a/b.txt" gives
     * folder/a/b.txt directly, while "b.txt" may resolve to folder/x/b.txt.
     */
    @Override
    public IFile getFileFromFolder(String filename, IFolder folder)
            throws RuntimeException {
        if (filename == null || filename.trim().isEmpty()) {
            throw new IllegalArgumentException(
                    "PasProject.getFileFromFolder(String, IFolder) :: filename cannot be NULL!");
        }
        try {
            // Relative paths are resolved directly, without searching the folder
            if (isRelativePath(filename))
                return folder.getFile(filename);
            ResourceByNameFinder resourceFinder =
                    new ResourceByNameFinder(filename);
            folder.accept(resourceFinder);

            final IResource iResource = resourceFinder.getMatchingResource();
            return iResource instanceof IFile ? (IFile) iResource : folder
                    .getFile(filename);
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives true if filename is relative (i.e. - contains '/' or '\') else false.
     * @param filename
     * @return true if the filename contains a path separator
     */
    private boolean isRelativePath(String filename) {
        // On Windows both checks differ ("/" and "\"); elsewhere the separator is "/", so both
        // checks test the same character.
        if (filename.contains("/") || filename.contains(File.separator))
            return true;
        return false;
    }

    /**
     * Example: "src/a/b" splits into src, a and b, and all three folders are created if absent.
     * With a zero limit, trailing empty parts are dropped, so "src/a/" gives only src and a.
     */
    public IFolder getFolder(String path) throws RuntimeException {
        // This will create the folders if they do not exist.
        String[] pathArr = path.split(FORWARD_SLASH, 0);

        return getFolderFromArray(pathArr, false);
    }

    /**
     * Builds an unencoded platform resource URI from the full workspace path of src/filename. The
     * file does not need to exist.
     */
    public URI getSrcURI(String filename) throws RuntimeException {
        IFile file = _eclipseProject.getFile("src" + File.separator //$NON-NLS-1$
                + filename);

        URI uri =
                URI.createPlatformResourceURI(file.getFullPath().toOSString(),
                        false);
        return uri;
    }

    /**
     * A missing folder is created in its parent, and a metadata file is written that carries the
     * model's ID. Only this one folder level is created, and the model must already be loaded,
     * because its ID is read here.
     */
    @Override
    public URI getURIFromFolder(String filename, IFolder folder,
            boolean requiresLastModDateKey) throws RuntimeException {
        if (folder.exists() == false) {
            try {
                folder =
                        FileUtils.createFolder(
                                _eclipseProject.getFolder(folder.getParent()
                                        .getProjectRelativePath()),
                                folder.getName());
                PlatformModelLogicUtil.createMetadataFile(folder,
                        requiresLastModDateKey, _model.getId());
            } catch (PASException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }

        IFile file = folder.getFile(filename);
        return URI.createPlatformResourceURI(file.getFullPath().toOSString(),
                false);
    }

    @Override
    public URI getURIFromFolder(String filename, IFolder folder)
            throws RuntimeException {
        // Same as the three-argument form, without asking for a last-modified key in a new
        // metadata file.
        return getURIFromFolder(filename, folder, false);
    }

    /**
     * Gets the folder path as described in elements of <code>pathArr</code>
     * 
     * @param pathArr
     *            An array that starts from <code>src</code> that represents
     *            folder path in the workspace
     * @param ignoreLastElement
     *            If this flag set to <code>true</code> then last element of the
     *            <code>pathArr</code> will not be treated as folder
     */
    private IFolder getFolderFromArray(final String[] pathArr,
            boolean ignoreLastElement) {
        // Example with ignoreLastElement true: src, a and x.txt give a limit of 2, so src and
        // src/a are created and src/a is returned. The minimum of 2 makes sure at least one folder
        // element remains.
        final int minElements = ignoreLastElement ? 2 : 1;
        if (pathArr.length < minElements)
            throw new IllegalArgumentException(new StringBuilder(
                    "pathArr must have at least ").append(minElements)
                    .append(" elements: ")
                    .append(pathArr.length == 0 ? "empty array" : pathArr[0])
                    .toString());
        try {
            IFolder folder = _eclipseProject.getFolder(pathArr[0]);
            if (!folder.exists()) {
                folder.create(true, true, null);
            }
            int limit =
                    ignoreLastElement ? pathArr.length - 1 : pathArr.length;
            for (int i = 1; i < limit; i++) {

                folder = folder.getFolder(pathArr[i]);

                if (!folder.exists()) {
                    folder.create(true, true, null);
                }
            }
            return folder;
        } catch (Throwable t) {

            ExceptionLogger.logException(t);
            getLogger().error("getFolderFromArray failed.", t); //$NON-NLS-1$
            throw new RuntimeException(t);
        }
    }

    /**
     * Saves only the model resource, with the shared save options. Other modified resources are
     * saved by saveAllResources.
     */
    public void save(List<Resource> resources) {
        try {
            localAssert(_resource != null);
            _resource.save(getSaveOptions());
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            getLogger().error(e); //$NON-NLS-1$
            throw new RuntimeException(e);
        }
    }

    /**
     * Releases the file lock and closes the project, which disposes the domain, before the Eclipse
     * project is deleted. The delete uses force and no progress reporting.
     */
    public void delete(boolean removeContents) throws CoreException {
        unLock();
        close();
        _eclipseProject.delete(removeContents, true, new NullProgressMonitor());
    }

    /**
     * The caches are cleared before the Eclipse project opens, so the PROJ_OPEN write below reads
     * the properties from disk again. The lock check comes after that write. If the project is
     * locked elsewhere, the user is told and the project is closed again; otherwise it is locked
     * and the domain is rebuilt.
     */
    public void open() {
        try {
            // Clear properties files before opening so that they are read
            // again from disk.
            _props = null;

            /*
             * Required to clear previous copy of unversioned properties in
             * memory before reading it from disk.
             */
            _unversionedProps = null;
            _internalProperties = null;

            _eclipseProject.open(null);
            // Marks the project open before the lock check. The close on the locked path sets the
            // mark back to "N".
            setProperty(IPasProject.Prop.PROJ_OPEN, "Y");
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e.getStatus().toString(), e);
            throw new RuntimeException(e);
        }

        // lock the project for this process
        if (isProjectLocked()) {
            final Shell shell = Display.getDefault().getActiveShell();
            // show message and return
            MessageDialog.openInformation(
                    shell,
                    com.dravera.pas.platform.logic.internal.PASMessages.OpenProjectDialog_TITLE,
                    NLS.bind(
                            com.dravera.pas.platform.logic.internal.PASMessages.OpenProjectDialog_MESSAGE_AlreadyLocked,
                            getName()));

            close();
        } else {
            lock();

            // Init TED again since it has been disposed already! If not it will
            // not be picked up by subsequent usages.
            initTED();
        }
    }

    /**
     * Returns early when the Eclipse project is already closed, and then nothing is disposed.
     * Otherwise it clears the clipboard and the global undo stack, disposes and unregisters the
     * domain, disconnects the model, clears the cached model, resource and mapped objects,
     * unlocks, and finally closes the Eclipse project.
     */
    public void close() {
        if (_eclipseProject.isOpen() == false) {
            getLogger()
                    .warn("Close being called on a project which is already closed");
            return;
        }
        PlatformLogicPlugin.getProjectManager().setClipboard(null);
        // Requires the workspace operation history to be a PASOperationHistory, otherwise the cast
        // fails.
        PASOperationHistory oh =
                (PASOperationHistory) PlatformTransactionUtils
                        .getWorkspaceOperationHistory();
        // The history is shared, so clearing the global undo context drops global undo entries of
        // every project, not only this one.
        oh.clearStack(IOperationHistory.GLOBAL_UNDO_CONTEXT);

        if (_ted != null) {
            _ted.dispose();
            String format =
                    "TransactionalEditingDomain for project %s disposed: %s";
            getLogger().info(String.format(format, getName(), _ted));
        }

        // Clean up all model related items.
        eAdapters().clear();
        // Built from the current name. It matches the key registered by initTED only if the
        // project name has not changed since then.
        TransactionalEditingDomain.Registry.INSTANCE.remove(getDomainID());

        disconnectModel(_model);
        _userMap.clear();

        _ted = null;
        {
            String format =
                    "TransactionalEditingDomain for project %s set to %s";
            getLogger().info(String.format(format, getName(), _ted));
        }
        _resource = null;
        _model = null;
        // Unlocked before the Eclipse project is closed, while the lock file location can still be
        // resolved.
        unLock();

        try {
            // if project is corrupt on disk then we assume that, though it is
            // closed in project view, it is still open for workbench resource,
            // so the Eclipse project is left open.
            if (!isProjectCorruptOnDisk) {
                // Written while the project is still open, because a closed Eclipse project's
                // files cannot be written through the workspace.
                setProperty(IPasProject.Prop.PROJ_OPEN, "N");
                _eclipseProject.close(null); // no monitor
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e.getStatus().toString(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Breaks cycles by first deleting the roots.
     * Iterates over all objects and unsets their features individually in a
     * specific order to resolve cycles.
     *
     * @param model
     */
    private void disconnectModel(Project model) {
        if (model == null || model.eResource() == null)
            return;

        // A set first, so an object reached from more than one resource is cleaned once. It is
        // then copied into a list so it can be sorted.
        Collection<EObject> allObjects = new HashSet<EObject>();
        ResourceSet resSet = model.eResource().getResourceSet();
        for (Resource r : resSet.getResources()) {

            TreeIterator<EObject> iterator =
                    EcoreUtil.getAllProperContents(r, false);
            while (iterator.hasNext()) {
                EObject objectToClean = iterator.next();
                if (objectToClean.eIsProxy() == false) {
                    allObjects.add(objectToClean);
                }
            }
            r.eAdapters().clear();
        }
        allObjects = new ArrayList<EObject>(allObjects);
        Collections.sort((List<EObject>) allObjects,
                new ProjectLastComparator());

        for (EObject obj : allObjects) {

            // To prevent users to add fragments and link stuff to a model being
            // disposed
            obj.eAdapters().clear();

            EClass eClass = obj.eClass();
            int size = eClass.getFeatureCount();
            for (int j = 0; j < size; j++) {
                EStructuralFeature eStructuralFeature =
                        eClass.getEStructuralFeature(j);
                if (eStructuralFeature.isChangeable()
                        && !eStructuralFeature.isDerived()) {
                    try {
                        // A feature that refuses eUnset is recorded as a handled exception and
                        // skipped. The other features of the object are still unset.
                        obj.eUnset(eStructuralFeature);
                    } catch (Exception e) {
                        // not all attributes can be unset; ignore them
                        ExceptionLogger
                                .handledException(
                                        "Harmless exception in project disconnection",
                                        e);
                    }
                }
            }

        }

        for (Resource r : resSet.getResources()) {
            r.eAdapters().clear();
            // Unloads after all references are unset. The contents list is then cleared as well,
            // so nothing stays attached to the resource.
            r.unload();
            r.getContents().clear();
        }

        resSet.getResources().clear();
    }

    /**
     * Find out whether a build is required.
     *
     * @return true if a build is required, false if not
     *         (see {@link #isBuildRequired(boolean)})
     */
    public boolean isBuildRequired() {
        return isBuildRequired(false);
    }

    /**
     * Useful for contexts where we need to determine if build is required but
     * do
     * not want to spend time for crc calculations in detecting the build
     * requirement.
     * @return true if a build is required, false if not
     */
    @Override
    public boolean isBuildRequiredFast() {
        long modTimeStamp = this.getLastModRequiringBuildTime();
        if (modTimeStamp != 0) {
            long buildTimeStamp = this.getLastBuildTime();
            if (modTimeStamp > buildTimeStamp)
                return true;
        }

        // Compare the source modification time with the later of the last
        // build time and the last migration time
        long lastBuildTime = this.getLastBuildTime();
        long lastMigratedTimeInSync = this.getLastMigratedTimeInSync();
        lastBuildTime = Math.max(lastBuildTime, lastMigratedTimeInSync);

        if ((this.getLastModifiedTime() > lastBuildTime)
                || PASconnectUtils.isBuildRequired(this))
            return true;

        return false;
    }

    /**
     * Returns <code>true</code> if the project has already been built
     * @return <code>true</code> if the project has already been built
     */
    @Override
    public boolean hasProjectBeenBuilt() {
        String buildCRC = this.getProperty(Prop.BUILD_CRC);
        // True only for a non-empty BUILD_CRC. An empty string counts as not built.
        return buildCRC != null && !buildCRC.isEmpty() ? true : false;
    }

    /**
     * Find out whether a build is required either by
     * - Comparing actual CRC to saved CRC
     * - Or comparing modification time to build time
     * @return true if a build is required, false if not
     */
    public boolean isBuildRequired(boolean ignoreBinCRC) {
        // First calculate all the CRCs
        String pathBin = getFolder("bin").getLocation().toOSString();
        String pathSrc = getFolder("src").getLocation().toOSString();
        String computedProjectCRC = null;
        String computedBuildCRC = null;
        try {
            computedProjectCRC =
                    CrcCheckSumCalculator.computeCRCOfProjectSourceFiles(pathSrc);

            File dir = new File(pathBin);
            computedBuildCRC =
                    CrcCheckSumCalculator
                            .computeCRCOfBinDirectoryContents(dir);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            // if something fails, we will say the build is required
            computedProjectCRC = null;
            computedBuildCRC = null;
            getLogger().error(e); //$NON-NLS-1$
            return true;
        }

        // Get the already calculated crcs from the properties
        String projCRC = getProperty(Prop.PROJ_CRC);
        String buildCRC = getProperty(Prop.BUILD_CRC);

        boolean isBuildRequired = true;

        // On a mismatch, compute the project CRC the old way as well
        if (projCRC != null && !projCRC.equals(computedProjectCRC)) {
            try {
                computedProjectCRC =
                        CrcCheckSumCalculator
                                .computeCRCOfProjectSourceFilesOld(pathSrc);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                return true;
            }
        }

        // If the project properties requiring a rebuild were modified after
        // the last build time, we have to rebuild.
        long modTimeStamp = this.getLastModRequiringBuildTime();
        // A stored modification time of 0 means none was recorded, so the comparison is skipped.
        if (modTimeStamp != 0) {
            long buildTimeStamp = this.getLastBuildTime();
            if (modTimeStamp > buildTimeStamp)
                return true;
        }

        // With ignoreBinCRC only the source checksum counts. Otherwise both stored checksums must
        // exist and equal the computed source and bin checksums. Even when they all match,
        // PASconnectUtils can still require a build.
        if (ignoreBinCRC)
            isBuildRequired = (projCRC == null || !projCRC.equals(computedProjectCRC));
        else
            isBuildRequired =
                    (projCRC == null || buildCRC == null
                            || !projCRC.equals(computedProjectCRC) || !buildCRC
                                .equals(computedBuildCRC));

        if (!isBuildRequired && !PASconnectUtils.isBuildRequired(this))
            return false;
        return true;
    }

    @Override
    public boolean isEclipseProjectOpen() {
        // if project is corrupt on disk then we assume that, though it is
        // closed in project view, it is still open for workbench resource.
        if (isProjectCorruptOnDisk)
            return true;

        if (_eclipseProject.isOpen())
            return true;

        Prop prop = IPasProject.Prop.PROJ_OPEN;
        String projectOpen =
                getProperties(PropertyMapper.derivePropertyCategory(prop))
                        .getProperty(prop.name());
        if (projectOpen != null && projectOpen.equals("Y")) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isProjectCorruptOnDisk() {
        if (isProjectCorruptOnDisk)
            return true;
        else {
            try {
                String projCorruptStr =
                        getInternalProperty(IPasProject.Prop.PROJECT_CORRUPT);
                if (projCorruptStr == null || projCorruptStr.length() != 1
                        || projCorruptStr.equals("Y"))
                    return true;
                else
                    return false;
            } catch (RuntimeException e) {
                ExceptionLogger.logException(e);
                getLogger().error("cannot retrieve project corrupt property",
                        e);
                return true;
            }
        }
    }

    @Override
    public void setProjectCorruptOnDisk(boolean isProjectCorruptOnDisk) {
        try {
            if (isProjectCorruptOnDisk)
                setInternalProperty(IPasProject.Prop.PROJECT_CORRUPT, "Y");
            else
                setInternalProperty(IPasProject.Prop.PROJECT_CORRUPT, "N");
        } catch (RuntimeException e) {
            ExceptionLogger.logException(e);
            getLogger().error("Cannot set project corrupt property");
        }
        this.isProjectCorruptOnDisk = isProjectCorruptOnDisk;
    }

    public static class PasProjectPropertyFilesFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // Accepts only the exact versioned properties file name, ignoring the directory.
            return name.equals(PROPS_FILE);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.resources.IPasProject#loadProjectPropertFiles()
     */
    @Override
    public void loadProjectPropertFiles() throws RuntimeException {
        getInternalProperties();
        getProperties(PropertyCategory.VERSIONED);
        if (!"com-pilz-pas-platform-library".equals(getName()))//$NON-NLS-1$
            getProperties(PropertyCategory.UNVERSIONED);
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.resources.IPasProject#isProjectCRCSameAsStoredProjectCRC()
     */
    @Override
    public boolean isProjectCRCSameAsStoredProjectCRC() {
        // With no stored checksum there is nothing to compare, so it returns true. If computing
        // the checksum fails, projectCRC stays null and the result is false.
        String storedProjectCRC = getProperty(Prop.PROJ_CRC);
        if (storedProjectCRC == null)
            return true;

        String projectCRC = null;
        try {
            String pathSrc = getFolder("src").getLocation().toOSString();
            projectCRC =
                    CrcCheckSumCalculator
                            .computeCRCOfProjectSourceFiles(pathSrc);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

        if (storedProjectCRC != null && projectCRC != null
                && storedProjectCRC.equals(projectCRC))
            return true;

        return false;
    }

    @Override
    public IPath getProjectParentFolderLocation() {
        IPath projectParentLocation = null;
        String projectDirectory = getProjectDirectory();
        if (projectDirectory != null) {
            int lastIndexOf = projectDirectory.lastIndexOf(File.separator);
            projectParentLocation =
                    new Path(projectDirectory.substring(0, lastIndexOf));
        }

        return projectParentLocation;
    }

    @Override
    public boolean isProjectLocked() {
        String path = _eclipseProject.getLocation().toOSString();
        return PlatformLogicPlugin.getProjectManager().isProjectLocked(path);
    }

    /**
     * Takes an exclusive OS lock on lock.lck in the project folder and keeps the channel open for
     * as long as the lock is held. A lock already held in this JVM is ignored, leaving no lock
     * recorded.
     */
    @Override
    public void lock() {
        FileChannel channel = null;
        FileLock lock = null;
        File lockFile =
new File(_eclipseProject.getLocation().toOSString(), PAS_PROJECT_LOCK_FILE_NAME);

        // create the file if not present
        try {
            // Creates the empty lock file if it is missing, before the channel is opened on it.
            if (!lockFile.exists()) {
                lockFile.createNewFile();
            }
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }

        // lock the file is not locked already
        try {
            // The stream is left open on purpose: its channel holds the lock, and closing it would
            // release the lock.
            @SuppressWarnings("resource")
            FileOutputStream fstream = new FileOutputStream(lockFile);
            channel = fstream.getChannel();
            // Blocks until this process gets an exclusive lock on the file. Only after that are
            // the channel and lock kept in fields.
            lock = channel.lock();
            this._channel = channel;
            this._lock = lock;
        } catch (OverlappingFileLockException e) {
            // Closes the new channel so its file descriptor does not stay open when no lock was
            // taken.
            if (channel != null && channel.isOpen()) {
                try {
                    channel.close();
                } catch (Exception e1) {
                    ExceptionLogger.logException(e);
                }
            }
        } catch (IOException e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public void unLock() {
        File lockFile =
new File(_eclipseProject.getLocation().toOSString(), PAS_PROJECT_LOCK_FILE_NAME);

        if (lockFile.exists()) {
            // if not null then release the channel
            try {
                if (this._channel != null && this._channel.isOpen()) {
                    if (this._lock != null)
                        this._lock.release();
                    this._channel.close();
                }
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public IFolder getNonCRCFolder() throws CoreException {
        IFolder projectSrcFolder = _eclipseProject.getFolder("src");
        if (!projectSrcFolder.exists()) {
            getLogger()
                    .warn("src folder does not exists, refreshing to check if sync issue");
            projectSrcFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
            projectSrcFolder.clearHistory(null);
            if (!projectSrcFolder.exists()) {
                getLogger().error("src does not exists, not a sync issue");
                throw new RuntimeException(
                        "Project does not contain src folder");
            }
            getLogger().warn(
                    "src folder found, was a sync issue, why?");
        }
        IFolder nonCRCfolder = projectSrcFolder.getFolder("NonCRC");
        if (!nonCRCfolder.exists()) {
            getLogger()
                    .warn("NonCRC folder does not exists, refreshing to check if sync issue");
            nonCRCfolder.refreshLocal(IResource.DEPTH_INFINITE, null);
            nonCRCfolder.clearHistory(null);
            if (!nonCRCfolder.exists()) {
                getLogger().error(
                        "NonCRC does not exists, not a sync issue");
                throw new RuntimeException(
                        "Project does not contain NonCRC folder");
            }
            getLogger().warn(
                    "NonCRC folder found, was a sync issue, why?");
        }

        return nonCRCfolder;
    }

    /**
     * Creates src and then src/NonCRC if absent. Parent before child, because a folder cannot be
     * created inside a missing parent.
     */
    public void createFolders() {
        try {
            IFolder projectSrcFolder = _eclipseProject.getFolder("src");
            if (!projectSrcFolder.exists()) {
                projectSrcFolder.create(true, false, null);
            }

            IFolder nonCRCfolder = projectSrcFolder.getFolder("NonCRC");
            if (!nonCRCfolder.exists()) {
                nonCRCfolder.create(true, false, null);
            }
        } catch (Throwable t) {
            ExceptionLogger.logException(t);
            getLogger().error("Failed to write internal properties", t);
            throw new RuntimeException(t);
        }
    }

    /**
     * The inner catch turns a write failure into a PASCRCException only so that the outer catch
     * reports it through handleCRCCorruption. The caller gets no exception from this method
     * itself.
     */
    @Override
    public void saveCRC(String resourceName, String computedCRC) {

        try {
            try {
                setInternalProperty(resourceName, computedCRC);
            } catch (RuntimeException e) {
                ExceptionLogger.logException(e);
                getLogger().error(
                        "cannot set internal property crc: " + resourceName, e);
                throw new PASCRCException("cannot set internal property crc: "
                        + resourceName, e);
            }
        } catch (PASCRCException e) {
            String message =
                    NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC,
                            new String[] { this.getName() });
            PlatformModelLogicUtil.handleCRCCorruption(this, message, e);
        }
    }

    /**
     * If a sibling .metadata file exists, the checksum is stored there under the file's last URI
     * segment. Otherwise it goes into the internal properties under the file name. Read and store
     * failures of the metadata are reported through handleCRCCorruption.
     */
    @Override
    public void saveCRC(IFile file, String computedCRC) {
        try {
            try {
                URI fileURI =
                        URI.createPlatformResourceURI(
                                file.getFullPath().toOSString(), false);
                IFile metadataFile =
                        Utils.getDataFileAssociatedWith(fileURI,
                                ".metadata");
                if (metadataFile.exists()) {
                    PasMetadata pasMetadata =
                            new PasMetadata(metadataFile, false);
                    pasMetadata.getProperties().put(fileURI.lastSegment(),
                            computedCRC);
                    pasMetadata.store();
                } else {
                    setInternalProperty(file.getName(), computedCRC);
                }
            } catch (RuntimeException e) {
                ExceptionLogger.logException(e);
                getLogger()
                        .error("cannot set internal property crc: "
                                + file.getName(), e);
                throw new PASCRCException("cannot set internal property crc: "
                        + file.getName(), e);
            }
        } catch (PASException | PASCRCException e) {
            String message =
                    NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC,
                            new String[] { this.getName() });
            PlatformModelLogicUtil.handleCRCCorruption(this, message, e);
        }
    }

    /**
     * A stored value that cannot be read, is missing, or differs counts as corruption and is
     * handled here, not passed to the caller. The comparison is exact, so for example "1a2b" and
     * "1A2B" are reported as a mismatch.
     */
    @Override
    public void verifyCRCUsingInternalProps(String resourceName,
            String computedCRC) {
        try {
            // get crc stored in internal properties file
            String storedCRC = null;
            try {
                storedCRC = getInternalProperty(resourceName);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                getLogger().error(e.getMessage(), e);
                throw new PASCRCException("cannot retrieve CRC for "
                        + resourceName + " from properties file.");
            }

            if (storedCRC == null)
                throw new PASCRCException("stored crc for resource "
                        + resourceName + " is null.");

            if (!computedCRC.equals(storedCRC)) {
                // set computed crc to blank
                // if the resourcename is a library one.
                if (resourceName.toLowerCase().contains(".crl"))
                    computedCRC = "";

                String msg =
                        "The crc for the resource " + resourceName
                                + " is incorrect.";
                getLogger().error(msg);
                throw new PASCRCException(msg);
            }
        } catch (PASCRCException e) {
            String message =
                    NLS.bind(PASMessages.PAS_ERROR_LOADING_CRC, new String[] {
                            this.getName(), resourceName });
            PlatformModelLogicUtil.handleCRCCorruption(this, message, e);
        }
    }

    @Override
    public <T> void mapObject(T object) {
        _userMap.put(object.getClass(), object);
    }

    @Override
    public <T> T getMappedObject(Class<T> mappedType) {
        if (_userMap.containsKey(mappedType) == false) {
            return null;
        }
        Object ret = _userMap.get(mappedType);
        // Checked only when the JVM runs with assertions enabled. Otherwise a wrong entry would
        // surface as a ClassCastException at the caller.
        assert mappedType.isInstance(ret);
        return (T) ret;
    }

    @Override
    public <T> void removeMappedObject(Class<T> mappedType) {
        if (_userMap.containsKey(mappedType) == false) {
            return;
        }
        _userMap.remove(mappedType);
    }

    /**
     * Saves only modified resources, iterating over a copy of the resource list. The first
     * IOException stops the loop, so resources later in the list stay unsaved.
     */
    @Override
    public void saveAllResources() throws IOException {
        ResourceSet rs = getTransactionalEditingDomain().getResourceSet();

        if (getLogger().isTraceEnabled()) {
            getLogger()
                    .trace("********************************* Start 'save all resources' ****");//$NON-NLS-1$
        }

        for (Resource res : new ArrayList<>(rs.getResources())) {
            if (res.isModified()) {
                if (getLogger().isTraceEnabled()) {
                    getLogger().trace(
                            "** saving :: " + res.getURI().toString());//$NON-NLS-1$
                }
                res.save(PasProject.getSaveOptions());
            }
        }

        if (getLogger().isTraceEnabled()) {
            getLogger().trace(
                    "********************************* End 'save all resources' ****");//$NON-NLS-1$
        }
    }

    /**
     * Reads the file and verifies its checksum, then decodes it with the charset set explicitly on
     * the file. If none is set, the charset is detected from the bytes and stored on the file.
     * Decoding or charset failures are logged and return null.
     */
    @Override
    public String getIFileContents(PBaseObject object, IFile file) {
        byte[] content = readFileAndEnsureNotModified(object, file);
        String decodedString = null;
        try {
            String charSet = file.getCharset(false);
            if (charSet == null) {
                charSet = FileDirectoryManager.getEncoding(content);
                file.setCharset(charSet, null);
            }

            decodedString = new String(content, charSet);
        } catch (UnsupportedEncodingException e) {
            ExceptionLogger.logException(e);
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }

        return decodedString;
    }

    private byte[] readFileAndEnsureNotModified(PBaseObject object, IFile file) {
        byte[] fileContent;
        String currentCrc;
        try {
            // Refreshes the file from disk first, so the workspace does not report it out of sync,
            // then reads the bytes directly from the file system.
            file.refreshLocal(IResource.DEPTH_ZERO, null);
            file.clearHistory(null);
            fileContent = readFile(file.getLocation().toFile());
            synchronized (_crc32) {
                _crc32.reset();
                _crc32.update(fileContent);
                // Long.toHexString gives lowercase hex with no leading zeros. For example, a CRC
                // value of 0x0abc becomes "abc", so the stored checksum must have been written in
                // the same form.
                currentCrc = Long.toHexString(_crc32.getValue());
            }
        } catch (CoreException | IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        verifyCRCUsingMetaData(file, new StringBuffer(currentCrc).toString());
        return fileContent;
    }

    /**
     * Needs a sibling .metadata file: without one the stored checksum is null and that counts as
     * corruption. The checksum is checked first, then the stored PID must equal the loaded model's
     * ID. Every failure goes to handleCRCCorruption instead of being thrown.
     */
    @Override
    public void verifyCRCUsingMetaData(IFile file, String computedCRC) {
        try {
            // get crc stored in metadata file
            String storedCRC = null;
            Object storedProjectId = null;
            try {
                URI fileURI =
                        URI.createPlatformResourceURI(
                                file.getFullPath().toOSString(), false);
                IFile metadataFile =
                        Utils.getDataFileAssociatedWith(fileURI,
                                ".metadata");
                if (metadataFile.exists()) {
                    PasMetadata metadata =
                            new PasMetadata(metadataFile, false);
                    storedCRC =
                            metadata.getProperties().getProperty(
                                    fileURI.lastSegment());
                    storedProjectId =
                            metadata.getProperties().getProperty(
                                    "PID");
                }
            } catch (RuntimeException e) {
                ExceptionLogger.logException(e);
                getLogger().error(e.getMessage(), e);
                throw new PASCRCException("Cannot retrieve CRC for "
                        + file.getName() + " from properties file. "
                        + "File path: " + file.getFullPath());
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                getLogger().error(e.getMessage(), e);
                throw new PASCRCException("Cannot retrieve CRC for "
                        + file.getName() + " from metadata file. "
                        + "File path: " + file.getFullPath(), e);
            }

            if (storedCRC == null)
                throw new PASCRCException("Stored crc for resource "
                        + file.getName() + "is NULL. " + "File path: "
                        + file.getFullPath());

            if (!computedCRC.equals(storedCRC)) {
                String msg =
                        "The crc for the resource " + file.getName()
                                + " is not as expected." + "File path: "
                                + file.getFullPath();
                getLogger().error(msg);
                throw new PASCRCException(msg);
            }

            if (storedProjectId == null
                    || !storedProjectId.equals(_model.getId())) {
                String msg =
                        "stored project id for resource " + file.getName()
                                + " is not set or does not belong to this project "
                                + "File path: " + file.getFullPath();
                getLogger().error(msg);
                throw new PASCRCException(msg);
            }
        } catch (PASCRCException e) {
            String message =
                    NLS.bind(PASMessages.PAS_ERROR_LOADING_CRC, new String[] {
                            this.getName(), file.getName() });
            PlatformModelLogicUtil.handleCRCCorruption(this, message, e);
        }
    }

    /**
     * Public form with the same refresh, read, CRC32 and metadata check as the private overload.
     */
    public byte[] readFileAndEnsureNotModified(String id, IFile file_p) {
        byte[] fileContent;
        String currentCrc;
        try {
            file_p.refreshLocal(IResource.DEPTH_ZERO, null);
            file_p.clearHistory(null);
            fileContent = readFile(file_p.getLocation().toFile());
            synchronized (_crc32) {
                _crc32.reset();
                _crc32.update(fileContent);
                currentCrc = Long.toHexString(_crc32.getValue());
            }
        } catch (CoreException | IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        verifyCRCUsingMetaData(file_p, new StringBuffer(currentCrc).toString());
        return fileContent;
    }

    /**
     * Reads the whole file into memory. A length that does not fit in an int is rejected: for
     * example, a 3 GB length cast to int gives a different value, so an IOException is thrown.
     */
    public static byte[] readFile(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            long longLength = raf.length();
            int length = (int) longLength;
            if (length != longLength)
                throw new IOException("File size >= 2 GB");
            byte[] data = new byte[length];
            raf.readFully(data);
            return data;
        } finally {
            raf.close();
        }
    }

    @Override
    public void writeIFileContents(String editorSection, IFile file,
            String stringContents) {
        // Encodes the string as UTF-8, and the file's charset is set to UTF-8 after the write to
        // match.
        InputStream byteArrayInputStream;
        try {
            byteArrayInputStream =
                    new ByteArrayInputStream(stringContents
                            .getBytes(UTF_8));
        } catch (UnsupportedEncodingException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        writeIFileContents(file, byteArrayInputStream);
    }

    private void writeIFileContents(IFile file, InputStream inputStream) {
        try {
            // The checksum is computed while Eclipse consumes the stream in setContents, so
            // getCRCHex must be read after the write. The checksum is stored before the charset is
            // set.
            CRCInputStream md5InputStream = new CRCInputStream(inputStream);
            file.setContents(md5InputStream, true, true, null);
            saveCRC(file, md5InputStream.getCRCHex());
            file.setCharset(UTF_8, null);
        } catch (CoreException e) {
            // A failed write marks the project corrupt and asks the project manager to inform the
            // user and shut down. The input stream is closed in every case.
            ExceptionLogger.logException(e);
            getLogger().error("Exception trying to write file contents", e); //$NON-NLS-1$
            setProjectCorruptOnDisk(true);

            String message =
                    NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC,
                            new String[] { this.getName() });
            PlatformLogicPlugin
                    .getProjectManager()
                    .informUserOfErrorAndShutDown(
                            PASMessages.PAS_ERROR_TITLE_CRC, message);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                }
            }
        }
    }

    /**
     * Refreshes the whole project and reads the file's raw location from disk. It then stores a
     * lowercase hex CRC32 in the same form readFileAndEnsureNotModified computes. Any failure
     * marks the project corrupt and leads to shutdown.
     */
    public void updateCRC(IFile file) {
        try {
            _eclipseProject.refreshLocal(IProject.DEPTH_INFINITE, null);
            _eclipseProject.clearHistory(null);
            byte[] content;
            content = readFile(new File(file.getRawLocationURI()));
            String currentCrc = null;
            synchronized (_crc32) {
                _crc32.reset();
                _crc32.update(content);
                currentCrc = Long.toHexString(_crc32.getValue());
            }
            saveCRC(file, currentCrc);
        } catch (Throwable e) {
            ExceptionLogger.logException(e);
            getLogger().error("Exception trying to get file contents", e); //$NON-NLS-1$
            setProjectCorruptOnDisk(true);

            String message =
                    NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC,
                            new String[] { this.getName() });
            PlatformLogicPlugin
                    .getProjectManager()
                    .informUserOfErrorAndShutDown(
                            PASMessages.PAS_ERROR_TITLE_CRC, message);
        }
    }

    @Override
    public void setComment(String newComment) {
        // The plain setters change both the model attribute and the stored property. The InModel
        // variants change only the model, which is why init and restore defaults use them without
        // rewriting files.
        super.setComment(newComment);

        // Store the comment as a property as well
        setProperty(IPasProject.Prop.COMMENT, newComment);
    }

    public void setCommentInModel(String newComment) {
        super.setComment(newComment);
    }

    @Override
    public String getComment() {
        Prop prop = IPasProject.Prop.COMMENT;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public void setName(String newName) {
        // The name is not stored as a property; getName() comes from Eclipse.
        super.setName(newName);
    }

    @Override
    public String getName() {
        // Get it from Eclipse, it is always up to date!
        return _eclipseProject.getName();
    }

    public void setEclipseProject(IProject project) {
        // Only the unversioned cache is dropped. The versioned and internal caches stay as they
        // are.
        _eclipseProject = project;
        // the unversioned properties are read again from the metadata file of this project
        _unversionedProps = null;
    }

    @Override
    public String getProjectDirectory() {
        // Get it from Eclipse, it is always up to date!
        return _eclipseProject.getLocation().toOSString();
    }

    @Override
    public void setProjectDirectory(String newProjectDirectory) {
        super.setProjectDirectory(newProjectDirectory);
    }

    @Override
    public String getLockedByUserName() {
        // Stored in the internal properties, so it is not part of the versioned file or its
        // checksum.
        return getInternalProperties().getProperty(
                Prop.LOCKED_BY_USER.name());
    }

    @Override
    public void setLockedByUserName(String newLockedByUserName) {
        setInternalProperty(Prop.LOCKED_BY_USER, newLockedByUserName);
    }

    @Override
    public String getVersionBuiltWith() {
        return getInternalProperties().getProperty(
                Prop.PAS_VERSION_BUILT_WITH.name());
    }

    @Override
    public void setVersionBuiltWith(String projectDownloadedFrom) {
        setInternalProperty(Prop.PAS_VERSION_BUILT_WITH,
                projectDownloadedFrom);
    }

    @Override
    public String getApprovedBy() {
        Prop prop = IPasProject.Prop.APPROVED_BY;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getAuthor() {
        Prop prop = IPasProject.Prop.AUTHOR;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getCreationDate() {
        Prop prop = IPasProject.Prop.CREATION_DATE;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    /**
     * Property that will contain the downloaded project checksum
     */
    @Override
    public String getFsProjectChecksum() {
        Prop prop = IPasProject.Prop.FS_PROJECT_CHECKSUM;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getFsProjectChecksumParametersOnly() {
        Prop prop = IPasProject.Prop.FS_PROJECT_CHECKSUM_PARAMETERS_ONLY;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getFsProjectChecksumExcludingParameterValues() {
        Prop prop =
                IPasProject.Prop.FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getLastDownloadDate() {
        Prop prop = IPasProject.Prop.LAST_DOWNLOAD_DATE;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getVersion() {
        Prop prop = IPasProject.Prop.VERSION;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    @Override
    public String getDisableOnlineChange() {
        Prop prop = IPasProject.Prop.DISABLE_ONLINE_CHANGE;
        return getProperties(PropertyMapper.derivePropertyCategory(prop))
                .getProperty(prop.name());
    }

    /**
     * Retrieving Diagnostic Language from the internal properties.
     */
    @Override
    public String getDiagnosticLanguage() {
        // Kept under the internal key "DiagLang", which setDiagnosticLanguage also writes.
        return getInternalProperty("DiagLang");
    }

    @Override
    public void setApprovedBy(String newApprovedBy) {
        super.setApprovedBy(newApprovedBy);
        setProperty(IPasProject.Prop.APPROVED_BY, newApprovedBy);
    }

    public void setApprovedByInModel(String newApprovedBy) {
        super.setApprovedBy(newApprovedBy);
    }

    @Override
    public void setAuthor(String newAuthor) {
        super.setAuthor(newAuthor);
        setProperty(IPasProject.Prop.AUTHOR, newAuthor);
    }

    public void setAuthorInModel(String newAuthor) {
        super.setAuthor(newAuthor);
    }

    @Override
    public void setCreationDate(String newCreationDate) {
        setProperty(IPasProject.Prop.CREATION_DATE, newCreationDate);
    }

    /**
     * Stores project checksum in FS_PROJECT_CHECKSUM property key. If
     * <code>newFsProjectChecksum</code> is not <code>null</code> then it also
     * sets the build status to OK (1) irrespective of last build status.
     */
    @Override
    public void setFsProjectChecksum(String newFsProjectChecksum) {
        // Only null or hex digits are accepted. Eclipse's Assert throws whether or not JVM
        // assertions are enabled.
        Assert.isTrue(newFsProjectChecksum == null
                || newFsProjectChecksum.matches("^[a-fA-F0-9]+$"));

        if (newFsProjectChecksum != null) {
            // For example, "1a2b" is stored as "1A2B". Setting status 1 does not clear the
            // checksums, so the two setters never call each other in a loop.
            newFsProjectChecksum = newFsProjectChecksum.toUpperCase();
            setLastBuildStatus(1);
        }

        setProperty(Prop.FS_PROJECT_CHECKSUM, newFsProjectChecksum);
    }

    @Override
    public void setFsProjectChecksumParametersOnly(
            String newFsProjectChecksumParametersOnly) {
        setChecksum(Prop.FS_PROJECT_CHECKSUM_PARAMETERS_ONLY,
                newFsProjectChecksumParametersOnly);
    }

    @Override
    public void setFsProjectChecksumExcludingParameterValues(
            String newFsProjectChecksumExcludingParameterValues) {
        setChecksum(Prop.FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES,
                newFsProjectChecksumExcludingParameterValues);
    }

    /**
     * Same check and upper-casing as setFsProjectChecksum, but the build status is left unchanged.
     */
    private void setChecksum(Prop prop, String checksum) {
        Assert.isTrue(
                checksum == null || checksum.matches("^[a-fA-F0-9]+$"));

        if (checksum != null) {
            checksum = checksum.toUpperCase();
        }

        setProperty(prop, checksum);
    }

    @Override
    public void setLastDownloadDate(String newLastDownloadDate) {
        setProperty(IPasProject.Prop.LAST_DOWNLOAD_DATE, newLastDownloadDate);
    }

    /**
     * Takes the largest local timestamp among the resources collected by ResourceProxyVisitor
     * under src, which getFolder creates if missing. A failure returns the largest time found so
     * far, or 0.
     */
    @Override
    public long getLastModifiedTime() {
        long mostRecentTime = 0;

        try {
            IFolder folder = getFolder("src");
            List<IResource> fileList = new ArrayList<IResource>();
            ResourceProxyVisitor resVisitor = new ResourceProxyVisitor(fileList);
            folder.accept(resVisitor, IResource.DEPTH_ZERO);

            for (IResource r : fileList) {
                mostRecentTime =
                        Math.max(mostRecentTime, r.getLocalTimeStamp());
            }

            return mostRecentTime;
        } catch (Exception e) {
            ExceptionLogger.handledException("Not applicable!", e);
        }

        return mostRecentTime;
    }

    @Override
    public String getLastModifiedDate() {
        // With no time found, this formats 0, which is the start of the epoch.
        return Prop.DATE_FORMAT.format(new Date(getLastModifiedTime()));
    }

    @Override
    public void setLastModifiedDate(String newLastModifiedDate) {
        // Ignored: the last modified date is derived from the filesystem.
    }

    @Override
    public void setDisableOnlineChange(String newDisableOnlineChange) {
        super.setDisableOnlineChange(newDisableOnlineChange);
        setProperty(IPasProject.Prop.DISABLE_ONLINE_CHANGE,
                newDisableOnlineChange);
    }

    public void setDisableOnlineChangeInModel(String newDisableOnlineChange) {
        super.setDisableOnlineChange(newDisableOnlineChange);
    }

    /**
     * Set the Diagnostic Language - first in model, then in an internal
     * property
     */
    @Override
    public void setDiagnosticLanguage(String newDiagnosticLanguage) {
        super.setDiagnosticLanguage(newDiagnosticLanguage);
        setInternalProperty("DiagLang", newDiagnosticLanguage);
    }

    public void setDiagnosticLanguageInModel(String newDiagnosticLanguage) {
        super.setDiagnosticLanguage(newDiagnosticLanguage);
    }

    @Override
    public void setVersion(String newVersion) {
        super.setVersion(newVersion);
        setProperty(IPasProject.Prop.VERSION, newVersion);
    }

    public void setVersionInModel(String newVersion) {
        super.setVersion(newVersion);
    }

    @Override
    public DdlManager getProjectDdlManager() {
        // Created lazily on first call, without synchronization.
        if (_projectDdlManager == null)
            _projectDdlManager = new DdlManager();
        return _projectDdlManager;
    }

    @Override
    public boolean isHiddenInGui() {
        return this._isHiddenInGui;
    }

    @Override
    public void setHiddenInGui(boolean hideInGui) {
        this._isHiddenInGui = hideInGui;
    }

    /**
     * An absent or unparseable value gives 0. For example, a missing property makes parseLong
     * throw, and the result is 0.
     */
    @Override
    public long getLastBuildTime() {
        long lastBuildTime = 0;
        try {
            Prop prop = IPasProject.Prop.LAST_BUILD_TIME;
            lastBuildTime =
                    Long.parseLong(getProperties(
                            PropertyMapper.derivePropertyCategory(prop))
                            .getProperty(prop.name()));
        } catch (Throwable e) {
            // if there's an exception then project has not been build yet,
            // hence
            // property won't be there
        }

        return lastBuildTime;
    }

    @Override
    public long getStartBuildTime() {
        long lastBuildTime = 0;
        try {
            Prop prop = IPasProject.Prop.START_BUILD_TIME;
            lastBuildTime =
                    Long.parseLong(getProperties(
                            PropertyMapper.derivePropertyCategory(prop))
                            .getProperty(prop.name()));
        } catch (Throwable e) {
            // if there's an exception then project has not been build yet,
            // hence
            // property won't be there
        }

        return lastBuildTime;
    }

    @Override
    public int getLastBuildStatus() {
        // 0 means no status was recorded. Otherwise 1 is OK, 2 failed and 3 cancelled, as
        // getDisplayFSCheckSum reads them.
        int lastBuildTime = 0;
        try {
            Prop prop = IPasProject.Prop.LAST_BUILD_STATUS;
            lastBuildTime =
                    Integer.parseInt(getProperties(
                            PropertyMapper.derivePropertyCategory(prop))
                            .getProperty(prop.name()));
        } catch (Throwable e) {
            // if there's an exception then project has not been build yet,
            // hence
            // property won't be there
        }

        return lastBuildTime;
    }

    /**
     * Acts only on a change. A status other than 1 clears the three checksum properties through
     * setProperty, which writes them. The status itself is put only into the cached table, so it
     * reaches disk with the next store of that category.
     */
    @Override
    public void setLastBuildStatus(int status) {
        if (getLastBuildStatus() != status) {
            // any status other than OK (1) invalidates the checksums
            if (status != 1) {
                setFsProjectChecksum(null);
                setFsProjectChecksumParametersOnly(null);
                setFsProjectChecksumExcludingParameterValues(null);
            }
            Prop prop = IPasProject.Prop.LAST_BUILD_STATUS;
            getProperties(PropertyMapper.derivePropertyCategory(prop))
                    .setProperty(prop.name(), Integer.toString(status));
        }
    }

    /**
     * Get the displayable form of the project checksum
     * @return Return the formatted download crc for display
     */
    public String getDisplayFSCheckSum() {
        return getDisplayFSCheckSum(getFsProjectChecksum());
    }

    /**
     * Examples: status 1 with crc "AB12" shows "AB12". Status 1 with no crc and no stored checksum
     * shows the required or success text, depending on isBuildRequiredFast. Status 1 with no crc
     * but a stored checksum, status 0, or an unknown status shows " - ".
     */
    @Override
    public String getDisplayFSCheckSum(String crc) {
        String displayChecksum = " - ";

        // build status: 1 = OK, 2 = failed, 3 = cancelled
        switch (getLastBuildStatus()) {
        case 1:
            if (crc != null) {
                displayChecksum = crc;
                break;
            }

            if (getFsProjectChecksum() == null) {
                displayChecksum =
                        isBuildRequiredFast() ? com.dravera.pas.platform.logic.internal.PASMessages.Build_Report_Required_ST
                                : com.dravera.pas.platform.logic.internal.PASMessages.Build_Report_Success_ST;
            }
            break;
        case 2:
            displayChecksum =
                    com.dravera.pas.platform.logic.internal.PASMessages.Build_Report_Build_Failed;
            break;
        case 3:
            displayChecksum =
                    com.dravera.pas.platform.logic.internal.PASMessages.Build_Report_Cancelled;
            break;
        default:
            break;
        }

        return displayChecksum;
    }

    @Override
    public void setApplyDownloadSource(String applyDownloadSource) {
        super.setApplyDownloadSource(applyDownloadSource);
        setProperty(IPasProject.Prop.APPLY_DOWNLOAD_BACKUP_COPY,
                applyDownloadSource);
    }

    @Override
    public String getApplyDownloadSource() {
        return getProperty(Prop.APPLY_DOWNLOAD_BACKUP_COPY);
    }

    @Override
    public void setDownloadSourceDevice(String downloadSourceDevice) {
        super.setDownloadSourceDevice(downloadSourceDevice);
        setProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE,
                downloadSourceDevice);
    }

    @Override
    public String getDownloadSourceDevice() {
        return getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE);
    }

    @Override
    public void setDownloadSourcePassword(String downloadSourcePassword) {
        // A non-empty password gets a new salt on every call. The encrypted value goes to the
        // model and the versioned property, and the salt goes to the internal properties. A null
        // or empty password is stored as it is, and the old salt is left in place.
        if (downloadSourcePassword != null
                && !downloadSourcePassword.isEmpty()) {
            String salt = EncryptionUtils.getSalt();
            String encryptedPassword =
                    EncryptionUtils.encryptPassword(downloadSourcePassword,
                            salt);

            // Save encrypted model
            super.setDownloadSourcePassword(encryptedPassword);

            // Save the encrypted password in properties
            setProperty(Prop.DOWNLOAD_BACKUP_PASSWORD, encryptedPassword);

            // Save the salt in internal properties
            setInternalProperty(Prop.DOWNLOAD_BACKUP_SALT, salt);
        } else {
            super.setDownloadSourcePassword(downloadSourcePassword);
            setProperty(Prop.DOWNLOAD_BACKUP_PASSWORD, downloadSourcePassword);
        }
    }

    @Override
    public String getDownloadSourcePassword() {
        return getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD);
    }

    /**
     * Returns 0 when the value is absent or unparseable. Callers treat 0 as "no such change" and
     * skip the time comparison.
     */
    private long getLastModRequiringBuildTime() {
        // NOTE build required by changes in other project files is not handled
        // here
        long modTimeStamp = 0;
        Prop prop = IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE;

        String strModDate =
                getProperties(PropertyMapper.derivePropertyCategory(prop))
                        .getProperty(prop.name());
        if (strModDate != null) {
            try {
                modTimeStamp = Long.parseLong(strModDate);
            } catch (Throwable e) {
            }
        }

        return modTimeStamp;
    }

    /**
     * Read from the internal properties. It is 0 when missing or unparseable, so Math.max in
     * isBuildRequiredFast then uses the last build time alone.
     */
    private long getLastMigratedTimeInSync() {
        long syncTime = 0;
        String strSyncTime =
                getInternalProperty(Prop.LAST_MIGRATED_TIME_IN_SYNC.name());
        if (strSyncTime != null) {
            try {
                syncTime = Long.parseLong(strSyncTime);
            } catch (Throwable e) {
            }
        }

        return syncTime;
    }

    /**
     * Method to populate the default values of the properties of a project when
     * 'Restore Defaults' button is clicked in project properties.
     * 
     * @param project
     */
    public void populateRestoreDefaultValueProperties(PasProject project) {
        // The hidden check uses the argument, while the values are read from and written to this
        // instance. A diagnostic language that was never set falls back to the primary language.
        if (project.isHiddenInGui() == false) {
            // Set the stored property values in the model.
            setAuthorInModel(getAuthor());
            setApprovedByInModel(getApprovedBy());
            setCommentInModel(getComment());
            setVersionInModel(getVersion());
            setDisableOnlineChangeInModel(getDisableOnlineChange());
            String diagLang =
                    getDiagnosticLanguage() != null ? getDiagnosticLanguage()
                            : DiagLanguageUtils.getPrimaryDiagLang();
            setDiagnosticLanguageInModel(diagLang);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.resources.IPasProject#getBuildTime()
     */
    @Override
    public String getBuildTime() {
        long time;
        try {
            // A missing property makes parseLong throw NumberFormatException, so the time is 0 and
            // " - " is returned.
            String lastBuildBinaryFileGenerationTimeStampStr =
                    this.getProperty(Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP);
            time = Long.parseLong(lastBuildBinaryFileGenerationTimeStampStr);
        } catch (NumberFormatException e) {
            time = 0;
        }
        if (time > 0)
            return Prop.DATE_FORMAT.format(new Date(time));
        return " - ";
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.resources.IPasProject#getProjectBuildTimeForBackup()
     */
    @Override
    public long getProjectBuildTimeForBackup() {
        long time;
        try {
            // With no valid binary generation time, it falls back to the last build time, which is
            // itself 0 when absent.
            String lastBuildBinaryFileGenerationTimeStampStr =
                    this.getProperty(Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP);
            time = Long.parseLong(lastBuildBinaryFileGenerationTimeStampStr);
        } catch (NumberFormatException e) {
            time = this.getLastBuildTime();
        }
        return time;
    }

    @Override
    public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
        // Returns an adapter only while isActive is true. Workspace resource types are delegated
        // to the Eclipse project, and Image is resolved through the model's item label provider,
        // which may load the model.
        if (isActive()
                && (adapter == ResourceMapping.class || adapter == IProject.class
                        || adapter == IWorkingSet.class || adapter == IResource.class)) {
            // We want to behave like an eclipse project for workingsets and
            // persp expansion etc
            return getEclipseProject().getAdapter(adapter);
        }

        if (isActive() && adapter == Image.class) {
            IItemLabelProvider itemProvider =
                    (IItemLabelProvider) new FrameworkItemProviderAdapterFactory()
                            .createAdapter(getModel());
            if (itemProvider != null) {
                Object url = itemProvider.getImage(getModel());
                if (url != null) {
                    return ExtendedImageRegistry.getInstance().getImage(url);
                }
            }
        }

        return null;
    }

    @Override
    public void clearProperties() {
        // Drops only the versioned cache, so the next read loads the file again and checks its
        // checksum.
        _props = null;
    }

    @Override
    public void clearInternalProperties() {
        // The next internal property access reads the file from disk again.
        _internalProperties = null;
    }

    /**
     * Checks whether the Eclipse project is open, the project is not corrupt
     * on disk and it has a model.
     * 
     * @return true if the eclipse project is open
     */
    @Override
    public boolean isOpen() {
        // Checked in this order: the open state, then the corrupt state, then hasModel, so a
        // project without a model is never reported open.
        if (isEclipseProjectOpen() && !isProjectCorruptOnDisk() && hasModel()) {
            return true;
        }

        return false;
    }
}
