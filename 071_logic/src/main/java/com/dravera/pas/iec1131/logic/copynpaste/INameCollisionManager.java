package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.core.runtime.IPath;

/**
 * Interface controlling implementations of name collision logic for ST Folder
 * Copy/Paste based scenarios
 */
public interface INameCollisionManager {

    /**
     * Returns a function that is used to calculate the destination path for a
     * pasted node based on its pre-paste identity
     *
     * @return the destination path function
     */
    BiFunction<PBaseObject, IPath, IPath> getDestinationPathSupplier();

    /**
     * Returns a collection handlers that are required to be registered as paste
     * transformers, applied after the paste has been performed and before calling
     * of any post-paste logic by the Paste Manager
     *
     * @return the post-paste transformers
     */
    Collection<Function<PBaseObject, Boolean>> getPostPasteTransformers();

    /**
     * Prepares the manager for pasting the copied original nodes into the given
     * target IEC1131 container
     *
     * @param targetContainer
     * @param copiedOriginalNodes
     */
    void initialise(IEC1131Container targetContainer, Collection<PBaseObject> copiedOriginalNodes);

    /**
     *
     * @param interactive
     * @return a collection of name collision details, one per detected collision,
     *         holding how each collision is to be resolved
     */
    Collection<NameCollisionDetail> handleNameCollisions(boolean interactive);

    /**
     * registers a consumer that will be called back with the NameCollisionDetail
     * object whenever a decision needs to to be taken about how to handle a name
     * collision
     *
     * @param collisionDetail
     */
    void setNameCollisionDetailHandler(Consumer<NameCollisionDetail> collisionDetail);

}
