// Stand-in for the server API's FileConfigurationOptions: what save writes besides the values.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    String header;
    boolean copyHeader;
    boolean copyDefaults;

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    public FileConfigurationOptions copyHeader(boolean value) {
        copyHeader = value;
        return this;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
