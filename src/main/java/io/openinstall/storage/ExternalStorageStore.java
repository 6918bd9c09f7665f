/*
 * Stores string values as one file per key under an "Installation" directory on shared external
 * storage. Both read and write first check that the storage is mounted, build the same path from
 * the key, and pass the file to readFile or writeFile. Any failure becomes null or false for the
 * caller rather than an exception.
 */
package io.openinstall.storage;

import android.content.Context;
import android.os.Environment;

import io.openinstall.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ExternalStorageStore extends KeyValueStore {
    private Logger logger;

    public ExternalStorageStore(Context context) {
        super(context);
        logger = Logger.getLogger("ExternalStorage");
    }

    @Override
    public String read(String key) {
        // When storage is not mounted this returns null, the same result as a missing key.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            // The key is used directly as the file name, so key "uuid" maps to <external
            // root>/Installation/uuid.
            File sdFile = new File(sdCardDir.getAbsolutePath() + "/Installation", key);
            try {
                return readFile(sdFile);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean write(String key, String value) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            try {
                File sdFile = new File(sdCardDir.getAbsolutePath() + "/Installation", key);
                File parent = sdFile.getParentFile();
                // The mkdirs result is ignored; if it fails, opening the stream throws and write
                // returns false.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                writeFile(sdFile, value);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private String readFile(File file) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // The whole file is read into one buffer sized from its current length.
            byte[] buffer = new byte[(int) raf.length()];
            raf.readFully(buffer);
            // Bytes are decoded with the platform default charset, the same one getBytes uses in
            // writeFile.
            return new String(buffer);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void writeFile(File file, String data) throws IOException {
        FileOutputStream fos = null;
        try {
            // Opening without append truncates any existing file, so each write replaces the
            // previous value.
            fos = new FileOutputStream(file);
            fos.write(data.getBytes());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
