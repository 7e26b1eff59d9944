package com.dravera.ssp.compiler.frontend.interfaces.generators;

/** Marker Interface for Delegates to {@link com.dravera.ssp.compiler.frontend.icrgenerators.TacGenerator} */
public interface ITacGeneratorDelegate {

}
