package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorA;
import com.dravera.ssp.compiler.backend.model.ccode.CHeaderStringsA;
import com.dravera.ssp.compiler.backend.model.ccode.COutputLogger;
import com.dravera.ssp.compiler.backend.model.ccode.informationExtractor.StackframeCollector;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.tools.files.CFileManipulator;
import com.dravera.ssp.compiler.common.tools.files.FileHandler;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Abstract implementation of the IMakeFileGeneratorA interface. 
 * It writes the C header files and runs ninja builds in the output directory.
 * It provides access to compile/linker flags and some data storage as well as functionality to access/update them.
 * 
 *
 */
public abstract class ANinjaFileGenerator implements IMakeFileGeneratorA {
	private static final Logger log = Logger.getLogger(ANinjaFileGenerator.class);
	
	protected String outputDirectory;
	/**
	 * Keyed by the header name without ".h"; the value tells whether the file was actually
	 * rewritten on the last write.
	 */
	protected HashMap<String, Boolean> headerWritten = new HashMap<String, Boolean>();
	protected HashSet<String> addedHeaders = new HashSet<String>();

	protected final CompilerVariations variations;
	
	protected final PouInfoCache pouInfoCache;

	/**
	 * @return The output file path and name.
	 */
	protected abstract String getTargetName();
	
	/**
	 * @return The makefiles compiler flags.
	 */
	protected abstract String getCompilerFlags();
	
	/**
	 * @return The makefiles linker flags.
	 */
	protected abstract String getLinkerFlags();
	
	/**
	 * @return The targets cpu.
	 */
	protected abstract ECpuArchitecture getCpuArchitecture();
	
	
	/**
	 * Create a new abstract ninja file generator for the given output directory. 
	 */
	public ANinjaFileGenerator(final String outputDirectory, CompilerVariations variations) {
		this.variations = variations;
		this.outputDirectory = outputDirectory;

		this.pouInfoCache = new PouInfoCache(outputDirectory);

	}
	

	
	@Override
	public void addHeader(IInstanceHeaderFile headerFile) throws BackendControllerException {
		
		String file = headerFile.getFileName();
		
		// For example "foo.h" becomes "foo", so adding "foo" and "foo.h" counts as a duplicate.
		if( file.endsWith(".h") ) {
			// remove .h
			file = file.substring(0, file.length() - 2);
		}
		
		// The same header name may be added only once per generator.
		if(headerWritten.containsKey(file)) {
			throw new BackendControllerException(String.format("Header file '%s' has already been added.", file)); 
		}
		
		try {
			// ".h" is appended again here because the key has the extension stripped.
			headerWritten.put(file, writeFileIfChanged(this.outputDirectory, file, ".h", headerFile.getFileContent() ) );
		} catch (IOException e) {
			throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
		}
	}
	
	
	/**
	 * Any IOException is wrapped in an unchecked InternalCompilerException, and the original
	 * message is not kept.
	 */
	protected void writeCHeaderFiles(String outputDirectory) {
		try {

			writeFileIfChanged(outputDirectory, "common_define", ".h", CHeaderStringsA.getCommonDefine());
			writeFileIfChanged(outputDirectory, "iec_basictypes", ".h", CHeaderStringsA.getIecBasictypes());
			writeFileIfChanged(outputDirectory, "accu", ".h", CHeaderStringsA.getAccu());
			
			writeFileIfChanged(outputDirectory, "systemfunctions", ".h", CHeaderStringsA.getSystemfunctions() );
			writeFileIfChanged(outputDirectory, "floatlib", ".h", CHeaderStringsA.getFloatlib());
			writeFileIfChanged(outputDirectory, "fixedPointArithmetic", ".h", CHeaderStringsA.getFixedPointArithmetic());

		} catch (IOException e) {
			throw new InternalCompilerException("NinjaFileGenerator: Could not generate header data" );
		}

	}



	/**
	 * Returns false and leaves the file untouched when its content is unchanged, so its
	 * modification time stays the same for ninja's up-to-date checks.
	 */
	protected boolean writeFileIfChanged(String outputDirectory, final String fileName, final String fileExtension, String content) throws IOException {


		FileWriter out = null;
		File f = FileHandler.getFile(outputDirectory, fileName, fileExtension, variations);

		// updates the path of all #includes of all files before they get written
		if(fileExtension.equals(".h") || fileExtension.equals(".c")) {
			// Includes are rewritten before the comparison, so the check is made against the
			// content that would actually be written.
			content = CFileManipulator.updateIncludes(content, variations);
		}

		if(f.exists()) {
			// Both sides use the platform default charset.
			String oldContent = new String(Files.readAllBytes(Paths.get( f.getAbsolutePath() )));
			if( oldContent.equals(content) ) {
				return false;
			}
			else {
				// The existing file is deleted and the handle fetched again before writing.
				f.delete();
				f = FileHandler.getFile(outputDirectory, fileName, fileExtension, variations);
			}
		}


		// The return value is ignored; if the file still cannot be written, the FileWriter below
		// throws.
		f.setWritable(true);
		try {
			out = new FileWriter(f);
			out.write( content );
			out.flush();
		} finally {
			if( out != null ) {
				out.close();
			}
		}

		return true;
	}
	
	
	protected boolean runNinja(String buildName) throws BackendControllerException {
		
		
		final StackframeCollector stackFrameOutput = new StackframeCollector(variations.doJumboBuilds());
		final StackframeCollector stackFrameError = new StackframeCollector(variations.doJumboBuilds());
		
		long millis = System.currentTimeMillis();
		
		
		// Runs "ninja" from the PATH with the output directory as its working directory, so
		// buildName is relative to that directory.
		final ProcessBuilder processBuilder = new ProcessBuilder("ninja", "-C", this.outputDirectory, "-f", buildName + ".ninja");
		final int exitCode;
		try {

			COutputLogger out = new COutputLogger(false, 0L, stackFrameOutput);
			COutputLogger err = new COutputLogger(true, 0L, stackFrameError);
			

			// Output goes to files rather than pipes so that a full pipe buffer cannot block the
			// process. The method returns true only if ninja exits with code 0.
			exitCode = processBuilder.redirectOutput(ProcessBuilder.Redirect.to(out.getFile()))
						  .redirectError (ProcessBuilder.Redirect.to(err.getFile()))
						  .start()
						  .waitFor();
			
			
			// Logs the captured output; presumably this is also what feeds the stack-frame
			// collectors read below.
			out.logAndDestroy();
			err.logAndDestroy();
			
		} catch (IOException | InterruptedException e) {
			throw new BackendControllerException(e.getMessage());
		}
		
		// Stack sizes are taken from both stdout and stderr.
		pouInfoCache.updateStack(stackFrameOutput.getStackFrames());
		pouInfoCache.updateStack(stackFrameError.getStackFrames());
		
		long milleEnd = System.currentTimeMillis();
		
		log.info("Time for executing '" + buildName + ".ninja': " + (milleEnd - millis) + "ms");
		
		return exitCode == 0;

	}
	
	
	/**
	 * Returns the data of all POUs processed so far.
	 */
	public Map<String, PouInfoData> getPouInfoMap() {
		
		return pouInfoCache.getPouInfoMap();
		
	}
	
	
	
	/**
	 * @return Returns a list of all file names of the files that were added by jumbo build.
	 */
	public abstract List<String> getUnifiedFileNames();

}
