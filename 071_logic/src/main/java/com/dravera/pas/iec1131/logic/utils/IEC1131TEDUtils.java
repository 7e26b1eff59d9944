package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class IEC1131TEDUtils {

    private static Logger logger = null;

    /**
     * The logger is created on first use and never released.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(IEC1131TEDUtils.class);
        }
        return logger;
    }

    /**
     * Most changes go through the workspace-wide editing domain; the others use the owning
     * project's domain.
     */
    private static TransactionalEditingDomain getDomain() {
        return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
    }

    /**
     * Each setter wraps its change in a NoUndoEMFOperation because the model may only be changed
     * inside a write transaction of the editing domain.
     */
    public static void addPOUToModel(final POU pou, final IEC1131Container container) {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                container.getChildren().add(pou);
                return Status.OK_STATUS;
            }
        };

        try {
            // Null monitor and info are passed because the operations never use them.
            operation.execute(null, null);
        } catch (final ExecutionException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the comment on the POU
     *
     * @param pou
     * POU for which the comment needs to be set
     * @param comment
     * Comment that is to be set
     * @return Returns <code>true</code> if the POU comment has been set else
     * <code>false</code>
     */
    public static boolean setPOUComment(final POU pou, final String comment) {
        boolean success = false;

        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Comment")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                pou.setComment(comment);

                return Status.OK_STATUS;
            }
        };

        try {
            // Success is detected by identity with Status.OK_STATUS, so any other status instance,
            // even one that is OK, counts as failure.
            if (operation.execute(null, null) == Status.OK_STATUS) {
                success = true;
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * This method is used to set the name, display name and interface name of the POU
     *
     * @param pou
     * POU for which the name needs to be set
     * @param name
     * Name that is to be set
     * @return Returns <code>true</code> if the POU name has been set else
     * <code>false</code>
     */
    public static boolean setPOUName(final POU pou, final String name) {
        boolean success = false;

        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // The name, display name and interface name are set together so the three stay the
                // same.
                pou.setName(name);
                pou.setDisplayName(name);
                pou.setInterfaceName(name);

                return Status.OK_STATUS;
            }
        };

        try {
            if (operation.execute(null, null) == Status.OK_STATUS) {
                success = true;
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * This method is used to set the name of the POU folder
     *
     * @param pouContainer
     * POU folder for which the name needs to be set
     * @param name
     * Name that is to be set
     * @return Returns <code>true</code> if the folder name has been set else
     * <code>false</code>
     */
    public static boolean setPOUFolderName(final IEC1131Container pouContainer, final String name) {
        boolean success = false;

        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                pouContainer.setName(name);

                return Status.OK_STATUS;
            }
        };

        try {
            if (operation.execute(null, null) == Status.OK_STATUS) {
                success = true;
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    public static boolean setPOUNameNotDisplayName(final POU pou, final String name) {
        boolean success = false;

        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // The display name is left as it is, so it can differ from the name afterwards.
                pou.setName(name);
                pou.setInterfaceName(name);

                return Status.OK_STATUS;
            }
        };

        try {
            if (operation.execute(null, null) == Status.OK_STATUS) {
                success = true;
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * This method is used to set the variable section location for the POU
     *
     * @param program
     * POU for which the variable section needs to be set
     * @param varLocation
     * Variable Section Location
     */
    public static void setVariableLocationOnPOU(final Program program, final String varLocation) {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set Variable Section on POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                program.setVarFileLocation(varLocation);

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the source section location for the POU
     *
     * @param program
     * POU for which the source section needs to be set
     * @param sourceLocation
     * Source Section Location
     */
    public static void setSourceLocationOnPOU(final POU program, final String sourceLocation) {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set Source on POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // Only ProgramImpl and GlobalVariablesImpl carry a source location; for any other
                // POU this is a no-op that still reports OK.
                if (program instanceof ProgramImpl) {
                    ((ProgramImpl)program).setSourceFileLocation(sourceLocation);
                } else if (program instanceof GlobalVariablesImpl) {
                    ((GlobalVariablesImpl)program).setSourceFileLocation(sourceLocation);
                }

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        }
    }

    public static void updateSafetyTypeinICM(final String safetyType, final POU pou) {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Updating POU Safetype in InterfaceModel")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // Defaults to STANDARD when no safety type name is given; a non-null name that
                // matches no literal makes getByName return null and the comparison below throws.
                Safetytype standardType = Safetytype.get(Safetytype.STANDARD.getValue());

                if (safetyType != null) {
                    standardType = Safetytype.getByName(safetyType);
                }
                // Comparing literals ignoring case avoids a model change, and its notifications,
                // when the type already matches.
                if (!pou.getSafetytype().getLiteral().equalsIgnoreCase(standardType.getLiteral())) {
                    pou.setSafetytype(standardType);
                }

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        }
    }

    public static void addToProject(final PBaseObject project, final PBaseObject child) {
        getLogger().debug("AddToProject =========== " + child);
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add Watch List to Project")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                project.getChildren().add(child);
                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (final ExecutionException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    public static void addLibraryInfoToProject(final PBaseObject project, final LibraryInfo libInfo) {
        // The cast requires project to be a Project even though the parameter type is PBaseObject.
        getLogger().debug("AddLibraryInfoToProject =========== " + ((Project)project).getName());
        getLogger().debug("AddLibraryInfoToProject =========== " + libInfo);
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add Library Info to Project")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                project.getChildren().add(libInfo);
                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (final ExecutionException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the LibraryInfoLoaded Flag and versionString
     * on the library info of the project
     *
     * @return Returns <code>true</code> if the flag is set else
     * <code>false</code>
     */
    public static boolean setLibraryInfoLoaded(final Project project, final boolean loaded, final String version) {
        boolean success = false;

        // Unlike most methods here this runs in the project's own editing domain, because the
        // library info belongs to that project's resources.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        final TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();

        IUndoableOperation operation = new NoUndoEMFOperation(domain, "Set Library Loaded Info")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // Assumes the project already holds a LibraryInfo; otherwise the setter call fails
                // inside the operation.
                LibraryInfo libInfo = ProjectNavigation.getLibraryInfo(project);
                libInfo.setLibraryLoaded(loaded);
                libInfo.setLibraryVersionLoaded(version);

                return Status.OK_STATUS;
            }
        };

        try {
            if (operation.execute(null, null) == Status.OK_STATUS) {
                success = true;
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public static void deleteIEC1131ModelObject(final PVersionObject iec1131Object, final IPasProject pasProj, final boolean islibraryObject) {

        // Library objects get no folder, so for them the file-system step after the operation is
        // skipped entirely and only the model object is deleted.
        final IFolder folder = islibraryObject ? null : iec1131Object.getFolder();
        // The parent is captured before the operation runs because once the folder is deleted its
        // handle can no longer be used to reach a refreshed parent reliably.
        final IContainer parent = folder == null ? null : folder.getParent();

        boolean isContainer = iec1131Object instanceof IEC1131Container;
        IUndoableOperation operation = new NoUndoEMFOperation(IEC1131TEDUtils.getDomain(), "Delete Program/Folder")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                if (!islibraryObject) {
                    ResourceSet resourceSet = pasProj.getTransactionalEditingDomain().getResourceSet();
                    // The resource is removed from the project's resource set before
                    // EcoreUtil.delete so it is not kept loaded or saved back after its folder is
                    // gone.
                    resourceSet.getResources().remove(iec1131Object.eResource());

                    // Also remove the sibling CS.pou resource if it is loaded
                    final IPath ldChildPath = new Path(iec1131Object.eResource().getURI().toPlatformString(true)).removeLastSegments(1).append("CS.pou");
                    final URI ldChildUri = URI.createPlatformResourceURI(ldChildPath.toString(), false);
                    // Passing false means a CS.pou that was never loaded is not loaded now just to
                    // be removed; a null result simply means there is nothing to drop.
                    Resource ldres = resourceSet.getResource(ldChildUri, false);
                    if (ldres != null) {
                        resourceSet.getResources().remove(ldres);
                    }
                }
                EcoreUtil.delete(iec1131Object);

                return Status.OK_STATUS;
            }
        };

        try {
            IStatus status = operation.execute(null, null);
            // The folder is touched only when the model change reported OK_STATUS, so a failed
            // model deletion leaves the files on disk in place.
            if (status == Status.OK_STATUS && folder != null && folder.exists()) {
                // Delete the folder in the file system
                folder.delete(true, new NullProgressMonitor());
                if (parent != null) {
                    // Folders prefixed with C$ are containers and get refreshed including their children
                    if (folder.getName().startsWith("C$")) {
                        // A C$ folder is refreshed as a container even when the object itself was
                        // not an IEC1131Container, so stale child resources below it are picked up
                        // too.
                        isContainer = true;
                    }
                    // Containers need an infinite-depth refresh to notice removed children; for a
                    // single POU refreshing the parent alone is enough.
                    parent.refreshLocal(isContainer ? IResource.DEPTH_INFINITE : IResource.DEPTH_ZERO, null);
                    parent.clearHistory(null);
                }
            }
        } catch (ExecutionException | CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    public static void setUpICMInfoPOU(Program program) {

        final Project prj = program.getProject();
        final IPasProject pasPrj = PlatformLogicPlugin.getProjectManager().getPasProject(prj);
        // Uses the program's project domain so the change is recorded where that program's
        // resource lives.
        IUndoableOperation operation = new NoUndoEMFOperation(pasPrj.getTransactionalEditingDomain(), "Set Variable Section on POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // Aspect ID 4 is written together with interface and display names copied from the
                // program name.
                program.setAspectID(4);
                program.setInterfaceName(program.getName());
                program.setDisplayName(program.getName());

                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the protection status on the POU
     *
     * @param pou
     * POU for which the protection status needs to be set
     * @param property
     * POU protection property that is to be set on the POU
     */
    public static void setProtectionStatusOnPOU(final Program pou, final POUProtectionProperty property)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                /* Set the protection
                 * property on the POU */
                pou.setPouProtectionProperty(property);

                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the protection status on the POU when copied from some other POU
     *
     * @param originalProperty
     * POU protection property that is to be copied from
     * @param newProperty
     * POU protection property that is to be set on the POU
     */
    public static void updateProtectionStatusOnPaste(final POUProtectionProperty originalProperty, final POUProtectionProperty newProperty)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                /* Set the protected on date,
                 * protected by, protection status
                 * and CRC properties on the new POU */
                newProperty.setProtectedOnDate(originalProperty.getProtectedOnDate());
                newProperty.setProtectedBy(originalProperty.getProtectedBy());
                newProperty.setProtectionStatus(originalProperty.getProtectionStatus());
                newProperty.setCrcNumber(originalProperty.getCrcNumber());
                newProperty.setHierCrcNumber(originalProperty.getHierCrcNumber());

                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the protection status on the POU
     *
     * @param property
     * POU protection property that is to be set on the POU
     * @param status
     * Protection status that is to be set on the POU
     * @param pouCrc
     * POU CRC that is to be set on the POU
     * @param applicationCreationDate
     * Date that is to be set as protected on date
     * @param protectedBy
     * Name that is to be set as protected by
     */
    public static void updateProtectionStatusOnPOU(final POUProtectionProperty property, final ProtectionStatus status, final PouCrc pouCrc, final Date applicationCreationDate, final String protectedBy)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // All fields are overwritten regardless of the current status, unlike the
                // four-argument overload.
                property.setProtectedOnDate(applicationCreationDate);
                property.setProtectedBy(protectedBy);
                property.setProtectionStatus(status);
                /* Set the CRC on the POU. */
                if (pouCrc != null) {
                    property.setCrcNumber(pouCrc.getCodeCrc());
                    property.setHierCrcNumber(pouCrc.getHierCrc());
                }
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    public static class PouCrc {
        private String _codeCrc = "----";
        private String _hierCrc = "----";

        public PouCrc() {
        }

        /**
         * Null or empty arguments keep the "----" placeholder, so a CRC built this way never holds
         * an empty string; the setters allow it though.
         */
        public PouCrc(String codeCrc, String hierCrc) {
            if (codeCrc != null && !codeCrc.isEmpty()) {
                _codeCrc = codeCrc;
            }
            if (hierCrc != null && !hierCrc.isEmpty()) {
                _hierCrc = hierCrc;
            }
        }

        public String getCodeCrc() {
            return _codeCrc;
        }

        public String getHierCrc() {
            return _hierCrc;
        }

        public void setCodeCrc(String crc_p) {
            _codeCrc = crc_p;
        }

        public void setHierCrc(String crc_p) {
            _hierCrc = crc_p;
        }

        @Override
        public boolean equals(Object obj) {
            // Null CRC strings set through the setters make this throw, since getCodeCrc() is
            // dereferenced without a check.
            if (obj instanceof PouCrc) {
                PouCrc other = (PouCrc) obj;
                if (other.getCodeCrc().equals(_codeCrc) && other.getHierCrc().equals(_hierCrc)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public String getCodeCrcForDisplay() {
            return MD5Calculator.stripCRC(_codeCrc);
        }

        public String getHierCrcForDisplay() {
            return MD5Calculator.stripCRC(_hierCrc);
        }

        @Override
        public String toString() {
            return "Code CRC: " + _codeCrc + "; Hierarchical CRC: " + _hierCrc;
        }

        /**
         * The "----" placeholder counts as non-empty, so only values set empty through the setters
         * make this return true.
         */
        public boolean isEmpty() {
            if (!_codeCrc.isEmpty() && !_hierCrc.isEmpty()) {
                return false;
            }
            return true;
        }
    }

    /**
     * This method is used to set the protection status on the POU
     *
     * @param property
     * POU protection property that is to be set on the POU
     * @param status
     * Protection status that is to be set on the POU
     * @param pouCrc
     * POU CRC that is to be set on the POU
     * @param applicationCreationDate
     * ApplicationCreationDate that is to be set on the POU
     */
    public static boolean updateProtectionStatusOnPOU(final POUProtectionProperty property, final ProtectionStatus status, final PouCrc pouCrc, final Date applicationCreationDate)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                /* Update protection property only when its protection status changes.
                 * Otherwise just update the CRC. */
                if (property.getProtectionStatus() != status) {
                    /* Set the application creation date
                     * as the protected on date. */
                    property.setProtectedOnDate(applicationCreationDate);
                    /* Set the given status on the POU. */
                    property.setProtectionStatus(status);
                }
                /* Set the CRC on the POU. */
                if (pouCrc!=null) {
                property.setCrcNumber(pouCrc.getCodeCrc());
                property.setHierCrcNumber(pouCrc.getHierCrc());
                }
                return Status.OK_STATUS;
            }
        };

        try
        {
            // Returns true whenever no ExecutionException is thrown, even if the operation reports
            // a status other than OK.
            operation.execute(null, null);
            return true;
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This method is used to set the certify property on the POU
     *
     * @param property
     * Certify property that is to be set on the POU
     * @param pou
     * POU on which the operation needs to be performed
     * @param name
     * Name of the certifier
     * @param company
     * Company name
     * @param date
     * Date of certification
     * @param authority
     * Certify authority
     * @param number
     * Certificate number
     * @param justification
     * Justification
     */
    public static void updateCertifyPropertyStatusOnPOU(final CertifyProperty property,
            final Program pou,
            final String name,
            final String company,
            final Date date,
            final String authority,
            final String number,
            final String justification)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the CRC Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Set the certify property
                pou.setCertifyProperty(property);

                // Set the certify number, certify authority and certified by properties
                property.setCertificateNumber(number);
                property.setCertifiedBy(name);
                property.setCertifyAuthority(authority);
                property.setCompanyName(company);

                // Set the date of certification if given
                if (date != null) {
                    property.setDateOfCertification(date);
                }

                property.setJustification(justification);

                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the certify property on the POU when copied from some other POU
     *
     * @param program
     * POU whose certify property is to be set
     * @param originalProperty
     * CertifyProperty property that is to be copied from
     *
     */
    public static void updateCertifyPropertyOnPaste(final Program program, final CertifyProperty originalProperty)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Certify Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // A null source removes any certify property from the target rather than leaving
                // the old one in place.
                if (originalProperty != null) {
                    CertifyProperty newProperty = program.getCertifyProperty();
                    // The existing property object is reused when present so that references to it
                    // stay valid; a new one is created only when the target has none.
                    if (newProperty == null) {
                        newProperty = ProgFactory.eINSTANCE.createCertifyProperty();
                        program.setCertifyProperty(newProperty);
                    }
                    newProperty.setCertificateNumber(originalProperty.getCertificateNumber());
                    newProperty.setCertifiedBy(originalProperty.getCertifiedBy());
                    newProperty.setCertifyAuthority(originalProperty.getCertifyAuthority());
                    newProperty.setCompanyName(originalProperty.getCompanyName());
                    newProperty.setDateOfCertification(originalProperty.getDateOfCertification());
                    newProperty.setJustification(originalProperty.getJustification());
                } else {
                    program.setCertifyProperty(null);
                }

                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the attribute hidden on the POU
     *
     * @param pou
     * POU for which the hidden property is to be set
     * @param isHidden
     * hidden attribute value that is to be set
     *
     */
    public static void setHiddenAttribute(final POU pou,
            final boolean isHidden)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Hidden Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                /* Set the Hidden property on POU*/
                ((Program)pou).setHidden(isHidden);
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the Last Modification Date on the POU to the current date
     *
     * @param pObject
     * Object for which the last modification date is to be set
     *
     */
    public static void setLastModificationDate(final PObject pObject)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Last Modification Date in POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // The timestamp is taken inside the operation, so it records when the change was
                // actually applied.
                Date updatedLastModificationDate = new Date();
                pObject.setLastModificationDate(updatedLastModificationDate);
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the Last Modification Date on the object to a specific date
     *
     * @param pObject
     * Object for which the last modification date is to be set
     * @param date
     * Date that is to be set
     *
     */
    public static void setLastModificationDate(final PObject pObject, final Date date)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Last Modification Date in POU to specific date") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                pObject.setLastModificationDate(date);
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the program type on the program
     *
     * @param pObject
     * Program for which the program type needs to be set
     * @param type
     * Program type that is to be set
     *
     */
    public static void setProgramType(final Program pObject, final ProgramType type) {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Last Modification Date in POU") {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                pObject.setType(type);
                return Status.OK_STATUS;
            }
        };

        try {
            operation.execute(null, null);
        } catch (final ExecutionException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the certify property on the POU
     *
     * @param pou
     * POU on which the certify property is to be set
     * @param property
     * CertifyProperty property that is to be set on the POU
     */
    public static void setCertifyPropertyOnPOU(final Program pou, final CertifyProperty property)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Certify Property for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                /* Set the certify
                 * property on the POU */
                pou.setCertifyProperty(property);

                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to update the crc of pous
     *
     * @param mPouToHierCrc_p
     * list of pouprotectionproperties and hier crc
     */
    public static void updateHierCrcOnPOUs(final Map<POUProtectionProperty, String> mPouToHierCrc_p)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Every key gets its value as is, including null values; the whole map is applied
                // in one operation.
                for (Map.Entry<POUProtectionProperty, String> pouToCrc : mPouToHierCrc_p.entrySet())
                {
                    pouToCrc.getKey().setHierCrcNumber(pouToCrc.getValue());
                }
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to update the safety status of pou
     *
     * @param pousStatus_p
     * POU with their status
     */
    public static void updateSafetyStatusOnPOUs(final Map<POU, POUSafeDetectionGetter.SAFESTATUS> pousStatus_p)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Updateing Safety Status")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                for (Map.Entry<POU, POUSafeDetectionGetter.SAFESTATUS> pouToSafety : pousStatus_p.entrySet())
                {
                    final Safetytype oldSafety = pouToSafety.getKey().getSafetytype();
                    final Safetytype newSafety = AccessHalUtility.convertStatus(pouToSafety.getValue());

                    // Enum literals are singletons, so reference comparison is enough; unchanged
                    // POUs are skipped to avoid needless change notifications.
                    if (oldSafety != newSafety)
                    {
                        pouToSafety.getKey().setSafetytype(newSafety);
                    }
                }
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to add EObject to contents list of Resource
     *
     * @param eObject
     * EObject to be added
     * @param resource
     * Resource whose contents receive the object
     */
    public static void addEObjectToResourceContents(final EObject eObject, final Resource resource)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Adding object to Resource Contents")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Adding to the contents of another resource moves the object out of its current
                // container.
                resource.getContents().add(eObject);
                return Status.OK_STATUS;
            }
        };

        try
        {
            operation.execute(null, null);
        } catch (final ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * This method returns the label for the checksum sections in the properties section
     *
     * @param program_p
     *            object
     * @param isHierCrc_p
     *            true if HierarchicalCRC else CRC
     * @return label
     */
    public static String getChecksumLabel(final Program program_p, final Boolean isHierCrc_p)
    {
        // TypeDefinitions get data type labels and all other programs get POU labels; any safety
        // type other than STANDARD uses the FS labels.
        if (program_p instanceof TypeDefinitions)
        {
            if (program_p.getSafetytype() == Safetytype.STANDARD)
            {
                // Unboxing a null isHierCrc_p throws NullPointerException.
                if (isHierCrc_p)
                {
                    return ResourceMessages.DataTypeChecksum_HierCRC_ST;
                }
                else
                {
                    return ResourceMessages.DataTypeChecksum_CRC_Label_ST;
                }
            }
            else
            {
                if (isHierCrc_p)
                {
                    return ResourceMessages.DataTypeChecksum_HierCRC_FS;
                }
                else
                {
                    return ResourceMessages.DataTypeChecksum_CRC_Label_FS;
                }
            }
        }
        else
        {
            if (program_p.getSafetytype() == Safetytype.STANDARD)
            {
                if (isHierCrc_p)
                {
                    return ResourceMessages.PouChecksum_HierCRC_ST;
                }
                else
                {
                    return ResourceMessages.PouChecksum_CRC_Label_ST;
                }
            }
            else
            {
                if (isHierCrc_p)
                {
                    return ResourceMessages.PouChecksum_HierCRC_FS;
                }
                else
                {
                    return ResourceMessages.PouChecksum_CRC_Label_FS;
                }
            }
        }
    }
}
