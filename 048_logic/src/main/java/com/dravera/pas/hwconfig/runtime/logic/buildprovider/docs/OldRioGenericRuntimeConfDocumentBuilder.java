package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

/**
 * The generic runtime configuration under the builder name the build provider keeps for the
 * earlier runtimes. No earlier document format is described in the project and the provider never
 * selects this builder, so it writes what the current builder writes.
 */
public class OldRioGenericRuntimeConfDocumentBuilder extends RioGenericRuntimeConfDocumentBuilder {
}
