/*
 * Returns a random identifier that persists for each installation, stored in a file named
 * INSTALLATION in the app's files directory. The first call creates that file with a fresh UUID
 * string; later calls, even in a new process, read the same file back. The result is cached in a
 * static field, and id is synchronized, so concurrent first calls do not each write a different
 * value.
 */
package com.drasarex.asset.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
    /**
     * Null until the first successful call to id; afterwards, the file is not touched again in
     * this process.
     */
    private static String sID = null;
    private static final String INSTALLATION = "INSTALLATION";

    /**
     * 根据不同的机器生成不同唯一ID
     * @param context
     * @return
     */
    public synchronized static String id(Context context) {
        if (sID == null) {
            //在应用文件目录下保存唯一ID文件
            File installation = new File(context.getFilesDir(), INSTALLATION);

            try {
                if (!installation.exists()) {
                    sID = writeInstallationFile(installation);
                } else {
                    sID = readInstallationFile(installation);
                }
            } catch (Exception e) {
                // I/O failures are rethrown unchecked, and sID stays null, so the next call tries
                // again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }


    /**
     * 从文件获取唯一标记
     * @param installation
     * @return
     * @throws IOException
     */
    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The whole file is read as the id, and its length is cast to int.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // Decoded with the platform default charset, the same one getBytes used when writing.
        return new String(bytes);
    }


    /**
     * 向文件写入唯一标记
     * @param installation
     * @return
     * @throws IOException
     */
    private static String writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // A UUID string is 36 characters, for example 8-4-4-4-12 hex digits with dashes.
        String id = UUID.randomUUID().toString();//随机生成唯一标记
        out.write(id.getBytes());
        out.close();
        return id;
    }

}
