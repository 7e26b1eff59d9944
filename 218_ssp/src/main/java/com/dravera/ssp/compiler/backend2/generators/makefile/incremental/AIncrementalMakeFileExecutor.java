/*
 * Drives an incremental C build for one working directory by generating a makefile and running
 * make on it. Callers first register header files, C listings and system headers, which records
 * each file's quoted includes and reserves its shortened output names. execute then loads the
 * PouInfoCache, rewrites only sources whose content changed, deletes stale object and stack-usage
 * outputs, writes the makefile, builds protected listings through .libs before the rest through
 * .compile, and stores the attributes of the new outputs in the cache. Subclasses supply the
 * compiler, its flags, the target architecture and whether .su files are produced.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.ccode.COutputLogger;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.common.tools.WhiteListFileDeleter;
import com.dravera.ssp.compiler.common.tools.files.CFileManipulator;
import com.dravera.ssp.compiler.common.tools.files.FileHandler;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.log4j.Logger;

public abstract class AIncrementalMakeFileExecutor implements IMakeFileGeneratorB {

    private final static Logger logger = Logger.getLogger(AIncrementalMakeFileExecutor.class);
    private final String workingDirectory;
    private ArrayList<IInstanceHeaderFile> headerFiles = new ArrayList<>();

    private ArrayList<ICCodeListing> codeListings = new ArrayList<>();
    /**
     * Protected listings by POU name; every entry here also has its name in protectedCodeListings,
     * since registerCFile adds both and updateChangedSources removes both together.
     */
    private HashMap<String, ICCodeListing> protectedPous = new HashMap<>();
    /**
     * Quoted include names per registered file, keyed by the lower-cased name plus ".h" or ".c";
     * the include names keep their written case, so every lookup lower-cases them first.
     */
    private HashMap<String, HashSet<String>> fileIncludes = new HashMap<>();
    /**
     * Shortened output names already claimed in the working directory, used to reject two
     * registrations that would write the same file; it starts with the makefile and the cache
     * file.
     */
    private HashSet<String> outputNames = new HashSet<>();
    /**
     * Names of unprotected POUs, which become the OBJS of the generated makefile.
     */
    private HashSet<String> files = new HashSet<>();
    private HashSet<String> protectedCodeListings = new HashSet<>();
    private final String compiler;
    private final String compilerFlags;
    /**
     * Created in prepareCache, so it is null until execute runs; isCacheValid and
     * updateCacheEntries rely on that order.
     */
    private PouInfoCache pouInfoCache;
    private final CompilerVariations compilerVariations;

    public AIncrementalMakeFileExecutor(String workingDirectory, CompilerVariations compilerVariations) {
        outputNames.add("makefile");
        outputNames.add("PouInfoMap.cache");
        this.workingDirectory = workingDirectory;
        this.compilerVariations = compilerVariations;
        // These abstract calls run before any subclass constructor body, so overrides must not
        // rely on subclass fields; the shown subclasses return literals.
        compiler = compilerName();
        compilerFlags = compilerFlags();
        getAbsoluteNullReference();
    }

    protected abstract boolean usesStackUsageFiles();

    protected abstract String compilerName();

    protected abstract String compilerFlags();

    @Override
    public boolean execute() throws BackendControllerException {
        // Must come first: it loads the cache, writes changed sources, deletes stale outputs,
        // drops up-to-date protected POUs and writes the makefile that both make runs use.
        prepareCache();
        // Checked after that pruning, so .libs runs only when at least one protected POU needs
        // rebuilding; otherwise the makefile has no .libs target.
        if (!protectedPous.isEmpty()) {
            if (!runMake(".libs")) {
                return false;
            }
            // Reached only when the .libs build has succeeded.
            cleanLibraryCFiles();
        }
        if (!runMake(".compile")) {
            return false;
        }
        // The cache is saved only after .compile has succeeded, so a failed build does not reach
        // saveCache.
        return finishBuild();
    }

    /**
     * Unless the compiler variations ask to keep library C files, walks the working directory with
     * a WhiteListFileDeleter built from the shortened .c names of the protected POUs still in the
     * build. With no such POUs, or no directory, nothing is walked; a walk failure becomes an
     * InternalCompilerException.
     */
    private boolean cleanLibraryCFiles() {
        HashSet<String> whiteListFiles = new HashSet<>();
        if (!compilerVariations.keepLibraryCFiles()) {
            for (String f : protectedCodeListings) {
                whiteListFiles.add(FileNameHandler.getShortenedFileName(f, ".c", compilerVariations) + ".c");
            }
            if (!whiteListFiles.isEmpty()) {
                Path dir = Paths.get(workingDirectory);
                if (dir.toFile().exists()) {
                    try {
                        WhiteListFileDeleter deleter = new WhiteListFileDeleter(whiteListFiles);
                        Files.walkFileTree(dir, deleter);
                    } catch (IOException ex) {
                        throw new InternalCompilerException(ex.getMessage());
                    }
                }
            }
        }
        return true;
    }

    /**
     * Records output attributes for every built POU and saves the cache; a
     * BackendControllerException is printed and turns the result into false.
     */
    private boolean finishBuild() {
        try {
            recordBuildOutputs();

            pouInfoCache.saveCache();
            return true;
        } catch (BackendControllerException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Runs make with one job per available processor, for example "make .compile -C dir -j 8" on
     * an eight-core machine; a nonzero exit code of make makes the result false.
     */
    private boolean runMake(String compileOption) {
        int threads = Runtime.getRuntime().availableProcessors();
        long start = System.currentTimeMillis();
        try {
            ArrayList<String> cmd = new ArrayList<>();
            cmd.add("make");
            cmd.add(compileOption);
            cmd.add("-C");
            cmd.add(workingDirectory);
            cmd.add("-j");
            cmd.add(String.format("%d", threads));
            ProcessBuilder pb = new ProcessBuilder(cmd);
            COutputLogger outputLogger = new COutputLogger(false, 0);
            COutputLogger errorLogger = new COutputLogger(true, 0);
            pb.redirectOutput(ProcessBuilder.Redirect.to(outputLogger.getFile()));
            pb.redirectError(ProcessBuilder.Redirect.to(errorLogger.getFile()));
            Process process = pb.start();
            // Blocks until make exits; an interrupt or a failure to start make returns false just
            // like a nonzero exit, and the timing below is logged only on success.
            int exitCode = process.waitFor();
            outputLogger.logAndDestroy();
            errorLogger.logAndDestroy();
            if (exitCode != 0) {
                return false;
            }
        } catch (IOException | InterruptedException ex) {
            ex.printStackTrace();
            return false;
        }
        long stop = System.currentTimeMillis();
        logger.debug("Time for executing '" + compileOption + "': " + (stop - start) + "ms");
        return true;
    }

    @Override
    public void registerHeaderFile(IInstanceHeaderFile headerFile) {
        // The include set is keyed by the lower-cased name, but the duplicate check uses the
        // shortened name, so two different names that shorten to the same file also throw.
        fileIncludes.put(headerFile.getFileName().toLowerCase() + ".h", parseIncludes(headerFile.getFileContent()));
        headerFiles.add(headerFile);
        if (!outputNames.add(FileNameHandler.getShortenedFileName(headerFile.getFileName(), ".h", compilerVariations) + ".h")) {
            throw new InternalCompilerException(String.format("File '%s' has already been added.", headerFile.getFileName() + ".h"));
        }
    }

    @Override
    public void registerCFile(ICCodeListing codeListing) {
        fileIncludes.put(codeListing.getPouName().toLowerCase() + ".c", parseIncludes(codeListing.getCCode()));
        // A missing protection state counts as unprotected; unprotected listings are built by
        // .compile, protected ones by .libs.
        if (codeListing.getProtectionState() == null || codeListing.getProtectionState() == EProtectionState.UNPROTECTED) {
            this.codeListings.add(codeListing);
            files.add(codeListing.getPouName());
        } else {
            this.protectedCodeListings.add(codeListing.getPouName());
            protectedPous.put(codeListing.getPouName(), codeListing);
        }
        // Reserves the .c, .o and .su names this POU will produce; a clash with any earlier
        // registration throws.
        if (!outputNames.add(FileNameHandler.getShortenedFileName(codeListing.getPouName(), ".c", compilerVariations) + ".c")) {
            throw new InternalCompilerException(String.format("File '%s' has already been added.", codeListing.getPouName() + ".c"));
        }
        if (!outputNames.add(FileNameHandler.getShortenedFileName(codeListing.getPouName(), ".o", compilerVariations) + ".o")) {
            throw new InternalCompilerException(String.format("File '%s' has already been added.", codeListing.getPouName() + ".o"));
        }
        if (!outputNames.add(FileNameHandler.getShortenedFileName(codeListing.getPouName(), ".su", compilerVariations) + ".su")) {
            throw new InternalCompilerException(String.format("File '%s' has already been added.", codeListing.getPouName() + ".su"));
        }

    }

    @Override
    public void registerSystemHeader(String fileName, String extension, String content) {
        try {
            // Unlike instance headers, which are written in prepareCache, a system header is
            // written right away, and only when its patched content differs from the disk copy, so
            // an unchanged file keeps its timestamp.
            String patchedContent = CFileManipulator.updateIncludes(content, compilerVariations);
            File file = FileHandler.getFile(workingDirectory, fileName, extension, compilerVariations);
            if (hasContentChanged(patchedContent, file)) {
                writeFile(workingDirectory, fileName, extension, patchedContent);
            }
            // The result of add is not checked here, so registering the same system header twice
            // does not throw.
            outputNames.add(FileNameHandler.getShortenedFileName(fileName, ".h", compilerVariations) + ".h");
        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
    }

    /**
     * The cache must exist before updateChangedSources checks it, and the makefile is written last
     * because updateChangedSources removes up-to-date protected POUs from the sets it is built
     * from.
     */
    private void prepareCache() {
        pouInfoCache = new PouInfoCache(workingDirectory, this);
        updateChangedSources();
        writeMakeFile();
    }

    // Ensures the working directory exists.
    private void getAbsoluteNullReference() {
        File directory = new File(workingDirectory);
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                String errorMessage = "AElfCodeGeneratorBase: Cannot create directory " + directory.getAbsolutePath();
                throw new InternalCompilerException(errorMessage);
            }
        }
    }

    private void writeMakeFile() {
        // The builder receives the live sets, so it sees the pruning done in updateChangedSources.
        MakeFileBuilder makeFileBuilder = new MakeFileBuilder(compiler, compilerFlags, files, protectedCodeListings, fileIncludes, compilerVariations);
        String content = makeFileBuilder.generate();
        try {
            writeFile(workingDirectory, "makefile", "", content);
        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
    }

    /**
     * Collects the quoted name of each #include line, for example "motor.h" from #include
     * "motor.h"; splitting on the double quote gives two parts, or three when text follows the
     * closing quote.
     */
    private HashSet<String> parseIncludes(String content) {
        HashSet<String> files = new HashSet<>();
        String[] lines = content.split("\n");
        for (String l : lines) {
            l = l.trim();
            if (l.trim().startsWith("#include")) {
                String[] p = l.split("\"");
                // Any other count, such as the single part of an angle-bracket include like
                // #include <stdio.h>, throws, so the sources must use quoted includes only.
                if (p.length == 2 || p.length == 3) {
                    files.add(p[1]);
                } else {
                    throw new InternalCompilerException("Unknown format, when reading #includes.");
                }
            }
        }
        return files;
    }

    /**
     * Works in three passes whose order matters: headers first, so their changed names are known
     * when deciding which C files depend on them, then protected listings, then unprotected ones.
     * It writes only what needs writing and deletes .o and .su outputs that make must rebuild.
     */
    private void updateChangedSources() {
        try {
            HashSet<String> changedFiles = new HashSet<>();
            for (IInstanceHeaderFile hf : headerFiles) {
                String fileContent = CFileManipulator.updateIncludes(hf.getFileContent(), compilerVariations);
                File file = FileHandler.getFile(workingDirectory, hf.getFileName(), ".h", compilerVariations);
                if (hasContentChanged(fileContent, file)) {
                    logger.debug("AIncremental: file content has changed:" + hf.getFileName() + ".h");
                    writeFile(workingDirectory, hf.getFileName(), ".h", fileContent);
                    // Stored as the name plus ".h" without lower-casing, and compared
                    // case-sensitively with include names as written in the sources.
                    changedFiles.add(hf.getFileName() + ".h");
                }
            }
            ArrayList<ICCodeListing> libsToRemove = new ArrayList<ICCodeListing>();
            for (ICCodeListing codeListing : protectedPous.values()) {
                String infoKey = codeListing.getPouName();
                // For a protected POU, isCacheValid also compares the MD5 of its C code, so a
                // changed library body fails the check.
                boolean valid = isCacheValid(infoKey, ".o");
                if (usesStackUsageFiles()) {
                    valid |= isCacheValid(infoKey, ".su");
                }
                HashSet<String> incclueFiles = fileIncludes.get(codeListing.getPouName().toLowerCase() + ".c");
                boolean hasChanged = hasDependencyOverlap(incclueFiles, changedFiles);
                // Here the C source is written without comparing it to the disk copy, so it always
                // gets a fresh timestamp.
                if (!valid || hasChanged) {
                    String fileContent = CFileManipulator.updateIncludes(codeListing.getCCode(), compilerVariations);
                    writeFile(workingDirectory, codeListing.getPouName(), ".c", fileContent);
                } else {
                    // cached library object is still valid, so the protected function is not rebuilt
                    libsToRemove.add(codeListing);
                }
            }
            // Removal waits until the loop over protectedPous.values() has finished, since
            // removing from the map while iterating that view would throw
            // ConcurrentModificationException.
            for (ICCodeListing r : libsToRemove) {
                protectedCodeListings.remove(r.getPouName());
                protectedPous.remove(r.getPouName());
            }
            for (ICCodeListing codeListing : codeListings) {
                HashSet<String> cFileIncludes = new HashSet();
                String infoKey = codeListing.getPouName();

                String fileContent = CFileManipulator.updateIncludes(codeListing.getCCode(), compilerVariations);
                File file = FileHandler.getFile(workingDirectory, codeListing.getPouName(), ".c", compilerVariations);
                if (hasContentChanged(fileContent, file)) {
                    writeFile(workingDirectory, codeListing.getPouName(), ".c", fileContent);
                    logger.debug("AIncremental: file content has changed:" + codeListing.getPouName() + ".c");
                    // Deleting the outputs forces make to rebuild this object on the .compile run.
                    FileHandler.deleteFile(workingDirectory, codeListing.getPouName(), ".o", compilerVariations);
                    FileHandler.deleteFile(workingDirectory, codeListing.getPouName(), ".su", compilerVariations);
                } else {
                    if (!changedFiles.isEmpty()) {
                        // This lookup lower-cases the key, like the keys stored at
                        // registration.
                        cFileIncludes = fileIncludes.get(codeListing.getPouName().toLowerCase() + ".c");
                    }
                    // When headers changed, outputs are deleted only if a changed header is
                    // reachable through this file's includes; the cache check below runs only when
                    // no header changed or no include set is known.
                    if (!changedFiles.isEmpty() && cFileIncludes != null) {
                        if (hasDependencyOverlap(cFileIncludes, changedFiles)) {
                            FileHandler.deleteFile(workingDirectory, codeListing.getPouName(), ".o", compilerVariations);
                            FileHandler.deleteFile(workingDirectory, codeListing.getPouName(), ".su", compilerVariations);
                        }
                    } else {
                        // isCacheValid deletes the .o and .su when the recorded dates or target no
                        // longer match, for example after the target architecture changed.
                        boolean valid = isCacheValid(infoKey, ".o");
                        if (usesStackUsageFiles()) {
                            valid |= isCacheValid(infoKey, ".su");
                        }
                    }
                }
            }
        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
    }

    /**
     * True when a changed file is reached through the includes, directly or transitively: if a.c
     * includes "b.h", b.h includes "c.h" and c.h changed, the first level finds no match and the
     * recursion into the set of b.h finds c.h.
     */
    private boolean hasDependencyOverlap(HashSet<String> preciousIncludes, HashSet<String> changedFiles) {
        return hasDependencyOverlap(preciousIncludes, changedFiles, new HashSet<>());
    }

    private boolean hasDependencyOverlap(HashSet<String> preciousIncludes, HashSet<String> changedFiles, HashSet<String> visited) {

        if (changedFiles.isEmpty()) {
            return false;
        }
        if (preciousIncludes.stream().anyMatch(changedFiles::contains)) {
            return true;
        }
        for (String x : preciousIncludes) {
            HashSet<String> ii = fileIncludes.get(x.toLowerCase());
            // The visited set stops include cycles from recursing forever; each file is expanded
            // at most once per top-level call.
            if (ii != null && visited.add(x.toLowerCase())) {
                if (hasDependencyOverlap(ii, changedFiles, visited)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Compares the cached file attributes with the current ones; on mismatch the outputs are deleted.
    private boolean isCacheValid(String infoKey, String extension) throws IOException {
        if (pouInfoCache.readDataFromCache(infoKey + extension)) {
            PouInfoData previous = pouInfoCache.getInfoMap().get(infoKey + extension);
            boolean valid = true;
            long creationDate = -2;
            long changeDate = -2;
            // Unprotected POUs compare against "0", the value updateCacheEntries stores for them;
            // protected ones compare against the MD5 of their code.
            String crc32 = "0";
            ICCodeListing lib = protectedPous.get(infoKey);
            if (lib != null) {
                if (lib.getProtectionState() != EProtectionState.UNPROTECTED) {
                    crc32 = Md5Calculator.calcMD5String(lib.getCCode());
                }
            }
            File file = FileHandler.getFile(workingDirectory, infoKey, extension, compilerVariations);
            // A missing output returns false without deleting anything, leaving make to create it.
            if (!file.exists()) {
                return false;
            }
            try {
                BasicFileAttributes attr;
                attr = Files.readAttributes((file).toPath(), BasicFileAttributes.class);
                creationDate = attr.creationTime().toMillis();
                changeDate = attr.lastModifiedTime().toMillis();
            } finally {
                if (previous.getChangeDate() != changeDate || previous.getCreationgDate() != creationDate || previous.getTarget() != getTarget() || !previous.getCFileCRC().equals(crc32)) {
                    FileHandler.deleteFile(workingDirectory, infoKey, ".o", compilerVariations);
                    FileHandler.deleteFile(workingDirectory, infoKey, ".su", compilerVariations);
                    valid = false;
                }
            }
            return valid;
        }
        // With no cached entry for this key, both outputs are deleted so make rebuilds them.
        FileHandler.deleteFile(workingDirectory, infoKey, ".o", compilerVariations);
        FileHandler.deleteFile(workingDirectory, infoKey, ".su", compilerVariations);
        return false;
    }

    /**
     * Protected POUs are recorded with the MD5 of their code and unprotected ones with "0",
     * matching what isCacheValid compares on the next run. Protected POUs pruned as up to date are
     * no longer in protectedCodeListings, so their entries are not updated here.
     */
    private void recordBuildOutputs() {
        updateCacheEntries(protectedCodeListings, true);
        updateCacheEntries(files, false);
    }

    private void updateCacheEntries(HashSet<String> pous, boolean protectedCode) {
        for (String pou : pous) {
            String crc = "0";
            if (protectedCode) {
                // Requires protectedPous to hold this name, which the paired removal in
                // updateChangedSources keeps true.
                crc = Md5Calculator.calcMD5String(protectedPous.get(pou).getCCode());
            }
            // Only outputs that exist are recorded; a failed attribute read is printed or logged
            // and that entry is skipped.
            File outputFile = FileHandler.getFile(workingDirectory, pou, ".o", compilerVariations);
            if (outputFile.exists()) {
                try {
                    BasicFileAttributes attr;
                    attr = Files.readAttributes((outputFile).toPath(), BasicFileAttributes.class);
                    long creationDate = attr.creationTime().toMillis();
                    long changeDate = attr.lastModifiedTime().toMillis();
                    pouInfoCache.updateData(pou + ".o", creationDate, changeDate, getTarget(), crc);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            outputFile = FileHandler.getFile(workingDirectory, pou, ".su", compilerVariations);
            if (outputFile.exists()) {
                long creationDate = -2;
                try {
                    BasicFileAttributes attr;
                    attr = Files.readAttributes((outputFile).toPath(), BasicFileAttributes.class);
                    creationDate = attr.creationTime().toMillis();
                    long changeDate = attr.lastModifiedTime().toMillis();
                    pouInfoCache.updateData(pou + ".su", creationDate, changeDate, getTarget(), crc);
                } catch (IOException e) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(e.getMessage());
                    }
                }
            }
        }

    }

    protected abstract ECpuArchitecture getTarget();

    /**
     * A missing path or a non-regular file counts as changed; otherwise the text on disk must
     * equal the new content exactly, including line endings.
     */
    private boolean hasContentChanged(String fileContent, File file) {
        if (!file.exists() || !file.isFile()) {
            return true;
        }
        String content = null;
        try {
            content = readFileContent(file);
        } catch (IOException ex) {
            throw new InternalCompilerException(ex.getMessage());
        }
        if (content.equals(fileContent)) {
            return false;
        }
        return true;
    }

    @Override
    public String getWorkingDirectory() {
        return workingDirectory;
    }

    /**
     * Overwrites the whole file, first clearing a read-only flag; the writer is closed even when
     * writing fails.
     */
    private void writeFile(String directoryName, String name, String extension, String fileContent) throws IOException {
        File file = FileHandler.getFile(directoryName, name, extension, compilerVariations);
        file.setWritable(true);
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            fw.write(fileContent);
            fw.flush();
        } finally {
            if (fw != null) {
                fw.close();
            }
        }
    }

    /**
     * Reads the whole file as UTF-8, appending chunks until read reports no more chars. Files over
     * Integer.MAX_VALUE bytes are refused, and when the reader is not ready at once, as with an
     * empty file, an empty string is returned.
     */
    private static String readFileContent(File file) throws IOException {
        file.setReadable(true);
        BufferedReader reader = null;
        StringBuilder resultBuilder = new StringBuilder("");
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            long fileLength = file.length();
            if (fileLength > Integer.MAX_VALUE) {
                reader.close();
                throw new IOException("File to large");
            }
            char[] c = new char[(int) fileLength];
            if (reader.ready()) {
                boolean eof = false;
                while (!eof) {
                    int size = reader.read(c, 0, (int) fileLength);
                    if (size > 0) {
                        resultBuilder.append(c, 0, size);
                    } else {
                        eof = true;
                    }
                }
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return resultBuilder.toString();
    }

    @Override
    public CompilerVariations getCompilerVariations() {
        return compilerVariations;
    }
}
