/*
 * Replaces or removes a save file named Active.sav inside another app's SaveGames folder through
 * the Storage Access Framework, alongside external links, screen navigation and ads. Each file
 * button turns the folder from saveGames() into a tree URI with pathToRealUri and asks
 * checkPermission whether this app may read and write there. If it may not, askPermission opens
 * the system folder picker and onActivityResult persists the folder the user picks. With access,
 * the handlers delete the old file, create a new document, fill it from a bundled asset through
 * copyAsset, and then load and show an interstitial ad. The fields pathOut, uriFor1, uriFor2,
 * dFile and permissionIntent are overwritten on every call, so helper results must be used before
 * the next helper call.
 */
package com.privonex.ipad.pro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

public class PubgBgmiActivity extends AppCompatActivity {
	
		/**
		 * Holds the most recently loaded interstitial. It is set in onAdLoaded and reset to null
		 * when a load fails, so it stays null until the first successful load.
		 */
		InterstitialAd interstitialAd;
		
		/**
		 * Request code passed to requestPermissions for the two storage permissions below Android
		 * 11.
		 */
		static final int REQUEST_CODE = 333;
		/**
		 * Request code for the all-files-access settings screen. onActivityResult only queries
		 * isExternalStorageManager for it and does not act on the answer.
		 */
		static final int OLD_REQUEST = 2000;
		/**
		 * Request code for the folder picker started by askPermission. onActivityResult matches it
		 * to persist the chosen tree grant.
		 */
		private static final int new_folder = 43;
		
		private double PermissionNumber;
		
		/**
		 * Folder path that a file button read from saveGames(). It is set before the permission
		 * check so that the check and the later copy use the same folder.
		 */
		private String pathOut = "";
		private boolean fromStorage = false;
		
		/**
		 * One intent shared by all in-app navigation. Only its target class changes per button,
		 * and no extras are ever added to it.
		 */
		private Intent launchIntent = new Intent();
		/**
		 * One intent shared by the three link images. Each click overwrites its action and data
		 * before starting it.
		 */
		private Intent viewIntent = new Intent();
		
		private ImageView imageview7;
		private ImageView imageview5;
		private ImageView imageview4;
		private ImageView imageview6;
		
		private LinearLayout linear29;
		private LinearLayout linear2;
		private LinearLayout linear30;
		private LinearLayout linear34;
		private LinearLayout linear31;
		private LinearLayout linear32;
		private LinearLayout linear12;
		private LinearLayout linear4;
		private LinearLayout linear37;
		private LinearLayout linear35;
		private LinearLayout linear6;
		private LinearLayout linear7;
		
		private Button button1;
		private Button button2;
		private Button button3;
		private Button button6;
		private Button button4;
		private Button button7;
		private AlertDialog.Builder dialog;
		
		@Override
		protected void onCreate(Bundle _savedInstanceState) {
				// The layout must be inflated before initialize looks up views. Mobile Ads is
				// configured before initializeLogic requests the banner.
				super.onCreate(_savedInstanceState);
				setContentView(R.layout.pubg_bgmi);
				initialize(_savedInstanceState);
				FirebaseApp.initializeApp(this);
				MobileAds.initialize(this);
				// The list is empty, so no device is registered as a test device.
				List<String> testDeviceIds = Arrays.asList();
				RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
				MobileAds.setRequestConfiguration(configuration);
				initializeLogic();
		}
		
