package com.dravera.pas.librarymanagement.ui.blocktool.headless;

import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;
import com.dravera.pas.librarymanagement.migration.LibraryMigratorService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Headless entry point: with "-migrateLibrary", migrates the library in "-inDir" to the latest
 * version and writes it to "-outDir".
 */
public class Application implements IApplication {
	
	private static final String ARG_MIGRATELIBRARY = "migrateLibrary"; //$NON-NLS-1$
	private static final String ARG_INDIR = "inDir"; //$NON-NLS-1$
	private static final String ARG_OUTDIR = "outDir"; //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		// A missing argument or a failed migration is told on the command line and ends the
		// application with a non-zero exit code.
		try {
			Map<String, String> args = parseArgs((String[]) context.getArguments().get("application.args")); //$NON-NLS-1$
			if(args.containsKey(ARG_MIGRATELIBRARY)){
				LibraryMigratorService m = LibraryMigratorService.getInstance();
				if (!m.migrateLibrary(new Path(requiredArg(args, ARG_INDIR)), new Path(requiredArg(args, ARG_OUTDIR)), LibraryMigrationVersion.VERSION_LATEST)) {
					throw new IllegalStateException("Not every element of the library could be migrated"); //$NON-NLS-1$
				}
			}
		} catch(Exception e){
			System.err.println("Block tool: " + e.getMessage()); //$NON-NLS-1$
			return Integer.valueOf(1);
		}
		
		return IApplication.EXIT_OK;
	}

	@Override
	public void stop() {
		// nothing to do

	}

	private static String requiredArg(Map<String, String> args, String key) {
		String value = args.get(key);
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("Missing argument -" + key); //$NON-NLS-1$
		}
		return value;
	}

	/**
	 * A "-key" takes the next item as its value unless that item also starts with "-"; a key given
	 * last, or followed by another key, maps to "". Items not starting with "-" and not consumed
	 * as values are ignored, and a repeated key keeps its last value.
	 */
	Map<String,String> parseArgs(String[] args){
		HashMap<String, String> argMap = new HashMap<>();
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (arg.startsWith("-")) { //$NON-NLS-1$
				String key = arg.substring(1);
				String value;
				if (i == args.length - 1) { // last item
					value = ""; //$NON-NLS-1$
				} else {
					String arg2 = i < args.length - 1 ? args[i + 1] : ""; //$NON-NLS-1$
					if (!arg2.startsWith("-")) { //$NON-NLS-1$
						value = arg2;
						// Skip the consumed value so it is not examined again as a possible key.
						i++;
					} else { // the next item is the next key
						value = ""; //$NON-NLS-1$
					}
				}
				argMap.put(key, value);
				
			}
		}
		return argMap;
	}

}
