// Stand-in for the Tencent COS SDK's TransferConfig (not served by any registry): the code uses
// only the default settings.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
