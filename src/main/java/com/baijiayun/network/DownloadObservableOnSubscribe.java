/*
 * Streams a download Call into a file as an RxJava source of progress events. On subscribe it runs
 * the call synchronously, copies the body in chunks, emits bytes written and total length after
 * each chunk, then completes. Any failure becomes an HttpException with CODE_ERROR_DOWNLOAD_FILE.
 */
package com.baijiayun.network;

import com.baijiayun.network.model.ProgressModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Call;

public class DownloadObservableOnSubscribe implements ObservableOnSubscribe<ProgressModel> {
    private Call<ResponseBody> call;
    /**
     * Backs the Disposable installed in subscribe; the copy loop checks it before each read.
     */
    private boolean isDisposed;
    private File downloadFile;

    public DownloadObservableOnSubscribe(Call<ResponseBody> call, File downloadFile) {
        this.call = call;
        this.downloadFile = downloadFile;
    }

    @Override
    public void subscribe(ObservableEmitter<ProgressModel> emitter) throws Exception {
        // Disposing only sets the flag and does not cancel the call, so the loop stops at its next
        // check.
        emitter.setDisposable(new Disposable() {
            @Override
            public void dispose() {
                isDisposed = true;
            }

            @Override
            public boolean isDisposed() {
                return isDisposed;
            }
        });

        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            ResponseBody responseBody = call.execute().body();
            source = responseBody.source();
            // Okio.sink(File) writes from the start of the file, overwriting any existing content.
            sink = Okio.buffer(Okio.sink(downloadFile));

            long contentLength = responseBody.contentLength();
            long bytesRead = 0;
            // Each read takes at most 8192 bytes; a 20000-byte body read in full chunks emits
            // 8192, 16384 and 20000 out of 20000.
            final long DEFAULT_BUFFER_SIZE = 8 * 1024; //8K
            Buffer buffer = new Buffer();
            long count = 0;
            while (!emitter.isDisposed()) {
                if ((count = source.read(buffer, DEFAULT_BUFFER_SIZE)) == -1) {
                    break;
                }
                sink.write(buffer, count);
                bytesRead += count;
                emitter.onNext(new ProgressModel(bytesRead, contentLength));
            }
            sink.flush();

            // Earlier events carried total -1; this one reports bytesRead as both done and total.
            if (contentLength == -1) {//没消息长度时
                emitter.onNext(new ProgressModel(bytesRead, bytesRead));
            }
            emitter.onComplete();
        } catch (Exception e) {
            // After disposal the error is only printed.
            if (!emitter.isDisposed()) {
                emitter.onError(new HttpException(HttpException.CODE_ERROR_DOWNLOAD_FILE, e.getMessage()));
            } else {
                e.printStackTrace();
            }
        } finally {
            if (source != null) {
                source.close();
            }

            if (sink != null) {
                sink.close();
            }
        }
    }
}
