/*
 * Converts one migration model element of type T into a platform PObject.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.migration.model.MElement;

public interface IImporter<T extends MElement> {
    public PObject doImport(T modelObject);
}
