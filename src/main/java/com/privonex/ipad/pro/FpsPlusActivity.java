package com.privonex.ipad.pro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Screen that swaps the Active.sav document in the SaveGames folder named by pathOut, using
 * storage access framework tree URIs that the user grants through the folder picker.
 */
public class FpsPlusActivity extends AppCompatActivity {
	
	/**
	 * Request code for the all-files-access settings screen started by RequestPermission_Dialog.
	 */
	static final int OLD_REQUEST = 2000;
	final static int REQUEST_CODE = 333;
	/**
	 * Request code for the folder picker; onActivityResult persists the grant only for this code.
	 */
	private final static int new_folder = 43;
	
	private LinearLayout linear1;
	private LinearLayout linear7;
	private LinearLayout linear11;
	private Button button1;
	private LinearLayout linear6;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private TextView textview1;
	private TextView textview2;
	
	private double PermissionNumber;
	private String pathOut = "";
	/**
	 * Tap counter shared by button1 and linear9: tap 1 does the work, tap 2 opens MainActivity,
	 * and later taps do nothing. Because it is shared, tapping one view and then the other counts
	 * as the second tap.
	 */
	private double num = 0;
	private SharedPreferences sha;
	private Intent launchIntent = new Intent();
	private boolean fromStorage = false;
	private DocumentFile dFile;
	/**
	 * Reused picker intent. askPermission adds the grant flags to it, and onActivityResult reads
	 * them back to persist the grant.
	 */
	private Intent permissionIntent = new Intent();
	/**
	 * Scratch fields that pathToRealUri and pathToUri overwrite on every call.
	 */
	private String uriFor1 = "";
	private String uriFor2 = "";
	private AlertDialog.Builder dialog;
	private Uri muri;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById only finds views after
		// setContentView.
		setContentView(R.layout.fps_plus);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		// An empty list means no device is registered as an ad test device.
		List<String> testDeviceIds = Arrays.asList();
		RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		// Runs last because it styles the views bound in initialize.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear7 = findViewById(R.id.linear7);
		linear11 = findViewById(R.id.linear11);
		button1 = findViewById(R.id.button1);
		linear6 = findViewById(R.id.linear6);
		linear9 = findViewById(R.id.linear9);
		linear10 = findViewById(R.id.linear10);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		dialog = new AlertDialog.Builder(this);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				num++;
				if (num == 1) {
					// Grows from 90% to full size around a pivot at 50% of the width and 70% of
					// the height over 300 ms. setFillAfter keeps the final scale.
					ScaleAnimation scal = new ScaleAnimation(0.9f,1.0f,0.9f,1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.7f);
					scal.setDuration(300);
					scal.setFillAfter(true);
					button1.startAnimation(scal);
					linear6.setVisibility(View.VISIBLE);
					pathOut = "/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/";
					// Without a readable and writable grant on the folder tree, the picker opens
					// at that folder instead.
					if(checkPermission(pathToRealUri(pathOut))) {
						Uri uri = Uri.parse(pathToRealUri("/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/"));
						DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
						try{
							// Turns a previously renamed Active.kaced back into Active.sav before
							// the copy from assets replaces it.
							DocumentFile doc = documentFile.findFile(("Active.kaced"));
							DocumentsContract.renameDocument(getApplicationContext().getContentResolver(),doc.getUri(),"Active.sav");
						}catch(FileNotFoundException e){
							showMessage(e.toString());
						}catch(Exception e){
						}
						fromStorage = false;
						try{
							Uri uri0 = Uri.parse(pathToRealUri(pathOut));
							DocumentFile documentfile0 = DocumentFile.fromTreeUri(getApplicationContext(), uri0);
							Uri uri1 = Uri.parse(uri0.toString() + "%2" + "Active.sav");
							DocumentFile documentfile1 = DocumentFile.fromTreeUri(getApplicationContext(), uri1); 
							// The old Active.sav is deleted first so that createFile can use the
							// exact name. Deletion errors are ignored, so a missing file is not a
							// failure.
							try{DocumentFile file = documentfile0.findFile("Active.sav");
								DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
								DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri1);
							}catch(FileNotFoundException e){
							}catch(Exception e){
							}
							DocumentFile doc = documentfile0.createFile("Active/sav","Active.sav");
							Uri uri4 = doc.getUri();
							// Writes the bundled Active.sav asset over the new empty document. A
							// failure here shows its error and ends the tap before the success
							// message below.
							if (!copyAsset("Active.sav",uri4)) return;
						}catch(Exception e){
							showMessage(e.toString());
							return;
						}
						SketchwareUtil.showMessage(getApplicationContext(), "Activated successfully \uD83D\uDE0D");
						dialog = new AlertDialog.Builder(FpsPlusActivity.this, AlertDialog.THEME_HOLO_LIGHT);
						dialog.setTitle("Successfully");
						dialog.setMessage("》 Exit the app and enter to PUBG \uD83D\uDE0D 《");
						dialog.setPositiveButton("Ok ", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								SketchwareUtil.showMessage(getApplicationContext(), "Go To PUBG \uD83D\uDE0D");
								// Closes every activity in this task.
								finishAffinity();
							}
						});
						dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								dialog.setCancelable(false);
								launchIntent.setClass(getApplicationContext(), MainActivity.class);
								startActivity(launchIntent);
								SketchwareUtil.showMessage(getApplicationContext(), "back");
							}
						});
						dialog.create().show();
					}else {
						askPermission(pathToUri(pathOut));
						SketchwareUtil.showMessage(getApplicationContext(), "Give Permissions ⚠️ قم باعطاء الصلاحيات");
					}
				}else {
					// The second tap only opens MainActivity. From the third tap on, nothing
					// happens.
					if (num == 2) {
						launchIntent.setClass(getApplicationContext(), MainActivity.class);
						startActivity(launchIntent);
						SketchwareUtil.showMessage(getApplicationContext(), "Reload");
					}
				}
			}
		});
		
		linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation scal1 = new ScaleAnimation(0.9f,1.0f,0.9f,1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.7f);
				scal1.setDuration(300);
				scal1.setFillAfter(true);
				linear9.startAnimation(scal1);
				num++;
				// Shares the counter with button1, so this branch runs only if neither view has
				// been tapped yet.
				if (num == 1) {
					pathOut = "/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/";
					if(checkPermission(pathToRealUri(pathOut))) {
						Uri uri = Uri.parse(pathToRealUri("/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/"));
						DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
						try{
							DocumentFile doc = documentFile.findFile(("Active.kaced"));
							DocumentsContract.renameDocument(getApplicationContext().getContentResolver(),doc.getUri(),"Active.sav");
						}catch(FileNotFoundException e){
							showMessage(e.toString());
						}catch(Exception e){
						}
						SketchwareUtil.showMessage(getApplicationContext(), "Activated successfully \uD83D\uDE0D");
					}else {
						askPermission(pathToUri(pathOut));
						SketchwareUtil.showMessage(getApplicationContext(), "Give Permissions ⚠️ قم باعطاء الصلاحيات");
					}
				}else {
					if (num == 2) {
						launchIntent.setClass(getApplicationContext(), MainActivity.class);
						startActivity(launchIntent);
						SketchwareUtil.showMessage(getApplicationContext(), "Open Pubg Mobile \uD83D\uDE0A");
					}
				}
			}
		});
		
		linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation scal2 = new ScaleAnimation(0.9f,1.0f,0.9f,1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.7f);
				scal2.setDuration(300);
				scal2.setFillAfter(true);
				linear10.startAnimation(scal2);
				// This handler ignores num, so it runs on every tap.
				pathOut = "/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/";
				if(checkPermission(pathToRealUri(pathOut))) {
					try{
						// Only used to take the last segment, "Active.sav". The parent folder is
						// taken from the same string by cutting at the last '/'.
						Uri uri = Uri.parse("/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav");
						String lastPathSegment=uri.getLastPathSegment();
						String stri = "/storage/emulated/0/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav";
						stri = stri.substring(0, stri.lastIndexOf("/"));
						Uri uri1 = Uri.parse(pathToRealUri(stri));
						DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri1);
						DocumentFile documentfile = documentFile.findFile(lastPathSegment);
						// A missing Active.sav shows "not found". The delete-and-copy below still
						// runs.
						DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),documentfile.getUri());
					}catch(FileNotFoundException | NullPointerException e){
						showMessage("not found \uD83D\uDEAB غير موجود");
					}catch(Exception e){
					}
					fromStorage = false;
					try{
						Uri uri0 = Uri.parse(pathToRealUri(pathOut));
						DocumentFile documentfile0 = DocumentFile.fromTreeUri(getApplicationContext(), uri0);
						Uri uri1 = Uri.parse(uri0.toString() + "%2" + "Active.sav");
						DocumentFile documentfile1 = DocumentFile.fromTreeUri(getApplicationContext(), uri1); 
						try{DocumentFile file = documentfile0.findFile("Active.sav");
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri1);
						}catch(FileNotFoundException e){
						}catch(Exception e){
						}
						DocumentFile doc = documentfile0.createFile("Active/sav","Active.sav");
						Uri uri4 = doc.getUri();
						if (!copyAsset("Active.sav",uri4)) return;
					}catch(Exception e){
						showMessage(e.toString());
						return;
					}
					// Returns to MainActivity right after the copy, with no confirmation dialog.
					launchIntent.setClass(getApplicationContext(), MainActivity.class);
					startActivity(launchIntent);
					SketchwareUtil.showMessage(getApplicationContext(), "Activations have been successfully disabled");
				}else {
					askPermission(pathToUri(pathOut));
					SketchwareUtil.showMessage(getApplicationContext(), "Give Permissions ⚠️ قم باعطاء الصلاحيات");
				}
			}
		});
	}
	
	private void initializeLogic() {
		int[] colors1 = new int[]{0xFF000063,0xFF006CFF};
		GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors1);
		gradientDrawable1.setCornerRadii(new float[]{0,0,0,0,0,0,0,0});
		gradientDrawable1.setStroke(0, 0xFF000000);
		linear1.setElevation(5);
		linear1.setBackground(gradientDrawable1);
		int[] colors15 = new int[]{0xFFF7FFFF,0xFFF7FFFF};
		GradientDrawable gradientDrawable15 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors15);
		gradientDrawable15.setCornerRadii(new float[]{95,95,95,95,95,95,95,95});
		gradientDrawable15.setStroke(0, 0xFFEFFFFF);
		linear7.setElevation(5);
		linear7.setBackground(gradientDrawable15);
		int[] colors16 = new int[]{0xFF0098FF,0xFF0098FF};
		GradientDrawable gradientDrawable16 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors16);
		gradientDrawable16.setCornerRadii(new float[]{95,95,95,95,95,95,95,95});
		gradientDrawable16.setStroke(0, 0xFFEFFFFF);
		linear9.setElevation(5);
		linear9.setBackground(gradientDrawable16);
		int[] colors19 = new int[]{0xFF0098FF,0xFF0098FF};
		GradientDrawable gradientDrawable19 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors19);
		gradientDrawable19.setCornerRadii(new float[]{95,95,95,95,95,95,95,95});
		gradientDrawable19.setStroke(0, 0xFFEFFFFF);
		linear10.setElevation(5);
		linear10.setBackground(gradientDrawable19);
		// Returning users get linear6 and no button1. Only the very first launch reverses this.
		button1.setVisibility(View.GONE);
		linear6.setVisibility(View.VISIBLE);
		// The button is shown only on the first launch
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);if(sp.getBoolean("onlyonce", false)){}else{button1.setVisibility(View.VISIBLE);
		linear6.setVisibility(View.GONE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("onlyonce", true);
		// commit writes synchronously, so the flag is stored before the first screen is used.
		editor.commit();
		}
	}
	
	@Override
	public void onBackPressed() {
	}
	public void _extra() {
	}
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case new_folder:
			if (_resultCode == Activity.RESULT_OK) {
				if (_data != null) {
					Uri uri = _data.getData();
					// A decoded URI ending in ':' (for example "primary:") is a whole storage
					// volume rather than a folder, so the picker is shown again.
					if (Uri.decode(uri.toString()).endsWith(":")) {
                          SketchwareUtil.showMessage(getApplicationContext(), "⛔");
                          askPermission(uri.toString());
					}else {int takeFlags = permissionIntent.getFlags();
						// Keeps only the read and write bits that askPermission put on permissionIntent, since
						// takePersistableUriPermission accepts only these.
						takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						// Persisting the grant lets checkPermission succeed after the app
						// restarts.
						getContentResolver().takePersistableUriPermission(uri, takeFlags);
					}
				}
			}
			break;
			default:
			break;
		}
		
		if(_requestCode == OLD_REQUEST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
			if (Environment.isExternalStorageManager());
		}
	}
	
	/**
	 * On Android 11 and later, opens the all-files-access settings for this package. If that
	 * intent cannot start, it falls back to the general settings screen. Older versions request
	 * both runtime storage permissions.
	 */
	public void RequestPermission_Dialog(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
			try {
				Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				intent.addCategory("android.intent.category.DEFAULT");
				intent.setData(Uri.parse(String.format("package:%s",getApplicationContext().getPackageName())));
				startActivityForResult(intent, OLD_REQUEST);
			} catch (Exception e) {
				Intent intent = new Intent();
				intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(intent, OLD_REQUEST);
			}
		}else{
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
		}
	}
	
	/**
	 * True only if, on Android 11 and later, the app is an external storage manager, or, on older
	 * versions, both read and write storage permissions are granted.
	 */
	public boolean permission() {
		boolean newPermission;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			newPermission = Environment.isExternalStorageManager();
		}
		else {
			int permissionCheck1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int permissionCheck2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
			if (permissionCheck1 == PackageManager.PERMISSION_GRANTED &&
			permissionCheck2 == PackageManager.PERMISSION_GRANTED)  newPermission =  true;
			else newPermission = false;
		}
		return newPermission;
	}
	
	
	/**
	 * The path becomes the picker's starting folder. The result arrives in onActivityResult under
	 * new_folder.
	 */
	public void askPermission(String uri) {
		permissionIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION 
		                     | Intent.FLAG_GRANT_WRITE_URI_PERMISSION 
		                     | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		permissionIntent.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		Uri parse = Uri.parse(uri);
		permissionIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, parse);
		startActivityForResult(permissionIntent, new_folder);
	}
	
	
	/**
	 * Also stores the tree in dFile. Returns false when this app holds no usable grant for the
	 * tree.
	 */
	public boolean checkPermission(String path) {
		Uri uri = Uri.parse(path);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
		return dFile.canRead() && dFile.canWrite();
	}
	
	// Turns a primary storage path into a tree URI of the external storage provider
	public String pathToRealUri(String path) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3A";
		if (path.endsWith("/")) 
		path = path.substring(0, (path.length() -1));
		if (path.contains("/sdcard/")) {
			uriFor2 =  path.replace("/sdcard/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals("/")) 
			uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			
		}else {
			if (path.contains("/storage/") && path.contains("/emulated/")) {
				uriFor2 =  path.replace("/storage/emulated/0/", "").replace("/", "%2F");
				if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals("/")) uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			}
		}
		uriFor1 += uriFor2;
		return uriFor1;
	}
	// Turns a primary storage path into a document URI below the Android tree
	public String pathToUri(String path) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
		if (path.endsWith("/")) 
		path = path.substring(0, (path.length() -1));
		if (path.contains("/sdcard/")) {
			uriFor2 =  path.replace("/sdcard/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals("/")) 
			uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			
		}else {
			if (path.contains("/storage/") && path.contains("/emulated/")) {
				uriFor2 =  path.replace("/storage/emulated/0/", "").replace("/", "%2F");
				if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals("/")) uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			}
		}
		uriFor1 += uriFor2;
		return uriFor1;
	}
	/**
	 * Streams an asset into an existing document 1 KB at a time. Returns false and logs to
	 * /sdcard/log.txt on any exception, including a missing asset.
	 */
	private boolean copyAsset(String filename, Uri pathToSave){
		try{
			ContentResolver resolver = getApplicationContext().getContentResolver();
			InputStream in2 = null;
			OutputStream out2 = null;
			in2 = (getApplicationContext().getAssets().open(filename));
			out2 = resolver.openOutputStream(pathToSave);
			byte[] buffer2 = new byte[1024];
			int read2 = 0;
			while ((read2 = in2.read(buffer2)) > 0) {
				out2.write(buffer2, 0, read2);
			}

			out2.flush();
			out2.close();
			out2 = null; 
			in2.close();
			in2 = null;
			
			SketchwareUtil.showMessage(getApplicationContext(), "success ✔️ نجاح ");
			return true;}
				catch(Exception e){
					FileUtil.writeFile("/sdcard/log.txt"
			, "\n3   "+ e.toString());
					SketchwareUtil.showMessage(getApplicationContext(),e.toString());
					return false;
				}
			}
			/**
			 * Recreates each asset under srcName as a document in parent. It stops at the first
			 * failed copy. The done message shows when b reaches the last index, for example index
			 * 2 of 3 files.
			 */
			private void copyAssetFolder(String srcName, String parent) {
				boolean copied = true;
				AssetManager assetManager = getAssets();
				String[] files = null;
				try {
					files = assetManager.list(srcName);
				} catch (IOException e) {
				}
				// i and b always advance together, so both index the same entry.
				ArrayList<String> resultList = new ArrayList<>(Arrays.asList(files)); 	for (int i = 0, b = 0; i < resultList.size(); i++, b++) {
					try{
						Uri uri1 = Uri.parse(pathToRealUri(parent));
						String filename = resultList.get(b);
						final String lastFileNo = String.valueOf(resultList.size() - 1);
						DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri1);
						Uri uri0 = Uri.parse(uri1.toString() + "%2" + filename);
						DocumentFile documentfile0 = DocumentFile.fromTreeUri(getApplicationContext(), uri0);
						try{DocumentFile file = documentFile.findFile(filename);
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri0);
						}catch(FileNotFoundException e){
						}catch(Exception e){
						}
						// The old document is deleted above so that the new one can take the same
						// name.
						DocumentFile doc = documentFile.createFile("*/*", filename);
						Uri uri4 = doc.getUri();
						copied = copyAsset(srcName + "/" + filename, uri4);
						if (!copied) {
							SketchwareUtil.showMessage(getApplicationContext(), "😓❌");
							break;
						}else 
						if (b >= Double.valueOf(lastFileNo)) {
							SketchwareUtil.showMessage(getApplicationContext(), "️😎✔️");
						}}
							catch(Exception e){
							}
						}
					}
					/**
					 * Replaces any same-named document in copyToPath with a copy of file. The MIME
					 * type is taken from the file's extension.
					 */
					public boolean copy(File file, String copyToPath,final Context context) {
						int BUFFER = 16384;
						FileInputStream fin = null;
						OutputStream fout = null;
						;
						Uri uri1= Uri.parse(pathToRealUri(copyToPath));
						DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri1);
						try {
							DocumentFile find= documentFile.findFile(Uri.parse(file.getPath()).getLastPathSegment());
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),find.getUri());
						} catch (Exception e) {
							e.printStackTrace();
						}
						DocumentFile docu = documentFile.createFile(mime(file.toURI().toString()),file.getName());
						try {
							fin = new FileInputStream(file);
							fout = context.getContentResolver().openOutputStream(docu.getUri());
							byte data[] = new byte[BUFFER];
							int count;
							while ((count = fin.read(data)) != -1)
							fout.write(data, 0, count);
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
							} catch (IOException e2) {
							e2.printStackTrace();
							} finally {
							try {
								fin.close();
								fout.close();
								return true;
							} catch (IOException | NullPointerException e) {
								e.printStackTrace();
								return false;
							}
						}
					}
					/**
					 * For an extension the platform does not know, the returned type can be null.
					 */
					public String mime(String url) {
						String type = null;
						String extension = MimeTypeMap.getFileExtensionFromUrl(url);
						if (extension != null) 
						type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
						else type = "";
						return type;
					}
					@Deprecated
					public void showMessage(String _s) {
						Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
					}
					
					@Deprecated
					public int getLocationX(View _v) {
						int _location[] = new int[2];
						_v.getLocationInWindow(_location);
						return _location[0];
					}
					
					@Deprecated
					public int getLocationY(View _v) {
						int _location[] = new int[2];
						_v.getLocationInWindow(_location);
						return _location[1];
					}
					
					@Deprecated
					public int getRandom(int _min, int _max) {
						Random random = new Random();
						return random.nextInt(_max - _min + 1) + _min;
					}
					
					@Deprecated
					public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
						ArrayList<Double> _result = new ArrayList<Double>();
						SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
						for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
							if (_arr.valueAt(_iIdx))
							_result.add((double)_arr.keyAt(_iIdx));
						}
						return _result;
					}
					
					@Deprecated
					public float getDip(int _input){
						return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
					}
					
					@Deprecated
					public int getDisplayWidthPixels(){
						return getResources().getDisplayMetrics().widthPixels;
					}
					
					@Deprecated
					public int getDisplayHeightPixels(){
						return getResources().getDisplayMetrics().heightPixels;
					}
					
				}
