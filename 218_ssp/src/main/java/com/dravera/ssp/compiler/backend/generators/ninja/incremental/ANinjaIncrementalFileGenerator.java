/*
 * Plans and runs incremental Ninja builds of generated C files, keeping protected (library) and
 * unprotected code separate. addIcrCode sorts each file by protection state, compares cached data
 * about its object file (name, times, CPU target and, for protected files, the C-text MD5 and
 * changed included headers) and deletes stale .o files so they get rebuilt. execute then writes
 * the headers and two .ninja files, builds the libraries first when any protected file needs it,
 * prunes library C files, runs the main build and records fresh object times in the cache. Headers
 * passed to addHeader before a protected file is added have their own includes followed by the
 * dependency check.
 */
package com.dravera.ssp.compiler.backend.generators.ninja.incremental;

import com.dravera.ssp.compiler.backend.generators.ninja.ANinjaFileGenerator;
import com.dravera.ssp.compiler.backend.generators.ninja.PouInfoData;
import com.dravera.ssp.compiler.backend.generators.ninja.loadBalancer.IncrementalLoadBalancer;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.common.tools.WhiteListFileDeleter;
import com.dravera.ssp.compiler.common.tools.files.FileHandler;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class ANinjaIncrementalFileGenerator extends ANinjaFileGenerator {
	/**
	 * Protected files are added only when their object must be rebuilt; every unprotected file is
	 * added unconditionally.
	 */
	private final ArrayList<IncrementalLoadBalancer>	protectedLoadBalancers	= new ArrayList<>();
	private final ArrayList<IncrementalLoadBalancer>	unprotectedLoadBalancers	= new ArrayList<>();

	/**
	 * Keys are file names with ".c" or ".h" appended; values are the quoted names from their
	 * #include lines.
	 */
	private HashMap<String, HashSet<String>>	includesByFile	= new HashMap<>();
	private HashSet<String>	unprotectedFileNames = new HashSet<>();
	private HashSet<String>	libraryFileNames = new HashSet<>();
	/**
	 * Every POU seen, whatever its protection state, so updateCacheTimes can refresh each one
	 * after the build.
	 */
	private HashSet<String>	pouNames = new HashSet<>();
	private String			projectName;

	public ANinjaIncrementalFileGenerator(final String outputDirectory, final CompilerVariations variations, final String projectName) {
		super(outputDirectory, variations);
		this.projectName = projectName;
		// The cache is loaded here because addIcrCode consults it before execute runs.
		pouInfoCache.initializeCache();
	}

	@Override
	public boolean execute() throws BackendControllerException {
		String libsName = projectName + "_libs";
		String buildName = projectName + "_build";
		writeCHeaderFiles(outputDirectory);
		writeNinjaBuildFile(protectedLoadBalancers, libsName);
		writeNinjaBuildFile(unprotectedLoadBalancers, buildName);
		// The libraries run is skipped when no protected file was marked for rebuild, although its
		// .ninja file is still written.
		if(!protectedLoadBalancers.isEmpty()){
			if(!runNinja(libsName)) return false;
		}
		// Stale library C files are pruned after the libraries compile and before the main build.
		deleteStaleLibraryFiles();
		if(!runNinja(buildName)) return false;
		// Object times are read only after both builds, so the saved cache matches the freshly
		// compiled .o files.
		updateCacheTimes();
		pouInfoCache.saveCache();
		return true;
	}

	@Override
	public void addIcrCode(final IIcrCodeFile file) throws BackendControllerException {
		String filename = file.getFileName();
		// Duplicate names are rejected before any state changes.
		if(addedHeaders.contains(filename)){
			throw new BackendControllerException(String.format("Code file '%s' has already been added.", filename));
		}
		addedHeaders.add(filename);
		// Any state other than UNPROTECTED takes the protected path.
		if(file.getProtectionState() != EProtectionState.UNPROTECTED){
			checkProtectedFile(file, file.getPouName(), filename);
		}else{
			unprotectedFileNames.add(filename);
			unprotectedLoadBalancers.add(new IncrementalLoadBalancer(file.getFileName(), file.getFileContent()));
			checkUnprotectedFile(file);
		}
		pouNames.add(file.getPouName());
	}

	private void checkUnprotectedFile(IIcrCodeFile file) throws BackendControllerException {
		boolean rewriteObj = false;
		boolean result;
		try {
			result = writeFileIfChanged(outputDirectory, file.getFileName(), ".c", file.getFileContent());
		} catch (IOException e) {
			throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
		}
		// A true result from writeFileIfChanged stores placeholder times of -1; updateCacheTimes
		// fills in real values once the object is built.
		if(result){
			pouInfoCache.update(file.getPouName() , new PouInfoData("", 0L, -1L, -1L, getCpuArchitecture(), "0"));
		}else{
			if (pouInfoCache.getPouInfoFromFileCache(file.getPouName())) {
				PouInfoData pouInfo = pouInfoCache.getPouInfoMap().get(file.getPouName().toLowerCase());

				// -2 never equals a cached time, not even the -1 placeholders, so a failed
				// attribute read counts as a mismatch and the object is deleted.
				long creationTime = -2;
				long lastModified = -2;
				File objectFile = null;
				try {
					objectFile = FileHandler.getFile(outputDirectory, file.getFileName(), ".o", variations);
					// Without an object there is nothing stale to delete.
					if(!objectFile.exists()){
						return;
					}else{	
						BasicFileAttributes attr = Files.readAttributes(objectFile.toPath(), BasicFileAttributes.class);
						creationTime = attr.creationTime().toMillis();
						lastModified = attr.lastModifiedTime().toMillis();
					}
				} catch (IOException e) {
				}
				if (objectFile != null) {
					if (!pouInfo.getFileName().equals(objectFile.getName()) || pouInfo.getChangeDate() != lastModified
						|| pouInfo.getCreationgDate() != creationTime || pouInfo.getTarget() != getCpuArchitecture()) {
						rewriteObj = true;
					}
				}

			} else {
				rewriteObj = true;
			}
			if (rewriteObj) {
				FileHandler.deleteFile(outputDirectory, file.getFileName(), ".o", variations);
			}
		}
	}

	@Override
	public void addHeader(IInstanceHeaderFile file) throws BackendControllerException {
		super.addHeader(file);
		includesByFile.put(file.getFileName() + ".h", parseIncludes(file.getFileContent()));
	}

	private void checkProtectedFile(IIcrCodeFile file, String pouName, String recentFileName) throws BackendControllerException {
		boolean rewriteObj = false;
		libraryFileNames.add(recentFileName);
		includesByFile.put(recentFileName + ".c", parseIncludes(file.getFileContent()));
		String cFileCRC = Md5Calculator.calcMD5String(file.getFileContent());
		if(!pouInfoCache.getPouInfoFromFileCache(file.getPouName())){
			FileHandler.deleteFile(outputDirectory, recentFileName, ".o", variations);
			rewriteObj = true;
		}else{
			PouInfoData pouInfo = pouInfoCache.getPouInfoMap().get(file.getPouName().toLowerCase());

			long creationTime = -2;
			long lastModified = -2;
			File objectFile = null;
			try {
				objectFile = FileHandler.getFile(outputDirectory, recentFileName, ".o", variations);
				if(!objectFile.exists()){
					rewriteObj = true;
				}else{	
					BasicFileAttributes attr = Files.readAttributes(objectFile.toPath(), BasicFileAttributes.class);
					creationTime = attr.creationTime().toMillis();
					lastModified = attr.lastModifiedTime().toMillis();
				}
			} catch (IOException e) {
			}
			boolean	includesChanged = hasChangedDependency(recentFileName + ".c");
			
			
			// By operator precedence the name check applies only when objectFile is set; any
			// differing time, target or MD5, or a changed header, forces deletion. A missing
			// object already set rewriteObj, so nothing is deleted twice.
			if (!rewriteObj && (objectFile != null && !pouInfo.getFileName().equals(objectFile.getName())
					|| pouInfo.getChangeDate() != lastModified || pouInfo.getCreationgDate() != creationTime
					|| pouInfo.getTarget() != getCpuArchitecture() || 
					!pouInfo.getCFileCRC().equals(cFileCRC) ||
					includesChanged) ) {
				rewriteObj = true;
				FileHandler.deleteFile(outputDirectory, recentFileName, ".o", variations);
			}

		}
		// Only protected files being rebuilt get a libs build entry, a new stored MD5 and their C
		// file written.
		if(rewriteObj){
			protectedLoadBalancers.add(new IncrementalLoadBalancer(file.getFileName(), file.getFileContent()));
			pouInfoCache.updateCFileCRC(file.getPouName(), cFileCRC);
			try {
				writeFileIfChanged(outputDirectory, recentFileName, ".c", file.getFileContent());
			} catch (IOException e) {
				throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
			}
		}
	}

	/**
	 * Walks includes recursively. For "a.h" the base name is "a": a true headerWritten entry means
	 * changed, false means recurse into "a.h"'s own includes, and no entry ignores that header.
	 */
	private boolean hasChangedDependency(String fileName) {
		HashSet<String> hashSet = includesByFile.get(fileName);
		if(hashSet != null){
			for(String file : hashSet){
				// header state is tracked without the two-character extension
				String baseName = file.substring(0, file.length() - 2);
				if(headerWritten.get(baseName) != null){
					if(headerWritten.get(baseName)){
						return true;
					}else{
						if(hasChangedDependency(file)){
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	protected boolean writeNinjaBuildFile(ArrayList<IncrementalLoadBalancer> files, String fileName) throws BackendControllerException {
		StringBuilder sb = new StringBuilder();
		// The getLinkerFlags text becomes the cflags passed after -cc1 in the compile rule.
		sb.append("cflags = ").append(getLinkerFlags()).append("\n\n");
		sb.append("rule compile\n");
		sb.append("   command = ").append(getTargetName()).append(" -cc1 $cflags -MT $out -dependency-file $out.d -o $out -x c $in\n");
		// The compiler writes a dependency file per object, and deps = gcc lets Ninja track header
		// changes from it.
		sb.append("   deps = gcc\n");
		sb.append("   depfile = $out.d").append("\n\n");
		// Sorting gives the same text for the same set of files, so writeFileIfChanged sees an
		// unchanged file.
		Collections.sort(files);
		for(int i = 0; i < files.size(); i++){
			String shortenedFileName = FileNameHandler.getShortenedFileName(files.get(i).getFileName(), ".c", variations);
			sb.append("build ").append(shortenedFileName).append(".o : compile ").append(shortenedFileName).append(".c").append("\n");
		}
		try {
			writeFileIfChanged(outputDirectory, fileName, ".ninja", sb.toString());
		} catch (IOException e) {
			throw new BackendControllerException("NinjaFileGenerator: could not build ninja build file");
		}
		return true;
	}

	private HashSet<String> parseIncludes(String fileContent) {
		HashSet<String> hashSet = new HashSet<>();
		String[] lines = fileContent.split("\n");
		for(String line : lines){
			line = line.trim();
			if(line.trim().startsWith("#include")){
				// Splitting on quotes yields 2 parts for «#include "a.h"» or 3 when text follows
				// the closing quote; an angle-bracket include yields 1 part and throws.
				String[] split = line.split("\"");
				if(split.length == 2 || split.length == 3){
					hashSet.add(split[1]);
				}else{
					throw new InternalCompilerException("Unknown format, when reading #includes.");
				}
			}
		}
		return hashSet;
	}

	@Override
	public List<String> getUnifiedFileNames() {
		throw new InternalCompilerException("Incrementalbuild makefile does not support unified object files.");
	}

	private void updateCacheTimes() {
		for(String pouName : pouNames){
			// The object name is rebuilt as "c_" plus the POU name; POUs with no such object keep
			// their cached data.
			File objectFile = FileHandler.getFile(outputDirectory, "c_" + pouName , ".o", variations);
			if(objectFile.exists()){
				try {
					final BasicFileAttributes attr = Files.readAttributes(objectFile.toPath(), BasicFileAttributes.class);
					final long creationTime = attr.creationTime().toMillis();
					final long lastModified = attr.lastModifiedTime().toMillis();
					pouInfoCache.updateTimes(pouName, creationTime, lastModified);
					pouInfoCache.updateTarget(pouName, getCpuArchitecture());
					pouInfoCache.updateFileName(pouName, objectFile.getName());
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private boolean deleteStaleLibraryFiles() {
		// The whitelist holds shortened library C names and is handed to WhiteListFileDeleter for
		// a walk of the output directory; an empty whitelist skips the walk.
		if(!variations.keepLibraryCFiles()){
			HashSet<String> whiteList = new HashSet<>();
			for(String fileName : libraryFileNames){
				whiteList.add(FileNameHandler.getShortenedFileName(fileName, ".c", variations) + ".c");
			}
			if(!whiteList.isEmpty()){
				Path walk = Paths.get(outputDirectory);
				if(walk.toFile().exists()){
					try {
						Files.walkFileTree(walk, new WhiteListFileDeleter(whiteList));
					} catch (IOException e) {
						throw  new InternalCompilerException(e.getMessage());
					}
				}
			}
		}
		return true;
	}
}
