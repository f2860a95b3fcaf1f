// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not served here: a "crop" that returns the picked image.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the image named by the intent's data into a new file in the cache folder and returns
 * that file's Uri with RESULT_OK at once; when the image can't be read it returns
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        try {
            File output = copy(source);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(output)));
        } catch (Exception e) {
            Exception error = e.getLocalizedMessage() != null ? e
                    : new IOException("Could not read the image " + source, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        }
        finish();
    }

    private File copy(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No image was given to crop");
        }
        String name = source.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot) : ".jpg";
        File output = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + extension);
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(output)) {
            if (in == null) {
                throw new IOException("Could not open the image " + source);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            output.delete();
            throw e;
        }
        return output;
    }
}
