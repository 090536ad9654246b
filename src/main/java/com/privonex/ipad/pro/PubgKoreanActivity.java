package com.privonex.ipad.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The Korean game's screen: PubgBgmiActivity's screen and jobs on com.pubg.krmobile's SaveGames
 * folder, where the BGMI button opens PubgBgmiActivity.
 */
public class PubgKoreanActivity extends PubgBgmiActivity {
	
	private Intent launchIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				launchIntent.setClass(getApplicationContext(), PubgBgmiActivity.class);
				startActivity(launchIntent);
				SketchwareUtil.showMessage(getApplicationContext(), "Pubg BGMI");
			}
		});
	}
	
	@Override
	protected String saveGames() {
		return "/storage/emulated/0/Android/data/com.pubg.krmobile/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/";
	}
}
