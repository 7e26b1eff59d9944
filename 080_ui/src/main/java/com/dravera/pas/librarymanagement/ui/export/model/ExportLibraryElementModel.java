package com.dravera.pas.librarymanagement.ui.export.model;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.SourceContainer;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.RealTypeFinder;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGenerator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.ILibraryLinkTranslator;
import com.dravera.pas.librarymanagement.exporter.LibraryElementMetadata;
import com.dravera.pas.librarymanagement.ui.export.dependencyproviders.IOVarResults;
import com.dravera.pas.librarymanagement.ui.export.utils.ExportFileCreator;
import com.dravera.pas.librarymanagement.ui.export.utils.ExtensionPointUtils;
import com.dravera.pas.librarymanagement.ui.export.utils.POUUtils;
import com.dravera.pas.librarymanagement.util.ResourcesUtil;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/** This class encapsulates the logic required during a library element export. */
public class ExportLibraryElementModel {
    /**
     * Logger shared by all instances; used for icon, save and language-mapping failures.
     */
    private static final Logger _LOGGER = Logger.getLogger(ExportLibraryElementModel.class);

    private POU pouToBeExported;
    private boolean csMode = false;
    private LibraryElement libraryElement;
    private String checksum;
    private String name;
    private String displayChecksum;
    private IPath elementIcon16x16Path;
    private IPath elementIcon24x24Path;
    private IDDFService ddfService;
    /**
     * Exporters without dependencies run first, produce the copied model objects and supply the
     * element metadata; the rest run afterwards against those copies.
     */
    private final List<ILibraryElementExporter> firstPassExporters;
    private final List<ILibraryElementExporter> secondPassExporters;
    /**
     * Translates links in copied programs to the renamed sub-POU names; a null link is passed back
     * unchanged.
     */
    private final ILibraryLinkTranslator linkTranslator = new ILibraryLinkTranslator() {
        @Override
        public Link translateLink(String libraryElementName, Link link, EObject object) {
            if (link == null) {
                return link;
            }
            return ExportRenameHelper.translateSubPOULink(link, (Program) object, libraryElementName);
        }
    };

    /**
     * Creates a new library element export model for the given POU.
     *
     * @param pou
     *            POU to be exported.
     */
    public ExportLibraryElementModel(POU pou) {
        // The DDF service is looked up once here and used by the deployment and device restriction
        // queries.
        this.ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

        pouToBeExported = pou;

        firstPassExporters = new ArrayList<>();
        secondPassExporters = new ArrayList<>();

        // Each exporter is sorted by hasDependencies() into exactly one of the two passes. When
        // several first-pass exporters return metadata, the last one wins for checksum, name and
        // display checksum.
        List<ILibraryElementExporter> libraryElementExporterList = ExtensionPointUtils.getAllLibraryElementExporters();
        libraryElementExporterList.forEach(e -> {
            if (!e.hasDependencies()) {
                LibraryElementMetadata metadata = e.getLibraryElementMetadata(pou);
                if (metadata != null) {
                    checksum = metadata.getChecksum();
                    name = metadata.getName();
                    displayChecksum = metadata.getShortChecksum();
                }
                firstPassExporters.add(e);
            } else {
                secondPassExporters.add(e);
            }
        });
    }

    /**
     * Checks if the configured value is a valid string compatible with product family or product type, and returns a boolean value.
     *
     * @param deploymentRestrictions
     *            comma separated performance classes
     * @return true or false
     */
    public boolean isValidDeploymentProductTypes(String deploymentRestrictions) {

        // A trailing comma is rejected up front because split() drops trailing empty strings, so
        // "a,b," would otherwise pass as "a","b". An empty string is not caught here; split gives
        // [""], which the blank check below rejects.
        if (!deploymentRestrictions.isEmpty() && deploymentRestrictions.endsWith(",")) {
            return false;
        }
        // Example: "A, B" gives "A" and " B"; each entry is trimmed only for the blank check, not
        // for the service lookups.
        String[] performanceClasses = deploymentRestrictions.split(",");
        boolean allDeploymentTypeProducts = true;
        for (String performanceClass : performanceClasses) {
            if (performanceClass.trim().isEmpty()) {
                return false;
            }

            // Only entries the service reports as "unknownDevice" are checked against their order
            // numbers. Once any such entry fails, the flag stays false.
            if ("unknownDevice".equals(ddfService.getProductClass(performanceClass))) {
                List<String> orderNumberList = ddfService.getOrderNumbersFromPerformanceClass(performanceClass);
                // True only when the entry has at least one order number and every order number is
                // a PLC device or a multi device.
                allDeploymentTypeProducts = allDeploymentTypeProducts && !orderNumberList.isEmpty() && !orderNumberList.stream().anyMatch(
                                orderNumber -> !ddfService.isPLCDevice(orderNumber) && !ddfService.isMulti(orderNumber));
            }
        }
        // True when no entry was an unknown device.
        return allDeploymentTypeProducts;
    }

    /**
     * Get the languages used by the POU and the POUs it depends on.
     * 
     * @return the comma separated list of languages.
     */
    public String getUsedEditors() {
        // A set, so each language appears once; iteration order, and so the order in the joined
        // string, is not fixed.
        Set<String> usedLanguageSet = new HashSet<>();
        Set<POU> eObjects = LogicUtils.getDependentPOUs(pouToBeExported);
        for (EObject eObject : eObjects) {
            // Only Program instances carry a language; other dependent objects are skipped.
            if (eObject instanceof Program) {
                Program program = (Program) eObject;
                POULanguage language = program.getLanguage();
                usedLanguageSet.add(language.getLiteral());
            }
        }
        return String.join(",", usedLanguageSet);
    }

