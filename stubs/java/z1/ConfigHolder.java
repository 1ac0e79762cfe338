// Stand-in for the face-verification SDK's config holder (an obfuscated class, imported by the app as
// z1.ConfigHolder), which no registry here serves: only the members this app calls. Holds the
// client config; no server config is ever fetched here, so its extra client parameters stay null.
package z1;

public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final ClientConfig mConfig = new ClientConfig();

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public ClientConfig getConfig() {
        return mConfig;
    }

    public static final class ClientConfig {
        /** Extra client parameters (JSON), as the server would send them. */
        public String clientExtParams;
    }
}
