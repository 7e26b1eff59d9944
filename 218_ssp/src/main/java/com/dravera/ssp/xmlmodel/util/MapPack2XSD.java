package com.dravera.ssp.xmlmodel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

/**
 * Maps packages to schemas and back, as read from a packagetoschema properties file.
 */
public class MapPack2XSD {

	/**
	 * Path to the packagetoschema file. 
	 */
	private String propfilename_p = "";

	/**
	 * Stores the fully qualified package name(key) and the fully qualified xsd name (value)
	 */
	private HashMap<String, String> mapPack2XSD = new HashMap<String, String>();

	/**
	 * Stores the fully qualified xsd name(key) and the fully qualified package name (value)
	 */
	private HashMap<String, String> mapXSD2Pack = new HashMap<String, String>();
	
	/**
	 * Stores only the doc packages: the fully qualified package name (key) and the xsd name (value)
	 */
	private HashMap<String, String> mapDocPack2XSD = new HashMap<String, String>();
	
	/**
	 * Stores only the base packages: the fully qualified package name (key) and the xsd name (value)
	 */
	private HashMap<String, String> mapBasePack2XSD = new HashMap<String, String>();

	/**
	 * Contains all loaded properties
	 */
	private Properties p2 = new Properties();

	private String rootpackage = "";
	private String xsddocsrcdir = "";
	private String xsdbassrcdir = "";
	private String xsdrootdir = null;
	private String xsdrootsrc = null;

	/**
	 * Names that will be filter in the packagetoschema file
	 */
	private final String[] staticnames = { "rootpackage", "xsddocsrcdir", "xsdbassrcdir", "xsdrootdir", "xsdrootsrc" };

	/**
	 * @param propfilename Is the path to the packagetoschema file that contains the package to schema mapping. It is
	 *            first looked up as a class resource, then as a file.
	 */
	public MapPack2XSD(String propfilename) {
		super();
		propfilename_p = propfilename;
		fill();
	}

