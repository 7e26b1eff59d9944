/*
 * Forward migration for the maxSafetyNETDelay feature of the network configuration. It reads the
 * first NetworkContainer object in the resource found for the .networkconfiguration extension.
 * When the delay equals 12, it writes 12 back, saves the resource and copies the file's checksum
 * from the internal properties into the -NETWORKCONFIG metadata file. Any other value leaves
 * everything untouched. Backward migration does nothing.
 */
package com.dravera.pas.platform.migration.r22;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MaxTransDelayMigrator extends ASimpleMigration {

    /**
     * Network Configuration model file extension.
     */
    private static final String NETWORK_MODEL_FILE_EXT = ".networkconfiguration";
    private static final String NETWORKNODE            = "NetworkContainer";
    private static final String MAXSAFETYNETDELAY      = "maxSafetyNETDelay";

    @Override
    public void migrateForward(final MigrationContext context) {
        // Only the first target resource's ResourceSet is used, so the context must hold at least
        // one resource.
        ResourceSet rsR21 = context.getAllToResources().get(0).getResourceSet();

        Resource r21NetworkConfigurationRes = MigrationUtils.getResource(rsR21,NETWORK_MODEL_FILE_EXT);
        List<EObject> networkNodesEObjs = MigrationUtils.getEObjects(r21NetworkConfigurationRes, NETWORKNODE);
        // The cast and the unboxing below need a non-null Integer.
        Integer maxDelayTrans = (Integer) MigrationUtils.getFeature(networkNodesEObjs.get(0), MAXSAFETYNETDELAY);
        boolean update = false;

        // Example: a stored 12 is set to 12 again and triggers the save. A stored 15 skips the
        // whole update block.
        if (maxDelayTrans.intValue() == 12) {
            MigrationUtils.setFeature(networkNodesEObjs.get(0), MAXSAFETYNETDELAY, 12);
            update = true;
        }

        if (update) {
            try {
                final EObject eObject = networkNodesEObjs.get(0);
                // The model is saved before its metadata entry is written.
                context.saveResource(eObject.eResource(), false);
                final String fileName = r21NetworkConfigurationRes.getURI().lastSegment();
                final PasProperties internalProps    = CommonMigrationUtils.getInternalProperties(context);
                final String fileCrc = (String) internalProps.get(fileName);
                final File metadataFile = new File(context.getProjectSrcFolderTo(),"-NETWORKCONFIG//.metadata");
    
                PasProperties props = CommonMigrationUtils.getMetadataFile(metadataFile.getAbsolutePath());
                // The key is the model's file name, the last segment of its URI. The value is
                // whatever string the internal properties hold under that key.
                props.setProperty(fileName, fileCrc);
    
                URI uri = eObject.eResource().getURI();
                CommonMigrationUtils.updateMetadata(props,metadataFile.getAbsolutePath(),Collections.singletonMap(uri.lastSegment().toString(), uri.toFileString()));
            }
            catch(IOException e) {
                ExceptionLogger.logException(e);
                // IOExceptions are logged and rethrown unchecked, so they leave migrateForward
                // instead of being swallowed.
                throw new RuntimeException(e);
            }
    }

    }
    @Override
    public void migrateBackwards(MigrationContext context) {
        //Backward migration will not be implemented for this
    }

}
