package com.dravera.pas.platform.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.logic.internal.resources.PASInternalProperties;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A project folder is backed up to a .par archive and restored from it the way the backup worker
 * and the restore handler do it; an archive with an entry that points outside the restore folder
 * is refused as a whole, nothing of it is extracted.
 */
public class BackupRestoreTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @Test
    public void backupAndRestoreGiveBackTheProjectFiles() throws Exception
    {
        File project = _tmp.newFolder("Press_Line");
        write(project, ".project", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<projectDescription>\n"
                + "\t<name>Press_Line</name>\n</projectDescription>\n");
        write(project, "src/NonCRC/" + PASInternalProperties.INTERNAL_PROPERTIES_FILE, "ModelVersion=12\n");
        write(project, "src/safety/main.st", "PROGRAM main\nVAR estop : BOOL; END_VAR\nEND_PROGRAM\n");
        write(project, "bin/program.bin", "\u0000\u0001\u0002binary\u00ff");
        write(project, "pasproject.properties", "name=Press_Line\n");
        Map<String, byte[]> originals = contents(project);
        write(project, PasProject.PAS_PROJECT_LOCK_FILE_NAME, "locked by this session");

        String projectPath = project.getAbsolutePath();
        String archivePath = _tmp.getRoot().getAbsolutePath() + File.separator + "Press_Line_backup" + BackupManager.EXTENSION;
        assertTrue(new BackupManager(projectPath).zipNonGuiThread(projectPath, archivePath));
        assertTrue(new File(archivePath).length() > 0);

        String restorePath = _tmp.getRoot().getAbsolutePath() + File.separator + "restored" + File.separator + "Press_Line";
        new File(restorePath).getParentFile().mkdirs();
        assertTrue(new BackupManager().unzipNonGuiThread(archivePath, restorePath, ""));

        Map<String, byte[]> restored = contents(new File(restorePath));
        assertEquals(originals.keySet(), restored.keySet());
        for (Map.Entry<String, byte[]> entry : originals.entrySet())
        {
            assertArrayEquals(entry.getKey(), entry.getValue(), restored.get(entry.getKey()));
        }
    }

    @Test
    public void archiveWithEntryOutsideTheRestoreFolderIsRefused() throws Exception
    {
        File archive = new File(_tmp.getRoot(), "foreign" + BackupManager.EXTENSION);
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archive)))
        {
            zos.putNextEntry(new ZipEntry("/.project"));
            zos.write("<projectDescription/>".getBytes(StandardCharsets.UTF_8));
            zos.putNextEntry(new ZipEntry("/src/NonCRC/" + PASInternalProperties.INTERNAL_PROPERTIES_FILE));
            zos.write("ModelVersion=12\n".getBytes(StandardCharsets.UTF_8));
            zos.putNextEntry(new ZipEntry("../escaped.txt"));
            zos.write("written outside".getBytes(StandardCharsets.UTF_8));
        }
        File restoreRoot = _tmp.newFolder("restore");
        File target = new File(restoreRoot, "Foreign");

        try
        {
            new BackupManager().unzipNonGuiThread(archive.getPath(), target.getPath(), "");
            fail("an archive with an entry outside the restore folder was restored");
        }
        catch (RuntimeException expected)
        {
            // refused before anything was extracted
        }
        assertFalse(new File(restoreRoot, "escaped.txt").exists());
        assertEquals(0, target.list().length);
    }

    @Test
    public void encryptedBackupWithWrongPasswordIsNotReportedRestored() throws Exception
    {
        File project = _tmp.newFolder("Mixer");
        write(project, "src/safety/main.st", "PROGRAM main\nEND_PROGRAM\n");
        File archive = new File(_tmp.getRoot(), "Mixer_backup" + BackupManager.EXTENSION);
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setPassword("Right-Pass1");
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        new ZipFile(archive).addFolder(new File(project, "src"), parameters);
        File target = new File(_tmp.getRoot(), "restored");

        try
        {
            new BackupManager().unzipNonGuiThread(archive.getPath(), target.getPath(), "Wrong-Pass1");
            fail("a backup that could not be extracted was reported as restored");
        }
        catch (RuntimeException expected)
        {
            // the failed extraction reaches the caller
        }
    }

    @Test
    public void passwordProtectedBackupIsAesEncryptedAndRestores() throws Exception
    {
        final File project = _tmp.newFolder("Conveyor");
        write(project, "src/NonCRC/" + PASInternalProperties.INTERNAL_PROPERTIES_FILE, "ModelVersion=12\n");
        write(project, "src/safety/main.st", "PROGRAM main\nVAR estop : BOOL; END_VAR\nEND_PROGRAM\n");
        write(project, "pasproject.properties", "name=Conveyor\n");
        Map<String, byte[]> originals = contents(project);
        final String salt = EncryptionUtils.getSalt();
        IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
                new Class<?>[] { IPasProject.class }, (proxy, method, args) -> {
                    switch (method.getName())
                    {
                        case "getProjectDirectory": return project.getAbsolutePath();
                        case "getInternalProperty": return salt;
                        case "getName": return "Conveyor";
                        case "getLastBuildTime": return 0L;
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        String password = EncryptionUtils.encryptPassword("Secret_12", salt);
        File archive = new File(_tmp.getRoot(), "Conveyor_backup" + BackupManager.EXTENSION);
        assertTrue(new BackupManager(project.getAbsolutePath()).createZip(pasProject, archive.getPath(), "", password, false, true));

        for (Object header : new ZipFile(archive).getFileHeaders())
        {
            if (!((FileHeader) header).isDirectory())
            {
                assertEquals(((FileHeader) header).getFileName(), Zip4jConstants.ENC_METHOD_AES, ((FileHeader) header).getEncryptionMethod());
            }
        }
        assertTrue(BackupManager.isCorrectPassword(archive.getPath(), "Secret_12"));
        File target = new File(_tmp.getRoot(), "restored");
        assertTrue(new BackupManager().unzipNonGuiThread(archive.getPath(), target.getPath(), password));
        Map<String, byte[]> restored = contents(target);
        assertEquals(originals.keySet(), restored.keySet());
        for (Map.Entry<String, byte[]> entry : originals.entrySet())
        {
            assertArrayEquals(entry.getKey(), entry.getValue(), restored.get(entry.getKey()));
        }
    }

    @Test
    public void wrongPasswordOfBackupStartingWithAFolderIsRefused() throws Exception
    {
        File project = _tmp.newFolder("Lift");
        write(project, "src/safety/main.st", "PROGRAM main\nEND_PROGRAM\n");
        String salt = EncryptionUtils.getSalt();
        File archive = new File(_tmp.getRoot(), "Lift_backup" + BackupManager.EXTENSION);
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setPassword(EncryptionUtils.encryptPassword("Secret_12", salt));
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
        parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
        ZipFile zip = new ZipFile(archive);
        zip.addFolder(new File(project, "src"), parameters);
        zip.setComment("Lift,0," + salt + ",");

        assertFalse(BackupManager.isCorrectPassword(archive.getPath(), "Secret_13"));
        assertTrue(BackupManager.isCorrectPassword(archive.getPath(), "Secret_12"));
    }

    private static void write(File root, String relativePath, String text) throws IOException
    {
        File file = new File(root, relativePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static Map<String, byte[]> contents(File root) throws IOException
    {
        Map<String, byte[]> result = new TreeMap<String, byte[]>();
        try (Stream<Path> paths = Files.walk(root.toPath()))
        {
            for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator)
            {
                result.put(root.toPath().relativize(path).toString(), Files.readAllBytes(path));
            }
        }
        return result;
    }
}
