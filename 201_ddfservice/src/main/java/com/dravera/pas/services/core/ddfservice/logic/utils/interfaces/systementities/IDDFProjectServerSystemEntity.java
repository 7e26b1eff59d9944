/*
 * Adds project server capability checks to the shared system-entity queries, and each check reads
 * from the DDF passed in. It also holds the entity name and literal names for the features being
 * checked.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Project server specific information from the DDF.
 */
public interface IDDFProjectServerSystemEntity extends IDDFSystemEntity {

    String PROJECT_SERVER_NAME = SystemEntityNames.PROJECT_SERVER_ENTITY;

    String UP_DOWNLOAD_BACKUP_COPY = "FL44_Up_Download_Source_Code";

    String BIND_TO_SD_CARD = "FL1424_Bind_to_SD_card";

    /**
     * Holds the same literal as UP_DOWNLOAD_BACKUP_COPY, so both names resolve to equal strings.
     */
    String DOWNLOAD_UPLOAD_PRJ_SRC = "FL44_Up_Download_Source_Code";

    boolean isUpDownloadBackupSupported(DDFType ddf);

    boolean isBind2SDCardSupported(DDFType ddf);

    boolean isDownloadUploadProjectSourceSupported(DDFType ddf);
}
