package com.privonex.ipad.pro;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FpsPlusActivityTest {
	
	@Test
	public void firstLaunchShowsButton1AndLaterLaunchesShowLinear6() {
		FpsPlusActivity first = Robolectric.setupActivity(FpsPlusActivity.class);
		assertEquals(View.VISIBLE, first.findViewById(R.id.button1).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.linear6).getVisibility());
		
		FpsPlusActivity later = Robolectric.setupActivity(FpsPlusActivity.class);
		assertEquals(View.GONE, later.findViewById(R.id.button1).getVisibility());
		assertEquals(View.VISIBLE, later.findViewById(R.id.linear6).getVisibility());
	}
}
