package com.dravera.pas.platform.online.indirectBackup;

public interface IndirectBackupServiceMessages
{
    /**
     * Service id for the file system service that the write and delete messages below are sent to.
     */
    public static final int FILE_SYSTEM_SERVICE_ID = 20;
    
    //message for writing a file
    public static final int WRITE_FILE_MESSAGE_ID = 1;
    
    //message for deleting a file
    public static final int DELETE_FILE_MESSAGE_ID = 2;
}
