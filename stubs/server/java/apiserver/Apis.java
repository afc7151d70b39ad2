// Part of the stand-in API server (see ApiServer): registers each area's endpoints.
package apiserver;

final class Apis {

    private Apis() {
    }

    static void register(ApiServer server) {
        LaunchApi.register(server);
        MeApi.register(server);
        UserApi.register(server);
        ImApi.register(server);
        FindApi.register(server);
        RelationApi.register(server);
        ReleaseApi.register(server);
        GroupApi.register(server);
        WishApi.register(server);
    }
}