    /**
     * Get the product families the device restriction applies to.
     * 
     * @return the comma separated product families.
     */
    public String getUserDeviceRestrictionProductFamilies() {
        // Fixed single family; the caller splits it on commas, so it yields one entry.
        return "PSSu PLC";
    }

    /**
     * Get the product types of the restricted product families.
     * 
     * @return the order numbers separated by commas.
     */
    public String getUserDeviceRestrictionProductTypes() {
        String[] productFamilies = getUserDeviceRestrictionProductFamilies().split(",");
        HashSet<String> productSet = new HashSet<>();
        for (String productFamily : productFamilies) {
            // A family without order numbers may return null, which is skipped.
            List<String> orderNumbers = ddfService.getOrderNumbersFromPerformanceClass(productFamily);
            if (orderNumbers != null) {
                productSet.addAll(orderNumbers);
            }
        }

        // Joins the de-duplicated order numbers with commas; the order follows HashSet iteration.
        StringBuilder sb = new StringBuilder();
        for (String type : productSet) {
            if (sb.length() != 0) {
                sb.append(',');
            }

            sb.append(type);
        }
        return sb.toString();
    }

    /**
     * Get the program that will be exported.
     *
     * @return The program.
     */
    public IMAbstractExecution getProgram() {
        // The POU is returned as its execution interface type.
        return pouToBeExported;
    }

    /**
     * Sets whether this is CS or FS mode export.
     *
     * @param csMode
     *            Is CS Mode export.
     */
    public void setCSMode(boolean csMode) {
        this.csMode = csMode;
    }

    /**
     * Should this be a CS mode export.
     *
     * @return Is CS mode export.
     */
    public boolean isCSMode() {
        return csMode;
    }

    /**
     * Overrides the library element being exported.
     *
     * @param libraryElement
     *            New library element.
     */
    public void setLibraryElement(LibraryElement libraryElement) {
        this.libraryElement = libraryElement;
    }

    /**
     * Returns the library element being exported.
     *
     * @return Library element being exported.
     */
    public LibraryElement getLibraryElement() {
        return this.libraryElement;
    }

    /**
     * Creates a library element attach point.
     *
     * @param elem
     *            Library element to create attach point for.
     * @param v
     *            Variable to create attach point for.
     * @param pointType
     *            Attach point type.
     */
    public void createAttachPoint(LibraryElement elem, Variable v, PointType pointType) {
        // Array variables record the element type and their bounds; other variables record only
        // their own type name.
        AttachPoint ap = LibraryManagementFactory.eINSTANCE.createAttachPoint();
        ap.setPointType(pointType);
        ap.setVarName(v.path);

        if (v.var instanceof AArrayVariable) {
            AArrayVariable arrayVar = (AArrayVariable) v.var;
            // The casts assume an AArrayVariable always carries an AArrayType with an
            // AArraySpecInit.
            AArrayType type = (AArrayType) arrayVar.getType();
            AArraySpecInit arraySpec = (AArraySpecInit) type.getArraySpecInit();

            // Bounds are written in declaration order, one "lower..upper" per dimension. Example:
            // ARRAY[0..3,1..5] gives "0..3,1..5".
            List<PSubrange> ranges = arraySpec.getSpecification().getSubranges();
            StringBuilder sb = new StringBuilder();
            // First make array bounds
            for (PSubrange subrange : ranges) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(subrange.getLowerBound().toString().trim());
                sb.append("..");
                sb.append(subrange.getUpperBound().toString().trim());
            }
            ap.setVarType(type.getType().getTypeName());
            ap.setArrayBounds(sb.toString());
        } else {
            ap.setVarType(v.var.getType().getTypeName());
        }
        // Extension variables are kept as attach points but hidden.
        if (v.extendedVar) {
            ap.setVisible(false);
        } else {
            ap.setVisible(true);
        }
        if (v.extendedBy != null) {
            ap.setExtendedBy(v.extendedBy);
        }
        if (v.extensionOf != null) {
            ap.setExtensionOf(v.extensionOf);
        }

