/*
 * Abstract base for GEF creation factories that build IO elements of a safety card; it keeps the
 * target card and the IO type, reports that type as the object type, and leaves getNewObject to
 * subclasses.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.UUID;

import org.eclipse.gef.requests.CreationFactory;

/**
 * Base {@link CreationFactory} for IO elements of a {@link SafetyCard}.
 *
 */
public abstract class IOFactory implements CreationFactory {

    protected final SafetyCard _safetyCard;
    protected final IOType _type;

    public IOFactory(final SafetyCard safetyCard, final IOType type) {
        _safetyCard = safetyCard;
        _type = type;
    }

    @Override
    public Object getObjectType() {
        return _type;
    }

    /**
     * Each call yields a fresh random UUID in its standard 36-character text form, for use as an
     * element ID.
     */
    public static String createUniqueID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

}
