// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

/**
 * The diagnostic runtime (the diagnostic table) of a device.
 */
public interface DiagnosticRuntimeEntity extends SSPSystemEntity {
}
