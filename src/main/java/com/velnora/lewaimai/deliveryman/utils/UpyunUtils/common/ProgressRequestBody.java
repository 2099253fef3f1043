/*
 * Decorates an OkHttp RequestBody so that uploads report progress. writeTo puts a CountingSink
 * between the wrapped body and OkHttp's sink, and every write through it adds to a running total.
 * The total goes to the listener together with the body length. The content type and length are
 * the wrapped body's own. The counter lives in the CountingSink made for each writeTo call, so a
 * body written a second time counts from zero again.
 */
package com.velnora.lewaimai.deliveryman.utils.UpyunUtils.common;

import com.velnora.lewaimai.deliveryman.utils.UpyunUtils.listener.UpProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to the listener, after every chunk written, how many bytes of
 * it have been sent and how long it is.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UpProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, UpProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Okio.buffer groups the wrapped body's writes, so the listener hears of each chunk that
        // reaches CountingSink rather than of every write the body makes.
        BufferedSink countingSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(countingSink);
        // Flushing pushes the last buffered bytes through the counting sink.
        countingSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0L;
        private long contentLength = -1L;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The length is fetched on the first chunk and then cached. -1 stands both for "not
            // fetched yet" and for the unknown length a RequestBody can return, so an unknown
            // length is fetched again on every chunk.
            if (contentLength == -1L) {
                contentLength = ProgressRequestBody.this.contentLength();
            }
            // Counting happens after the delegate write returns, so a failed write throws before
            // the listener is told. For example, a 1000-byte body written as 600 then 400 bytes
            // reports (600, 1000), then (1000, 1000).
            bytesWritten += byteCount;
            if (progressListener != null) {
                progressListener.onRequestProgress(bytesWritten, contentLength);
            }
        }
    }
}
