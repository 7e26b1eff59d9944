/*
 * A placed block in the migration model: integer X and Y position, a string parameter map, a
 * library version, a block type and an info record.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public interface MBlock extends MNamedSafeElement {
    public int getX();

    public void setX(int value);

    public int getY();

    public void setY(int value);

    public EMap<String, String> getParameters();

    public String getLibraryVersion();

    public void setLibraryVersion(String value);

    /**
     * Author, comment and modification date for this instance are kept as string-keyed maps,
     * separate from the MInfo record set through setInfo.
     */
    public EMap<String, String> getInstanceAuthor();

    /**
     * Inputs and outputs have no setters; callers change them by editing the returned lists.
     */
    public EList<MInterface> getInputs();

    public EList<MInterface> getOutputs();

    public MBlockType getBlockType();

    public void setBlockType(MBlockType value);

    public EMap<String, String> getInstanceComment();

    public MInfo getInfo();

    public void setInfo(MInfo value);

    public EMap<String, String> getInstanceModificationDate();
}
