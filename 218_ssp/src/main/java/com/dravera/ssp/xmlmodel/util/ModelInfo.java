package com.dravera.ssp.xmlmodel.util;

import com.dravera.ssp.xmlmodel.constants.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;

/**
 * Provides to get informations from the model from the manifest file.<br>
 */
public class ModelInfo {
	/**
	 * Cached manifest with all headers and their raw values
	 */
	private static Manifest manifest = null;
	private final static String XSD2JAVA_JAR = "xsd2java.jar";
	
	private static final Logger logger = Logger.getLogger(ModelInfo.class);


	/**
	 * Returns the manifest attributes and their values.
	 * 
	 * @return the manifest
	 */
	public static Manifest getManifest() {
		// The manifest is loaded once and cached in a static field; this check is not
		// synchronized, so concurrent first calls may each load it.
		if (manifest != null) return manifest;

		try {
			// The path is resolved relative to the package of Constants, not to META-INF of the
			// jar.
			final InputStream stream3 = Constants.class.getResourceAsStream("MANIFEST.MF");
			try {
				manifest = new Manifest(stream3);
			} finally {
				if (stream3 != null)
					stream3.close();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// If loading failed this returns null and callers then throw NullPointerException when
		// reading attributes.
		return manifest;
	}

	/**
	 * Compares the doctype value of this converter to the package specified doctype. If the comparis isn't successful then an exception will
	 * thrown.
	 * 
	 * @param packagename_p the package to get the doctype
	 * @param class_p the Class to get the annotation.
	 */
	public static void checkPackageDocType(String packagename_p, Class<?> class_p) {
		final String strpackdoctype = ModelInfo.getDocType(packagename_p);
		// A missing annotation is reported as NullPointerException, not as an annotation error.
		if (!class_p.isAnnotationPresent(DocumentTypeInfo.class)) throw new NullPointerException("Annotation: \"DocumentTypeInfo\" is not present in " + class_p.toString());

		final String strdoctype = class_p.getAnnotation(DocumentTypeInfo.class).documentType().trim();
		if (strdoctype.toLowerCase().compareTo(strpackdoctype.toLowerCase()) != 0) throw new RuntimeException("Doctype in converter and basepackage are different! in converter: \"" + strdoctype + "\" in basepackage: \""
				+ strpackdoctype + "\"");
	}

	/**
	 * Returns the doctype for the given package.
	 * 
	 * @param packagename_p the specified Package for the doctype.
	 * @return the required Package
	 */
	public static String getDocType(String packagename_p) {
		final Manifest man = getManifest();
		// Manifest sections for packages are named with slashes and a trailing slash, e.g. com.a.b
		// becomes com/a/b/.
		final String replpackname = packagename_p.replace(".", "/") + "/";

		final Attributes attributes = man.getAttributes(replpackname);

		// getAttributes returns null for an absent section, which throws NullPointerException here
		// before the explicit message is built.
		if (attributes.values().isEmpty()) throw new NullPointerException("No documentType attribute found: in \"" + XSD2JAVA_JAR + "\" for package: \"" + packagename_p + "\"");

		final String strpackdoctype = attributes.getValue("documentType");
		return strpackdoctype;
	}

	/**
	 * Checks the actual package version with the supported versions of the given class, that supports them.
	 * 
	 * @param packagename_p the package name to get the version from the model
	 * @param class_p the Class to get the annotation.
	 */
	public static void checkPackageVersions(String packagename_p, Class<?> class_p) {
		final String genpackversion = ModelInfo.getVersion(packagename_p);

		// Only the first two parts are used, e.g. 1.3.2 gives major 1 and minor 3; a non-numeric
		// part throws NumberFormatException.
		final String[] arrversion = genpackversion.trim().split("\\.");
		if (arrversion.length >= 2) {
			final int majgenpackversion = Integer.parseInt(arrversion[0]);
			final int mingenpackversion = Integer.parseInt(arrversion[1]);

			// A class without SupportedVersionInfo gives null here and the following parse throws
			// NullPointerException.
			final SupportedVersionInfo callerssuppanno = class_p.getAnnotation(SupportedVersionInfo.class);
			final int majsuppversion = Integer.parseInt(callerssuppanno.majorSupVersion());
			final int supianMinorLow = Integer.parseInt(callerssuppanno.lowerVersionBoundary());
			final int supianMinorUp = Integer.parseInt(callerssuppanno.upperVersionBoundary());

			// The minor range is inclusive at both ends, e.g. support 1.2-1.5 accepts 1.2 and 1.5;
			// the major version must be equal.
			if (majgenpackversion != majsuppversion || !(mingenpackversion >= supianMinorLow && mingenpackversion <= supianMinorUp)) throw new RuntimeException("Package \"" + packagename_p + "\" with version \""
					+ arrversion[0] + "." + arrversion[1] + "\" doesn't match the support range: \"" + callerssuppanno.majorSupVersion() + "." + callerssuppanno.lowerVersionBoundary() + "-"
					+ callerssuppanno.majorSupVersion() + "." + callerssuppanno.upperVersionBoundary() + "\"!");

			logger.trace("Found package: \"" + packagename_p + "\" in version: \"" + arrversion[0] + "." + arrversion[1] + "\" that matches the supported range");
			return;
		}
		// A version with fewer than two dot-separated parts ends here.
		throw new NullPointerException("No versioninfo present for comparisation to: " + class_p.toString());
	}

	/**
	 * Returns the requested package version (the Specification-Version attribute of the package in the manifest),
	 * e.g. 1.3.2 = 1 (majorversion) 3 minor 2 correction.
	 * 
	 * @param packagename_p the package name to get version from
	 * @return the version of the package
	 */
	public static String getVersion(String packagename_p) {
		final Manifest man = ModelInfo.getManifest();
		final String replpackname = packagename_p.replace(".", "/") + "/";

		final Attributes attributes = man.getAttributes(replpackname);

		if (attributes.values().isEmpty()) throw new NullPointerException("No Specific Version attribute found: in \"" + XSD2JAVA_JAR + "\" for package: \"" + packagename_p + "\"");

		final String genpackversion = attributes.getValue("Specification-Version");
		return genpackversion;
	}

}
