/*
 * Generates and runs a makefile that compiles registered C sources into object files with a cross
 * compiler that a subclass chooses. The constructor empties or creates the working directory. The
 * register methods then write each .c, .h or system header there and record each C file by POU
 * name, split by protection state. execute writes the makefile, which splits each group
 * round-robin into one make target per processor. It runs all protected targets as parallel make
 * processes, removes the protected .c files, then runs the unprotected targets the same way.
 * Register calls must come before execute, since the makefile lists only the names recorded by
 * then.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.jumbo;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.ccode.COutputLogger;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.tools.WhiteListFileDeleter;
import com.dravera.ssp.compiler.common.tools.files.CFileManipulator;
import com.dravera.ssp.compiler.common.tools.files.FileHandler;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public abstract class AMakeFileGenerator implements IMakeFileGeneratorB {
    public static final Logger logger = Logger.getLogger(AMakeFileGenerator.class);
    /**
     * Ends with the platform separator unless the constructor got null, in which case it is ".";
     * every path this class builds starts from it.
     */
    private String workingDirectory;
    private final String compilerFlags;
    private final String compilerName;
    private final CompilerVariations compilerVariations;

    private ArrayList<IInstanceHeaderFile> headerFiles = new ArrayList<IInstanceHeaderFile>();
    /**
     * POU names whose protection state is null or UNPROTECTED; as a set, registering the same POU
     * twice rewrites its .c file but lists it once in the makefile.
     */
    private HashSet<String> cFileNames = new HashSet<String>();
    /**
     * POU names with any other protection state; these are compiled first by the compilelibs
     * targets, and their .c files may be removed afterwards.
     */
    private HashSet<String> protectedCFileNames = new HashSet<String>();
    /**
     * Set by writeMakefile to the number of compile_N and compilelibs_N targets it wrote; execute
     * reads them only after writeMakefile succeeds, so they are 0 before then.
     */
    private int compileThreadCount;
    private int compileLibsThreadCount;

    /**
     * The abstract getters run inside this constructor before any subclass constructor body, so
     * overrides must not depend on subclass fields, which holds for the literal strings the
     * subclasses return. Preparing the directory here means that creating a generator wipes
     * earlier output in that directory.
     */
    public AMakeFileGenerator(String pWorkingDirectory, CompilerVariations pCompilerVariations) {
        compilerName = getCompilerName();
        compilerFlags = getCompilerFlags();
        compilerVariations = pCompilerVariations;
        prepareWorkingDirectory(pWorkingDirectory);
    }

    protected abstract String getCompilerName();

    protected abstract String getCompilerFlags();

    @Override
    public void registerCFile(ICCodeListing file) {

        // A null protection state counts as unprotected, so only an explicit state other than
        // UNPROTECTED moves a file into the library group.
        if (file.getProtectionState() != null && file.getProtectionState() != EProtectionState.UNPROTECTED) {
            protectedCFileNames.add(file.getPouName());
        } else {
            cFileNames.add(file.getPouName());
        }

        try {
            // IO failures are rethrown as the unchecked InternalCompilerException, so callers need
            // no throws clause but the compile run stops.
            writeFile(workingDirectory, file.getPouName(), ".c", file.getCCode());

        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
    }

    @Override
    public void registerSystemHeader(String pFileName, String pExtension, String pFileContents) {
        try {
            writeFile(workingDirectory, pFileName, pExtension, pFileContents);
        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
    }

    @Override
    public void registerHeaderFile(IInstanceHeaderFile file) {
        headerFiles.add(file);
        try {
            writeFile(workingDirectory, file.getFileName(), ".h", file.getFileContent());
        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
    }

    @Override
    public String getWorkingDirectory() {
        return workingDirectory;
    }

    private void prepareWorkingDirectory(String pWorkingDirectory) {
        // A null directory becomes "." with no trailing separator; any other path gets one
        // appended so file names can be joined to it.
        if (pWorkingDirectory == null) {
            pWorkingDirectory = ".";
        } else if (!pWorkingDirectory.endsWith(File.separator)) {
            pWorkingDirectory += File.separator;
        }
        

        workingDirectory = pWorkingDirectory;
        final Path dir = Paths.get(workingDirectory);
        // An existing directory is emptied in place: files are deleted on visit and subdirectories
        // after their contents, while the root is kept so the path stays valid. An IOException
        // during the walk is only printed, which can leave the directory partly emptied while
        // construction continues.
        if (dir.toFile().exists()) {
            try {
                Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        Files.delete(file);
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
                        if (!d.equals(dir)) {
                            Files.delete(d);
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A missing directory is created with all its parents; if that fails, construction
            // throws.
            if (dir.toFile().mkdirs() == false) {
                String msg = "AElfCodeGeneratorBase: Cannot create directory " + dir.toFile().getAbsolutePath();
                throw new InternalCompilerException(msg);
            }
        }
    }

    /**
     * Creates the Makefile and all object-files if necessary
     * @throws BackendControllerException 
     */
    @Override
    public boolean execute() throws BackendControllerException {
        // With nothing registered, no makefile is written and make is not run, and the call still
        // reports success.
        if (!cFileNames.isEmpty() || !protectedCFileNames.isEmpty()) {
            if (writeMakefile()) {
                // The protected group must compile before removeProtectedCFiles runs, since make
                // needs their .c sources. A failing step returns false at once and the later steps
                // are skipped.
                if (!runMakeTargets("compilelibs", compileLibsThreadCount)) {
                    return false;
                }
                if (!removeProtectedCFiles()) {
                    return false;
                }
                if (!runMakeTargets("compile", compileThreadCount)) {
                    return false;
                }
                return true;
            } else {
                // Unable to write Makefile
                return false;
            }
        }
        // No C-Files were registered.
        return true;
    }

    private boolean removeProtectedCFiles() {

        HashSet<String> cFiles = new HashSet<>();
        // With keepLibraryCFiles set, nothing is touched. Otherwise each protected POU name
        // becomes its shortened .c file name, and the set is handed to WhiteListFileDeleter for a
        // walk of the working directory. A walk failure throws rather than returning false, so
        // this method only ever returns true.
        if (!compilerVariations.keepLibraryCFiles()) {
            // Extract C-Filenames from registered PouNames
            for (String s : protectedCFileNames) {
                cFiles.add(FileNameHandler.getShortenedFileName(s, ".c", compilerVariations) + ".c");
            }

            if (!cFiles.isEmpty()) {
                final Path dir = Paths.get(workingDirectory);
                if (dir.toFile().exists()) {
                    try {
                        Files.walkFileTree(dir, new WhiteListFileDeleter(cFiles));
                    } catch (IOException e) {
                        throw new InternalCompilerException(e.getMessage());
                    }
                }
            }
        }
        return true;
    }

    /**
     * Creates a new makefile
     * @return true after successfully writing the makefile
     * @throws BackendControllerException 
     */
    private boolean writeMakefile() throws BackendControllerException {

        // Distribute compilation targets to processor cores
        int procs = Runtime.getRuntime().availableProcessors();
        ArrayList<ArrayList<String>> cFilesPerProc = new ArrayList<ArrayList<String>>();
        ArrayList<ArrayList<String>> ProtectedCFilesPerProc = new ArrayList<ArrayList<String>>();

        // Round-robin split: file number i goes to list i % procs, and a list is created the first
        // time its slot is reached. With 4 processors and 6 names, the lists get 2, 2, 1 and 1
        // names; with 2 names only 2 lists exist. HashSet iteration order decides which file lands
        // where.
        int i = 0;
        for (String cFileName : cFileNames) {

            if (cFilesPerProc.size() <= i % procs) {
                cFilesPerProc.add(new ArrayList<String>());
            }
            cFilesPerProc.get(i % procs).add(cFileName);
            i++;
        }

        i = 0;
        for (String cFileName : protectedCFileNames) {
            if (ProtectedCFilesPerProc.size() <= i % procs) {
                ProtectedCFilesPerProc.add(new ArrayList<String>());
            }
            ProtectedCFilesPerProc.get(i % procs).add(cFileName);
            i++;
        }

        // Each list becomes one make target, so each count equals the number of lists: at most
        // procs, and 0 for an empty group. A count of 0 makes runMakeTargets start no process for
        // that group.
        compileThreadCount = Math.min(procs, cFilesPerProc.size());
        compileLibsThreadCount = Math.min(procs, ProtectedCFilesPerProc.size());

        StringBuilder b = new StringBuilder();
        b.append("CC=").append(compilerName);
        b.append("\nCFLAGS=").append(compilerFlags).append("\n\n");

        // OBJSn and LIBS_OBJSn are numbered in list order, the same order the compile_n and
        // compilelibs_n rules below use, so target n builds exactly the objects of list n.
        int index = 0;
        for (ArrayList<String> files : cFilesPerProc) {
            if (!files.isEmpty()) {
                b.append("\nOBJS").append(index).append("=");

                for (String fileName : files) {
                    // Each listed POU must already have both a .c and a .h file in the working
                    // directory. Otherwise BackendControllerException stops the method before the
                    // makefile is written.
                    checkSourceFilesExist(fileName);
                    b.append(FileNameHandler.getShortenedFileName(fileName, ".o", compilerVariations)).append(".o ");
                }
                index++;
            }
        }

        index = 0;
        for (ArrayList<String> files : ProtectedCFilesPerProc) {
            if (!files.isEmpty()) {
                b.append("\nLIBS_OBJS").append(index).append("=");

                for (String fileName : files) {
                    checkSourceFilesExist(fileName);
                    b.append(FileNameHandler.getShortenedFileName(fileName, ".o", compilerVariations)).append(".o ");
                }

                index++;
            }
        }

        // Covers every POU of both groups as an assembly .S file, built by the debug target with
        // $(CC) -S.
        b.append("\nDEBUG_OBJS = ");

        HashSet<String> debugTargets = new HashSet<String>();
        debugTargets.addAll(cFileNames);
        debugTargets.addAll(protectedCFileNames);
        for (String pouName : debugTargets) {
            pouName = FileNameHandler.getShortenedFileName(pouName, ".S", compilerVariations);
            b.append(" ").append(pouName).append(".S");
        }

        // Declaring these targets phony makes make run their recipes even if a file with the same
        // name exists in the directory.
        b.append("\n.PHONY:");
        for (int j = 0; j < compileThreadCount; j++) {
            b.append(" compile_").append(j);
        }
        for (int j = 0; j < compileLibsThreadCount; j++) {
            b.append(" compilelibs_").append(j);
        }

        b.append(" debug clean\n\n");

        // Write compilation targets
        for (i = 0; i < compileThreadCount; i++) {
            b.append("compile_").append(i).append(": ").append("$(OBJS").append(i).append(")\n\n");
            b.append("%.o: %.c\n");
            b.append("\t\t$(CC) -c $(CFLAGS) $*.c -o $*.o\n\n");
        }

        for (i = 0; i < compileLibsThreadCount; i++) {
            b.append("compilelibs_").append(i).append(": ").append("$(LIBS_OBJS").append(i).append(")\n\n");
            b.append("%.o: %.c\n");
            b.append("\t\t$(CC) -c $(CFLAGS) $*.c -o $*.o\n\n");
        }

        b.append("debug: ").append("$(DEBUG_OBJS)\n");
        b.append("%.S: %.c\n");
        b.append("\t\t$(CC) -S $(CFLAGS) $*.c -o $*.S\n\n");

        b.append("clean:\n");
        b.append("\t\tdel *.o *.S\n");

        try {

            // The file is named makefile with no extension, which make finds by default in the
            // directory given with -C.
            writeFile(workingDirectory, "makefile", "", b.toString());
            return true;

        } catch (IOException ex) {
            // Failure here is reported as a checked BackendControllerException carrying the
            // IOException, unlike the register methods, which throw an unchecked exception.
            String message = "Unable to write makefile";
            logger.error(message);
            ArrayList<Exception> cause = new ArrayList<Exception>();
            cause.add(ex);
            throw new BackendControllerException(message, cause);
        }
    }

    private boolean runMakeClean() {
        ArrayList<String> processBuilderArgs = new ArrayList<String>();
        processBuilderArgs.add("make");
        processBuilderArgs.add("clean");
        processBuilderArgs.add("-C");
        processBuilderArgs.add(workingDirectory);

        ProcessBuilder pb = new ProcessBuilder(processBuilderArgs);

        try {
            COutputLogger outLog = new COutputLogger(false, 0);
            COutputLogger errLog = new COutputLogger(true, 0);
            pb.redirectOutput(ProcessBuilder.Redirect.to(outLog.getFile())).redirectError(ProcessBuilder.Redirect.to(errLog.getFile())).start().waitFor();
            outLog.logAndDestroy();
            errLog.logAndDestroy();
            return true;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean runMakeTargets(String pTarget, int pMakeThreadCount) {
        long start = System.currentTimeMillis();
        boolean success = true;

        try {
            ArrayList<COutputLogger> outLogs = new ArrayList<COutputLogger>();
            ArrayList<COutputLogger> errLogs = new ArrayList<COutputLogger>();
            ArrayList<Process> procs = new ArrayList<Process>();
            // All processes of a group are started before any is awaited, so target_0 to
            // target_N-1 build in parallel. Each process sends stdout and stderr to its own
            // COutputLogger file.
            for (int i = 0; i < pMakeThreadCount; i++) {
                ArrayList<String> processBuilderArgs = new ArrayList<String>();
                processBuilderArgs.add("make");
                processBuilderArgs.add(pTarget + "_" + i);
                processBuilderArgs.add("-C");
                processBuilderArgs.add(workingDirectory);

                ProcessBuilder pb = new ProcessBuilder(processBuilderArgs);

                COutputLogger outLog = new COutputLogger(false, 0);
                COutputLogger errLog = new COutputLogger(true, 0);

                Process proc = pb.redirectOutput(ProcessBuilder.Redirect.to(outLog.getFile())).redirectError(ProcessBuilder.Redirect.to(errLog.getFile())).start();

                outLogs.add(outLog);
                errLogs.add(errLog);
                procs.add(proc);
            }

            // Wait for all processes to finish.
            for (int i = 0; i < pMakeThreadCount; i++) {
                // A nonzero exit code from any process makes the result false.
                if (procs.get(i).waitFor() != 0) {
                    success = false;
                }
            }

            // Logs are forwarded only after every process has ended, in start order. On
            // IOException or interruption the method returns false without forwarding them.
            for (int i = 0; i < pMakeThreadCount; i++) {
                outLogs.get(i).logAndDestroy();
                errLogs.get(i).logAndDestroy();
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }

        // The time logged covers the whole group, from the first process start to the last log
        // forwarded.
        long stop = System.currentTimeMillis();
        logger.debug("Time for executing '" + pTarget + "': " + (stop - start) + "ms");

        return success;
    }

    /**
     * Both files are resolved through FileHandler, as in writeFile, so a POU whose header was
     * never written fails here even if its .c exists.
     */
    private void checkSourceFilesExist(String fileName) throws BackendControllerException {
        @SuppressWarnings("deprecation")
        File cFile = FileHandler.getFile(workingDirectory, fileName, ".c", compilerVariations);
        if (!cFile.exists()) {
            String errorMsg = String.format("The file '%s.c' was not found.", fileName);
            logger.error(errorMsg);
            throw new BackendControllerException(errorMsg);
        }
        File hFile = FileHandler.getFile(workingDirectory, fileName, ".h", compilerVariations);
        if (!hFile.exists()) {
            String errorMsg = String.format("The file '%s.h' was not found.", fileName);
            logger.error(errorMsg);
            throw new BackendControllerException(errorMsg);
        }
    }

    
    /**
     * Writes the given file with the given parameters.
     * @param pWorkingDirectory the workingDirectory
     * @param pFileName The file name.
     * @param pExtension The extension
     * @param pFileContent Content of the file.
     * @throws IOException 
     */
    private void writeFile(String pWorkingDirectory, String pFileName, String pExtension, String pFileContent) throws IOException {
        @SuppressWarnings("deprecation")
        File f = FileHandler.getFile(pWorkingDirectory, pFileName, pExtension, compilerVariations);

        // Update the includes of C and header files
        if (pExtension.equals(".h") || pExtension.equals(".c")) {
            pFileContent = CFileManipulator.updateIncludes(pFileContent, compilerVariations);
        }
        
        // Clears a read-only flag on an existing file so FileWriter can overwrite it; the file is
        // truncated and written in full.
        f.setWritable(true);

        FileWriter fw = null;
        // The writer is closed in finally so a failed write does not leave the handle open; the
        // IOException still reaches the caller.
        try {
            fw = new FileWriter(f);
            fw.write(pFileContent);
            fw.flush();
        } finally {
            if (fw != null) {
                fw.close();
            }
        }
    }

    @Override
    public CompilerVariations getCompilerVariations() {
        return compilerVariations;
    }
}
