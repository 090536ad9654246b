// Stand-in for the system's external storage documents provider (a device part that Robolectric lacks), on the
// test class path only: documents "primary:<path>" are the files under Robolectric's external storage folder.
package com.android.externalstorage;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;

public class ExternalStorageProvider extends DocumentsProvider {
	
	public static final String AUTHORITY = "com.android.externalstorage.documents";
	private static final String PRIMARY = "primary:";
	private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
			Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};
	
	/** Registers the provider under its authority, as the system would, and returns the folder behind "primary:". */
	public static File register() {
		ProviderInfo info = new ProviderInfo();
		info.authority = AUTHORITY;
		info.exported = true;
		info.grantUriPermissions = true;
		info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
		info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
		Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
		return Environment.getExternalStorageDirectory();
	}
	
	@Override
	public boolean onCreate() {
		return true;
	}
	
	private static File fileFor(String documentId) throws FileNotFoundException {
		if (!documentId.startsWith(PRIMARY)) {
			throw new FileNotFoundException("No volume for " + documentId);
		}
		File file = new File(Environment.getExternalStorageDirectory(), documentId.substring(PRIMARY.length()));
		if (!file.exists()) {
			throw new FileNotFoundException("Missing file for " + documentId);
		}
		return file;
	}
	
	private static String documentIdFor(File file) {
		String root = Environment.getExternalStorageDirectory().getPath();
		return PRIMARY + file.getPath().substring(root.length()).replaceFirst("^/", "");
	}
	
	private static void addRow(MatrixCursor cursor, File file) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		int flags = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME;
		flags |= file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE;
		cursor.newRow()
				.add(Document.COLUMN_DOCUMENT_ID, documentIdFor(file))
				.add(Document.COLUMN_DISPLAY_NAME, file.getName())
				.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : mime == null ? "application/octet-stream" : mime)
				.add(Document.COLUMN_FLAGS, flags)
				.add(Document.COLUMN_SIZE, file.length())
				.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
	}
	
	@Override
	public Cursor queryRoots(String[] projection) {
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID});
		cursor.newRow().add(Root.COLUMN_ROOT_ID, "primary").add(Root.COLUMN_DOCUMENT_ID, PRIMARY);
		return cursor;
	}
	
	@Override
	public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
		addRow(cursor, fileFor(documentId));
		return cursor;
	}
	
	@Override
	public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
		for (File child : fileFor(parentDocumentId).listFiles()) {
			addRow(cursor, child);
		}
		return cursor;
	}
	
	@Override
	public boolean isChildDocument(String parentDocumentId, String documentId) {
		String prefix = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
		return documentId.startsWith(prefix);
	}
	
	@Override
	public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
		return ParcelFileDescriptor.open(fileFor(documentId), ParcelFileDescriptor.parseMode(mode));
	}
	
	@Override
	public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
		File file = new File(fileFor(parentDocumentId), displayName);
		try {
			boolean created = Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile();
			if (!created) {
				throw new IllegalStateException("Failed to create " + file);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return documentIdFor(file);
	}
	
	@Override
	public void deleteDocument(String documentId) throws FileNotFoundException {
		if (!fileFor(documentId).delete()) {
			throw new IllegalStateException("Failed to delete " + documentId);
		}
	}
	
	@Override
	public String renameDocument(String documentId, String displayName) throws FileNotFoundException {
		File file = fileFor(documentId);
		File renamed = new File(file.getParentFile(), displayName);
		if (renamed.exists() || !file.renameTo(renamed)) {
			throw new IllegalStateException("Failed to rename " + documentId + " to " + displayName);
		}
		return documentIdFor(renamed);
	}
}
