// Part of the stand-in API server (see ApiServer): publishing a moment (kept in FindApi's moments, where the feeds
// read them), the topics to choose from and the publish page's texts, both from seed.json.
package apiserver;

import java.util.LinkedHashMap;

final class ReleaseApi {

    /** The public address of the bucket the app uploads to (truefriend-res). */
    static final String FILES = "https://files.example/";

    private ReleaseApi() {
    }

    static void register(ApiServer server) {
        // type 1 video, 2 pictures and text; pics and videoUrl are keys of uploaded objects, pics joined by "|";
        // topic_id may list several ids joined by ",", the first is the moment's topic
        server.on("api/v1/Find/findAdd", req -> {
            Store.User user = req.user();
            FindApi.Moment moment = new FindApi.Moment();
            moment.type = req.num("type", 2);
            moment.content = req.str("content");
            moment.title = req.str("title");
            for (String key : req.str("pics").split("\\|")) {
                if (!key.isEmpty()) {
                    moment.pics.add(url(server, key));
                }
            }
            if (!req.str("videoUrl").isEmpty()) {
                moment.video = url(server, req.str("videoUrl"));
            }
            if (moment.type == 1 && moment.video.isEmpty()) {
                throw new ApiServer.Fail("请选择视频");
            }
            if (moment.content.trim().isEmpty() && moment.pics.isEmpty() && moment.video.isEmpty()) {
                throw new ApiServer.Fail("请输入内容");
            }
            String topic = req.str("topic_id").split(",")[0];
            moment.topic_id = topic.isEmpty() ? 0 : Integer.parseInt(topic);
            moment.place = req.str("place");
            FindApi.add(user, moment);
            return new LinkedHashMap<>();
        });
        server.on("api/v1/Topic/topics", req -> server.seed.getAsJsonArray("topics"));
        server.on("api/comm/pubData", req -> server.seed.getAsJsonObject("pub_data"));
    }

    /** The public address of an uploaded object. */
    static String url(ApiServer server, String key) {
        if (server.file("truefriend-res/" + key) == null) {
            throw new ApiServer.Fail("文件未上传");
        }
        return FILES + key;
    }
}
