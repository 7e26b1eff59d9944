/*
 * Collects generated code files, packs them into a few large unified C sources per protection
 * group and builds those with ninja. addIcrCode puts each file into a protected or an unprotected
 * list. execute then takes each list in turn: it spreads the sources over one LoadBalancerStage2
 * per CPU core, writes each balancer that holds code as one .c file, and writes a ninja file that
 * compiles each of them. Protected code goes to the "libs" ninja file and is built first, and
 * unprotected code goes to "build". The constructor empties the output directory, so every
 * instance starts from an empty directory.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.jumbo;

import com.dravera.ssp.compiler.backend.generators.ninja.ANinjaFileGenerator;
import com.dravera.ssp.compiler.backend.generators.ninja.loadBalancer.LoadBalancerStage1;
import com.dravera.ssp.compiler.backend.generators.ninja.loadBalancer.LoadBalancerStage2;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.tools.WhiteListFileDeleter;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

abstract public class ANinjaJumboFileGenerator extends ANinjaFileGenerator {
    /**
     * Filled by addIcrCode with files whose state is UNPROTECTED; these become the c_unified_code_
     * sources in the "build" ninja file.
     */
    private final ArrayList<LoadBalancerStage1> unprotectedSources = new ArrayList<>();
    /**
     * Holds files in every other protection state; these become the c_unified_libs_ sources, which
     * are compiled first.
     */
    private final ArrayList<LoadBalancerStage1> protectedSources = new ArrayList<>();
    /**
     * Holds one bucket per CPU core and is shared by both generateUnifiedFiles calls;
     * writeNinjaFile refills it so the second group does not inherit the first group's sources.
     */
    private final ArrayList<LoadBalancerStage2> loadBalancers = new ArrayList<>();

    /**
     * Gathers names from both groups in write order, libs names first; deleteUnusedLibraryFiles
     * picks the libs names out by their prefix.
     */
    private ArrayList<String> unifiedFileNames = new ArrayList<>();

    public ANinjaJumboFileGenerator(final String outputDirectory, final CompilerVariations variations)
    {
        super(outputDirectory, variations);
        // Runs after super has stored outputDirectory, so files from an earlier run are gone
        // before any header or unified file is written.
        cleanOutputDirectory();
        initLoadBalancers();
    } // ANinjaJumboFileGenerator

    private void initLoadBalancers()
    {
        // availableProcessors is at least 1, so there is always a balancer; 4 cores give 4
        // balancers and so at most 4 unified .c files per group.
        final int cpuCores = Runtime.getRuntime().availableProcessors();
        for(int i = 0; i < cpuCores; ++i)
        {
            loadBalancers.add(new LoadBalancerStage2());
        } // for
    } // initLoadBalancers

    @Override
    public boolean execute() throws BackendControllerException
    {
        writeCHeaderFiles(outputDirectory);
        // Protected sources must be distributed first, because each call ends in writeNinjaFile,
        // which resets the balancers for the next call.
        generateUnifiedFiles(protectedSources, "c_unified_libs_", "libs");
        generateUnifiedFiles(unprotectedSources, "c_unified_code_", "build");
        // The libs build must succeed before the library C files are pruned and the main build
        // runs; a false result skips both steps.
        if (!runNinja("libs")) return false;
        deleteUnusedLibraryFiles();
        return runNinja("build");
    } // execute

    @Override
    public List<String> getUnifiedFileNames()
    {
        // Returns the field itself, not a copy, so callers see later additions.
        return unifiedFileNames;
    } // getUnifiedFileNames

    @Override
    public void addIcrCode(final IIcrCodeFile icrCode) throws BackendControllerException
    {
        final String fileName = icrCode.getFileName();

        // A second file with the same name is rejected whatever its protection state.
        if(addedHeaders.contains(fileName)) throw new BackendControllerException(String.format("Code file '%s' has already been added.", fileName));

        addedHeaders.add(fileName);

        // Any state other than UNPROTECTED counts as protected, so a newly added protection state
        // lands in the libs group.
        if(icrCode.getProtectionState() != EProtectionState.UNPROTECTED)
            protectedSources.add(new LoadBalancerStage1(icrCode.getFileContent()));
        else
            unprotectedSources.add(new LoadBalancerStage1(icrCode.getFileContent()));
    } // addIcrCode

    private boolean generateUnifiedFiles(final ArrayList<LoadBalancerStage1> items, final String unifiedFileName, final String ninjaFileName) throws BackendControllerException
    {
        // Items are put in LoadBalancerStage1's own order first, which fixes the order in which
        // they reach the balancers.
        Collections.sort(items);
        for(final LoadBalancerStage1 item : items)
        {
            Collections.sort(loadBalancers); // the least loaded balancer comes first
            // Each item goes whole into a single balancer and is never split.
            loadBalancers.get(0).addSource(item.getSource());
        } // for
        final HashSet<String> unifiedFilesSet = new HashSet<>();
        int countFiles = 0;
        // Only balancers that received code produce a file, and countFiles numbers those files
        // from 0 in balancer order: with 4 balancers of which two hold code, the names are prefix0
        // and prefix1.
        for(int i = 0; i < loadBalancers.size(); ++i)
        {
            if(loadBalancers.get(i).getCodeSize() > 0)
            {
                final String code = loadBalancers.get(i).getSource();
                try
                {
                    writeFileIfChanged(outputDirectory, unifiedFileName + countFiles, ".c", code);
                    unifiedFilesSet.add(unifiedFileName + countFiles);
                    this.unifiedFileNames.add(unifiedFileName+countFiles);
                } // try
                catch(final IOException e)
                {
                    // A failed write is only printed and its name is not recorded, but countFiles
                    // still advances past it.
                    e.printStackTrace();
                } // catch
                ++countFiles;
            } // if
        } // for

        return writeNinjaFile(ninjaFileName, unifiedFilesSet);
    } // generateUnifiedFiles

    protected boolean writeNinjaFile(final String ninjaFileName, final HashSet<String> unifiedFilesSet) throws BackendControllerException
    {
        final StringBuilder ninjaCode = new StringBuilder();

        // The cflags variable takes getLinkerFlags(), whose strings in the clang subclasses are
        // -cc1 options that match the -cc1 invocation in the compile rule.
        ninjaCode.append("cflags = ").append(getLinkerFlags()).append("\n\n");
        ninjaCode.append("rule compile\n");
        ninjaCode.append("   command = ").append(getTargetName()).append(" -cc1 $cflags -MT $out -dependency-file $out.d -o $out -x c $in\n");
        // With deps = gcc and depfile set, ninja reads the Makefile-style dependency file written
        // to $out.d, so a change to an included header triggers a recompile.
        ninjaCode.append("   deps = gcc\n");
        ninjaCode.append("   depfile = $out.d\n\n");
        // HashSet iteration order is unspecified, so the build lines need not follow the file
        // numbering.
        for(final String unifiedFile : unifiedFilesSet)
        {
            // deleteUnusedLibraryFiles shortens names the same way, so both refer to the same .c
            // files.
            final String fileName = FileNameHandler.getShortenedFileName(unifiedFile, ".c", variations);

            ninjaCode.append("build ").append(fileName).append(".o : compile ").append(fileName).append(".c\n");
        } // for

        try
        {
            writeFileIfChanged(outputDirectory, ninjaFileName, ".ninja", ninjaCode.toString());
        } // try
        catch(final IOException e)
        {
            // The exception leaves before the reset below, so on failure the balancers keep their
            // sources.
            throw new BackendControllerException("NinjaFileGenerator: could not build ninja build file");
        } // catch

        // clear and reinit so the next set of files starts with empty balancers
        loadBalancers.clear();
        initLoadBalancers();

        return true;
    } // writeNinjaFile

    private boolean deleteUnusedLibraryFiles()
    {
        final HashSet<String> runtimeLibraryFiles = new HashSet<>();
        // With keepLibraryCFiles set, nothing is touched and the method still returns true.
        if(!variations.keepLibraryCFiles())
        {
            for(final String fileName : unifiedFileNames)
            {
                if(fileName.startsWith("c_unified_libs_"))
                {
                    // The set holds each shortened libs name plus .c, the sources named in the
                    // libs ninja file, and is handed to WhiteListFileDeleter as its list.
                    final String corrFileName = FileNameHandler.getShortenedFileName(fileName, ".c", variations) + ".c";
                    runtimeLibraryFiles.add(corrFileName);
                } // if
            } // for
            // With no library files the tree walk is skipped entirely.
            if(!runtimeLibraryFiles.isEmpty())
            {
                final Path rootDirectory = Paths.get(outputDirectory);
                if (rootDirectory.toFile().exists()) {
                    try {
                        Files.walkFileTree(rootDirectory, new WhiteListFileDeleter(runtimeLibraryFiles));
                    } catch(final IOException ex) {
                        throw new InternalCompilerException(ex.getMessage());
                    }
                } // if
            } // if
        } // if

        return true;
    } // deleteUnusedLibraryFiles

    private void cleanOutputDirectory()
    {
        final Path rootDirectory = Paths.get(outputDirectory);
        if (rootDirectory.toFile().exists())
        {
            try
            {
                // Deletes every file below the root and then each subdirectory once its contents
                // are gone; the root itself stays so later writes can go into it.
                Files.walkFileTree(rootDirectory, new SimpleFileVisitor<Path>()
                {
                    @Override
                    public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs)
                            throws IOException {
                        Files.delete(file);
                        return FileVisitResult.CONTINUE;
                    } // visitFile

                    @Override
                    public FileVisitResult postVisitDirectory(final Path dir, final IOException exc) throws IOException {
                        if (!dir.equals(rootDirectory))
                        {
                            Files.delete(dir);
                        } // if
                        return FileVisitResult.CONTINUE;
                    } // postVisitDirectory
                });
            } // try
            catch(final IOException e)
            {
                throw new InternalCompilerException(e.getMessage());
            } // catch
        } // if
    } // cleanOutputDirectory
} // ANinjaJumboFileGenerator
