/*
 * Turns an image Uri into a file path by asking the media content provider for its data column,
 * and builds the system crop intent that writes a cropped JPEG to a caller-given Uri; both are
 * static and hold no state.
 */
package library.tools.viewWidget;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file behind a picked image and starts the system crop screen.
 */
public class ImageCropper {

    /**
     * File path of an image Uri: the path itself for file Uris, the media store's file for
     * content Uris (also document Uris of the media provider). Null when no file is known.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "image:<media id>".
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            // The media id is appended to the external images table so the query hits a single
            // image row.
            return queryDataColumn(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id)));
        }
        // Any other Uri is queried as is; a null cursor or an empty result gives null.
        return queryDataColumn(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // The projection has one column, so index 0 is the data column.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally so the cursor is released even when reading fails.
            cursor.close();
        }
    }

    /**
     * Crops source into a JPEG at output with the given aspect ratio and output size; the result
     * comes back to onActivityResult with requestCode.
     */
    public static void startCrop(Activity activity, Uri source, Uri output, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the receiving crop activity read source.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // No bitmap in the result: the cropped image is written to output instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }
}
