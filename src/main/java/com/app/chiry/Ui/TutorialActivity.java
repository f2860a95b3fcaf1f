/*
 * Shows three onboarding pages in a ViewPager with a circle indicator, then leads to LoginOption.
 * Page images, titles and details are passed to WelcomeAdapter as three arrays. A page-change
 * listener keeps pos in step with the visible page and hides Skip on the last page. Skip, or Next
 * on the last page, starts LoginOption and finishes this activity, so back does not return here. A
 * snackbar retry showing the settings label opens system settings with code 123. Coming back
 * online from there shows a connected snackbar.
 */
package com.app.chiry.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.WelcomeAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Utils;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity extends AppCompatActivity implements SnackRetryInterface {
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.indicator)
	CirclePageIndicator indicator;
	@BindView(R.id.txtSkip)
	TextView txtSkip;
	@BindView(R.id.relative)
	RelativeLayout relative;
	
	/**
	 * pos tracks the selected page and decides what Next does.
	 */
	int pos = 0;
	int[] images;
	/**
	 * These fields are static, so their values are shared by every instance of this activity.
	 */
	private static int currentPage = 0;
	private static int NUM_PAGES =0;
	WelcomeAdapter welcomeAdapter;
	String[] title, detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tutorial);
		ButterKnife.bind(this);
		Utils.statusBarColor(TutorialActivity.this,getResources().getColor(R.color.white));
		// The page handling in the listener and in OnClick covers pages 0 to 2, matching these
		// three entries.
		images = new int[]{R.drawable.img_1, R.drawable.img_2, R.drawable.img_3};
		title = new String[]{"SEARCH for a professional near you",
				"BOOK anywhere anytime",
				"LIVE your active lifestyle "};
		detail = new String[]{"Receive quality care by health professionals from the comfort of your home", "Take the first step towards your good health with Chiry", "Book a Chiry health professional as per your needs within minutes"};

		welcomeAdapter = new WelcomeAdapter(TutorialActivity.this, images, title, detail);
		viewPager.setAdapter(welcomeAdapter);
		Utils.setRetryClickListener(this);
		// Once attached, the indicator follows the pager's current page.
		indicator.setViewPager(viewPager);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				pos = position;
				// Skip shows on pages 0 and 1 and is hidden on page 2, where Next already leads to
				// login.
				if (pos == 0) {
					txtSkip.setVisibility(View.VISIBLE);
				} else if (pos == 1) {
					txtSkip.setVisibility(View.VISIBLE);
				} else if (pos == 2) {
					txtSkip.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		final Handler handler = new Handler();
		final Runnable Update = new Runnable() {
			public void run() {
				if (currentPage == NUM_PAGES) {
					currentPage = 0;
				}
				viewPager.setCurrentItem(currentPage++, true);
			}
		};

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Full-screen mode is applied again on both restart and stop.
		Utils.FullScreenUIMode(TutorialActivity.this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		Utils.FullScreenUIMode(TutorialActivity.this);
	}

	@OnClick({R.id.txtSkip, R.id.txtNext})
	protected void OnClick(View view) {

		switch (view.getId()) {
			case R.id.txtSkip:
				Intent intent = new Intent(TutorialActivity.this, LoginOption.class);
				startActivity(intent);
				finish();


				break;
			case R.id.txtNext:
				// Next on page 0 or 1 moves one page forward. Example: from page 1,
				// setCurrentItem(2) fires onPageSelected, which sets pos to 2 and hides Skip. On
				// page 2, Next starts LoginOption.
				if (pos == 0) {
					viewPager.setCurrentItem(pos + 1);
				} else if (pos == 1) {
					viewPager.setCurrentItem(pos + 1);
				} else if (pos == 2) {
					Intent intentLo = new Intent(TutorialActivity.this, LoginOption.class);
					startActivity(intentLo);
					finish();
				}
				break;
			default:
		}

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is ignored. Code 123 means the user is back from system settings.
		if (requestCode == 0) {
			return;
		}

		if (requestCode == 123) {
			if (Utils.isNetworkAvailable(TutorialActivity.this)) {
				Utils.showSnackBar(relative, TutorialActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
			}
		}
	}

	@Override
	public void onReTryClick(View view, TextView txtRetry) {
		// Only acts when the snackbar button shows the settings label.
		if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
			startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
		}

	}
}
