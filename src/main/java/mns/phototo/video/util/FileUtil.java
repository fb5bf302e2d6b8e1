/*
 * Builds the app's folders under the external storage root and copies the effect files bundled in
 * assets into them. copyVideoEffect reads Config.context, so Config.init must come first, and the
 * effect folder must exist or FileOutputStream fails.
 */
package mns.phototo.video.util;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import mns.phototo.video.system.Config;

/** The app's folder on external storage, where videos are saved, and its folder of effects. */
public class FileUtil {

	public static File getVideoFolder() {
		return new File(Environment.getExternalStorageDirectory(), "Kids Birthday Video Maker");
	}

	public static File getEffectFolder() {
		return new File(getVideoFolder(), "effect");
	}

	public static void createVideoFolders() {
		// mkdirs also creates the video folder above it.
		getEffectFolder().mkdirs();
	}

	/** Copies each file of assets/effect/ into the effect folder, leaving files already there. */
	public static void copyVideoEffect() {
		AssetManager assets = Config.context.getAssets();
		try {
			for (String name : assets.list("effect")) {
				File out = new File(getEffectFolder(), name);
				if (out.exists()) continue;
				InputStream in = assets.open("effect/" + name);
				OutputStream os = new FileOutputStream(out);
				byte[] buf = new byte[8192];
				// read returns -1 at the end of the asset, which stops the loop.
				for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
				os.close();
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
