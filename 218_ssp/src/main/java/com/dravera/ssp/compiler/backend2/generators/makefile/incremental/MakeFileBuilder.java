/*
 * Renders the makefile text for the incremental build from POU names and their include sets.
 * Unprotected POUs get object rules under the .compile target and assembly rules under .debug,
 * while protected POUs, when any remain, get object rules under .libs. Each rule depends on its C
 * file and every header reachable through its includes, so editing any of them makes make rebuild
 * that output.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;

import java.util.HashMap;
import java.util.HashSet;

public class MakeFileBuilder {

    private final String compiler;
    private final String compilerFlags;
    private final HashSet<String> protectedPous;
    private final HashSet<String> pous;
    private final HashMap<String, HashSet<String>> fileIncludes;
    private final CompilerVariations compilerVariations;

    /**
     * Keeps the caller's sets and map as given, without copying, so generate reflects their
     * contents at the time it is called.
     */
    public MakeFileBuilder(String compiler, String compilerFlags, HashSet<String> files, HashSet<String> protectedPous, HashMap<String, HashSet<String>> fileIncludes, CompilerVariations compilerVariations) {
        this.compiler = compiler;
        this.compilerFlags = compilerFlags;
        this.pous = files;
        this.protectedPous = protectedPous;
        this.fileIncludes = fileIncludes;
        this.compilerVariations = compilerVariations;
    }

    public String generate() {
        StringBuilder content = new StringBuilder();
        content.append("CC=").append(compiler);
        content.append("\nCFLAGS=").append(compilerFlags);
        content.append("\n\nOBJS=");
        // Object names are shortened the same way the executor reserved them at registration.
        for (String f : pous) {
            content.append(FileNameHandler.getShortenedFileName(f, ".o", compilerVariations)).append(".o ");
        }
        content.append("\n\nDEBUG_OBJS=");
        for (String f : pous) {
            content.append(FileNameHandler.getShortenedFileName(f, ".S", compilerVariations)).append(".S ");
        }
        // LIB_OBJS and the .libs target appear only when protected POUs remain, which is why the
        // executor runs .libs only in that case.
        if (!protectedPous.isEmpty()) {
            content.append("\n\nLIB_OBJS=");
            for (String f : protectedPous) {
                content.append(FileNameHandler.getShortenedFileName(f, ".o", compilerVariations)).append(".o ");
            }
        }
        if (protectedPous.isEmpty()) {
            content.append("\n.PHONY:compile debug clean");
        } else {
            content.append("\n.PHONY:compile debug libs clean");
        }
        // Each recipe line starts with tab characters, as make requires; for a POU named motor the
        // rule reads "motor.o : motor.c" plus its headers, then the compile command.
        content.append("\n\n.compile: $(OBJS)");
        for (String f : pous) {
            String fn = FileNameHandler.getShortenedFileName(f, ".c", compilerVariations);
            content.append("\n").append(fn).append(".o : ").append(fn).append(".c");
            for (String cc : collectDependencies(f + ".c")) {
                // Drops the last two characters, the ".h" of a quoted include, before shortening:
                // "motor_types.h" becomes "motor_types", then its shortened name plus ".h".
                cc = FileNameHandler.getShortenedFileName(cc.substring(0, cc.length() - 2), ".h", compilerVariations);
                content.append(" ").append(cc + ".h");
            }
            content.append("\n\t\t$(CC) -c $(CFLAGS) ").append(fn).append(".c -o ").append(fn).append(".o");
        }
        // The .debug rules use -S to produce assembly instead of objects; execute never runs this
        // target.
        content.append("\n\n.debug: $(DEBUG_OBJS)\n\n");
        for (String f : pous) {
            String fn = FileNameHandler.getShortenedFileName(f, ".c", compilerVariations);
            content.append("\n").append(fn).append(".S : ").append(fn).append(".c");
            for (String cc : collectDependencies(f + ".c")) {
                cc = FileNameHandler.getShortenedFileName(cc.substring(0, cc.length() - 2), ".h", compilerVariations);
                content.append(" ").append(cc + ".h");
            }
            content.append("\n\t\t$(CC) -S $(CFLAGS) ").append(fn).append(".c -o ").append(fn).append(".S");
        }
        if (!protectedPous.isEmpty()) {
            content.append("\n\n.libs: $(LIB_OBJS)");
            for (String f : protectedPous) {
                String fn = FileNameHandler.getShortenedFileName(f, ".c", compilerVariations);
                content.append("\n").append(fn).append(".o : ").append(fn).append(".c");
                for (String cc : collectDependencies(f + ".c")) {
                    cc = FileNameHandler.getShortenedFileName(cc.substring(0, cc.length() - 2), ".h", compilerVariations);
                    content.append(" ").append(cc + ".h");
                }
                content.append("\n\t\t$(CC) -c $(CFLAGS) ").append(fn).append(".c -o ").append(fn).append(".o");
            }
        }

        content.append("\n\nclean:\n");
        content.append("\t\tdel *.o *.S *.su\n");
        return content.toString();
    }

    // Collects all includes reachable from the given file, transitively.
    private HashSet<String> collectDependencies(String cFile) {
        HashSet<String> dep = new HashSet<>();
        HashSet<String> proccessed = new HashSet<>();
        // Every POU passed in must have been registered, since its include set is read without a
        // null check.
        dep.addAll(fileIncludes.get(cFile.toLowerCase()));
        boolean notReady = true;
        // Breadth-first expansion: each round looks up the includes of the names found in the
        // previous round, skips names already processed, and headers with no entry, such as system
        // headers, add nothing.
        HashSet<String> toProcess = dep;
        while (notReady) {
            HashSet<String> tmp = new HashSet<>();
            for (String crc : toProcess) {
                if (!proccessed.contains(crc)) {
                    proccessed.add(crc);
                    HashSet<String> set = fileIncludes.get(crc.toLowerCase());
                    if (set != null) {
                        if (!set.isEmpty()) {
                            tmp.addAll(set);
                        }
                    }
                }
            }
            // Stops once a round adds no new name; for a.c including b.h, which includes c.h, the
            // rounds yield b.h, then c.h, then nothing.
            if (!dep.addAll(tmp)) {
                notReady = false;
            } else {
                toProcess = tmp;
            }
        }
        return dep;
    }
}
