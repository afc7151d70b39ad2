// Part of the stand-in API server (see ApiServer): the splash screen's launch ads, from seed.json.
package apiserver;

final class LaunchApi {

    private LaunchApi() {
    }

    static void register(ApiServer server) {
        // the ads the operator set up; the app sends width, height and device with its token
        server.on("api/v1/Launch/urls", req -> server.seed.getAsJsonArray("launch_ads"));
    }
}
