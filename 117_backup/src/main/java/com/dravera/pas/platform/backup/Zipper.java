/*
 * Packs a project directory into a zip archive as a Runnable. The constructor fixes the archive
 * path, project path, comment and bin exclusion, and builds a default filter from the same path
 * and flag. setFilenameFilter may replace that filter before run. run opens the archive file, lets
 * BackupManager.zipDir write every entry into the stream, and closes the stream once on success,
 * or again in finally after a failure.
 */
package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * Writes the backup archive of a project directory. The entries are named relative to the
 * project root of the {@link BackupManager}; the comment is stored on the '.project' entry.
 * Without an explicitly set filter, the files are chosen by a {@link ProjectBackupFileFilter}
 * of the project.
 */
public class Zipper implements Runnable
{
    private final String _archivePath;

    private final String _projectPath;

    private final String _comment;

    private final boolean _excludeBin;

    private FilenameFilter _filenameFilter;

    /**
     * @param archivePath path of the archive file to write
     * @param projectPath absolute path of the project directory to back up
     * @param comment comment of the backup
     * @param excludeBin whether the 'bin' and 'c' subfolders of the project are left out
     */
    public Zipper(String archivePath, String projectPath, String comment, boolean excludeBin)
    {
        _archivePath = archivePath;
        _projectPath = projectPath;
        _comment = comment;
        _excludeBin = excludeBin;
        // The default filter gets the same projectPath and excludeBin that run later passes to
        // zipDir.
        _filenameFilter = new ProjectBackupFileFilter(projectPath, excludeBin);
    }

    /**
     * Sets the filter that chooses the files of the project directory to back up.
     */
    public void setFilenameFilter(FilenameFilter filenameFilter)
    {
        // This only takes effect if called before run, which reads the field when it passes it to
        // zipDir.
        _filenameFilter = filenameFilter;
    }

    /**
     * Writes the archive. An I/O error is passed on as a RuntimeException whose cause is the
     * IOException.
     */
    @Override
    public void run()
    {
        ZipOutputStream zos = null;
        try
        {
            zos = new ZipOutputStream(new FileOutputStream(_archivePath));
            BackupManager.zipDir(_projectPath, zos, _comment, _excludeBin, _filenameFilter);
            zos.close();
            // Clearing the reference marks the close as done, so finally does not close the stream
            // a second time. If the close above throws, the reference stays set and finally tries
            // again.
            zos = null;
        }
        catch (IOException e)
        {
            ExceptionLogger.rethrow(e);
        }
        finally
        {
            // The stream is non-null here only when writing or the first close failed, which
            // leaves the archive incomplete. A failing close is only logged, so the exception
            // already being rethrown still propagates.
            if (zos != null)
            {
                try
                {
                    zos.close();
                }
                catch (IOException e)
                {
                    ExceptionLogger.handledException("Archive is already incomplete", e);
                }
            }
        }
    }
}
