// Part of the stand-in for the system's external storage documents provider (test class path only).
// Robolectric's ContentResolver calls a provider's 5-argument query, which DocumentsProvider makes final and refuses
// ("Pre-Android-O query format not supported"); on a device the Bundle query is called. This forwards to it.
package com.android.externalstorage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContentProvider;

@Implements(DocumentsProvider.class)
public class ShadowDocumentsProvider extends ShadowContentProvider {
	
	@RealObject
	private DocumentsProvider realProvider;
	
	@Implementation
	protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return realProvider.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
	}
}
