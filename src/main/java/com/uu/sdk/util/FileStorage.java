/*
 * Stores a string in two plain-text files and reads it back: one file in the app's cache
 * directory, and one under a Device folder on external storage that is used only while the storage
 * permission group is granted. Each save creates the file when it is missing, and for the external
 * file also its parent folder, then overwrites the whole file through writeStringToFile. Each load
 * returns the full content through readFileToString. A load returns an empty string when the
 * context is null, permission is missing, the file is absent or reading fails.
 */
package com.uu.sdk.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage {

    private static String randomFileName = "Random.txt";

    /**
     * Resolved once when the class loads, so every later call uses the same external-storage root.
     */
    private static String deviceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Device" + File.separator;

    private static String deviceFileName = "uu.txt";

    /**
     * Returns false for a null context or an empty value, and also when a missing file cannot be
     * created; an existing file is overwritten.
     */
    public static boolean saveRandomToCache(String value, Context context) {
        boolean success = false;
        if (context == null || TextUtils.isEmpty(value)) {
            return false;
        }
        final File file = new File(context.getCacheDir().getPath(), randomFileName);
        if (!file.exists()) {
            boolean createSuccess = false;
            try {
                createSuccess = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (createSuccess) {
                try {
                    Runtime.getRuntime().exec("chmod 421" + file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                success = writeStringToFile(value, file);
            }
        } else {
            success = writeStringToFile(value, file);
        }
        return success;
    }

    public static String loadRandomFromCache(Context context) {
        String sRet = "";
        if (context == null) {
            return sRet;
        }
        File file = new File(context.getCacheDir().getPath(), randomFileName);
        if (file != null && file.exists()) {
            sRet = readFileToString(file);
        }
        return sRet;
    }

    /**
     * Returns false without touching the disk unless a context, a non-empty value and the storage
     * permission group are all present. mkdir creates only the last folder level, so a missing
     * storage root makes the save return false.
     */
    public static boolean saveDeviceId(String value, Context context) {
        boolean success = false;
        if (context == null || TextUtils.isEmpty(value)
                || !XXPermissions.hasPermission(context, Permission.Group.STORAGE)) {
            return false;
        }
        final File file = new File(deviceDir, deviceFileName);
        if (!file.exists()) {
            boolean mkdirSuccess = false;
            File parentFile = new File(file.getParent());
            if (parentFile.exists() || parentFile.mkdir()) {
                mkdirSuccess = true;
            }
            if (mkdirSuccess) {
                boolean createSuccess = false;
                try {
                    createSuccess = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (createSuccess) {
                    success = writeStringToFile(value, file);
                }
            }
        } else {
            success = writeStringToFile(value, file);
        }
        return success;
    }

    /**
     * Checks the same permission as saveDeviceId, so a file written earlier reads as empty once
     * the permission is revoked.
     */
    public static String loadDeviceId(Context context) {
        String sRet = "";
        if (context == null || !XXPermissions.hasPermission(context, Permission.Group.STORAGE)) {
            return sRet;
        }
        File file = new File(deviceDir, deviceFileName);
        if (file != null && file.exists()) {
            sRet = readFileToString(file);
        }
        return sRet;
    }

    /**
     * file：若file不存在，则会自动进行创建，若该文件已经有内容，则会进行覆盖
     * content ：要写入该文件的内容
     */
    public static boolean writeStringToFile(String content, File file) {
        // FileOutputStream truncates an existing file, so the file ends up holding exactly
        // content's bytes in the platform default charset. Returns true once the write finishes
        // without an exception, even if close fails afterwards.
        boolean success = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);//写入内容
            fos.write(content.getBytes());
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();//关闭流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * file：从目的文件类型读入，返回String字符串
     */
    public static String readFileToString(File file) {
        // Copies in 1024-byte chunks into a growing buffer, so a file of any size is read whole.
        // It then decodes with the platform default charset, the same charset writeStringToFile
        // uses. An empty file yields an empty string, the same as a missing or unreadable one.
        byte[] buffer = null;
        FileInputStream fis = null; //读取文件内容
        ByteArrayOutputStream bos = null; //输出到byte数组
        try {
            fis = new FileInputStream(file);
            buffer = new byte[1024];
            bos = new ByteArrayOutputStream();
            int readLen = 0;
            while ((readLen = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, readLen);
            }
            buffer = bos.toByteArray();
            return new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
