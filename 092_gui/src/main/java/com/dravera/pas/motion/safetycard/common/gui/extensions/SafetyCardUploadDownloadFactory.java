/*
 * Supplies the SafetyCard-specific tasks that the generic device synchronisation code runs. It
 * builds a compare task, an upload callable and a download callable, each bound to one card and
 * progress monitor. It also supplies the images used during upload and download and the model
 * class it serves. Resync is not offered.
 */
package com.dravera.pas.motion.safetycard.common.gui.extensions;

import com.dravera.pas.motion.common.gui.connections.synch.AOnlineCallable;
import com.dravera.pas.motion.common.gui.connections.synch.CompareTask;
import com.dravera.pas.motion.common.gui.connections.synch.IDeviceUploadDownloadFactory;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.utils.callables.CompareSafetyCardTask;
import com.dravera.pas.motion.safetycard.common.gui.utils.callables.DownloadSafetyCardCallable;
import com.dravera.pas.motion.safetycard.common.gui.utils.callables.UploadSafetyCardCallable;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.graphics.Image;

public class SafetyCardUploadDownloadFactory implements
    IDeviceUploadDownloadFactory<SafetyCard> {

    @Override
    public CompareTask<SafetyCard> createCompareTask(
        IProgressMonitor monitor, SafetyCard scard) {
        // Each call builds a new task, so no state is shared between compares.
        return new CompareSafetyCardTask(monitor, scard);
    }

    @Override
    public AOnlineCallable<SafetyCard> createUploadCallable(
        SafetyCard scard, IProgressMonitor monitor) {
        return new UploadSafetyCardCallable(scard, monitor);
    }

    @Override
    public AOnlineCallable<SafetyCard> createDownloadCallable(
        SafetyCard scard, IProgressMonitor monitor) {
        return new DownloadSafetyCardCallable(scard, monitor);
    }

    /**
     * Callers get null rather than a callable, so they must check for it before running a resync.
     */
    @Override
    public AOnlineCallable<SafetyCard> createResyncCallable(
        SafetyCard scard, IProgressMonitor monitor) {
        // Resync is not supported, return null.
        return null;
    }

    public Image[] getUploadDownloadImages() {
        // The seven paths are relative and are loaded in the order listed, so the returned array
        // has the same order.
        String[] imagePaths = {"images/UploadDownloadCard00.png", "images/UploadDownloadCard01.png",
            "images/UploadDownloadCard02.png", "images/UploadDownloadCard03.png", "images/UploadDownloadCard04.png",
            "images/UploadDownloadCard05.png", "images/UploadDownloadCard06.png"};
        return GUIUtils.createImagesFromPaths("com.dravera.pas.motion.safetycard.common.gui", imagePaths);
    }

    /**
     * The class token lets generic code match this factory to SafetyCard objects.
     */
    public Class<SafetyCard> getFactoryConcreteType() {
        return SafetyCard.class;
    }

}
