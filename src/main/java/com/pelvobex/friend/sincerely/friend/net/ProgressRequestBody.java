/*
 * OkHttp request body that streams a file and reports the running byte count to a ProgressListener
 * as it writes. contentLength returns the file length, so a listener can divide the progress value
 * by it to get a fraction.
 */
package com.pelvobex.friend.sincerely.friend.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 带上传进度的文件请求体
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long progress);
    }

    private final File file;
    private final MediaType mediaType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, String mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = MediaType.parse(mediaType);
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long written = 0;
        try (Source source = Okio.source(file)) {
            for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                written += read;
                // Flushing each chunk makes progress follow the bytes handed to the sink; with
                // full 8192-byte reads, a 20000-byte file reports 8192, 16384 and 20000.
                sink.flush();
                listener.onProgress(written);
            }
        }
    }
}
