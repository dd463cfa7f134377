/*
 * Builds camera and gallery intents and starts them for a result; nothing is stored between calls,
 * so the caller keeps imageUri to read the photo later.
 */
package library.tools.viewWidget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera or the gallery; the result comes back to the activity's onActivityResult
 * with the given request code.
 */
public class PhotoUtils {

    /**
     * The camera writes the photo to imageUri.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app needs write access to put the photo at imageUri, and read access as well.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked image's Uri comes back as the result intent's data.
     */
    public static void openPic(Activity activity, int requestCode) {
        // Picks from the external images table.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
