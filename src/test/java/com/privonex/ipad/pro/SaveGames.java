package com.privonex.ipad.pro;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * A game's SaveGames folder, made in the storage provider stand-in, with the tree URI that the folder
 * picker hands back for it.
 */
final class SaveGames {
	
	final File folder;
	final Uri tree;
	
	SaveGames(String game) {
		String path = "Android/data/" + game + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames";
		folder = new File(ExternalStorageProvider.register(), path);
		folder.mkdirs();
		tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + path);
	}
	
	/** The grant that an earlier pick of this folder left persisted. */
	SaveGames granted() {
		RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(tree,
				Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		return this;
	}
	
	SaveGames with(String name, String text) throws IOException {
		Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		return this;
	}
	
	String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
	}
	
	List<String> names() {
		String[] names = folder.list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}
	
	static String asset(String name) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