		private void initialize(Bundle _savedInstanceState) {
				// Binds every view and attaches the click handlers. Three images open external
				// pages, one asks whether to exit, two buttons switch screens, and three buttons
				// install, replace or remove the save file.
				linear29 = findViewById(R.id.linear29);
				linear2 = findViewById(R.id.linear2);
				linear30 = findViewById(R.id.linear30);
				imageview7 = findViewById(R.id.imageview7);
				linear34 = findViewById(R.id.linear34);
				imageview5 = findViewById(R.id.imageview5);
				linear31 = findViewById(R.id.linear31);
				imageview4 = findViewById(R.id.imageview4);
				linear32 = findViewById(R.id.linear32);
				imageview6 = findViewById(R.id.imageview6);
				linear12 = findViewById(R.id.linear12);
				linear4 = findViewById(R.id.linear4);
				linear37 = findViewById(R.id.linear37);
				linear35 = findViewById(R.id.linear35);
				button1 = findViewById(R.id.button1);
				button2 = findViewById(R.id.button2);
				button3 = findViewById(R.id.button3);
				linear6 = findViewById(R.id.linear6);
				linear7 = findViewById(R.id.linear7);
				button6 = findViewById(R.id.button6);
				button4 = findViewById(R.id.button4);
				button7 = findViewById(R.id.button7);
				dialog = new AlertDialog.Builder(this);
				
				imageview7.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								// The intent is shared with the other two link images, so action
								// and data are set again on every click.
								viewIntent.setAction(Intent.ACTION_VIEW);
								viewIntent.setData(Uri.parse("https://video.example/watch"));
								startActivity(viewIntent);
						}
				});
				
				imageview5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								viewIntent.setAction(Intent.ACTION_VIEW);
								viewIntent.setData(Uri.parse("https://social.example/page"));
								startActivity(viewIntent);
						}
				});
				
				imageview4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								viewIntent.setAction(Intent.ACTION_VIEW);
								viewIntent.setData(Uri.parse("https://chat.example/channel"));
								startActivity(viewIntent);
						}
				});
				
				imageview6.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								// Press feedback: the image scales from 90% to full size over 300
								// ms around a point at half its width and 70% of its height.
								// Fill-after keeps the final full size.
								final int scaleDuration = 300;
								final float scaleAmount = 0.9f;
								final float animationPivotX = 0.5f;
								final float animationPivotY = 0.7f;
								final boolean shouldPersistAfterAnimation = true;
								
								ScaleAnimation scaleAnimation = new ScaleAnimation(scaleAmount, 1, scaleAmount, 1,
										Animation.RELATIVE_TO_SELF, animationPivotX,
										Animation.RELATIVE_TO_SELF, animationPivotY
								);
								scaleAnimation.setDuration(scaleDuration);
								scaleAnimation.setFillAfter(shouldPersistAfterAnimation);
								imageview6.startAnimation(scaleAnimation);
								
								// A new builder is created on each click and replaces the one made
								// in initialize. The Yes and No handlers below therefore refer to
								// this instance.
								dialog = new AlertDialog.Builder(PubgBgmiActivity.this,
										AlertDialog.THEME_HOLO_LIGHT);
								dialog.setTitle("Exit");
								dialog.setMessage("》 Exit the app ? 《");
								dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										@Override public void onClick(DialogInterface _dialog, int _which) {
												SketchwareUtil.showMessage(getApplicationContext(), "Ext");
												// Closes this activity and every activity below it
												// in the same task.
												finishAffinity();
										}
								});
								dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
										@Override public void onClick(DialogInterface _dialog, int _which) {
												dialog.setCancelable(false);
												SketchwareUtil.showMessage(getApplicationContext(), "Home");
										}
								});
								dialog.create().show();
						}
				});
				
				button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								
								// The shared launchIntent only gets a new target class. The toast
								// runs after startActivity and uses the application context, so it
								// still shows during the transition.
								launchIntent.setClass(getApplicationContext(), MainActivity.class);
								startActivity(launchIntent);
								SketchwareUtil.showMessage(getApplicationContext(), "Pubg GLOBAL");
						}
				});
				
				button2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								launchIntent.setClass(getApplicationContext(), PubgKoreanActivity.class);
								startActivity(launchIntent);
								SketchwareUtil.showMessage(getApplicationContext(), "Pubg Korean");
						}
				});
				
				button3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								// This screen is already the one this button stands for, so the
								// button only shows a toast.
								SketchwareUtil.showMessage(getApplicationContext(), "Pubg BGMI");
						}
				});
				
				// Installs the bundled Active.sav. With folder access it removes any existing
				// copy, writes the asset into a freshly created document and then loads an
				// interstitial. Without access it opens the picker at the folder instead, and the
				// user has to press the button again once the grant is saved.
				button6.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
								
								pathOut = saveGames();
								if (checkPermission(pathToRealUri(pathOut))) {
										fromStorage = false;
										try {
												Uri folderUri = Uri.parse(pathToRealUri(pathOut));
												DocumentFile tree = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
												Uri fileUri = Uri.parse(folderUri.toString()+ "%2"+ "Active.sav");
												DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), fileUri);
												try {
														// Deletion is tried by name first. When no file
														// exists, findFile returns null, and the exception
														// that follows is swallowed, so a first install
														// still reaches createFile.
														DocumentFile oldFile = tree.findFile("Active.sav");
														DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFile.getUri());
														DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), fileUri);
												} catch (FileNotFoundException e) {
												} catch (Exception e) {
												}
												// Any failure here, including createFile returning
												// null, falls through to the outer catch. That catch
												// shows the exception as a toast and skips the ad.
												Uri newFileUri = tree.createFile("Active/sav", "Active.sav").getUri();
												
												// copyAsset has already shown its own error toast,
												// so on false the handler only stops, without
												// loading an ad.
												if (!copyAsset(
														"Active.sav", newFileUri)) return;
												
										} catch (Exception e) {
												showMessage(e.toString());
												return;
										}
										// Reached only after a successful copy. The ad is shown as
										// soon as it finishes loading.
										AdRequest adRequest = new AdRequest.Builder().build();
										
										InterstitialAd.load(PubgBgmiActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
												@Override
												public void onAdLoaded(@NonNull InterstitialAd ad) {
														PubgBgmiActivity.this.interstitialAd = ad;
														interstitialAd.show(PubgBgmiActivity.this);
												}
												
												@Override
												public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
														loadAdError.getCode();
														loadAdError.getMessage();
														// A failed load clears the field, so it never holds
														// an ad from an earlier load.
														interstitialAd = null;
														SketchwareUtil.showMessage(getApplicationContext(), ".");
												}
										});
								} else {
										// The picker's starting location is a document URI built
										// by pathToUri, which points the user at the target
										// folder. The grant itself is stored later in
										// onActivityResult.
										askPermission(pathToUri(pathOut));
										SketchwareUtil.showMessage(getApplicationContext(), "give permissions ⚠️ قم باعطاء الصلاحيات");
								}
						}
				});
				
				button4.setOnClickListener(new View.OnClickListener() {
						// Replaces Active.sav with the bundled Activeipad1.sav in three steps:
						// delete the current Active.sav, copy the asset under its own name, then
						// rename that copy to Active.sav. Deleting first means the rename does not
						// collide with an existing Active.sav.
						@Override
						public void onClick(View _view) {
								
								pathOut = saveGames();
								if (checkPermission(pathToRealUri(pathOut))) {
										try {
												Uri uri = Uri.parse(saveGames() + "Active.sav");
												String name = uri.getLastPathSegment();
												// For ".../SaveGames/Active.sav", lastIndexOf("/")
												// finds the slash before the file name. parentDir is
												// therefore ".../SaveGames" and name is
												// "Active.sav".
												int index = (saveGames() + "Active.sav").lastIndexOf("/");
												String parentDir = (saveGames() + "Active.sav").substring(0, index);
												Uri folderUri = Uri.parse(pathToRealUri(parentDir));
												DocumentFile tree = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
												DocumentFile oldFile = tree.findFile(name);
												DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFile.getUri());
										} catch (FileNotFoundException | NullPointerException e) {
												showMessage("not found 🚫 غير موجود");
										} catch (Exception e) {
										}
										
										fromStorage = false;
										try {
												Uri folderUri = Uri.parse(pathToRealUri(pathOut));
												DocumentFile tree = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
												Uri fileUri = Uri.parse(folderUri.toString()+ "%2"+ "Activeipad1.sav");
												DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), fileUri);
												try {
														DocumentFile oldFile = tree.findFile("Activeipad1.sav");
														DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFile.getUri());
														DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), fileUri);
												} catch (FileNotFoundException e) {
												} catch (Exception e) {
												}
												// As in the install handler, a failure while
												// creating or filling the document returns before
												// the rename and before the ad.
												Uri newFileUri = tree.createFile("Activeipad1/sav", "Activeipad1.sav").getUri();
												
												if (!copyAsset(
														"Activeipad1.sav", newFileUri)) return;
												
										} catch (Exception e) {
												showMessage(e.toString());
												return;
										}
										// The copied file replaces the deleted Active.sav
										Uri baseDirectory = Uri.parse(pathToRealUri(saveGames()));
										// The folder tree is rebuilt from saveGames(), which names
										// the same folder as pathOut. The lookup below therefore
										// sees the document just created.
										DocumentFile baseTree = DocumentFile.fromTreeUri(getApplicationContext(), baseDirectory);
										try {
												DocumentFile fileToRename = baseTree.findFile("Activeipad1.sav");
												DocumentsContract.renameDocument(getApplicationContext().getContentResolver(), fileToRename.getUri(), "Active.sav");
										} catch (FileNotFoundException e) {
												showMessage(e.toString());
										}
										AdRequest adRequest = new AdRequest.Builder().build();
										
										InterstitialAd.load(PubgBgmiActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
												@Override
												public void onAdLoaded(@NonNull InterstitialAd ad) {
														PubgBgmiActivity.this.interstitialAd = ad;
														interstitialAd.show(PubgBgmiActivity.this);
												}
												
												@Override
												public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
														loadAdError.getCode();
														loadAdError.getMessage();
														interstitialAd = null;
														SketchwareUtil.showMessage(getApplicationContext(), ".");
												}
										});
										
								} else {
										askPermission(pathToUri(pathOut));
										SketchwareUtil.showMessage(getApplicationContext(), "Give Permissions ⚠️ قم باعطاء الصلاحيات");
								}
								
						}
				});
				
				button7.setOnClickListener(new View.OnClickListener() {
						// Removes Active.sav only. Nothing is copied and no ad is loaded, and the
						// final toast appears whether or not a file was actually deleted.
						@Override
						public void onClick(View _view) {
								
								pathOut = saveGames();
								if (checkPermission(pathToRealUri(pathOut))) {
										try {
												Uri uri = Uri.parse(saveGames() + "Active.sav");
												String name = uri.getLastPathSegment();
												int index = (saveGames() + "Active.sav").lastIndexOf("/");
												String parentDir = (saveGames() + "Active.sav").substring(0, index);
												Uri folderUri = Uri.parse(pathToRealUri(parentDir));
												DocumentFile tree = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
												DocumentFile oldFile = tree.findFile(name);
												DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFile.getUri());
												showMessage("Deleted ✔️ تم الحذف");
										} catch (FileNotFoundException | NullPointerException e) {
												showMessage("not found 🚫 غير موجود");
										} catch (Exception e) {
										}
										SketchwareUtil.showMessage(getApplicationContext(), "Activations have been disabled");
								} else {
										askPermission(pathToUri(pathOut));
										SketchwareUtil.showMessage(getApplicationContext(), "Give Permissions ⚠️ قم باعطاء الصلاحيات");
								}
						}
				});
		}
		
		/**
		 * The game's SaveGames folder that every job works on; the Korean screen overrides it.
		 */
		protected String saveGames() {
				// The path ends with a slash because callers append file names directly to it.
				// pathToRealUri and pathToUri remove that slash before encoding.
				return "/storage/emulated/0/Android/data/com.pubg.imobile/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/";
		}
		
		private void initializeLogic() {
				// A banner is added into linear37 and requested once, each time the activity is
				// created.
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
				linear37.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
		}
		
		@Override
		public void onStart() {
				// Restyles containers and buttons with rounded gradient backgrounds each time the
				// screen becomes visible. Every view gets its own GradientDrawable instance.
				super.onStart();
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
						// The eight values are four x/y radius pairs, one pair per corner, in
						// pixels. Equal values give the same 52 px rounding on every corner.
						G.setCornerRadii(new float[] {52, 52, 52, 52, 52, 52, 52, 52});
						G.setStroke(3, Color.parseColor("#00FFFF"));
						linear30.setElevation(5);
						linear30.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.BL_TR,
								new int[] {Color.parseColor("#296CFF"), Color.parseColor("#A5C0FF")});
						G.setCornerRadii(new float[] {40, 40, 40, 40, 40, 40, 40, 40});
						// A stroke width of 0 draws no border, so this colour has no visible
						// effect.
						G.setStroke(0, Color.parseColor("#00FF00"));
						linear2.setElevation(18);
						linear2.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#A000FF"), Color.parseColor("#A000FF")});
						G.setCornerRadii(new float[] {27, 27, 27, 27, 27, 27, 27, 27});
						G.setStroke(3, Color.parseColor("#00FF00"));
						button2.setElevation(25);
						button2.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#00E2FF"), Color.parseColor("#9DDFC0")});
						G.setCornerRadii(new float[] {60, 60, 60, 60, 60, 60, 60, 60});
						G.setStroke(0, Color.parseColor("#FF9C00"));
						linear4.setElevation(20);
						linear4.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#A000FF"), Color.parseColor("#A000FF")});
						G.setCornerRadii(new float[] {27, 27, 27, 27, 27, 27, 27, 27});
						G.setStroke(3, Color.parseColor("#00FF00"));
						button1.setElevation(25);
						button1.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#0000FF"), Color.parseColor("#0000FF")});
						G.setCornerRadii(new float[] {27, 27, 27, 27, 27, 27, 27, 27});
						G.setStroke(3, Color.parseColor("#00FF00"));
						button3.setElevation(25);
						button3.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
						G.setCornerRadii(new float[] {82, 82, 82, 82, 82, 82, 82, 82});
						G.setStroke(3, Color.parseColor("#00FFFF"));
						linear12.setElevation(5);
						linear12.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
						G.setCornerRadii(new float[] {44, 44, 44, 44, 44, 44, 44, 44});
						G.setStroke(0, Color.parseColor("#00FFFF"));
						button6.setElevation(10);
						button6.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
						G.setCornerRadii(new float[] {44, 44, 44, 44, 44, 44, 44, 44});
						G.setStroke(0, Color.parseColor("#00FFFF"));
						button4.setElevation(10);
						button4.setBackground(G);
				}
				{
						android.graphics.drawable.GradientDrawable G = new android.graphics.drawable.GradientDrawable(
								android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
						G.setCornerRadii(new float[] {44, 44, 44, 44, 44, 44, 44, 44});
						G.setStroke(0, Color.parseColor("#00FFFF"));
						button7.setElevation(10);
						button7.setBackground(G);
				}
		}
		
		public void _extra() {
		}
		
		@Override
		protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
				// For the picker result, a URI that ends in ":" once decoded, such as
				// "…/tree/primary:", is the root of a volume. It is rejected and the picker is
				// reopened. Any other folder has its read/write grant persisted, so
				// checkPermission succeeds on later clicks.
				super.onActivityResult(_requestCode, _resultCode, _data);
				
				switch (_requestCode) {
						case new_folder:
								if (_resultCode == RESULT_OK) {
										if (_data!= null) {
												Uri uri = _data.getData();
												String path_uri = Uri.decode(uri.toString());
												if (path_uri.endsWith(":")){
														SketchwareUtil.showMessage(getApplicationContext(), "⛔");
														askPermission(uri.toString());
												}
												else {
														// The flags are read back from permissionIntent and
														// masked down to the read and write bits, since only
														// those can be persisted. With both bits present,
														// takeFlags is 1 | 2 = 3.
														int takeFlags = permissionIntent.getFlags();
														takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
														getContentResolver().takePersistableUriPermission(uri, takeFlags);
												}
										}
								}
								break;
								
								case OLD_REQUEST:
										if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
												Environment.isExternalStorageManager();
										}
										break;
										default:
												break;
						}
				}
				
				public void RequestPermission_Dialog() {
						// On Android 11 and later this opens the all-files-access settings page
						// for this package. If that intent fails to start, it falls back to the
						// general settings page. Older versions request the two storage
						// permissions at runtime instead.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
								try{
										Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
										intent.addCategory("android.intent.category.DEFAULT");
										intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
										startActivityForResult(intent, OLD_REQUEST);
								} catch(Exception e){
										Intent intent = new Intent();
										intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
										startActivityForResult(intent, OLD_REQUEST);
								}
						} else {
								ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
						}
				}
				public boolean permission(){
						// Reports broad storage access: the all-files-access state on Android 11
						// and later, otherwise both read and write runtime permissions together.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
								return Environment.isExternalStorageManager();
						}else {
								int WriteExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
								int ReadExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_EXTERNAL_STORAGE);
								return WriteExternalStorage == PackageManager.PERMISSION_GRANTED && ReadExternalStorage == PackageManager.PERMISSION_GRANTED;
						} }
						/**
						 * One intent shared by every askPermission call. addFlags only adds bits,
						 * so the flag set stays the same across calls, and onActivityResult reads
						 * it back.
						 */
						private  Intent permissionIntent = new Intent();
						public void askPermission(String uri) {
								// Opens the system folder picker, using the given URI as the
								// suggested starting location, and asks for a persistable
								// read/write grant. The result returns under new_folder.
								permissionIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
										Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
										Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
								permissionIntent.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
								permissionIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri));
								startActivityForResult(permissionIntent, new_folder);
						}
						
						public boolean checkPermission(String uri) {
								// Wraps the tree URI in a DocumentFile and returns whether it is
								// both readable and writable. That is true once a grant covering
								// this tree has been persisted. The wrapper stays in dFile.
								Uri uri_ = Uri.parse(uri);
								
								dFile = DocumentFile.fromTreeUri(getApplicationContext(), uri_);
								return dFile.canRead() && dFile.canWrite(); }
								private androidx.documentfile.provider.DocumentFile dFile;
								
								private Uri mediaUri;
								
								private String uriFor1 = "";
								private String uriFor2 = "";
								
								// Converts a primary storage path into an external storage tree URI
								public String pathToRealUri(String fullpath) {
										// uriFor1 doubles as the result buffer, so it is reset on
										// every call. Without the reset, the concat below would
										// append to the previous result.
										uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3A";
										if (fullpath.endsWith("/")) {
												// The trailing slash is dropped so the encoded path
												// does not end in "%2F". For example,
												// "/storage/emulated/0/Download/" becomes
												// "Download", and the result is
												// "…tree/primary%3ADownload".
												fullpath = fullpath.substring(0, fullpath.length() - 1);
										}
										if (fullpath.contains("/sdcard/")) {
												uriFor2 = fullpath.replace("/sdcard/", "").replace("/", "%2F");
												if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
												uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
										}
								}
								else {
										// A path that matches neither prefix leaves uriFor2
										// holding the value from the previous call, so the result
										// then depends on earlier calls.
										if (fullpath.contains("/storage/")&& fullpath.contains("/emulated/")) {
												uriFor2 = fullpath.replace("/storage/emulated/0/", "").replace("/", "%2F");
												if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
												uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
										}
								}
						}
						uriFor1 = uriFor1.concat(uriFor2);
						return uriFor1;
				}
						// Converts a primary storage path into a document URI under the Android tree
						public String pathToUri(String fullpath) {
								// Same conversion as pathToRealUri, but the prefix is a document
								// URI inside the "Android" tree. For example,
								// "/storage/emulated/0/Android/data" yields
								// "…tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata",
								// which serves as the picker's starting location.
								uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
								if (fullpath.endsWith("/")) {
										fullpath = fullpath.substring(0, fullpath.length() - 1);
								}
								if (fullpath.contains("/sdcard/")) {
										uriFor2 = fullpath.replace("/sdcard/", "").replace("/", "%2F");
										if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
										uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
								}
						}
						else {
								if (fullpath.contains("/storage/")&& fullpath.contains("/emulated/")) {
										uriFor2 = fullpath.replace("/storage/emulated/0/", "").replace("/", "%2F");
										if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
										uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
								}
						}
				}
				uriFor1 = uriFor1.concat(uriFor2);
				return uriFor1;
		}
				private boolean copyAsset(String assets, Uri newFile){
						// Streams the named asset into the document at newFile in 1 KB chunks. It
						// returns true only after the whole asset is written and both streams are
						// closed. Any exception is written out through FileUtil, shown as a toast
						// and reported as false.
						try {
								OutputStream newFileWriter;
								InputStream existingFileReader;
								byte[] buffer;
								existingFileReader = getApplicationContext().getAssets().open(assets);
								newFileWriter = getApplicationContext().getContentResolver().openOutputStream(newFile);
								buffer = new byte[1024];
								int length;
								// With a non-empty buffer, read never returns 0, so the loop stops
								// exactly at end of stream (-1).
								while ((length = existingFileReader.read(buffer)) > 0) {
										newFileWriter.write(buffer, 0, length);
								}
								newFileWriter.flush();
								newFileWriter.close();
								existingFileReader.close();
								SketchwareUtil.showMessage(getApplicationContext(), "success ✔️ نجاح ");
								return true;
								
						} catch (Exception e) {
								FileUtil.writeFile("/sdcard/log.txt", "\n3   "+ e.toString() );
								SketchwareUtil.showMessage(getApplicationContext(), e.toString());
								return false;
						}
				}
				private void copyAssetFolder(String source, String dest) {
						// Copies every file listed under an asset folder into the dest folder
						// tree, replacing any document with the same name. The first failed copy
						// ends the loop, and the success toast appears only after the last entry.
						AssetManager manager = getAssets();
						String[] files = null;
						
						try {
								files = manager.list( source);
						} catch (IOException ioe){
								
						}
						ArrayList<String> filesList = new ArrayList<String>(Arrays.asList(files));
						// i and j advance together, so j always equals i and indexes the list.
						for (int i = 0, j = 0; i < filesList.size(); i++, j++) {
								try {
										Uri folderUri = Uri.parse(pathToRealUri(dest));
										String fileName = filesList.get(j);
										// max is the last index. With three files it is 2, so the
										// success toast fires when j reaches 2.
										int max = filesList.size() - 1;
										DocumentFile tree = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
										Uri fileUri = Uri.parse(folderUri.toString()+ "%2"+ fileName);
										DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), fileUri);
										try {
												DocumentFile oldFile = tree.findFile(fileName);
												DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFile.getUri());
												DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), fileUri);
										} catch (FileNotFoundException e) {
										} catch (Exception e) {
										}
										Uri newFileUri = tree.createFile("*/*", fileName).getUri();
										if (!copyAsset(source + "/" + fileName, newFileUri)) {
												SketchwareUtil.showMessage(getApplicationContext(), "😓❌");
												break;
										} else {
												if (j >= max) {
												SketchwareUtil.showMessage(getApplicationContext(), "\ufe0f\ud83d\ude0e\u2714\ufe0f");
										}
								}
						} catch (Exception e) {
						}
				}
			}
			public boolean copy( File src_path ,  String dest_path , Context context) {
			
				InputStream in = null;
				OutputStream out = null;
				
					try {
		                        
		                        Uri uri = Uri.parse(pathToRealUri(dest_path));
					DocumentFile tree = DocumentFile.fromTreeUri(getApplicationContext(), uri);
					try {
					     // The lookup name is the last path segment of src_path; for example,
					     // "/a/b/x.sav" gives "x.sav". That matches src_path.getName(), which
					     // names the created document.
					     DocumentFile oldFile = tree.findFile(Uri.parse(src_path.getPath()).getLastPathSegment());
					     DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFile.getUri()); 
					} catch(Exception e){
					                e.printStackTrace();
					}
					           
					DocumentFile pickedFile =
					             tree.createFile(mime(src_path.toURI().toString()), src_path.getName()); 
					       
					              try {
					
					                in = new FileInputStream(src_path);
					                out =  context.getContentResolver().openOutputStream(pickedFile.getUri());
					                   
					                byte[] buffer = new byte[16384];
					                
					                int bytesRead;
					                while ((bytesRead = in.read(buffer)) != -1) {
					                    out.write(buffer, 0, bytesRead);
					                }
					             
					    } catch (FileNotFoundException e) {
					       e.printStackTrace();
					    } catch (IOException e) {
					        e.printStackTrace();
					    } finally {
					
					        try {
					            in.close();
					            out.close();
					        } catch (IOException | NullPointerException e) {
					            e.printStackTrace();
					            return false;
					        }
					    }
				
				
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
		}
			public String mime(String getUrl){
			// Returns the MIME type registered for the URL's extension. For example,
			// "file:/x/y.txt" gives "text/plain". The result is null when the extension has no
			// known mapping.
			String type = "";
			String extension = MimeTypeMap.getFileExtensionFromUrl(getUrl);
			if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			}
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
						SparseBooleanArray _arr = _list.getCheckedItemPositions();
						for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
								if (_arr.valueAt(_iIdx))
								_result.add((double)_arr.keyAt(_iIdx));
						}
						return _result;
				}
				
				@Deprecated
				public float getDip(int _input) {
						return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
				}
				
				@Deprecated
				public int getDisplayWidthPixels() {
						return getResources().getDisplayMetrics().widthPixels;
				}
				
				@Deprecated
				public int getDisplayHeightPixels() {
						return getResources().getDisplayMetrics().heightPixels;
				}
		}
