/*
 * Resolves the app's folders by name under the shared Movies directory, makes or removes them on
 * disk, and maps content or file URIs to paths. createFolder only builds a File; getFolder adds
 * mkdirs. delete walks depth first, so each directory is empty before its own delete runs. The
 * capture tab's .SnapImage and the library's ImageDemo both live there.
 */
package com.video.photo.videotophoto212.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Folders of the app under the public Movies folder, and the files in them.
 */
public class FileUtils {

    /**
     * The folder's path under Movies; nothing is made on disk.
     */
    public static File createFolder(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
    }

    public static void createDirectory(File folder) {
        // mkdirs also makes missing parent folders; its result is ignored, so a folder that
        // already exists passes quietly.
        folder.mkdirs();
    }

    /**
     * The folder under Movies, made first if it is absent.
     */
    public static File getFolder(String name) {
        File folder = createFolder(name);
        createDirectory(folder);
        return folder;
    }

    public static void deleteFolder(File folder) {
        delete(folder);
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable path, so recursion stops there
        // and only file.delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children because File.delete cannot remove a directory that still holds
        // files.
        file.delete();
    }

    public static File createFile(File file) {
        // Parent folders are made first so createNewFile can succeed; a file that already exists
        // is left as it is.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The file path behind a content URI (the media store's _data column) or a file URI.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Any scheme other than content, including no scheme, falls to getPath, so a file: URI
        // gives its path directly.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor is simply not closed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // Reached when the query returns no cursor or no row.
        return null;
    }
}
