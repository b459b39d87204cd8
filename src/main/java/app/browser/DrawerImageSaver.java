/*
 * Writes a bitmap to drawer_image.png in the activity's files directory. SettingsFragment runs it
 * on a separate thread after receiving an image.
 */
package app.browser;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class DrawerImageSaver implements Runnable {
    public final Bitmap bitmap;
    public final SettingsFragment fragment;

    public DrawerImageSaver(SettingsFragment fragment, Bitmap bitmap) {

        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File filesDirectory = new File(fragment.getActivity().getFilesDir(), "drawer_image.png");
        // Passing false as the append flag replaces any earlier image instead of adding to it.
        try (FileOutputStream out = new FileOutputStream(filesDirectory, false)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {

        }
    }
}
