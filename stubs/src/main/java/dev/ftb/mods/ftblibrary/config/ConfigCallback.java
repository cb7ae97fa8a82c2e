// Stand-in for FTB Library's ConfigCallback.
package dev.ftb.mods.ftblibrary.config;

public interface ConfigCallback {
    void save(boolean accepted);
}
