package com.privonex.ipad.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
