/*
 * Runs the extraction of a backup archive as a Runnable, so it can be handed to a thread or a
 * progress runner. The constructor only stores the three values, and run passes them unchanged to
 * BackupManager.getZipFiles, which does all the work. The rethrow lets a failure leave run, whose
 * signature allows no checked exception.
 */
package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

/**
 * Extracts a backup archive into a folder, decrypting it with the given password if the
 * archive is encrypted.
 */
public class UnZipper implements Runnable
{
    private final String _archivePath;

    private final String _extractPath;

    private final String _backupPassword;

    /**
     * @param archivePath path of the backup archive
     * @param extractPath folder to extract the archive into, created if missing
     * @param backupPassword password of an encrypted backup, empty or null otherwise
     */
    public UnZipper(String archivePath, String extractPath, String backupPassword)
    {
        _archivePath = archivePath;
        _extractPath = extractPath;
        _backupPassword = backupPassword;
    }

    /**
     * Extracts the archive. An I/O error is passed on as a RuntimeException whose cause is the
     * IOException.
     */
    @Override
    public void run()
    {
        try
        {
            BackupManager.getZipFiles(_archivePath, _extractPath, _backupPassword);
        }
        catch (IOException e)
        {
            ExceptionLogger.rethrow(e);
        }
    }
}
