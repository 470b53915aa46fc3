// Stand-in for the Tencent COS SDK's CosXmlServiceConfig (not served by any registry): holds the
// region the service was set up for.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private final String region;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
    }

    public static class Builder {

        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
