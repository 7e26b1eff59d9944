/*
 * Creates, restores and indexes project backup archives. Plain backups are written by a recursive
 * walk that streams project files into a java.util.zip archive, with the comment and backup time
 * stored on the "/.project" entry. Encrypted backups go through zip4j instead, with project name,
 * build time, salt and comment packed into the archive comment. Metadata about each archive is
 * cached in a static Properties object that mirrors the backup2.properties file in the archive's
 * folder, keyed by the lower-cased archive file name plus a postfix. The project root used to
 * shorten entry names is also static, so the most recently constructed manager decides how every
 * later walk names its entries.
 */
package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.backup.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;
import net.lingala.zip4j.util.Zip4jUtil;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class BackupManager
{
    /**
     * Each postfix is appended to the lower-cased archive file name to form a key in
     * backup2.properties, e.g. "pump.par" + "_COMMENT"; the same postfixes alone key the map built
     * from an encrypted archive's comment.
     */
    public static final String COMMENT_POSTFIX 		= "_COMMENT";
    public static final String PROJECTNAME_POSTFIX 	= "_PROJECTNAME";
    public static final String LASTMODIFIED_POSTFIX = "_LASTMODIFIED";
    public static final String BACKUPDATE_POSTFIX 	= "_BACKUPDATE";
    /**
     * Only used as a key in the map parsed from an encrypted archive's comment; it is never
     * written to backup2.properties.
     */
    public static final String SALT_POSTFIX 		= "_ENCR";
    
    public static final String BACKUP_PROPERTIES_FILENAME = "backup2.properties";

    public static final String EXTENSION = ".par";
 
    static public Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(BackupManager.class);
    }
    
    /**
     * Instance state recorded by zip, unzip and the non-GUI variants before the worker is built;
     * the static walk in zipDir reads _projectRoot instead.
     */
    private String _projectPath = "";
    private String _archivePath;
    /**
     * Prefix stripped from every absolute file path in zipDir to make entry names relative, e.g.
     * "C:/work/Pump/.project" becomes "/.project". It is static and set by each constructor, so
     * all managers share the last value.
     */
    private static String _projectRoot;
    /**
     * Cache holding the contents of one folder's backup2.properties; loading for an archive in
     * another folder replaces the whole cache, and null means the next lookup must reload from
     * disk.
     */
    private static Properties _props;
    private static final String DOT_PROJECT_FILE = ".project";
    
    public BackupManager(String projectRoot)
    {
        // The raw string is stored first and then replaced by its Eclipse Path form. This
        // normalises separators to the forward slashes that Path.toString also produces in zipDir,
        // so the prefix replace there can match, e.g. "C:\work\Pump" becomes "C:/work/Pump".
        setProjectRoot(projectRoot);
        Path projectPath = new Path(projectRoot);
        setProjectRoot(projectPath.toString());
    }
    
    public BackupManager(Path projectRoot)
    {
        setProjectRoot(projectRoot.toString());
    }
    
    public BackupManager()
    {
        // An empty root leaves entry names in zipDir as full paths, because replacing "" changes
        // nothing.
        setProjectRoot("");
    }
    
    public boolean zip(String projectPath, String archivePath, String comment) throws InvocationTargetException, InterruptedException, IOException {
        // Includes bin contents and shows the success dialog when the workbench is running.
        return zip(projectPath, archivePath, comment, false, false);
    }
    
    public boolean zip(String projectPath, String archivePath, String comment, boolean excludeBin, boolean isDldSrc) throws InvocationTargetException, InterruptedException, IOException
    {
        // The filter is built from the project path and the bin flag and decides which names the
        // recursive walk sees at each level.
        final FilenameFilter filter = new ProjectBackupFileFilter(projectPath, excludeBin);
        boolean success = zip(projectPath, archivePath, comment, excludeBin, true, filter);
        // The success dialog is skipped when isDldSrc is set or no workbench exists, e.g. in
        // headless runs. syncExec blocks until the dialog is built and opened on the UI thread,
        // because this method may be called from another thread.
        if (success && PlatformUI.isWorkbenchRunning() && !isDldSrc) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    MessageDialog dlg = new MessageDialog(Display.getDefault().getActiveShell(),
                            Messages.BACK_UP_FAILED_MESSAGE_TITLE, 
                            null, 
                            Messages.BACKUP_SUCCESS,
                            MessageDialog.INFORMATION,
                            new String[] { IDialogConstants.OK_LABEL},
                            0);
                    dlg.open();
                }
            });
        }
        return success;
    }
    
	public boolean zip(String projectPath, String archivePath, String comment, boolean excludeBin, boolean useProgressDialog, FilenameFilter filenameFilter) throws InvocationTargetException, InterruptedException, IOException
    {    	
		// The paths are kept on the instance before the check, so they are updated even when the
		// method then throws.
		this._projectPath = projectPath;
        this._archivePath = archivePath;
        
        // checkPath creates or truncates the archive file. A FileNotFoundException from it, e.g.
        // for a missing or read-only folder, is reported before any worker runs.
        if(!checkPath(archivePath))
        {
            throw new FileNotFoundException(Messages.Backup_Folder_Creation_Failed);
        }

        final Zipper zipper = new Zipper(_archivePath, _projectPath, comment, excludeBin);
        zipper.setFilenameFilter(filenameFilter);
        
        ProgressMonitorDialog monitor = null;
        IRunnableWithProgress runnable = null;
        
        // With the dialog, the zipper runs on the dialog's forked worker thread (fork true, cancel
        // false) while the UI shows an open-ended task. Without it, the zipper runs synchronously
        // on the caller's thread.
        if (useProgressDialog) {
            monitor = new ProgressMonitorDialogWithoutCancelOption(Display.getDefault().getActiveShell());
            runnable = new IRunnableWithProgress()
            {
                public void run(IProgressMonitor monitor)
                {
                    monitor.beginTask(Messages.Backup_Dialog_Task_Name, IProgressMonitor.UNKNOWN);
                    zipper.run();
                }
            };
        }
        
        if (useProgressDialog) {
            monitor.run(true, false, runnable);
        }
        else {
            zipper.run();
        }

        // True is returned whenever no exception escapes; failures inside the zipper surface only
        // as exceptions.
        return true;
    }
    
    /**
     * Returns true when the file can be opened for writing. A failure to close the stream is
     * ignored and still counts as success.
     */
    private boolean checkPath(String path)
    {
        try
        {
            // Opening the stream creates the file if absent and truncates it if present, so any
            // old archive at this path is emptied here.
            FileOutputStream fos = new FileOutputStream(path);
            fos.close();
        }
        catch (FileNotFoundException e)
        {
            // The archive file cannot be created at this path.
            return false;
        }
        catch (IOException e)
        {
        	
        	// The only IOException we do not care about is if we have
        	// been unable to close the FileOutputStream. 
        }
        
        return true;
    }
    
    
    /**
     * Restores an archive into extractPath behind a non-cancellable progress dialog and then marks
     * the migration state as a graceful exit.
     */
    public boolean unzip(String archivePath, String extractPath, String backupPassword) throws IOException, InvocationTargetException, InterruptedException
    {
    	
    	_archivePath = archivePath;
    	
        // The Thread is only a holder: calling run on it later executes the UnZipper on whichever
        // thread calls run, here the dialog's forked worker, not on a new thread.
        final Thread unzipThread = new Thread(new UnZipper(archivePath, extractPath, backupPassword));
        Display display = Display.getDefault();
        
        ProgressMonitorDialog monitor = new ProgressMonitorDialogWithoutCancelOption(display.getActiveShell());
        
        IRunnableWithProgress runnable = new IRunnableWithProgress()
        {
            public void run(IProgressMonitor monitor)
            {
                
                monitor.beginTask(Messages.Restore_Dialog_Task_Name, IProgressMonitor.UNKNOWN);

                unzipThread.run();
            }
        };
        
        // Failures from the worker come back wrapped in a RuntimeException. Only one caused by an
        // IOException is rethrown as that IOException; any other is logged and the method
        // continues.
        try {
        	monitor.run(true, false, runnable);
        }
        catch (RuntimeException e) {
            ExceptionLogger.logException(e);
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
        }
        
        // The graceful-exit flag is set to true only when a value for it already exists at the
        // extract path.
        if(MigrationFileUtils.getGracefulExit(extractPath) != null)
        {
            MigrationFileUtils.setGracefulExit(extractPath, true);
        }
        
        return true;
    }
    
    
    
    /**
     * Recursively writes every file accepted by the filter under dir2zip into zos, naming entries
     * by stripping the static project root. Directories produce no entries of their own, only
     * their files.
     */
    protected static void zipDir(String dir2zip, ZipOutputStream zos, final String comment, boolean excludeBin, FilenameFilter filenameFilter) throws IOException 
    {
        File zipDir = new File(dir2zip);
        File f = null;
        FileInputStream fis = null;
        //loop through dir list
        String[] dirList = zipDir.list(filenameFilter);
        
        // list returns null when dir2zip is not a readable directory; then nothing is written.
        if(dirList != null)
        {
            for (int i = 0; i < dirList.length; i++) 
            {
               try
               {
                   int bytesIn = 0;
                   f = new File(zipDir, dirList[i]);
                   if (f.isDirectory()) 
                   {
                       String filePath = f.getPath();
                       // Recursion reuses the same stream, comment and filter, so a whole tree
                       // ends up in one flat list of path-named entries.
                       zipDir(filePath, zos, comment, excludeBin, filenameFilter);
                       continue;
                   }
                   //do not back up lock files
                   if(!f.getName().equals(PasProject.PAS_PROJECT_LOCK_FILE_NAME))
                   {
                       //create a FileInputStream on top of f
                       fis = new FileInputStream(f);
                       //create a new zip entry
                       Path p1 = new Path(f.getPath());
                       // Path.toString uses forward slashes, matching the normalised _projectRoot,
                       // so the replace below yields names such as "/src/a.txt".
                       String path = p1.toString();
                       ZipEntry anEntry = new ZipEntry(path.replace(_projectRoot, ""));
                       // The root "/.project" entry carries the user comment and the backup
                       // moment. getCommentInternal and getBackupDateInternal later read them back
                       // from this entry; every other entry keeps the file's own modification
                       // time.
                       if (anEntry.getName().equals("/" + DOT_PROJECT_FILE)) 
                       {
                           anEntry.setComment(comment);
                           anEntry.setTime(System.currentTimeMillis());
                        } 
                       else 
                       {
                           anEntry.setTime(f.lastModified());
                       }
                       //place the zip entry in the ZipOutputStream object
                       zos.putNextEntry(anEntry);
                       //now write the content of the file to the ZipOutputStream
                       byte[] readBuffer = new byte[2156];
                       // The loop copies in chunks of at most 2156 bytes until read returns -1 at
                       // end of file.
                       while ((bytesIn = fis.read(readBuffer)) != -1) 
                           zos.write(readBuffer, 0, bytesIn);
                   //close the file input stream
                       fis.close();
                   }
               }
               catch (IOException e)
               {      
                   // Every failure is logged first. A failure on a file whose length is now 0 is
                   // then swallowed and the walk moves on to the next name.
                   ExceptionLogger.logException(e);
                   if (fis != null)
                   {
                       fis.close();
                   }
                   
                   // Failures on zero-length files are ignored; all other
                   // IO errors are reported.
                   if ((f != null) && (f.length() == 0))
                   {
                	   // Skip this file.
                   }
                   else if ("There is not enough space on the disk".equals(e.getMessage())) 
                   {
                       // For a full disk, an error dialog is shown on the UI thread, and then a
                       // message-less IOException stops the walk and reaches the caller.
                       Display.getDefault().syncExec(new Runnable() 
                       {
                           public void run() 
                           {
                               String message = Messages.BACKUP_FAILED_INSUFFICIENT_DISK_SPACE_MESSAGE;
                               MessageDialog dlg = new MessageDialog(Display.getDefault().getActiveShell(),
                                   Messages.BACK_UP_FAILED_MESSAGE_TITLE, 
                                   null, 
                                   message,
                                   MessageDialog.ERROR,
                                   new String[] { IDialogConstants.OK_LABEL},
                                   0);
                               dlg.open();
                           }
                       });
                       // The new exception carries no cause or message; the original was already
                       // logged above.
                       throw new IOException();
                   }
                   else
                   {
                       // Any other exception should be reported.
                	   throw e;
                   }
               }
            }
        }
    }
    
    
    /**
     * Extracts a zip4j archive into newFolderPath, creating only the last folder level, and
     * rejects the whole archive before writing anything if any entry would land outside that
     * folder.
     */
    public static void getZipFiles(final String filename, final String newFolderPath, String backupPassword) throws IOException
    {
 
        File newFolder = new File(newFolderPath);
        // mkdir creates just one level, so a target whose parent is missing fails here with an
        // IOException.
        if(!newFolder.exists() && !newFolder.mkdir())
        {
            throw new IOException();
        }
        try {
            ZipFile encryptedBackup = new ZipFile(new File(filename));
            // The password is applied only when it is non-null and non-empty; without one, plain
            // archives extract normally.
            if (Zip4jUtil.isStringNotNullAndNotEmpty(backupPassword))
            {
                encryptedBackup.setPassword(backupPassword);
            }
            
            List<FileHeader> fileHeaders = encryptedBackup.getFileHeaders();
            if (fileHeaders != null)
            {
                for (FileHeader fileHeader : fileHeaders)
                {
                    // All headers are checked before extractAll, so one bad name such as "../x"
                    // stops the extraction with no files written.
                    if (!isInsideFolder(newFolder, fileHeader.getFileName()))
                    {
                        throw new IOException("Archive entry is outside of the target folder: " + fileHeader.getFileName());
                    }
                }
            }
            
            encryptedBackup.extractAll(newFolderPath);
        } catch (ZipException e) {
            ExceptionLogger.logException(e);
            // zip4j failures are logged and wrapped so callers only handle IOException.
            throw new IOException(e);
        }
        
    }
    
    /**
     * Compares canonical paths. For folder "/tmp/out", entry "a/b" gives "/tmp/out/a/b" and
     * passes, while "../x" gives "/tmp/x" and fails. The separator added to the prefix stops
     * "/tmp/out2/f" from matching "/tmp/out".
     */
    private static boolean isInsideFolder(File folder, String entryName) throws IOException
    {
        String base = folder.getCanonicalPath();
        String target = new File(folder, entryName).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }
    
    /**
     * Reads the comment stored on the "/.project" entry by zipDir. An unreadable archive or
     * missing entry or comment gives an empty string.
     */
    private static String getCommentInternal(File f){
        String comment = "";
        try
        {
            java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(f.getPath());
            
            ZipEntry projectEntry = zipFile.getEntry("/" + DOT_PROJECT_FILE);
            if (projectEntry != null) {
                comment = projectEntry.getComment();
            }
            
            zipFile.close();
        }
        catch (Throwable t) {
            ExceptionLogger.logException(t);
        }
        
        if(comment == null)
        {
            comment = "";
        }
        else
        {
            // Newlines are dropped and carriage returns become spaces, so "a\r\nb" becomes "a b",
            // keeping the value on one line.
            comment = cleanCommentOfCarraigeReturns(comment);
        }   
        
        return comment;
    }

    /**
     * Returns null when the archive looks corrupted, i.e. when getSynchronizedBackupFileProperties
     * gives null.
     */
    public static String getProjectName(File f) {
        Properties props = getSynchronizedBackupFileProperties(f);
        if(props==null) {
            return null;
        }
        
        return (String) props.get(f.getName().toLowerCase() + PROJECTNAME_POSTFIX);
    }

    /**
     * The empty string for a corrupted archive lets callers display the value directly.
     */
    public static String getComment(File f)  {
        Properties props = getSynchronizedBackupFileProperties(f);
        if(props==null) {
            return "";
        }
        
        return (String) props.get(f.getName().toLowerCase() + COMMENT_POSTFIX);
    }
    
    /**
     * Gives 0 for a corrupted archive and -1 when the stored value is missing or not a number,
     * through parseLong.
     */
    public static long getBackupDate(File f)  {
        Properties props = getSynchronizedBackupFileProperties(f);
        if(props==null) {
            return 0l;
        }

        return parseLong((String) props.get(f.getName().toLowerCase() + BACKUPDATE_POSTFIX));
    }
    
    /**
     * Starts from the archive file's own modification time and replaces it with the "/.project"
     * entry time, which zipDir set to the moment of the backup. Any read error keeps the file
     * time.
     */
    private static long getBackupDateInternal(File file) {

        long date = file.lastModified();
        try
        {
            java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(file);
            
            ZipEntry projectEntry = zipFile.getEntry("/" + DOT_PROJECT_FILE);
            if (projectEntry != null) {
                date = projectEntry.getTime();
            }

            zipFile.close();
        }
        catch(Throwable t){
            ExceptionLogger.logException(t);
        }
        
        return date;
    }
    
    private static String cleanCommentOfCarraigeReturns(String comment){
        String commentClearOfCarraigeReturns = null;
        commentClearOfCarraigeReturns = comment.replaceAll("\n","");
        commentClearOfCarraigeReturns = commentClearOfCarraigeReturns.replaceAll("\r"," ");
        return commentClearOfCarraigeReturns;
        
    }
    
    /**
     * Creates file and any missing ancestors by recursing up to the first existing parent and then
     * creating each level on the way back. It throws a message-less IOException when any mkdir
     * fails.
     */
    private static void makeDir(File file) throws IOException 
    {
        File parentFolder;
        parentFolder = new File(file.getParent());
        
        if(parentFolder.exists())
        {
            if (!file.exists() && !file.mkdir())
            {
                throw new IOException();
            }
        }
        else
        {
            makeDir(parentFolder);
            
            if (!file.exists() && !file.mkdir())
            {
                throw new IOException();
            }
        }
    }
    
    /**
     * Encrypted archives take the name from the parsed archive comment. Plain archives scan for
     * the first entry whose name ends with ".project" and parse it as an Eclipse project
     * description. Any failure is logged and gives null.
     */
    public static String getActualProjectName(File f){
        String name = null;
        if(isBackupEncrypted(f) == true) {
            Map<String, String> encryptedbackupDetails = getEncryptedBackupProperties(f);
            name = encryptedbackupDetails.get(PROJECTNAME_POSTFIX);
        }
        else {
            java.util.zip.ZipFile zipFile = null;
            try{
                zipFile = new java.util.zip.ZipFile(f.getAbsolutePath());
                Enumeration<?> enumer = zipFile.entries();
                while(enumer.hasMoreElements()){
                    java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry) enumer.nextElement();
                    String entryName = entry.getName();
                    // endsWith also accepts names such as "/sub/.project"; the first match in
                    // entry order wins.
                    if(entryName.endsWith(DOT_PROJECT_FILE)){
                        InputStream stream = zipFile.getInputStream(entry);
                        IWorkspace wsp = ResourcesPlugin.getWorkspace();
                        // Loading the description through the workspace yields the name recorded
                        // inside the file, not the archive or folder name.
                        IProjectDescription desc = wsp.loadProjectDescription(stream);
                        name = desc.getName();
                        break;
                    }
                }
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
            finally{
                try {
                    if(zipFile != null){
                        zipFile.close();
                    }
                } catch (IOException ioe) {
                    ExceptionLogger.logException(ioe);
                }
            }
        }
        
        return name;
    }
    
    /**
     * Zips with an empty comment, bin included and no filename filter, entirely on the calling
     * thread. Calling run on the Thread objects executes the Zipper directly without starting a
     * new thread.
     */
    public boolean zipNonGuiThread(String projectPath, String archivePath) throws IOException
    {
        this._projectPath = projectPath;
        this._archivePath = archivePath;

        final Thread zipThread = new Thread(new Zipper(_archivePath, _projectPath, "", false));
        
        Runnable runnable = new Thread()
        {
            @Override
            public void run() 
            {
                zipThread.run();
            }
        };

        runnable.run();

        return true;    
    }
    
    /**
     * Restores synchronously on the calling thread. The finally block sets the graceful-exit flag
     * even when the UnZipper throws, but only if a value for it already exists.
     */
    public boolean unzipNonGuiThread(String archivePath, String extractPath, String backupPassword) throws IOException
    {
        _archivePath = archivePath;

        final Thread unzipThread = new Thread(new UnZipper(archivePath, extractPath, backupPassword));
        
        Runnable runnable = new Thread()
        {
            @Override
            public void run() 
            {
                unzipThread.run();
            }
        };

        try{
            runnable.run();
        }
        finally{
            if(MigrationFileUtils.getGracefulExit(extractPath) != null)
            {
               MigrationFileUtils.setGracefulExit(extractPath, true);
            }
        }
        return true;
    }
    
    
    /**
     * Static, so this changes how entries are named for every manager, including walks already
     * running on another thread.
     */
    public static void setProjectRoot(String projectRoot)
    {
        _projectRoot = projectRoot;
    }
    
    public static String getProjectRoot()
    {
        return _projectRoot;
    }
    
    
    /**
     * Returns -1 for null or unparsable input, e.g. "12a" gives -1 and "42" gives 42; the parse
     * failure is recorded as handled.
     */
    public static long parseLong(String longString)  {
        long val = -1l;
        if(longString!=null) {
            try {
                val = Long.parseLong(longString);
            }
            catch(NumberFormatException e) {
                ExceptionLogger.handledException("", e);
            }
        }
        return val;
    }
    
    /**
     * Keeps the backup file properties synchronized with the backup file.
     * To do this, we compare the last modified date of the backup file with the date stored in the properties file (backup2.properties).
     * If they are different, this must be synchronized or we have not processed the backup file before.
     */
    public static Properties getSynchronizedBackupFileProperties(File backupFile)  {
        // Keys are case-insensitive on the file name, e.g. "Pump.PAR" and "pump.par" share
        // "pump.par_PROJECTNAME".
        String lowerCaseFileName = backupFile.getName().toLowerCase();
                        
        // Once the cache holds the project-name key for this archive, it is returned as is,
        // without comparing modification times again. Only a miss triggers the reload and the date
        // check below.
        if(_props==null || !_props.containsKey(lowerCaseFileName+PROJECTNAME_POSTFIX )) {
            _props = loadPropertiesForBackupFile(backupFile);
                        
            String comment = _props.getProperty(lowerCaseFileName+COMMENT_POSTFIX);
            String projectName = _props.getProperty(lowerCaseFileName+PROJECTNAME_POSTFIX);
            long backupDate = parseLong(_props.getProperty(lowerCaseFileName+BACKUPDATE_POSTFIX));
            long fileLastModString = backupFile.lastModified();
            long lastModifiedProp = parseLong(_props.getProperty(lowerCaseFileName+LASTMODIFIED_POSTFIX));
            
            // A stored entry is trusted only if all values are present and the recorded
            // modification time equals the archive's current one; a rewritten archive changes
            // lastModified and forces a refresh.
            if(comment==null || projectName==null || backupDate==-1l ||  // If any is null
                    fileLastModString==-1l || fileLastModString != lastModifiedProp) // if dates do not match
            {
                comment = null; // clear out the data and read it all again
                projectName = null; 
                
                // The two archive formats keep their metadata in different places: encrypted ones
                // in the archive comment, plain ones in the "/.project" entry.
                if(isBackupEncrypted(backupFile))
                {
                    Map<String, String> encryptedBackupProperties = getEncryptedBackupProperties(backupFile);
                    
                    projectName = encryptedBackupProperties.get(PROJECTNAME_POSTFIX);
                    backupDate = parseLong(encryptedBackupProperties.get(BACKUPDATE_POSTFIX));
                    comment = encryptedBackupProperties.get(COMMENT_POSTFIX);
                }
                else
                {
                    projectName = getActualProjectName(backupFile);
                    if(projectName == null)
                    {
                        getLogger().error("Backup file:" + backupFile.getName() + " is corrupted it is advisable to remove it.");
                        // The cache now holds the freshly loaded folder properties, but nothing
                        // about this archive is written.
                        return null;
                    }
                    
                    comment = getCommentInternal(backupFile);
                    backupDate = getBackupDateInternal(backupFile);
                }
                
                // All four keys are stored together, so the containsKey test above later implies
                // the others are present. Saving rewrites the whole backup2.properties file for
                // this folder.
                _props.put(lowerCaseFileName+COMMENT_POSTFIX, comment);
                _props.put(lowerCaseFileName+PROJECTNAME_POSTFIX, projectName);
                _props.put(lowerCaseFileName+BACKUPDATE_POSTFIX, Long.toString(backupDate));
                _props.put(lowerCaseFileName+LASTMODIFIED_POSTFIX, Long.toString(backupFile.lastModified()));
                
                savePropertiesForBackupFile(_props, backupFile);
            }
        }
        
        return _props;
    }

    /**
     * Parses the archive comment written by createZip, "name,buildTime,salt,comment". For
     * "Pump_A,12345,Qx9=,weekly run" the groups are Pump_A, 12345 and Qx9=, and the comment is
     * everything after the third comma, "weekly run", commas included.
     */
    private static Map<String, String> getEncryptedBackupProperties(File backupFile) {
        Map<String, String> encryptedBackupProperties = new HashMap<String, String>();
        
        try {
            ZipFile backup = new ZipFile(backupFile);
            String backupComment = backup.getComment();
            //RegEx for splitting up comment in the form projectName,BackupDate,Salt,Comment 
            String pattern = "([a-zA-Z0-9_]+),(\\d+),([A-Za-z0-9+\\/=]+),";
            Matcher matcher = Pattern.compile(pattern).matcher(backupComment);
            boolean matched = matcher.find();
            // When the pattern does not match, all four values become the whole comment, so the
            // date later parses to -1 unless the comment is purely digits.
            String projectName = matched ? matcher.group(1) : backupComment;
            String backupDate = matched ? matcher.group(2) : backupComment;
            String salt = matched ? matcher.group(3) : backupComment;
            String comment = matched ? backupComment.substring(matcher.end()) : backupComment;
            
            encryptedBackupProperties.put(PROJECTNAME_POSTFIX, projectName);
            encryptedBackupProperties.put(BACKUPDATE_POSTFIX, backupDate);
            encryptedBackupProperties.put(COMMENT_POSTFIX, comment);
            encryptedBackupProperties.put(SALT_POSTFIX, salt);
        
        } catch (ZipException e) {
            // On a zip4j failure the map stays empty, so every lookup on it returns null.
            ExceptionLogger.logException(e);
        }
        return encryptedBackupProperties;
    }
    
    /**
     * The salt is the third comma-separated field of the archive comment and is combined with the
     * password in isCorrectPassword.
     */
    public static String getSaltForEncryptedBackup(File backupFile)
    {
    	Map<String, String> encryptedBackupProperties = getEncryptedBackupProperties(backupFile);
    	return encryptedBackupProperties.get(SALT_POSTFIX);
    }
    
    /**
     * Any zip4j failure counts as not encrypted, which sends callers down the plain-archive path.
     */
    public static boolean isBackupEncrypted(File backupFile) {
        boolean result = false;
        try {
            ZipFile backup = new ZipFile(backupFile);
            result = backup.isEncrypted();
        }
        catch (ZipException e) {
            ExceptionLogger.logException(e);
        }

        return result;
    }
    
    /**
     * Drops the four cached keys for the archive, rewrites backup2.properties only if that file
     * already exists, and then deletes the archive whether or not its keys were found.
     */
    public static void deleteBackupFile(String directory, String backupFileName) {
    	FileOutputStream fos = null;
        try {
            File backupFile = new File(directory+File.separator+backupFileName);
            final String TMP_KEY = backupFile.getName().toLowerCase();  
            
            // The same cache test as getSynchronizedBackupFileProperties: a miss reloads the
            // folder's properties so the keys can be found and removed.
            if(_props==null || !_props.containsKey(TMP_KEY+PROJECTNAME_POSTFIX )) {
                _props = loadPropertiesForBackupFile(backupFile);
            }
            
            if(_props != null && _props.containsKey(TMP_KEY+PROJECTNAME_POSTFIX ))
			{
                _props.remove(TMP_KEY+COMMENT_POSTFIX);
                _props.remove(TMP_KEY+PROJECTNAME_POSTFIX);
                _props.remove(TMP_KEY+BACKUPDATE_POSTFIX);
                _props.remove(TMP_KEY+LASTMODIFIED_POSTFIX);
                
                File backupPropertiesFile = new File(backupFile.getParentFile().getPath()+File.separator+BACKUP_PROPERTIES_FILENAME);
                
                if(backupPropertiesFile.exists())
                {
                    fos = new FileOutputStream(backupPropertiesFile);
                    _props.store(fos, null);
                }
            }
            // The delete result is not checked; errors from the steps above are logged, not
            // thrown.
            backupFile.delete();
        }
        catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        finally{
        	try {
	        	if(fos != null){
	                fos.close();
	            }
        	} catch(IOException ioe) {
        		ExceptionLogger.rethrow(ioe);
        	}
        }
    }
    
    /**
     * Forces the next lookup to reload backup2.properties from disk, e.g. after another process
     * changed it.
     */
    public static void resetCachedProperties() {
        _props = null;
    }
    
    /**
     * Overwrites backup2.properties in the archive's folder with the whole Properties object, so
     * keys for other archives in the cache are written too. Failures are logged, not thrown.
     */
    private static void savePropertiesForBackupFile(Properties backupProperties, File backupFile) {
        FileOutputStream fos = null; 
        File parentDirectory = backupFile.getParentFile();
        File backupPropertiesFile = new File(parentDirectory.getPath() + File.separator + BACKUP_PROPERTIES_FILENAME);
        try {
            if(!backupPropertiesFile.exists()) {
                backupPropertiesFile.createNewFile();
            }
            
            fos = new FileOutputStream(backupPropertiesFile);
            
            backupProperties.store(fos, null);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
        } finally {
            try {
                if(fos != null){
                    fos.close();
                }
            } catch(IOException ioe) {
                ExceptionLogger.rethrow(ioe);
            }
        }
    }
    
    /**
     * Never returns null: a missing or unreadable backup2.properties gives an empty Properties,
     * which callers treat as nothing cached yet.
     */
    private static Properties loadPropertiesForBackupFile(File backupFile) {
        Properties properties = new Properties();
        FileInputStream fis = null; 
        File parentDirectory = backupFile.getParentFile();
        File backupPropertiesFile = new File(parentDirectory.getPath() + File.separator + BACKUP_PROPERTIES_FILENAME);
        try {
            if(!backupPropertiesFile.exists()) {
                return properties;
            }
            
            fis = new FileInputStream(backupPropertiesFile);
            properties.load(fis);
        } catch (IOException e) {
            ExceptionLogger.handledException("Returning empty properties",e);
        } finally {
            try {
                if(fis != null){
                    fis.close();
                }
            } catch(IOException ioe) {
                ExceptionLogger.rethrow(ioe);
            }
        }
        
        return properties;    
        
    }
    
    /**
     * Falls back to the default path when the "backupPath" preference is null or empty.
     */
    public static String getCurrentProjectBackupLocation() {
        String backupPath = PlatformUI.getPreferenceStore().getString("backupPath");
        if(backupPath==null || backupPath.isEmpty()) {
            backupPath = BackupPreferences.DEFAULT_PATH;
        }
        return backupPath;
    }

    /**
     * Builds a zip4j archive of the project's top-level filtered files and folders, using Deflate
     * at normal level and AES-256 when a non-empty password is given. The metadata comment is then
     * set on the archive for getEncryptedBackupProperties to parse.
     */
    public boolean createZip(IPasProject project, String targetPath, String comment, String encryptPassword, boolean excludeBin, boolean isDldSrc)
    {
    	try {
			ZipFile encryptedZip = new ZipFile(targetPath);
			ZipParameters parameters = new ZipParameters();
			parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
			parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
			
			if(encryptPassword != null && !encryptPassword.isEmpty())
			{
				parameters.setEncryptFiles(true);
				parameters.setPassword(encryptPassword);
				parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
				parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
			}
			else
			{
				parameters.setEncryptFiles(false);
			}
			
			File newProjectBinFile = null;
			File projectDirectory = new File(project.getProjectDirectory());
			// Only the project's top level is filtered here; added folders other than bin are
			// taken whole by zip4j.
			File[] files = projectDirectory.listFiles(new ProjectBackupFileFilter(project.getProjectDirectory(), excludeBin));
			for(File f: files)
			{
				if(f.isDirectory())
				{
					// The bin folder is held back and rebuilt below from its filtered files
					// instead of being added as is.
					if(f.getName().equals("bin"))
					{
						newProjectBinFile = f;
					}
					else
					{
						encryptedZip.addFolder(f, parameters);
					}
				}
				else if(!f.getName().equals(PasProject.PAS_PROJECT_LOCK_FILE_NAME))
				{
					encryptedZip.addFile(f, parameters);
				}
			}
			
			if(newProjectBinFile != null)
			{
				// Copy the filtered bin files into a "bin" folder next to the archive
				// and add that folder to the zip file.
				File newBinFolder = new File(encryptedZip.getFile().getParent(), "bin");
				// The staging folder sits in the archive's own folder, so adding it yields entries
				// under "bin/" in the archive.
				if(newBinFolder.exists())
				{
					newBinFolder.delete();
				}
				newBinFolder.mkdir();
				
				for(File f : newProjectBinFile.listFiles(new ProjectBackupFileFilter(project.getProjectDirectory(), excludeBin)))
				{
					File g;
					try
					{
						g = new File(newBinFolder, f.getName());
						// Files.copy fails if a file with that name is already in the staging
						// folder. Each copy failure is logged and that file is just left out.
						Files.copy(f.toPath(), g.toPath());
					}
					catch (IOException e)
					{
						ExceptionLogger.logException(e);
					}
				}
				
				encryptedZip.addFolder(newBinFolder, parameters);
			}
			
			String salt = project.getInternalProperty(IPasProject.Prop.DOWNLOAD_BACKUP_SALT);
			String projectModelName = ProjectSameNameUtils.getProjectModelName(project);
			// The field order must match the pattern in getEncryptedBackupProperties: the name
			// must match [a-zA-Z0-9_]+ and the salt must be Base64 characters for the fields to
			// split; otherwise every field reads back as the whole comment.
			encryptedZip.setComment(projectModelName + "," + project.getLastBuildTime() + "," + salt + "," + comment);
		} catch (ZipException e) {
			ExceptionLogger.logException((Exception) e);
			// zip4j failures are logged and rethrown unchecked, so callers see either true or an
			// exception.
			throw new RuntimeException(e);
		}
		
		return true;
    }
    
    /**
     * Hashes the password with the salt stored in the archive comment and tries to read the first
     * non-directory entry with it. Success on that single entry means true, and a read failure
     * means false.
     */
    public static boolean isCorrectPassword(String backupPath, String password)
    {
    	boolean result = false;
    	String salt = BackupManager.getSaltForEncryptedBackup(new File(backupPath));
        String hashedPassword = EncryptionUtils.encryptPassword(password, salt);
        ZipFile zipFile;
        
        /*This solution is based on the content of the backup zip*/
        try
        {
        	/* Here we try to load the first file of the zip and if we are left with an IOException, the password is incorrect*/
        	zipFile = new ZipFile(new File(backupPath));
        	// The hashed value, not the raw password, is the archive password, so it must be
        	// derived the same way when the archive is made.
        	zipFile.setPassword(hashedPassword);
        	List<FileHeader> fileHeaders = zipFile.getFileHeaders();
        	for(FileHeader fileHeader : fileHeaders)
        	{
				if(fileHeader.isDirectory())
				{
					continue;
				}
				ZipInputStream stream = null;
				try
				{
					stream = zipFile.getInputStream(fileHeader);
					byte[] b = new byte[16384];
					//-1 is the signal that the end of the stream has been reached. If this will happen without any IOExeptions
					//then the password is correct and result variable should been set to true 
					while(stream.read(b) != -1 && result == true);
					
					// This is reached only when opening and reading the entry raised no exception.
					result = true;
					
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User entered correct password to restore backup " + backupPath);
				}
				catch(ZipException | IOException e)
				{
					// A wrong password shows up as a zip4j or IO failure on this entry; result
					// stays false.
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User entered incorrect password to restore backup " + backupPath);
				}
				
				if(stream != null)
				{
					try
					{
						stream.close();
					}
					catch (IOException e)
					{
					}
				}
				
				// Only one file entry is tested, since one decrypted entry shows that the password
				// is right.
				break;
        	}
		}
        catch (Exception e)
        {
			// Failures outside the entry read, e.g. opening the archive or reading its headers,
			// also give false.
			ExceptionLogger.logException(e);
			result = false;
		}
        
    	return result;
    }
}
