/*
 * Tracing model objects that carry the platform's versioned-object features.
 */
package com.dravera.pas.tracing.model;

import com.dravera.pas.platform.model.PVersionObject;

public interface TRObject extends PVersionObject {
}
