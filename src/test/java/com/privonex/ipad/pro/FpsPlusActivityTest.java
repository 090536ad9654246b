package com.privonex.ipad.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FpsPlusActivityTest {
	
	private static final String GIVE_PERMISSIONS = "Give Permissions ⚠️ قم باعطاء الصلاحيات";
	
	private static FpsPlusActivity returningUser() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("onlyonce", true).commit();
		return Robolectric.setupActivity(FpsPlusActivity.class);
	}
	
	private static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}
	
	@Test
	public void firstLaunchShowsButton1AndLaterLaunchesShowLinear6AndBackDoesNothing() {
		FpsPlusActivity first = Robolectric.setupActivity(FpsPlusActivity.class);
		assertEquals(View.VISIBLE, first.findViewById(R.id.button1).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.linear6).getVisibility());
		
		FpsPlusActivity later = Robolectric.setupActivity(FpsPlusActivity.class);
		assertEquals(View.GONE, later.findViewById(R.id.button1).getVisibility());
		assertEquals(View.VISIBLE, later.findViewById(R.id.linear6).getVisibility());
		later.onBackPressed();
		assertFalse(later.isFinishing());
	}
	
	@Test
	public void button1ActivatesThenReloadsThenDoesNothing() throws Exception {
		SaveGames saveGames = new SaveGames("com.tencent.ig").granted().with("Active.kaced", "renamed earlier");
		FpsPlusActivity activity = Robolectric.setupActivity(FpsPlusActivity.class);
		
		activity.findViewById(R.id.button1).performClick();
		assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
		assertEquals(SaveGames.asset("Active.sav"), saveGames.read("Active.sav"));
		assertTrue(ShadowToast.showedToast("success ✔️ نجاح "));
		assertEquals("Activated successfully \uD83D\uDE0D", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Successfully", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(MainActivity.class.getName(), started(activity));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		
		activity.findViewById(R.id.button1).performClick();
		assertEquals(MainActivity.class.getName(), started(activity));
		assertEquals("Reload", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.button1).performClick();
		assertNull(started(activity));
	}
	
	@Test
	public void linear9RenamesActiveKacedThenOpensMainActivity() throws Exception {
		SaveGames saveGames = new SaveGames("com.tencent.ig").granted().with("Active.kaced", "renamed earlier");
		FpsPlusActivity activity = returningUser();
		
		activity.findViewById(R.id.linear9).performClick();
		assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
		assertEquals("renamed earlier", saveGames.read("Active.sav"));
		assertEquals("Activated successfully \uD83D\uDE0D", ShadowToast.getTextOfLatestToast());
		
		activity.findViewById(R.id.linear9).performClick();
		assertEquals(MainActivity.class.getName(), started(activity));
		activity.findViewById(R.id.linear9).performClick();
		assertNull(started(activity));
	}
	
	@Test
	public void linear10RewritesActiveSavOnEveryTap() throws Exception {
		SaveGames saveGames = new SaveGames("com.tencent.ig").granted().with("Active.sav", "the game's own");
		FpsPlusActivity activity = returningUser();
		
		for (int tap = 0; tap < 2; tap++) {
			activity.findViewById(R.id.linear10).performClick();
			assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
			assertEquals(SaveGames.asset("Active.sav"), saveGames.read("Active.sav"));
			assertEquals(MainActivity.class.getName(), started(activity));
			assertEquals("Activations have been successfully disabled", ShadowToast.getTextOfLatestToast());
		}
	}
	
	@Test
	public void aFolderWithNoActiveKacedStillActivates() throws Exception {
		SaveGames saveGames = new SaveGames("com.tencent.ig").granted();
		FpsPlusActivity first = Robolectric.setupActivity(FpsPlusActivity.class);
		first.findViewById(R.id.button1).performClick();
		assertEquals(SaveGames.asset("Active.sav"), saveGames.read("Active.sav"));
		assertEquals("Successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		
		FpsPlusActivity later = Robolectric.setupActivity(FpsPlusActivity.class);
		later.findViewById(R.id.linear9).performClick();
		assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
		assertEquals("Activated successfully \uD83D\uDE0D", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void withoutAGrantThePickerOpensAndRefusesAWholeVolume() throws Exception {
		SaveGames saveGames = new SaveGames("com.tencent.ig");
		FpsPlusActivity activity = returningUser();
		ShadowActivity shadow = shadowOf(activity);
		
		activity.findViewById(R.id.linear10).performClick();
		assertEquals(Collections.emptyList(), saveGames.names());
		assertEquals(GIVE_PERMISSIONS, ShadowToast.getTextOfLatestToast());
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
		assertEquals(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A"
				+ "Android%2Fdata%2Fcom.tencent.ig%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames"),
				picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
		
		Uri volume = DocumentsContract.buildTreeDocumentUri(saveGames.tree.getAuthority(), "primary:");
		shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(volume));
		assertEquals("⛔", ShadowToast.getTextOfLatestToast());
		picker = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
		
		shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(saveGames.tree));
		activity.findViewById(R.id.linear10).performClick();
		assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
		assertEquals(MainActivity.class.getName(), started(activity));
	}
}
