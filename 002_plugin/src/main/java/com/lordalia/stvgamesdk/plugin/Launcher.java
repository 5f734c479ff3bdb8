/*
 * A single process-wide object passes JSON messages from the plugin's windows to the one receiver
 * the host registered. Messages are lost when sent before the host registers, or after it
 * registers null.
 */
package com.lordalia.stvgamesdk.plugin;

import java.util.function.Consumer;

/**
 * The plugin's entry point toward its host: messages from the plugin's windows go through here to
 * the host that started the plugin.
 */
public class Launcher {

    /** 单例实例 */
    private static final Launcher INSTANCE = new Launcher();

    /** The host's receiver of plugin messages; null until the host sets one. */
    private Consumer<String> host;

    private Launcher() {
    }

    /**
     * 获取单例实例
     */
    public static Launcher getInstance() {
        return INSTANCE;
    }

    /**
     * Set by the host that started the plugin to receive the plugin's messages.
     */
    public void setHost(Consumer<String> host) {
        // A later call replaces the earlier receiver, so only the most recently registered host
        // gets messages.
        this.host = host;
    }

    /**
     * Hands a JSON message to the host; dropped when no host is set.
     */
    public void onPluginMessage(String json) {
        if (host != null) {
            host.accept(json);
        }
    }
}
