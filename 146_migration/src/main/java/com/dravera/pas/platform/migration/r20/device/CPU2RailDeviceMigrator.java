/*
 * Stops forward migration of projects that use certain CPU2 devices. Each H$ device folder under
 * the project's -HWDEVICES source folder has its .device_config loaded into the target
 * ResourceSet. A MigrationException is thrown when that model's orderNo matches a listed value.
 * Otherwise nothing changes. Backward migration does nothing.
 */
package com.dravera.pas.platform.migration.r20.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class CPU2RailDeviceMigrator extends ASimpleMigration {
    /**
     * Order numbers that stop the migration. They are matched by String equality, so an orderNo of
     * another type, such as an Integer 315077, never matches, and neither does null.
     */
    private static List<String>   _unsupportedCPU2Devices = new ArrayList<>();

    static {
        _unsupportedCPU2Devices.add("315077");
        _unsupportedCPU2Devices.add("315087");
        _unsupportedCPU2Devices.add("314078");
        _unsupportedCPU2Devices.add("314088");
        _unsupportedCPU2Devices.add("315078");
        _unsupportedCPU2Devices.add("315088");
    }

    @Override
    public void migrateForward(final MigrationContext context) {
        // Only the ResourceSet of the first target resource is used, so the context must hold at
        // least one.
        ResourceSet rs = context.getAllToResources().get(0).getResourceSet();
        final String projectId = CommonMigrationUtils.getProjectID(rs);    
        // Without a project ID the device check is skipped and the migration goes on.
        if(projectId != null) {
            File containerDir = new File(context.getProjectSrcFolderTo(), "-HWDEVICES");
            // listFiles returns null if the container folder is missing or unreadable, and the
            // loop below then treats the project as having no device folders.
            File[] deviceFolders = containerDir.listFiles(new FileFilter() {
                
                @Override
                public boolean accept(File file) {
                    // Only directories whose names start with H$ count as device folders; plain
                    // files are ignored.
                    if(file.isDirectory() && file.getName().startsWith("H$")) {
                        return true;
                    }
                    return false;
                }
            });
            for(File deviceFolder : deviceFolders != null ? deviceFolders : new File[0]) {
                File deviceConfigFile  = new File(deviceFolder,".device_config");
                URI deviceConfigURI = URI.createFileURI(deviceConfigFile.getPath());
                // With loadOnDemand set to true, a missing or unreadable .device_config makes EMF
                // throw rather than return null.
                Resource resource   = rs.getResource(deviceConfigURI, true);
                EObject eObject     = resource.getContents().get(0);
                Object orderNo      = MigrationUtils
                                   .getFeature(eObject, "orderNo");
                
                // The first matching folder ends the loop, so any later folders are not checked.
                if(_unsupportedCPU2Devices.contains(orderNo)) {
                    throw new MigrationException(
                        Messages.PASMigration_R20_CPU2_Device_Migration,
                        true);
                }
            }
        }
    }
    

    @Override
    public void migrateBackwards(MigrationContext context) {
       //Backward migration will not be implemented for this 

    }
}