	/**
	 * Loads the packagetoschema file
	 */
	private void fill() {
		try {
			try {
				final InputStream stream3 = this.getClass().getResourceAsStream(propfilename_p);
				try {
					p2.load(stream3);
				} finally {
					if (stream3 != null)
						stream3.close();
				}
			} catch (final Exception e) {
				final InputStream fileStream = new FileInputStream(new File(propfilename_p));
				try {
					p2.load(fileStream);
				} finally {
					if (fileStream != null)
						fileStream.close();
				}
			}			

			rootpackage = p2.getProperty(staticnames[0]);
			xsddocsrcdir = p2.getProperty(staticnames[1]);
			xsdbassrcdir = p2.getProperty(staticnames[2]);
			xsdrootdir = p2.getProperty(staticnames[3]);
			xsdrootsrc = p2.getProperty(staticnames[4]);

			final Set<String> st = p2.stringPropertyNames();
			for (final String string : st) {
				/* only keys below "rootpackage." whose value starts with "xsdrootdir/" are mapped */
				if (!string.trim().startsWith(staticnames[0] + ".") || !p2.getProperty(string.trim()).trim().startsWith(staticnames[3] + "/")) continue;

				// Only the first occurrence of the literal word rootpackage is replaced, turning a
				// key such as rootpackage.a.b into the configured root package followed by .a.b.
				String replacedpackage = string.replaceFirst(staticnames[0], rootpackage).trim();
				String replacedschema = null;
				// The regex embeds the literal xsddocsrcdir, so a value naming the doc directory
				// token is mapped as a doc package; the letters, digits, dots, slashes and
				// underscores around it are all that may appear.
				if (p2.getProperty(string.trim()).trim().matches("[a-zA-Z_0-9./]*" + staticnames[1] + "[a-zA-Z_0-9./]*")) {
					replacedschema = p2.getProperty(string).replaceAll(staticnames[1], xsddocsrcdir).trim();
					// replaceAll treats the configured directory values as replacement strings, so
					// a dollar sign or backslash in them would be read as a group reference or
					// escape.
					replacedschema = replacedschema.replaceAll(staticnames[3], xsdrootdir).trim();
					replacedschema = replacedschema.replaceAll(staticnames[4], xsdrootsrc).trim();
					mapPack2XSD.put(replacedpackage, replacedschema);
					mapXSD2Pack.put(replacedschema, replacedpackage);
					mapDocPack2XSD.put(replacedpackage, replacedschema);
				}
				// This test is independent of the doc test above; a value matching both is put in
				// both maps and the base mapping overwrites the doc mapping in mapPack2XSD.
				if (p2.getProperty(string.trim()).trim().matches("[a-zA-Z_0-9./]*" + staticnames[2] + "[a-zA-Z_0-9./]*")) {
					replacedschema = p2.getProperty(string).replaceAll(staticnames[2], xsdbassrcdir).trim();
					replacedschema = replacedschema.replaceAll(staticnames[3], xsdrootdir).trim();
					replacedschema = replacedschema.replaceAll(staticnames[4], xsdrootsrc).trim();
					// mapXSD2Pack keys are the resolved schema paths, so two packages sharing one
					// schema keep only the package processed last, and the property set iteration
					// order is unspecified.
					mapPack2XSD.put(replacedpackage, replacedschema);
					mapXSD2Pack.put(replacedschema, replacedpackage);
					mapBasePack2XSD.put(replacedpackage, replacedschema);
				}
			}
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns all keys of the fully qualified package names.
	 * 
	 * @return keys of the fully qualified package names
	 */
	public Set<String> getfullyKeyP2XSD() {
		return mapPack2XSD.keySet();
	}

	/**
	 * Returns all keys of the fully qualified xsd name.
	 * 
	 * @return keys of the fully qualified xsd name
	 */
	public Set<String> getfullyKeyXSD2P() {
		return mapXSD2Pack.keySet();
	}

	/**
	 * Returns the fully qualified xsd name for the given fully qualified package name.
	 * 
	 * @param package_p the fully qualified package name
	 * @return the fully qualified xsd name
	 */
	public String getXSDPath(String package_p) {
		return mapPack2XSD.get(package_p);
	}

	/**
	 * Returns the short name of the xsd.
	 * 
	 * @param package_p the fully qualified package name
	 * @return The short name of the xsd.
	 */
	public String getXSDName(String package_p) {
		final String retst = mapPack2XSD.get(package_p);
		// The extra length of one skips the slash after the directory, e.g. doc directory xsd/doc
		// and path xsd/doc/a.xsd give a.xsd. A package not in the map makes retst null and throws
		// NullPointerException.
		if (retst.trim().startsWith(xsddocsrcdir)) return retst.substring(xsddocsrcdir.length() + "/".length(), retst.length());

		if (retst.trim().startsWith(xsdbassrcdir)) return retst.substring(xsdbassrcdir.length() + "/".length(), retst.length());

		// A path starting with neither directory yields an empty name rather than null.
		return "";
	}

	/**
	 * Return all documentation packages
	 * 
	 * @return All documentation packages
	 */
	public Set<String> getDocPackages() {
		return mapDocPack2XSD.keySet();
	}
	
	/**
	 * Return all base packages
	 * 
	 * @return Fully qualified name of package
	 */
	public Set<String> getBasePackages() {
		return mapBasePack2XSD.keySet();
	}

	/**
	 * Returns the fully qualified package name
	 * for the given xsd name.
	 * 
	 * @param schema_p
	 *            Fully qualified xsd name.
	 * @return the fully qualified package name
	 */
	public String getPackage(String schema_p) {
		// Backslashes are turned into forward slashes on both sides so Windows paths compare with
		// slash paths; the regex escape doubles each backslash.
		final String inputschema = schema_p.replaceAll("\\\\", "\\/");
		String retstr = "";
		for (final String string : getfullyKeyXSD2P()) {
			final String presentschema = string.replaceAll("\\\\", "\\/");
			// Suffix matching lets a bare file name such as a.xsd find a full stored path; with
			// several matches the first in hash set order wins.
			if (presentschema.trim().endsWith(inputschema)) return mapXSD2Pack.get(string);
		}

		// An unknown schema gives an empty string, never null, so callers testing for null do not
		// see the miss.
		return retstr;
	}

	/**
	 * Returns the root package name
	 * @return the root package name 
	 */
	public String getRootPackageName() {
		return rootpackage;
	}

	/**
	 * Returns the path to document schema directory.
	 * 
	 * @return Path to document schema directory.
	 */
	public String getXsddocsrcdir() {
		return xsddocsrcdir;
	}

	/**
	 * Returns the path to base schema directory.
	 * 
	 * @return Path to base schema directory.
	 */
	public String getXsdbassrcdir() {
		return xsdbassrcdir;
	}

	/**
	 * Returns the root schema directory.
	 * @return The root schema directory.
	 */
	public String getXsdrootdir() {
		return xsdrootdir;
	}

	/**
	 * Sets the root schema directory.
	 * @param xsdrootdir The root schema directory.
	 */
	public void setXsdrootdir(String xsdrootdir) {
		this.xsdrootdir = xsdrootdir;
	}

	/**
	 * Returns the source name of the main document.
	 * @return Source name
	 */
	public String getXsdrootsrc() {
		return xsdrootsrc;
	}

	/**
	 * Sets the source name of the main document.
	 * @param xsdrootsrc Source name of the main document.
	 */
	public void setXsdrootsrc(String xsdrootsrc) {
		this.xsdrootsrc = xsdrootsrc;
	}
	
}
