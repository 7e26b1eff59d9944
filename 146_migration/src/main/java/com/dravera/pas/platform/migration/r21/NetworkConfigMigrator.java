/*
 * Forward migration for the network configuration model. It takes the first NetworkContainer
 * object in the resource that MigrationUtils.getResource picks for the .networkconfiguration
 * extension and reads its sHBCycleTimeAutoValue and sHBCycleTime features. If either equals 120,
 * it writes 120 back, saves the resource and copies the file's checksum from the internal
 * properties into the -NETWORKCONFIG metadata file. Backward migration does nothing.
 */
package com.dravera.pas.platform.migration.r21;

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

public class NetworkConfigMigrator extends ASimpleMigration {
    
    /**
     * Network Configuration model file extension.
     */
    private static final String NETWORK_MODEL_FILE_EXT = ".networkconfiguration";
    /**
     * Name passed to MigrationUtils.getEObjects. Only the first object returned is read or
     * changed.
     */
    private static final String NETWORKNODE            = "NetworkContainer";
    private static final String SHBCYCLETIMEAUTOVALUE  = "sHBCycleTimeAutoValue";
    private static final String SHBCYCLETIME           = "sHBCycleTime";
    
    @Override
    public void migrateForward(MigrationContext context) {
        // Needs at least one target resource, because only its ResourceSet is searched for the
        // network model.
        ResourceSet rsR21 = context.getAllToResources().get(0).getResourceSet();

        Resource r21NetworkConfigurationRes = MigrationUtils
           .getResource(rsR21,NETWORK_MODEL_FILE_EXT);
        List<EObject> networkNodesEObjs = MigrationUtils
           .getEObjects(r21NetworkConfigurationRes,NETWORKNODE);
        // Both casts need Integer values, and the unboxing below also needs them to be non-null.
        Integer shbTimeAuto = (Integer) MigrationUtils.getFeature(networkNodesEObjs.get(0),SHBCYCLETIMEAUTOVALUE);
        Integer shbTime = (Integer) MigrationUtils.getFeature(networkNodesEObjs.get(0),SHBCYCLETIME);
        boolean update = false;
        
        // Example: an auto value of 120 is written back as 120 and sets update. A value of 100
        // leaves the feature alone, and if sHBCycleTime is not 120 either, nothing is saved.
        if (shbTimeAuto.intValue() == 120) {
            MigrationUtils.setFeature(networkNodesEObjs.get(0),SHBCYCLETIMEAUTOVALUE,120);
            update=true;
        }
        if (shbTime.intValue() == 120) {
            MigrationUtils.setFeature(networkNodesEObjs.get(0),SHBCYCLETIME,120);
            update=true;
        }
        
       if(update) {
        try {
            
            final EObject eObject = networkNodesEObjs.get(0);
            // The model is saved before the metadata step, so an IOException later on still leaves
            // the saved model in place.
            context.saveResource(eObject.eResource(), false);
            final String fileName                = r21NetworkConfigurationRes.getURI().lastSegment();
            
            final PasProperties internalProps    = CommonMigrationUtils
               .getInternalProperties(context);
            
            // The checksum is looked up by the model's file name, which is the last segment of its
            // URI.
            final String fileCrc                = (String) internalProps.get(fileName);
            
            final File metadataFile = new File(context.getProjectSrcFolderTo(),
               "-NETWORKCONFIG//.metadata"); 
            PasProperties props =   CommonMigrationUtils.getMetadataFile(metadataFile.getAbsolutePath());
            props.setProperty(fileName, fileCrc);
            URI uri = eObject.eResource().getURI();
            // The map pairs the resource's file name with its file path. For a URI that is not a
            // file URI, toFileString returns null.
            CommonMigrationUtils.updateMetadata(props,metadataFile.getAbsolutePath(),Collections.singletonMap(uri.lastSegment().toString(), uri.toFileString()));
        }
        catch(IOException e) {
            ExceptionLogger.logException(e);
            // The IOException is logged and then rethrown unchecked, so it propagates out of
            // migrateForward.
            throw new RuntimeException(e);
        }
     }
                   
    }

    @Override
    public void migrateBackwards(MigrationContext context) {
        //Backward migration will not be implemented for this 
    }
}
