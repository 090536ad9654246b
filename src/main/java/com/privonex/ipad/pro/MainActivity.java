package com.privonex.ipad.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: one button for each game's screen.
 */
public class MainActivity extends AppCompatActivity {
	
	private Intent launchIntent = new Intent();
	
	private Button button1;
	private Button button2;
	private Button button3;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		
		button1.setOnClickListener(opens(FpsPlusActivity.class, "Pubg GLOBAL"));
		button2.setOnClickListener(opens(PubgKoreanActivity.class, "Pubg Korean"));
		button3.setOnClickListener(opens(PubgBgmiActivity.class, "Pubg BGMI"));
	}
	
	private View.OnClickListener opens(final Class<?> screen, final String message) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				launchIntent.setClass(getApplicationContext(), screen);
				startActivity(launchIntent);
				SketchwareUtil.showMessage(getApplicationContext(), message);
			}
		};
	}
}
