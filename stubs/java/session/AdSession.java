/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package session;

import response.AdResponse;

/** The SDK's request session: it takes the engine's response or result text. */
public class AdSession {
    public AdResponse response;
    public String result;

    public static class AdSessionHolder {
        public AdSession session;
    }

    public void handleResponse(AdResponse response) {
        this.response = response;
    }

    public void handleResult(String result) {
        this.result = result;
    }
}