        elem.getAttachPoints().add(ap);
    }

    /**
     * Depth-first delete of a file or directory tree. Children are removed before the directory
     * itself, because File.delete() fails on a non-empty directory.
     */
    private boolean deleteRecursive(File path) throws FileNotFoundException {
        // A missing path throws rather than returning false, so a tree already gone surfaces as an
        // exception to the caller.
        if (!path.exists()) {
            throw new FileNotFoundException(path.getAbsolutePath());
        }
        boolean ret = true;
        if (path.isDirectory()) {
            // The && short-circuits: after the first failed child the remaining siblings are not
            // attempted.
            for (File f : path.listFiles()) {
                ret = ret && deleteRecursive(f);
            }
        }
        if (ret && path.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves the library element into the given parent folder.
     *
     * @param parentFolder
     *            Parent folder where the library element should be saved.
     *
     * @return Success result.
     */
    public ExportResult writeElement(IPath parentFolder) {
        // Entire files creation phase is done in a temporary folder.
        IPath tempPath = LibraryElementUtils.getTemporaryElementLocation();
        // The temporary folder is expected to be fresh, since all generated files are zipped
        // relative to it.
        File tempFile = tempPath.toFile();
        assert !tempFile.exists();

        try {
            tempPath.toFile().mkdirs();
            // Any exception, including a RuntimeException from an unsupported language, becomes a
            // failed result instead of propagating.
            return createFiles(parentFolder, tempPath);
        } catch (Exception e) {
            e.printStackTrace();
            return new ExportResult(false);
        } finally {
            try {
                // The temporary folder is removed on every path, success or failure, after the zip
                // has been written to the parent folder.
                deleteRecursive(tempFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Create an icon with given size from an existing icon file.
     * 
     * @param existingIconPath
     *            existing icon path
     * @param iconSize
     *            the {@code IconSize}
     * @param destinationFolder
     *            target folder
     * @return the created icon file path
     */
    private IPath createIcon(IPath existingIconPath, IconSize iconSize, IPath destinationFolder) {
        // Loads the icon from a file-system path with no anchoring class.
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, existingIconPath.toOSString());
        return createIcon(imageDescriptor, iconSize, destinationFolder);
    }

    /**
     * Create an icon
     * 
     * @param imageDescriptor
     *            the image descriptor
     * @param iconSize
     *            the {@code IconSize}
     * @param destinationFolder
     *            Target folder
     * @return icon file location path, or null if the icon could not be created
     */
    private IPath createIcon(ImageDescriptor imageDescriptor, IconSize iconSize, IPath destinationFolder) {
        // Example: SMALL gives "icon16X16.png" inside the destination folder.
        File iconFile = new File(destinationFolder.toFile(), generateIconFileName(iconSize.getSize()));

        // Null when the descriptor could not produce an image or the PNG could not be saved.
        return createIconFile(imageDescriptor, iconSize, iconFile) ? Path.fromOSString(iconFile.getAbsolutePath()) : null;
    }

    /**
     * Creates a PNG icon file with given size.
     * 
     * @param imageDescriptor
     *            image descriptor
     * @param iconSize
     *            the {@code IconSize}
     * @param iconFile
     *            the icon file
     * @return {@code true} if icon file was created successfully
     */
    private boolean createIconFile(ImageDescriptor imageDescriptor, IconSize iconSize, File iconFile) {
        if (imageDescriptor != null) {
            Image unscaledImage = imageDescriptor.createImage();
            if (unscaledImage != null) {
                int size = iconSize.getSize();
                // The image is scaled to a square of the requested size whatever its aspect ratio,
                // so for example a 32x16 source becomes 24x24.
                Image newImage = new Image(unscaledImage.getDevice(), unscaledImage.getImageData().scaledTo(size, size));

                final ImageLoader loader = new ImageLoader();

                loader.data = new ImageData[] {newImage.getImageData()};
                try {
                    loader.save(iconFile.getAbsolutePath(), SWT.IMAGE_PNG);
                } catch (Exception e) {
                    _LOGGER.error("Cannot create tmp file for image", e);
                    return false;
                } finally {
                    // Both SWT images hold native resources and are released whether saving
                    // succeeded or not.
                    disposeImage(unscaledImage);
                    disposeImage(newImage);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Utility method for disposing image.
     * 
     * @param image
     *            Image to be disposed
     */
    private void disposeImage(Image image) {
        // Guards against disposing twice.
        if (image != null && !image.isDisposed()) {
            image.dispose();
        }
    }

    /**
     * Generates icon name.
     * 
     * @param size
     *            icon size.
     * @return Icon file name.
     */
    private String generateIconFileName(int size) {
        // Builds a size-based name so the small and large icons never collide, e.g.
        // "icon24X24.png".
        StringBuilder iconFileNameSB = new StringBuilder("icon");

        iconFileNameSB.append(size);
        iconFileNameSB.append("X");
        iconFileNameSB.append(size);
        iconFileNameSB.append(".png");

        return iconFileNameSB.toString();
    }

    /**
     * Create small and large icons
     * 
     * @param resourceFolderPath
     *            target folder path
     * @return paths of the created icon files
     */
    private Collection<String> createIcons(IPath resourceFolderPath) {
        // Both icon path fields are replaced with paths inside the temporary resources folder, so
        // later steps reference the copies.
        Collection<String> iconFilePaths = new ArrayList<String>();
        /*
         * Copy the original icon (24x24 or 16x16) depending on the icon already existing in element resources
         */
        if (pouToBeExported instanceof TypeDefinitions) {
            String key = ModelIconsUtils.getImageKey((Program) pouToBeExported);
            Object image = ProgEditPlugin.INSTANCE.getImage(key);
            if (image instanceof URL) {
                URL imageURL = (URL) image;
                ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(imageURL);
                this.elementIcon16x16Path = createIcon(imageDescriptor, IconSize.SMALL, resourceFolderPath);
                // toOSString() would throw if createIcon returned null because the image failed to
                // load or save.
                iconFilePaths.add(elementIcon16x16Path.toOSString());
                this.elementIcon24x24Path = createIcon(imageDescriptor, IconSize.LARGE, resourceFolderPath);
                iconFilePaths.add(elementIcon24x24Path.toOSString());
                return iconFilePaths;
            }
        }
        // With both icons given, each is copied as-is without rescaling.
        if (elementIcon16x16Path != null && elementIcon24x24Path != null) {
            IPath destIconPath = resourceFolderPath.append(generateIconFileName(IconSize.SMALL.getSize()));
            copyIcon(elementIcon16x16Path, destIconPath);
            elementIcon16x16Path = destIconPath;
            iconFilePaths.add(destIconPath.toOSString());

            destIconPath = resourceFolderPath.append(generateIconFileName(IconSize.LARGE.getSize()));
            copyIcon(elementIcon24x24Path, destIconPath);
            elementIcon24x24Path = destIconPath;
            iconFilePaths.add(destIconPath.toOSString());

        } else if (elementIcon16x16Path != null && elementIcon24x24Path == null) {
            IPath destIconPath = resourceFolderPath.append(generateIconFileName(IconSize.SMALL.getSize()));
            copyIcon(elementIcon16x16Path, destIconPath);
            elementIcon16x16Path = destIconPath;
            iconFilePaths.add(destIconPath.toOSString());

            elementIcon24x24Path = createIcon(elementIcon16x16Path, IconSize.LARGE, resourceFolderPath);
            iconFilePaths.add(elementIcon24x24Path.toOSString());

        } else if (elementIcon24x24Path != null && elementIcon16x16Path == null) {
            IPath destIconPath = resourceFolderPath.append(generateIconFileName(IconSize.LARGE.getSize()));
            copyIcon(elementIcon24x24Path, destIconPath);
            elementIcon24x24Path = destIconPath;
            iconFilePaths.add(destIconPath.toOSString());

            elementIcon16x16Path = createIcon(elementIcon24x24Path, IconSize.SMALL, resourceFolderPath);
            iconFilePaths.add(elementIcon16x16Path.toOSString());
        }

        // Empty when no icon was set and the POU is not a type.
        return iconFilePaths;
    }

    /**
     * Copies an icon file, unless the library element is never shown in the palette.
     *
     * @param sourceIconPath
     *            source Icon absolute path
     * @param destinationIconPath
     *            target Icon absolute path
     */
    private void copyIcon(IPath sourceIconPath, IPath destinationIconPath) {
        try {
            // Copying is skipped for elements never shown in the palette. libraryElement must
            // already be set, or this throws.
            if (sourceIconPath != null && destinationIconPath != null
                            && libraryElement.getPaletteVisibility() != PaletteVisibility.NEVER) {
                // Copies the raw bytes without rescaling, so a wrongly sized source keeps its
                // size.
                try (FileOutputStream destFileOpStream = new FileOutputStream(destinationIconPath.toFile())) {
                    Files.copy(sourceIconPath.toFile().toPath(), destFileOpStream);
                }
            }
        } catch (IOException e) {
            // A failed copy is only logged; the destination path is still reported to the caller.
            ExceptionLogger.logException(e);
            _LOGGER.error("Cannot create icon file for library element being exported.", e);
        }
    }

    /**
     * Creates the necessary files for this library element in a temporary location.
     *
     * @param elementPath
     *            Where to create the files.
     * @param tempPath
     *            The temporary path to be used for conversion.
     *
     * @return Export result.
     */
    private ExportResult createFiles(IPath elementPath, IPath tempPath) {

        // Every path added here is zipped relative to tempPath, so all generated files must live
        // under it.
        ArrayList<String> filesToZip = new ArrayList<>();

        IPath resourceFolderPath = tempPath.append("resources");
        if (!resourceFolderPath.toFile().exists()) {
            resourceFolderPath.toFile().mkdir();
        }
        /* Include icons into zip file */
        filesToZip.addAll(createIcons(resourceFolderPath));

        // 1. Create element.xml file in temporary location, setting the proper library element data, and zipping it.
        LibraryElement elem = prepareLibraryElement();

        // create dependencies for DDTs and include them in the library element
        Set<String> interfaceDDTList = LogicUtils.getInterfaceDDTs(pouToBeExported);
        interfaceDDTList.forEach(e -> {
            // Assumes every interface DDT name resolves in the project; an unknown name gives a
            // null program and a NullPointerException.
            Program ddtProgram = ProjectNavigation.getPOUOrTypeFromName(pouToBeExported.getProject(), e);

            Dependency dependency = LibraryManagementFactory.eINSTANCE.createDependency();
            dependency.setId(ddtProgram.getDisplayName());
            dependency.setName(ddtProgram.getDisplayName());
            // Interface DDTs take the exported element's version, not one of their own.
            dependency.setVersion(getLibraryElement().getVersion());

            // Each DDT gets a fresh cache, so CRCs are not shared between DDTs.
            Map<PElem, byte[]> crcCache = new java.util.HashMap<PElem, byte[]>();
            String programCRC = MD5Calculator.stripCRC(CRCUtils.calculateHierCRC(ddtProgram, crcCache));
            dependency.setFsChecksum(programCRC);
            dependency.setType(ElementType.get(ddtProgram.getType().getLiteral()));

            elem.getDependencies().add(dependency);
        });

        // CS mode stores contents unencrypted; FS mode encrypts them.
        boolean encryptContents = !csMode;
        IPath tempElementPath = tempPath.append("element.xml");
        try {
            // A failed save is logged and fails the export.
            EMFUtil.saveLibraryElement(tempPath, tempElementPath.lastSegment(), encryptContents, elem);
        } catch (IOException e) {
            _LOGGER.error(e);
            return new ExportResult(false);
        }

        ExportFileCreator fileCreator = new ExportFileCreator();
        String fullElementFilePath = tempElementPath.toOSString();
        // Post-processes the saved element.xml, so it must run after the save.
        fileCreator.modifyElementFile(fullElementFilePath, encryptContents);

        // Register the element file for zipping.
        filesToZip.add(tempElementPath.toOSString());

        // 2. Create the element contents in a temporary location, processing all PVersionObjects into regular EObjects.
        // Put all dependencies into the same file, and zip it.
        IPath platformPath = tempPath.append("platform.xml");

        List<EObject> copiedList = new ArrayList<EObject>();
        // One copier is shared across all first-pass exporters, so references between objects
        // copied by different exporters still resolve.
        EcoreUtil.Copier copier = new EcoreUtil.Copier(true, false);

        // First Pass - Export First Pass Library Element Exporters
        for (ILibraryElementExporter exporter : firstPassExporters) {
            // Each exporter returns the versioned objects it contributes, including dependent
            // POUs.
            Set<PVersionObject> dependentPOUsSet = exporter.exportLibraryElement(pouToBeExported);

            // filter out DDTs which are declared as part (interface) of the to be exported pou
            dependentPOUsSet = filterInterfaceDDTs(interfaceDDTList, dependentPOUsSet);

            // Copy all data from vendor model
            Collection<EObject> result = copier.copyAll(dependentPOUsSet);
            // Resolve the references among the copied objects
            copier.copyReferences();
            copiedList.addAll(result);

            // Generate all files for the POUs and rename the POUs in the library.
            Map<Program, Sources> pouToSourceMap = new HashMap<Program, Sources>();
            Collection<String> pouFiles = ExportRenameHelper.createRenamedPOUFiles(dependentPOUsSet, pouToBeExported, tempPath,
                            pouToSourceMap);
            IPasProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(pouToBeExported);
            // Aborts the whole export if the renamed sources no longer parse cleanly.
            if (haveErrors(prj, pouToSourceMap, interfaceDDTList)) {
                return new ExportResult(false);
            }

            // Rename the POUs in the library element based on the resulting names.
            ExportRenameHelper.renameSubPOUXMI(result, pouToBeExported.getDisplayName());

            // Runs over all copies collected so far, so objects from earlier exporters are updated
            // again.
            setAttributesOnCopiedObjectOnExport(copiedList);
            filesToZip.addAll(pouFiles);
            try {
                // platform.xml is rewritten on each iteration with the cumulative list, so the
                // last save holds every exporter's objects. The cast requires copiedList to remain
                // an ArrayList.
                EMFUtil.saveObjects(tempPath, platformPath.lastSegment(), (ArrayList<EObject>) copiedList, encryptContents);
            } catch (IOException e) {
                _LOGGER.error(e);
                return new ExportResult(false);
            }
        }

        // Second Pass - Export Second Pass Library Element Exporters
        for (ILibraryElementExporter exporter : secondPassExporters) {
            // Second-pass exporters see the final copies and the shared copier, and add their own
            // files.
            filesToZip.addAll(exporter.getSupportingFiles(libraryElement, copiedList, (Path) tempPath, copier, linkTranslator));

        }

        // Register the dependencies file for zipping.

        filesToZip.add(platformPath.toOSString());

        // 3. Create and zip the English resources file.
        IPath resENPath = resourceFolderPath.append("element_resources_en.txt");
        // The English and German files are both generated from the same element data.
        fileCreator.createElementResourceFile(elem, resENPath);

        filesToZip.add(resENPath.toOSString());

        // 4. Create and zip the German resources file.
        IPath resDEPath = resourceFolderPath.append("element_resources_de.txt");
        fileCreator.createElementResourceFile(elem, resDEPath);

        filesToZip.add(resDEPath.toOSString());

        // Success only when the zip was written. The interface DDT names are reported to the
        // caller.
        return new ExportResult(createZipFile(elem, elementPath, tempPath, filesToZip) != null, interfaceDDTList);
    }

    /**
     * @param prj
     *            Project
     * @param pouToSourceMap
     *            sources of the renamed POUs
     * @param ifaceDDTs
     *            names of the interface DDTs
     * 
     * @return <code>true</code> if the parser has errors
     */
    private boolean haveErrors(IPasProject prj, Map<Program, Sources> pouToSourceMap, Set<String> ifaceDDTs) {
        boolean haveErrors = false;

        ILibElement lib = Library.getInstance().getRootElement();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);
        // The random number only names a throwaway AST controller, so this check does not disturb
        // the project's own controller.
        Random generator = new Random();
        int number = generator.nextInt();
        String id = Integer.toString(number);

        AstController astCntrl = new AstController(id, lib, pasProject.getEclipseProject());
        Sources ddtSources = getSources(prj, ifaceDDTs);
        // Unreadable DDT sources skip the check and count as no errors.
        if (ddtSources == null) {
            return false;
        }

        Sources pouSources = new Sources();
        for (Program pou : pouToSourceMap.keySet()) {
            Collection<SourceContainer> allSources = pouToSourceMap.get(pou).getAllSources();
            for (SourceContainer sourceContainer : allSources) {
                // LD sources are stored as XMI and are turned into LD text before parsing; an LD
                // source that cannot be read is left out.
                if (sourceContainer.getParserType().equals(ParserType.LD)) {
                    LadderDiagram ldModel = HalPouSourceUtils.getLadderDiagramFromXMIString(sourceContainer.getSource());
                    if (ldModel != null) {
                        LDSourceGenerator ldgen = new LDSourceGenerator();
                        String ldSourceTxt = ldgen.generateLDSource(ldModel, pou.getType());
                        pouSources.addSource(pou.getId(), ParserType.LD, ldSourceTxt);
                    }
                } else {
                    pouSources.addSource(pou.getId(), sourceContainer.getParserType(), sourceContainer.getSource());
                }
            }
        }

        // POU sources are added before the interface DDTs, and then the whole tree is checked for
        // errors.
        astCntrl.update(pouSources);
        astCntrl.update(ddtSources);

        HalErrorListGUI errorsContainer = astCntrl.collectErrorsOnly(astCntrl.getAstRoot());
        if (errorsContainer != null && errorsContainer.getError() != null && !errorsContainer.getError().isEmpty()) {
            // Only the first error is logged.
            _LOGGER.error("Error in name mangling " + errorsContainer.getError().get(0).toString());
            haveErrors = true;
        }
        return haveErrors;
    }

    /**
     * @param prj
     *            Project
     * @param ifaceDDTs
     *            list of iface ddt names
     * @return created sources, or null if they could not be read
     */
    private Sources getSources(IPasProject prj, Set<String> ifaceDDTs) {
        Sources sources = new Sources();
        try {
            for (String name : ifaceDDTs) {
                Program pou = ProjectNavigation.getPOUOrTypeFromName(prj.getModel(), name);
                String ddtCode = readEditorSection(pou, EditorSections.TYPE_SECTION);
                AccessHalUtility.addPOUToSources(pou, ddtCode, null, sources);
            }
            return sources;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }

    /**
     * @param pou
     *            POU
     * @param section
     *            editor section to read
     * @return editor content, decrypted if the POU is read protected
     * @throws Exception
     */
    private String readEditorSection(Program pou, EditorSections section) throws Exception {
        String content = SourceFileUtils.getEditorContentAsIsInFile(pou, section);

        boolean encrypted = false;
        // READ and READ_CERTIFY protected POUs store their editor content as encrypted hex, which
        // must be decrypted before parsing.
        encrypted = pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
                        || pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY);
        if (encrypted) {
            content = EncryptionCalculator.getInstance().decryptToStringFromHex(content);
        }

        return content;
    }

    /**
     * Creates a zip file refering to the element that we are exporting.
     *
     * @param libraryElement
     *            The library element that is exported.
     *
     * @param elementPath
     *            The folder in which the zip file is created
     *
     * @param tempPath
     *            The utilized directory during the conversion
     *
     * @param filesToBeAdded
     *            The list of files that need to be added.
     *
     * @return The zip file path, or null if zipping failed.
     */
    private IPath createZipFile(LibraryElement libraryElement, IPath elementPath, IPath tempPath,
                    Collection<String> filesToBeAdded) {
        // The zip takes its name from the element name and version, and its entries are relative
        // to tempPath.
        assert elementPath instanceof Path;
        IPath elementZipPath = makeElementZipPath(libraryElement, elementPath);
        return ResourcesUtil.zipFiles(filesToBeAdded, tempPath.toString(), elementZipPath.toOSString()) ? elementZipPath : null;
    }

    /**
     *
     * @param interfaceDDTsSet
     *            set of DDTs which are declared in the Interface section of the POU to be exported
     * @param list
     *            the set of POUs which shall be exported
     *
     * @return an filtered set which doesnt contain ITF DDTs
     */
    private Set<PVersionObject> filterInterfaceDDTs(Set<String> interfaceDDTsSet, Set<PVersionObject> list) {

        // Drops a project-local type whose name matches an interface DDT, ignoring case. Library
        // types and non-types are always kept. The result is a new set, so the original order is
        // lost.
        list = list.stream().filter(e -> {
            boolean result = false;

            if (interfaceDDTsSet != null && !interfaceDDTsSet.isEmpty() && e instanceof TypeDefinitions) {
                TypeDefinitions typeDefinition = (TypeDefinitions) e;
                if (!typeDefinition.isInLibrary()) {

                    String name = typeDefinition.getDisplayName();
                    result = interfaceDDTsSet.stream().anyMatch(t -> t.equalsIgnoreCase(name));
                }
            }

            // collect all which return false (filtering)
            return !result;

        }).collect(Collectors.toSet());
        return list;
    }

    /**
     * Sets some attributes on the given copied objects.
     *
     * @param copiedList
     *            Copied list.
     */
    private void setAttributesOnCopiedObjectOnExport(List<EObject> copiedList) {
        // Date, author and file names are only set when the exported POU carries version
        // information.
        if (!(pouToBeExported instanceof PVersionObject)) {
            return;
        }

        PVersionObject versionObject = (PVersionObject) pouToBeExported;
        Date date = versionObject.getLastModificationDate();

        for (EObject copy : copiedList) {
            if (copy instanceof Program) {
                Program program = (Program) copy;
                program.setLastModificationDateForLibraryElement(date);
                program.setAuthor(this.libraryElement.getManufacturerName());
                // Types store their declaration in the type section; other POUs store theirs in
                // the var section. A code file name is set only when a source file already exists.
                String fileName = ExportRenameHelper.buildFileNameForPOU(program,
                        (program instanceof TypeDefinitions ? EditorSections.TYPE_SECTION : EditorSections.VAR_SECTION));
                program.setVarFileLocation(fileName);
                if (program.getSourceFileLocation() != null) {
                    program.setSourceFileLocation(
                            ExportRenameHelper.buildFileNameForPOU(program, EditorSections.CODE_SECTION));
                }
            }
        }
    }

    /**
     * Returns the path where the library element ZIP file would be created.
     *
     * @param parentFolder
     *            Where the library element should be created.
     *
     * @return Path for the library element.
     */
    public IPath makeElementZipPath(IPath parentFolder) {
        return makeElementZipPath(libraryElement, parentFolder);
    }

    /**
     * Returns the path where the library element ZIP file would be created for the specified library element.
     *
     * @param libraryElement
     *            The library element that is exported.
     * @param parentFolder
     *            Where the library element should be created.
     *
     * @return Path for the library element.
     */
    public IPath makeElementZipPath(LibraryElement libraryElement, IPath parentFolder) {
        StringBuilder nameBuilder = new StringBuilder();
        // Keeps only the digits of the version and turns dots into dashes. Example: "V1.2.3b"
        // gives "Name-1-2-3.zip". A version with no digits adds no suffix.
        nameBuilder.append(libraryElement.getElementName());
        String version = libraryElement.getVersion();
        if (version != null && !version.isEmpty()) {
            StringBuilder versionBuilder = new StringBuilder();
            for (int i = 0; i < version.length(); ++i) {
                char c = version.charAt(i);
                if (Character.isDigit(c)) {
                    versionBuilder.append(c);
                } else if (c == '.') {
                    versionBuilder.append('-');
                }
            }
            if (versionBuilder.length() > 0) {
                nameBuilder.append('-');
                nameBuilder.append(versionBuilder);
            }
        }
        nameBuilder.append(".zip");
        return parentFolder.append(nameBuilder.toString());
    }

    /**
     * Add library specific data to the library element that's going to be created.
     *
     * @return Created library element.
     */
    private LibraryElement prepareLibraryElement() {

        // The element id is set to the element's type value.
        libraryElement.setId(libraryElement.getType());
        libraryElement.setMetadata(getMetadata());
        if (elementIcon16x16Path != null) {
            libraryElement.setSmallIcon(elementIcon16x16Path.lastSegment());
        }
        if (elementIcon24x24Path != null) {
            libraryElement.setLargeIcon(elementIcon24x24Path.lastSegment());
        }
        libraryElement.setElementType(getElementType());

        // Only IL, ST and LD are supported. Any other language throws, which writeElement turns
        // into a failed result.
        POULanguage programLanguage = ((Program) pouToBeExported).getLanguage();
        ProgrammingLanguageType language;
        switch (programLanguage) {
        case IL:
            language = ProgrammingLanguageType.IL;
            break;
        case ST:
            language = ProgrammingLanguageType.STL;
            break;
        case LD:
            language = ProgrammingLanguageType.LD;
            break;
        default:
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("POU in \"");
            messageBuilder.append(programLanguage);
            messageBuilder.append("\" can't be exported.");
            String message = messageBuilder.toString();
            _LOGGER.error(message);
            throw new RuntimeException(message);
        }
        libraryElement.setUsedProgrammingLanguageType(language);
        libraryElement.setUsedProgrammingLanguage(language.getName());

        // Types get neither an interface signature nor POU dependencies; their dependencies come
        // from the interface DDT step instead.
        if (!(ProjectNavigation.getPOUOrTypeFromName(pouToBeExported.getProject(), libraryElement.getElementName()) instanceof TypeDefinitions)) {

            libraryElement.setSignature(
                    LibraryElementDependencyUtils.getPOUInterfaceSignature(pouToBeExported.getProject(), pouToBeExported.getId()));
            libraryElement.getDependencies().addAll(LibraryElementDependencyUtils
                    .findDependenciesForPOU(pouToBeExported.getProject(), libraryElement.getElementName()));
        }

        return libraryElement;
    }

    /**
     * Determines the library element type.
     *
     * @return Determined type.
     */
    public ElementType getElementType() {
        // An unrecognised program type defaults to FUNCTION_BLOCK.
        ProgramType programType = ((Program) pouToBeExported).getType();
        switch (programType) {
        case FUNCTION_BLOCK_LITERAL:
            return ElementType.FUNCTION_BLOCK;
        case FUNCTION_LITERAL:
            return ElementType.FUNCTION;
        case TYPE_LITERAL:
            return ElementType.TYPE;
        default:
            return ElementType.FUNCTION_BLOCK;
        }
    }

    /**
     * Sets the element icon path.
     *
     * @param elementIcon16x16Path
     *            the path of the 16x16 element icon.
     */
    public void setElementIcon16x16Path(IPath elementIcon16x16Path) {
        this.elementIcon16x16Path = elementIcon16x16Path;
    }

    /**
     * Sets the element icon path.
     *
     * @param elementIcon24x24Path
     *            the path of the 24x24 element icon.
     */
    public void setElementIcon24x24Path(IPath elementIcon24x24Path) {
        this.elementIcon24x24Path = elementIcon24x24Path;
    }

    /**
     * Get element checksum to be displayed
     *
     * @return the checksum
     */
    public String getDisplayChecksum() {
        return displayChecksum;
    }

    /**
     * Get element checksum
     *
     * @return the checksum
     */
    public String getChecksum() {
        return checksum;
    }

    /**
     * Get element name
     *
     * @return the element name
     */
    public String getName() {
        return name;
    }

    public enum MultiCompatibility {
        Okay, HasInputOutputVars, HasMultiDimensionalArrays
    }

    public MultiCompatibility getMultiCompatibility() {
        // Types have no variables that could conflict, so they are always compatible.
        if (pouToBeExported instanceof TypeDefinitions) {
            return MultiCompatibility.Okay;
        }
        List<Variable> results = new ArrayList<Variable>();
        IOVarResults ioVars = POUUtils.createIOVarResults(pouToBeExported);
        // Input/output variables take precedence over the array check.
        if (ioVars.hasInputOutputVars()) {
            return MultiCompatibility.HasInputOutputVars;
        } else {
            for (IOVarResults.IOVar v : ioVars.getAllVars()) {
                IType type = v.var.getType();
                if (type instanceof AArrayType) {
                    AArrayType arrayType = (AArrayType) type;
                    ArraySpecInitVisitor arrayTypeResolver = new ArraySpecInitVisitor(arrayType.getAstControllerFor());
                    arrayType.getArraySpecInit().apply(arrayTypeResolver);
                    // More than one subrange means a multi-dimensional array.
                    if (arrayTypeResolver.getSubRanges().size() > 1) {
                        return MultiCompatibility.HasMultiDimensionalArrays;
                    }
                }
            }
        }
        return MultiCompatibility.Okay;
    }

    public List<Variable> getVars() {
        List<Variable> results = new ArrayList<Variable>();

        IOVarResults ioVars = POUUtils.createIOVarResults(pouToBeExported);
        for (IOVarResults.IOVar var : ioVars.getAllVars()) {
            addVar(var, results);
        }
        return results;
    }

    private void addVar(IOVarResults.IOVar var, List<Variable> results) {
        _LOGGER.debug("Adding var " + var.path);
        Variable v = new Variable();
        v.type = var.varType;
        v.path = var.path;
        v.var = var.var;
        v.extendedVar = var.extendedVar;
        v.extensionOf = var.extensionOf;
        v.extendedBy = var.extendedBy;
        // Any other var type leaves pointType null.
        if (var.varType == IOVarResults.VarType.Input) {
            v.pointType = PointType.IN_CONNECTION_POINT;
        } else if (var.varType == IOVarResults.VarType.LocatedInput) {
            v.pointType = PointType.IN_HARDWARE_POINT;
        } else if (var.varType == IOVarResults.VarType.Output) {
            v.pointType = PointType.OUT_POINT;
        } else if (var.varType == IOVarResults.VarType.LocatedOutput) {
            v.pointType = PointType.OUT_HARDWARE_POINT;
        }
        results.add(v);
    }

    public static class Variable {
        public IOVarResults.VarType type;
        public boolean extendedVar;
        public String path;
        public PVariable var;
        public PointType pointType;
        public String extensionOf;
        public String extendedBy;
    }

    /**
     * Returns minimum required PAS version for the compiled POU.
     *
     * @return the minimum PAS version
     */
    public String getMinPASVersion() {
        return LibraryElementUtils.getMinPASVersion(true);
    }

    /**
     * Builds the metadata of the exported element: "st_real" if REAL types are used, "get_checksum" if the
     * checksum function is called and "udp" if a UDP function is used.
     *
     * @return {@link String} containing comma separated meta data.
     */
    private String getMetadata() {
        StringBuilder sb = new StringBuilder();

        // The tags are appended in a fixed order, "st_real,get_checksum,udp". Usage-tree checks
        // are skipped when the POU has no usage node.
        if (hasRealVars()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("st_real");
        }

        IPOUUsageNode progNode = getProgNodeForVisitors();
        if (progNode != null) {
            if (referencesGetChecksum(progNode)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append("get_checksum");
            }

            if (containsUdpFunction(progNode)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append("udp");
            }
        }
        return sb.toString();
    }

    /**
     * Returns A POU usage node for the POU being exported. Used by visitors to check vars and usage tree.
     *
     * @return {@link IPOUUsageNode} the POU node. Null if the specified POU could not be found.
     */
    private IPOUUsageNode getProgNodeForVisitors() {
        AstController astCtrler = AstControllerFactory.getInstance().getAstController(pouToBeExported.getProject());
        PElem topPOU = astCtrler.getElemById(pouToBeExported.getId());

        IPOUUsageNode useTreeRoot = astCtrler.getUseTreeProxy().getUseTree();
        IPOUUsageNode progNode = UseTreeUtils.findUseTreeNodeForPOU(topPOU, useTreeRoot);
        return progNode;
    }

    /**
     * Returns true if a UDP function is used.
     *
     * @param progNode
     *            {@link IPOUUsageNode} to search within.
     *
     * @return {@link boolean} true if a UDPfunction is used.
     */
    private boolean containsUdpFunction(IPOUUsageNode progNode) {
        UseTreeUDPUsageVisitor udpVisitor = new UseTreeUDPUsageVisitor(progNode);
        return udpVisitor.isUDPFunctionUsed();
    }

    /**
     * Returns minimum required firmware version for the exported POU and its dependencies.
     *
     * @return the minimum firmware version
     */
    public String getMinFirmwareVersion() {
        // REAL usage anywhere in the dependency tree requires the highest version. The checks are
        // ordered from highest requirement to lowest.
        if (hasRealVars()) {
            return "1.7.0";
        }

        AstController astCtrler = AstControllerFactory.getInstance().getAstController(pouToBeExported.getProject());
        PElem topPOU = astCtrler.getElemById(pouToBeExported.getId());
        DependentPOUandDDTCollector PElemCollector = new DependentPOUandDDTCollector();
        Set<PElem> pous = PElemCollector.getDependentPOUandDDTs(true, topPOU);
        PouLangGetter plg = new PouLangGetter();
        for (PElem pou : pous) {
            plg.reset();
            pou.apply(plg);
            // STL in any dependent POU requires the middle version; otherwise the lowest one
            // applies.
            if (plg.getLanguage() == PouLangGetter.Language.STL) {
                return "1.5.0";
            }
        }
        return "1.2.0";
    }

    /**
     * Checks all the POUs that the current POU depends on. Returns true if any of them uses a REAL type.
     * 
     * @return true if a REAL type is found
     */
    private boolean hasRealVars() {
        AstController astCtrler = AstControllerFactory.getInstance().getAstController(pouToBeExported.getProject());
        PElem topPOU = astCtrler.getElemById(pouToBeExported.getId());
        DependentPOUandDDTCollector PElemCollector = new DependentPOUandDDTCollector();
        Set<PElem> pous = PElemCollector.getDependentPOUandDDTs(true, topPOU);
        // The finder is reused and reset before each POU. A non-null found list means REAL was
        // found.
        RealTypeFinder rtf = new RealTypeFinder(true);
        for (PElem pou : pous) {
            rtf.reset();
            pou.apply(rtf);
            if (rtf.getFoundList() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if a function call to the readFsCRC function is found within the node.
     * 
     * @param progNode
     *            {@link IPOUUsageNode} to search within.
     * @return true if the function is called
     */
    private boolean referencesGetChecksum(IPOUUsageNode progNode) {
        POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
        progNode.apply(fsCrcVisitor);
        return fsCrcVisitor.isFound();
    }

    /**
     * Enumerates the possible icons sizes that can be used.
     *
     */
    public enum IconSize {
        /**
         * Pixel edge lengths of the square icons, used both for scaling and in file names.
         */
        LARGE(24), SMALL(16);

        /** Size of the icons images. */
        private int size;

        /**
         * Constructor for the enumeration with a given size value.
         *
         * @param size
         *            to set
         */
        IconSize(int size) {
            this.size = size;
        }

        /**
         * returns the size of this icon size
         *
         * @return size
         */
        public int getSize() {
            return this.size;
        }
    }
}
