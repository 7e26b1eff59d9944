/*
 * A flow in ProfinetDataFlowMapping's lists; the build provider test expects one produced flow
 * whose length, 3, equals the production's data length. Its Fsst type comes from the build system
 * model.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * One data flow: its length, external and internal name and its safety kind.
 */
public interface ProfinetFlow extends PObject
{
	int getLength();

	void setLength(int value);

	String getExternalName();

	void setExternalName(String value);

	String getInternalName();

	void setInternalName(String value);

	Fsst getFsst();

	void setFsst(Fsst value);
}
