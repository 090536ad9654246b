// Part of the stand-in for the system's external storage documents provider (test class path only).
// Robolectric grants every URI permission check; on a device an app holds a document's permission only under a tree
// that it was granted. This grants a URI only under a tree persisted with takePersistableUriPermission.
package com.android.externalstorage;

import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Answers URI permission checks from this app's persisted grants and ignores pid and uid, which
 * Android uses to pick whose grants to check.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowUriGrants extends ShadowContextImpl {
	
	@Implementation
	protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
		for (UriPermission grant : RuntimeEnvironment.getApplication().getContentResolver().getPersistedUriPermissions()) {
			String tree = grant.getUri().toString();
			boolean under = uri.toString().equals(tree) || uri.toString().startsWith(tree + "/");
			boolean readOk = (modeFlags & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0 || grant.isReadPermission();
			boolean writeOk = (modeFlags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == 0 || grant.isWritePermission();
			if (under && readOk && writeOk) {
				return PackageManager.PERMISSION_GRANTED;
			}
		}
		return PackageManager.PERMISSION_DENIED;
	}
}
