/*
 * Writes generated C headers and code into one output directory, emits a ninja build file that
 * compiles each .c file to a .o file, and runs ninja there. The flag from
 * variations.doJumboBuilds() picks one of two modes. In jumbo mode the directory is emptied at
 * construction and all code is concatenated into one unified file per available processor.
 * Otherwise each file is rewritten only when its content changed, and a PouInfoCache of
 * object-file times and target decides whether an existing .o file may be kept. Callers add
 * headers and code, then call execute(); subclasses supply the compiler command, flags and
 * architecture.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorA;
import com.dravera.ssp.compiler.backend.model.ccode.CHeaderStringsA;
import com.dravera.ssp.compiler.backend.model.ccode.COutputLogger;
import com.dravera.ssp.compiler.backend.model.ccode.informationExtractor.StackframeCollector;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.tools.BlackListFileDeleter;
import com.dravera.ssp.compiler.common.tools.files.CFileManipulator;
import com.dravera.ssp.compiler.common.tools.files.FileHandler;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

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
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public abstract class ANinjaFileGeneratorA implements IMakeFileGeneratorA {

	/**
	 * Output directory holding every generated file, build.ninja and the objects; ninja is run in
	 * it with -C.
	 */
	private String directory;

	private CompilerVariations variations;

	/**
	 * List of all file names of headers without file extension.
	 */
	private HashSet<String> headerFileNames = new HashSet<String>();

	/**
	 * Incremental mode only: pairs a code file's prefixed id (stored as pouName) with its source
	 * length, so build statements can be listed longest first.
	 */
	private class IncrementalLoadBalancer implements Comparable<IncrementalLoadBalancer> {

		private final String pouName;
		private final long sourceLength;

		public IncrementalLoadBalancer(String pouName, String source) {
			this.sourceLength = source.length();
			this.pouName = pouName;
		}

		public String getPouName() {
			return this.pouName;
		}

		@Override
		public int compareTo(IncrementalLoadBalancer other) {
			// Negating the comparison sorts descending: for lengths 10 and 40, compare gives -1
			// and the negation gives 1, so 40 comes first.
			return -Long.compare(this.sourceLength, other.sourceLength);
		}

	}

	/**
	 * Jumbo mode bucket for one unified source file: it collects the concatenated sources and
	 * their size measures, ordered ascending by sum of squared lengths so index 0 is the lightest
	 * bucket.
	 */
	private class LoadBalancerStage2 implements Comparable<LoadBalancerStage2> {

		private long totalLength = 0;

		/**
		 * Squaring weighs large files heavily: files of 100 and 10 characters give 10100 here but
		 * only 110 as total length.
		 */
		private long sumOfSquares = 0;

		private StringBuilder combinedSource = new StringBuilder();

		public void addSource(String source) {
			// Blank lines keep consecutive sources apart in the unified file.
			this.combinedSource.append(source).append("\n\n");
			long length = source.length();
			this.totalLength += length;
			this.sumOfSquares += (length * length);
		}

		public String getSource() {
			return this.combinedSource.toString();
		}

		@Override
		public int compareTo(LoadBalancerStage2 other) {
			return Long.compare(this.sumOfSquares, other.sumOfSquares);
		}
	}

	/**
	 * Jumbo mode wrapper for one code file's source, sorted descending by length so the greedy
	 * assignment places big files first.
	 */
	private class LoadBalancerStage1 implements Comparable<LoadBalancerStage1> {

		private long length = 0;

		private String source;

		public LoadBalancerStage1(String source) {
			this.source = source;
			this.length = source.length();
		}

		public String getSource() {
			return this.source;
		}

		@Override
		public int compareTo(LoadBalancerStage1 other) {
			return -Long.compare(this.length, other.length);
		}
	}

	/**
	 * Jumbo mode only: one entry per added code file, consumed by buildUnifiedSources.
	 */
	private final ArrayList<LoadBalancerStage1> stage1Balancers = new ArrayList<>();

	/**
	 * Jumbo mode only: one bucket per available processor, created in the constructor; the list
	 * stays empty in incremental mode.
	 */
	private final ArrayList<LoadBalancerStage2> stage2Balancers = new ArrayList<>();

	private final ArrayList<IncrementalLoadBalancer> incrementalBalancers = new ArrayList<>();

	/**
	 * List of all file IDs of .c files which shall be compiled. The initial "c_" prefix is included.
	 */
	private HashSet<String> codeFileIds = new HashSet<String>();

	/**
	 * All file IDs passed to addIcrCode, used to reject duplicates. The initial "c_" prefix is included.
	 */
	private HashSet<String> addedCodeFileIds = new HashSet<String>();
	/**
	 * Like codeFileIds but without the initial "c_" prefix.
	 */
	private HashSet<String> codeFileNames = new HashSet<String>();

	/**
	 * Per-file-name records of object times, target and stack frame data; loaded from disk only in
	 * incremental mode and saved after a successful execute.
	 */
	private final PouInfoCache pouInfoCache;

	/**
	 * When true, removeStaleFiles deletes nothing.
	 */
	private boolean npoc = false;

	/**
	 * Jumbo mode wipes the directory's contents before anything is written and creates one bucket
	 * per core, e.g. 8 cores give 8 buckets; incremental mode loads the cache instead so existing
	 * objects can be reused.
	 */
	public ANinjaFileGeneratorA(String directory, CompilerVariations variations) {
		this.variations = variations;
		this.directory = directory;
		this.pouInfoCache = new PouInfoCache(directory);
		if (this.variations.doJumboBuilds()) {
			cleanOutputDirectory();
			int cores = Runtime.getRuntime().availableProcessors();
			for (int i = 0; i < cores; i++) {
				this.stage2Balancers.add(new LoadBalancerStage2());
			}
		}
		else {
			pouInfoCache.initializeCache();
		}
		// Runs after the cleanup so the runtime headers survive it; variations must already be set
		// because writeFileIfChanged reads it.
		generateRuntimeHeaders(directory);
	}

	public void setNPOC(boolean npoc) {
		this.npoc = npoc;
	}

	@Override
	public void addHeader(IInstanceHeaderFile headerFile) throws BackendControllerException {
		String fileId = "c_" + headerFile.getFileName();
		// check if header file with the same name has already been stored
		if (this.headerFileNames.contains(fileId)) {
			// Duplicates are rejected before anything touches the disk.
			throw new BackendControllerException(String.format("Header file '%s' has already been added.", fileId));
		}
		this.headerFileNames.add(fileId);
		try {
			// Unchanged content leaves the file and its timestamp alone, so ninja has no reason to
			// rebuild dependants.
			this.writeFileIfChanged(this.directory, fileId, ".h", headerFile.getFileContent());
		} catch (IOException e) {
			throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
		}
	}

	@Override
	public void addIcrCode(IIcrCodeFile codeFile) throws BackendControllerException {
		String fileId = "c_" + codeFile.getFileName();

		// Checked against addedCodeFileIds in both modes, because jumbo mode never puts per-file
		// ids into codeFileIds.
		if (this.addedCodeFileIds.contains(fileId)) {
			throw new BackendControllerException(String.format("Code file '%s' has already been added.", fileId));
		}
		this.addedCodeFileIds.add(fileId);

		if (this.variations.doJumboBuilds()) {
			// Jumbo mode writes nothing yet; sources are combined and written in execute().
			this.stage1Balancers.add(new LoadBalancerStage1(codeFile.getFileContent()));
		}
		else {
			this.codeFileIds.add(fileId);
			// The unprefixed name is kept as well because cache keys and updateCacheTimes use it.
			this.codeFileNames.add(codeFile.getFileName());

			this.incrementalBalancers.add(new IncrementalLoadBalancer(fileId, codeFile.getFileContent()));
			boolean structuresChanged = false;

			try {
				// True means the .c file on disk was rewritten.
				structuresChanged = this.writeFileIfChanged(this.directory, fileId, ".c", codeFile.getFileContent());
			}
			catch (IOException e) {
				throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
			}

			if (structuresChanged) {
				// The entry becomes a placeholder with times of -1; updateCacheTimes fills in real
				// times once ninja has rebuilt the object.
				this.pouInfoCache.update(codeFile.getFileName(), new PouInfoData("", 0L, -1L, -1L, getCpuArchitecture(), "0"));
			}
			else if (pouInfoCache.getPouInfoFromFileCache(codeFile.getFileName())) {
				PouInfoData pouInfo = pouInfoCache.getPouInfoMap().get(codeFile.getFileName());

				// -2 differs from the -1 placeholder times, so a failed attribute read never
				// matches a cached entry and ends in deletion.
				long creationTime = -2;
				long changeTime = -2;

				File file;
				try {
					file = FileHandler.getFile(directory, fileId, ".o", variations);
					if (!file.exists()) {
						// Without an object file there is nothing to invalidate; ninja will build
						// it.
						return;
					}
					BasicFileAttributes attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
					creationTime = attr.creationTime().toMillis();
					changeTime = attr.lastModifiedTime().toMillis();
				}
				catch (IOException e) {
					// times stay unknown, so the object file is deleted below
				}

				// All three values must match, e.g. an object rewritten elsewhere or built for
				// another architecture fails the check.
				if (pouInfo.getChangeDate() == changeTime && pouInfo.getCreationgDate() == creationTime && pouInfo.getTarget() == getCpuArchitecture()) {
					return;
				}
				else {
					// Deleting the object forces ninja to recompile even though the .c file is
					// unchanged.
					FileHandler.deleteFile(directory, fileId, ".o", variations);
				}
			}
			else {
				// With no cache entry the object's origin is unknown, so it is removed.
				FileHandler.deleteFile(directory, fileId, ".o", variations);
			}
		}
	}

	protected abstract ECpuArchitecture getCpuArchitecture();

	/**
	 * Writes the five fixed runtime headers under unprefixed names, which removeStaleFiles
	 * whitelists; a write failure becomes an unchecked InternalCompilerException.
	 */
	private void generateRuntimeHeaders(String directory) {
		try {
			this.writeFileIfChanged(directory, "common_define", ".h", CHeaderStringsA.getCommonDefine());
			this.writeFileIfChanged(directory, "iec_basictypes", ".h", CHeaderStringsA.getIecBasictypes());
			this.writeFileIfChanged(directory, "accu", ".h", CHeaderStringsA.getAccu());
			this.writeFileIfChanged(directory, "systemfunctions", ".h", CHeaderStringsA.getSystemfunctions());
			this.writeFileIfChanged(directory, "floatlib", ".h", CHeaderStringsA.getFloatlib());
		}
		catch (IOException e) {
			throw new InternalCompilerException("NinjaFileGenerator: Could not generate header data");
		}
	}

	/**
	 * Greedy balancing: files go largest first, each into the bucket with the smallest sum of
	 * squares. With two buckets and sizes 50, 40, 30: 50 goes to A (2500), 40 to B (1600), then 30
	 * to B, since 1600 is below 2500, giving 2500.
	 */
	private boolean buildUnifiedSources() throws BackendControllerException {
		// stage 1: sort code files from largest to smallest (to help with load balancing)
		Collections.sort(this.stage1Balancers);

		// stage 2: assign code files to balancers
		for (LoadBalancerStage1 balancer : this.stage1Balancers) {
			// Re-sorting before every assignment keeps index 0 the currently lightest bucket.
			Collections.sort(this.stage2Balancers);
			this.stage2Balancers.get(0).addSource(balancer.getSource());
		}

		int unifiedFileCount = 0;
		for (int i = 0; i < this.stage2Balancers.size(); i++) {
			// Empty buckets are skipped, so unified files are numbered from 0 with no gaps and
			// there are fewer of them than cores when code files are few.
			if (this.stage2Balancers.get(i).totalLength > 0) {
				String unifiedSource = this.stage2Balancers.get(i).getSource();
				try {
					this.writeFileIfChanged(directory, "c_unified_code_" + unifiedFileCount, ".c", unifiedSource);
					this.codeFileIds.add("c_unified_code_" + unifiedFileCount);
				}
				catch (IOException e) {
					e.printStackTrace();
				}
				unifiedFileCount += 1;
			}
		}
		return writeBuildFile();
	}

	/**
	 * The cflags variable is set from getCc1Flags(), a single compile rule runs the compiler in
	 * -cc1 mode, and each registered file gets one build statement under its shortened name.
	 */
	private boolean writeBuildFile() throws BackendControllerException {
		StringBuilder builder = new StringBuilder();
		builder.append("cflags = ").append(getCc1Flags()).append("\n").append("\n");
		builder.append("rule compile\n");
		// -MT and -dependency-file write a gcc-style $out.d; with deps = gcc ninja reads it into
		// .ninja_deps, so header changes trigger rebuilds.
		builder.append("   command = " + getCompilerCommand() + " -cc1 $cflags -MT $out -dependency-file $out.d -o $out -x c $in\n");
		builder.append("   deps = gcc\n");
		builder.append("   depfile = $out.d\n");

		builder.append("\n");

		if (this.variations.doJumboBuilds()) {
			// Here codeFileIds holds only the unified file ids; HashSet iteration order is
			// unspecified.
			for (String fileId : this.codeFileIds) {
				String fileName = FileNameHandler.getShortenedFileName(fileId, ".c", variations);
				builder.append("build ").append(fileName).append(".o").append(" : compile ").append(fileName).append(".c")
						.append("\n");
			}
		}
		else {
			// Incremental mode lists build statements longest source first.
			Collections.sort(this.incrementalBalancers);
			for (int i = 0; i < this.incrementalBalancers.size(); i++) {
				String fileName = FileNameHandler.getShortenedFileName(this.incrementalBalancers.get(i).getPouName(), ".c", variations);
				builder.append("build ").append(fileName).append(".o").append(" : compile ").append(fileName).append(".c")
						.append("\n");
			}
		}

		try {
			this.writeFileIfChanged(this.directory, "build", ".ninja", builder.toString());
		}
		catch (IOException e) {
			throw new BackendControllerException("NinjaFileGenerator: could not build ninja build file");
		}

		return true;
	}

	/**
	 * For .h and .c files the include rewriting runs first, so the comparison is against the
	 * rewritten text. Returns false when the file already holds exactly that content, without
	 * writing, and true after writing. Reading and writing both use the platform default charset.
	 */
	private boolean writeFileIfChanged(String dstDir, String filename, String extension, String content)
			throws IOException {
		File file = FileHandler.getFile(dstDir, filename, extension, this.variations);

		if (extension.equals(".h") || extension.equals(".c")) {
			content = CFileManipulator.updateIncludes(content, variations);
		}

		if (file.exists()) {
			if (new String(Files.readAllBytes(Paths.get(file.getAbsolutePath()))).equals(content)) {
				return false;
			}
			else {
				file.delete();
				file = FileHandler.getFile(dstDir, filename, extension, this.variations);
			}
		}
		file.setWritable(true);
		FileWriter writer = null;
		try {
			writer = new FileWriter(file);
			writer.write(content);
			writer.flush();
		}
		finally {
			if (writer != null) {
				writer.close();
			}
		}
		return true;
	}

	/**
	 * Deletes every file and subdirectory below the output directory but keeps the directory
	 * itself; postVisitDirectory runs after a directory's children are gone, so it is empty by
	 * then. A missing directory is left alone.
	 */
	private void cleanOutputDirectory() {
		final Path directoryPath = Paths.get(this.directory);
		if (directoryPath.toFile().exists()) {
			try {
				Files.walkFileTree(directoryPath, new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
						Files.delete(file);
						return FileVisitResult.CONTINUE;
					}

					@Override
					public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
						if (!dir.equals(directoryPath)) {
							Files.delete(dir);
						}
						return FileVisitResult.CONTINUE;
					}
				});
			}
			catch (IOException e) {
				throw new InternalCompilerException(e.getMessage());
			}
		}
	}

	/**
	 * The && chains stop at the first false step. Incremental mode writes build.ninja before
	 * removing stale files and records object times only after ninja succeeded. The cache is saved
	 * only on full success; a nonzero ninja exit returns false.
	 */
	@Override
	public boolean execute() throws BackendControllerException {
		if (this.variations.doJumboBuilds()) {
			if (this.buildUnifiedSources() && this.runNinja()) {
				this.pouInfoCache.saveCache();
				return true;
			}
		}
		else {
			if (this.writeBuildFile() && this.removeStaleFiles() && this.runNinja()) {
				this.updateCacheTimes();
				this.pouInfoCache.saveCache();
				return true;
			}
		}
		return false;
	}

	/**
	 * Records each object's times and the current target after ninja has run, so that on the next
	 * run addIcrCode finds matching values unless the object changed. Objects that are missing are
	 * skipped, and read errors leave the entry as it was.
	 */
	protected void updateCacheTimes() {
		for (final String file : this.codeFileNames) {
			File outputFile = FileHandler.getFile(directory, "c_" + file, ".o", variations);
			if (outputFile.exists()) {
				try {
					BasicFileAttributes attr = Files.readAttributes(outputFile.toPath(), BasicFileAttributes.class);
					long creationTime = attr.creationTime().toMillis();
					long changeTime = attr.lastModifiedTime().toMillis();
					pouInfoCache.updateTimes(file, creationTime, changeTime);
					pouInfoCache.updateTarget(file, getCpuArchitecture());

				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Builds the set of accepted names: ninja's own files, build.ninja, stackmap.su, the runtime
	 * headers, each code id's .c and .o, and each header. It then walks the directory with
	 * BlackListFileDeleter, which is given that set. A code file dropped since the last run
	 * therefore has its .c and .o left out of the set. Always returns true.
	 */
	private boolean removeStaleFiles() {
		if (!this.npoc) {
			// build whitelist for file names
			HashSet<String> acceptedFileNames = new HashSet<String>();
			acceptedFileNames.add(".ninja_deps");
			acceptedFileNames.add(".ninja_log");
			acceptedFileNames.add("build.ninja");
			acceptedFileNames.add("stackmap.su");
			acceptedFileNames.add(FileNameHandler.getShortenedFileName("common_define", ".h", variations) + ".h");
			acceptedFileNames.add(FileNameHandler.getShortenedFileName("iec_basictypes", ".h", variations) + ".h");
			acceptedFileNames.add(FileNameHandler.getShortenedFileName("accu", ".h", variations) + ".h");
			acceptedFileNames.add(FileNameHandler.getShortenedFileName("systemfunctions", ".h", variations) + ".h");
			acceptedFileNames.add(FileNameHandler.getShortenedFileName("floatlib", ".h", variations) + ".h");

			for (String fileId : this.codeFileIds) {
				acceptedFileNames.add(FileNameHandler.getShortenedFileName(fileId, ".c", variations) + ".c");
				acceptedFileNames.add(FileNameHandler.getShortenedFileName(fileId, ".o", variations) + ".o");
			}
			for (String fileId : this.headerFileNames) {
				acceptedFileNames.add(FileNameHandler.getShortenedFileName(fileId, ".h", variations) + ".h");
			}
			final Path directoryPath = Paths.get(this.directory);
			if (directoryPath.toFile().exists()) {
				try {
					Files.walkFileTree(directoryPath, new BlackListFileDeleter(directoryPath, acceptedFileNames));
				}
				catch (IOException e) {
					throw new InternalCompilerException(e.getMessage());
				}
			}
		}
		return true;
	}

	/**
	 * Returns true only when ninja has finished with exit code 0. Its output is
	 * logged and scanned for stack frame data.
	 */
	private boolean runNinja() throws BackendControllerException {
		// One collector per output stream; both feed stack frames into the cache.
		StackframeCollector outCollector = new StackframeCollector(this.variations.doJumboBuilds());
		StackframeCollector errCollector = new StackframeCollector(this.variations.doJumboBuilds());

		ArrayList<String> commandArgs = new ArrayList<String>();
		// ninja -C runs in the output directory and picks up build.ninja there; the ninja
		// executable is looked up on the PATH.
		commandArgs.add("ninja");
		commandArgs.add("-C");
		commandArgs.add(this.directory);
		ProcessBuilder processBuilder = new ProcessBuilder(commandArgs);

		int exitCode;
		try {
			COutputLogger outLogger = new COutputLogger(false, 0L, outCollector);
			COutputLogger errLogger = new COutputLogger(true, 0L, errCollector);
			// Both streams go to the loggers' files, and waitFor blocks until ninja exits; only
			// then are the logs processed.
			exitCode = processBuilder.redirectOutput(ProcessBuilder.Redirect.to(outLogger.getFile()))
					.redirectError(ProcessBuilder.Redirect.to(errLogger.getFile()))
					.start().waitFor();
			outLogger.logAndDestroy();
			errLogger.logAndDestroy();
		}
		catch (IOException | InterruptedException e) {
			throw new BackendControllerException(e.getMessage());
		}

		// Stack frames are recorded even when ninja failed.
		pouInfoCache.updateStack(outCollector.getStackFrames());
		pouInfoCache.updateStack(errCollector.getStackFrames());
		
		return exitCode == 0;
	}

	protected abstract String getCompilerCommand();

	protected abstract String getTargetFlags();

	/**
	 * Put verbatim into the cflags variable, which every compile passes right after -cc1.
	 */
	protected abstract String getCc1Flags();

	public Map<String, PouInfoData> getPouInfoMap() {
		return this.pouInfoCache.getPouInfoMap();
	}

	/**
	 * In jumbo mode, after execute, this is the number of unified files written and before that 0;
	 * in incremental mode it is the number of added code files.
	 */
	public int getNumberOfJumboSourceFiles() {
		return codeFileIds.size();
	}
}
