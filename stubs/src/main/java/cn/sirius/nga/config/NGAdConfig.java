/* Stand-in for the ad SDK's configuration: holds the app id. */
package cn.sirius.nga.config;

public class NGAdConfig {
    private final String appId;

    private NGAdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public NGAdConfig build() {
            return new NGAdConfig(appId);
        }
    }
}
