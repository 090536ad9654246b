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
import android.provider.DocumentsContract;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PubgBgmiActivityTest {
	
	@Test
	public void opensWithABannerAndItsGameButtons() {
		PubgBgmiActivity activity = Robolectric.setupActivity(PubgBgmiActivity.class);
		LinearLayout linear37 = activity.findViewById(R.id.linear37);
		assertTrue(linear37.getChildAt(0) instanceof AdView);
		
		activity.findViewById(R.id.button1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.button2).performClick();
		assertEquals(PubgKoreanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.button3).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Pubg BGMI", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void linksOpenAndExitAsksFirst() {
		PubgBgmiActivity activity = Robolectric.setupActivity(PubgBgmiActivity.class);
		int[] links = {R.id.imageview7, R.id.imageview5, R.id.imageview4};
		String[] urls = {"https://video.example/watch", "https://social.example/page", "https://chat.example/channel"};
		for (int i = 0; i < links.length; i++) {
			activity.findViewById(links[i]).performClick();
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[i], view.getDataString());
		}
		
		activity.findViewById(R.id.imageview6).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("》 Exit the app ? 《", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Home", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void button6WritesActiveSavThenAsksForAnAd() throws Exception {
		SaveGames saveGames = new SaveGames("com.pubg.imobile").granted().with("Active.sav", "the game's own");
		Robolectric.setupActivity(PubgBgmiActivity.class).findViewById(R.id.button6).performClick();
		assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
		assertEquals(SaveGames.asset("Active.sav"), saveGames.read("Active.sav"));
		assertTrue(ShadowToast.showedToast("success ✔️ نجاح "));
		assertEquals(".", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void button4WritesTheIpadSaveAsActiveSavThenAsksForAnAd() throws Exception {
		SaveGames saveGames = new SaveGames("com.pubg.imobile").granted().with("Active.sav", "the game's own");
		Robolectric.setupActivity(PubgBgmiActivity.class).findViewById(R.id.button4).performClick();
		assertEquals(Collections.singletonList("Active.sav"), saveGames.names());
		assertEquals(SaveGames.asset("Activeipad1.sav"), saveGames.read("Active.sav"));
		assertEquals(".", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void button7DeletesActiveSavOrSaysItIsNotFound() throws Exception {
		SaveGames saveGames = new SaveGames("com.pubg.imobile").granted().with("Active.sav", "the game's own");
		PubgBgmiActivity activity = Robolectric.setupActivity(PubgBgmiActivity.class);
		activity.findViewById(R.id.button7).performClick();
		assertEquals(Collections.emptyList(), saveGames.names());
		assertTrue(ShadowToast.showedToast("Deleted ✔️ تم الحذف"));
		assertEquals("Activations have been disabled", ShadowToast.getTextOfLatestToast());
		
		activity.findViewById(R.id.button7).performClick();
		assertTrue(ShadowToast.showedToast("not found 🚫 غير موجود"));
	}
	
	@Test
	public void withoutAGrantThePickerOpensAndItsPickIsPersisted() throws Exception {
		SaveGames saveGames = new SaveGames("com.pubg.imobile");
		PubgBgmiActivity activity = Robolectric.setupActivity(PubgBgmiActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		
		activity.findViewById(R.id.button7).performClick();
		assertEquals("Give Permissions ⚠️ قم باعطاء الصلاحيات", ShadowToast.getTextOfLatestToast());
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
		assertEquals("content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A"
				+ "Android%2Fdata%2Fcom.pubg.imobile%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames",
				picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
		
		shadow.receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(DocumentsContract.buildTreeDocumentUri(saveGames.tree.getAuthority(), "primary:")));
		assertEquals("⛔", ShadowToast.getTextOfLatestToast());
		picker = shadow.getNextStartedActivityForResult();
		shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(saveGames.tree));
		
		activity.findViewById(R.id.button6).performClick();
		assertEquals(SaveGames.asset("Active.sav"), saveGames.read("Active.sav"));
	}
}
