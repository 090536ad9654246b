package com.privonex.ipad.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PubgKoreanActivityTest {
	
	@Test
	public void worksOnTheKoreanGamesFolderAndItsBgmiButtonOpensPubgBgmiActivity() throws Exception {
		SaveGames korean = new SaveGames("com.pubg.krmobile").granted();
		SaveGames bgmi = new SaveGames("com.pubg.imobile").granted();
		PubgKoreanActivity activity = Robolectric.setupActivity(PubgKoreanActivity.class);
		
		activity.findViewById(R.id.button4).performClick();
		assertEquals(SaveGames.asset("Activeipad1.sav"), korean.read("Active.sav"));
		assertEquals(Collections.emptyList(), bgmi.names());
		
		activity.findViewById(R.id.button3).performClick();
		assertEquals(PubgBgmiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
