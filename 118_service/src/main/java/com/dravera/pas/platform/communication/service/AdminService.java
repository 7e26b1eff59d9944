/*
 * Answers admin messages in-process by calling TooladapterServiceProvider: message 1 starts it, 2
 * uninitialises it and 3 checks that the runtime is alive. Each result becomes a reply Message
 * with id 0 or 1 that carries the caller's request id. Replies are returned synchronously, the
 * listener argument is never used, and addListener and release do nothing, so an instance holds no
 * state.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

class AdminService implements IService {

    public void addListener(IListener observer) {
    }

    public int getId() {
        return -1;
    }

    public void release() {
    }

    public IMessage send(IMessage message) {
        // Passes a null listener; the two-argument form ignores it anyway.
        return send(message, null);
    }

    // replies carry 0 on success and 1 on failure
    public IMessage send(IMessage message, IListener listener) {
        // These ids match the ones AdminClient sends; any other id throws IllegalArgumentException
        // instead of returning a reply.
        switch (message.getID()) {

        case 1: {
            return new Message(init(), message.getRequestID());
        }

        case 2: {
            return new Message(uninit(), message.getRequestID());
        }

        case 3:
            return new Message(checkLocalRuntimeAlive(),
                    message.getRequestID());
        default:
            throw new IllegalArgumentException("Unrecognised message id");
        }
    }

    /**
     * Success means start() returned and isRunning() then reports true; any exception from start
     * is printed and logged and becomes reply 1 instead of reaching the sender.
     */
    int init() {
        try {
            TooladapterServiceProvider serviceProvider = TooladapterServiceProvider
                    .getInstance();
            serviceProvider.start();
            return serviceProvider.isRunning() ? 0
                    : 1;
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().error(e.getMessage());
            return 1;
        }
    }

    /**
     * Unlike init, an exception thrown by unInit is not caught, so it reaches the caller of send.
     */
    int uninit() {
        TooladapterServiceProvider serviceProvider = TooladapterServiceProvider
                .getInstance();
        boolean result = serviceProvider.unInit();
        return result ? 0
                : 1;
    }

    int checkLocalRuntimeAlive() {
        boolean rtAlive = TooladapterServiceProvider.getInstance()
                .checkRuntimeAlive();
        return rtAlive ? 0
                : 1;
    }

    /**
     * Logs under TooladapterServiceProvider's category and fetches the logger again on every call.
     */
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(TooladapterServiceProvider.class);
    }

}
