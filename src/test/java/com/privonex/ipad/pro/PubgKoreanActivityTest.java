package com.privonex.ipad.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PubgKoreanActivityTest {
	
	@Test
	public void opensWithTheBgmiScreensLayoutAndItsBgmiButtonOpensPubgBgmiActivity() {
		PubgKoreanActivity activity = Robolectric.setupActivity(PubgKoreanActivity.class);
		activity.findViewById(R.id.button3).performClick();
		assertEquals(PubgBgmiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
