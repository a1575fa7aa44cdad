// Stand-in for the AWS Android SDK (written for this app): "uploads" copy the file on a background
// thread into <files dir>/s3/<bucket>/<key>, reporting IN_PROGRESS, the bytes copied and COMPLETED
// (or onError and FAILED) to the observer's listener on the main thread. The system property s3.dir
// names that folder of buckets, where the backend stand-in reads the uploaded objects.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazonaws.services.s3.AmazonS3Client;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, Object[]> records = new ConcurrentHashMap<>(); // id -> {bucket, key, file, observer}

    private final Context context;
    private final String defaultBucket;

    private TransferUtility(Builder builder) {
        this.context = builder.context.getApplicationContext();
        this.defaultBucket = builder.defaultBucket;
        System.setProperty("s3.dir", new File(context.getFilesDir(), "s3").getPath());
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        int id = nextId.getAndIncrement();
        TransferObserver observer = new TransferObserver(id);
        records.put(id, new Object[]{bucket != null ? bucket : defaultBucket, key, file, observer});
        start(id);
        return observer;
    }

    /** Starts a stopped transfer again under the same id; null when the id is unknown. */
    public TransferObserver resume(int id) {
        Object[] record = records.get(id);
        if (record == null) return null;
        start(id);
        return (TransferObserver) record[3];
    }

    /** Forgets the transfer; a copy still running stops without further callbacks. */
    public boolean deleteTransferRecord(int id) {
        return records.remove(id) != null;
    }

    private void start(int id) {
        Object[] record = records.get(id);
        File source = (File) record[2];
        File target = new File(context.getFilesDir(), "s3/" + record[0] + "/" + record[1]);
        TransferObserver observer = (TransferObserver) record[3];
        new Thread(() -> {
            post(id, observer, l -> l.onStateChanged(id, TransferState.IN_PROGRESS));
            long total = source.length();
            long copied = 0;
            try (InputStream in = new FileInputStream(source)) {
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[(int) Math.max(8192, Math.min(total / 20, 1 << 20))];
                    for (int n; (n = in.read(buffer)) > 0 && records.containsKey(id); ) {
                        out.write(buffer, 0, n);
                        long done = copied += n;
                        post(id, observer, l -> l.onProgressChanged(id, done, total));
                    }
                }
                post(id, observer, l -> l.onStateChanged(id, TransferState.COMPLETED));
            } catch (Exception e) {
                post(id, observer, l -> l.onError(id, e));
                post(id, observer, l -> l.onStateChanged(id, TransferState.FAILED));
            }
        }, "TransferUtility-" + id).start();
    }

    private interface Event {
        void send(TransferListener listener);
    }

    private static void post(int id, TransferObserver observer, Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TransferListener listener = observer.listener;
            if (listener != null && records.containsKey(id)) event.send(listener);
        });
    }

    public static class Builder {
        private Context context;
        private String defaultBucket;
        private AmazonS3Client s3Client;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder defaultBucket(String bucket) {
            this.defaultBucket = bucket;
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(this);
        }
    }
}
